/*
 * Holds integer identifiers for drawable resources as public static final int constants, with no
 * methods and no state beyond them. Callers read a constant, such as nim_arrow_right, and pass its
 * int to whatever API looks the drawable up; nothing in this class performs that lookup. Every
 * value is a compile-time constant, so Java copies it into each class that references it, and a
 * changed value here reaches callers only once they are recompiled. The values rise strictly from
 * top to bottom in the same order as the alphabetically sorted names, so no two constants share a
 * number.
 */
package com.elnedex.common;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated and serves purely as a namespace for its constants. Every value lies between
 * 0x7f080006 and 0x7f08042e, so all are positive ints well below Integer.MAX_VALUE, and none
 * equals zero, which lets a caller keep zero apart from every identifier defined here.
 */
public final class R$drawable {
    /**
     * The smallest value in the class. Entries keep strictly ascending numbers in name order: this
     * one is 0x7f080006 and the next, abc_action_bar_item_background_material, is 0x7f080007, one
     * higher. A new constant needs a number not already used, since a duplicate would make two
     * names resolve to the same int, and a switch with both as case labels would fail to compile.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

    public static final int abc_action_bar_item_background_material = 0x7f080007;

    public static final int abc_btn_borderless_material = 0x7f080008;

    public static final int abc_btn_check_material = 0x7f080009;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

    public static final int abc_btn_colored_material = 0x7f08000c;

    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

    public static final int abc_btn_radio_material = 0x7f08000e;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

    public static final int abc_cab_background_internal_bg = 0x7f080013;

    public static final int abc_cab_background_top_material = 0x7f080014;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

    public static final int abc_control_background_material = 0x7f080016;

    public static final int abc_dialog_material_background = 0x7f080017;

    public static final int abc_edit_text_material = 0x7f080018;

    public static final int abc_ic_ab_back_material = 0x7f080019;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

    public static final int abc_ic_clear_material = 0x7f08001b;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

    public static final int abc_ic_go_search_api_material = 0x7f08001d;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

    public static final int abc_ic_menu_overflow_material = 0x7f080020;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

    public static final int abc_ic_search_api_material = 0x7f080024;

    public static final int abc_ic_star_black_16dp = 0x7f080025;

    public static final int abc_ic_star_black_36dp = 0x7f080026;

    public static final int abc_ic_star_black_48dp = 0x7f080027;

    public static final int abc_ic_star_half_black_16dp = 0x7f080028;

    public static final int abc_ic_star_half_black_36dp = 0x7f080029;

    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

    public static final int abc_ic_voice_search_api_material = 0x7f08002b;

    public static final int abc_item_background_holo_dark = 0x7f08002c;

    public static final int abc_item_background_holo_light = 0x7f08002d;

    public static final int abc_list_divider_material = 0x7f08002e;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

    public static final int abc_list_focused_holo = 0x7f080030;

    public static final int abc_list_longpressed_holo = 0x7f080031;

    public static final int abc_list_pressed_holo_dark = 0x7f080032;

    public static final int abc_list_pressed_holo_light = 0x7f080033;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

    public static final int abc_list_selector_holo_dark = 0x7f080038;

    public static final int abc_list_selector_holo_light = 0x7f080039;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

    public static final int abc_ratingbar_indicator_material = 0x7f08003c;

    public static final int abc_ratingbar_material = 0x7f08003d;

    public static final int abc_ratingbar_small_material = 0x7f08003e;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

    public static final int abc_seekbar_thumb_material = 0x7f080044;

    public static final int abc_seekbar_tick_mark_material = 0x7f080045;

    public static final int abc_seekbar_track_material = 0x7f080046;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

    public static final int abc_spinner_textfield_background_material = 0x7f080048;

    public static final int abc_switch_thumb_material = 0x7f080049;

    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

    public static final int abc_tab_indicator_material = 0x7f08004b;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

    public static final int abc_text_cursor_material = 0x7f08004d;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

    public static final int abc_textfield_search_material = 0x7f080058;

    /**
     * Last entry of the abc_ run, which spans 0x7f080006 through 0x7f080059 with no gaps: 0x59 -
     * 0x06 + 1 = 84 values for 84 constants. The next constant jumps to 0x7f08005e, so the four
     * values 0x7f08005a through 0x7f08005d belong to no name in this class.
     */
    public static final int abc_vector_test = 0x7f080059;

    /**
     * Starts a run of 28 avchat_ constants numbered 0x7f08005e through 0x7f080079 with no gaps,
     * since 0x79 - 0x5e + 1 = 28. Stepping from one of these to a neighbour by adding one would
     * rely only on the current numbering, not on anything the class enforces.
     */
    public static final int avchat_audio_call_wifi_unavailable = 0x7f08005e;

    public static final int avchat_call_bg = 0x7f08005f;

    public static final int avchat_close_video_send = 0x7f080060;

    public static final int avchat_handoff_bg_normal = 0x7f080061;

    public static final int avchat_handoff_bg_pressed = 0x7f080062;

    /**
     * The normal, pressed and selector names here are three independent ints, 0x7f080061,
     * 0x7f080062 and 0x7f080063; the class offers no way to derive one from another, so each must
     * be referenced by its own name.
     */
    public static final int avchat_handoff_bg_selector = 0x7f080063;

    public static final int avchat_handup_bg_normal = 0x7f080064;

    public static final int avchat_handup_bg_pressed = 0x7f080065;

    public static final int avchat_handup_bg_selector = 0x7f080066;

    public static final int avchat_left_type_audio = 0x7f080067;

    public static final int avchat_left_type_video = 0x7f080068;

    public static final int avchat_mute_bg = 0x7f080069;

    public static final int avchat_mute_bg_checked = 0x7f08006a;

    public static final int avchat_mute_bg_normal = 0x7f08006b;

    public static final int avchat_mute_btn_bg = 0x7f08006c;

    public static final int avchat_mute_disable = 0x7f08006d;

    public static final int avchat_no_pickup = 0x7f08006e;

    public static final int avchat_right_type_audio = 0x7f08006f;

    public static final int avchat_right_type_video = 0x7f080070;

    public static final int avchat_speaker_bg_disable = 0x7f080071;

    public static final int avchat_speaker_bg_normal = 0x7f080072;

    public static final int avchat_speaker_bg_pressed = 0x7f080073;

    public static final int avchat_speaker_btn_bg = 0x7f080074;

    public static final int avchat_switch_mode_audio_icon = 0x7f080075;

    public static final int avchat_switch_mode_video_icon = 0x7f080076;

    public static final int avchat_video_mute_disable = 0x7f080077;

    public static final int avchat_video_mute_normal = 0x7f080078;

    public static final int avchat_video_mute_pressed = 0x7f080079;

    /**
     * After avchat_video_mute_pressed at 0x7f080079 the numbering resumes at 0x7f0800a5, a step of
     * 0x2c, or 44, so 43 values lie unused between them. The five explosion_ constants run
     * consecutively to 0x7f0800a9, but in alphabetical order of their word suffixes (five, four,
     * one, three, two), not in counting order, so explosion_one + 1 is explosion_three.
     */
    public static final int explosion_five = 0x7f0800a5;

    public static final int explosion_four = 0x7f0800a6;

    public static final int explosion_one = 0x7f0800a7;

    public static final int explosion_three = 0x7f0800a8;

    public static final int explosion_two = 0x7f0800a9;

    /**
     * Continues directly from explosion_two: the four fragmentation_ constants take 0x7f0800aa
     * through 0x7f0800ad with no gaps.
     */
    public static final int fragmentation_help = 0x7f0800aa;

    public static final int fragmentation_ic_expandable = 0x7f0800ab;

    public static final int fragmentation_ic_right = 0x7f0800ac;

    public static final int fragmentation_ic_stack = 0x7f0800ad;

    /**
     * Jumps from 0x7f0800ad to 0x7f0800b7, leaving nine values unused; the three constants from
     * here run consecutively to 0x7f0800b9.
     */
    public static final int ic_recent_gift = 0x7f0800b7;

    public static final int ic_reward_money_focus = 0x7f0800b8;

    public static final int ic_reward_money_normal = 0x7f0800b9;

    /**
     * 0x7f0800be and 0x7f0800bf follow a gap of four unused values after 0x7f0800b9.
     */
    public static final int icon_nim_ic_failed_normal = 0x7f0800be;

    public static final int icon_nim_ic_failed_pressed = 0x7f0800bf;

    /**
     * The indicator_ constants take 0x7f0800cc to 0x7f0800ce, after twelve unused values above
     * 0x7f0800bf.
     */
    public static final int indicator_arrow = 0x7f0800cc;

    public static final int indicator_bg_bottom = 0x7f0800cd;

    public static final int indicator_bg_top = 0x7f0800ce;

    /**
     * Ten consecutive message_plus_ values fill 0x7f0800de to 0x7f0800e7, reached after skipping
     * fifteen numbers above 0x7f0800ce.
     */
    public static final int message_plus_envelope_normal = 0x7f0800de;

    public static final int message_plus_envelope_pressed = 0x7f0800df;

    public static final int message_plus_envelope_selector = 0x7f0800e0;

    public static final int message_plus_help_chat_normal = 0x7f0800e1;

    public static final int message_plus_help_chat_pressed = 0x7f0800e2;

    public static final int message_plus_help_chat_selector = 0x7f0800e3;

    public static final int message_plus_order_selector = 0x7f0800e4;

    public static final int message_plus_tip_normal = 0x7f0800e5;

    public static final int message_plus_tip_pressed = 0x7f0800e6;

    public static final int message_plus_tip_selector = 0x7f0800e7;

    /**
     * The four network_grade_ constants are consecutive, 0x7f0800f6 to 0x7f0800f9, so as the
     * values stand network_grade_0 + 2 equals network_grade_2 (0x7f0800f8); nothing in the class
     * keeps that true if entries are added or renumbered, so referencing each constant by name is
     * the dependable way to pick one.
     */
    public static final int network_grade_0 = 0x7f0800f6;

    public static final int network_grade_1 = 0x7f0800f7;

    public static final int network_grade_2 = 0x7f0800f8;

    public static final int network_grade_3 = 0x7f0800f9;

    /**
     * Begins the longest gap-free run in the class: 108 nim_ constants from 0x7f0800fa to
     * 0x7f080165, since 0x165 - 0xfa + 1 = 108. It follows network_grade_3 directly, so the two
     * runs together form one unbroken block starting at 0x7f0800f6.
     */
    public static final int nim_actionbar_dark_back_icon = 0x7f0800fa;

    public static final int nim_actionbar_dark_logo_icon = 0x7f0800fb;

    public static final int nim_actionbar_nest_dark_logo = 0x7f0800fc;

    public static final int nim_actionbar_white_back_icon = 0x7f0800fd;

    public static final int nim_align_bottom_green_btn_selector = 0x7f0800fe;

    public static final int nim_arrow_right = 0x7f0800ff;

    /**
     * nim_audio_animation_list_left is 0x7f080100 and its _1, _2 and _3 variants follow at
     * 0x7f080101 to 0x7f080103; the right-hand set mirrors this at 0x7f080104 to 0x7f080107. The
     * unsuffixed name sorts first, which is why it takes the lowest number of each set.
     */
    public static final int nim_audio_animation_list_left = 0x7f080100;

    public static final int nim_audio_animation_list_left_1 = 0x7f080101;

    public static final int nim_audio_animation_list_left_2 = 0x7f080102;

    public static final int nim_audio_animation_list_left_3 = 0x7f080103;

    public static final int nim_audio_animation_list_right = 0x7f080104;

    public static final int nim_audio_animation_list_right_1 = 0x7f080105;

    public static final int nim_audio_animation_list_right_2 = 0x7f080106;

    public static final int nim_audio_animation_list_right_3 = 0x7f080107;

    public static final int nim_avatar_group = 0x7f080108;

    public static final int nim_bg_message_tip = 0x7f080109;

    public static final int nim_cameras = 0x7f08010a;

    public static final int nim_cameras_hover = 0x7f08010b;

    public static final int nim_cameras_selector = 0x7f08010c;

    public static final int nim_contact_letter_view_hit_point = 0x7f08010d;

    public static final int nim_default_img_failed = 0x7f08010e;

    public static final int nim_dialog_toast_bg = 0x7f08010f;

    public static final int nim_easy_edit_text_dialog_bg = 0x7f080110;

    public static final int nim_emoji_ck_bg = 0x7f080111;

    public static final int nim_emoji_del = 0x7f080112;

    public static final int nim_emoji_icon = 0x7f080113;

    public static final int nim_emoji_icon_inactive = 0x7f080114;

    public static final int nim_emoji_item_selector = 0x7f080115;

    public static final int nim_g_ic_failed_small = 0x7f080116;

    public static final int nim_g_unread_badge = 0x7f080117;

    public static final int nim_ic_message_actionbar_p2p_add = 0x7f080118;

    public static final int nim_ic_messge_history = 0x7f080119;

    public static final int nim_ic_trans_fail = 0x7f08011a;

    public static final int nim_icon_download_pause = 0x7f08011b;

    public static final int nim_icon_download_resume = 0x7f08011c;

    public static final int nim_icon_edit_delete = 0x7f08011d;

    public static final int nim_image_default = 0x7f08011e;

    public static final int nim_image_download_failed = 0x7f08011f;

    public static final int nim_list_item_selector = 0x7f080120;

    public static final int nim_loading_small_white = 0x7f080121;

    public static final int nim_location_bk = 0x7f080122;

    public static final int nim_message_button_bottom_send_selector = 0x7f080123;

    public static final int nim_message_input_send_normal = 0x7f080124;

    public static final int nim_message_input_send_pressed = 0x7f080125;

    public static final int nim_message_item_left_selector = 0x7f080126;

    public static final int nim_message_item_round_bg = 0x7f080127;

    public static final int nim_message_left_white_bg = 0x7f080128;

    public static final int nim_message_left_white_bg_pressed = 0x7f080129;

    public static final int nim_message_plus_location_normal = 0x7f08012a;

    public static final int nim_message_plus_location_pressed = 0x7f08012b;

    public static final int nim_message_plus_location_selector = 0x7f08012c;

    public static final int nim_message_plus_name_card_selector = 0x7f08012d;

    public static final int nim_message_plus_name_normal = 0x7f08012e;

    public static final int nim_message_plus_name_pressed = 0x7f08012f;

    public static final int nim_message_plus_order_normal = 0x7f080130;

    public static final int nim_message_plus_order_pressed = 0x7f080131;

    public static final int nim_message_plus_photo_normal = 0x7f080132;

    public static final int nim_message_plus_photo_pressed = 0x7f080133;

    public static final int nim_message_plus_photo_selector = 0x7f080134;

    public static final int nim_message_plus_video_normal = 0x7f080135;

    public static final int nim_message_plus_video_pressed = 0x7f080136;

    public static final int nim_message_plus_video_selector = 0x7f080137;

    public static final int nim_message_right_blue_bg = 0x7f080138;

    public static final int nim_message_right_white_bg = 0x7f080139;

    public static final int nim_message_unread_news_icon_normal = 0x7f08013a;

    public static final int nim_message_unread_news_icon_pressed = 0x7f08013b;

    public static final int nim_message_unread_news_icon_selector = 0x7f08013c;

    public static final int nim_messages_list_empty_bg = 0x7f08013d;

    public static final int nim_moon_page_selected = 0x7f08013e;

    public static final int nim_moon_page_unselected = 0x7f08013f;

    public static final int nim_music_icon_play = 0x7f080140;

    public static final int nim_new_message_notify = 0x7f080141;

    public static final int nim_picker_image_normal = 0x7f080142;

    public static final int nim_picker_image_selected = 0x7f080143;

    public static final int nim_picker_orignal_checked = 0x7f080144;

    public static final int nim_picker_orignal_normal = 0x7f080145;

    public static final int nim_picker_preview_btn_selector = 0x7f080146;

    public static final int nim_picker_preview_disable = 0x7f080147;

    public static final int nim_picker_preview_normal = 0x7f080148;

    public static final int nim_picker_preview_pressed = 0x7f080149;

    public static final int nim_picker_preview_unselected = 0x7f08014a;

    public static final int nim_play_btn_select = 0x7f08014b;

    public static final int nim_popup_menu_bg = 0x7f08014c;

    public static final int nim_popup_menu_item_black_selector = 0x7f08014d;

    public static final int nim_popup_menu_item_selector = 0x7f08014e;

    public static final int nim_progress_small_white = 0x7f08014f;

    public static final int nim_recent_contact_ic_sending = 0x7f080150;

    public static final int nim_recent_contact_sticky_selecter = 0x7f080151;

    public static final int nim_record_start = 0x7f080152;

    public static final int nim_record_video = 0x7f080153;

    public static final int nim_red_round_button = 0x7f080154;

    public static final int nim_red_round_button_pressed = 0x7f080155;

    public static final int nim_red_round_button_selector = 0x7f080156;

    public static final int nim_scrollbar_handle_holo_dark = 0x7f080157;

    public static final int nim_slide_toggle = 0x7f080158;

    public static final int nim_slide_toggle_off = 0x7f080159;

    public static final int nim_slide_toggle_on = 0x7f08015a;

    public static final int nim_sticker_button_background_normal_layer_list = 0x7f08015b;

    public static final int nim_sticker_button_background_pressed_layer_list = 0x7f08015c;

    public static final int nim_unsupport_mime_type = 0x7f08015d;

    public static final int nim_video_capture_start_btn = 0x7f08015e;

    public static final int nim_video_capture_stop_btn = 0x7f08015f;

    public static final int nim_video_play_icon = 0x7f080160;

    public static final int nim_video_play_icon_pressed = 0x7f080161;

    public static final int nim_video_play_icon_selector = 0x7f080162;

    public static final int nim_view_pager_indicator_selector = 0x7f080163;

    public static final int nim_watch_video_download_progress_background = 0x7f080164;

    public static final int nim_watch_video_download_progress_foreground = 0x7f080165;

    /**
     * After the nim_ run ends at 0x7f080165, two values are skipped and the twelve notification_
     * and notify_ constants fill 0x7f080168 to 0x7f080173 without gaps.
     */
    public static final int notification_action_background = 0x7f080168;

    public static final int notification_bg = 0x7f080169;

    public static final int notification_bg_low = 0x7f08016a;

    public static final int notification_bg_low_normal = 0x7f08016b;

    public static final int notification_bg_low_pressed = 0x7f08016c;

    public static final int notification_bg_normal = 0x7f08016d;

    public static final int notification_bg_normal_pressed = 0x7f08016e;

    public static final int notification_icon_background = 0x7f08016f;

    public static final int notification_template_icon_bg = 0x7f080170;

    public static final int notification_template_icon_low_bg = 0x7f080171;

    public static final int notification_tile_bg = 0x7f080172;

    public static final int notify_panel_notification_icon_bg = 0x7f080173;

    /**
     * 0x7f080176 and 0x7f080177 follow after two more unused values.
     */
    public static final int ptr_circle_loading = 0x7f080176;

    public static final int pull_refresh_icon = 0x7f080177;

    /**
     * From here the spacing widens: 0x7f0801c3, then 0x7f080217 (84 further on, as 0x217 - 0x1c3 =
     * 0x54), then 0x7f08023b. Each of these sits alone with many unused values on both sides, yet
     * the ascending-by-name order still holds across them.
     */
    public static final int selector_chat_action_bg = 0x7f0801c3;

    public static final int selector_nim_ic_fail = 0x7f080217;

    public static final int selector_reward_money = 0x7f08023b;

    /**
     * shape_have_read at 0x7f08031a and shape_msg_input_edit_box at 0x7f080354 are 58 apart
     * (0x3a); the two shape_red_dot constants that follow are adjacent at 0x7f08038f and
     * 0x7f080390.
     */
    public static final int shape_have_read = 0x7f08031a;

    public static final int shape_msg_input_edit_box = 0x7f080354;

    public static final int shape_red_dot = 0x7f08038f;

    public static final int shape_red_dot_radius_25 = 0x7f080390;

    /**
     * The two tooltip_frame_ constants are adjacent, 0x7f080405 and 0x7f080406, after a gap of 116
     * unused values above 0x7f080390.
     */
    public static final int tooltip_frame_dark = 0x7f080405;

    public static final int tooltip_frame_light = 0x7f080406;

    /**
     * Final run of three adjacent values, 0x7f08042c to 0x7f08042e;
     * video_audio_mode_switch_bg_pressed holds the largest number in the class, so a new name
     * sorting after it keeps the ascending order only with a value above 0x7f08042e.
     */
    public static final int video_audio_mode_switch_bg = 0x7f08042c;

    public static final int video_audio_mode_switch_bg_normal = 0x7f08042d;

    public static final int video_audio_mode_switch_bg_pressed = 0x7f08042e;

    /**
     * Private and empty so no instance can be made; every member is static, so an instance would
     * hold nothing, and all access goes through the class name.
     */
    private R$drawable() {
    }
}
