package com.misato;

public final class R {
    /**
     * All IDs here share the upper half 0x7f04; only the low 16 bits tell the animations apart.
     */
    public static final class anim {
    	public final static int fade = 0x7f040000;

    	public final static int hold = 0x7f040001;

    	public final static int main_activity_enter_anim = 0x7f040002;

    	public final static int slide_left_in = 0x7f040003;

    	public final static int slide_left_out = 0x7f040004;

    	public final static int slide_right_anim = 0x7f040005;

    	public final static int slide_right_in = 0x7f040006;

    	public final static int slide_right_out = 0x7f040007;

    	public anim() {
    	}
    }

    /**
     * Array IDs all begin with 0x7f07, and their low 16 bits run from 0x0000 to 0x0006.
     */
    public static final class array {

    	/**
    	 * 本地电话簿的菜单列表
    	 */
    	public final static int calllog_menu = 0x7f070002;

    	/**
    	 * 配置CPIM的状态码
    	 */
    	public final static int sipstatuscode = 0x7f070000;

    	/**
    	 * 配置CPIM的状态码对应的文字描述
    	 */
    	public final static int sipstatuscomment = 0x7f070001;

    	public final static int share_options = 0x7f070003;

    	public final static int remind_resouce = 0x7f070004;

    	public final static int timeout_warn = 0x7f070005;

    	public final static int week = 0x7f070006;

    	public array() {
    	}

        public static final int weekly_titles = 0x7f070007;
    }

    /**
     * Attribute IDs share the prefix 0x7f01. The low 16 bits run from 0x0000 (titleTextStyle) to
     * 0x0052 (expandActivityOverflowButtonDrawable). Entries are listed by name, not by value.
     */
    public static final class attr {

    	public attr() {
    	}

    	/**
    	 * These are static final int constants, so Java copies each value into every class that reads
    	 * it. A caller built against an older value keeps that old number until it is compiled again.
    	 */
    	public static final int absForceOverflow = 0x7f01003b;

    	public static final int actionBarDivider = 0x7f010010;

    	public static final int actionBarItemBackground = 0x7f010011;

    	public static final int actionBarSize = 0x7f01000f;

    	public static final int actionBarSplitStyle = 0x7f01000d;

    	public static final int actionBarStyle = 0x7f01000c;

    	public static final int actionBarTabBarStyle = 0x7f010009;

    	public static final int actionBarTabStyle = 0x7f010008;

    	public static final int actionBarTabTextStyle = 0x7f01000a;

    	public static final int actionBarWidgetTheme = 0x7f01000e;

    	public static final int actionButtonStyle = 0x7f01002d;

    	public static final int actionDropDownStyle = 0x7f01002c;

    	public static final int actionMenuTextAppearance = 0x7f010012;

    	public static final int actionMenuTextColor = 0x7f010013;

    	public static final int actionModeBackground = 0x7f010016;

    	public static final int actionModeCloseButtonStyle = 0x7f010015;

    	public static final int actionModeCloseDrawable = 0x7f010018;

    	public static final int actionModePopupWindowStyle = 0x7f01001a;

    	public static final int actionModeShareDrawable = 0x7f010019;

    	public static final int actionModeSplitBackground = 0x7f010017;

    	public static final int actionModeStyle = 0x7f010014;

    	public static final int actionOverflowButtonStyle = 0x7f01000b;

    	public static final int actionSpinnerItemStyle = 0x7f010032;

    	public static final int activatedBackgroundIndicator = 0x7f01003a;

    	public static final int activityChooserViewStyle = 0x7f010039;

    	/**
    	 * This shares its name with R$color.background, but the type byte differs (0x7f01 here, 0x7f09
    	 * there), so the two IDs never collide.
    	 */
    	public static final int background = 0x7f010002;

    	public static final int backgroundSplit = 0x7f010003;

    	public static final int backgroundStacked = 0x7f010042;

    	public static final int buttonStyleSmall = 0x7f01001b;

    	public static final int customNavigationLayout = 0x7f010043;

    	public static final int displayOptions = 0x7f01003d;

    	public static final int divider = 0x7f010005;

    	public static final int dividerVertical = 0x7f01002b;

    	public static final int dropDownListViewStyle = 0x7f01002f;

    	public static final int dropdownListPreferredItemHeight = 0x7f010031;

    	public static final int expandActivityOverflowButtonDrawable = 0x7f010052;

    	public static final int headerBackground = 0x7f01004c;

    	/**
    	 * This value is a resource key, not a measurement. 0x7f010004 must never be used as a height
    	 * in pixels.
    	 */
    	public static final int height = 0x7f010004;

    	public static final int homeAsUpIndicator = 0x7f01002e;

    	public static final int homeLayout = 0x7f010044;

    	public static final int horizontalDivider = 0x7f01004a;

    	public static final int icon = 0x7f010040;

    	public static final int indeterminateProgressStyle = 0x7f010046;

    	public static final int initialActivityCount = 0x7f010051;

    	public static final int itemBackground = 0x7f01004d;

    	public static final int itemIconDisabledAlpha = 0x7f01004f;
    	public static final int itemPadding = 0x7f010048;
    	public static final int itemTextAppearance = 0x7f010049;
    	public static final int listPopupWindowStyle = 0x7f010038;
    	public static final int listPreferredItemHeightSmall = 0x7f010025;
    	public static final int listPreferredItemPaddingLeft = 0x7f010026;
    	public static final int listPreferredItemPaddingRight = 0x7f010027;
    	public static final int logo = 0x7f010041;
    	public static final int navigationMode = 0x7f01003c;
    	public static final int orientation = 0x7f010007;
    	public static final int popupMenuStyle = 0x7f010030;

    	public static final int preserveIconSpacing = 0x7f010050;
    	public static final int progressBarPadding = 0x7f010047;
    	public static final int progressBarStyle = 0x7f010045;
    	public static final int spinnerDropDownItemStyle = 0x7f010024;
    	public static final int spinnerItemStyle = 0x7f010023;
    	public static final int state_active = 0x7f010006;
    	public static final int subtitle = 0x7f01003f;
    	public static final int subtitleTextStyle = 0x7f010001;
    	public static final int textAppearanceLargePopupMenu = 0x7f01001d;
    	public static final int textAppearanceListItemSmall = 0x7f010028;
    	public static final int textAppearanceSmall = 0x7f01001f;
    	public static final int textAppearanceSmallPopupMenu = 0x7f01001e;
    	public static final int textColorPrimary = 0x7f010020;
    	public static final int textColorPrimaryDisableOnly = 0x7f010021;
    	public static final int textColorPrimaryInverse = 0x7f010022;
    	public static final int title = 0x7f01003e;
    	/**
    	 * At 0x7f010000, this is entry index 0, the lowest attribute ID in the class.
    	 */
    	public static final int titleTextStyle = 0x7f010000;
    	public static final int verticalDivider = 0x7f01004b;
    	public static final int windowActionBar = 0x7f010034;
    	public static final int windowActionBarOverlay = 0x7f010035;
    	public static final int windowActionModeOverlay = 0x7f010036;
    	public static final int windowAnimationStyle = 0x7f01004e;
    	public static final int windowContentOverlay = 0x7f01001c;
    	public static final int windowMinWidthMajor = 0x7f010029;
    	public static final int windowMinWidthMinor = 0x7f01002a;
    	public static final int windowNoTitle = 0x7f010033;
    	/**
    	 * The window attributes hold separate IDs, 0x7f010033 to 0x7f010037, so each one is looked up
    	 * on its own.
    	 */
    	public static final int windowSplitActionBar = 0x7f010037;

    }

    /**
     * Color IDs share the prefix 0x7f09. The low 16 bits run from 0x0000 (inroduce_greed) to 0x0097
     * (text_while_back_bg). Entries are ordered by name, so the file order does not follow the ID
     * order.
     */
    public static final class color {
    	public static final int add_new_friend_show = 0x7f090006;

    	public static final int add_troop_member_bg = 0x7f090034;

    	/**
    	 * This ID is separate from R$attr.background (0x7f010002). Only the type byte tells the two
    	 * apart, and it never changes between reads.
    	 */
    	public static final int background = 0x7f090008;

    	/**
    	 * 拨号界面氢气球下方的文字
    	 */
    	public static final int ballTxt = 0x7f090012;

    	public static final int bantouming = 0x7f09000e;

    	public static final int bg_default = 0x7f090067;

    	/**
    	 * black (0x7f090004) and sc_black (0x7f09003f) are two separate IDs. Changing the color behind
    	 * one leaves the other as it was.
    	 */
    	public static final int black = 0x7f090004;

    	public static final int blank_color = 0x7f09005c;

    	public static final int buttom_bar_select_text = 0x7f090028;

    	public static final int buttonnomal = 0x7f090017;

    	public static final int buttonselect = 0x7f090018;

    	public static final int caiZhongFont = 0x7f09000a;

    	public static final int chargeword = 0x7f090016;

    	public static final int chat_comm_firne_text_nor = 0x7f09002f;

    	public static final int chat_comm_firne_text_sel = 0x7f090030;

    	public static final int chatingbg = 0x7f09000d;

    	public static final int check = 0x7f090070;

    	public static final int clock_dialog_content_color = 0x7f09007e;

    	public static final int clock_dialog_time_color = 0x7f09007d;

    	public static final int clock_response_time_color = 0x7f09007f;

    	public static final int color_bai_8 = 0x7f09003d;

    	public static final int color_hei_8 = 0x7f090046;

    	public static final int color_shenhui = 0x7f090058;

    	/**
    	 * 通讯录 资料 和电话簿非跟紧详情的textview
    	 */
    	public static final int contact_info_label_nor = 0x7f09002b;

    	/**
    	 * 注册时对要求填写的项目的说明颜色
    	 */
    	public static final int contact_req_textcolor = 0x7f090023;
    	/**
    	 * 深灰色
    	 */
    	public static final int dark_gray = 0x7f09001f;
    	public static final int desktopbg = 0x7f090009;
    	public static final int desktopfont = 0x7f09000c;

    	/**
    	 * 常用语中电话簿 按钮的默认颜色相关的color
    	 */
    	public static final int dial_message_default_color = 0x7f090029;

    	/**
    	 * 拨号界面 的手机按钮下面联系人电话号码的颜色
    	 */
    	public static final int dial_phonelist_ailiao_color = 0x7f09002d;

    	/**
    	 * 拨号界面 的手机按钮下面联系人姓名的颜色
    	 */
    	public static final int dial_phonelist_main_color = 0x7f09002c;

    	/**
    	 * 拨号界面上滑图片后面的 提示文字的颜色
    	 */
    	public static final int dial_sliding_text = 0x7f090007;

    	/**
    	 * 编辑和新建联系 名字下面的横线
    	 */
    	public static final int edit_contact_split_color = 0x7f09002e;

    	/**
    	 * 对讲机起始界面课程表  课程表右下角被点亮时的背景
    	 */
    	public static final int fifteen_trans_black = 0x7f090033;
    	/**
    	 * fulltransparent, sc_transparent and sc_transparent_background each have their own ID, so
    	 * each can hold a different color.
    	 */
    	public static final int fulltransparent = 0x7f09001e;

    	/**
    	 * 深灰色
    	 */
    	public static final int gray = 0x7f090020;

    	/**
    	 * 常用语－对方名字的cell的背景  和 常用语 手机语音等功能界面的背景  和leba列表背景
    	 */
    	public static final int huisebg = 0x7f090014;
    	public static final int incoming_call_name = 0x7f090074;
    	public static final int incoming_call_num = 0x7f090075;
    	public static final int inputTxt = 0x7f090011;
    	public static final int inroduce_blue = 0x7f090001;

    	/**
    	 * 首次进入时登陆界面说明页绿色
    	 */
    	public static final int inroduce_greed = 0x7f090000;

    	/**
    	 * 首次进入时登陆界面说明页红色
    	 */
    	public static final int inroduce_red = 0x7f090002;

    	/**
    	 * 首次进入时登陆界面说明页黄色
    	 */
    	public static final int inroduce_yerow = 0x7f090003;
    	public static final int isallread = 0x7f09001c;
    	/**
    	 * issend and issend_chatui (0x7f090025) are separate entries. A change to the chat screen
    	 * color does not reach this one.
    	 */
    	public static final int issend = 0x7f09001a;

    	/**
    	 * 自定义的绿色
    	 */
    	public static final int issend_chatui = 0x7f090025;
    	/**
    	 * isshibai (0x1b) and isshibai_chatui (0x24) are likewise independent IDs.
    	 */
    	public static final int isshibai = 0x7f09001b;
    	public static final int isshibai_chatui = 0x7f090024;
    	/**
    	 * 绿色
    	 */
    	public static final int jyh_green = 0x7f090080;

    	/**
    	 * 首页标签
    	 */
    	public static final int labelTxt = 0x7f090010;

    	public static final int leba_spacing_bg = 0x7f090068;
    	public static final int letterbar_bg_color = 0x7f090085;
    	/**
    	 * 浅灰色
    	 */
    	public static final int light_gray = 0x7f090021;
    	public static final int list_item_line = 0x7f090036;

    	/**
    	 * 列表中按下半透明
    	 */
    	public static final int list_item_press = 0x7f090035;
    	public static final int listitem_bg = 0x7f09007c;

    	/**
    	 * 氢气球聊天界面 系统通知的列表 其他颜色
    	 */
    	public static final int listitem_bg_h = 0x7f09007b;

    	/**
    	 * 列表按下的颜色
    	 */
    	public static final int listitem_pressed = 0x7f090082;

    	/**
    	 * 列表选中的颜色
    	 */
    	public static final int listitem_selected = 0x7f090083;
    	/**
    	 * listitem_unfocused (0x81), listitem_pressed (0x82) and listitem_selected (0x83) are three
    	 * separate IDs, one per name.
    	 */
    	public static final int listitem_unfocused = 0x7f090081;
    	public static final int listitemselect = 0x7f09001d;
    	public static final int missed_call = 0x7f090071;

    	/**
    	 * 顶部导航列表绿色部分文字色
    	 */
    	public static final int nav_title_item_txt_color = 0x7f090086;
    	/**
    	 * The normal (0x6b) and press (0x6c) entries are adjacent but independent IDs. Editing one
    	 * color does not change the other.
    	 */
    	public static final int no_auto_reply_normal = 0x7f09006b;
    	public static final int no_auto_reply_press = 0x7f09006c;

    	/**
    	 * 没有数据时的文字颜色
    	 */
    	public static final int no_search_result_text = 0x7f090037;
    	public static final int nonetwork = 0x7f09000b;
    	public static final int outgoing_call_name = 0x7f090076;
    	public static final int outgoing_call_num = 0x7f090077;

    	/**
    	 * paomadeng  背景
    	 */
    	public static final int p_bg = 0x7f090055;

    	/**
    	 * paomadeng  文字1
    	 */
    	public static final int p_text1 = 0x7f090056;

    	/**
    	 * paomadeng  文字2
    	 */
    	public static final int p_text2 = 0x7f090057;

    	/**
    	 * 通讯录 资料点击手机号码
    	 */
    	public static final int phone_item_label_sel = 0x7f09002a;

    	/**
    	 * 匹配分支文字
    	 */
    	public static final int pipeiPhone = 0x7f090015;

    	public static final int popwindow_list_item_txt = 0x7f090084;
    	public static final int recent_emo_nothing = 0x7f09006d;
    	public static final int redTxt = 0x7f090013;

    	/**
    	 * 注册界面的文字颜色和Activity的背景
    	 */
    	public static final int reg_back_textcolor = 0x7f090022;

    	/**
    	 * 黑色
    	 */
    	public static final int sc_black = 0x7f09003f;
    	/**
    	 * selected is 0x50 and unselected is 0x4f. Swapping the two names would swap the colors that
    	 * callers get.
    	 */
    	public static final int sc_button_selected = 0x7f090050;
    	public static final int sc_button_unselected = 0x7f09004f;
    	public static final int sc_chat_background = 0x7f090048;

    	/**
    	 * 自定义的灰色    和IOS的灰色差不多
    	 */
    	public static final int sc_chat_contact = 0x7f09003c;
    	public static final int sc_chat_text = 0x7f090049;
    	public static final int sc_chat_time = 0x7f09004a;

    	public static final int sc_gray = 0x7f090042;

    	/**
    	 * 底部标签文字正在使用的文字颜色
    	 */
    	public static final int sc_hometab_text = 0x7f090054;
    	/**
    	 * sc_hometab_text_s (0x53) is separate from sc_hometab_text (0x54), so the two can hold
    	 * different colors.
    	 */
    	public static final int sc_hometab_text_s = 0x7f090053;

    	public static final int sc_homtlist_bg = 0x7f09003e;

    	/**
    	 * 详细信息点击文字的按钮像背景
    	 */
    	public static final int sc_info_btn_press = 0x7f090051;

    	public static final int sc_loading = 0x7f090045;

    	/**
    	 * 这是 指氢气球的登陆界面的背景
    	 */
    	public static final int sc_login_background = 0x7f09004d;

    	public static final int sc_login_title_bg = 0x7f09004e;

    	/**
    	 * 这是 mainActivity的背景颜色
    	 */
    	public static final int sc_mainactivity_bg = 0x7f090052;
    	public static final int sc_msg_list_content = 0x7f09004b;
    	public static final int sc_msg_list_time = 0x7f09004c;
    	public static final int sc_name = 0x7f090043;
    	public static final int sc_nameselect = 0x7f090044;
    	public static final int sc_nonchat_contact = 0x7f09003b;
    	public static final int sc_red = 0x7f090039;
    	public static final int sc_transparent = 0x7f090041;
    	public static final int sc_transparent_background = 0x7f090047;
    	public static final int sc_transparent_black = 0x7f090038;
    	public static final int sc_white = 0x7f090040;
    	public static final int sc_window_background = 0x7f09003a;
    	public static final int search_hint = 0x7f090019;

    	/**
    	 * 发送失败 的字体
    	 */
    	public static final int senderror_text = 0x7f090078;

    	/**
    	 * 设置项界面背景
    	 */
    	public static final int setting_bg = 0x7f090069;
    	public static final int setting_gray = 0x7f09006a;
    	public static final int sms_send_count = 0x7f090073;

    	/**
    	 * sms发送失败后的红色
    	 */
    	public static final int sms_send_error = 0x7f090072;

    	/**
    	 * sms列表颜色1
    	 */
    	public static final int smslistitemcolor1 = 0x7f090079;

    	/**
    	 * sms列表颜色2
    	 */
    	public static final int smslistitemcolor2 = 0x7f09007a;
    	/**
    	 * tab_button_color (0x6e) sits beside uncheck (0x6f) and check (0x70), but it is not tied to
    	 * either one.
    	 */
    	public static final int tab_button_color = 0x7f09006e;

    	/**
    	 * 氢气球的点击 横幅的背景色
    	 */
    	public static final int tag_btn_bg1 = 0x7f09005e;

    	/**
    	 * 拨号界面两边引导颜色
    	 */
    	public static final int tag_btn_bg2 = 0x7f09005f;

    	/**
    	 * 拨号界面两边引导颜色
    	 */
    	public static final int tag_btn_bg3 = 0x7f090060;

    	/**
    	 * 拨号界面两边引导颜色
    	 */
    	public static final int tag_btn_bg4 = 0x7f090061;

    	/**
    	 * 拨号界面两边引导颜色
    	 */
    	public static final int tag_btn_bg5 = 0x7f090062;

    	/**
    	 * 拨号界面上侧引导颜色
    	 */
    	public static final int tag_textview = 0x7f090066;

    	/**
    	 * 横幅文字  当前拨号
    	 */
    	public static final int tag_textview1 = 0x7f090063;

    	/**
    	 * 横幅文字 语音留言信箱
    	 */
    	public static final int tag_textview2 = 0x7f090064;

    	/**
    	 * 横幅文字 拨号盘
    	 */
    	public static final int tag_textview3 = 0x7f090065;

    	public static final int text_block_while_bg = 0x7f090087;

    	/**
    	 * 通话界面拨号盘底部"呼叫"和"取消"按钮下方的文字
    	 */
    	public static final int text_calling_btn_txt = 0x7f090088;

    	public static final int text_chat_body = 0x7f090089;
    	public static final int text_chating_sound_bg = 0x7f09008a;
    	public static final int text_color_contact_title = 0x7f09008b;
    	public static final int text_dialoglist_bg = 0x7f09008c;
    	public static final int text_dialoglist_green_blue = 0x7f09008d;
    	/**
    	 * The big (0x59) and small (0x5a) entries are listed among much higher text_ IDs. Their
    	 * position in the file says nothing about their values.
    	 */
    	public static final int text_drag_refresh_big = 0x7f090059;
    	public static final int text_drag_refresh_small = 0x7f09005a;
    	public static final int text_gray_while_bg = 0x7f09008e;
    	public static final int text_gray_while_state_allread_bg = 0x7f09008f;
    	public static final int text_gray_while_state_chatui_shibai_bg = 0x7f090090;
    	public static final int text_gray_while_state_sended_bg = 0x7f090091;
    	public static final int text_green_while_bg = 0x7f090092;

    	/**
    	 * 从帮助界面进入首页状态的对话列表的文字背景色
    	 */
    	public static final int text_help_item_bg = 0x7f090093;
    	public static final int text_net_err = 0x7f09005b;
    	public static final int text_net_err_refetch = 0x7f09005d;
    	public static final int text_number_list_address = 0x7f090094;
    	public static final int text_view_chat_create_btn_back = 0x7f090095;
    	public static final int text_view_chat_create_btn_ok = 0x7f090096;
    	public static final int text_while_back_bg = 0x7f090097;
    	/**
    	 * thirty_trans_eee (0x32), twenty_transparent_black (0x31) and fifteen_trans_black (0x33) are
    	 * three distinct IDs, even though two of them share a comment.
    	 */
    	public static final int thirty_trans_eee = 0x7f090032;

    	/**
    	 * tip_fir_color (0x26) and tip_sen_color (0x27) are separate entries.
    	 */
    	public static final int tip_fir_color = 0x7f090026;

    	public static final int tip_sen_color = 0x7f090027;
    	public static final int touming = 0x7f09000f;

    	/**
    	 * 对讲机起始界面课程表 课程表右下角被点亮时的背景
    	 */
    	public static final int twenty_transparent_black = 0x7f090031;

    	/**
    	 * 首页排序未被点亮
    	 */
    	public static final int uncheck = 0x7f09006f;
    	/**
    	 * white (0x7f090005) and sc_white (0x7f090040) are two separate IDs. A change to one does not
    	 * carry over to the other.
    	 */
    	public static final int white = 0x7f090005;

    	public color() {
    	}

        public static final int color_orange = 0x7f090098;
        public static final int greyish = 0x7f090099;
        public static final int greyish_brown = 0x7f09009a;
        public static final int orange = 0x7f09009b;
        public static final int qab_background = 0x7f09009c;
        public static final int reddish = 0x7f09009d;
    }

    /**
     * Dimension IDs share the prefix 0x7f0a, with low bits 0x0000 to 0x0015. Each value is a key to a
     * size, not the size itself, so it must be resolved through the resources.
     */
    public static final class dimen {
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

    	public dimen() {
    	}

        public static final int bitmap_drawable_height = 0x7f0a0016;
        public static final int bitmap_drawable_padding_bottom = 0x7f0a0017;
        public static final int bitmap_drawable_padding_left = 0x7f0a0018;
        public static final int bitmap_drawable_padding_right = 0x7f0a0019;
        public static final int bitmap_drawable_padding_top = 0x7f0a001a;
        public static final int bitmap_drawable_width = 0x7f0a001b;
        public static final int dialog_padding = 0x7f0a001c;
        public static final int head_rotate_height = 0x7f0a001d;
        public static final int dialpad_height = 0x7f0a001e;
    }

    /**
     * Each field is the int ID of one drawable resource of the app. The value has the form 0xPPTTEEEE:
     * package 0x7f for the app's own resources (the framework uses 0x01), type 0x02 for this table,
     * and a 16-bit entry index. For example, 0x7f02001d splits into package 0x7f, type 0x02 and entry
     * 0x001d, which is 29. Every field is a static final int with a constant value, so javac copies
     * the number into each class that reads it. Changing a value here does nothing for callers until
     * they are recompiled.
     */
    public static final class drawable {
        /**
         * This is the first name in sort order, so it gets entry 0x0000. The last entry, yue_bg, is
         * 0x032b, which is 811, so the table holds 812 drawables.
         */
        public static final int about_aboutme = 0x7f020000;
        public static final int about_version_new = 0x7f020001;
        public static final int activity_list_bg = 0x7f020002;
        public static final int add = 0x7f020003;
        public static final int add_contact_nor = 0x7f020004;
        public static final int add_contact_press = 0x7f020005;
        public static final int alarmclock_msg_bg_xml = 0x7f020006;
        public static final int alarmclock_msg_del_xml = 0x7f020007;
        public static final int alarmclock_msg_down_xml = 0x7f020008;
        public static final int android_logo = 0x7f020009;
        public static final int arrow = 0x7f02000a;
        public static final int arrow_right = 0x7f02000b;
        public static final int arrow_right_pressed = 0x7f02000c;
        public static final int back_all = 0x7f02000d;
        public static final int back_nor = 0x7f02000e;
        public static final int back_press = 0x7f02000f;
        public static final int bar_item_bg_sel = 0x7f020010;
        public static final int bd_more = 0x7f020011;
        public static final int bd_more_s = 0x7f020012;
        public static final int bg_gray = 0x7f020013;
        /**
         * bg_gray sorts before bggray because names are compared by raw character code, and '_' (0x5f)
         * is lower than 'g' (0x67). Word boundaries play no part in the order.
         */
        public static final int bggray = 0x7f020014;
        public static final int black_bg = 0x7f020015;
        public static final int black_bg_default = 0x7f020016;
        public static final int black_bg_pressed = 0x7f020017;
        public static final int blue_check_box = 0x7f020018;
        public static final int bluetooth_dis = 0x7f020019;
        public static final int bluetooth_nor = 0x7f02001a;
        public static final int bluetooth_press = 0x7f02001b;
        public static final int bottom_bg_pressed = 0x7f02001c;
        public static final int btn_arrow_right = 0x7f02001d;
        public static final int btn_back_bg = 0x7f02001e;
        public static final int btn_bluetooth_bg = 0x7f02001f;
        public static final int btn_dialpad_dial_bg = 0x7f020020;
        public static final int btn_foot_contacts = 0x7f020021;
        public static final int btn_foot_dialpad = 0x7f020022;
        public static final int btn_foot_more = 0x7f020023;
        public static final int btn_foot_msg = 0x7f020024;
        public static final int btn_foot_near = 0x7f020025;
        public static final int btn_green_bg1 = 0x7f020026;
        public static final int btn_green_nor = 0x7f020027;
        public static final int btn_green_press = 0x7f020028;
        public static final int btn_mute = 0x7f020029;
        public static final int btn_next = 0x7f02002a;
        public static final int btn_nexts = 0x7f02002b;
        public static final int btn_red_2_bg = 0x7f02002c;
        public static final int btn_red_2_nor = 0x7f02002d;
        public static final int btn_red_2_press = 0x7f02002e;
        public static final int btn_red_bg1 = 0x7f02002f;
        public static final int btn_red_disabled = 0x7f020030;
        public static final int btn_red_nor = 0x7f020031;
        public static final int btn_red_press = 0x7f020032;
        public static final int btn_send_nor = 0x7f020033;
        public static final int btn_send_press = 0x7f020034;
        public static final int btn_sms_edit = 0x7f020035;
        public static final int btn_sms_new = 0x7f020036;
        public static final int btn_src_dialpad_addtocontacts = 0x7f020037;
        public static final int btn_src_diapad_delete = 0x7f020038;
        public static final int bubblemines = 0x7f020039;
        public static final int butn_close = 0x7f02003a;
        public static final int butn_open = 0x7f02003b;
        public static final int button = 0x7f02003c;
        public static final int button_bg = 0x7f02003d;
        public static final int button_bg_nor = 0x7f02003e;
        public static final int button_bg_press = 0x7f02003f;
        public static final int button_bg_xml = 0x7f020040;
        public static final int button_blue = 0x7f020041;
        public static final int button_blue_down = 0x7f020042;
        public static final int button_cancel = 0x7f020043;
        public static final int button_cancel_s = 0x7f020044;
        public static final int button_create_clock_bg_xml = 0x7f020045;
        public static final int button_disable_bg_nor = 0x7f020046;
        public static final int button_green = 0x7f020047;
        public static final int button_green_down = 0x7f020048;
        public static final int button_icon_call = 0x7f020049;
        public static final int button_icon_chat = 0x7f02004a;
        public static final int button_more_nor = 0x7f02004b;
        public static final int button_more_pressed = 0x7f02004c;
        public static final int button_no_bg_xml = 0x7f02004d;
        public static final int button_no_nor = 0x7f02004e;
        public static final int button_no_pressed = 0x7f02004f;
        public static final int button_ok = 0x7f020050;
        public static final int button_ok_s = 0x7f020051;
        public static final int button_search_bg_normal = 0x7f020052;
        public static final int button_search_bg_press = 0x7f020053;
        public static final int button_smschat_more = 0x7f020054;
        public static final int button_t9seach = 0x7f020055;
        public static final int button_t9seach_bg = 0x7f020056;
        public static final int button_t9seach_s = 0x7f020057;
        public static final int button_yes_bg_xml = 0x7f020058;
        public static final int button_yes_nor = 0x7f020059;
        public static final int button_yes_pressed = 0x7f02005a;
        public static final int call = 0x7f02005b;
        public static final int call_bg = 0x7f02005c;
        public static final int call_bg2 = 0x7f02005d;
        public static final int call_bg_2 = 0x7f02005e;
        public static final int call_bg_line = 0x7f02005f;
        public static final int call_handfree_nor = 0x7f020060;
        public static final int call_handfree_sel = 0x7f020061;
        public static final int call_in = 0x7f020062;
        public static final int call_log_more_icon = 0x7f020063;
        public static final int call_log_up_icon = 0x7f020064;
        public static final int call_miss = 0x7f020065;
        public static final int call_mute_nor = 0x7f020066;
        public static final int call_mute_sel = 0x7f020067;
        public static final int call_networkstate_tip = 0x7f020068;
        public static final int call_out = 0x7f020069;
        public static final int call_panel_nor = 0x7f02006a;
        public static final int call_panel_sel = 0x7f02006b;
        public static final int call_phone_view = 0x7f02006c;
        public static final int call_records_nor = 0x7f02006d;
        public static final int call_records_press = 0x7f02006e;
        public static final int callfree = 0x7f02006f;
        public static final int callin = 0x7f020070;
        public static final int calllog_edit_bg_xml = 0x7f020071;
        public static final int calllog_edit_nor = 0x7f020072;
        public static final int calllog_edit_press = 0x7f020073;
        public static final int calllog_tip_line = 0x7f020074;
        public static final int camera_btn_nor = 0x7f020075;
        public static final int camera_btn_press = 0x7f020076;
        public static final int card_avatar = 0x7f020077;
        public static final int card_avatar_bg_selector = 0x7f020078;
        public static final int card_cover_bg = 0x7f020079;
        public static final int card_profile_mask = 0x7f02007a;
        public static final int cbtn = 0x7f02007b;
        public static final int cbtnon = 0x7f02007c;
        public static final int chat = 0x7f02007d;
        public static final int chat_bottom = 0x7f02007e;
        public static final int chat_bottom_camera_nor = 0x7f02007f;
        public static final int chat_bottom_camera_press = 0x7f020080;
        public static final int chat_bottom_countdown_norx = 0x7f020081;
        public static final int chat_bottom_countdown_press = 0x7f020082;
        public static final int chat_bottom_face_nor = 0x7f020083;
        public static final int chat_bottom_face_press = 0x7f020084;
        public static final int chat_bottom_kill = 0x7f020085;
        public static final int chat_bottom_picture_nor = 0x7f020086;
        public static final int chat_bottom_picture_press = 0x7f020087;
        public static final int chat_bottom_timer_nor = 0x7f020088;
        public static final int chat_bottom_timer_press = 0x7f020089;
        public static final int chat_button_send_select = 0x7f02008a;
        public static final int chat_cancel_normal = 0x7f02008b;
        public static final int chat_chattime_bg = 0x7f02008c;
        public static final int chat_comm_friend_buttom_midd_line = 0x7f02008d;
        public static final int chat_comm_friend_call_ico_nor = 0x7f02008e;
        public static final int chat_comm_friend_call_ico_sel = 0x7f02008f;
        public static final int chat_comm_friend_item_bg = 0x7f020090;
        public static final int chat_comm_friend_item_buttom = 0x7f020091;
        public static final int chat_comm_friend_item_nor = 0x7f020092;
        public static final int chat_comm_friend_item_sel = 0x7f020093;
        public static final int chat_comm_friend_msg_ico_nor = 0x7f020094;
        public static final int chat_countdown = 0x7f020095;
        public static final int chat_more_nor = 0x7f020096;
        public static final int chat_more_pressed = 0x7f020097;
        public static final int chat_new_sel_item_bg = 0x7f020098;
        public static final int chat_new_sel_item_sel_bg = 0x7f020099;
        public static final int chat_new_tab_bg = 0x7f02009a;
        public static final int chat_new_tableft_n = 0x7f02009b;
        public static final int chat_new_tableft_s = 0x7f02009c;
        public static final int chat_new_tabright_n = 0x7f02009d;
        public static final int chat_new_tabright_s = 0x7f02009e;
        public static final int chat_none_bg = 0x7f02009f;
        public static final int chat_pop_bg = 0x7f0200a0;
        public static final int chat_send_false_left = 0x7f0200a1;
        public static final int chat_send_nor = 0x7f0200a2;
        public static final int chat_send_pressed = 0x7f0200a3;
        public static final int chat_switchbar_list_bg = 0x7f0200a4;
        public static final int chat_switchbar_list_jitao = 0x7f0200a5;
        public static final int chat_switchbar_num_bg = 0x7f0200a6;
        public static final int chat_switchbar_num_sel_bg = 0x7f0200a7;
        public static final int chat_user_tip_jitao = 0x7f0200a8;
        public static final int chat_user_tip_line = 0x7f0200a9;
        /**
         * For the same reason, every chat_ name comes before chatback_pressed: '_' (0x5f) sorts below
         * 'b' (0x62).
         */
        public static final int chatback_pressed = 0x7f0200aa;
        public static final int chatbutton = 0x7f0200ab;
        public static final int chatfrom_bg = 0x7f0200ac;
        public static final int chatfrom_bg_normal = 0x7f0200ad;
        public static final int chatfrom_bg_pressed = 0x7f0200ae;
        /**
         * The three soundstate frames have adjacent IDs, 0x7f0200af to 0x7f0200b1, only because no
         * other name sorts between them. Code that steps through frames should list the fields, not
         * add to the first one.
         */
        public static final int chathing_tv_soundstate_1 = 0x7f0200af;
        public static final int chathing_tv_soundstate_2 = 0x7f0200b0;
        public static final int chathing_tv_soundstate_3 = 0x7f0200b1;
        public static final int chathing_tv_writestate_1 = 0x7f0200b2;
        public static final int chathing_tv_writestate_2 = 0x7f0200b3;
        public static final int chating_btn_down_emo = 0x7f0200b4;
        public static final int chating_call_css = 0x7f0200b5;
        public static final int chating_call_n = 0x7f0200b6;
        public static final int chating_call_s = 0x7f0200b7;
        public static final int chating_left = 0x7f0200b8;
        public static final int chating_left_css = 0x7f0200b9;
        public static final int chating_left_s = 0x7f0200ba;
        public static final int chating_progressbar = 0x7f0200bb;
        public static final int chating_right_ok = 0x7f0200bc;
        public static final int chating_right_ok_css = 0x7f0200bd;
        public static final int chating_right_ok_s = 0x7f0200be;
        public static final int chating_right_s = 0x7f0200bf;
        public static final int chating_send_false_left = 0x7f0200c0;
        public static final int chating_sound_down_layout_bg = 0x7f0200c1;
        public static final int chating_sound_down_layout_nomal = 0x7f0200c2;
        public static final int chating_sound_down_layout_press = 0x7f0200c3;
        public static final int chating_sound_prosser_bg = 0x7f0200c4;
        public static final int chating_sound_prosser_cancel = 0x7f0200c5;
        public static final int chating_sound_prosser_cancel_s = 0x7f0200c6;
        public static final int chating_sound_sending_prosserbar = 0x7f0200c7;
        public static final int chating_sound_unread = 0x7f0200c8;
        public static final int chating_time_text_bg = 0x7f0200c9;
        public static final int chatmore_bg = 0x7f0200ca;
        public static final int chatnumsimg = 0x7f0200cb;
        public static final int chatsmsnumsbg = 0x7f0200cc;
        public static final int chatting_down_medialayout_nomal = 0x7f0200cd;
        public static final int chatting_down_medialayout_pressed = 0x7f0200ce;
        public static final int chatting_setmode_msg_btn_normal = 0x7f0200cf;
        public static final int chatting_setmode_msg_btn_pressed = 0x7f0200d0;
        public static final int chatting_sound_down_img = 0x7f0200d1;
        public static final int chatting_sound_down_img_press = 0x7f0200d2;
        public static final int chatto_bg = 0x7f0200d3;
        public static final int chatto_bg_focused = 0x7f0200d4;
        public static final int chatto_bg_normal = 0x7f0200d5;
        public static final int chatto_bg_pressed = 0x7f0200d6;
        /**
         * The name with no digit sorts before chatto_voice_loading1 and chatto_voice_loading2, so the
         * bare name holds the lowest of the three IDs.
         */
        public static final int chatto_voice_loading = 0x7f0200d7;
        public static final int chatto_voice_loading1 = 0x7f0200d8;
        public static final int chatto_voice_loading2 = 0x7f0200d9;
        public static final int check = 0x7f0200da;
        public static final int check_box = 0x7f0200db;
        public static final int check_box_bg = 0x7f0200dc;
        public static final int check_box_on = 0x7f0200dd;
        public static final int check_box_s = 0x7f0200de;
        public static final int checkbox = 0x7f0200df;
        public static final int choice_off_bg = 0x7f0200e0;
        public static final int choice_on_bg = 0x7f0200e1;
        public static final int cimg3 = 0x7f0200e2;
        public static final int clearmsg = 0x7f0200e3;
        public static final int clock_button_nor_bg = 0x7f0200e4;
        public static final int clock_button_pressed_bg = 0x7f0200e5;
        public static final int clock_no_view = 0x7f0200e6;
        public static final int clock_response_bg = 0x7f0200e7;
        public static final int clock_yes_bg_xml = 0x7f0200e8;
        public static final int clock_yes_view = 0x7f0200e9;
        public static final int cn = 0x7f0200ea;
        public static final int collection_contact_view = 0x7f0200eb;
        public static final int common_avatar = 0x7f0200ec;
        public static final int common_btn_green_nor = 0x7f0200ed;
        public static final int common_btn_green_pressed = 0x7f0200ee;
        public static final int common_btn_pressed = 0x7f0200ef;
        public static final int common_line = 0x7f0200f0;
        public static final int common_list_nor = 0x7f0200f1;
        public static final int common_list_pressed = 0x7f0200f2;
        public static final int compile_nor = 0x7f0200f3;
        public static final int compile_press = 0x7f0200f4;
        public static final int con_left0 = 0x7f0200f5;
        public static final int con_left1 = 0x7f0200f6;
        public static final int con_right0 = 0x7f0200f7;
        public static final int con_right1 = 0x7f0200f8;
        public static final int conlineleft = 0x7f0200f9;
        public static final int contact_add_nor = 0x7f0200fa;
        public static final int contact_add_press = 0x7f0200fb;
        public static final int contact_add_view_xml = 0x7f0200fc;
        public static final int contact_addfriend_search = 0x7f0200fd;
        public static final int contact_addfriend_search_sel = 0x7f0200fe;
        public static final int contact_addfriend_sms = 0x7f0200ff;
        public static final int contact_addfriend_sms_css = 0x7f020100;
        public static final int contact_addfriend_sms_sel = 0x7f020101;
        public static final int contact_btn_selected = 0x7f020102;
        public static final int contact_btn_selected_press = 0x7f020103;
        public static final int contact_button_bg = 0x7f020104;
        public static final int contact_button_bg_xml = 0x7f020105;
        public static final int contact_button_press_bg = 0x7f020106;
        public static final int contact_list_nor = 0x7f020107;
        public static final int contact_listitem_ailiaotag_sel = 0x7f020108;
        public static final int contact_person_nor = 0x7f020109;
        public static final int contact_person_press = 0x7f02010a;
        public static final int contact_phonelist_item_call_sel = 0x7f02010b;
        public static final int contact_request_add_bg = 0x7f02010c;
        public static final int contact_search_bg = 0x7f02010d;
        public static final int contact_search_icon_press = 0x7f02010e;
        public static final int contact_search_keyboard_bg = 0x7f02010f;
        public static final int contact_search_keyboard_bg_normal = 0x7f020110;
        public static final int contact_search_keyboard_bg_press = 0x7f020111;
        public static final int contact_search_keyboard_icon = 0x7f020112;
        public static final int contact_search_keyboard_normal = 0x7f020113;
        public static final int contact_search_keyboard_press = 0x7f020114;
        public static final int contact_select_btn = 0x7f020115;
        public static final int contact_selected_bar_bg = 0x7f020116;
        public static final int contact_share_add = 0x7f020117;
        public static final int contact_share_add_sel = 0x7f020118;
        public static final int contact_share_addbutton = 0x7f020119;
        public static final int contact_syn_upload_sel = 0x7f02011a;
        public static final int contactlist_line = 0x7f02011b;
        public static final int contacts_bottom = 0x7f02011c;
        public static final int contacts_bottom_pressed = 0x7f02011d;
        public static final int contacts_button = 0x7f02011e;
        public static final int contacts_logo = 0x7f02011f;
        public static final int contacts_nor_view = 0x7f020120;
        public static final int contacts_search_bg = 0x7f020121;
        public static final int contacts_search_input_bg = 0x7f020122;
        public static final int contacts_search_input_icon = 0x7f020123;
        public static final int contacts_search_sort_bar_bg = 0x7f020124;
        public static final int content_bg = 0x7f020125;
        public static final int control_cust_menu_bg = 0x7f020126;
        public static final int control_customize_dialog_view_bg = 0x7f020127;
        public static final int control_customize_dialog_view_close = 0x7f020128;
        public static final int control_customize_dialog_view_content_bg = 0x7f020129;
        public static final int control_customize_dialog_view_list_sel = 0x7f02012a;
        public static final int control_customize_dialog_view_setting = 0x7f02012b;
        public static final int control_customize_dialog_view_show_bg = 0x7f02012c;
        public static final int control_dialog_list_button_bg = 0x7f02012d;
        public static final int control_dialog_list_button_left_bg = 0x7f02012e;
        public static final int control_dialog_list_button_left_nor = 0x7f02012f;
        public static final int control_dialog_list_button_left_sel = 0x7f020130;
        public static final int control_dialog_list_button_nor = 0x7f020131;
        public static final int control_dialog_list_button_right_bg = 0x7f020132;
        public static final int control_dialog_list_button_right_nor = 0x7f020133;
        public static final int control_dialog_list_button_right_sel = 0x7f020134;
        public static final int control_dialog_list_button_sel = 0x7f020135;
        public static final int control_dialog_list_item_sel = 0x7f020136;
        public static final int control_dialog_ok = 0x7f020137;
        public static final int control_dialog_ok_s = 0x7f020138;
        public static final int control_toast_frame = 0x7f020139;
        public static final int d1 = 0x7f02013a;
        public static final int d2 = 0x7f02013b;
        public static final int dailnums = 0x7f02013c;
        public static final int dailnums_input_bg = 0x7f02013d;
        public static final int dashed_line = 0x7f02013e;
        public static final int datarightimg = 0x7f02013f;
        public static final int delete_nor = 0x7f020140;
        public static final int delete_press = 0x7f020141;
        public static final int desktopbuttom_panl = 0x7f020142;
        public static final int dh_bg = 0x7f020143;
        public static final int dia_keypress_nor = 0x7f020144;
        public static final int dia_keypress_pressed = 0x7f020145;
        public static final int dial_add_contact_nor = 0x7f020146;
        public static final int dial_add_contact_press = 0x7f020147;
        public static final int dial_alert_help = 0x7f020148;
        public static final int dial_alert_help_bg = 0x7f020149;
        public static final int dial_alert_help_s = 0x7f02014a;
        public static final int dial_bg = 0x7f02014b;
        public static final int dial_bottom_icon_add = 0x7f02014c;
        public static final int dial_btn_pressed = 0x7f02014d;
        public static final int dial_delete = 0x7f02014e;
        public static final int dial_delete_bg = 0x7f02014f;
        public static final int dial_delete_sel = 0x7f020150;
        public static final int dial_down = 0x7f020151;
        public static final int dial_down_pressed = 0x7f020152;
        public static final int dial_item_ailiao_icon = 0x7f020153;
        public static final int dial_item_right_normal = 0x7f020154;
        public static final int dial_item_right_pressed = 0x7f020155;
        public static final int dial_item_right_split = 0x7f020156;
        public static final int dial_listitem_right_icon_css = 0x7f020157;
        public static final int dial_mute_hl = 0x7f020158;
        public static final int dial_mute_nor = 0x7f020159;
        public static final int dial_number_bg = 0x7f02015a;
        public static final int dial_panel_input_default = 0x7f02015b;
        public static final int dial_panel_input_midd = 0x7f02015c;
        public static final int dial_panel_tip_input_dial = 0x7f02015d;
        public static final int dial_pressed = 0x7f02015e;
        public static final int dial_speaker_hl = 0x7f02015f;
        public static final int dial_speaker_nor = 0x7f020160;
        public static final int dial_toolbar = 0x7f020161;
        public static final int dial_up = 0x7f020162;
        public static final int dial_up_pressed = 0x7f020163;
        /**
         * The four wallpapers are in alphabetical order, not time of day: afternoon is 0x7f020164,
         * morning 0x7f020165, night 0x7f020166 and noon 0x7f020167. Choosing one by time of day needs
         * an explicit mapping, not an offset from the first.
         */
        public static final int dial_wallpaper_afternoon = 0x7f020164;
        public static final int dial_wallpaper_morning = 0x7f020165;
        public static final int dial_wallpaper_night = 0x7f020166;
        public static final int dial_wallpaper_noon = 0x7f020167;
        public static final int dialmore_css = 0x7f020168;
        public static final int dialog = 0x7f020169;
        public static final int dialpad_dial = 0x7f02016a;
        public static final int dialpad_input_bg = 0x7f02016b;
        public static final int dialpad_lock = 0x7f02016c;
        public static final int dialpad_tick = 0x7f02016d;
        public static final int dialpadtopbg = 0x7f02016e;
        public static final int dic_background = 0x7f02016f;
        public static final int done_nor = 0x7f020170;
        public static final int done_pressed = 0x7f020171;
        public static final int dotsbg = 0x7f020172;
        public static final int drift_dialog_bg = 0x7f020173;
        public static final int drift_dialog_item_sel = 0x7f020174;
        public static final int drift_dialog_triangle_bg = 0x7f020175;
        public static final int editcontent_itemtype_delete = 0x7f020176;
        public static final int editcontent_itemtype_more = 0x7f020177;
        public static final int editcontent_itemtype_more_s = 0x7f020178;
        public static final int editcontent_split_text_bg = 0x7f020179;
        public static final int edittext_search = 0x7f02017a;
        public static final int edittext_search_image = 0x7f02017b;
        /**
         * emoji101 sorts ahead of emoji_1 because '1' (0x31) is lower than '_' (0x5f). It sits outside
         * the run of emoji_ names.
         */
        public static final int emoji101 = 0x7f02017c;
        /**
         * The emoji_ names are ordered as strings, not as numbers. emoji_1 is 0x7f02017d, and adding 1
         * gives 0x7f02017e, which is emoji_10. emoji_2 is 0x7f020192. Each emoji must be looked up by
         * its own field or by name, never by adding an offset to emoji_1.
         */
        public static final int emoji_1 = 0x7f02017d;
        public static final int emoji_10 = 0x7f02017e;
        /**
         * emoji_100 falls between emoji_10 and emoji_11, because a shorter prefix sorts first and '0'
         * is lower than '1'.
         */
        public static final int emoji_100 = 0x7f02017f;
        public static final int emoji_11 = 0x7f020180;
        public static final int emoji_12 = 0x7f020181;
        public static final int emoji_13 = 0x7f020182;
        public static final int emoji_14 = 0x7f020183;
        public static final int emoji_15 = 0x7f020184;
        public static final int emoji_16 = 0x7f020185;
        public static final int emoji_17 = 0x7f020186;
        public static final int emoji_18 = 0x7f020187;
        public static final int emoji_19 = 0x7f020188;
        /**
         * The emoji_1f names come after emoji_19 because 'f' (0x66) is higher than '9' (0x39). That
         * whole run sits between emoji_19 and emoji_2.
         */
        public static final int emoji_1f44b = 0x7f020189;
        public static final int emoji_1f64b = 0x7f02018a;
        public static final int emoji_1f681 = 0x7f02018b;
        public static final int emoji_1f684 = 0x7f02018c;
        public static final int emoji_1f686 = 0x7f02018d;
        public static final int emoji_1f688 = 0x7f02018e;
        public static final int emoji_1f68a = 0x7f02018f;
        public static final int emoji_1f68b = 0x7f020190;
        public static final int emoji_1f69b = 0x7f020191;
        public static final int emoji_2 = 0x7f020192;
        public static final int emoji_20 = 0x7f020193;
        public static final int emoji_21 = 0x7f020194;
        public static final int emoji_22 = 0x7f020195;
        /**
         * emoji_223 and emoji_224 fall between emoji_22 and emoji_23 under the same string order.
         */
        public static final int emoji_223 = 0x7f020196;
        public static final int emoji_224 = 0x7f020197;
        public static final int emoji_23 = 0x7f020198;
        public static final int emoji_24 = 0x7f020199;
        public static final int emoji_25 = 0x7f02019a;
        public static final int emoji_26 = 0x7f02019b;
        public static final int emoji_27 = 0x7f02019c;
        public static final int emoji_28 = 0x7f02019d;
        public static final int emoji_29 = 0x7f02019e;
        public static final int emoji_3 = 0x7f02019f;
        public static final int emoji_30 = 0x7f0201a0;
        public static final int emoji_31 = 0x7f0201a1;
        public static final int emoji_32 = 0x7f0201a2;
        /**
         * emoji_37 follows emoji_32 at the very next index. Gaps in the numbers inside names leave no
         * gap in the IDs, because entries count only the drawables that exist.
         */
        public static final int emoji_37 = 0x7f0201a3;
        public static final int emoji_4 = 0x7f0201a4;
        public static final int emoji_5 = 0x7f0201a5;
        public static final int emoji_6 = 0x7f0201a6;
        public static final int emoji_7 = 0x7f0201a7;
        public static final int emoji_8 = 0x7f0201a8;
        public static final int emoji_9 = 0x7f0201a9;
        /**
         * The emoji_e names sort after every name whose character after emoji_ is a digit, because 'e'
         * (0x65) is higher than any digit. Inside this run, letters in the name again sort above
         * digits: emoji_e00d comes after emoji_e005.
         */
        public static final int emoji_e001 = 0x7f0201aa;
        public static final int emoji_e002 = 0x7f0201ab;
        public static final int emoji_e003 = 0x7f0201ac;
        public static final int emoji_e004 = 0x7f0201ad;
        public static final int emoji_e005 = 0x7f0201ae;
        public static final int emoji_e00d = 0x7f0201af;
        public static final int emoji_e00e = 0x7f0201b0;
        public static final int emoji_e010 = 0x7f0201b1;
        public static final int emoji_e01b = 0x7f0201b2;
        public static final int emoji_e01d = 0x7f0201b3;
        public static final int emoji_e01e = 0x7f0201b4;
        public static final int emoji_e039 = 0x7f0201b5;
        public static final int emoji_e10d = 0x7f0201b6;
        public static final int emoji_e111 = 0x7f0201b7;
        public static final int emoji_e135 = 0x7f0201b8;
        public static final int emoji_e136 = 0x7f0201b9;
        public static final int emoji_e150 = 0x7f0201ba;
        public static final int emoji_e152 = 0x7f0201bb;
        public static final int emoji_e159 = 0x7f0201bc;
        public static final int emoji_e15a = 0x7f0201bd;
        public static final int emoji_e201 = 0x7f0201be;
        public static final int emoji_e202 = 0x7f0201bf;
        public static final int emoji_e22e = 0x7f0201c0;
        public static final int emoji_e22f = 0x7f0201c1;
        public static final int emoji_e230 = 0x7f0201c2;
        public static final int emoji_e231 = 0x7f0201c3;
        public static final int emoji_e31e = 0x7f0201c4;
        public static final int emoji_e31f = 0x7f0201c5;
        public static final int emoji_e41a = 0x7f0201c6;
        public static final int emoji_e41b = 0x7f0201c7;
        public static final int emoji_e41d = 0x7f0201c8;
        public static final int emoji_e41f = 0x7f0201c9;
        public static final int emoji_e420 = 0x7f0201ca;
        public static final int emoji_e421 = 0x7f0201cb;
        public static final int emoji_e423 = 0x7f0201cc;
        public static final int emoji_e424 = 0x7f0201cd;
        public static final int emoji_e425 = 0x7f0201ce;
        public static final int emoji_e426 = 0x7f0201cf;
        public static final int emoji_e427 = 0x7f0201d0;
        public static final int emoji_e428 = 0x7f0201d1;
        public static final int emoji_e429 = 0x7f0201d2;
        public static final int emoji_e42e = 0x7f0201d3;
        public static final int emoji_e42f = 0x7f0201d4;
        public static final int emoji_e430 = 0x7f0201d5;
        public static final int emoji_e431 = 0x7f0201d6;
        public static final int emoji_e432 = 0x7f0201d7;
        public static final int emoji_e435 = 0x7f0201d8;
        public static final int emoji_e515 = 0x7f0201d9;
        public static final int emoji_e516 = 0x7f0201da;
        public static final int emoji_e517 = 0x7f0201db;
        public static final int emoji_e518 = 0x7f0201dc;
        public static final int emoji_e519 = 0x7f0201dd;
        public static final int emoji_e51a = 0x7f0201de;
        public static final int emoji_e51b = 0x7f0201df;
        public static final int emoji_e51c = 0x7f0201e0;
        public static final int entryst = 0x7f0201e1;
        public static final int face_btn_nor = 0x7f0201e2;
        public static final int face_btn_press = 0x7f0201e3;
        public static final int face_del_ico_dafeult = 0x7f0201e4;
        public static final int face_del_ico_pressed = 0x7f0201e5;
        public static final int face_del_icon = 0x7f0201e6;
        public static final int favorite = 0x7f0201e7;
        public static final int favorite_press = 0x7f0201e8;
        public static final int favorites = 0x7f0201e9;
        public static final int finish = 0x7f0201ea;
        public static final int finish_b = 0x7f0201eb;
        public static final int finish_on = 0x7f0201ec;
        public static final int fl1 = 0x7f0201ed;
        public static final int fl2 = 0x7f0201ee;
        public static final int free = 0x7f0201ef;
        public static final int freen = 0x7f0201f0;
        public static final int fri_leftcall_css = 0x7f0201f1;
        public static final int fri_rightcall_css = 0x7f0201f2;
        public static final int friend_phonelist_item_call_sel = 0x7f0201f3;
        public static final int group = 0x7f0201f4;
        public static final int guide_default = 0x7f0201f5;
        public static final int guide_focus = 0x7f0201f6;
        public static final int guide_image = 0x7f0201f7;
        public static final int h_m_gb = 0x7f0201f8;
        public static final int head_bg = 0x7f0201f9;
        public static final int header_bg = 0x7f0201fa;
        public static final int header_icon_add_pressed = 0x7f0201fb;
        public static final int header_icon_back_pressed = 0x7f0201fc;
        public static final int header_icon_more = 0x7f0201fd;
        public static final int header_icon_more_pressed = 0x7f0201fe;
        public static final int header_line = 0x7f0201ff;
        public static final int header_textbtn_nor = 0x7f020200;
        public static final int header_textbtn_pressed = 0x7f020201;
        public static final int help_faq_content = 0x7f020202;
        public static final int himarket_ico = 0x7f020203;
        public static final int home_tab_bar_bg = 0x7f020204;
        public static final int ibtnbg = 0x7f020205;
        public static final int ic_action_search = 0x7f020206;
        public static final int ic_call_incoming_holo_dark = 0x7f020207;
        public static final int ic_call_missed_holo_dark = 0x7f020208;
        public static final int ic_call_outgoing_holo_dark = 0x7f020209;
        public static final int ic_calllog_call_btn = 0x7f02020a;
        public static final int ic_jog_dial_answer = 0x7f02020b;
        public static final int ic_jog_dial_decline = 0x7f02020c;
        public static final int ic_launcher = 0x7f02020d;
        public static final int ic_launcher_96 = 0x7f02020e;
        public static final int icoh1 = 0x7f02020f;
        public static final int icon = 0x7f020210;
        public static final int image_circle = 0x7f020211;
        public static final int img_browse_bg = 0x7f020212;
        public static final int incoming = 0x7f020213;
        public static final int input_bg = 0x7f020214;
        public static final int input_top_border = 0x7f020215;
        public static final int input_top_logo = 0x7f020216;
        public static final int introduce_button = 0x7f020217;
        public static final int introduce_button_bg = 0x7f020218;
        public static final int introduce_button_sel = 0x7f020219;
        public static final int introduce_index_no = 0x7f02021a;
        public static final int introduce_index_yes = 0x7f02021b;
        public static final int itextbg = 0x7f02021c;
        public static final int jn = 0x7f02021d;
        public static final int jog_tab_bar_bg = 0x7f02021e;
        public static final int jog_tab_bar_left_answer = 0x7f02021f;
        public static final int jog_tab_bar_left_end_confirm_gray = 0x7f020220;
        public static final int jog_tab_bar_left_end_confirm_green = 0x7f020221;
        public static final int jog_tab_bar_left_end_normal = 0x7f020222;
        public static final int jog_tab_bar_left_end_pressed = 0x7f020223;
        public static final int jog_tab_bar_left_generic = 0x7f020224;
        public static final int jog_tab_bar_right_decline = 0x7f020225;
        public static final int jog_tab_bar_right_end_confirm_gray = 0x7f020226;
        public static final int jog_tab_bar_right_end_confirm_red = 0x7f020227;
        public static final int jog_tab_bar_right_end_normal = 0x7f020228;
        public static final int jog_tab_bar_right_end_pressed = 0x7f020229;
        public static final int jog_tab_bar_right_generic = 0x7f02022a;
        public static final int jog_tab_bg = 0x7f02022b;
        public static final int jog_tab_bg_s = 0x7f02022c;
        public static final int jog_tab_left_answer = 0x7f02022d;
        public static final int jog_tab_left_confirm_gray = 0x7f02022e;
        public static final int jog_tab_left_confirm_green = 0x7f02022f;
        public static final int jog_tab_left_generic = 0x7f020230;
        public static final int jog_tab_left_normal = 0x7f020231;
        public static final int jog_tab_left_pressed = 0x7f020232;
        public static final int jog_tab_right_confirm_gray = 0x7f020233;
        public static final int jog_tab_right_confirm_red = 0x7f020234;
        public static final int jog_tab_right_decline = 0x7f020235;
        public static final int jog_tab_right_generic = 0x7f020236;
        public static final int jog_tab_right_normal = 0x7f020237;
        public static final int jog_tab_right_pressed = 0x7f020238;
        public static final int jog_tab_target_gray = 0x7f020239;
        public static final int jog_tab_target_green = 0x7f02023a;
        public static final int jog_tab_target_red = 0x7f02023b;
        /**
         * keypad1_nor and keypad1_press are adjacent, as are the keypad2 pair, because _nor sorts
         * before _press. This holds for the other _nor and _press pairs too, but nothing enforces it
         * apart from the spelling of the names.
         */
        public static final int keypad1_nor = 0x7f02023c;
        public static final int keypad1_press = 0x7f02023d;
        public static final int keypad2_nor = 0x7f02023e;
        public static final int keypad2_press = 0x7f02023f;
        public static final int keypress_green_nor = 0x7f020240;
        public static final int keypress_green_press = 0x7f020241;
        public static final int kill_default_image = 0x7f020242;
        public static final int left_button = 0x7f020243;
        public static final int letterbg = 0x7f020244;
        public static final int line000 = 0x7f020245;
        public static final int line_bg = 0x7f020246;
        public static final int list_pressed0 = 0x7f020247;
        public static final int listitem_bg_normal = 0x7f020248;
        public static final int listitem_bg_special = 0x7f020249;
        public static final int listitem_bknew = 0x7f02024a;
        public static final int listitem_newfriend_bknew = 0x7f02024b;
        public static final int listitembg = 0x7f02024c;
        public static final int listn = 0x7f02024d;
        public static final int load_process_rotate = 0x7f02024e;
        public static final int login_reg_button_check = 0x7f02024f;
        public static final int login_reg_button_check_s = 0x7f020250;
        public static final int login_reg_select_bg = 0x7f020251;
        public static final int logo = 0x7f020252;
        public static final int look_fir_cancel = 0x7f020253;
        public static final int look_fir_cancel_sel = 0x7f020254;
        public static final int look_fir_masked = 0x7f020255;
        public static final int look_fir_masked_sel = 0x7f020256;
        public static final int look_info_contact_iva = 0x7f020257;
        public static final int look_info_contact_iva_sel = 0x7f020258;
        public static final int look_info_masked_sel = 0x7f020259;
        public static final int look_info_send_msg_sel = 0x7f02025a;
        public static final int lspeaker_nor = 0x7f02025b;
        public static final int lspeaker_press = 0x7f02025c;
        public static final int maintab_toolbar_bg = 0x7f02025d;
        public static final int man = 0x7f02025e;
        public static final int mb_contact = 0x7f02025f;
        public static final int mb_popmsg = 0x7f020260;
        public static final int menu_bg = 0x7f020261;
        public static final int menu_bg_normal2 = 0x7f020262;
        public static final int menu_bg_pressed = 0x7f020263;
        public static final int menu_bg_sel = 0x7f020264;
        public static final int menu_btn_bg = 0x7f020265;
        public static final int message = 0x7f020266;
        public static final int message_btn = 0x7f020267;
        public static final int message_btnf = 0x7f020268;
        public static final int message_more_nor = 0x7f020269;
        public static final int message_more_press = 0x7f02026a;
        public static final int message_nor = 0x7f02026b;
        public static final int message_press = 0x7f02026c;
        public static final int middle_button = 0x7f02026d;
        public static final int missedcall = 0x7f02026e;
        public static final int mm_multi_function_button = 0x7f02026f;
        public static final int mm_title_functionframe_pressed = 0x7f020270;
        public static final int more_btn_nor = 0x7f020271;
        public static final int more_btn_press = 0x7f020272;
        public static final int msg_unread = 0x7f020273;
        public static final int mute_nor = 0x7f020274;
        public static final int mute_press = 0x7f020275;
        public static final int my_edittext_css = 0x7f020276;
        public static final int namecard_avatar_mask = 0x7f020277;
        public static final int nav_bg = 0x7f020278;
        public static final int nav_button_bg = 0x7f020279;
        public static final int nav_line = 0x7f02027a;
        public static final int nav_line_l = 0x7f02027b;
        public static final int nav_tab_bg = 0x7f02027c;
        public static final int nav_tab_item_bg = 0x7f02027d;
        public static final int nav_tab_item_left_bg = 0x7f02027e;
        public static final int nav_tab_item_right_bg = 0x7f02027f;
        public static final int nav_title_item_bg = 0x7f020280;
        public static final int next = 0x7f020281;
        public static final int nfbtn = 0x7f020282;
        public static final int ntf_callin = 0x7f020283;
        public static final int ntf_calling = 0x7f020284;
        public static final int ntf_callout = 0x7f020285;
        public static final int ntf_message = 0x7f020286;
        /**
         * num_0 through num_9 run from 0x7f020287 to 0x7f020290 with nothing between them. In this
         * table num_0 + d gives the drawable for digit d when d is 0 to 9; for example, num_0 + 5 is
         * 0x7f02028c, which is num_5. This holds only while no other name sorts inside that run. A
         * name such as num_10 would land after num_1 and break the offset.
         */
        public static final int num_0 = 0x7f020287;
        public static final int num_1 = 0x7f020288;
        public static final int num_2 = 0x7f020289;
        public static final int num_3 = 0x7f02028a;
        public static final int num_4 = 0x7f02028b;
        public static final int num_5 = 0x7f02028c;
        public static final int num_6 = 0x7f02028d;
        public static final int num_7 = 0x7f02028e;
        public static final int num_8 = 0x7f02028f;
        public static final int num_9 = 0x7f020290;
        /**
         * num_star and num_well come after the digits because 's' and 'w' sort above '9'.
         */
        public static final int num_star = 0x7f020291;
        public static final int num_well = 0x7f020292;
        public static final int padft4 = 0x7f020293;
        public static final int padft5 = 0x7f020294;
        public static final int padnt4 = 0x7f020295;
        public static final int padnt5 = 0x7f020296;
        public static final int picture_btn_nor = 0x7f020297;
        public static final int picture_btn_press = 0x7f020298;
        public static final int popwindow_list_item_bg = 0x7f020299;
        public static final int profile_superqq_icon_selector = 0x7f02029a;
        public static final int push_dialog_bg_bottom = 0x7f02029b;
        public static final int push_dialog_close = 0x7f02029c;
        public static final int push_dialog_close_press = 0x7f02029d;
        public static final int push_dialog_close_src = 0x7f02029e;
        public static final int push_dialog_delete = 0x7f02029f;
        public static final int push_dialog_delete_press = 0x7f0202a0;
        public static final int push_dialog_delete_src = 0x7f0202a1;
        public static final int push_dialog_input = 0x7f0202a2;
        public static final int push_dialog_send = 0x7f0202a3;
        public static final int push_dialog_send_press = 0x7f0202a4;
        public static final int push_dialog_send_src = 0x7f0202a5;
        public static final int push_dialog_show = 0x7f0202a6;
        public static final int push_dialog_title_logo = 0x7f0202a7;
        public static final int record_bg = 0x7f0202a8;
        public static final int refresh_disabled = 0x7f0202a9;
        public static final int refresh_enabled = 0x7f0202aa;
        public static final int right_button = 0x7f0202ab;
        public static final int rounded_edittext = 0x7f0202ac;
        public static final int rounded_edittext_bg = 0x7f0202ad;
        public static final int rounded_edittext_down_s = 0x7f0202ae;
        public static final int rounded_edittext_downleft_s = 0x7f0202af;
        public static final int rounded_edittext_middel_css = 0x7f0202b0;
        public static final int rounded_edittext_s = 0x7f0202b1;
        public static final int rounded_edittext_top_s = 0x7f0202b2;
        public static final int rounded_view_down_bg = 0x7f0202b3;
        public static final int rounded_view_top_bg = 0x7f0202b4;
        public static final int save_img_xml = 0x7f0202b5;
        public static final int save_nor = 0x7f0202b6;
        public static final int save_pressed = 0x7f0202b7;
        public static final int scollletter = 0x7f0202b8;
        public static final int scollletter_press = 0x7f0202b9;
        public static final int scroll_letter_root_bg = 0x7f0202ba;
        public static final int scroll_letter_root_m_bg = 0x7f0202bb;
        public static final int search_icon = 0x7f0202bc;
        public static final int search_input_bg = 0x7f0202bd;
        public static final int searchbg = 0x7f0202be;
        public static final int selectiteminput_close = 0x7f0202bf;
        public static final int selector_butn_toggle = 0x7f0202c0;
        public static final int selector_edittext_bg = 0x7f0202c1;
        public static final int send_nor = 0x7f0202c2;
        public static final int send_press = 0x7f0202c3;
        public static final int service_clause_bg = 0x7f0202c4;
        public static final int set_nor = 0x7f0202c5;
        public static final int set_press = 0x7f0202c6;
        /**
         * setting_ico_10 sorts before setting_ico_2, and there is no setting_ico_1. The nine icons
         * span 0x7f0202c7 to 0x7f0202cf, in the order 10, 2, 3, 4, 5, 6, 7, 8, 9.
         */
        public static final int setting_ico_10 = 0x7f0202c7;
        public static final int setting_ico_2 = 0x7f0202c8;
        public static final int setting_ico_3 = 0x7f0202c9;
        public static final int setting_ico_4 = 0x7f0202ca;
        public static final int setting_ico_5 = 0x7f0202cb;
        public static final int setting_ico_6 = 0x7f0202cc;
        public static final int setting_ico_7 = 0x7f0202cd;
        public static final int setting_ico_8 = 0x7f0202ce;
        public static final int setting_ico_9 = 0x7f0202cf;
        public static final int shade_contact_list_bg = 0x7f0202d0;
        public static final int shade_list_bg = 0x7f0202d1;
        public static final int sms_alarm = 0x7f0202d2;
        public static final int sms_clock = 0x7f0202d3;
        public static final int sms_face_btn = 0x7f0202d4;
        public static final int sms_mask = 0x7f0202d5;
        public static final int sms_new = 0x7f0202d6;
        public static final int sms_new_press = 0x7f0202d7;
        public static final int sms_nor_view = 0x7f0202d8;
        public static final int sms_photo_btn = 0x7f0202d9;
        public static final int sms_picture_btn = 0x7f0202da;
        public static final int sms_sending = 0x7f0202db;
        public static final int sms_timer_btn = 0x7f0202dc;
        public static final int smsbbtn1 = 0x7f0202dd;
        public static final int smsbbtn1f = 0x7f0202de;
        public static final int smsbbtn1n = 0x7f0202df;
        public static final int smsbottombar = 0x7f0202e0;
        public static final int smsedittextbg = 0x7f0202e1;
        public static final int smslistitemimg = 0x7f0202e2;
        public static final int smsmore = 0x7f0202e3;
        public static final int smstbtn3 = 0x7f0202e4;
        public static final int speak_pop_bg = 0x7f0202e5;
        public static final int splash_android = 0x7f0202e6;
        public static final int sx_bg = 0x7f0202e7;
        public static final int t3 = 0x7f0202e8;
        public static final int t4 = 0x7f0202e9;
        public static final int t5 = 0x7f0202ea;
        public static final int t_b_no = 0x7f0202eb;
        public static final int t_b_yes = 0x7f0202ec;
        public static final int t_t_bg = 0x7f0202ed;
        /**
         * Each shorter name sorts before its longer extension, giving the order tab0, tab00, tab1,
         * tab11, tab2, tab22, tab3, tab33. The doubled names sit between the single ones, not after
         * them.
         */
        public static final int tab0 = 0x7f0202ee;
        public static final int tab00 = 0x7f0202ef;
        public static final int tab1 = 0x7f0202f0;
        public static final int tab11 = 0x7f0202f1;
        public static final int tab2 = 0x7f0202f2;
        public static final int tab22 = 0x7f0202f3;
        public static final int tab3 = 0x7f0202f4;
        public static final int tab33 = 0x7f0202f5;
        public static final int tab_arrow = 0x7f0202f6;
        public static final int tab_bar_bg = 0x7f0202f7;
        public static final int tab_bar_press = 0x7f0202f8;
        public static final int tab_button = 0x7f0202f9;
        public static final int tab_unread_bg = 0x7f0202fa;
        public static final int table_bg_round_10_gray = 0x7f0202fb;
        public static final int text = 0x7f0202fc;
        public static final int textfeild_nor = 0x7f0202fd;
        public static final int textfeild_selected = 0x7f0202fe;
        public static final int textview_delete = 0x7f0202ff;
        public static final int textview_delete_bg = 0x7f020300;
        public static final int textview_delete_s = 0x7f020301;
        public static final int tip_bg = 0x7f020302;
        public static final int tip_bg_space = 0x7f020303;
        public static final int tishi_text_bg = 0x7f020304;
        public static final int title_button_back = 0x7f020305;
        public static final int title_button_back_bg = 0x7f020306;
        public static final int title_button_back_sel = 0x7f020307;
        public static final int title_button_default = 0x7f020308;
        public static final int title_button_default_bg = 0x7f020309;
        public static final int title_button_default_sel = 0x7f02030a;
        public static final int title_function_bg = 0x7f02030b;
        public static final int title_tb_bg = 0x7f02030c;
        public static final int titlebg = 0x7f02030d;
        public static final int topimbg = 0x7f02030e;
        public static final int tx_chat_yes = 0x7f02030f;
        public static final int uncheck = 0x7f020310;
        public static final int uncheckbox = 0x7f020311;
        public static final int underframe_bg = 0x7f020312;
        public static final int user = 0x7f020313;
        public static final int user_big = 0x7f020314;
        public static final int user_masked_state = 0x7f020315;
        public static final int user_msm = 0x7f020316;
        public static final int user_signature_edit_bg = 0x7f020317;
        public static final int v2_bar_pushpopup = 0x7f020318;
        public static final int v2_bg_pushpopup_011 = 0x7f020319;
        public static final int view_chat_create_btn_bg = 0x7f02031a;
        public static final int view_chat_create_btn_bg_n = 0x7f02031b;
        public static final int view_chat_create_btn_bg_p = 0x7f02031c;
        public static final int view_chat_create_btn_bg_s = 0x7f02031d;
        public static final int view_chat_create_btn_left = 0x7f02031e;
        public static final int view_chat_create_btn_right = 0x7f02031f;
        public static final int view_chat_create_top_btn_bg = 0x7f020320;
        public static final int view_chat_create_top_search_bg = 0x7f020321;
        public static final int view_facelist_index_bg = 0x7f020322;
        public static final int weibosdk_dialog_bg = 0x7f020323;
        /**
         * whatisnew1 through whatisnew4 are consecutive, from 0x7f020324 to 0x7f020327. Only the sort
         * order keeps them that way; a fifth page numbered 10 or above would sort right after
         * whatisnew1.
         */
        public static final int whatisnew1 = 0x7f020324;
        public static final int whatisnew2 = 0x7f020325;
        public static final int whatisnew3 = 0x7f020326;
        public static final int whatisnew4 = 0x7f020327;
        public static final int white_btn = 0x7f020328;
        public static final int yaoqing = 0x7f020329;
        public static final int yaoqings = 0x7f02032a;
        public static final int yue_bg = 0x7f02032b;
        public static final int all_attach_album_normal_xhdpi = 0x7f02032c;
        public static final int all_attach_camera_normal_xhdpi = 0x7f02032d;
        public static final int anonymousface = 0x7f02032e;
        public static final int bank = 0x7f02032f;
        public static final int btn_disabled = 0x7f020330;
        public static final int btn_register_selector = 0x7f020331;
        public static final int cancelrefresh = 0x7f020334;
        public static final int chat_bubble_icon_right = 0x7f020335;
        public static final int contact1 = 0x7f020336;
        public static final int dailpad_bg = 0x7f020337;
        public static final int default_avatar = 0x7f020338;
        public static final int defaultphoto = 0x7f020339;
        public static final int down_arrow_bg = 0x7f02033a;
        public static final int face_del_icon_selector = 0x7f02033b;
        public static final int face_panel_dot_normal = 0x7f02033c;
        public static final int face_panel_dot_select = 0x7f02033d;
        public static final int failicon = 0x7f02033e;
        public static final int file_icon_ok = 0x7f02033f;
        public static final int from_bubble = 0x7f020340;
        public static final int green = 0x7f020341;
        public static final int head = 0x7f020342;
        public static final int headimg_d = 0x7f020343;
        public static final int home_icon = 0x7f020344;
        public static final int ic_status_available = 0x7f020345;
        public static final int img_default_avatar = 0x7f020346;
        public static final int item_selected_icon = 0x7f020347;
        public static final int item_unselected_icon = 0x7f020348;
        public static final int loadicon = 0x7f020349;
        public static final int no_contanct = 0x7f02034a;
        public static final int noselectitem = 0x7f02034b;
        public static final int orange = 0x7f02034c;
        public static final int refresh = 0x7f02034d;
        public static final int selectitem = 0x7f02034e;
        public static final int sh = 0x7f02034f;
        public static final int sms_chat_back = 0x7f020350;
        public static final int sms_value_added_event = 0x7f020351;
        public static final int sms_value_added_file = 0x7f020352;
        public static final int sms_value_added_icon_expand_small = 0x7f020353;
        public static final int sms_value_added_icon_origin_small = 0x7f020354;
        public static final int sms_value_added_photo = 0x7f020355;
        public static final int star_big_off = 0x7f020356;
        public static final int star_big_on = 0x7f020357;
        public static final int to_bubble = 0x7f020358;
        public static final int touch_arrow = 0x7f020359;
        public static final int up_arrow_bg = 0x7f02035a;
        public static final int wallpaper_bg_afternoon = 0x7f02035b;
        public static final int wallpaper_bg_early = 0x7f02035c;
        public static final int wallpaper_bg_morning = 0x7f02035d;
        public static final int wallpaper_bg_noon = 0x7f02035e;
        public static final int btn_loudspeaker = 0x7f02035f;
        public static final int sms_autodestroy = 0x7f020360;
        public static final int sms_autodestroy_off = 0x7f020361;
        public static final int sms_autodestroy_on = 0x7f020362;
    }

    /**
     * View id constants, read by findViewById and matched against android:id in the layouts. Each
     * value has Android's packed resource-id form 0xPPTTEEEE: package byte 0x7f, type byte 0x06 for
     * every id here, then a 16-bit entry index. The entries run from 0x0000 (wrap_content) to 0x0180
     * (option_deleteallmsg), 385 values with no gap and no repeat. Lines are sorted by name, not by
     * value, so neighbouring lines rarely hold neighbouring numbers. Each field is a static final int
     * with a constant initializer, so javac copies the number into every class that reads it. A
     * changed value therefore reaches only classes compiled again against this file. A number that
     * disagrees with the packaged resource table makes findViewById return null or a different view.
     */
    public static final class id {
        /**
         * Names sort by character code, so capitalized names such as this one and RelativeLayout02
         * come before every lowercase name. A new entry belongs at its character-code position.
         */
        public static final int FaceRelativeLayout = 0x7f06006d;
        public static final int RelativeLayout02 = 0x7f060113;
        public static final int RelativeLayout_Item = 0x7f0600d3;
        public static final int about_1 = 0x7f06000c;
        public static final int about_us = 0x7f06011a;
        public static final int about_webview = 0x7f0600f1;
        /**
         * Short shared names such as add, cancel, content, name, send and type are one id each, used
         * by every layout that declares them. When one parent holds two views with the same id,
         * findViewById on that parent returns only one of them. Look such views up from the nearest
         * distinct parent.
         */
        public static final int add = 0x7f060136;
        public static final int add_contact_btn = 0x7f060088;
        public static final int all_contact_btn = 0x7f060063;
        public static final int alpha = 0x7f060059;
        public static final int autodestroy = 0x7f06006f;
        /**
         * b1 to b9 hold consecutive values 0x7c to 0x84, but b0 sits apart at 0x86, after bstar (0x85)
         * and before bhash (0x87). The offset from b1 gives digit minus one only for 1 to 9: b5 - b1 =
         * 4, while b0 - b1 = 10, not -1. Any mapping from a key id to its character must treat b0,
         * bstar and bhash by name.
         */
        public static final int b0 = 0x7f060086;
        public static final int b1 = 0x7f06007c;
        public static final int b2 = 0x7f06007d;
        public static final int b3 = 0x7f06007e;
        public static final int b4 = 0x7f06007f;
        public static final int b5 = 0x7f060080;
        public static final int b6 = 0x7f060081;
        public static final int b7 = 0x7f060082;
        public static final int b8 = 0x7f060083;
        public static final int b9 = 0x7f060084;
        public static final int back = 0x7f06000b;
        public static final int back_imgBtn = 0x7f060013;
        public static final int bar_contacts = 0x7f0600a6;
        public static final int bar_dialpad = 0x7f0600a4;
        public static final int bar_more = 0x7f0600ab;
        public static final int bar_msg = 0x7f0600a8;
        public static final int bar_near = 0x7f0600a1;
        public static final int bhash = 0x7f060087;
        public static final int bluetooth_text = 0x7f06003a;
        public static final int bstar = 0x7f060085;
        public static final int btn1 = 0x7f060034;
        public static final int btn2 = 0x7f060035;
        public static final int btn3 = 0x7f060036;
        public static final int btn_backs = 0x7f0600b4;
        public static final int btn_bluetooth = 0x7f060039;
        public static final int btn_complete = 0x7f060016;
        public static final int btn_confirm_add = 0x7f06010a;
        public static final int btn_edit = 0x7f0600be;
        public static final int btn_face = 0x7f060070;
        public static final int btn_hangup = 0x7f06003c;
        public static final int btn_logout = 0x7f06011e;
        public static final int btn_name = 0x7f060058;
        public static final int btn_resend = 0x7f060028;
        public static final int btn_save = 0x7f0600b8;
        public static final int btns_cancel = 0x7f0600da;
        public static final int btns_delete = 0x7f0600d9;
        public static final int call = 0x7f06004e;
        public static final int callLog_list = 0x7f0600d1;
        public static final int call_btn = 0x7f0600af;
        public static final int call_duration_txt = 0x7f060046;
        public static final int call_info = 0x7f06009d;
        public static final int call_state = 0x7f06009c;
        public static final int call_time_txt = 0x7f060047;
        public static final int call_type = 0x7f0600ad;
        public static final int call_type_img = 0x7f060045;
        public static final int callin = 0x7f06003d;
        public static final int calling_bar = 0x7f06009b;
        public static final int calling_black = 0x7f060042;
        public static final int callingroot = 0x7f06002a;
        public static final int callout = 0x7f060037;
        public static final int cancel = 0x7f060105;
        public static final int cancel1 = 0x7f060179;
        public static final int cancel_btn = 0x7f06003f;
        public static final int cb = 0x7f06010e;
        public static final int checkBoxs = 0x7f0600d6;
        public static final int clear = 0x7f06012b;
        public static final int clock_sure_btn = 0x7f060055;
        public static final int cmess = 0x7f0600d0;
        public static final int cmissphone = 0x7f0600e3;
        public static final int cname = 0x7f06002f;
        public static final int contact = 0x7f060021;
        public static final int contact_down = 0x7f06005a;
        public static final int contact_list = 0x7f0600ce;
        public static final int contact_message = 0x7f0600cf;
        public static final int contact_miss = 0x7f0600e2;
        public static final int contact_models = 0x7f0600cd;
        public static final int contacttop = 0x7f060043;
        public static final int content = 0x7f06013b;
        public static final int content_edt = 0x7f060017;
        public static final int content_txt = 0x7f060054;
        public static final int control_jieyuhua_state_layout = 0x7f060137;
        public static final int control_messagelist_right = 0x7f060139;
        public static final int country_sp = 0x7f0600fd;
        public static final int countrys = 0x7f06006c;
        public static final int cstate = 0x7f060031;
        public static final int ctime = 0x7f060030;
        /**
         * A field name must stay exactly as the android:id is spelled in the layout XML. Renaming it
         * here or in the XML alone breaks the match for every reference.
         */
        public static final int dail_btn = 0x7f060089;
        public static final int dailfromgsm_btn = 0x7f060041;
        public static final int date_btn = 0x7f06001b;
        public static final int date_layout = 0x7f06001a;
        public static final int date_time_txt = 0x7f060052;
        public static final int delete_all = 0x7f060132;
        public static final int dial_delete = 0x7f06008a;
        public static final int dialog_frame = 0x7f0600f2;
        public static final int dialog_title_layout = 0x7f06004f;
        public static final int dialpad_tick = 0x7f06007a;
        public static final int dialpad_top = 0x7f060076;
        public static final int disableHome = 0x7f060009;
        public static final int dividing_line_img = 0x7f060061;
        public static final int dot_marks = 0x7f06017c;
        public static final int down_pb = 0x7f0600b9;
        public static final int editText1 = 0x7f060068;
        public static final int edit_select = 0x7f060023;
        public static final int edt_content = 0x7f06011f;
        public static final int enters_jyh_btn = 0x7f060029;
        public static final int et = 0x7f060109;
        public static final int et1 = 0x7f060071;
        public static final int et_input = 0x7f0600f7;
        public static final int etresult = 0x7f060077;
        public static final int etresult_temp = 0x7f060078;
        public static final int face = 0x7f06012f;
        public static final int face_container = 0x7f0600de;
        public static final int face_img = 0x7f0600df;
        public static final int fast_position = 0x7f06006b;
        public static final int fast_scroller = 0x7f06006a;
        public static final int favorite_btn = 0x7f0600c4;
        public static final int fg = 0x7f06004d;
        public static final int finish = 0x7f060107;
        public static final int footbar = 0x7f06009f;
        public static final int fovrite_list = 0x7f060024;
        /**
         * Each bar_* value here is its framelayout_* value plus one: framelayout_near 0xa0 and
         * bar_near 0xa1, framelayout_dialpad 0xa3 and bar_dialpad 0xa4. Between msg and more sits
         * main_tab_unread_tv1 (0xa9). Nothing enforces the plus-one pairing, so look each view up by
         * its own constant.
         */
        public static final int framelayout_contact = 0x7f0600a5;
        public static final int framelayout_dialpad = 0x7f0600a3;
        public static final int framelayout_more = 0x7f0600aa;
        public static final int framelayout_msg = 0x7f0600a7;
        public static final int framelayout_near = 0x7f0600a0;
        public static final int freecall = 0x7f0600ca;
        public static final int freemess = 0x7f0600cb;
        public static final int general_setting_root = 0x7f06008b;
        public static final int gl_modify_avatar_bottom = 0x7f060175;
        public static final int grid = 0x7f060079;
        public static final int gridview = 0x7f060095;
        public static final int head_arrowImageView = 0x7f060097;
        public static final int head_contentLayout = 0x7f060096;
        public static final int head_lastUpdatedTextView = 0x7f06009a;
        public static final int head_progressBar = 0x7f060098;
        public static final int head_tipsTextView = 0x7f060099;
        public static final int homeAsUp = 0x7f060006;
        public static final int hs_selected = 0x7f06010d;
        public static final int i1 = 0x7f060106;
        public static final int i2 = 0x7f06008c;
        public static final int ib_close = 0x7f0600f4;
        public static final int ib_delete = 0x7f0600f3;
        public static final int ib_desktop_tools = 0x7f060092;
        public static final int ib_phonelist = 0x7f06012a;
        public static final int ib_popmsg = 0x7f060094;
        public static final int ib_send = 0x7f0600f8;
        public static final int ib_timerwallpaper = 0x7f06008e;
        public static final int ib_vibrator = 0x7f060090;
        public static final int imag_relat = 0x7f06005d;
        public static final int image = 0x7f060177;
        public static final int imageMask = 0x7f0600e0;
        public static final int imageView = 0x7f060174;
        public static final int imageView1 = 0x7f060178;
        public static final int img = 0x7f060020;
        public static final int img1 = 0x7f06002d;
        public static final int img_camera = 0x7f0600ed;
        public static final int img_clock = 0x7f0600ef;
        public static final int img_face = 0x7f0600ec;
        public static final int img_headpic = 0x7f06005b;
        public static final int img_picture = 0x7f0600ee;
        public static final int imgs = 0x7f06002e;
        public static final int imgview = 0x7f0600c2;
        public static final int imgview1 = 0x7f06010f;
        public static final int incomingCallWidget = 0x7f0600bc;
        public static final int inviteall = 0x7f060067;
        public static final int invites_all = 0x7f06001f;
        public static final int invites_btn = 0x7f060033;
        public static final int invites_layout = 0x7f060032;
        public static final int item_image = 0x7f0600d4;
        public static final int item_iv_face = 0x7f0600d2;
        public static final int item_text = 0x7f0600d5;
        public static final int iv1 = 0x7f06013e;
        public static final int iv2 = 0x7f060171;
        public static final int iv4 = 0x7f06013f;
        public static final int iv_bg = 0x7f06002b;
        public static final int iv_image = 0x7f060075;
        public static final int iv_newversion = 0x7f060010;
        public static final int iv_splash = 0x7f0600d8;
        public static final int jieyuhuas = 0x7f0600c9;
        public static final int join_btn = 0x7f060051;
        public static final int kill_flag = 0x7f060154;
        public static final int kill_pic = 0x7f060143;
        public static final int l0 = 0x7f0600bf;
        public static final int l1 = 0x7f06002c;
        public static final int l2 = 0x7f0600c0;
        public static final int l4 = 0x7f0600cc;
        public static final int layout_main = 0x7f0600d7;
        public static final int left_layout = 0x7f06005f;
        public static final int left_layouts = 0x7f060147;
        public static final int left_line = 0x7f0600b5;
        public static final int leftline = 0x7f06005e;
        public static final int lin = 0x7f0600e5;
        public static final int linear = 0x7f06013d;
        public static final int linearLayout1 = 0x7f060022;
        public static final int list = 0x7f060069;
        public static final int list1 = 0x7f06007b;
        public static final int listMode = 0x7f060002;
        public static final int listitem1 = 0x7f06010b;
        public static final int listswitch = 0x7f060130;
        public static final int ll_errorlist = 0x7f06015d;
        public static final int ll_facechoose = 0x7f060073;
        public static final int ll_mb = 0x7f060131;
        public static final int loudspeaker = 0x7f06003b;
        public static final int lv_popwindow_list = 0x7f0600f0;
        public static final int main_tab_newversion = 0x7f0600ac;
        public static final int main_tab_unread_tv = 0x7f0600a2;
        public static final int main_tab_unread_tv1 = 0x7f0600a9;
        public static final int mb = 0x7f0600f9;
        public static final int mc2 = 0x7f06017d;
        public static final int mc3 = 0x7f06017e;
        public static final int mc4 = 0x7f06017f;
        public static final int message = 0x7f060146;
        public static final int model_phone = 0x7f060056;
        public static final int moreroot = 0x7f060112;
        public static final int msg_pager = 0x7f0600f5;
        public static final int mute = 0x7f060038;
        public static final int my_card = 0x7f0600db;
        public static final int my_pre = 0x7f060115;
        public static final int n_progress = 0x7f0600eb;
        public static final int n_text = 0x7f0600ea;
        public static final int n_title = 0x7f0600e9;
        public static final int name = 0x7f060048;
        public static final int newcount = 0x7f06013a;
        public static final int nextout_btn = 0x7f060100;
        public static final int nocontacts = 0x7f06001d;
        public static final int nojoin_btn = 0x7f060050;
        public static final int none = 0x7f06001e;
        public static final int normal = 0x7f060001;
        public static final int nosms = 0x7f060135;
        public static final int num = 0x7f060049;
        public static final int number = 0x7f0600ae;
        public static final int operating_layout = 0x7f0600c6;
        public static final int option_deleteallmsg = 0x7f060180;
        public static final int option_layout = 0x7f06003e;
        public static final int pb_version = 0x7f060012;
        public static final int phone_number = 0x7f060057;
        public static final int phone_txt = 0x7f060044;
        public static final int phoneicon = 0x7f060127;
        public static final int pinyin = 0x7f0600b1;
        public static final int pos_total = 0x7f0600f6;
        public static final int progressBar1 = 0x7f060026;
        public static final int push_tv_content = 0x7f0600fb;
        public static final int push_tv_name = 0x7f0600fa;
        public static final int push_tv_time = 0x7f0600fc;
        public static final int r1 = 0x7f060015;
        public static final int r1_on = 0x7f06012c;
        public static final int receiver = 0x7f060170;
        /**
         * The recv_* and send_* ids come in matching pairs with distinct values, for example
         * recv_sms_content 0x162 and send_sms_content 0x16a. A received row must be filled through the
         * recv_ names and a sent row through the send_ names. Mixing them finds nothing in the other
         * row's layout. The mixed-case alarmClock part must match the XML exactly.
         */
        public static final int recv_alarmClock_layouts = 0x7f06014c;
        public static final int recv_aux_status = 0x7f060164;
        public static final int recv_clock_content_txt = 0x7f06014d;
        public static final int recv_clock_date_txt = 0x7f06014f;
        public static final int recv_clock_time_txt = 0x7f06014e;
        public static final int recv_clock_warm_txt = 0x7f060151;
        public static final int recv_content = 0x7f06014a;
        public static final int recv_image = 0x7f060149;
        public static final int recv_kill_flag = 0x7f060150;
        public static final int recv_kill_image_layout = 0x7f06014b;
        public static final int recv_linear = 0x7f060148;
        public static final int recv_sms_content = 0x7f060162;
        public static final int recv_sms_item = 0x7f060160;
        public static final int recv_sms_no_bgrnd_content = 0x7f060163;
        public static final int recv_sms_person_head = 0x7f060161;
        public static final int recv_sms_ruin_flag = 0x7f060166;
        public static final int recv_sms_status = 0x7f060165;
        public static final int recv_sms_time = 0x7f06015f;
        public static final int redail_btn = 0x7f060040;
        public static final int refresh_btn = 0x7f060060;
        public static final int register_phone_edt = 0x7f0600fe;
        public static final int rel = 0x7f06013c;
        public static final int relativeLayout1 = 0x7f0600bb;
        public static final int remind_layout = 0x7f060018;
        public static final int remind_list = 0x7f060104;
        public static final int remind_txt = 0x7f060019;
        public static final int right_layout = 0x7f060065;
        public static final int right_line = 0x7f060134;
        public static final int rightline = 0x7f0600b7;
        public static final int rigth_layouts = 0x7f060152;
        public static final int rl_input = 0x7f06006e;
        public static final int rl_selected = 0x7f06010c;
        public static final int select = 0x7f060129;
        public static final int select_img = 0x7f060102;
        public static final int send = 0x7f060176;
        public static final int send1 = 0x7f06017a;
        public static final int send_alarmClock_layouts = 0x7f060156;
        public static final int send_aux_status = 0x7f06016c;
        public static final int send_btn = 0x7f060120;
        public static final int send_clock_content_txt = 0x7f060157;
        public static final int send_clock_date_txt = 0x7f060159;
        public static final int send_clock_time_txt = 0x7f060158;
        public static final int send_content = 0x7f06015c;
        public static final int send_image = 0x7f06015b;
        public static final int send_linear = 0x7f06015a;
        public static final int send_or_recv_time = 0x7f060145;
        public static final int send_result = 0x7f060155;
        public static final int send_side = 0x7f060153;
        public static final int send_sms_content = 0x7f06016a;
        public static final int send_sms_item = 0x7f060168;
        public static final int send_sms_no_bgrnd_content = 0x7f06016b;
        public static final int send_sms_person_head = 0x7f060169;
        public static final int send_sms_ruin_flag = 0x7f06016e;
        public static final int send_sms_status = 0x7f06016d;
        public static final int send_sms_time = 0x7f060167;
        public static final int send_status = 0x7f060144;
        public static final int send_tv_errorlist = 0x7f06016f;
        public static final int service_btn = 0x7f0600ff;
        public static final int share_app = 0x7f060118;
        public static final int showCustom = 0x7f060008;
        public static final int showHome = 0x7f060005;
        public static final int showTitle = 0x7f060007;
        public static final int sms_send = 0x7f060072;
        public static final int smschatroot = 0x7f060124;
        public static final int smslist_im_head = 0x7f060138;
        public static final int ss = 0x7f060025;
        public static final int superqq_icon = 0x7f0600e1;
        public static final int sure_btn = 0x7f060103;
        public static final int tab3word = 0x7f060114;
        public static final int tabMode = 0x7f060003;
        public static final int tail = 0x7f06004c;
        public static final int tb_about = 0x7f060119;
        public static final int tb_desktop_tools = 0x7f060091;
        public static final int tb_general_setting = 0x7f060116;
        public static final int tb_new_version = 0x7f06000f;
        public static final int tb_now_version = 0x7f06000d;
        public static final int tb_popmsg = 0x7f060093;
        public static final int tb_share_app = 0x7f060117;
        public static final int tb_timerwallpager = 0x7f06008d;
        public static final int tb_vibrator = 0x7f06008f;
        public static final int tb_welcome = 0x7f06011c;
        public static final int tb_yinsi = 0x7f06011b;
        public static final int tbfavorite = 0x7f060064;
        public static final int tbjieyuhua = 0x7f060062;
        public static final int tbtn1 = 0x7f0600bd;
        public static final int tbtn3 = 0x7f060125;
        public static final int tbtn3_0n = 0x7f06012d;
        public static final int tbtn4 = 0x7f060066;
        public static final int tbtn5_all = 0x7f0600e6;
        public static final int tbtn6_missed = 0x7f0600e7;
        public static final int tbtn7_deletall = 0x7f0600e8;
        public static final int textView1 = 0x7f0600c1;
        public static final int textname = 0x7f06005c;
        public static final int textname1 = 0x7f060110;
        public static final int time = 0x7f06004b;
        public static final int time_btn = 0x7f06001c;
        public static final int time_txt = 0x7f060053;
        public static final int title_layout = 0x7f0600b3;
        public static final int top = 0x7f06000a;
        public static final int top2 = 0x7f0600dc;
        public static final int top_rightButton = 0x7f060133;
        public static final int toptext = 0x7f060014;
        public static final int toptext_on = 0x7f06012e;
        public static final int toptitle = 0x7f060108;
        public static final int tv = 0x7f0600ba;
        public static final int tv_call_user = 0x7f060123;
        public static final int tv_clean_allMessage = 0x7f060121;
        public static final int tv_errorlist = 0x7f06015e;
        public static final int tv_idinfo = 0x7f060122;
        public static final int tv_name = 0x7f0600b0;
        public static final int tv_new_version = 0x7f060011;
        public static final int tv_now_version = 0x7f06000e;
        public static final int tvcontent = 0x7f060141;
        public static final int tvcontents2 = 0x7f060172;
        public static final int tvtime = 0x7f060142;
        public static final int tvtime1 = 0x7f060111;
        public static final int tvtimes2 = 0x7f060173;
        public static final int tvtitle = 0x7f060140;
        public static final int txt_content = 0x7f060101;
        public static final int txt_name = 0x7f0600c3;
        public static final int txt_title = 0x7f0600b6;
        public static final int txt_yaoqing = 0x7f0600c5;
        public static final int type = 0x7f06004a;
        public static final int unread = 0x7f060128;
        public static final int useLogo = 0x7f060004;
        public static final int userName_txt = 0x7f0600e4;
        public static final int userinfo_layout = 0x7f060126;
        public static final int vPager = 0x7f06009e;
        public static final int verify_code_edt = 0x7f060027;
        public static final int view_pager = 0x7f06017b;
        public static final int vp_contains = 0x7f060074;
        public static final int wallpaper = 0x7f0600dd;
        public static final int welcome = 0x7f06011d;
        /**
         * Entry index 0, yet the full id is nonzero and positive because the top byte is 0x7f. No id
         * in this class can equal 0 or View.NO_ID (-1), so those values can mean "no id" without
         * clashing.
         */
        public static final int wrap_content = 0x7f060000;
        public static final int yao = 0x7f0600c7;
        public static final int yaoqing = 0x7f0600c8;
        public static final int zoomView = 0x7f0600b2;
        public static final int MessageActivititButton = 0x7f060181;
        public static final int RelativeLayout3 = 0x7f060182;
        public static final int SelectTopBar = 0x7f060183;
        public static final int SmsView = 0x7f060184;
        public static final int action_layout = 0x7f060185;
        public static final int addContactButton = 0x7f060186;
        public static final int address = 0x7f060187;
        public static final int arrowImage = 0x7f060188;
        public static final int avatar = 0x7f060189;
        public static final int backButton = 0x7f06018a;
        public static final int button0 = 0x7f06018b;
        public static final int button1 = 0x7f06018c;
        public static final int button2 = 0x7f06018d;
        public static final int button3 = 0x7f06018e;
        public static final int button4 = 0x7f06018f;
        public static final int button5 = 0x7f060190;
        public static final int button6 = 0x7f060191;
        public static final int button7 = 0x7f060192;
        public static final int button8 = 0x7f060193;
        public static final int button9 = 0x7f060194;
        public static final int button_back = 0x7f060195;
        public static final int button_confirm = 0x7f060196;
        public static final int button_select = 0x7f060197;
        public static final int button_select_action = 0x7f060198;
        public static final int calendarinfo = 0x7f060199;
        public static final int call_log_icon_id = 0x7f06019a;
        public static final int call_log_layout = 0x7f06019b;
        public static final int call_log_time_id = 0x7f06019c;
        public static final int call_logs = 0x7f06019d;
        public static final int camera = 0x7f06019e;
        public static final int cancel_delete = 0x7f06019f;
        public static final int chat_source = 0x7f0601a0;
        public static final int close = 0x7f0601a1;
        public static final int closeButton = 0x7f0601a2;
        public static final int contactDesc = 0x7f0601a3;
        public static final int contactImage = 0x7f0601a4;
        public static final int contactNameTextView = 0x7f0601a5;
        public static final int contactPhone = 0x7f0601a6;
        public static final int contactPhotoImageView = 0x7f0601a7;
        public static final int contactSearch = 0x7f0601a8;
        public static final int contact_app_id = 0x7f0601a9;
        public static final int contact_duration_day_id = 0x7f0601aa;
        public static final int contact_image = 0x7f0601ab;
        public static final int contact_layout = 0x7f0601ac;
        public static final int contact_name = 0x7f0601ad;
        public static final int contact_name_id = 0x7f0601ae;
        public static final int contact_state_id = 0x7f0601af;
        public static final int contactdetails_tab = 0x7f0601b0;
        public static final int container = 0x7f0601b1;
        public static final int content_empty = 0x7f0601b2;
        public static final int deleterow = 0x7f0601b3;
        public static final int dial = 0x7f0601b4;
        public static final int dialpadFifthRow = 0x7f0601b5;
        public static final int dialpadFirstRow = 0x7f0601b6;
        public static final int dialpadFourthRow = 0x7f0601b7;
        public static final int dialpadSecondRow = 0x7f0601b8;
        public static final int dialpadThirdRow = 0x7f0601b9;
        public static final int dialpad_container = 0x7f0601ba;
        public static final int dialpad_widget_container = 0x7f0601bb;
        public static final int digits = 0x7f0601bc;
        public static final int dotMarks = 0x7f0601bd;
        public static final int duration_count_id = 0x7f0601be;
        public static final int duration_icon_id = 0x7f0601bf;
        public static final int duration_time_id = 0x7f0601c0;
        public static final int ednumbers = 0x7f0601c1;
        public static final int exitallyFrame = 0x7f0601c2;
        public static final int faceLayout1 = 0x7f0601c3;
        public static final int flowerpower_textview1 = 0x7f0601c4;
        public static final int flowerpower_textview2 = 0x7f0601c5;
        public static final int gridView2 = 0x7f0601c6;
        public static final int guideLayout = 0x7f0601c7;
        public static final int guidePages = 0x7f0601c8;
        public static final int guidepage = 0x7f0601c9;
        public static final int head_id = 0x7f0601ca;
        public static final int headerHint = 0x7f0601cb;
        public static final int headerProgress = 0x7f0601cc;
        public static final int headerText = 0x7f0601cd;
        public static final int headerview_btnContact = 0x7f0601ce;
        public static final int headerview_btnReturn = 0x7f0601cf;
        public static final int htnv_back = 0x7f0601d0;
        public static final int imageView_jyhlogo = 0x7f0601d1;
        public static final int include5 = 0x7f0601d2;
        public static final int invite_name = 0x7f0601d3;
        public static final int itemImage = 0x7f0601d4;
        public static final int itemText = 0x7f0601d5;
        public static final int item_icon = 0x7f0601d6;
        public static final int layLink = 0x7f0601d7;
        public static final int left = 0x7f0601d8;
        public static final int linearlayout2 = 0x7f0601d9;
        public static final int listView = 0x7f0601da;
        public static final int listView1 = 0x7f0601db;
        public static final int list_country_title = 0x7f0601dc;
        public static final int list_remind_item_icon = 0x7f0601dd;
        public static final int list_remind_item_label = 0x7f0601de;
        public static final int log_item_layout_id = 0x7f0601df;
        public static final int menu_item_delete_talk = 0x7f0601e0;
        public static final int menu_item_invite_friend = 0x7f0601e1;
        public static final int menu_item_invite_redpacket = 0x7f0601e2;
        public static final int message_count = 0x7f0601e3;
        public static final int message_names = 0x7f0601e4;
        public static final int message_state = 0x7f0601e5;
        public static final int phoneNumberButton = 0x7f0601e6;
        public static final int photo_dialog_browse = 0x7f0601e7;
        public static final int photo_dialog_cancel = 0x7f0601e8;
        public static final int photo_dialog_takephoto = 0x7f0601e9;
        public static final int picture = 0x7f0601ea;
        public static final int pound = 0x7f0601eb;
        public static final int progress_updategame = 0x7f0601ec;
        public static final int receive_content = 0x7f0601ed;
        public static final int receive_date = 0x7f0601ee;
        public static final int receive_layout = 0x7f0601ef;
        public static final int reconnect = 0x7f0601f0;
        public static final int refreshButton = 0x7f0601f1;
        public static final int refreshbutton = 0x7f0601f2;
        public static final int reloadButton = 0x7f0601f3;
        public static final int remindAddButton = 0x7f0601f4;
        public static final int remindBackButton = 0x7f0601f5;
        public static final int search_resultList = 0x7f0601f6;
        public static final int selectAllButton = 0x7f0601f7;
        public static final int selectDeleteButton = 0x7f0601f8;
        public static final int send_calendarinfo = 0x7f0601f9;
        public static final int send_date = 0x7f0601fa;
        public static final int send_layout = 0x7f0601fb;
        public static final int send_message_state = 0x7f0601fc;
        public static final int setting_group_title = 0x7f0601fd;
        public static final int sh = 0x7f0601fe;
        public static final int showcontact_all_button = 0x7f0601ff;
        public static final int showcontact_local_button = 0x7f060200;
        public static final int showcontact_sync_button = 0x7f060201;
        public static final int slectLabelImageView = 0x7f060202;
        public static final int star_button = 0x7f060203;
        public static final int status_tip = 0x7f060204;
        public static final int textView2 = 0x7f060205;
        public static final int text_progress = 0x7f060206;
        public static final int text_updategame = 0x7f060207;
        public static final int tip = 0x7f060208;
        public static final int title = 0x7f060209;
        public static final int top_icon_r = 0x7f06020a;
        public static final int top_icon_s = 0x7f06020b;
        public static final int txtAdd = 0x7f06020c;
        public static final int txtName = 0x7f06020d;
        public static final int txtPhoneNum = 0x7f06020e;
        public static final int txtPhoto = 0x7f06020f;
        public static final int txtSignature = 0x7f060210;
        public static final int userName = 0x7f060211;
        public static final int username = 0x7f060212;
        public static final int view1 = 0x7f060213;
        public static final int viewPager1 = 0x7f060214;
        public static final int virtualcomang_return = 0x7f060215;
        public static final int vp_more = 0x7f060216;
        public static final int webview = 0x7f060217;
        public static final int SelectBottomBar = 0x7f060218;
    }

    /**
     * Layout ids, type byte 0x03, entries 0x00 to 0x45 (70 layouts), contiguous, with line order
     * matching value order. The numbers belong to this build's resource table, so persist a layout's
     * name, never its number, and pass these constants to setContentView or inflate.
     */
    public static final class layout {
        public static final int about_view = 0x7f030000;
        public static final int add_message_view = 0x7f030001;
        public static final int addfavorite = 0x7f030002;
        public static final int alert = 0x7f030003;
        public static final int authcode = 0x7f030004;
        public static final int black_lock = 0x7f030005;
        public static final int calling = 0x7f030006;
        public static final int calllog_onlyone_item = 0x7f030007;
        public static final int calllogitem = 0x7f030008;
        public static final int clock_dialog = 0x7f030009;
        public static final int clock_remind_view = 0x7f03000a;
        public static final int contact_invi_item = 0x7f03000b;
        public static final int contact_select_item = 0x7f03000c;
        public static final int contactlistitem = 0x7f03000d;
        public static final int contacts_top = 0x7f03000e;
        public static final int coutrys = 0x7f03000f;
        public static final int custom_facerelativelayout = 0x7f030010;
        public static final int dialpad = 0x7f030011;
        public static final int dot_marks = 0x7f030012;
        public static final int general_setting = 0x7f030013;
        public static final int gridview_menu = 0x7f030014;
        public static final int head = 0x7f030015;
        public static final int home = 0x7f030016;
        public static final int home_dial_calllog_list_item = 0x7f030017;
        public static final int home_t9_list_item = 0x7f030018;
        public static final int imageview = 0x7f030019;
        public static final int incall_touch_ui = 0x7f03001a;
        public static final int invitecontact = 0x7f03001b;
        public static final int item_face = 0x7f03001c;
        public static final int item_menu = 0x7f03001d;
        public static final int layout_loadapk = 0x7f03001e;
        public static final int listitems = 0x7f03001f;
        public static final int login = 0x7f030020;
        public static final int main_top_right_dialog = 0x7f030021;
        public static final int my_card = 0x7f030022;
        public static final int nearstate = 0x7f030023;
        public static final int notification_version = 0x7f030024;
        public static final int overlay = 0x7f030025;
        public static final int pop_chat_view = 0x7f030026;
        public static final int pop_window_with_list = 0x7f030027;
        public static final int popuwindow = 0x7f030028;
        public static final int popwindow_list_item = 0x7f030029;
        public static final int protocol_view = 0x7f03002a;
        public static final int push_dialog = 0x7f03002b;
        public static final int push_dialog_item = 0x7f03002c;
        public static final int register = 0x7f03002d;
        public static final int remind_list_item = 0x7f03002e;
        public static final int remind_view = 0x7f03002f;
        public static final int selectcontact = 0x7f030030;
        public static final int selectcontactitem = 0x7f030031;
        public static final int setting = 0x7f030032;
        public static final int share_content_view = 0x7f030033;
        public static final int sms_top_right_dialog = 0x7f030034;
        public static final int smschat = 0x7f030035;
        public static final int smslist = 0x7f030036;
        public static final int smslistitem = 0x7f030037;
        public static final int smslistitems = 0x7f030038;
        public static final int smslistitems2 = 0x7f030039;
        public static final int smslistitems3 = 0x7f03003a;
        public static final int smsmessage = 0x7f03003b;
        public static final int smsmessage_recv = 0x7f03003c;
        public static final int smsmessage_send = 0x7f03003d;
        public static final int smsreceiver = 0x7f03003e;
        public static final int takephoto = 0x7f03003f;
        public static final int team_layout_single_expression_cell = 0x7f030040;
        public static final int textauto = 0x7f030041;
        public static final int title_view = 0x7f030042;
        public static final int view_browse_image = 0x7f030043;
        public static final int what_is_new = 0x7f030044;
        public static final int whatisnew = 0x7f030045;
        public static final int accout_offline = 0x7f030046;
        public static final int activity_more = 0x7f030047;
        public static final int call_log_duration_item = 0x7f030048;
        public static final int call_log_item = 0x7f030049;
        public static final int contact_detail = 0x7f03004a;
        public static final int contact_item = 0x7f03004b;
        public static final int contact_listitem2 = 0x7f03004c;
        public static final int contacts_listitem_index = 0x7f03004d;
        public static final int contacts_page_view = 0x7f03004e;
        public static final int download_progress = 0x7f03004f;
        public static final int emoji_item = 0x7f030050;
        public static final int fragment_more_photo_select = 0x7f030051;
        public static final int invite_contact = 0x7f030052;
        public static final int item_of_invite_list = 0x7f030053;
        public static final int list_country_title = 0x7f030054;
        public static final int list_header = 0x7f030055;
        public static final int list_main = 0x7f030056;
        public static final int list_remind_item = 0x7f030057;
        public static final int message_receive = 0x7f030058;
        public static final int message_send = 0x7f030059;
        public static final int more_options_invite_person = 0x7f03005a;
        public static final int mycard = 0x7f03005b;
        public static final int new_layout = 0x7f03005c;
        public static final int personinfo_edit = 0x7f03005d;
        public static final int phone_number_item = 0x7f03005e;
        public static final int sms_chat_attachment_item = 0x7f03005f;
        public static final int sms_chat_attachment_layout = 0x7f030060;
        public static final int sms_chat_layout = 0x7f030061;
        public static final int webview = 0x7f030062;
        public static final int whatisnew_one = 0x7f030063;
        public static final int whatisnew_template = 0x7f030064;
        public static final int same_contact_item = 0x7f030065;
    }

    /**
     * Menu ids, type byte 0x0c, passed to a MenuInflater when inflating.
     */
    public static final class menu {
        public static final int smschatmenu = 0x7f0c0000;
        public static final int smslistmenu = 0x7f0c0001;
    }

    /**
     * Raw resource ids, type byte 0x05, entries 0x00 to 0x15, contiguous and in name order.
     */
    public static final class raw {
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
        public static final int sound1 = 0x7f050016;
        public static final int sound2 = 0x7f050017;
    }

    /**
     * 字符串的输出
     */
    public static final class string {
    	/**
    	 * Each value is an Android resource ID: top byte 0x7f marks the app's own package, next byte
    	 * 0x0b is the type shared by every string here, and the low 16 bits are the entry index.
    	 * Example: m1 is 0x7f0b0013, entry 0x13, which is 19.
    	 */
    	public static final int app_name=0x7f0b0000;
    	public static final int hello_world=0x7f0b0001;
    	public static final int menu_settings=0x7f0b0002;
    	public static final int title_activity_main=0x7f0b0003;
    	public static final int permlab_useSip=0x7f0b0004;
    	public static final int permdesc_useSip=0x7f0b0005;
    	public static final int permlab_configureSip=0x7f0b0006;
    	public static final int permdesc_configureSip=0x7f0b0007;
    	public static final int cnull1=0x7f0b0008;
    	public static final int cnull2=0x7f0b0009;
    	/**
    	 * Indices count in hexadecimal, so 0x000a follows 0x0009. Reading the values as decimal puts
    	 * cnull3 out of order.
    	 */
    	public static final int cnull3=0x7f0b000a;
    	public static final int invite=0x7f0b000b;
    	public static final int add=0x7f0b000c;
    	public static final int more=0x7f0b000d;
    	public static final int complete=0x7f0b000e;
    	public static final int selectcontact=0x7f0b000f;
    	public static final int cancel=0x7f0b0010;
    	public static final int ok=0x7f0b0011;
    	public static final int deletall=0x7f0b0012;
    	/**
    	 * m1 to m6 take six consecutive IDs, 0x7f0b0013 through 0x7f0b0018. Any code stepping from one
    	 * to the next relies on nothing being inserted between them.
    	 */
    	public static final int m1=0x7f0b0013;
    	public static final int m2=0x7f0b0014;
    	public static final int m3=0x7f0b0015;
    	public static final int m4=0x7f0b0016;
    	public static final int m5=0x7f0b0017;
    	public static final int m6=0x7f0b0018;
    	public static final int code_notempty=0x7f0b0019;
    	public static final int hangup=0x7f0b001a;
    	public static final int hanguped=0x7f0b001b;
    	public static final int callfailed=0x7f0b001c;
    	public static final int info=0x7f0b001d;
    	public static final int inputmsg=0x7f0b001e;
    	public static final int search_text=0x7f0b001f;
    	public static final int contactinfo=0x7f0b0020;
    	public static final int sendmsg=0x7f0b0021;
    	public static final int addfavorite=0x7f0b0022;
    	public static final int editaccount=0x7f0b0023;
    	public static final int phonenum=0x7f0b0024;
    	public static final int note=0x7f0b0025;
    	public static final int flogintext1=0x7f0b0026;
    	public static final int flogintext2=0x7f0b0027;
    	public static final int register=0x7f0b0028;
    	public static final int flogin2text1=0x7f0b0029;
    	public static final int flogin2text2=0x7f0b002a;
    	public static final int fl2hint=0x7f0b002b;
    	public static final int slide_to_answer_hint=0x7f0b002c;
    	public static final int slide_to_decline_hint=0x7f0b002d;
    	public static final int re_sendcode=0x7f0b002e;
    	public static final int entry_talkingfollow=0x7f0b002f;
    	public static final int authcode_tip=0x7f0b0030;
    	public static final int ml1=0x7f0b0031;
    	public static final int deleteallmsg=0x7f0b0032;
    	/**
    	 * mc1 to mc4 are consecutive, 0x33 to 0x36, directly after ml1 at 0x31 and deleteallmsg at
    	 * 0x32.
    	 */
    	public static final int mc1=0x7f0b0033;
    	public static final int mc2=0x7f0b0034;
    	public static final int mc3=0x7f0b0035;
    	public static final int mc4=0x7f0b0036;
    	public static final int service=0x7f0b0037;
    	public static final int nexts=0x7f0b0038;
    	public static final int miss_phone=0x7f0b0039;
    	public static final int miss_time=0x7f0b003a;
    	public static final int none_jieyuehua=0x7f0b003b;
    	public static final int invites=0x7f0b003c;
    	public static final int add_friends=0x7f0b003d;
    	public static final int free_call=0x7f0b003e;
    	public static final int send_message=0x7f0b003f;
    	public static final int free_message=0x7f0b0040;
    	public static final int none_message=0x7f0b0041;
    	public static final int none_message2=0x7f0b0042;
    	public static final int jieyuhua=0x7f0b0043;
    	public static final int alls=0x7f0b0044;
    	public static final int saves=0x7f0b0045;
    	public static final int choose=0x7f0b0046;
    	public static final int edit=0x7f0b0047;
    	public static final int delete=0x7f0b0048;
    	public static final int delete2=0x7f0b0049;
    	public static final int nosms=0x7f0b004a;
    	public static final int canceledit=0x7f0b004b;
    	public static final int missed=0x7f0b004c;
    	public static final int allhistroy=0x7f0b004d;
    	public static final int welcome=0x7f0b004e;
    	public static final int china=0x7f0b004f;
    	public static final int select=0x7f0b0050;
    	public static final int register_tip_title=0x7f0b0051;
    	public static final int register_tip_content=0x7f0b0052;
    	public static final int register_tip_button_yes=0x7f0b0053;
    	public static final int register_tip_button_no=0x7f0b0054;
    	public static final int register_network_error_tip=0x7f0b0055;
    	public static final int login_verifyCodeToServer_tip=0x7f0b0056;
    	public static final int restarting_tip=0x7f0b0057;
    	public static final int login_verify_success=0x7f0b0058;
    	public static final int login_verify_failuer=0x7f0b0059;
    	public static final int login_verify_timeout=0x7f0b005a;
    	public static final int login_network_exception_tip=0x7f0b005b;
    	public static final int login_resolve_verifyCode_failure_tip=0x7f0b005c;
    	public static final int login_dailog_button_yes=0x7f0b005d;
    	public static final int dailog_cancel=0x7f0b005e;
    	public static final int NearstateFragment_unkown_name=0x7f0b005f;
    	public static final int NearstateFragment_unkown_num=0x7f0b0060;
    	public static final int call_in=0x7f0b0061;
    	public static final int call_out=0x7f0b0062;
    	public static final int warning=0x7f0b0063;
    	public static final int whether_canceled=0x7f0b0064;
    	public static final int clean_his_content_tip=0x7f0b0065;
    	public static final int del_call_log=0x7f0b0066;
    	public static final int del_all_call_log=0x7f0b0067;
    	public static final int del_all_misscall_log=0x7f0b0068;
    	public static final int del_all_sms=0x7f0b0069;
    	public static final int callin_notice_title=0x7f0b006a;
    	public static final int jyh_call_laidian=0x7f0b006b;
    	public static final int call_laidian=0x7f0b006c;
    	public static final int jyh_call_qudian=0x7f0b006d;
    	public static final int calling_out=0x7f0b006e;
    	public static final int jyh_calling=0x7f0b006f;
    	public static final int calling=0x7f0b0070;
    	public static final int share_to_sina=0x7f0b0071;
    	public static final int general_setting=0x7f0b0072;
    	public static final int share_title=0x7f0b0073;
    	public static final int share_defContent=0x7f0b0074;
    	public static final int share_weibo_title=0x7f0b0075;
    	public static final int inputIsNull=0x7f0b0076;
    	public static final int auth_error=0x7f0b0077;
    	public static final int auth_exption=0x7f0b0078;
    	public static final int share_success=0x7f0b0079;
    	public static final int share_failer=0x7f0b007a;
    	/**
    	 * outgoing_1 to outgoing_3 and ringing_1 to ringing_3 form one run of six, 0x7b to 0x80, with
    	 * each group's numbers in suffix order.
    	 */
    	public static final int outgoing_1=0x7f0b007b;
    	public static final int outgoing_2=0x7f0b007c;
    	public static final int outgoing_3=0x7f0b007d;
    	public static final int ringing_1=0x7f0b007e;
    	public static final int ringing_2=0x7f0b007f;
    	public static final int ringing_3=0x7f0b0080;
    	public static final int incoming_call=0x7f0b0081;
    	public static final int calling_finished=0x7f0b0082;
    	public static final int calling_duration=0x7f0b0083;
    	public static final int save_data_size_foryou=0x7f0b0084;
    	public static final int data_size=0x7f0b0085;
    	public static final int days=0x7f0b0086;
    	/**
    	 * days, hours, minutes and seconds are consecutive, 0x86 to 0x89, in falling unit size.
    	 */
    	public static final int hours=0x7f0b0087;
    	public static final int minutes=0x7f0b0088;
    	public static final int seconds=0x7f0b0089;
    	public static final int loadafterrelease=0x7f0b008a;
    	public static final int loadafterpull=0x7f0b008b;
    	public static final int nomoremessages=0x7f0b008c;
    	public static final int messagesloading=0x7f0b008d;
    	public static final int remove_selected=0x7f0b008e;
    	public static final int deletesms=0x7f0b008f;
    	public static final int deleteconfirm=0x7f0b0090;
    	public static final int selectall=0x7f0b0091;
    	public static final int cancelselectall=0x7f0b0092;
    	public static final int smshasbeenkilled=0x7f0b0093;
    	public static final int thereisanautokillsms=0x7f0b0094;
    	public static final int sms_img=0x7f0b0095;
    	public static final int sms_video=0x7f0b0096;
    	public static final int sms_record=0x7f0b0097;
    	public static final int sms_clock=0x7f0b0098;
    	public static final int smsnotsupported=0x7f0b0099;
    	public static final int smsnotsupportedInfo=0x7f0b009a;
    	public static final int sms_notifycation_image=0x7f0b009b;
    	public static final int sms_errorlist=0x7f0b009c;
    	public static final int mycard=0x7f0b009d;
    	public static final int email=0x7f0b009e;
    	public static final int anonymity=0x7f0b009f;
    	public static final int selfnum=0x7f0b00a0;
    	public static final int protocol=0x7f0b00a1;
    	public static final int cleanhistory=0x7f0b00a2;
    	public static final int stopaccount=0x7f0b00a3;
    	public static final int stopaccount_failer=0x7f0b00a4;
    	public static final int about=0x7f0b00a5;
    	public static final int welcomepage=0x7f0b00a6;
    	public static final int setting=0x7f0b00a7;
    	public static final int timewallpaper=0x7f0b00a8;
    	public static final int vibrator=0x7f0b00a9;
    	public static final int popmsg=0x7f0b00aa;
    	public static final int desktop_tools=0x7f0b00ab;
    	public static final int accountcenter=0x7f0b00ac;
    	public static final int deleteselected=0x7f0b00ad;
    	public static final int pleaseselectcontact=0x7f0b00ae;
    	public static final int pleaseselectsmsfordelete=0x7f0b00af;
    	public static final int invalidnumber=0x7f0b00b0;
    	public static final int dailfromgsm=0x7f0b00b1;
    	public static final int redail=0x7f0b00b2;
    	public static final int timeout=0x7f0b00b3;
    	public static final int deleteallsms=0x7f0b00b4;
    	public static final int smscontentisempty=0x7f0b00b5;
    	public static final int resend=0x7f0b00b6;
    	public static final int copy=0x7f0b00b7;
    	public static final int respond=0x7f0b00b8;
    	public static final int pleaseselectsms=0x7f0b00b9;
    	public static final int youhaveamisscall=0x7f0b00ba;
    	/**
    	 * The numeric suffixes of the siperror names do not follow ID order: 420 sits after 486, and
    	 * 503 after 603. Look these strings up by name, never by ordering their suffixes.
    	 */
    	public static final int siperror404=0x7f0b00bb;
    	public static final int siperror408=0x7f0b00bc;
    	/**
    	 * siperror408, siperror408_2 and siperror408_3 are three separate entries, 0xbc to 0xbe, so
    	 * each needs its own lookup.
    	 */
    	public static final int siperror408_2=0x7f0b00bd;
    	public static final int siperror408_3=0x7f0b00be;
    	public static final int siperror486=0x7f0b00bf;
    	public static final int siperror420=0x7f0b00c0;
    	public static final int siperror603=0x7f0b00c1;
    	public static final int siperror503=0x7f0b00c2;
    	public static final int MultipleCallsNotSupport=0x7f0b00c3;
    	public static final int goon=0x7f0b00c4;
    	public static final int sendsmsfromgsm=0x7f0b00c5;
    	public static final int dailfromgsmtip=0x7f0b00c6;
    	public static final int sendsmstoyou=0x7f0b00c7;
    	public static final int sending=0x7f0b00c8;
    	public static final int senderror=0x7f0b00c9;
    	public static final int unregisted=0x7f0b00ca;
    	public static final int sipnotstart=0x7f0b00cb;
    	public static final int tips_networknotavailable=0x7f0b00cc;
    	public static final int tips_sipkeeprunerror=0x7f0b00cd;
    	public static final int tips_sipregisterror=0x7f0b00ce;
    	public static final int nowversion=0x7f0b00cf;
    	public static final int newversion=0x7f0b00d0;
    	public static final int wwwtalkingflower=0x7f0b00d1;
    	public static final int data_isRefreesh=0x7f0b00d2;
    	public static final int back_app=0x7f0b00d3;
    	public static final int registe_error=0x7f0b00d4;
    	public static final int registe_ok=0x7f0b00d5;
    	public static final int mute=0x7f0b00d6;
    	public static final int loudspeaker=0x7f0b00d7;
    	public static final int bluetooth=0x7f0b00d8;
    	public static final int notallowednow=0x7f0b00d9;
    	public static final int pleaseinputnumber=0x7f0b00da;
    	public static final int notCopy=0x7f0b00db;
    	public static final int duration=0x7f0b00dc;
    	public static final int alreadyisnewestversion=0x7f0b00dd;
    	public static final int connecting=0x7f0b00de;
    	public static final int delete_all_log=0x7f0b00df;
    	public static final int new_version_contents=0x7f0b00e0;
    	public static final int now_update=0x7f0b00e1;
    	public static final int version_progress=0x7f0b00e2;
    	public static final int server_download=0x7f0b00e3;
    	public static final int already_progress=0x7f0b00e4;
    	public static final int no_update=0x7f0b00e5;
    	public static final int no_getversion=0x7f0b00e6;
    	public static final int reregiste_overlap=0x7f0b00e7;
    	public static final int userOtherLogin=0x7f0b00e8;
    	public static final int userInfoException=0x7f0b00e9;
    	public static final int option_item=0x7f0b00ea;
    	/**
    	 * today, yestoday and thedaybeforeyestoday sit just before the weekday run, at 0xeb to 0xed.
    	 */
    	public static final int today=0x7f0b00eb;
    	public static final int yestoday=0x7f0b00ec;
    	public static final int thedaybeforeyestoday=0x7f0b00ed;
    	/**
    	 * Monday to Sunday take seven consecutive IDs, 0x7f0b00ee through 0x7f0b00f4, starting with
    	 * Monday. Inserting an entry between them shifts every later day.
    	 */
    	public static final int Monday=0x7f0b00ee;
    	public static final int Tuesday=0x7f0b00ef;
    	public static final int Wednesday=0x7f0b00f0;
    	public static final int Thursday=0x7f0b00f1;
    	public static final int Friday=0x7f0b00f2;
    	public static final int Saturday=0x7f0b00f3;
    	public static final int Sunday=0x7f0b00f4;
    	public static final int delete_all_sms=0x7f0b00f5;
    	public static final int user_info=0x7f0b00f6;
    	public static final int makecall=0x7f0b00f7;
    	public static final int face=0x7f0b00f8;
    	public static final int takephoto=0x7f0b00f9;
    	public static final int navive_image=0x7f0b00fa;
    	public static final int clock_msg=0x7f0b00fb;
    	public static final int send_sms_error=0x7f0b00fc;
    	public static final int not_found_image=0x7f0b00fd;
    	public static final int deal_image_error=0x7f0b00fe;
    	public static final int image_error=0x7f0b00ff;
    	public static final int not_found_SDCard=0x7f0b0100;
    	public static final int no_image_auotsms=0x7f0b0101;
    	public static final int loading_image=0x7f0b0102;
    	public static final int file_download_ok=0x7f0b0103;
    	public static final int file_download_error=0x7f0b0104;
    	public static final int no_file_size=0x7f0b0105;
    	public static final int active_autokill=0x7f0b0106;
    	public static final int shortcut_msg=0x7f0b0107;
    	public static final int sendmsg_success=0x7f0b0108;
    	public static final int sendmsg_error=0x7f0b0109;
    	public static final int pic_page=0x7f0b010a;
    	public static final int out_of_max_input_len=0x7f0b010b;
    	public static final int img_save_failer=0x7f0b010c;
    	public static final int img_save_success=0x7f0b010d;
    	public static final int img_isExist=0x7f0b010e;
    	public static final int current_am=0x7f0b010f;
    	public static final int current_pm=0x7f0b0110;
    	public static final int remind_title=0x7f0b0111;
    	public static final int remind_tag=0x7f0b0112;
    	public static final int remind_content=0x7f0b0113;
    	public static final int alarmClock_msg_hint=0x7f0b0114;
    	public static final int clock_look=0x7f0b0115;
    	public static final int clock_join=0x7f0b0116;
    	public static final int clock_nojoin=0x7f0b0117;
    	public static final int activated=0x7f0b0118;
    	public static final int deactivated=0x7f0b0119;
    	public static final int setTime_timeout=0x7f0b011a;
    	public static final int setWarnTime_timeout=0x7f0b011b;
    	public static final int reSend_timeout=0x7f0b011c;
    	public static final int jieyuhua_clockResp=0x7f0b011d;
    	/**
    	 * The ek start and end markers alternate: each _start is followed at the next index by its
    	 * _end. For example, ek_date_start is 0x11e and ek_date_end is 0x11f. The eight entries run
    	 * from 0x11e to 0x125.
    	 */
    	public static final int ek_date_start=0x7f0b011e;
    	public static final int ek_date_end=0x7f0b011f;
    	public static final int ek_title_start=0x7f0b0120;
    	public static final int ek_title_end=0x7f0b0121;
    	public static final int ek_prealerto_start=0x7f0b0122;
    	public static final int ek_prealerto_end=0x7f0b0123;
    	public static final int ek_content_start=0x7f0b0124;
    	public static final int ek_content_end=0x7f0b0125;
    	public static final int mass=0x7f0b0126;
    	public static final int person=0x7f0b0127;
    	public static final int checkingjyh=0x7f0b0128;
    	public static final int notJyh_for_sms=0x7f0b0129;
    	public static final int isJyh_for_sms=0x7f0b012a;
    	public static final int check_timeout=0x7f0b012b;
    	public static final int about_qq_title=0x7f0b012c;
    	public static final int about_qq_info=0x7f0b012d;
    	public static final int about_weixin_title=0x7f0b012e;
    	public static final int about_weixin_info=0x7f0b012f;
    	public static final int about_weibo_title=0x7f0b0130;
    	public static final int about_weibo_info=0x7f0b0131;
    	public static final int about_qqqun_title=0x7f0b0132;
    	public static final int about_qqqun_info=0x7f0b0133;
    	public static final int about_website_title=0x7f0b0134;
    	public static final int about_website_info=0x7f0b0135;
    	/**
    	 * The digits in this name are part of the resource name as it stands. The field must keep
    	 * exactly this spelling to match the table.
    	 */
    	public static final int waiter40040040088=0x7f0b0136;
    	public static final int sms102typecontent=0x7f0b0137;
    	public static final int waiter40040040088_firstmsg=0x7f0b0138;
    	/**
    	 * maxcountingrouptoast1 and maxcountingrouptoast2 are separate adjacent entries, 0x139 and
    	 * 0x13a.
    	 */
    	public static final int maxcountingrouptoast1=0x7f0b0139;
    	public static final int maxcountingrouptoast2=0x7f0b013a;
    	public static final int roger=0x7f0b013b;
        public static final int No = 0x7f0b013c;
        public static final int Yes = 0x7f0b013d;
        public static final int action_delete_selected = 0x7f0b013e;
        public static final int alert_delete_contact = 0x7f0b013f;
        public static final int alreadySelected = 0x7f0b0140;
        public static final int ampm0 = 0x7f0b0141;
        public static final int ampm1 = 0x7f0b0142;
        public static final int apk_downloading_progress = 0x7f0b0143;
        public static final int array0 = 0x7f0b0144;
        public static final int array1 = 0x7f0b0145;
        public static final int call_add = 0x7f0b0146;
        public static final int can_not_get_image_file_path = 0x7f0b0147;
        public static final int check_msg_position = 0x7f0b0148;
        public static final int choose_number = 0x7f0b0149;
        public static final int cloud_no_available_contact = 0x7f0b014a;
        public static final int cloud_no_contanct = 0x7f0b014b;
        public static final int confirm = 0x7f0b014c;
        public static final int connect_invalid = 0x7f0b014d;
        public static final int constant_photo_dir = 0x7f0b014e;
        public static final int contact_check_network = 0x7f0b014f;
        public static final int contact_copy = 0x7f0b0150;
        public static final int createphotoalias_negative = 0x7f0b0151;
        public static final int db_personinfo_update_fail = 0x7f0b0152;
        public static final int del_btn_cancel = 0x7f0b0153;
        public static final int del_btn_del = 0x7f0b0154;
        public static final int del_confirm_title = 0x7f0b0155;
        public static final int del_message = 0x7f0b0156;
        public static final int dialog_message = 0x7f0b0157;
        public static final int dialog_title = 0x7f0b0158;
        public static final int download_error = 0x7f0b0159;
        public static final int empty_click_id = 0x7f0b015a;
        public static final int empty_title_id = 0x7f0b015b;
        public static final int error_downloading_update = 0x7f0b015c;
        public static final int imgloss = 0x7f0b015d;
        public static final int important_contacts = 0x7f0b015e;
        public static final int intro_text = 0x7f0b015f;
        public static final int issflower = 0x7f0b0160;
        public static final int knowStaus = 0x7f0b0161;
        public static final int listview_inprogress = 0x7f0b0162;
        public static final int listview_only_cache = 0x7f0b0163;
        public static final int listview_pull_to_refresh = 0x7f0b0164;
        public static final int listview_release_to_refresh = 0x7f0b0165;
        public static final int login_login_from_other_device = 0x7f0b0166;
        public static final int login_password_changed = 0x7f0b0167;
        public static final int login_wait_for_relogin = 0x7f0b0168;
        public static final int logindataerr = 0x7f0b0169;
        public static final int main_tip_title = 0x7f0b016a;
        public static final int message_no_new_version = 0x7f0b016b;
        public static final int msg_body_empty = 0x7f0b016c;
        public static final int msg_downloadCompleted = 0x7f0b016d;
        public static final int msg_downloadFailed = 0x7f0b016e;
        public static final int msg_downloading = 0x7f0b016f;
        public static final int msg_no_single_contacts = 0x7f0b0170;
        public static final int nameAlertTitle = 0x7f0b0171;
        public static final int networkfail = 0x7f0b0172;
        public static final int no_image_of_phone = 0x7f0b0173;
        public static final int no_network = 0x7f0b0174;
        public static final int noflower = 0x7f0b0175;
        public static final int photo_path = 0x7f0b0176;
        public static final int picloss = 0x7f0b0177;
        public static final int sdcard_unmounted = 0x7f0b0178;
        public static final int sdfull = 0x7f0b0179;
        public static final int send_failed = 0x7f0b017a;
        public static final int send_success = 0x7f0b017b;
        public static final int sms_delete = 0x7f0b017c;
        public static final int sms_history_delete_text = 0x7f0b017d;
        public static final int sms_history_delete_title = 0x7f0b017e;
        public static final int sms_no = 0x7f0b017f;
        public static final int sms_resend = 0x7f0b0180;
        public static final int sms_yes = 0x7f0b0181;
        public static final int special_number_creditcard = 0x7f0b0182;
        public static final int tag_begin_date = 0x7f0b0183;
        public static final int tag_begin_fate = 0x7f0b0184;
        public static final int tag_begin_lubai = 0x7f0b0185;
        public static final int tag_begin_time = 0x7f0b0186;
        public static final int tag_end_date = 0x7f0b0187;
        public static final int tag_end_fate = 0x7f0b0188;
        public static final int tag_end_lubai = 0x7f0b0189;
        public static final int tag_end_time = 0x7f0b018a;
        public static final int take_photo = 0x7f0b018b;
        public static final int text_incomming_call_number = 0x7f0b018c;
        public static final int text_message_failure = 0x7f0b018d;
        public static final int text_message_sending = 0x7f0b018e;
        public static final int text_message_success = 0x7f0b018f;
        public static final int text_message_unsupported = 0x7f0b0190;
        public static final int text_outgoing_callof_number = 0x7f0b0191;
        public static final int time_day = 0x7f0b0192;
        public static final int time_end = 0x7f0b0193;
        public static final int time_hour = 0x7f0b0194;
        public static final int time_minute = 0x7f0b0195;
        public static final int time_second = 0x7f0b0196;
        public static final int timeoutremmber = 0x7f0b0197;
        public static final int titile_group_chat = 0x7f0b0198;
        public static final int title_result = 0x7f0b0199;
        public static final int title_same_name = 0x7f0b019a;
        public static final int title_same_number = 0x7f0b019b;
        public static final int title_suffix_group_chat = 0x7f0b019c;
        public static final int title_updategame = 0x7f0b019d;
        public static final int too_many_words = 0x7f0b019e;
        public static final int txt_cancel = 0x7f0b019f;
        public static final int txt_confirm_delete = 0x7f0b01a0;
        public static final int txt_confirm_delete_unknown = 0x7f0b01a1;
        public static final int txt_delete_done = 0x7f0b01a2;
        public static final int txt_delete_failed = 0x7f0b01a3;
        public static final int txt_deselct_all = 0x7f0b01a4;
        public static final int txt_select_all = 0x7f0b01a5;
        public static final int unknown = 0x7f0b01a6;
        public static final int update_message_content = 0x7f0b01a7;
        public static final int update_negative = 0x7f0b01a8;
        public static final int update_positive = 0x7f0b01a9;
        public static final int update_title = 0x7f0b01aa;
        public static final int updateversion_downloadprogress = 0x7f0b01ab;
        public static final int upload_wait = 0x7f0b01ac;
        public static final int verify_user_button_cancel = 0x7f0b01ad;
        public static final int verify_user_button_ok = 0x7f0b01ae;
        public static final int verify_user_message = 0x7f0b01af;
        public static final int verify_user_request_failed = 0x7f0b01b0;
        public static final int verify_user_title = 0x7f0b01b1;
        public static final int vip_type_box = 0x7f0b01b2;
        public static final int weibosendfail = 0x7f0b01b3;
        public static final int weibosendok = 0x7f0b01b4;
        public static final int re_sendcode_wait = 0x7f0b01b5;
        public static final int protocol_content = 0x7f0b01b6;
        public static final int offline_relogin = 0x7f0b01b7;
        public static final int starred = 0x7f0b01b8;
        public static final int txt_duplicate = 0x7f0b01b9;
        public static final int no_same_contacts = 0x7f0b01ba;
        public static final int new_contact = 0x7f0b01bb;
    }

    /**
     * 样式
     *
     */
    public static final class style {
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
        public static final int Animation_Toast = 0x7f080012;
        public static final int MoreTitleBar = 0x7f080013;
        public static final int MoreTitleBack = 0x7f080014;
        public static final int MoreTitleText = 0x7f080015;
        public static final int MoreRow = 0x7f080016;
        public static final int MoreLabel = 0x7f080017;
        public static final int MoreSwitch = 0x7f080018;
    }
}
