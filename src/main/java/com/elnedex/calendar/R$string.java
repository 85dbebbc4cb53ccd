/*
 * Maps names to fixed int values, one public static final int per named string entry, inside a
 * final class whose only constructor is private, so the class serves only as a namespace for
 * static reads. Each field is set from a literal, so the compiler copies each value into every
 * class that reads it rather than loading it from here at run time. Values rise with declaration
 * order for most of the file. A short block at the end then fills gaps left earlier, so a field's
 * position does not show its value. No two fields share a value, so each value maps back to
 * exactly one name.
 */
package com.elnedex.calendar;

/**
 * The class holds no state and no behaviour beyond its constants. Being final with a private
 * constructor, it can be neither subclassed nor instantiated, so every access goes through the
 * class name, for example R$string.app_name, which yields 2131755056.
 */
public final class R$string {
    /**
     * 2131755008 is the smallest value in the class. From here through
     * abc_toolbar_collapse_description the value rises by exactly one per line, reaching
     * 2131755046 after thirty-nine fields, so within this run a field's value equals 2131755008
     * plus its offset in the run.
     */
    public static final int abc_action_bar_home_description = 2131755008;
    public static final int abc_action_bar_up_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755010;
    public static final int abc_action_mode_done = 2131755011;
    public static final int abc_activity_chooser_view_see_all = 2131755012;
    public static final int abc_activitychooserview_choose_application = 2131755013;
    public static final int abc_capital_off = 2131755014;
    public static final int abc_capital_on = 2131755015;
    public static final int abc_font_family_body_1_material = 2131755016;
    public static final int abc_font_family_body_2_material = 2131755017;
    public static final int abc_font_family_button_material = 2131755018;
    public static final int abc_font_family_caption_material = 2131755019;
    public static final int abc_font_family_display_1_material = 2131755020;
    public static final int abc_font_family_display_2_material = 2131755021;
    public static final int abc_font_family_display_3_material = 2131755022;
    public static final int abc_font_family_display_4_material = 2131755023;
    public static final int abc_font_family_headline_material = 2131755024;
    public static final int abc_font_family_menu_material = 2131755025;
    public static final int abc_font_family_subhead_material = 2131755026;
    public static final int abc_font_family_title_material = 2131755027;
    public static final int abc_menu_alt_shortcut_label = 2131755028;
    public static final int abc_menu_ctrl_shortcut_label = 2131755029;
    public static final int abc_menu_delete_shortcut_label = 2131755030;
    public static final int abc_menu_enter_shortcut_label = 2131755031;
    public static final int abc_menu_function_shortcut_label = 2131755032;
    public static final int abc_menu_meta_shortcut_label = 2131755033;
    public static final int abc_menu_shift_shortcut_label = 2131755034;
    public static final int abc_menu_space_shortcut_label = 2131755035;
    public static final int abc_menu_sym_shortcut_label = 2131755036;
    public static final int abc_prepend_shortcut_label = 2131755037;
    public static final int abc_search_hint = 2131755038;
    public static final int abc_searchview_description_clear = 2131755039;
    public static final int abc_searchview_description_query = 2131755040;
    public static final int abc_searchview_description_search = 2131755041;
    public static final int abc_searchview_description_submit = 2131755042;
    public static final int abc_searchview_description_voice = 2131755043;
    public static final int abc_shareactionprovider_share_with = 2131755044;
    public static final int abc_shareactionprovider_share_with_application = 2131755045;
    public static final int abc_toolbar_collapse_description = 2131755046;
    /**
     * The sequence jumps here from 2131755046 to 2131755049, so 2131755047 and 2131755048 belong
     * to no field in this class. Code must not find a neighbouring field by adding or subtracting
     * one across such a jump.
     */
    public static final int add = 2131755049;
    public static final int advanced_team = 2131755050;
    /**
     * Because this is a compile-time constant, any class that reads app_name stores its own copy
     * of 2131755056. If this literal changes, classes compiled against the old value keep the old
     * number until they are recompiled too. The jump from 2131755050 to 2131755056 also leaves
     * 2131755051 through 2131755055 unassigned here.
     */
    public static final int app_name = 2131755056;
    /**
     * The block that follows runs without a break from 2131755077 to 2131755119, forty-three
     * fields on forty-three consecutive values. Callers refer to each field by its exact spelling,
     * so renaming one breaks every class that names it at compile time.
     */
    public static final int avchat_audio_call_request = 2131755077;
    public static final int avchat_audio_call_wifi_unavailable_tip = 2131755078;
    public static final int avchat_audio_record_toast = 2131755079;
    public static final int avchat_audio_to_video_invitation = 2131755080;
    public static final int avchat_audio_to_video_wait = 2131755081;
    public static final int avchat_buddy_reject = 2131755082;
    public static final int avchat_call = 2131755083;
    public static final int avchat_call_failed = 2131755084;
    public static final int avchat_call_finish = 2131755085;
    public static final int avchat_cancel = 2131755086;
    public static final int avchat_cannot_establish_connection = 2131755087;
    public static final int avchat_connecting = 2131755088;
    public static final int avchat_device_no_ready = 2131755089;
    public static final int avchat_hangup = 2131755090;
    public static final int avchat_hangup_notificaion = 2131755091;
    public static final int avchat_in_switch = 2131755092;
    public static final int avchat_invalid_channel_id = 2131755093;
    public static final int avchat_local_call_busy = 2131755094;
    public static final int avchat_local_close_camera = 2131755095;
    public static final int avchat_local_protocol_low_version = 2131755096;
    public static final int avchat_net_error_then_quit = 2131755097;
    /**
     * These four values are consecutive, so within this run a grade can be reached from the first
     * one by offset. For example, 2131755098 plus 2 is 2131755100, which is
     * avchat_network_grade_2; the run ends at grade 3, 2131755101.
     */
    public static final int avchat_network_grade_0 = 2131755098;
    public static final int avchat_network_grade_1 = 2131755099;
    public static final int avchat_network_grade_2 = 2131755100;
    public static final int avchat_network_grade_3 = 2131755101;
    public static final int avchat_network_unstable_notificaton = 2131755102;
    public static final int avchat_no_permission = 2131755103;
    public static final int avchat_no_pick_up = 2131755104;
    public static final int avchat_no_pickup_call = 2131755105;
    public static final int avchat_no_response = 2131755106;
    public static final int avchat_notification = 2131755107;
    public static final int avchat_peer_busy = 2131755108;
    public static final int avchat_peer_close_camera = 2131755109;
    public static final int avchat_peer_protocol_low_version = 2131755110;
    public static final int avchat_peer_reject = 2131755111;
    public static final int avchat_pickup = 2131755112;
    public static final int avchat_receive = 2131755113;
    public static final int avchat_refuse = 2131755114;
    public static final int avchat_switch_to_audio = 2131755115;
    public static final int avchat_switch_to_video = 2131755116;
    public static final int avchat_switch_video_reject = 2131755117;
    public static final int avchat_video_call_request = 2131755118;
    public static final int avchat_wait_recieve = 2131755119;
    /**
     * The value jumps from 2131755119 to 2131755125, so the five values 2131755120 through
     * 2131755124 have no field in this class.
     */
    public static final int calendar = 2131755125;
    public static final int cancel = 2131755126;
    public static final int cancel_team_admin = 2131755130;
    /**
     * The kb and mb variants sit on adjacent values, 2131755131 and 2131755132. They are still two
     * separate constants, and nothing here links one to the other beyond their names and
     * positions.
     */
    public static final int capture_video_size_in_kb = 2131755131;
    public static final int capture_video_size_in_mb = 2131755132;
    public static final int chat_setting = 2131755140;
    public static final int choose = 2131755145;
    public static final int choose_from_photo_album = 2131755146;
    public static final int clear_empty = 2131755147;
    public static final int click_set = 2131755148;
    public static final int close = 2131755149;
    public static final int connect_vedio_device_fail = 2131755154;
    public static final int contact_selector = 2131755157;
    public static final int copy_has_blank = 2131755159;
    public static final int create = 2131755160;
    public static final int create_advanced_team = 2131755161;
    public static final int create_team = 2131755162;
    public static final int create_team_failed = 2131755163;
    public static final int create_team_success = 2131755164;
    public static final int crop = 2131755165;
    /**
     * The value jumps from 2131755165 (crop) to 2131755178, leaving twelve values, 2131755166
     * through 2131755177, unassigned in this class.
     */
    public static final int delete_has_blank = 2131755178;
    public static final int dismiss_team = 2131755179;
    public static final int dismiss_team_failed = 2131755180;
    public static final int dismiss_team_success = 2131755181;
    public static final int download_picture_fail = 2131755182;
    public static final int download_progress_description = 2131755183;
    public static final int download_text = 2131755184;
    public static final int download_video = 2131755185;
    public static final int download_video_fail = 2131755186;
    public static final int edit = 2131755187;
    public static final int empty = 2131755189;
    public static final int file_transfer_state_downloaded = 2131755195;
    public static final int file_transfer_state_undownload = 2131755196;
    public static final int forward_to_person = 2131755198;
    public static final int forward_to_team = 2131755199;
    public static final int fragmentation_stack_help = 2131755200;
    public static final int fragmentation_stack_view = 2131755201;
    public static final int fts_enable = 2131755202;
    public static final int fts_prefix_hit = 2131755203;
    public static final int gallery_invalid = 2131755204;
    /**
     * The jump from 2131755204 to 2131755241 leaves thirty-six values, 2131755205 through
     * 2131755240, with no field. This is the widest gap anywhere in the class.
     */
    public static final int iknow = 2131755241;
    public static final int im_choose_pic = 2131755242;
    public static final int im_choose_video = 2131755243;
    public static final int im_choose_video_file_size_too_large = 2131755244;
    public static final int image_compressed_size = 2131755245;
    public static final int image_show_error = 2131755246;
    /**
     * The fourteen input_panel_ fields run consecutively from 2131755247 to 2131755260. Their
     * order here follows the spelling of their names, not any order of use, so nothing about menu
     * order can be read from their values.
     */
    public static final int input_panel_RTS = 2131755247;
    public static final int input_panel_audio_call = 2131755248;
    public static final int input_panel_file = 2131755249;
    public static final int input_panel_guess = 2131755250;
    public static final int input_panel_help_chat = 2131755251;
    public static final int input_panel_location = 2131755252;
    public static final int input_panel_name_card = 2131755253;
    public static final int input_panel_photo = 2131755254;
    public static final int input_panel_red_envelope = 2131755255;
    public static final int input_panel_snapchat = 2131755256;
    public static final int input_panel_take = 2131755257;
    public static final int input_panel_tip = 2131755258;
    public static final int input_panel_video = 2131755259;
    public static final int input_panel_video_call = 2131755260;
    public static final int invite_member = 2131755264;
    public static final int invite_member_failed = 2131755265;
    public static final int invite_member_success = 2131755266;
    public static final int is_send_image = 2131755268;
    public static final int is_send_multi_image = 2131755269;
    public static final int is_send_video = 2131755270;
    public static final int look_up_original_photo_format = 2131755275;
    public static final int look_video_fail = 2131755276;
    public static final int look_video_fail_try_again = 2131755277;
    public static final int main_msg_list_clear_sticky_on_top = 2131755278;
    public static final int main_msg_list_delete_chatting = 2131755279;
    public static final int main_msg_list_sticky_on_top = 2131755280;
    public static final int memory_out = 2131755282;
    public static final int menu = 2131755283;
    public static final int message_clear = 2131755284;
    public static final int message_history_query = 2131755285;
    public static final int message_info = 2131755286;
    public static final int message_search_no_result = 2131755287;
    public static final int message_search_record_title = 2131755288;
    public static final int message_search_title = 2131755289;
    /**
     * 2131755301 follows 2131755289, but the values between are not all free. 2131755291 through
     * 2131755300 are used by the mis_ fields declared near the end of the class, and only
     * 2131755290 is left without a field.
     */
    public static final int mis_permission_rationale = 2131755301;
    /**
     * mis_preview takes 2131755304, skipping 2131755302 and 2131755303, which belong to
     * mis_permission_rationale_write_storage and mis_photo_unit further down. Reading the file top
     * to bottom therefore misses those two values until the final block.
     */
    public static final int mis_preview = 2131755304;
    public static final int mis_tip_take_photo = 2131755305;
    public static final int msg_search = 2131755306;
    public static final int msg_search_limit = 2131755307;
    public static final int msg_type_audio = 2131755308;
    public static final int msg_type_image = 2131755309;
    public static final int multi_image_compressed_size = 2131755311;
    public static final int mute_msg = 2131755312;
    public static final int my_team_card = 2131755314;
    public static final int network_is_not_available = 2131755321;
    public static final int next = 2131755323;
    /**
     * The eleven nim_status_bar_ fields occupy 2131755324 through 2131755334 with no break,
     * directly after next at 2131755323.
     */
    public static final int nim_status_bar_audio_message = 2131755324;
    public static final int nim_status_bar_custom_message = 2131755325;
    public static final int nim_status_bar_file_message = 2131755326;
    public static final int nim_status_bar_hidden_msg_content = 2131755327;
    public static final int nim_status_bar_image_message = 2131755328;
    public static final int nim_status_bar_location_message = 2131755329;
    public static final int nim_status_bar_multi_messages_incoming = 2131755330;
    public static final int nim_status_bar_notification_message = 2131755331;
    public static final int nim_status_bar_ticker_text = 2131755332;
    public static final int nim_status_bar_unsupported_message = 2131755333;
    public static final int nim_status_bar_video_message = 2131755334;
    public static final int no_permission = 2131755337;
    public static final int normal_team = 2131755339;
    public static final int normal_team_invalid_tip = 2131755340;
    public static final int normal_team_name = 2131755341;
    public static final int normal_team_not_exist = 2131755342;
    public static final int not_allow_empty = 2131755343;
    public static final int now_allow_space = 2131755344;
    public static final int nrtc_setting_net = 2131755345;
    public static final int nrtc_setting_other = 2131755346;
    /**
     * In the nrtc_setting_ run, each field ending in _key comes right after the field of the same
     * name without that suffix, at a value one higher. For example, this field is 2131755347 and
     * its _key partner is 2131755348. The section headers nrtc_setting_net, nrtc_setting_other,
     * nrtc_setting_vie and nrtc_setting_voe have no _key partner.
     */
    public static final int nrtc_setting_other_device_default_rotation = 2131755347;
    public static final int nrtc_setting_other_device_default_rotation_key = 2131755348;
    public static final int nrtc_setting_other_device_rotation_fixed_offset = 2131755349;
    public static final int nrtc_setting_other_device_rotation_fixed_offset_key = 2131755350;
    public static final int nrtc_setting_other_server_record_audio = 2131755351;
    public static final int nrtc_setting_other_server_record_audio_key = 2131755352;
    public static final int nrtc_setting_other_server_record_video = 2131755353;
    public static final int nrtc_setting_other_server_record_video_key = 2131755354;
    public static final int nrtc_setting_other_webrtc_compat = 2131755355;
    public static final int nrtc_setting_other_webrtc_compat_key = 2131755356;
    public static final int nrtc_setting_vie = 2131755357;
    public static final int nrtc_setting_vie_crop = 2131755358;
    public static final int nrtc_setting_vie_crop_key = 2131755359;
    /**
     * nrtc_setting_vie_crop_ratio_key at 2131755360 is the only _key field in the class with no
     * field of the unsuffixed name. Code that pairs each label with its key by stripping the
     * suffix will find no match for this one.
     */
    public static final int nrtc_setting_vie_crop_ratio_key = 2131755360;
    public static final int nrtc_setting_vie_default_front_camera = 2131755361;
    public static final int nrtc_setting_vie_default_front_camera_key = 2131755362;
    public static final int nrtc_setting_vie_fps_reported = 2131755363;
    public static final int nrtc_setting_vie_fps_reported_key = 2131755364;
    public static final int nrtc_setting_vie_hw_decoder = 2131755365;
    public static final int nrtc_setting_vie_hw_decoder_key = 2131755366;
    public static final int nrtc_setting_vie_hw_encoder = 2131755367;
    public static final int nrtc_setting_vie_hw_encoder_key = 2131755368;
    public static final int nrtc_setting_vie_max_bitrate = 2131755369;
    public static final int nrtc_setting_vie_max_bitrate_key = 2131755370;
    public static final int nrtc_setting_vie_muted = 2131755371;
    public static final int nrtc_setting_vie_muted_key = 2131755372;
    public static final int nrtc_setting_vie_quality = 2131755373;
    public static final int nrtc_setting_vie_quality_key = 2131755374;
    public static final int nrtc_setting_vie_rotation = 2131755375;
    public static final int nrtc_setting_vie_rotation_key = 2131755376;
    public static final int nrtc_setting_voe = 2131755377;
    public static final int nrtc_setting_voe_audio_aec = 2131755378;
    public static final int nrtc_setting_voe_audio_aec_key = 2131755379;
    public static final int nrtc_setting_voe_audio_agc = 2131755380;
    public static final int nrtc_setting_voe_audio_agc_key = 2131755381;
    public static final int nrtc_setting_voe_audio_ns = 2131755382;
    public static final int nrtc_setting_voe_audio_ns_key = 2131755383;
    public static final int nrtc_setting_voe_call_proximity = 2131755384;
    public static final int nrtc_setting_voe_call_proximity_key = 2131755385;
    public static final int nrtc_setting_voe_dtx = 2131755386;
    public static final int nrtc_setting_voe_dtx_key = 2131755387;
    public static final int nrtc_setting_voe_high_quality = 2131755388;
    public static final int nrtc_setting_voe_high_quality_key = 2131755389;
    public static final int nrtc_setting_voe_muted = 2131755390;
    public static final int nrtc_setting_voe_muted_key = 2131755391;
    /**
     * nrtc_settings at 2131755392 closes the run of nrtc_ values that began at 2131755345. ok at
     * 2131755394 then skips 2131755393.
     */
    public static final int nrtc_settings = 2131755392;
    public static final int ok = 2131755394;
    public static final int open = 2131755395;
    public static final int over_team_capacity = 2131755403;
    public static final int over_team_member_capacity = 2131755404;
    public static final int picker_image_album_empty = 2131755418;
    public static final int picker_image_album_loading = 2131755419;
    public static final int picker_image_error = 2131755420;
    public static final int picker_image_exceed_max_image_select = 2131755421;
    public static final int picker_image_folder = 2131755422;
    public static final int picker_image_folder_info = 2131755423;
    public static final int picker_image_preview = 2131755424;
    public static final int picker_image_preview_original = 2131755425;
    public static final int picker_image_preview_original_select = 2131755426;
    public static final int picker_image_send = 2131755427;
    public static final int picker_image_send_select = 2131755428;
    public static final int picture_save_fail = 2131755429;
    public static final int picture_save_to = 2131755430;
    public static final int previous = 2131755432;
    /**
     * The pull_to_refresh_ fields take the ten consecutive values 2131755437 through 2131755446.
     * Names with and without the _label suffix are separate constants with their own values, for
     * example pull_to_refresh_pull at 2131755440 and pull_to_refresh_pull_label at 2131755441.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131755437;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131755438;
    public static final int pull_to_refresh_from_bottom_release_label = 2131755439;
    public static final int pull_to_refresh_pull = 2131755440;
    public static final int pull_to_refresh_pull_label = 2131755441;
    public static final int pull_to_refresh_refreshing = 2131755442;
    public static final int pull_to_refresh_refreshing_label = 2131755443;
    public static final int pull_to_refresh_release = 2131755444;
    public static final int pull_to_refresh_release_label = 2131755445;
    public static final int pull_to_refresh_up = 2131755446;
    public static final int quit_normal_team = 2131755449;
    public static final int quit_normal_team_failed = 2131755450;
    public static final int quit_normal_team_success = 2131755451;
    public static final int quit_team = 2131755452;
    public static final int quit_team_failed = 2131755453;
    public static final int quit_team_success = 2131755454;
    public static final int reach_team_member_capacity = 2131755455;
    /**
     * readed is 2131755458, skipping 2131755456 and 2131755457. Those two belong to read_less and
     * read_more, declared at the very end of the class.
     */
    public static final int readed = 2131755458;
    public static final int recapture = 2131755459;
    public static final int record_audio = 2131755461;
    public static final int record_audio_end = 2131755462;
    public static final int recording_cancel = 2131755463;
    public static final int recording_cancel_tip = 2131755464;
    public static final int recording_error = 2131755465;
    public static final int recording_init_failed = 2131755466;
    public static final int recording_max_time = 2131755467;
    /**
     * The jump from 2131755467 to 2131755485 leaves seventeen values, 2131755468 through
     * 2131755484, with no field in this class.
     */
    public static final int remove = 2131755485;
    public static final int remove_member = 2131755486;
    public static final int remove_member_failed = 2131755487;
    public static final int remove_member_success = 2131755488;
    public static final int repeat_download_message = 2131755489;
    public static final int repeat_send_has_blank = 2131755490;
    public static final int repeat_send_message = 2131755491;
    public static final int revoke_failed = 2131755493;
    public static final int save = 2131755495;
    public static final int save_to_device = 2131755496;
    public static final int sdcard_not_enough_error = 2131755498;
    public static final int sdcard_not_enough_head_error = 2131755499;
    public static final int sdcard_not_exist_error = 2131755500;
    public static final int search = 2131755501;
    public static final int search_join_team = 2131755502;
    public static final int search_menu_title = 2131755503;
    public static final int send = 2131755505;
    public static final int set_head_image = 2131755513;
    public static final int set_team_admin = 2131755515;
    /**
     * The value jumps from 2131755515 to 2131755522, leaving six values unassigned. 2131755523 is
     * also free, since status_bar_notification_info_overflow comes next at 2131755524.
     */
    public static final int start_camera_to_record_failed = 2131755522;
    public static final int status_bar_notification_info_overflow = 2131755524;
    public static final int stop_fail_maybe_stopped = 2131755525;
    /**
     * After a gap of thirty values, 2131755526 through 2131755555, the team_ fields run without a
     * break from 2131755556 to 2131755603, forty-eight fields in all.
     */
    public static final int team_admin = 2131755556;
    public static final int team_admin_invite = 2131755557;
    public static final int team_admin_update = 2131755558;
    public static final int team_allow_anyone_join = 2131755559;
    public static final int team_announce_content = 2131755560;
    public static final int team_announce_hint = 2131755561;
    public static final int team_announce_notice = 2131755562;
    public static final int team_announce_title = 2131755563;
    public static final int team_annourcement = 2131755564;
    public static final int team_apply_to_join = 2131755565;
    public static final int team_authentication = 2131755566;
    public static final int team_create_notice = 2131755567;
    public static final int team_creator = 2131755568;
    public static final int team_everyone_invite = 2131755569;
    public static final int team_everyone_update = 2131755570;
    public static final int team_extension = 2131755571;
    public static final int team_extension_hint = 2131755572;
    public static final int team_identity = 2131755573;
    public static final int team_info_update = 2131755574;
    public static final int team_introduce = 2131755575;
    public static final int team_introduce_hint = 2131755576;
    public static final int team_invalid_tip = 2131755577;
    public static final int team_invite = 2131755578;
    public static final int team_invite_members_failed = 2131755579;
    public static final int team_invite_members_success = 2131755580;
    public static final int team_invitee_authentication = 2131755581;
    public static final int team_invitee_need_authen = 2131755582;
    public static final int team_invitee_not_need_authen = 2131755583;
    public static final int team_member = 2131755584;
    public static final int team_member_info = 2131755585;
    public static final int team_member_remove_confirm = 2131755586;
    public static final int team_name = 2131755587;
    public static final int team_name_toast = 2131755588;
    public static final int team_need_authentication = 2131755589;
    public static final int team_nickname = 2131755590;
    public static final int team_nickname_none = 2131755591;
    public static final int team_not_allow_anyone_join = 2131755592;
    public static final int team_not_exist = 2131755593;
    public static final int team_notification_config = 2131755594;
    public static final int team_send_message_not_allow = 2131755595;
    public static final int team_settings_name = 2131755596;
    public static final int team_settings_set_name = 2131755597;
    public static final int team_transfer_failed = 2131755598;
    public static final int team_transfer_success = 2131755599;
    public static final int team_transfer_without_member = 2131755600;
    public static final int team_update_cancel = 2131755601;
    public static final int team_update_failed = 2131755602;
    public static final int timer_default = 2131755603;
    public static final int trans_voice_failed = 2131755610;
    public static final int transfer_team = 2131755611;
    /**
     * The ucrop_ fields take 2131755612 through 2131755616. unknow_size then takes 2131755618, so
     * 2131755617 has no field in this class.
     */
    public static final int ucrop_error_input_data_is_absent = 2131755612;
    public static final int ucrop_label_edit_photo = 2131755613;
    public static final int ucrop_label_original = 2131755614;
    public static final int ucrop_menu_crop = 2131755615;
    public static final int ucrop_mutate_exception_hint = 2131755616;
    public static final int unknow_size = 2131755618;
    public static final int unsupport_desc = 2131755619;
    public static final int unsupport_title = 2131755620;
    public static final int update_failed = 2131755621;
    public static final int update_success = 2131755622;
    public static final int upload_text = 2131755623;
    /**
     * The jump from 2131755623 to 2131755650 leaves twenty-six values, 2131755624 through
     * 2131755649, without a field.
     */
    public static final int video_exception = 2131755650;
    public static final int video_play = 2131755654;
    public static final int video_record = 2131755655;
    public static final int video_record_begin = 2131755656;
    public static final int video_record_short = 2131755657;
    public static final int video_record_symbol = 2131755658;
    public static final int voice_to_text = 2131755659;
    public static final int waitfor_image_local = 2131755661;
    public static final int withdrawn_msg = 2131755665;
    /**
     * At 2131755666, without_content holds the largest value in the class. None of the fields
     * declared after it goes higher than 2131755457.
     */
    public static final int without_content = 2131755666;
    /**
     * From here the declaration order no longer follows value order. The twelve mis_ fields in
     * this block fill 2131755291 through 2131755300 plus 2131755302 and 2131755303, all values
     * left open in the sorted run above. None of them repeats a value already used there.
     */
    public static final int mis_action_button_string = 2131755291;
    public static final int mis_action_done = 2131755292;
    public static final int mis_error_image_not_exist = 2131755293;
    public static final int mis_error_no_permission = 2131755294;
    public static final int mis_folder_all = 2131755295;
    public static final int mis_msg_amount_limit = 2131755296;
    public static final int mis_msg_no_camera = 2131755297;
    public static final int mis_permission_dialog_cancel = 2131755298;
    public static final int mis_permission_dialog_ok = 2131755299;
    public static final int mis_permission_dialog_title = 2131755300;
    public static final int mis_permission_rationale_write_storage = 2131755302;
    public static final int mis_photo_unit = 2131755303;
    /**
     * read_less and read_more fill 2131755456 and 2131755457, the two values between
     * reach_team_member_capacity at 2131755455 and readed at 2131755458.
     */
    public static final int read_less = 2131755456;
    public static final int read_more = 2131755457;

    /**
     * This private, empty constructor is the class's only constructor, so no code outside the
     * class can create an instance. Since every field is static, an instance would add nothing.
     */
    private R$string() {
    }
}
