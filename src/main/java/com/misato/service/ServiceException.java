package com.misato.service;

/**
 * A failure of the SIP stack's setup.
 */
public final class ServiceException extends Exception {
}
