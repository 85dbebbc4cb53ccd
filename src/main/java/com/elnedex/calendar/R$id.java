/*
 * Holds a flat table of named integer identifiers as public static final fields of one class, with
 * no methods and no mutable state. Each field is a primitive constant set from a literal, so the
 * Java compiler copies its value into every class that reads it. Other code therefore never needs
 * this class loaded to obtain an identifier, and no order of calls applies. A changed value here
 * only reaches callers once they are recompiled against it. Declaration order is not numeric
 * order, and nothing in the class links one field to another.
 */
package com.elnedex.calendar;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated and
 * serves purely as a namespace. Every member is reached statically: a use such as R$id.title is
 * resolved to 2131298749 at the use site.
 */
public final class R$id {
   /**
    * These four fields hold consecutive values, 2131296258 through 2131296261, each one greater
    * than the last. Elsewhere the numbers leave gaps, for example from 2131296261 straight to
    * 2131296441 at bannerContainer. Code must therefore refer to each identifier by its field
    * name, never derive one by adding an offset to another.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131296258;
   public static final int BaseQuickAdapter_dragging_support = 2131296259;
   public static final int BaseQuickAdapter_swiping_support = 2131296260;
   public static final int BaseQuickAdapter_viewholder_support = 2131296261;
   /**
    * As compile-time constants these fields are legal case labels in a switch over an int. A field
    * that was not final, or whose value was computed at run time, would make every such switch
    * fail to compile.
    */
   public static final int bannerContainer = 2131296441;
   public static final int bannerDefaultImage = 2131296442;
   public static final int bannerTitle = 2131296443;
   public static final int bannerViewPager = 2131296444;
   public static final int barrage_view_holder = 2131296447;
   public static final int category_btn = 2131296596;
   public static final int checkmark = 2131296632;
   public static final int circleIndicator = 2131296634;
   public static final int commit = 2131296687;
   public static final int container_et = 2131296693;
   public static final int cover = 2131296719;
   public static final int et = 2131296872;
   public static final int footer = 2131296953;
   public static final int grid = 2131297013;
   public static final int home = 2131297065;
   public static final int image = 2131297089;
   public static final int image_grid = 2131297093;
   public static final int indicator = 2131297103;
   public static final int indicatorInside = 2131297104;
   public static final int indicator_container = 2131297106;
   public static final int iv_video = 2131297520;
   public static final int load_more_load_end_view = 2131297869;
   public static final int load_more_load_fail_view = 2131297870;
   public static final int load_more_loading_view = 2131297871;
   public static final int mask = 2131297932;
   public static final int name = 2131298056;
   public static final int numIndicator = 2131298093;
   public static final int numIndicatorInside = 2131298094;
   public static final int path = 2131298132;
   /**
    * scroll_view (2131298494) and scrollView further down (2131298491) differ only in an
    * underscore and letter case but hold different values. Using the wrong one still compiles and
    * silently yields the other identifier.
    */
   public static final int scroll_view = 2131298494;
   public static final int size = 2131298585;
   public static final int titleView = 2131298753;
   public static final int title_container = 2131298754;
   public static final int toolbar = 2131298764;
   /**
    * action_bar holds 2131296318, lower than toolbar's 2131298764 just above it, so the fields are
    * not declared in ascending numeric order. Code must not assume the table is sorted by value or
    * that a neighbouring field holds a nearby number.
    */
   public static final int action_bar = 2131296318;
   public static final int action_bar_activity_content = 2131296319;
   public static final int action_bar_container = 2131296320;
   public static final int action_bar_right_clickable_textview = 2131296321;
   public static final int action_bar_root = 2131296322;
   public static final int action_bar_spinner = 2131296323;
   public static final int action_bar_subtitle = 2131296324;
   public static final int action_bar_title = 2131296325;
   public static final int action_container = 2131296326;
   public static final int action_context_bar = 2131296327;
   public static final int action_divider = 2131296328;
   public static final int action_image = 2131296329;
   public static final int action_menu_divider = 2131296330;
   public static final int action_menu_presenter = 2131296331;
   public static final int action_mode_bar = 2131296332;
   public static final int action_mode_bar_stub = 2131296333;
   public static final int action_mode_close_button = 2131296334;
   public static final int action_text = 2131296335;
   public static final int actions = 2131296337;
   public static final int actionsLayout = 2131296338;
   public static final int actions_page_indicator = 2131296339;
   public static final int activity_chooser_view_content = 2131296340;
   public static final int add = 2131296342;
   public static final int alertTitle = 2131296357;
   public static final int always = 2131296364;
   public static final int alwaysHide = 2131296365;
   public static final int alwaysShow = 2131296366;
   public static final int alwaysShowAfterTouch = 2131296367;
   public static final int app_bar_layout = 2131296377;
   public static final int async = 2131296381;
   public static final int avatar = 2131296391;
   public static final int beginning = 2131296452;
   public static final int blocking = 2131296471;
   public static final int bottom = 2131296475;
   public static final int bottom_to_top = 2131296482;
   public static final int buttonPanel = 2131296581;
   public static final int buttonSend = 2131296582;
   public static final int cancel_btn = 2131296592;
   public static final int center = 2131296613;
   public static final int center_crop = 2131296614;
   public static final int center_inside = 2131296616;
   public static final int checkbox = 2131296629;
   public static final int chronometer = 2131296633;
   public static final int collapseActionView = 2131296686;
   public static final int content = 2131296694;
   public static final int contentPanel = 2131296696;
   public static final int control_download_btn = 2131296704;
   public static final int custom = 2131296725;
   public static final int customPanel = 2131296726;
   public static final int custom_dialog_text_view = 2131296727;
   public static final int decor_content_parent = 2131296743;
   public static final int default_activity_button = 2131296747;
   public static final int disableHome = 2131296773;
   public static final int divider_line = 2131296782;
   public static final int downloadProgressBackground = 2131296786;
   public static final int downloadProgressForeground = 2131296787;
   public static final int downloadProgressText = 2131296788;
   public static final int drag_handle = 2131296790;
   public static final int easy_alert_dialog_edit_text = 2131296821;
   public static final int easy_alert_dialog_layout = 2131296822;
   public static final int easy_dialog_btn_divide_view = 2131296823;
   public static final int easy_dialog_list_view = 2131296824;
   public static final int easy_dialog_message_2 = 2131296825;
   public static final int easy_dialog_message_text_view = 2131296826;
   public static final int easy_dialog_negative_btn = 2131296827;
   public static final int easy_dialog_positive_btn = 2131296828;
   public static final int easy_dialog_title_button = 2131296829;
   public static final int easy_dialog_title_text_view = 2131296830;
   public static final int easy_dialog_title_view = 2131296831;
   public static final int easy_edit_dialog_root = 2131296832;
   public static final int easy_progress_bar = 2131296833;
   public static final int easy_progress_dialog_message = 2131296834;
   public static final int edit_query = 2131296839;
   public static final int edit_text_length = 2131296840;
   public static final int emoj_tab_view = 2131296850;
   public static final int emoj_tab_view_container = 2131296851;
   public static final int emojiLayout = 2131296853;
   public static final int emptyBg = 2131296859;
   public static final int emptyBg1 = 2131296860;
   public static final int end = 2131296868;
   public static final int expand_activities_button = 2131296905;
   public static final int expanded_menu = 2131296906;
   public static final int fit_center = 2131296922;
   public static final int fit_end = 2131296923;
   public static final int fit_start = 2131296924;
   public static final int fit_xy = 2131296925;
   public static final int fl_inner = 2131296935;
   public static final int forever = 2131296972;
   public static final int fragment = 2131296974;
   public static final int glide_custom_view_target_tag = 2131297010;
   public static final int group_divider = 2131297016;
   public static final int hierarchy = 2131297059;
   public static final int holder = 2131297064;
   public static final int homeAsUp = 2131297066;
   public static final int horizontal = 2131297068;
   public static final int icon = 2131297073;
   public static final int icon_group = 2131297074;
   public static final int ifRoom = 2131297077;
   public static final int imageView = 2131297091;
   public static final int imageViewPreview = 2131297092;
   public static final int image_view_crop = 2131297094;
   public static final int image_view_logo = 2131297095;
   public static final int image_view_state_aspect_ratio = 2131297096;
   public static final int image_view_state_rotate = 2131297097;
   public static final int image_view_state_scale = 2131297098;
   public static final int imgEmoji = 2131297100;
   public static final int img_msg_status = 2131297102;
   public static final int info = 2131297112;
   public static final int isexpand = 2131297122;
   public static final int italic = 2131297128;
   public static final int item_touch_helper_previous_elevation = 2131297137;
   public static final int iv_recent_gift = 2131297417;
   public static final int largeSizePreviewCoverImg = 2131297542;
   public static final int large_size_preview = 2131297543;
   public static final int launch_product_query = 2131297545;
   public static final int layoutDownload = 2131297548;
   public static final int layout_aspect_ratio = 2131297561;
   public static final int layout_rotate_wheel = 2131297684;
   public static final int layout_scale_wheel = 2131297686;
   public static final int layout_scr_bottom = 2131297687;
   public static final int lblVideoFileInfo = 2131297724;
   public static final int lblVideoTimes = 2131297725;
   public static final int left = 2131297726;
   public static final int left_to_right = 2131297742;
   public static final int line1 = 2131297749;
   public static final int line3 = 2131297751;
   public static final int listMode = 2131297764;
   public static final int list_item = 2131297765;
   public static final int loading_layout = 2131297874;
   public static final int loading_text = 2131297875;
   public static final int lvMessages = 2131297914;
   public static final int mail_view_content_layout = 2131297925;
   public static final int match_parent = 2131297942;
   public static final int matrix = 2131297943;
   public static final int mcv_pager = 2131297944;
   public static final int menu_button = 2131297965;
   public static final int menu_button_click_layout = 2131297966;
   public static final int menu_crop = 2131297967;
   public static final int menu_dialog_items_root = 2131297968;
   public static final int menu_loader = 2131297970;
   public static final int menu_select_icon = 2131297971;
   public static final int message = 2131297972;
   public static final int message_item_alert = 2131297980;
   public static final int message_item_audio_container = 2131297981;
   public static final int message_item_audio_duration = 2131297982;
   public static final int message_item_audio_playing_animation = 2131297983;
   public static final int message_item_audio_unread_indicator = 2131297984;
   public static final int message_item_avchat_content = 2131297985;
   public static final int message_item_avchat_state = 2131297986;
   public static final int message_item_avchat_type_img = 2131297987;
   public static final int message_item_body = 2131297988;
   public static final int message_item_content = 2131297989;
   public static final int message_item_location_address = 2131297990;
   public static final int message_item_location_image = 2131297991;
   public static final int message_item_name_icon = 2131297993;
   public static final int message_item_name_layout = 2131297994;
   public static final int message_item_nickname = 2131297995;
   public static final int message_item_notification_label = 2131297996;
   public static final int message_item_portrait_left = 2131297997;
   public static final int message_item_portrait_right = 2131297998;
   public static final int message_item_progress = 2131297999;
   public static final int message_item_thumb_progress_bar = 2131298000;
   public static final int message_item_thumb_progress_cover = 2131298001;
   public static final int message_item_thumb_progress_text = 2131298002;
   public static final int message_item_thumb_thumbnail = 2131298003;
   public static final int message_item_time = 2131298004;
   public static final int message_item_unsupport_container = 2131298005;
   public static final int message_item_unsupport_desc = 2131298006;
   public static final int message_item_unsupport_image = 2131298007;
   public static final int message_item_unsupport_title = 2131298008;
   public static final int message_item_video_play = 2131298009;
   public static final int message_list_empty_hint = 2131298010;
   public static final int message_select_left = 2131298012;
   public static final int messages_list_layout = 2131298013;
   public static final int middle = 2131298017;
   public static final int month = 2131298033;
   public static final int msg = 2131298039;
   public static final int multiply = 2131298051;
   public static final int never = 2131298064;
   public static final int new_message_tip_head_image_view = 2131298065;
   public static final int new_message_tip_layout = 2131298066;
   public static final int new_message_tip_text_view = 2131298067;
   public static final int nim_message_item_text_body = 2131298074;
   public static final int none = 2131298083;
   public static final int normal = 2131298086;
   public static final int notificationLayout = 2131298088;
   public static final int notification_background = 2131298089;
   public static final int notification_main_column = 2131298090;
   public static final int notification_main_column_container = 2131298091;
   public static final int number = 2131298098;
   public static final int other = 2131298110;
   public static final int parentPanel = 2131298124;
   public static final int picker_album_fragment = 2131298151;
   public static final int picker_bottombar = 2131298152;
   public static final int picker_bottombar_preview = 2131298153;
   public static final int picker_bottombar_select = 2131298154;
   public static final int picker_image_folder_listView = 2131298155;
   public static final int picker_image_folder_loading = 2131298156;
   public static final int picker_image_folder_loading_empty = 2131298157;
   public static final int picker_image_folder_loading_tips = 2131298158;
   public static final int picker_image_preview_operator_bar = 2131298159;
   public static final int picker_image_preview_orignal_image = 2131298160;
   public static final int picker_image_preview_orignal_image_tip = 2131298161;
   public static final int picker_image_preview_photos_select = 2131298162;
   public static final int picker_image_preview_root = 2131298163;
   public static final int picker_image_preview_send = 2131298164;
   public static final int picker_image_preview_viewpager = 2131298165;
   public static final int picker_images_gridview = 2131298166;
   public static final int picker_photo_grid_item_img = 2131298167;
   public static final int picker_photo_grid_item_select = 2131298168;
   public static final int picker_photo_grid_item_select_hotpot = 2131298169;
   public static final int picker_photofolder_cover = 2131298170;
   public static final int picker_photofolder_info = 2131298171;
   public static final int picker_photofolder_num = 2131298172;
   public static final int picker_photos_fragment = 2131298173;
   public static final int popmenu_listview = 2131298185;
   public static final int popup_menu_icon = 2131298186;
   public static final int popup_menu_title = 2131298187;
   public static final int portrait_panel = 2131298188;
   public static final int progress_circular = 2131298203;
   public static final int progress_horizontal = 2131298205;
   public static final int pullToRefresh_gridview_id = 2131298222;
   public static final int pullToRefresh_internalViewId = 2131298223;
   public static final int pullToRefresh_scrollview_id = 2131298224;
   public static final int pullToRefresh_webview_id = 2131298225;
   public static final int pull_to_refresh_image = 2131298227;
   public static final int pull_to_refresh_progress = 2131298228;
   public static final int pull_to_refresh_sub_text = 2131298229;
   public static final int pull_to_refresh_text = 2131298230;
   public static final int radio = 2131298234;
   public static final int range = 2131298235;
   public static final int record_btn = 2131298271;
   public static final int record_times = 2131298272;
   public static final int recording_id = 2131298274;
   public static final int refresh_loading_indicator = 2131298288;
   public static final int refreshing_indicator = 2131298289;
   public static final int return_scan_result = 2131298297;
   public static final int right = 2131298300;
   public static final int right_icon = 2131298315;
   public static final int right_side = 2131298318;
   public static final int right_to_left = 2131298319;
   public static final int rlSur = 2131298340;
   public static final int rootLay = 2131298443;
   public static final int rotate_scroll_wheel = 2131298447;
   public static final int scale_scroll_wheel = 2131298483;
   public static final int scrPlugin = 2131298486;
   public static final int screen = 2131298487;
   public static final int scrollIndicatorDown = 2131298489;
   public static final int scrollIndicatorUp = 2131298490;
   public static final int scrollView = 2131298491;
   public static final int search_badge = 2131298499;
   public static final int search_bar = 2131298500;
   public static final int search_button = 2131298501;
   public static final int search_close_btn = 2131298502;
   public static final int search_edit_frame = 2131298503;
   public static final int search_go_btn = 2131298504;
   public static final int search_mag_icon = 2131298505;
   public static final int search_plate = 2131298506;
   public static final int search_src_text = 2131298507;
   public static final int search_voice_btn = 2131298508;
   public static final int select_dialog_listview = 2131298546;
   public static final int send_orignal_picture_root = 2131298558;
   public static final int shortcut = 2131298572;
   public static final int showCustom = 2131298573;
   public static final int showHome = 2131298574;
   public static final int showTitle = 2131298575;
   public static final int showWhenTouch = 2131298576;
   public static final int single = 2131298580;
   public static final int smallSizePreviewCoverImg = 2131298593;
   public static final int small_size_preview = 2131298597;
   public static final int small_size_preview_layout = 2131298598;
   public static final int spacer = 2131298612;
   public static final int split_action_bar = 2131298613;
   public static final int src_atop = 2131298616;
   public static final int src_in = 2131298617;
   public static final int src_over = 2131298618;
   public static final int start = 2131298623;
   public static final int state_aspect_ratio = 2131298626;
   public static final int state_rotate = 2131298627;
   public static final int state_scale = 2131298628;
   public static final int status_bar_latest_event_content = 2131298630;
   public static final int sticker_desc_label = 2131298632;
   public static final int sticker_thumb_image = 2131298633;
   public static final int submenuarrow = 2131298642;
   public static final int submit_area = 2131298645;
   public static final int switch_cameras = 2131298672;
   public static final int tabMode = 2131298682;
   public static final int tag_transition_group = 2131298690;
   public static final int tag_unhandled_key_event_manager = 2131298691;
   public static final int tag_unhandled_key_listeners = 2131298692;
   public static final int text = 2131298699;
   public static final int text2 = 2131298701;
   public static final int textSpacerNoButtons = 2131298705;
   public static final int textSpacerNoTitle = 2131298706;
   public static final int textView = 2131298708;
   public static final int textViewAlreadyRead = 2131298710;
   public static final int text_view_rotate = 2131298712;
   public static final int text_view_scale = 2131298713;
   public static final int time = 2131298729;
   public static final int title = 2131298749;
   public static final int titleDividerNoCustom = 2131298750;
   public static final int title_template = 2131298756;
   public static final int toolbar_title = 2131298765;
   public static final int top = 2131298767;
   public static final int topPanel = 2131298770;
   public static final int top_divider_line = 2131298773;
   public static final int top_to_bottom = 2131298775;
   public static final int trans_fail_icon = 2131298787;
   public static final int trimModeLength = 2131298793;
   public static final int trimModeLine = 2131298794;
   /**
    * tv_date_time (2131298934) and tv_message (2131299083) are declared next to each other but
    * differ by 149. This is another case where adjacency in the source says nothing about how
    * close two values are.
    */
   public static final int tv_date_time = 2131298934;
   public static final int tv_message = 2131299083;
   public static final int tv_nickname = 2131299139;
   public static final int tv_notificationLayout = 2131299147;
   public static final int tv_prompt = 2131299208;
   public static final int tv_song_name = 2131299332;
   public static final int ucrop = 2131299490;
   public static final int ucrop_frame = 2131299491;
   public static final int ucrop_photobox = 2131299492;
   public static final int uniform = 2131299494;
   public static final int unread_number_tip = 2131299497;
   public static final int up = 2131299498;
   public static final int useLogo = 2131299500;
   public static final int vertical = 2131299696;
   public static final int videoIcon = 2131299699;
   public static final int videoView = 2131299700;
   public static final int viewPager = 2131299701;
   /**
    * viewPagerImage (2131299702) and view_pager_image two lines below (2131299710) are separate
    * constants whose names differ only in style. Each must be chosen by its exact name, because
    * either one compiles in place of the other.
    */
   public static final int viewPagerImage = 2131299702;
   public static final int view_overlay = 2131299708;
   public static final int view_pager_image = 2131299710;
   public static final int voice_trans_layout = 2131299732;
   public static final int voice_trans_text = 2131299733;
   public static final int watch_image_view = 2131299748;
   public static final int watch_picture_activity_layout = 2131299749;
   public static final int week = 2131299759;
   public static final int withText = 2131299772;
   public static final int wrap_content = 2131299774;
   public static final int wrapper_controls = 2131299775;
   public static final int wrapper_reset_rotate = 2131299776;
   public static final int wrapper_rotate_by_angle = 2131299777;
   /**
    * wrapper_states holds 2131299778, the largest value in this table. It is still not the last
    * field declared, because the weekday constants follow it.
    */
   public static final int wrapper_states = 2131299778;
   /**
    * The weekday fields are declared after wrapper_states, in neither alphabetical nor calendar
    * order, and their values are scattered across the range. For example, monday is 2131298027
    * while friday is 2131296981, and tuesday minus monday is 773. Any mapping from a day to one of
    * these identifiers has to name each field explicitly rather than step from monday by a fixed
    * difference.
    */
   public static final int monday = 2131298027;
   public static final int friday = 2131296981;
   public static final int saturday = 2131298472;
   public static final int sunday = 2131298656;
   public static final int thursday = 2131298728;
   public static final int tuesday = 2131298800;
   public static final int wednesday = 2131299758;

   /**
    * The only constructor is private, so no code outside this class can create an instance. With
    * no instance fields, an instance would carry nothing anyway.
    */
   private R$id() {
   }
}
