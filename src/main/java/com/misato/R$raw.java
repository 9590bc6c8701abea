package com.misato;

/**
 * Raw resource ids, type byte 0x05, entries 0x00 to 0x15, contiguous and in name order.
 */
public final class R$raw {
    public static final int busy = 0x7f050000;
    public static final int call_end = 0x7f050001;
    public static final int call_start = 0x7f050002;
    /**
     * Because values follow name order, dtmf11 and dtmf12 sit between dtmf1 and dtmf2, so dtmf2
     * equals dtmf0 + 4, not dtmf0 + 2. Choose a tone resource by its constant, never by adding a
     * digit to dtmf0.
     */
    public static final int dtmf0 = 0x7f050003;
    public static final int dtmf1 = 0x7f050004;
    public static final int dtmf11 = 0x7f050005;
    public static final int dtmf12 = 0x7f050006;
    public static final int dtmf2 = 0x7f050007;
    public static final int dtmf3 = 0x7f050008;
    public static final int dtmf4 = 0x7f050009;
    public static final int dtmf5 = 0x7f05000a;
    public static final int dtmf6 = 0x7f05000b;
    public static final int dtmf7 = 0x7f05000c;
    public static final int dtmf8 = 0x7f05000d;
    public static final int dtmf9 = 0x7f05000e;
    public static final int hanzi = 0x7f05000f;
    public static final int message_nav_in = 0x7f050010;
    public static final int message_nav_out = 0x7f050011;
    public static final int popmsg = 0x7f050012;
    public static final int reject = 0x7f050013;
    public static final int timeout = 0x7f050014;
    public static final int trying = 0x7f050015;
}
