package com.elnedex.yuebaobao;

/**
 * Each constant is an Android view ID in the form 0xPPTTEEEE: package byte 0x7f, type byte 0x09
 * for this group, and a 16-bit entry index. For example, 0x7f09001e has package 0x7f, type 0x09
 * and entry 0x001e, which is 30. The fields are static final ints set to literal constants, so
 * Java copies the number into every class that reads them. Changing a value means recompiling
 * every class that uses it, or those classes keep the old number.
 */
public final class R$id {
    /**
     * Entry indices start at 0x0000 and go up by one per name. Names are sorted by character code,
     * so upper-case names such as ALT and CTRL come before every lower-case name. Adding or
     * removing a name shifts the index of every name after it. Code should therefore refer to the
     * field by name, never by its literal number.
     */
    public static final int ALT = 0x7f090000;
    public static final int Backward = 0x7f090001;
    public static final int BaseQuickAdapter_databinding_support = 0x7f090002;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090003;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090004;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090005;
    public static final int CTRL = 0x7f090006;
    public static final int ChasingDots = 0x7f090007;
    public static final int Circle = 0x7f090008;
    public static final int CubeGrid = 0x7f090009;
    public static final int DoubleBounce = 0x7f09000a;
    public static final int FUNCTION = 0x7f09000b;
    public static final int FadingCircle = 0x7f09000c;
    public static final int FoldingCube = 0x7f09000d;
    public static final int Forward = 0x7f09000e;
    public static final int META = 0x7f09000f;
    public static final int MultiplePulse = 0x7f090010;
    public static final int MultiplePulseRing = 0x7f090011;
    public static final int Pulse = 0x7f090012;
    public static final int PulseRing = 0x7f090013;
    public static final int RotatingCircle = 0x7f090014;
    public static final int RotatingPlane = 0x7f090015;
    public static final int SHIFT = 0x7f090016;
    public static final int SYM = 0x7f090017;
    public static final int ThreeBounce = 0x7f090018;
    public static final int WanderingCubes = 0x7f090019;
    public static final int Wave = 0x7f09001a;
    /**
     * The accessibility_custom_action_0 to _31 block holds 32 names. Their values fill 0x7f09001c
     * to 0x7f09003b with no gaps, but in text order rather than suffix order. Looping over them by
     * adding to the value of _0 would reach the wrong IDs.
     */
    public static final int accessibility_action_clickable_span = 0x7f09001b;
    public static final int accessibility_custom_action_0 = 0x7f09001c;
    public static final int accessibility_custom_action_1 = 0x7f09001d;
    /**
     * Names are sorted as plain text, not as numbers, so the suffix 10 sorts before 2. Here
     * accessibility_custom_action_10 gets 0x7f09001e while accessibility_custom_action_2 only
     * appears at 0x7f090028. No order of values can be assumed from the numeric suffix.
     */
    public static final int accessibility_custom_action_10 = 0x7f09001e;
    public static final int accessibility_custom_action_11 = 0x7f09001f;
    public static final int accessibility_custom_action_12 = 0x7f090020;
    public static final int accessibility_custom_action_13 = 0x7f090021;
    public static final int accessibility_custom_action_14 = 0x7f090022;
    public static final int accessibility_custom_action_15 = 0x7f090023;
    public static final int accessibility_custom_action_16 = 0x7f090024;
    public static final int accessibility_custom_action_17 = 0x7f090025;
    public static final int accessibility_custom_action_18 = 0x7f090026;
    public static final int accessibility_custom_action_19 = 0x7f090027;
    public static final int accessibility_custom_action_2 = 0x7f090028;
    public static final int accessibility_custom_action_20 = 0x7f090029;
    public static final int accessibility_custom_action_21 = 0x7f09002a;
    public static final int accessibility_custom_action_22 = 0x7f09002b;
    public static final int accessibility_custom_action_23 = 0x7f09002c;
    public static final int accessibility_custom_action_24 = 0x7f09002d;
    public static final int accessibility_custom_action_25 = 0x7f09002e;
    public static final int accessibility_custom_action_26 = 0x7f09002f;
    public static final int accessibility_custom_action_27 = 0x7f090030;
    public static final int accessibility_custom_action_28 = 0x7f090031;
    public static final int accessibility_custom_action_29 = 0x7f090032;
    public static final int accessibility_custom_action_3 = 0x7f090033;
    public static final int accessibility_custom_action_30 = 0x7f090034;
    public static final int accessibility_custom_action_31 = 0x7f090035;
    public static final int accessibility_custom_action_4 = 0x7f090036;
    public static final int accessibility_custom_action_5 = 0x7f090037;
    public static final int accessibility_custom_action_6 = 0x7f090038;
    public static final int accessibility_custom_action_7 = 0x7f090039;
    public static final int accessibility_custom_action_8 = 0x7f09003a;
    public static final int accessibility_custom_action_9 = 0x7f09003b;
    /**
     * This is the first name that sorts after the accessibility_ block, so its index continues
     * directly from 0x7f09003b. A new name placed alphabetically before it would move this value
     * and every later value by one.
     */
    public static final int accordion = 0x7f09003c;
    public static final int action = 0x7f09003d;
    public static final int action_bar = 0x7f09003e;
    public static final int action_bar_activity_content = 0x7f09003f;
    public static final int action_bar_container = 0x7f090040;
    public static final int action_bar_right_clickable_textview = 0x7f090041;
    public static final int action_bar_root = 0x7f090042;
    public static final int action_bar_spinner = 0x7f090043;
    public static final int action_bar_subtitle = 0x7f090044;
    public static final int action_bar_title = 0x7f090045;
    public static final int action_container = 0x7f090046;
    public static final int action_context_bar = 0x7f090047;
    public static final int action_divider = 0x7f090048;
    public static final int action_image = 0x7f090049;
    public static final int action_menu_divider = 0x7f09004a;
    public static final int action_menu_presenter = 0x7f09004b;
    public static final int action_mode_bar = 0x7f09004c;
    public static final int action_mode_bar_stub = 0x7f09004d;
    public static final int action_mode_close_button = 0x7f09004e;
    public static final int action_text = 0x7f09004f;
    public static final int actionbuton = 0x7f090050;
    public static final int actions = 0x7f090051;
    public static final int actionsLayout = 0x7f090052;
    public static final int actions_page_indicator = 0x7f090053;
    public static final int activity_chooser_view_content = 0x7f090054;
    public static final int activity_main = 0x7f090055;
    public static final int add = 0x7f090056;
    public static final int addIv = 0x7f090057;
    public static final int addLay = 0x7f090058;
    public static final int addLaySeatTv = 0x7f090059;
    public static final int adminCancelTv;
    public static final int adminDoneTv;
    public static final int adminEditTv;
    public static final int adminTv;
    public static final int age = 0x7f09005e;
    public static final int ageSeekBar = 0x7f09005f;
    public static final int ageTv = 0x7f090060;
    public static final int agreementCb = 0x7f090061;
    public static final int agreementTv = 0x7f090062;
    public static final int agreementTv1 = 0x7f090063;
    public static final int agreementTv2 = 0x7f090064;
    public static final int alertTitle = 0x7f090065;
    public static final int aliCb;
    public static final int aliLay;
    public static final int aliTv;
    public static final int all = 0x7f090069;
    public static final int allCb = 0x7f09006a;
    public static final int allsize_textview = 0x7f09006b;
    /**
     * The names always, alwaysHide, alwaysShow and alwaysShowAfterTouch sort by shared prefix,
     * then by the next character. That is why they hold the consecutive values 0x7f09006c to
     * 0x7f09006f.
     */
    public static final int always = 0x7f09006c;
    public static final int alwaysHide = 0x7f09006d;
    public static final int alwaysShow = 0x7f09006e;
    public static final int alwaysShowAfterTouch = 0x7f09006f;
    public static final int anchorIv = 0x7f090070;
    public static final int anchorLay = 0x7f090071;
    public static final int anchorLevelIv;
    public static final int anchorNumTv = 0x7f090073;
    public static final int anchorTv = 0x7f090074;
    public static final int animLayout = 0x7f090075;
    public static final int animView;
    public static final int animview = 0x7f090077;
    public static final int animview_redpacket;
    public static final int app_bar_layout = 0x7f090079;
    public static final int appsize_textview = 0x7f09007a;
    public static final int arrow = 0x7f09007b;
    public static final int arrowIv = 0x7f09007c;
    public static final int async = 0x7f09007d;
    public static final int at_stub = 0x7f09007e;
    public static final int attentionBtn = 0x7f09007f;
    public static final int attentionIv;
    public static final int attentionTv = 0x7f090081;
    public static final int attestationLay = 0x7f090082;
    public static final int audioview = 0x7f090083;
    public static final int auto = 0x7f090084;
    public static final int autoRenewCb = 0x7f090085;
    public static final int autoRenewLay = 0x7f090086;
    public static final int avatar;
    public static final int avatarLayout = 0x7f090088;
    public static final int avatarLeft = 0x7f090089;
    public static final int avatarLeftClick = 0x7f09008a;
    public static final int avatarRight = 0x7f09008b;
    public static final int avatarRightClick = 0x7f09008c;
    public static final int avatarView;
    public static final int avatar_windowview = 0x7f09008e;
    public static final int avchat_audio_hangup = 0x7f09008f;
    public static final int avchat_audio_head = 0x7f090090;
    public static final int avchat_audio_layout = 0x7f090091;
    public static final int avchat_audio_mute = 0x7f090092;
    public static final int avchat_audio_mute_speaker_huangup = 0x7f090093;
    public static final int avchat_audio_netunstable = 0x7f090094;
    public static final int avchat_audio_nickname = 0x7f090095;
    public static final int avchat_audio_notify = 0x7f090096;
    public static final int avchat_audio_packup = 0x7f090097;
    public static final int avchat_audio_refuse_receive = 0x7f090098;
    public static final int avchat_audio_speaker = 0x7f090099;
    public static final int avchat_audio_switch_video = 0x7f09009a;
    public static final int avchat_audio_time = 0x7f09009b;
    public static final int avchat_audio_wifi_unavailable = 0x7f09009c;
    public static final int avchat_camera = 0x7f09009d;
    public static final int avchat_camera_status = 0x7f09009e;
    public static final int avchat_incoming_control = 0x7f09009f;
    public static final int avchat_packup = 0x7f0900a0;
    public static final int avchat_surface_layout = 0x7f0900a1;
    public static final int avchat_switch_camera = 0x7f0900a2;
    public static final int avchat_video_bottom_control = 0x7f0900a3;
    public static final int avchat_video_head = 0x7f0900a4;
    public static final int avchat_video_layout = 0x7f0900a5;
    public static final int avchat_video_logout = 0x7f0900a6;
    public static final int avchat_video_middle_control = 0x7f0900a7;
    public static final int avchat_video_mute = 0x7f0900a8;
    public static final int avchat_video_netunstable = 0x7f0900a9;
    public static final int avchat_video_nickname = 0x7f0900aa;
    public static final int avchat_video_notify = 0x7f0900ab;
    public static final int avchat_video_refuse_receive = 0x7f0900ac;
    public static final int avchat_video_switch_audio = 0x7f0900ad;
    public static final int avchat_video_time = 0x7f0900ae;
    public static final int avchat_video_top_control = 0x7f0900af;
    /**
     * This is where the sequence moves from names starting with a to names starting with b. The
     * index simply continues at 0x00b0 with no reserved gap, so the first letter of a name tells
     * nothing about its value range.
     */
    public static final int back = 0x7f0900b0;
    public static final int back_tiny = 0x7f0900b1;
    public static final int backpack_content = 0x7f0900b2;
    public static final int badgeLay = 0x7f0900b3;
    public static final int bagPriceTv;
    public static final int balanceName = 0x7f0900b5;
    public static final int balanceTv = 0x7f0900b6;
    public static final int balanceUnit = 0x7f0900b7;
    public static final int banner;
    public static final int bannerContainer = 0x7f0900b9;
    public static final int bannerDefaultImage = 0x7f0900ba;
    public static final int bannerTitle = 0x7f0900bb;
    public static final int bannerViewPager = 0x7f0900bc;
    public static final int barLayout;
    public static final int barrage;
    public static final int barrage_view_holder = 0x7f0900bf;
    public static final int barrier = 0x7f0900c0;
    public static final int battle_tied_layout = 0x7f0900c1;
    public static final int bbTv = 0x7f0900c2;
    public static final int bb_v = 0x7f0900c3;
    public static final int beginning = 0x7f0900c4;
    public static final int bg;
    public static final int bgIv = 0x7f0900c6;
    public static final int bgLay;
    public static final int bgPreviewIv = 0x7f0900c8;
    public static final int bgSettingTv = 0x7f0900c9;
    public static final int bg_account_des = 0x7f0900ca;
    public static final int bg_click = 0x7f0900cb;
    public static final int bg_iv = 0x7f0900cc;
    public static final int bg_pwd_des = 0x7f0900cd;
    public static final int bg_tv = 0x7f0900ce;
    public static final int bg_verification = 0x7f0900cf;
    public static final int bgmIv;
    public static final int bgmLay;
    public static final int big_pic = 0x7f0900d2;
    public static final int bindPhoneBtn = 0x7f0900d3;
    public static final int bindPhoneLay = 0x7f0900d4;
    public static final int blank = 0x7f0900d5;
    public static final int bling;
    public static final int blocking = 0x7f0900d7;
    public static final int body = 0x7f0900d8;
    public static final int bodyLay = 0x7f0900d9;
    public static final int both = 0x7f0900da;
    public static final int bottom = 0x7f0900db;
    public static final int bottomLay = 0x7f0900dc;
    public static final int bottomMoneyTv1;
    public static final int bottomMoneyTv2;
    public static final int bottomMoneyTv3;
    public static final int bottom_controller = 0x7f0900e0;
    public static final int bottom_progressbar = 0x7f0900e1;
    public static final int bottom_to_top = 0x7f0900e2;
    public static final int boxIv;
    public static final int box_iv = 0x7f0900e4;
    public static final int box_lay = 0x7f0900e5;
    public static final int btn;
    /**
     * The names btn, btn1, btn2, btnAccept and btn_account differ only after the prefix btn. In
     * character order digits come before upper-case letters, and upper-case letters come before
     * the underscore. So btn1 and btn2 sort before btnAccept, and every btn_ name sorts after all
     * the btnX names.
     */
    public static final int btn1 = 0x7f0900e7;
    public static final int btn2 = 0x7f0900e8;
    public static final int btnAccept;
    public static final int btnAdd = 0x7f0900ea;
    public static final int btnCancel = 0x7f0900eb;
    public static final int btnLay;
    public static final int btnRemove = 0x7f0900ed;
    public static final int btnRemoveCancel = 0x7f0900ee;
    public static final int btnSure = 0x7f0900ef;
    public static final int btn_account = 0x7f0900f0;
    public static final int btn_action = 0x7f0900f1;
    public static final int btn_add = 0x7f0900f2;
    public static final int btn_add_heart = 0x7f0900f3;
    public static final int btn_agree = 0x7f0900f4;
    public static final int btn_agree2 = 0x7f0900f5;
    public static final int btn_attention = 0x7f0900f6;
    public static final int btn_attention_all = 0x7f0900f7;
    public static final int btn_bind_phone;
    public static final int btn_blocked = 0x7f0900f9;
    public static final int btn_cancel;
    public static final int btn_cancl = 0x7f0900fb;
    public static final int btn_chat = 0x7f0900fc;
    public static final int btn_close = 0x7f0900fd;
    public static final int btn_close_room;
    public static final int btn_comment = 0x7f0900ff;
    public static final int btn_commit = 0x7f090100;
    public static final int btn_confirm;
    public static final int btn_consider;
    public static final int btn_contact = 0x7f090103;
    public static final int btn_cp = 0x7f090104;
    public static final int btn_datetime_cancel = 0x7f090105;
    public static final int btn_datetime_sure = 0x7f090106;
    public static final int btn_delete_dynamic = 0x7f090107;
    public static final int btn_determine_use;
    public static final int btn_enter;
    public static final int btn_finsh = 0x7f09010a;
    public static final int btn_get_gold = 0x7f09010b;
    public static final int btn_get_verification_code;
    public static final int btn_go = 0x7f09010d;
    public static final int btn_goto = 0x7f09010e;
    public static final int btn_greet = 0x7f09010f;
    public static final int btn_heart = 0x7f090110;
    public static final int btn_iknow;
    public static final int btn_into_chat = 0x7f090112;
    public static final int btn_know;
    public static final int btn_login;
    public static final int btn_login_phone = 0x7f090115;
    public static final int btn_logo_out = 0x7f090116;
    public static final int btn_look_over = 0x7f090117;
    public static final int btn_make_order = 0x7f090118;
    public static final int btn_message;
    public static final int btn_network_refresh;
    public static final int btn_next;
    public static final int btn_ok = 0x7f09011c;
    public static final int btn_open;
    public static final int btn_open_danmaku;
    public static final int btn_open_location = 0x7f09011f;
    public static final int btn_open_position = 0x7f090120;
    public static final int btn_order = 0x7f090121;
    public static final int btn_recharge = 0x7f090122;
    public static final int btn_red_envelope_grab = 0x7f090123;
    public static final int btn_refuse = 0x7f090124;
    public static final int btn_refuse2 = 0x7f090125;
    public static final int btn_refused;
    public static final int btn_reset = 0x7f090127;
    public static final int btn_right = 0x7f090128;
    public static final int btn_save;
    public static final int btn_save_config;
    public static final int btn_screen_desc = 0x7f09012b;
    public static final int btn_send;
    public static final int btn_send_gift = 0x7f09012d;
    public static final int btn_send_push = 0x7f09012e;
    public static final int btn_share;
    public static final int btn_songs_play = 0x7f090130;
    public static final int btn_start = 0x7f090131;
    public static final int btn_start_now = 0x7f090132;
    public static final int btn_submit = 0x7f090133;
    public static final int btn_sure;
    public static final int btn_sure_to_use;
    public static final int btn_switch = 0x7f090136;
    public static final int btn_team_battle_start;
    public static final int btn_test = 0x7f090138;
    public static final int btn_text = 0x7f090139;
    public static final int btn_thinking;
    public static final int btn_toggle = 0x7f09013b;
    public static final int btn_toggle2 = 0x7f09013c;
    public static final int btn_toggle3 = 0x7f09013d;
    public static final int btn_toggle4 = 0x7f09013e;
    public static final int btn_use = 0x7f09013f;
    public static final int btn_wishingpool = 0x7f090140;
    public static final int btn_wishingpool_user;
    public static final int btn_withdraw = 0x7f090142;
    public static final int buttonAudioMessage = 0x7f090143;
    public static final int buttonMoreFuntionInText = 0x7f090144;
    public static final int buttonPanel = 0x7f090145;
    public static final int buttonSend = 0x7f090146;
    public static final int buttonSendMessage = 0x7f090147;
    public static final int buttonSendVideo = 0x7f090148;
    public static final int buy = 0x7f090149;
    public static final int buyBtn = 0x7f09014a;
    public static final int buyLay;
    public static final int buyTv = 0x7f09014c;
    public static final int cancel = 0x7f09014d;
    public static final int cancelTv;
    public static final int cancel_bg = 0x7f09014f;
    public static final int cancel_btn = 0x7f090150;
    public static final int cancel_imageview = 0x7f090151;
    public static final int captcha;
    public static final int cardView = 0x7f090153;
    public static final int category_btn = 0x7f090154;
    /**
     * The names cb, cbLay and cb_agreement follow the same character-order rule as the btn group.
     * A shorter name sorts before any longer name that begins with it, which is why cb holds the
     * lowest value in this group.
     */
    public static final int cb = 0x7f090155;
    public static final int cbLay = 0x7f090156;
    public static final int cb_agreement;
    public static final int cb_all_delete = 0x7f090158;
    public static final int cb_boy = 0x7f090159;
    public static final int cb_checkbox = 0x7f09015a;
    public static final int cb_choose = 0x7f09015b;
    public static final int cb_girl = 0x7f09015c;
    public static final int cb_protocol = 0x7f09015d;
    public static final int cb_qq;
    public static final int cb_select = 0x7f09015f;
    public static final int cb_shielding = 0x7f090160;
    public static final int cb_state = 0x7f090161;
    public static final int cb_user_agreement;
    public static final int cb_wechat;
    public static final int cb_weibo;
    public static final int center = 0x7f090165;
    public static final int center_crop = 0x7f090166;
    public static final int center_horizontal = 0x7f090167;
    public static final int center_inside = 0x7f090168;
    public static final int center_vertical = 0x7f090169;
    public static final int chains = 0x7f09016a;
    public static final int changeIv = 0x7f09016b;
    public static final int changePhoneBtn = 0x7f09016c;
    public static final int chatIv = 0x7f09016d;
    public static final int chat_room_bg_anim = 0x7f09016e;
    public static final int chat_room_loading = 0x7f09016f;
    public static final int check = 0x7f090170;
    public static final int checkAll = 0x7f090171;
    public static final int checkBox = 0x7f090172;
    public static final int checkBoxLay = 0x7f090173;
    public static final int checkPasswordEt = 0x7f090174;
    public static final int checkbox;
    public static final int checkedIv = 0x7f090176;
    public static final int checkerNumber = 0x7f090177;
    public static final int checkmark = 0x7f090178;
    public static final int chronometer = 0x7f090179;
    public static final int circleIndicator = 0x7f09017a;
    public static final int civ = 0x7f09017b;
    public static final int civHead;
    public static final int civ_from = 0x7f09017d;
    public static final int civ_headimg = 0x7f09017e;
    public static final int civ_icon = 0x7f09017f;
    public static final int civ_to = 0x7f090180;
    /**
     * The names cl and cl1 to cl4 take consecutive values 0x7f090181 to 0x7f090185. That is only
     * because no other name sorts between them. Code that needs all five should list each field
     * rather than rely on this run of numbers.
     */
    public static final int cl = 0x7f090181;
    public static final int cl1 = 0x7f090182;
    public static final int cl2 = 0x7f090183;
    public static final int cl3 = 0x7f090184;
    public static final int cl4 = 0x7f090185;
    public static final int clMic = 0x7f090186;
    public static final int clRoot = 0x7f090187;
    public static final int cl_account = 0x7f090188;
    public static final int cl_bg = 0x7f090189;
    public static final int cl_bind_phone = 0x7f09018a;
    public static final int cl_chatroom = 0x7f09018b;
    public static final int cl_comment = 0x7f09018c;
    public static final int cl_content = 0x7f09018d;
    public static final int cl_cp = 0x7f09018e;
    public static final int cl_edit = 0x7f09018f;
    public static final int cl_fold = 0x7f090190;
    public static final int cl_friends = 0x7f090191;
    public static final int cl_gift = 0x7f090192;
    public static final int cl_gift_details;
    public static final int cl_media = 0x7f090194;
    public static final int cl_nine = 0x7f090195;
    public static final int cl_phone = 0x7f090196;
    public static final int cl_push_tip = 0x7f090197;
    public static final int cl_root = 0x7f090198;
    public static final int cl_root_song_list_streamer = 0x7f090199;
    public static final int cl_screen_root = 0x7f09019a;
    public static final int cl_tags = 0x7f09019b;
    public static final int cl_text = 0x7f09019c;
    public static final int cl_text_message = 0x7f09019d;
    public static final int cl_transmit = 0x7f09019e;
    public static final int cl_unfold = 0x7f09019f;
    public static final int cl_video = 0x7f0901a0;
    public static final int clear_code = 0x7f0901a1;
    public static final int clickLay = 0x7f0901a2;
    public static final int clickTimeView = 0x7f0901a3;
    public static final int click_account = 0x7f0901a4;
    public static final int click_backpack = 0x7f0901a5;
    public static final int click_contribute = 0x7f0901a6;
    public static final int click_gift = 0x7f0901a7;
    public static final int click_mount = 0x7f0901a8;
    public static final int clip_horizontal = 0x7f0901a9;
    public static final int clip_vertical = 0x7f0901aa;
    public static final int clipview = 0x7f0901ab;
    public static final int close = 0x7f0901ac;
    public static final int closeIv;
    public static final int collapseActionView = 0x7f0901ae;
    public static final int commit = 0x7f0901af;
    public static final int commitTv;
    public static final int commonSeatLay = 0x7f0901b1;
    public static final int completeIv = 0x7f0901b2;
    public static final int confirm;
    public static final int container = 0x7f0901b4;
    public static final int container_et = 0x7f0901b5;
    public static final int content;
    public static final int contentEdit;
    public static final int contentPanel = 0x7f0901b8;
    public static final int contentTv;
    public static final int content_layout = 0x7f0901ba;
    /**
     * The names content, contentEdit, contentPanel, contentTv, content_layout and content_textview
     * keep the same order rule. Upper-case continuations come before underscore continuations, so
     * contentPanel at 0x7f0901b8 sorts ahead of content_layout at 0x7f0901ba.
     */
    public static final int content_textview = 0x7f0901bb;
    public static final int continueIv = 0x7f0901bc;
    public static final int continueLay;
    public static final int continueView = 0x7f0901be;
    public static final int contributionTv;
    public static final int control_download_btn = 0x7f0901c0;
    public static final int control_recycler_img = 0x7f0901c1;
    public static final int control_recycler_text = 0x7f0901c2;
    public static final int controllerLay;
    public static final int controller_camera;
    public static final int controller_exit = 0x7f0901c5;
    public static final int controller_face = 0x7f0901c6;
    public static final int coordinator = 0x7f0901c7;
    public static final int copter = 0x7f0901c8;
    public static final int copterIv = 0x7f0901c9;
    public static final int corner = 0x7f0901ca;
    public static final int countDown = 0x7f0901cb;
    public static final int countDownTv;
    public static final int countdown_describe_tv = 0x7f0901cd;
    public static final int countdown_time_tv = 0x7f0901ce;
    public static final int cover = 0x7f0901cf;
    public static final int cubein = 0x7f0901d0;
    public static final int cubeout = 0x7f0901d1;
    public static final int current = 0x7f0901d2;
    public static final int currentSelectTimeTv = 0x7f0901d3;
    public static final int currentTv = 0x7f0901d4;
    public static final int custom = 0x7f0901d5;
    public static final int customPanel = 0x7f0901d6;
    public static final int custom_dialog_text_view = 0x7f0901d7;
    public static final int cv_content = 0x7f0901d8;
    public static final int cv_info = 0x7f0901d9;
    public static final int cv_record = 0x7f0901da;
    public static final int cv_top_btn = 0x7f0901db;
    public static final int dailyAmountTv;
    public static final int dailyMissionGiftIv;
    public static final int dailyMissionLayout;
    public static final int dailyNumberTv;
    public static final int dailyRecycler = 0x7f0901e0;
    public static final int danmaku_container_room = 0x7f0901e1;
    public static final int danmuLay;
    public static final int dateLin = 0x7f0901e3;
    public static final int dateTv = 0x7f0901e4;
    public static final int day = 0x7f0901e5;
    public static final int dayTv = 0x7f0901e6;
    public static final int decor_content_parent = 0x7f0901e7;
    public static final int decorated_disabled = 0x7f0901e8;
    public static final int defaultIv = 0x7f0901e9;
    public static final int defaultPriceTv = 0x7f0901ea;
    public static final int default_activity_button = 0x7f0901eb;
    public static final int defaults = 0x7f0901ec;
    public static final int del = 0x7f0901ed;
    public static final int delete = 0x7f0901ee;
    public static final int deleteIv = 0x7f0901ef;
    public static final int desc = 0x7f0901f0;
    public static final int descLay = 0x7f0901f1;
    public static final int descTv;
    public static final int descTv1;
    public static final int descTv2;
    public static final int descTv3;
    public static final int design_bottom_sheet = 0x7f0901f6;
    public static final int design_menu_item_action_area = 0x7f0901f7;
    public static final int design_menu_item_action_area_stub = 0x7f0901f8;
    public static final int design_menu_item_text = 0x7f0901f9;
    public static final int design_navigation_view = 0x7f0901fa;
    public static final int deuceIv;
    /**
     * The entry index is a 16-bit field, so this type can hold at most 65536 IDs, from 0x0000 to
     * 0xffff. At 0x01fc the table is far from that limit.
     */
    public static final int dialog_button = 0x7f0901fc;
    public static final int diamondIv = 0x7f0901fd;
    public static final int diamondTv;
    public static final int diamondTv1;
}
