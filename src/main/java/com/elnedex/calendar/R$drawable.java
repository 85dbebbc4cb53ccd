/*
 * Holds one int constant per drawable name, so other code can refer to a drawable by a fixed
 * number instead of a string. Nothing here runs; callers only read the static fields. The names
 * are listed in alphabetical order, and the values are all distinct and strictly rise with that
 * order. Runs of consecutive values are broken by gaps, so neighbouring names do not always differ
 * by one.
 */
package com.elnedex.calendar;

/**
 * Declared final and given only a private constructor, so it cannot be subclassed or instantiated
 * and acts purely as a holder of static fields. Every field is a static final int set from a
 * literal, which makes it a constant variable. The compiler copies such a number into each class
 * that reads it, and the field may appear as a switch case label. Editing a value here therefore
 * has no effect on callers until they are recompiled.
 */
public final class R$drawable {
	/**
	 * Starts a run of 84 constants, from here through abc_vector_test, valued 2131230726 to
	 * 2131230809, each exactly one above the entry before it. Within this run position fixes
	 * value: the k-th entry, counting this one as 0, equals 2131230726 + k. So abc_vector_test, at
	 * k = 83, is 2131230809.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
	public static final int abc_action_bar_item_background_material = 2131230727;
	public static final int abc_btn_borderless_material = 2131230728;
	public static final int abc_btn_check_material = 2131230729;
	/**
	 * The numeric suffixes in these names are not offsets. abc_btn_check_to_on_mtrl_000 is
	 * 2131230730 and the _015 entry below is 2131230731, a difference of 1, not 15, so a variant
	 * must be picked by name.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
	public static final int abc_btn_colored_material = 2131230732;
	public static final int abc_btn_default_mtrl_shape = 2131230733;
	public static final int abc_btn_radio_material = 2131230734;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
	public static final int abc_cab_background_internal_bg = 2131230739;
	public static final int abc_cab_background_top_material = 2131230740;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
	public static final int abc_control_background_material = 2131230742;
	public static final int abc_dialog_material_background = 2131230743;
	public static final int abc_edit_text_material = 2131230744;
	public static final int abc_ic_ab_back_material = 2131230745;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
	public static final int abc_ic_clear_material = 2131230747;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
	public static final int abc_ic_go_search_api_material = 2131230749;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
	public static final int abc_ic_menu_overflow_material = 2131230752;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
	public static final int abc_ic_search_api_material = 2131230756;
	/**
	 * The six star constants run from 2131230757 to 2131230762, grouped by name: all three black
	 * sizes come before the three half sizes. Size order and value order therefore differ; the
	 * 16dp half star is 2131230760, above the 48dp full star at 2131230759.
	 */
	public static final int abc_ic_star_black_16dp = 2131230757;
	public static final int abc_ic_star_black_36dp = 2131230758;
	public static final int abc_ic_star_black_48dp = 2131230759;
	public static final int abc_ic_star_half_black_16dp = 2131230760;
	public static final int abc_ic_star_half_black_36dp = 2131230761;
	public static final int abc_ic_star_half_black_48dp = 2131230762;
	public static final int abc_ic_voice_search_api_material = 2131230763;
	public static final int abc_item_background_holo_dark = 2131230764;
	public static final int abc_item_background_holo_light = 2131230765;
	public static final int abc_list_divider_material = 2131230766;
	public static final int abc_list_divider_mtrl_alpha = 2131230767;
	public static final int abc_list_focused_holo = 2131230768;
	public static final int abc_list_longpressed_holo = 2131230769;
	public static final int abc_list_pressed_holo_dark = 2131230770;
	public static final int abc_list_pressed_holo_light = 2131230771;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
	public static final int abc_list_selector_background_transition_holo_light = 2131230773;
	public static final int abc_list_selector_disabled_holo_dark = 2131230774;
	public static final int abc_list_selector_disabled_holo_light = 2131230775;
	public static final int abc_list_selector_holo_dark = 2131230776;
	public static final int abc_list_selector_holo_light = 2131230777;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
	public static final int abc_popup_background_mtrl_mult = 2131230779;
	public static final int abc_ratingbar_indicator_material = 2131230780;
	public static final int abc_ratingbar_material = 2131230781;
	public static final int abc_ratingbar_small_material = 2131230782;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
	public static final int abc_seekbar_thumb_material = 2131230788;
	public static final int abc_seekbar_tick_mark_material = 2131230789;
	public static final int abc_seekbar_track_material = 2131230790;
	public static final int abc_spinner_mtrl_am_alpha = 2131230791;
	public static final int abc_spinner_textfield_background_material = 2131230792;
	public static final int abc_switch_thumb_material = 2131230793;
	public static final int abc_switch_track_mtrl_alpha = 2131230794;
	public static final int abc_tab_indicator_material = 2131230795;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
	public static final int abc_text_cursor_material = 2131230797;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
	public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
	public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
	public static final int abc_textfield_default_mtrl_alpha = 2131230805;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
	public static final int abc_textfield_search_material = 2131230808;
	public static final int abc_vector_test = 2131230809;
	/**
	 * First break in the numbering: abc_vector_test is 2131230809 and this value is 2131230814, so
	 * no field here holds the four values in between. Across breaks like this, subtracting the
	 * first value from the last does not count the fields. 2131231798 - 2131230726 + 1 gives 1073,
	 * while the class declares 324 constants.
	 */
	public static final int avchat_audio_call_wifi_unavailable = 2131230814;
	public static final int avchat_call_bg = 2131230815;
	public static final int avchat_close_video_send = 2131230816;
	/**
	 * The handoff and handup groups each come as three consecutive values in name order: normal,
	 * pressed, selector. Handoff, for example, is 2131230817, 2131230818 and 2131230819.
	 */
	public static final int avchat_handoff_bg_normal = 2131230817;
	public static final int avchat_handoff_bg_pressed = 2131230818;
	public static final int avchat_handoff_bg_selector = 2131230819;
	public static final int avchat_handup_bg_normal = 2131230820;
	public static final int avchat_handup_bg_pressed = 2131230821;
	public static final int avchat_handup_bg_selector = 2131230822;
	public static final int avchat_left_type_audio = 2131230823;
	public static final int avchat_left_type_video = 2131230824;
	/**
	 * The bare name sorts before its suffixed forms. So avchat_mute_bg is 2131230825, below
	 * avchat_mute_bg_checked at 2131230826 and avchat_mute_bg_normal at 2131230827.
	 */
	public static final int avchat_mute_bg = 2131230825;
	public static final int avchat_mute_bg_checked = 2131230826;
	public static final int avchat_mute_bg_normal = 2131230827;
	public static final int avchat_mute_btn_bg = 2131230828;
	public static final int avchat_mute_disable = 2131230829;
	public static final int avchat_no_pickup = 2131230830;
	public static final int avchat_right_type_audio = 2131230831;
	public static final int avchat_right_type_video = 2131230832;
	public static final int avchat_speaker_bg_disable = 2131230833;
	public static final int avchat_speaker_bg_normal = 2131230834;
	public static final int avchat_speaker_bg_pressed = 2131230835;
	public static final int avchat_speaker_btn_bg = 2131230836;
	public static final int avchat_switch_mode_audio_icon = 2131230837;
	public static final int avchat_switch_mode_video_icon = 2131230838;
	public static final int avchat_video_mute_disable = 2131230839;
	public static final int avchat_video_mute_normal = 2131230840;
	public static final int avchat_video_mute_pressed = 2131230841;
	/**
	 * Short gaps follow the avchat run. black_background is 2131230873 and the next entry is
	 * 2131230874, but corners_danmu jumps to 2131230876, skipping one value.
	 */
	public static final int black_background = 2131230873;
	public static final int chat_room_send_switch_color = 2131230874;
	public static final int corners_danmu = 2131230876;
	/**
	 * The five explosion constants sort by the spelled-out word, so their value order is five,
	 * four, one, three, two. explosion_one is 2131230887, explosion_three 2131230888 and
	 * explosion_two 2131230889. Stepping from explosion_one by +1 lands on explosion_three, so a
	 * sequence of these has to list the fields by name.
	 */
	public static final int explosion_five = 2131230885;
	public static final int explosion_four = 2131230886;
	public static final int explosion_one = 2131230887;
	public static final int explosion_three = 2131230888;
	public static final int explosion_two = 2131230889;
	public static final int fragmentation_help = 2131230890;
	public static final int fragmentation_ic_expandable = 2131230891;
	public static final int fragmentation_ic_right = 2131230892;
	public static final int fragmentation_ic_stack = 2131230893;
	public static final int gray_radius = 2131230894;
	/**
	 * Another gap: gray_radius is 2131230894 and ic_recent_gift is 2131230903, so eight values are
	 * skipped.
	 */
	public static final int ic_recent_gift = 2131230903;
	public static final int ic_reward_money_focus = 2131230904;
	public static final int ic_reward_money_normal = 2131230905;
	public static final int ic_skill_comment_selection = 2131230906;
	public static final int ic_switch_thumb = 2131230907;
	public static final int icon_nim_ic_failed_normal = 2131230910;
	public static final int icon_nim_ic_failed_pressed = 2131230911;
	public static final int icon_recommend_video_play_normal = 2131230914;
	public static final int icon_recommend_video_play_pressed = 2131230915;
	public static final int indicator_arrow = 2131230924;
	public static final int indicator_bg_bottom = 2131230925;
	public static final int indicator_bg_top = 2131230926;
	public static final int ksw_md_thumb = 2131230928;
	/**
	 * mcv_action_next, at 2131230939, sits one below mcv_action_previous, at 2131230940, only
	 * because n sorts before p.
	 */
	public static final int mcv_action_next = 2131230939;
	public static final int mcv_action_previous = 2131230940;
	public static final int message_plus_envelope_normal = 2131230942;
	public static final int message_plus_envelope_pressed = 2131230943;
	public static final int message_plus_envelope_selector = 2131230944;
	public static final int message_plus_help_chat_normal = 2131230945;
	public static final int message_plus_help_chat_pressed = 2131230946;
	public static final int message_plus_help_chat_selector = 2131230947;
	public static final int message_plus_order_selector = 2131230948;
	public static final int message_plus_tip_normal = 2131230949;
	public static final int message_plus_tip_pressed = 2131230950;
	public static final int message_plus_tip_selector = 2131230951;
	/**
	 * The mis constants form an unbroken run of ten, 2131230953 through 2131230962.
	 */
	public static final int mis_action_btn = 2131230953;
	public static final int mis_asv = 2131230954;
	public static final int mis_asy = 2131230955;
	public static final int mis_btn_back = 2131230956;
	public static final int mis_btn_selected = 2131230957;
	public static final int mis_btn_unselected = 2131230958;
	public static final int mis_default_check = 2131230959;
	public static final int mis_default_error = 2131230960;
	public static final int mis_selector_indicator = 2131230961;
	public static final int mis_text_indicator = 2131230962;
	/**
	 * Unlike the explosion names, these single-digit grades sort in numeric order, so their values
	 * are consecutive: network_grade_0 is 2131230966 and network_grade_3 is 2131230969. A grade g
	 * from 0 to 3 therefore equals network_grade_0 + g. g = 4 would give 2131230970, which is
	 * nim_actionbar_dark_back_icon, and g = -1 gives 2131230965, which no field here holds. Such
	 * arithmetic is only sound after g is checked to lie in 0..3.
	 */
	public static final int network_grade_0 = 2131230966;
	public static final int network_grade_1 = 2131230967;
	public static final int network_grade_2 = 2131230968;
	public static final int network_grade_3 = 2131230969;
	/**
	 * Opens the longest unbroken run in the class: 108 constants from here through
	 * nim_watch_video_download_progress_foreground, valued 2131230970 through 2131231077.
	 */
	public static final int nim_actionbar_dark_back_icon = 2131230970;
	public static final int nim_actionbar_dark_logo_icon = 2131230971;
	public static final int nim_actionbar_nest_dark_logo = 2131230972;
	public static final int nim_actionbar_white_back_icon = 2131230973;
	public static final int nim_align_bottom_green_btn_selector = 2131230974;
	public static final int nim_arrow_right = 2131230975;
	/**
	 * The audio animation entries come as a base name followed by _1, _2 and _3, with four
	 * consecutive values per side. Left runs from 2131230976 to 2131230979 and right from
	 * 2131230980 to 2131230983. Both sides have the same length, so each right value is its left
	 * counterpart plus 4; _2 is 2131230978 on the left and 2131230982 on the right.
	 */
	public static final int nim_audio_animation_list_left = 2131230976;
	public static final int nim_audio_animation_list_left_1 = 2131230977;
	public static final int nim_audio_animation_list_left_2 = 2131230978;
	public static final int nim_audio_animation_list_left_3 = 2131230979;
	public static final int nim_audio_animation_list_right = 2131230980;
	public static final int nim_audio_animation_list_right_1 = 2131230981;
	public static final int nim_audio_animation_list_right_2 = 2131230982;
	public static final int nim_audio_animation_list_right_3 = 2131230983;
	public static final int nim_avatar_group = 2131230984;
	public static final int nim_bg_message_tip = 2131230985;
	public static final int nim_cameras = 2131230986;
	public static final int nim_cameras_hover = 2131230987;
	public static final int nim_cameras_selector = 2131230988;
	public static final int nim_contact_letter_view_hit_point = 2131230989;
	public static final int nim_default_img_failed = 2131230990;
	public static final int nim_dialog_toast_bg = 2131230991;
	public static final int nim_easy_edit_text_dialog_bg = 2131230992;
	public static final int nim_emoji_ck_bg = 2131230993;
	public static final int nim_emoji_del = 2131230994;
	public static final int nim_emoji_icon = 2131230995;
	public static final int nim_emoji_icon_inactive = 2131230996;
	public static final int nim_emoji_item_selector = 2131230997;
	public static final int nim_g_ic_failed_small = 2131230998;
	public static final int nim_g_unread_badge = 2131230999;
	public static final int nim_ic_message_actionbar_p2p_add = 2131231000;
	public static final int nim_ic_messge_history = 2131231001;
	public static final int nim_ic_trans_fail = 2131231002;
	public static final int nim_icon_download_pause = 2131231003;
	public static final int nim_icon_download_resume = 2131231004;
	public static final int nim_icon_edit_delete = 2131231005;
	public static final int nim_image_default = 2131231006;
	public static final int nim_image_download_failed = 2131231007;
	public static final int nim_list_item_selector = 2131231008;
	public static final int nim_loading_small_white = 2131231009;
	public static final int nim_location_bk = 2131231010;
	public static final int nim_message_button_bottom_send_selector = 2131231011;
	public static final int nim_message_input_send_normal = 2131231012;
	public static final int nim_message_input_send_pressed = 2131231013;
	public static final int nim_message_item_left_selector = 2131231014;
	public static final int nim_message_item_round_bg = 2131231015;
	public static final int nim_message_left_white_bg = 2131231016;
	public static final int nim_message_left_white_bg_pressed = 2131231017;
	public static final int nim_message_plus_location_normal = 2131231018;
	public static final int nim_message_plus_location_pressed = 2131231019;
	public static final int nim_message_plus_location_selector = 2131231020;
	public static final int nim_message_plus_name_card_selector = 2131231021;
	public static final int nim_message_plus_name_normal = 2131231022;
	public static final int nim_message_plus_name_pressed = 2131231023;
	public static final int nim_message_plus_order_normal = 2131231024;
	public static final int nim_message_plus_order_pressed = 2131231025;
	public static final int nim_message_plus_photo_normal = 2131231026;
	public static final int nim_message_plus_photo_pressed = 2131231027;
	public static final int nim_message_plus_photo_selector = 2131231028;
	public static final int nim_message_plus_video_normal = 2131231029;
	public static final int nim_message_plus_video_pressed = 2131231030;
	public static final int nim_message_plus_video_selector = 2131231031;
	public static final int nim_message_right_blue_bg = 2131231032;
	public static final int nim_message_right_white_bg = 2131231033;
	public static final int nim_message_unread_news_icon_normal = 2131231034;
	public static final int nim_message_unread_news_icon_pressed = 2131231035;
	public static final int nim_message_unread_news_icon_selector = 2131231036;
	public static final int nim_messages_list_empty_bg = 2131231037;
	public static final int nim_moon_page_selected = 2131231038;
	public static final int nim_moon_page_unselected = 2131231039;
	public static final int nim_music_icon_play = 2131231040;
	public static final int nim_new_message_notify = 2131231041;
	public static final int nim_picker_image_normal = 2131231042;
	public static final int nim_picker_image_selected = 2131231043;
	public static final int nim_picker_orignal_checked = 2131231044;
	public static final int nim_picker_orignal_normal = 2131231045;
	public static final int nim_picker_preview_btn_selector = 2131231046;
	public static final int nim_picker_preview_disable = 2131231047;
	public static final int nim_picker_preview_normal = 2131231048;
	public static final int nim_picker_preview_pressed = 2131231049;
	public static final int nim_picker_preview_unselected = 2131231050;
	public static final int nim_play_btn_select = 2131231051;
	public static final int nim_popup_menu_bg = 2131231052;
	public static final int nim_popup_menu_item_black_selector = 2131231053;
	public static final int nim_popup_menu_item_selector = 2131231054;
	public static final int nim_progress_small_white = 2131231055;
	public static final int nim_recent_contact_ic_sending = 2131231056;
	public static final int nim_recent_contact_sticky_selecter = 2131231057;
	public static final int nim_record_start = 2131231058;
	public static final int nim_record_video = 2131231059;
	public static final int nim_red_round_button = 2131231060;
	public static final int nim_red_round_button_pressed = 2131231061;
	public static final int nim_red_round_button_selector = 2131231062;
	public static final int nim_scrollbar_handle_holo_dark = 2131231063;
	public static final int nim_slide_toggle = 2131231064;
	public static final int nim_slide_toggle_off = 2131231065;
	public static final int nim_slide_toggle_on = 2131231066;
	public static final int nim_sticker_button_background_normal_layer_list = 2131231067;
	public static final int nim_sticker_button_background_pressed_layer_list = 2131231068;
	public static final int nim_unsupport_mime_type = 2131231069;
	public static final int nim_video_capture_start_btn = 2131231070;
	public static final int nim_video_capture_stop_btn = 2131231071;
	public static final int nim_video_play_icon = 2131231072;
	public static final int nim_video_play_icon_pressed = 2131231073;
	public static final int nim_video_play_icon_selector = 2131231074;
	public static final int nim_view_pager_indicator_selector = 2131231075;
	public static final int nim_watch_video_download_progress_background = 2131231076;
	public static final int nim_watch_video_download_progress_foreground = 2131231077;
	/**
	 * no_banner is 2131231078 and the notification run begins at 2131231080, one value skipped.
	 * That run then stays unbroken for twelve entries, up to notify_panel_notification_icon_bg at
	 * 2131231091.
	 */
	public static final int no_banner = 2131231078;
	public static final int notification_action_background = 2131231080;
	public static final int notification_bg = 2131231081;
	public static final int notification_bg_low = 2131231082;
	public static final int notification_bg_low_normal = 2131231083;
	public static final int notification_bg_low_pressed = 2131231084;
	public static final int notification_bg_normal = 2131231085;
	public static final int notification_bg_normal_pressed = 2131231086;
	public static final int notification_icon_background = 2131231087;
	public static final int notification_template_icon_bg = 2131231088;
	public static final int notification_template_icon_low_bg = 2131231089;
	public static final int notification_tile_bg = 2131231090;
	public static final int notify_panel_notification_icon_bg = 2131231091;
	/**
	 * Gaps of two appear here: ptr_circle_loading is 2131231094, pull_refresh_icon 2131231095 and
	 * rsb_default_thumb 2131231097.
	 */
	public static final int ptr_circle_loading = 2131231094;
	public static final int pull_refresh_icon = 2131231095;
	public static final int rsb_default_thumb = 2131231097;
	/**
	 * From here the spacing widens sharply. selector_chat_action_bg is 2131231171, and the next
	 * three constants are 2131231255, 2131231279 and 2131231291. No fixed step links them, so each
	 * has to be read by its field name.
	 */
	public static final int selector_chat_action_bg = 2131231171;
	public static final int selector_nim_ic_fail = 2131231255;
	public static final int selector_recommend_play = 2131231279;
	public static final int selector_reward_money = 2131231291;
	/**
	 * The shape constants are scattered between 2131231458 and 2131231722. The only consecutive
	 * stretches are the two shape_icv_et_bg entries (2131231531, 2131231532) and the three red dot
	 * entries (2131231631 to 2131231633).
	 */
	public static final int shape_divider_identifying = 2131231458;
	public static final int shape_ee36bb_ffe8b2 = 2131231480;
	public static final int shape_have_read = 2131231514;
	public static final int shape_icv_et_bg_focus = 2131231531;
	public static final int shape_icv_et_bg_normal = 2131231532;
	public static final int shape_msg_input_edit_box = 2131231572;
	public static final int shape_red_dot = 2131231631;
	public static final int shape_red_dot_radius_25 = 2131231632;
	public static final int shape_red_dot_wallet = 2131231633;
	public static final int shape_swich_btn_normal = 2131231713;
	public static final int shape_toast = 2131231722;
	/**
	 * The two tooltip frames are adjacent, dark at 2131231749 and light at 2131231750, because
	 * dark sorts before light.
	 */
	public static final int tooltip_frame_dark = 2131231749;
	public static final int tooltip_frame_light = 2131231750;
	/**
	 * Twelve ucrop constants follow with no gaps, valued 2131231752 through 2131231763.
	 */
	public static final int ucrop_ic_angle = 2131231752;
	public static final int ucrop_ic_crop = 2131231753;
	public static final int ucrop_ic_cross = 2131231754;
	public static final int ucrop_ic_done = 2131231755;
	public static final int ucrop_ic_next = 2131231756;
	public static final int ucrop_ic_reset = 2131231757;
	public static final int ucrop_ic_rotate = 2131231758;
	public static final int ucrop_ic_scale = 2131231759;
	public static final int ucrop_shadow_upside = 2131231760;
	public static final int ucrop_vector_ic_crop = 2131231761;
	public static final int ucrop_vector_loader = 2131231762;
	public static final int ucrop_vector_loader_animated = 2131231763;
	/**
	 * The three video_audio_mode_switch_bg entries are consecutive, 2131231788 to 2131231790, with
	 * the bare name lowest.
	 */
	public static final int video_audio_mode_switch_bg = 2131231788;
	public static final int video_audio_mode_switch_bg_normal = 2131231789;
	public static final int video_audio_mode_switch_bg_pressed = 2131231790;
	/**
	 * The last four constants run from 2131231795 to 2131231798. white_radius is the largest value
	 * in the class, and white_at_radius sits just below it because "at" sorts before "radius".
	 */
	public static final int wheel_bg = 2131231795;
	public static final int wheel_val = 2131231796;
	public static final int white_at_radius = 2131231797;
	public static final int white_radius = 2131231798;

	/**
	 * Private and empty, so only code inside this class could create an instance, and none does.
	 * Together with final on the class, this leaves the static fields as the only way to use it.
	 */
	private R$drawable() {
	}
}
