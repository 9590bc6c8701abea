package com.misato;

/**
 * Dimension IDs share the prefix 0x7f0a, with low bits 0x0000 to 0x0015. Each value is a key to a
 * size, not the size itself, so it must be resolved through the resources.
 */
public final class R$dimen {
	public final static int intorduce_text_text_size = 0x7f0a0004;

	public final static int intorduce_text_top_space = 0x7f0a0003;

	/**
	 * 大间距
	 */
	public final static int padding_large = 0x7f0a0002;

	public final static int padding_medium = 0x7f0a0001;

	/**
	 * 间距
	 */
	public final static int padding_small = 0x7f0a0000;

	/**
	 * Height (0x0f) and width (0x0e) are separate entries, so each can be changed alone.
	 */
	public final static int sms_image_compress_h = 0x7f0a000f;

	public final static int sms_image_compress_w = 0x7f0a000e;

	public final static int sms_image_padding_bottom = 0x7f0a000b;

	public final static int sms_image_padding_left = 0x7f0a000c;

	public final static int sms_image_padding_right = 0x7f0a000d;

	public final static int sms_image_padding_top = 0x7f0a000a;

	/**
	 * sms_none_bgrnd_h (0x11) and sms_none_bgrnd_w (0x10) are likewise separate.
	 */
	public final static int sms_none_bgrnd_h = 0x7f0a0011;

	public final static int sms_none_bgrnd_w = 0x7f0a0010;

	public final static int sms_pop_content_txtsize = 0x7f0a0007;

	public final static int sms_pop_dlg_msg_h = 0x7f0a0006;

	public final static int sms_pop_name_txtsize = 0x7f0a0008;

	public final static int sms_pop_time_txtsize = 0x7f0a0009;

	public final static int ui_title_text_size = 0x7f0a0005;

	/** 3rd party 微博sdk dialog **/
	public static final int weibosdk_dialog_bottom_margin = 0x7f0a0015;

	/** 3rd party 微博sdk dialog **/
	public static final int weibosdk_dialog_left_margin = 0x7f0a0012;

	/** 3rd party 微博sdk dialog **/
	public static final int weibosdk_dialog_right_margin = 0x7f0a0014;

	/** 3rd party 微博sdk dialog **/
	public static final int weibosdk_dialog_top_margin = 0x7f0a0013;

	public R$dimen() {
	}

}
