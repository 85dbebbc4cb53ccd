package com.elnedex.yuebaobao;

/**
 * Holds the view ID constants of this package, one int per name. Every field is a compile-time
 * constant, so javac copies the number into each class that reads it, and into any switch case
 * label that uses it. Changing a value here without recompiling those classes leaves them holding
 * the old number. No two fields share a value. Together they fill every integer from 2131298270
 * through 2131298790 exactly once, which is 521 IDs for 521 fields.
 */
public final class R$id {
    /**
     * The order of lines here does not follow the values. refresh_layout comes first, but
     * recommendSingle (2131298270) is the lowest. Each field is read by name, so reordering lines
     * changes nothing.
     */
    public static final int refresh_layout = 2131298287;
    public static final int rl_no_choose = 2131298381;
    public static final int rlSur = 2131298340;
    public static final int resultIv = 2131298294;
    public static final int resultLay = 2131298295;
    public static final int return_scan_result = 2131298297;
    public static final int reverse = 2131298298;
    public static final int rv_emblem = 2131298455;
    public static final int rv_grid = 2131298456;
    public static final int rvb_banner_image_view_id = 2131298465;
    public static final int rvc = 2131298466;
    public static final int scheduleViewDay = 2131298484;
    public static final int scheduleViewWeek = 2131298485;
    public static final int screen = 2131298487;
    public static final int search = 2131298497;
    public static final int searchView = 2131298498;
    public static final int search_badge = 2131298499;
    public static final int search_bar = 2131298500;
    public static final int search_button = 2131298501;
    public static final int search_close_btn = 2131298502;
    public static final int search_edit_frame = 2131298503;
    public static final int search_go_btn = 2131298504;
    public static final int search_voice_btn = 2131298508;
    public static final int seek_bar = 2131298538;
    /**
     * seekBar (2131298537) and seek_bar (2131298538) are different IDs. findViewById returns null
     * when the inflated layout holds the ID that was not asked for, so the two are not
     * interchangeable.
     */
    public static final int seekBar = 2131298537;
    public static final int select_dialog_listview = 2131298546;
    public static final int selected = 2131298547;
    public static final int selectedIv = 2131298548;
    public static final int sendBtn = 2131298549;
    public static final int sendCloseIv = 2131298550;
    public static final int sendFriendTv = 2131298551;
    public static final int sendIdTv = 2131298552;
    public static final int sendNumIv = 2131298553;
    public static final int sendNumLin = 2131298554;
    public static final int sendNumTv = 2131298555;
    public static final int sendPayTv = 2131298556;
    public static final int sendTv = 2131298557;
    public static final int send_orignal_picture_root = 2131298558;
    public static final int sexView = 2131298562;
    public static final int shortcut = 2131298572;
    public static final int showCustom = 2131298573;
    public static final int showHome = 2131298574;
    public static final int showTitle = 2131298575;
    public static final int smallRippleView = 2131298592;
    public static final int smallSizePreviewCoverImg = 2131298593;
    public static final int songsClearTv = 2131298606;
    public static final int songsNumTv = 2131298608;
    public static final int songsPlayIv = 2131298609;
    public static final int songsQueueIv = 2131298610;
    public static final int srl = 2131298620;
    public static final int subIv = 2131298641;
    public static final int submenuarrow = 2131298642;
    public static final int submit = 2131298643;
    public static final int submitTv = 2131298644;
    public static final int submit_area = 2131298645;
    public static final int successDescTv = 2131298646;
    public static final int successIv = 2131298647;
    public static final int successLay = 2131298648;
    public static final int successTv = 2131298649;
    public static final int sv = 2131298661;
    public static final int taskInstructions = 2131298693;
    public static final int taskLay = 2131298694;
    public static final int taskRecycler = 2131298695;
    public static final int team_battle_Lay = 2131298697;
    public static final int textinput_error = 2131298715;
    public static final int textinput_helper_text = 2131298716;
    public static final int thank_boss_tv = 2131298717;
    public static final int time_15m = 2131298738;
    public static final int time_content = 2131298742;
    public static final int time_title = 2131298743;
    public static final int title_magic_indicator = 2131298755;
    public static final int title_template = 2131298756;
    public static final int titlelayout = 2131298758;
    public static final int toolsLay = 2131298766;
    public static final int totalLay = 2131298779;
    /**
     * From here on, values rise with the ASCII order of the names, with uppercase sorting before
     * '_' and lowercase. For example, refresh is 2131298285, refreshLayout 2131298286 and
     * refresh_layout 2131298287, because 'L' sorts before '_'. The range has no gaps, so a new
     * name sorting between two existing ones can only get a number if the values after it change.
     */
    public static final int recommendSingle = 2131298270;
    public static final int record_btn = 2131298271;
    public static final int record_times = 2131298272;
    public static final int record_view = 2131298273;
    public static final int recording_id = 2131298274;
    public static final int recordview = 2131298275;
    public static final int rect = 2131298276;
    public static final int recy = 2131298277;
    public static final int recy_duration = 2131298278;
    public static final int recycler = 2131298279;
    /**
     * recyclerView (2131298280) and recyclerview (2131298281) differ only in case and are separate
     * IDs. Java names are case-sensitive, so the one used in code must match the one in the layout
     * exactly.
     */
    public static final int recyclerView = 2131298280;
    public static final int recyclerview = 2131298281;
    public static final int redPackLay = 2131298282;
    public static final int red_rain_describe = 2131298283;
    public static final int reference = 2131298284;
    public static final int refresh = 2131298285;
    /**
     * refresh, refreshLayout and refresh_layout are three distinct IDs (2131298285, 2131298286,
     * 2131298287) despite near-identical names.
     */
    public static final int refreshLayout = 2131298286;
    public static final int refresh_loading_indicator = 2131298288;
    public static final int refreshing_indicator = 2131298289;
    public static final int refuse = 2131298290;
    public static final int relativeLayout = 2131298291;
    public static final int replaceDescTv = 2131298292;
    public static final int restart = 2131298293;
    public static final int resultTv = 2131298296;
    public static final int rg_danmu_prise = 2131298299;
    public static final int right = 2131298300;
    public static final int rightAvatar = 2131298301;
    public static final int rightId = 2131298302;
    public static final int rightLeadIv = 2131298303;
    public static final int rightLight = 2131298304;
    public static final int rightLoading = 2131298305;
    public static final int rightName = 2131298306;
    public static final int rightProgress = 2131298307;
    public static final int rightResultIv = 2131298308;
    public static final int rightScoreTv = 2131298309;
    public static final int rightTop = 2131298310;
    public static final int rightTv = 2131298311;
    public static final int rightWinnerIv = 2131298312;
    public static final int right_btn = 2131298313;
    public static final int right_heart_value = 2131298314;
    public static final int right_icon = 2131298315;
    public static final int right_image = 2131298316;
    public static final int right_num_tv = 2131298317;
    public static final int right_side = 2131298318;
    public static final int right_to_left = 2131298319;
    /**
     * ripple0 through ripple8 run 2131298320 to 2131298328 with no gaps, so ripple0 + 3 equals
     * ripple3 in this table. That holds only while no other name sorts between them.
     */
    public static final int ripple0 = 2131298320;
    public static final int ripple1 = 2131298321;
    public static final int ripple2 = 2131298322;
    public static final int ripple3 = 2131298323;
    public static final int ripple4 = 2131298324;
    public static final int ripple5 = 2131298325;
    public static final int ripple6 = 2131298326;
    public static final int ripple7 = 2131298327;
    public static final int ripple8 = 2131298328;
    public static final int rippleView = 2131298329;
    /**
     * rippleView0 through rippleView8 are consecutive (2131298330 to 2131298338). rippleView
     * itself sits just before them at 2131298329, so rippleView0 is rippleView + 1, not
     * rippleView.
     */
    public static final int rippleView0 = 2131298330;
    public static final int rippleView1 = 2131298331;
    public static final int rippleView2 = 2131298332;
    public static final int rippleView3 = 2131298333;
    public static final int rippleView4 = 2131298334;
    public static final int rippleView5 = 2131298335;
    public static final int rippleView6 = 2131298336;
    public static final int rippleView7 = 2131298337;
    public static final int rippleView8 = 2131298338;
    public static final int riv_behind_image = 2131298339;
    public static final int rl_activity = 2131298341;
    public static final int rl_advice = 2131298342;
    public static final int rl_audio = 2131298343;
    public static final int rl_big_image = 2131298344;
    public static final int rl_bottom = 2131298345;
    public static final int rl_cd = 2131298346;
    public static final int rl_chatroom = 2131298347;
    public static final int rl_choose_state = 2131298348;
    public static final int rl_comment = 2131298349;
    public static final int rl_content = 2131298350;
    public static final int rl_content_gift = 2131298351;
    public static final int rl_content_input = 2131298352;
    public static final int rl_count_input = 2131298353;
    public static final int rl_delete = 2131298354;
    public static final int rl_empty = 2131298355;
    public static final int rl_first = 2131298356;
    public static final int rl_first_bg_baby = 2131298357;
    public static final int rl_first_bg_user = 2131298358;
    public static final int rl_first_num = 2131298359;
    public static final int rl_get_vourchar = 2131298360;
    public static final int rl_gift_content = 2131298361;
    public static final int rl_guide = 2131298362;
    public static final int rl_head_view = 2131298363;
    public static final int rl_header = 2131298364;
    public static final int rl_history = 2131298365;
    public static final int rl_image = 2131298366;
    public static final int rl_image2 = 2131298367;
    public static final int rl_img = 2131298368;
    public static final int rl_info = 2131298369;
    public static final int rl_item = 2131298370;
    public static final int rl_item1 = 2131298371;
    public static final int rl_item_chatroom = 2131298372;
    public static final int rl_layout = 2131298373;
    public static final int rl_line = 2131298374;
    public static final int rl_live = 2131298375;
    public static final int rl_live_first = 2131298376;
    public static final int rl_live_second = 2131298377;
    public static final int rl_live_third = 2131298378;
    public static final int rl_money_input = 2131298379;
    public static final int rl_more = 2131298380;
    public static final int rl_no_use = 2131298382;
    public static final int rl_normal_image = 2131298383;
    public static final int rl_order = 2131298384;
    public static final int rl_order_time = 2131298385;
    public static final int rl_phone = 2131298386;
    public static final int rl_pop_viplevel = 2131298387;
    public static final int rl_price = 2131298388;
    public static final int rl_question = 2131298389;
    public static final int rl_quickly_order = 2131298390;
    public static final int rl_rece_time = 2131298391;
    public static final int rl_red_backage = 2131298392;
    public static final int rl_red_packet = 2131298393;
    public static final int rl_result = 2131298394;
    public static final int rl_result_container = 2131298395;
    public static final int rl_root = 2131298396;
    public static final int rl_root2 = 2131298397;
    public static final int rl_root_anim = 2131298398;
    public static final int rl_root_chatroom_top_streamer_1000100 = 2131298399;
    public static final int rl_root_chatroom_top_streamer_lucky_gift = 2131298400;
    public static final int rl_root_streamer_lucky_bag = 2131298401;
    public static final int rl_root_streamer_lucky_bag_special = 2131298402;
    public static final int rl_root_streamer_lucky_draw = 2131298403;
    public static final int rl_root_streamer_nobility_coming = 2131298404;
    public static final int rl_root_streamer_rocket = 2131298405;
    public static final int rl_second_bg_baby = 2131298406;
    public static final int rl_second_bg_user = 2131298407;
    public static final int rl_second_num = 2131298408;
    public static final int rl_servic_title = 2131298409;
    public static final int rl_service = 2131298410;
    public static final int rl_skill_desc = 2131298411;
    public static final int rl_skill_tags = 2131298412;
    public static final int rl_skill_title = 2131298413;
    public static final int rl_small_image = 2131298414;
    public static final int rl_star = 2131298415;
    public static final int rl_tailor = 2131298416;
    public static final int rl_task = 2131298417;
    public static final int rl_task_content = 2131298418;
    public static final int rl_text = 2131298419;
    public static final int rl_third_num = 2131298420;
    public static final int rl_three_bg_baby = 2131298421;
    public static final int rl_three_bg_user = 2131298422;
    public static final int rl_title = 2131298423;
    public static final int rl_title_hot = 2131298424;
    public static final int rl_title_name = 2131298425;
    public static final int rl_title_nearly = 2131298426;
    public static final int rl_title_new = 2131298427;
    public static final int rl_top = 2131298428;
    public static final int rl_user_title = 2131298429;
    public static final int rl_vourchar = 2131298430;
    public static final int rl_vp = 2131298431;
    public static final int rocket_bg = 2131298432;
    public static final int rocket_tv = 2131298433;
    public static final int rocket_view = 2131298434;
    public static final int rocket_view_anim = 2131298435;
    public static final int room = 2131298436;
    public static final int roomIdTv = 2131298437;
    public static final int roomPkLay = 2131298438;
    public static final int roomRecycler = 2131298439;
    public static final int room_pk_view = 2131298440;
    public static final int room_wishing_pool_view = 2131298441;
    public static final int root = 2131298442;
    public static final int rootLay = 2131298443;
    /**
     * rootView (2131298444) and rootview (2131298445) differ only in case. root (2131298442) and
     * rootLay (2131298443) are further separate IDs in the same run.
     */
    public static final int rootView = 2131298444;
    public static final int rootview = 2131298445;
    public static final int rotate = 2131298446;
    public static final int rotate_scroll_wheel = 2131298447;
    public static final int rotatedown = 2131298448;
    public static final int rotateup = 2131298449;
    public static final int rtv_text = 2131298450;
    public static final int rv = 2131298451;
    public static final int rv_audio_select = 2131298452;
    public static final int rv_chat_room_msg = 2131298453;
    public static final int rv_chat_room_msg_small = 2131298454;
    public static final int rv_history = 2131298457;
    public static final int rv_hot = 2131298458;
    public static final int rv_im = 2131298459;
    public static final int rv_image = 2131298460;
    public static final int rv_signet = 2131298461;
    public static final int rv_sound_effect = 2131298462;
    public static final int rv_start_time = 2131298463;
    public static final int rv_tab = 2131298464;
    public static final int sat = 2131298467;
    public static final int satGet = 2131298468;
    public static final int satIv = 2131298469;
    public static final int satLight = 2131298470;
    public static final int satTv = 2131298471;
    public static final int saturday = 2131298472;
    public static final int saveMoneyTv = 2131298473;
    public static final int saveTv = 2131298474;
    public static final int save_image_matrix = 2131298475;
    public static final int save_non_transition_alpha = 2131298476;
    public static final int save_scale_type = 2131298477;
    public static final int sb_send_msg = 2131298478;
    public static final int sb_starBar = 2131298479;
    public static final int sc_ear_return = 2131298480;
    public static final int sc_gr = 2131298481;
    public static final int sc_mute = 2131298482;
    public static final int scale_scroll_wheel = 2131298483;
    public static final int scrPlugin = 2131298486;
    public static final int scroll = 2131298488;
    public static final int scrollIndicatorDown = 2131298489;
    public static final int scrollIndicatorUp = 2131298490;
    public static final int scrollView = 2131298491;
    public static final int scrollViewRoot = 2131298492;
    public static final int scroll_layout = 2131298493;
    public static final int scroll_view = 2131298494;
    public static final int scrollable = 2131298495;
    public static final int scrolllayout = 2131298496;
    public static final int search_mag_icon = 2131298505;
    public static final int search_plate = 2131298506;
    public static final int search_src_text = 2131298507;
    /**
     * seat0 through seat8 hold 2131298509 to 2131298517 in order. The nine values are consecutive,
     * so seat0 + i gives seat<i> for i from 0 to 8 here. Index 9 would land on seatView0
     * (2131298518), not on a seat.
     */
    public static final int seat0 = 2131298509;
    public static final int seat1 = 2131298510;
    public static final int seat2 = 2131298511;
    public static final int seat3 = 2131298512;
    public static final int seat4 = 2131298513;
    public static final int seat5 = 2131298514;
    public static final int seat6 = 2131298515;
    public static final int seat7 = 2131298516;
    public static final int seat8 = 2131298517;
    /**
     * seatView0 through seatView8 hold 2131298518 to 2131298526. seatView0 is exactly seat0 + 9 in
     * this table.
     */
    public static final int seatView0 = 2131298518;
    public static final int seatView1 = 2131298519;
    public static final int seatView2 = 2131298520;
    public static final int seatView3 = 2131298521;
    public static final int seatView4 = 2131298522;
    public static final int seatView5 = 2131298523;
    public static final int seatView6 = 2131298524;
    public static final int seatView7 = 2131298525;
    public static final int seatView8 = 2131298526;
    /**
     * seat_name_1 through seat_name_8 start at 1, not 0, and hold 2131298527 to 2131298534. A loop
     * written for seat0..seat8 does not map onto these one-to-one. There is no seat_name_0, and
     * seat_num_layout follows at 2131298535.
     */
    public static final int seat_name_1 = 2131298527;
    public static final int seat_name_2 = 2131298528;
    public static final int seat_name_3 = 2131298529;
    public static final int seat_name_4 = 2131298530;
    public static final int seat_name_5 = 2131298531;
    public static final int seat_name_6 = 2131298532;
    public static final int seat_name_7 = 2131298533;
    public static final int seat_name_8 = 2131298534;
    public static final int seat_num_layout = 2131298535;
    public static final int secondTitle = 2131298536;
    /**
     * The seek_bar_ variants (blur, color, eye, face, filter_level, middle, normal) run 2131298539
     * to 2131298545. They sort after seek_bar (2131298538) and after seekBar (2131298537) because
     * of the '_' and lowercase ordering.
     */
    public static final int seek_bar_blur = 2131298539;
    public static final int seek_bar_color = 2131298540;
    public static final int seek_bar_eye = 2131298541;
    public static final int seek_bar_face = 2131298542;
    public static final int seek_bar_filter_level = 2131298543;
    public static final int seek_bar_middle = 2131298544;
    public static final int seek_bar_normal = 2131298545;
    public static final int sex = 2131298559;
    public static final int sexAge = 2131298560;
    public static final int sexAndAge = 2131298561;
    public static final int sex_all = 2131298563;
    public static final int sex_female = 2131298564;
    public static final int sex_male = 2131298565;
    /**
     * sexage (2131298566) and sexAge (2131298560) differ only in case, and sexAndAge (2131298561)
     * is a third separate ID.
     */
    public static final int sexage = 2131298566;
    public static final int sg_recommend = 2131298567;
    public static final int shadow = 2131298568;
    public static final int shaker1 = 2131298569;
    public static final int shaker2 = 2131298570;
    public static final int shaker3 = 2131298571;
    public static final int showWhenTouch = 2131298576;
    public static final int sign = 2131298577;
    public static final int signLay = 2131298578;
    public static final int singer = 2131298579;
    public static final int single = 2131298580;
    public static final int singleBtn = 2131298581;
    public static final int singleIv = 2131298582;
    public static final int singleLive = 2131298583;
    public static final int singleTv = 2131298584;
    public static final int size = 2131298585;
    public static final int size_layout = 2131298586;
    public static final int skillGroup = 2131298587;
    public static final int skillRecyclerView = 2131298588;
    public static final int skillType = 2131298589;
    public static final int skip_web_bg = 2131298590;
    public static final int smallLabel = 2131298591;
    public static final int small_btn = 2131298594;
    public static final int small_close = 2131298595;
    public static final int small_id = 2131298596;
    public static final int small_size_preview = 2131298597;
    public static final int small_size_preview_layout = 2131298598;
    public static final int smallicon = 2131298599;
    public static final int snackbar_action = 2131298600;
    public static final int snackbar_text = 2131298601;
    public static final int snap = 2131298602;
    public static final int snapMargins = 2131298603;
    public static final int songTv = 2131298604;
    public static final int song_list_state_view = 2131298605;
    public static final int songsNextIv = 2131298607;
    public static final int space = 2131298611;
    public static final int spacer = 2131298612;
    public static final int split_action_bar = 2131298613;
    public static final int spread = 2131298614;
    public static final int spread_inside = 2131298615;
    public static final int src_atop = 2131298616;
    public static final int src_in = 2131298617;
    public static final int src_over = 2131298618;
    public static final int src_pic = 2131298619;
    public static final int stack = 2131298621;
    public static final int standard = 2131298622;
    public static final int start = 2131298623;
    public static final int start_time = 2131298624;
    public static final int stateTv = 2131298625;
    public static final int state_aspect_ratio = 2131298626;
    public static final int state_rotate = 2131298627;
    public static final int state_scale = 2131298628;
    public static final int statusTv = 2131298629;
    public static final int status_bar_latest_event_content = 2131298630;
    public static final int steps_indicator_view = 2131298631;
    public static final int sticker_desc_label = 2131298632;
    public static final int sticker_thumb_image = 2131298633;
    public static final int streamerLay = 2131298634;
    public static final int stretch = 2131298635;
    public static final int stroke = 2131298636;
    public static final int strokeRipple = 2131298637;
    public static final int stub_chat_room_open = 2131298638;
    public static final int stub_falling_view = 2131298639;
    public static final int stub_freeze = 2131298640;
    public static final int sumTv = 2131298650;
    public static final int sun = 2131298651;
    public static final int sunGet = 2131298652;
    public static final int sunIv = 2131298653;
    public static final int sunLight = 2131298654;
    public static final int sunTv = 2131298655;
    public static final int sunday = 2131298656;
    public static final int surfaceLayout = 2131298657;
    public static final int surface_container = 2131298658;
    public static final int surface_view_seat = 2131298659;
    public static final int surface_view_seat_remote = 2131298660;
    public static final int sv_board_bg = 2131298662;
    public static final int sv_desc = 2131298663;
    public static final int sv_home = 2131298664;
    public static final int sv_level = 2131298665;
    public static final int sv_loading = 2131298666;
    public static final int sv_recommend = 2131298667;
    public static final int sv_sex = 2131298668;
    public static final int svg_chat_room_top = 2131298669;
    public static final int swipe = 2131298670;
    public static final int switchButton = 2131298671;
    public static final int switch_cameras = 2131298672;
    public static final int switch_cloaking = 2131298673;
    public static final int switch_gift_screen_shot = 2131298674;
    public static final int switch_mode_top_layout = 2131298675;
    public static final int switch_msg_setting = 2131298676;
    /**
     * systemBar (2131298677) and systembar (2131298678) differ only in case. systembarplaceholder
     * (2131298679) is another distinct ID.
     */
    public static final int systemBar = 2131298677;
    public static final int systembar = 2131298678;
    public static final int systembarplaceholder = 2131298679;
    public static final int tab = 2131298680;
    public static final int tabBg = 2131298681;
    public static final int tabMode = 2131298682;
    public static final int tablet = 2131298683;
    public static final int tagIv = 2131298684;
    public static final int tag_accessibility_actions = 2131298685;
    public static final int tag_accessibility_clickable_spans = 2131298686;
    public static final int tag_accessibility_heading = 2131298687;
    public static final int tag_accessibility_pane_title = 2131298688;
    public static final int tag_screen_reader_focusable = 2131298689;
    public static final int tag_transition_group = 2131298690;
    public static final int tag_unhandled_key_event_manager = 2131298691;
    public static final int tag_unhandled_key_listeners = 2131298692;
    public static final int task_checkbox = 2131298696;
    public static final int team_notify_bar_panel = 2131298698;
    public static final int text = 2131298699;
    public static final int text1 = 2131298700;
    public static final int text2 = 2131298701;
    public static final int text3 = 2131298702;
    public static final int textLayout = 2131298703;
    public static final int textMessageLayout = 2131298704;
    public static final int textSpacerNoButtons = 2131298705;
    public static final int textSpacerNoTitle = 2131298706;
    public static final int textStart = 2131298707;
    public static final int textView = 2131298708;
    public static final int textView2 = 2131298709;
    public static final int textViewAlreadyRead = 2131298710;
    public static final int text_input_password_toggle = 2131298711;
    public static final int text_view_rotate = 2131298712;
    public static final int text_view_scale = 2131298713;
    public static final int textinput_counter = 2131298714;
    public static final int third_app_dl_progress_text = 2131298718;
    public static final int third_app_dl_progressbar = 2131298719;
    public static final int third_app_warn_text = 2131298720;
    public static final int three = 2131298721;
    public static final int thumb = 2131298722;
    /**
     * thur, thurGet, thurIv, thurLight and thurTv (2131298723 to 2131298727) follow the same
     * pattern as the sat and sun groups. Each suffix is a separate ID, not an offset computed from
     * the base name.
     */
    public static final int thur = 2131298723;
    public static final int thurGet = 2131298724;
    public static final int thurIv = 2131298725;
    public static final int thurLight = 2131298726;
    public static final int thurTv = 2131298727;
    public static final int thursday = 2131298728;
    public static final int time = 2131298729;
    public static final int timeArrowIv = 2131298730;
    public static final int timeIv = 2131298731;
    public static final int timeLay = 2131298732;
    public static final int timeLineFooter = 2131298733;
    public static final int timeLineHead = 2131298734;
    public static final int timeLineLay = 2131298735;
    public static final int timePicker1 = 2131298736;
    public static final int timeTv = 2131298737;
    /**
     * time_15m (2131298738) is not next to time_1d (2131298739) by accident. '5' sorts before 'd',
     * and '1' sorts before '3', giving time_15m, time_1d, time_1h, time_3d in value order.
     */
    public static final int time_1d = 2131298739;
    public static final int time_1h = 2131298740;
    public static final int time_3d = 2131298741;
    public static final int timer = 2131298744;
    public static final int timer_tip = 2131298745;
    public static final int timer_tip_container = 2131298746;
    public static final int tip = 2131298747;
    public static final int tipIv = 2131298748;
    public static final int title = 2131298749;
    public static final int titleDividerNoCustom = 2131298750;
    public static final int titleEdit = 2131298751;
    public static final int titleTv = 2131298752;
    /**
     * titleView (2131298753) and titleview (2131298759) differ only in case. Five other names fall
     * between them in value order.
     */
    public static final int titleView = 2131298753;
    public static final int title_container = 2131298754;
    public static final int title_tv = 2131298757;
    public static final int titleview = 2131298759;
    public static final int toAvatar = 2131298760;
    public static final int toIv = 2131298761;
    public static final int toLay = 2131298762;
    public static final int toTv = 2131298763;
    public static final int toolbar = 2131298764;
    public static final int toolbar_title = 2131298765;
    public static final int top = 2131298767;
    public static final int topBg = 2131298768;
    public static final int topLay = 2131298769;
    public static final int topPanel = 2131298770;
    public static final int top_container = 2131298771;
    public static final int top_controller = 2131298772;
    public static final int top_divider_line = 2131298773;
    public static final int top_layout = 2131298774;
    public static final int top_to_bottom = 2131298775;
    public static final int topicIv = 2131298776;
    public static final int topicTv = 2131298777;
    public static final int total = 2131298778;
    public static final int totalTv = 2131298780;
    public static final int touch_outside = 2131298781;
    public static final int tr_order_position = 2131298782;
    public static final int tr_service_intent_money = 2131298783;
    public static final int tr_service_tip_money = 2131298784;
    public static final int tr_service_total_money = 2131298785;
    public static final int tr_voucher = 2131298786;
    public static final int trans_fail_icon = 2131298787;
    public static final int transition_current_scene = 2131298788;
    public static final int transition_layout_save = 2131298789;
    /**
     * transition_position is the highest value in this table, 2131298790. It closes the gap-free
     * run that starts at recommendSingle.
     */
    public static final int transition_position = 2131298790;
}
