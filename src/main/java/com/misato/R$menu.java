package com.misato;

/**
 * Menu ids, type byte 0x0c, passed to a MenuInflater when inflating.
 */
public final class R$menu {
    public static final int smschatmenu = 0x7f0c0000;
    public static final int smslistmenu = 0x7f0c0001;
}
