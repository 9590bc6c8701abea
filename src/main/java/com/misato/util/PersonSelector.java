package com.misato.util;

/**
 * The invite-persons screen's chooser of people; it keeps no state of its own yet.
 */
public final class PersonSelector {
}
