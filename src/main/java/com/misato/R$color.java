package com.misato;

/**
 * Color IDs share the prefix 0x7f09. The low 16 bits run from 0x0000 (inroduce_greed) to 0x0097
 * (text_while_back_bg). Entries are ordered by name, so the file order does not follow the ID
 * order.
 */
public final class R$color {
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

	public R$color() {
	}

}
