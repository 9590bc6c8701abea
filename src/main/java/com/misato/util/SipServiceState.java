package com.misato.util;

/**
 * The SIP service's state, which its account manager keeps; nothing reads it yet.
 */
public final class SipServiceState {
}
