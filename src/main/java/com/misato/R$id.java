package com.misato;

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
public final class R$id {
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
}
