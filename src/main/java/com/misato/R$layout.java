package com.misato;

/**
 * Layout ids, type byte 0x03, entries 0x00 to 0x45 (70 layouts), contiguous, with line order
 * matching value order. The numbers belong to this build's resource table, so persist a layout's
 * name, never its number, and pass these constants to setContentView or inflate.
 */
public final class R$layout {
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
}
