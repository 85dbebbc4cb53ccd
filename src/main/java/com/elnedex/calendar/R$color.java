/*
 * Maps each colour name to a distinct int constant, with values rising in declaration order from
 * 2131099649 to 2131100317. That range lies above every value in the other constant classes here,
 * so no colour id equals an anim, animator, array or bool id. Because all values differ, any set
 * of these fields can serve together as switch case labels; a repeated value would stop such a
 * switch from compiling.
 */
package com.elnedex.calendar;

public final class R$color {
    /**
     * GreyWhite is capitalised unlike its neighbours; Java names are case-sensitive, so references
     * must match that spelling exactly.
     */
    public static final int GreyWhite = 2131099649;
    public static final int abc_background_cache_hint_selector_material_dark = 2131099650;
    public static final int abc_background_cache_hint_selector_material_light = 2131099651;
    public static final int abc_btn_colored_borderless_text_material = 2131099652;
    public static final int abc_btn_colored_text_material = 2131099653;
    public static final int abc_color_highlight_material = 2131099654;
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_input_method_navigation_guard = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * accent (2131099674) and colorAccent (2131099841) are separate constants, not aliases;
     * choosing one selects a different entry.
     */
    public static final int accent = 2131099674;
    public static final int accent_material_dark = 2131099675;
    public static final int accent_material_light = 2131099676;
    /**
     * A hex-like suffix lives only in the name: this field stores 2131099678, not the number
     * 1f1f1f spells.
     */
    public static final int action_bar_black_title_1f1f1f = 2131099678;
    public static final int action_bar_black_title_color = 2131099679;
    public static final int activity_main_bg_color = 2131099681;
    public static final int app_theme_press_color = 2131099696;
    public static final int background_floating_material_dark = 2131099705;
    public static final int background_floating_material_light = 2131099706;
    public static final int background_material_dark = 2131099707;
    public static final int background_material_light = 2131099708;
    public static final int black = 2131099731;
    public static final int border_line_color = 2131099732;
    public static final int bright_foreground_disabled_material_dark = 2131099740;
    public static final int bright_foreground_disabled_material_light = 2131099741;
    public static final int bright_foreground_inverse_material_dark = 2131099742;
    public static final int bright_foreground_inverse_material_light = 2131099743;
    public static final int bright_foreground_material_dark = 2131099744;
    public static final int bright_foreground_material_light = 2131099745;
    public static final int button_material_dark = 2131099749;
    public static final int button_material_light = 2131099750;
    public static final int cardview_dark_background = 2131099761;
    public static final int cardview_light_background = 2131099762;
    public static final int cardview_shadow_end_color = 2131099763;
    public static final int cardview_shadow_start_color = 2131099764;
    public static final int colorAccent = 2131099841;
    public static final int colorPrimary = 2131099842;
    public static final int colorPrimaryDark = 2131099843;
    /**
     * Likewise color_6e55cb holds 2131099844, which is unrelated to the digits in its name; code
     * must read the field instead of parsing its name.
     */
    public static final int color_6e55cb = 2131099844;
    public static final int color_aaaaaa_content_text = 2131099845;
    public static final int color_activity_blue_bg = 2131099846;
    public static final int color_b3b3b3 = 2131099847;
    public static final int color_background = 2131099848;
    public static final int color_black_000000_88_transparent = 2131099849;
    /**
     * color_black_333333 (2131099850) and color_black_ff333333 (2131099854) differ only in naming
     * style, yet they are distinct ids and are not interchangeable.
     */
    public static final int color_black_333333 = 2131099850;
    public static final int color_black_333333_90_transparent = 2131099851;
    public static final int color_black_66333333 = 2131099852;
    public static final int color_black_b3000000 = 2131099853;
    public static final int color_black_ff333333 = 2131099854;
    public static final int color_black_ff666666 = 2131099855;
    public static final int color_black_ff999999 = 2131099856;
    public static final int color_blue_0888ff = 2131099857;
    public static final int color_c2364b = 2131099858;
    public static final int color_f2f7fc = 2131099859;
    public static final int color_f5455e = 2131099860;
    public static final int color_gray_bfc2c5 = 2131099861;
    public static final int color_gray_cbd0d8 = 2131099862;
    public static final int color_gray_d9d9d9 = 2131099863;
    public static final int color_green_00d3a9 = 2131099864;
    public static final int color_green_01d9ae = 2131099865;
    public static final int color_green_disable = 2131099866;
    public static final int color_green_text_view_selector = 2131099867;
    public static final int color_grey_555555 = 2131099868;
    public static final int color_grey_999999 = 2131099869;
    public static final int color_grey_ababab = 2131099870;
    public static final int color_grey_eaeaea = 2131099871;
    public static final int color_message_default_bg = 2131099872;
    public static final int color_picker_preview_selector = 2131099873;
    public static final int color_red_ccfa3c55 = 2131099874;
    public static final int color_red_f04c62 = 2131099875;
    /**
     * Values skip here, from 2131099875 to 2131099877, and again from 2131099878 to 2131099880, so
     * neighbouring names need not hold neighbouring numbers.
     */
    public static final int color_split_line_cccccc = 2131099877;
    public static final int color_split_line_d9d9d9 = 2131099878;
    public static final int color_yellow_796413 = 2131099880;
    public static final int color_yellow_b39729 = 2131099881;
    public static final int contact_letter_idx_bg = 2131099883;
    public static final int contact_list_hover = 2131099884;
    public static final int contact_search_hit = 2131099885;
    public static final int contacts_letters_color = 2131099886;
    /**
     * A wide jump, from 2131099886 to 2131099966, sits between the contacts names and the dim
     * names.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099966;
    public static final int dim_foreground_disabled_material_light = 2131099967;
    public static final int dim_foreground_material_dark = 2131099968;
    public static final int dim_foreground_material_light = 2131099969;
    public static final int error_color_material_dark = 2131099997;
    public static final int error_color_material_light = 2131099998;
    public static final int foreground_material_dark = 2131100000;
    public static final int foreground_material_light = 2131100001;
    public static final int global_bg = 2131100002;
    /**
     * gray7, grey and GreyWhite use different spellings and hold 2131100003, 2131100005 and
     * 2131099649; each is its own constant.
     */
    public static final int gray7 = 2131100003;
    public static final int green_4DC0A4 = 2131100004;
    public static final int grey = 2131100005;
    public static final int heart_pink = 2131100008;
    public static final int heart_title = 2131100009;
    public static final int help_color = 2131100010;
    public static final int highlighted_text_material_dark = 2131100011;
    public static final int highlighted_text_material_light = 2131100012;
    public static final int home_recommend_text_focus = 2131100013;
    public static final int im_list_select_hover = 2131100027;
    public static final int indicator_unselected = 2131100030;
    public static final int input_panel_text_color_757572 = 2131100032;
    /**
     * The nine ksw_ names run without gaps from 2131100051 to 2131100059, in the order listed.
     */
    public static final int ksw_common_back_color = 2131100051;
    public static final int ksw_md_back_color = 2131100052;
    public static final int ksw_md_ripple_checked = 2131100053;
    public static final int ksw_md_ripple_normal = 2131100054;
    public static final int ksw_md_solid_checked = 2131100055;
    public static final int ksw_md_solid_checked_disable = 2131100056;
    public static final int ksw_md_solid_disable = 2131100057;
    public static final int ksw_md_solid_normal = 2131100058;
    public static final int ksw_md_solid_shadow = 2131100059;
    public static final int light = 2131100060;
    public static final int light_green = 2131100062;
    public static final int live_yellow = 2131100071;
    public static final int main_bg_color = 2131100078;
    public static final int material_blue_grey_800 = 2131100079;
    public static final int material_blue_grey_900 = 2131100080;
    public static final int material_blue_grey_950 = 2131100081;
    public static final int material_deep_teal_200 = 2131100082;
    public static final int material_deep_teal_500 = 2131100083;
    public static final int material_grey_100 = 2131100084;
    public static final int material_grey_300 = 2131100085;
    public static final int material_grey_50 = 2131100086;
    public static final int material_grey_600 = 2131100087;
    public static final int material_grey_800 = 2131100088;
    public static final int material_grey_850 = 2131100089;
    public static final int material_grey_900 = 2131100090;
    /**
     * The three mis_ names are consecutive, 2131100099 to 2131100101.
     */
    public static final int mis_actionbar_color = 2131100099;
    public static final int mis_default_text_color = 2131100100;
    public static final int mis_folder_text_color = 2131100101;
    public static final int msg_record_text_color = 2131100103;
    public static final int notification_action_color_filter = 2131100135;
    public static final int notification_icon_bg_color = 2131100136;
    public static final int press_mask = 2131100154;
    public static final int primary_dark_material_dark = 2131100155;
    public static final int primary_dark_material_light = 2131100156;
    public static final int primary_material_dark = 2131100157;
    public static final int primary_material_light = 2131100158;
    public static final int primary_text_default_material_dark = 2131100159;
    public static final int primary_text_default_material_light = 2131100160;
    public static final int primary_text_disabled_material_dark = 2131100161;
    public static final int primary_text_disabled_material_light = 2131100162;
    public static final int red_dot = 2131100170;
    public static final int ripple_material_dark = 2131100178;
    public static final int ripple_material_light = 2131100179;
    /**
     * The four rsbColor names are consecutive, 2131100180 to 2131100183.
     */
    public static final int rsbColorSeekBarDefault = 2131100180;
    public static final int rsbColorThumbBorder = 2131100181;
    public static final int rsbColorThumbDefault = 2131100182;
    public static final int rsbColorThumbPressed = 2131100183;
    public static final int secondary_text_default_material_dark = 2131100189;
    public static final int secondary_text_default_material_light = 2131100190;
    public static final int secondary_text_disabled_material_dark = 2131100191;
    public static final int secondary_text_disabled_material_light = 2131100192;
    /**
     * A jump from 2131100192 to 2131100248 separates the secondary_text names from
     * split_line_grey_color_d9d9d9.
     */
    public static final int split_line_grey_color_d9d9d9 = 2131100248;
    public static final int switch_btn_normal = 2131100249;
    public static final int switch_thumb_disabled_material_dark = 2131100250;
    public static final int switch_thumb_disabled_material_light = 2131100251;
    public static final int switch_thumb_material_dark = 2131100252;
    public static final int switch_thumb_material_light = 2131100253;
    public static final int switch_thumb_normal_material_dark = 2131100254;
    public static final int switch_thumb_normal_material_light = 2131100255;
    public static final int title_color_01d9ae = 2131100266;
    public static final int tooltip_background_dark = 2131100269;
    public static final int tooltip_background_light = 2131100270;
    public static final int transparent = 2131100272;
    /**
     * The fourteen ucrop_ names run without gaps from 2131100274 to 2131100287.
     */
    public static final int ucrop_color_crop_background = 2131100274;
    public static final int ucrop_color_default_crop_frame = 2131100275;
    public static final int ucrop_color_default_crop_grid = 2131100276;
    public static final int ucrop_color_default_dimmed = 2131100277;
    public static final int ucrop_color_default_logo = 2131100278;
    public static final int ucrop_color_progress_wheel_line = 2131100279;
    public static final int ucrop_color_statusbar = 2131100280;
    public static final int ucrop_color_toolbar = 2131100281;
    public static final int ucrop_color_toolbar_widget = 2131100282;
    public static final int ucrop_color_widget = 2131100283;
    public static final int ucrop_color_widget_active = 2131100284;
    public static final int ucrop_color_widget_background = 2131100285;
    public static final int ucrop_color_widget_text = 2131100286;
    public static final int ucrop_scale_text_view_selector = 2131100287;
    /**
     * The names are used exactly as written, cameral included, since any other spelling names no
     * field.
     */
    public static final int video_call_peer_close_cameral_text_color = 2131100292;
    public static final int video_call_peer_close_cameral_text_shadow = 2131100293;
    /**
     * white is the last and largest value, 2131100317, which is 24 above the 2131100293 before it.
     */
    public static final int white = 2131100317;

    /**
     * The constructor is private and empty, so no instance exists; each constant is copied into
     * reading classes when they are built, so edits here need those classes rebuilt.
     */
    private R$color() {
    }
}
