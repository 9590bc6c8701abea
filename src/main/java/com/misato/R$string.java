package com.misato;

/**
 * 字符串的输出
 */
public final class R$string {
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
}
