package com.misato.util;

/**
 * The invite-persons screen's chooser of people: the screen declares one and never sets it.
 */
public final class PersonSelector {
}
