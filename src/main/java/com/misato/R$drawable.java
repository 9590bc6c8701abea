package com.misato;

/**
 * Each field is the int ID of one drawable resource of the app. The value has the form 0xPPTTEEEE:
 * package 0x7f for the app's own resources (the framework uses 0x01), type 0x02 for this table,
 * and a 16-bit entry index. For example, 0x7f02001d splits into package 0x7f, type 0x02 and entry
 * 0x001d, which is 29. Every field is a static final int with a constant value, so javac copies
 * the number into each class that reads it. Changing a value here does nothing for callers until
 * they are recompiled.
 */
public final class R$drawable {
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
}
