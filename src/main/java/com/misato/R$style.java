package com.misato;

/**
 * 样式
 *
 */
public final class R$style {
	/**
	 * Style IDs use type byte 0x08. Declaration order is not entry order: my_edittext_style is
	 * entry 0x00, myAppTheme is 0x01, and appTheme is 0x02.
	 */
	public static final int appTheme=0x7f080002;
	public static final int myAppTheme=0x7f080001;
	/**
	 * edit
	 */
	public static final int my_edittext_style=0x7f080000;
	public static final int cbtntext=0x7f080003;
	
	public static final int bigTextStyle=0x7f080005;
	public static final int smallTextStyle=0x7f080004;
	public static final int bigTextStyle2=0x7f080006;
	
	public static final int TextAppearance_SlidingTabNormal=0x7f080007;
	public static final int TextAppearance_SlidingTabActive=0x7f080008;
	
	public static final int MMScroll=0x7f080009;
	
	public static final int Transparent=0x7f08000a;
	public static final int CustomProgressStyle=0x7f08000b;
	
	public static final int MagicWand=0x7f08000d;
	
	public static final int myfriend_headlist_Style=0x7f08000c;
	
	
	public static final int MMTheme_Basic=0x7f08000e;
	public static final int MMAnimation_Activity=0x7f08000f;
	public static final int alarmClock_style=0x7f080010;
	public static final int menus_dialog_style=0x7f080011;
}
