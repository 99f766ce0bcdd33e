/*
 * Holds a fixed table of named int constants in a final class that cannot be instantiated, so
 * callers only ever read them as static fields. The values rise strictly with the ASCII order of
 * the field names, from BOTTOM_END at 2131427329 up to zero_corner_chip at 2131428769, which keeps
 * every value distinct. Most fields are compile-time constants, so the Java compiler copies their
 * values into each class that reads them. The five menu_ fields are blank finals set in the static
 * initializer, so their values are read from this class once it has been initialized.
 */
package com.calnovo.baseapplication.navigation;

/**
 * Final, with a private constructor and no instance members, so the class serves only as a
 * namespace for static values.
 */
public final class ResourceIds {

    /**
     * Upper-case names come first because capital letters sort before lower-case ones in ASCII.
     * This run spans 2131427329 to 2131427345 and has gaps; for example, 2131427331 to 2131427337
     * are skipped before NO_DEBUG.
     */
    public static final int BOTTOM_END = 2131427329;

    public static final int BOTTOM_START = 2131427330;

    public static final int NO_DEBUG = 2131427338;

    public static final int SHOW_ALL = 2131427340;

    public static final int SHOW_PATH = 2131427341;

    public static final int SHOW_PROGRESS = 2131427342;

    public static final int TOP_END = 2131427344;

    public static final int TOP_START = 2131427345;

    /**
     * accelerate at 2131427346 follows TOP_START at 2131427345 directly, so the rising sequence
     * continues across the change of case. The next value, 2131427347, is skipped before
     * accessibility_action_clickable_span.
     */
    public static final int accelerate = 2131427346;

    public static final int accessibility_action_clickable_span = 2131427348;

    /**
     * The numbered fields follow string order, not numeric order: _0 is 2131427349 and _1 is
     * 2131427350, then _10 through _19 take 2131427351 to 2131427360. The 32 fields from _0 to _31
     * fill one contiguous block that ends at 2131427380.
     */
    public static final int accessibility_custom_action_0 = 2131427349;

    public static final int accessibility_custom_action_1 = 2131427350;

    public static final int accessibility_custom_action_10 = 2131427351;

    public static final int accessibility_custom_action_11 = 2131427352;

    public static final int accessibility_custom_action_12 = 2131427353;

    public static final int accessibility_custom_action_13 = 2131427354;

    public static final int accessibility_custom_action_14 = 2131427355;

    public static final int accessibility_custom_action_15 = 2131427356;

    public static final int accessibility_custom_action_16 = 2131427357;

    public static final int accessibility_custom_action_17 = 2131427358;

    public static final int accessibility_custom_action_18 = 2131427359;

    public static final int accessibility_custom_action_19 = 2131427360;

    /**
     * _2 at 2131427361 comes right after _19 at 2131427360 because the character '2' sorts after
     * '1'. _20 to _29 then follow before _3 at 2131427372.
     */
    public static final int accessibility_custom_action_2 = 2131427361;

    public static final int accessibility_custom_action_20 = 2131427362;

    public static final int accessibility_custom_action_21 = 2131427363;

    public static final int accessibility_custom_action_22 = 2131427364;

    public static final int accessibility_custom_action_23 = 2131427365;

    public static final int accessibility_custom_action_24 = 2131427366;

    public static final int accessibility_custom_action_25 = 2131427367;

    public static final int accessibility_custom_action_26 = 2131427368;

    public static final int accessibility_custom_action_27 = 2131427369;

    public static final int accessibility_custom_action_28 = 2131427370;

    public static final int accessibility_custom_action_29 = 2131427371;

    public static final int accessibility_custom_action_3 = 2131427372;

    public static final int accessibility_custom_action_30 = 2131427373;

    public static final int accessibility_custom_action_31 = 2131427374;

    public static final int accessibility_custom_action_4 = 2131427375;

    public static final int accessibility_custom_action_5 = 2131427376;

    public static final int accessibility_custom_action_6 = 2131427377;

    public static final int accessibility_custom_action_7 = 2131427378;

    public static final int accessibility_custom_action_8 = 2131427379;

    /**
     * _9 at 2131427380 is the last of the numbered block, because '9' sorts after every other
     * leading digit used here.
     */
    public static final int accessibility_custom_action_9 = 2131427380;

    /**
     * action0 at 2131427383 sorts ahead of action_bar at 2131427385 because the digit '0' has a
     * lower code than '_'. 2131427384 is not assigned to any field here.
     */
    public static final int action0 = 2131427383;

    /**
     * The action_bar fields and the action_ fields after them run contiguously from 2131427385 to
     * 2131427395, each one higher than the last.
     */
    public static final int action_bar = 2131427385;

    public static final int action_bar_activity_content = 2131427386;

    public static final int action_bar_container = 2131427387;

    public static final int action_bar_root = 2131427388;

    public static final int action_bar_spinner = 2131427389;

    public static final int action_bar_subtitle = 2131427390;

    public static final int action_bar_title = 2131427391;

    public static final int action_container = 2131427392;

    public static final int action_context_bar = 2131427393;

    public static final int action_delete = 2131427394;

    public static final int action_divider = 2131427395;

    /**
     * action_image at 2131427397 skips 2131427396, so the gaps between neighbouring values cannot
     * be used to count fields.
     */
    public static final int action_image = 2131427397;

    public static final int action_menu_divider = 2131427398;

    public static final int action_menu_presenter = 2131427399;

    public static final int action_mode_bar = 2131427400;

    public static final int action_mode_bar_stub = 2131427401;

    public static final int action_mode_close_button = 2131427402;

    public static final int action_text = 2131427403;

    /**
     * actions at 2131427405 follows action_text at 2131427403 because '_' sorts before 's' in
     * ASCII.
     */
    public static final int actions = 2131427405;

    public static final int activity_chooser_view_content = 2131427406;

    /**
     * add jumps from 2131427406 to 2131427436, a gap of 30 with no field in between.
     */
    public static final int add = 2131427436;

    public static final int adjust_height = 2131427446;

    public static final int adjust_width = 2131427447;

    /**
     * alertTitle sorts before aligned because 'e' comes before 'i', and the values agree:
     * 2131427451 against 2131427452.
     */
    public static final int alertTitle = 2131427451;

    public static final int aligned = 2131427452;

    public static final int always = 2131427455;

    public static final int animateToEnd = 2131427456;

    public static final int animateToStart = 2131427457;

    public static final int app_bar = 2131427458;

    public static final int asConfigured = 2131427475;

    public static final int async = 2131427476;

    public static final int auto = 2131427482;

    public static final int autoComplete = 2131427483;

    public static final int autoCompleteToEnd = 2131427484;

    public static final int autoCompleteToStart = 2131427485;

    public static final int baseline = 2131427494;

    public static final int beginning = 2131427496;

    public static final int blocking = 2131427507;

    public static final int bottom = 2131427512;

    public static final int bounce = 2131427525;

    public static final int buttonPanel = 2131427557;

    public static final int cancel_action = 2131427567;

    public static final int cancel_button = 2131427568;

    public static final int center = 2131427591;

    public static final int chain = 2131427594;

    public static final int checkbox = 2131427601;

    public static final int checked = 2131427604;

    public static final int chip = 2131427605;

    /**
     * chip1 to chip3 take 2131427606 to 2131427608, directly after chip. Digits sort before '_',
     * so chip_group comes next at 2131427609.
     */
    public static final int chip1 = 2131427606;

    public static final int chip2 = 2131427607;

    public static final int chip3 = 2131427608;

    public static final int chip_group = 2131427609;

    public static final int chronometer = 2131427610;

    public static final int clear_text = 2131427616;

    /**
     * collapseActionView at 2131427624 sorts ahead of collapsing_toolbar at 2131427625 because 'e'
     * precedes 'i'.
     */
    public static final int collapseActionView = 2131427624;

    public static final int collapsing_toolbar = 2131427625;

    public static final int confirm_button = 2131427642;

    public static final int container = 2131427647;

    public static final int content = 2131427648;

    public static final int contentPanel = 2131427650;

    public static final int coordinator = 2131427657;

    public static final int cos = 2131427660;

    public static final int currentLayoutView = 2131427674;

    public static final int custom = 2131427675;

    public static final int customPanel = 2131427676;

    public static final int cut = 2131427677;

    public static final int dark = 2131427678;

    public static final int date_picker_actions = 2131427682;

    public static final int decelerate = 2131427683;

    public static final int decelerateAndComplete = 2131427684;

    /**
     * decor_content_parent comes after decelerateAndComplete because 'o' follows 'e' in the fifth
     * character.
     */
    public static final int decor_content_parent = 2131427685;

    public static final int default_activity_button = 2131427686;

    public static final int deltaRelative = 2131427693;

    public static final int design_bottom_sheet = 2131427696;

    public static final int design_menu_item_action_area = 2131427697;

    public static final int design_menu_item_action_area_stub = 2131427698;

    public static final int design_menu_item_text = 2131427699;

    public static final int design_navigation_view = 2131427700;

    public static final int dialog_button = 2131427702;

    public static final int disableHome = 2131427705;

    /**
     * The six drag fields take six consecutive values, 2131427720 to 2131427725, in the
     * alphabetical order of their suffixes.
     */
    public static final int dragDown = 2131427720;

    public static final int dragEnd = 2131427721;

    public static final int dragLeft = 2131427722;

    public static final int dragRight = 2131427723;

    public static final int dragStart = 2131427724;

    public static final int dragUp = 2131427725;

    public static final int dropdown_menu = 2131427728;

    /**
     * A name sorts before any longer name that starts with it, so easeIn at 2131427729 precedes
     * easeInOut at 2131427730, and easeOut follows at 2131427731.
     */
    public static final int easeIn = 2131427729;

    public static final int easeInOut = 2131427730;

    public static final int easeOut = 2131427731;

    public static final int edit_query = 2131427734;

    public static final int end = 2131427746;

    public static final int end_padder = 2131427748;

    /**
     * expand_activities_button at 2131427789 precedes expanded_menu at 2131427790 because '_' has
     * a lower code than 'e'.
     */
    public static final int expand_activities_button = 2131427789;

    public static final int expanded_menu = 2131427790;

    public static final int fade = 2131427794;

    public static final int fill = 2131427807;

    public static final int filled = 2131427810;

    public static final int fixed = 2131427830;

    public static final int flip = 2131427834;

    public static final int floating = 2131427835;

    public static final int forever = 2131427840;

    public static final int ghost_view = 2131427871;

    public static final int ghost_view_holder = 2131427872;

    public static final int glide_custom_view_target_tag = 2131427873;

    public static final int gone = 2131427877;

    public static final int group_divider = 2131427881;

    public static final int home = 2131427897;

    public static final int homeAsUp = 2131427898;

    public static final int honorRequest = 2131427899;

    public static final int icon = 2131427901;

    /**
     * iconCalnovo falls between icon and icon_group because upper-case 'C' sorts before '_'. Its
     * value, 2131427902, sits between theirs.
     */
    public static final int iconCalnovo = 2131427902;

    public static final int icon_group = 2131427903;

    public static final int icon_only = 2131427904;

    public static final int ifRoom = 2131427905;

    public static final int ignore = 2131427906;

    public static final int ignoreRequest = 2131427907;

    public static final int image = 2131427908;

    public static final int info = 2131427917;

    public static final int invisible = 2131427930;

    public static final int isShimmerVisible = 2131427932;

    public static final int italic = 2131427954;

    public static final int item_touch_helper_previous_elevation = 2131427961;

    public static final int jumpToEnd = 2131428001;

    public static final int jumpToStart = 2131428002;

    /**
     * The values jump from 2131427961 to 2131428001 between item_touch_helper_previous_elevation
     * and jumpToEnd, so this range has large unused stretches.
     */
    public static final int labeled = 2131428004;

    public static final int largeLabel = 2131428007;

    public static final int layout = 2131428011;

    public static final int left = 2131428013;

    public static final int light = 2131428024;

    /**
     * line1 and line3 hold consecutive values, 2131428026 and 2131428027.
     */
    public static final int line1 = 2131428026;

    public static final int line3 = 2131428027;

    public static final int linear = 2131428028;

    public static final int listMode = 2131428029;

    public static final int list_item = 2131428030;

    public static final int masked = 2131428062;

    public static final int media_actions = 2131428082;

    /**
     * A blank final: it has no initializer, and Java requires the static block to assign it
     * exactly once, or the class will not compile. Because it is not a constant variable, other
     * classes read it at run time instead of inlining it, and it cannot be used as a switch case
     * label.
     */
    public static final int menu_account;

    public static final int menu_explore;

    public static final int menu_read;

    public static final int menu_search;

    public static final int menu_shop;

    /**
     * message at 2131428088 comes directly after the highest menu_ value, 2131428087, so the
     * values set in the static block fit the ascending order exactly.
     */
    public static final int message = 2131428088;

    public static final int middle = 2131428093;

    public static final int mini = 2131428094;

    public static final int month_grid = 2131428095;

    public static final int month_navigation_bar = 2131428096;

    public static final int month_navigation_fragment_toggle = 2131428097;

    public static final int month_navigation_next = 2131428098;

    public static final int month_navigation_previous = 2131428099;

    public static final int month_title = 2131428100;

    public static final int motion_base = 2131428104;

    /**
     * The mtrl_ fields form one contiguous run of 21 values, from 2131428106 to 2131428126. Inside
     * it, the calendar fields come before mtrl_card because "ca" followed by 'l' sorts before 'r'.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131428106;

    public static final int mtrl_calendar_days_of_week = 2131428107;

    public static final int mtrl_calendar_frame = 2131428108;

    public static final int mtrl_calendar_main_pane = 2131428109;

    public static final int mtrl_calendar_months = 2131428110;

    public static final int mtrl_calendar_selection_frame = 2131428111;

    public static final int mtrl_calendar_text_input_frame = 2131428112;

    public static final int mtrl_calendar_year_selector_frame = 2131428113;

    public static final int mtrl_card_checked_layer_id = 2131428114;

    public static final int mtrl_child_content_container = 2131428115;

    public static final int mtrl_internal_children_alpha_tag = 2131428116;

    public static final int mtrl_motion_snapshot_view = 2131428117;

    public static final int mtrl_picker_fullscreen = 2131428118;

    public static final int mtrl_picker_header = 2131428119;

    public static final int mtrl_picker_header_selection_text = 2131428120;

    public static final int mtrl_picker_header_title_and_selection = 2131428121;

    public static final int mtrl_picker_header_toggle = 2131428122;

    public static final int mtrl_picker_text_input_date = 2131428123;

    public static final int mtrl_picker_text_input_range_end = 2131428124;

    public static final int mtrl_picker_text_input_range_start = 2131428125;

    public static final int mtrl_picker_title_text = 2131428126;

    public static final int multiply = 2131428129;

    public static final int navigation_header_container = 2131428133;

    public static final int never = 2131428135;

    public static final int none = 2131428141;

    public static final int normal = 2131428142;

    public static final int notification_background = 2131428143;

    public static final int notification_main_column = 2131428144;

    public static final int notification_main_column_container = 2131428145;

    public static final int off = 2131428146;

    public static final int on = 2131428149;

    public static final int outline = 2131428156;

    public static final int packed = 2131428159;

    public static final int parallax = 2131428165;

    /**
     * parent is followed by parentPanel and parentRelative and then parent_matrix, because
     * upper-case letters sort before '_'. The four values are consecutive, 2131428166 to
     * 2131428169.
     */
    public static final int parent = 2131428166;

    public static final int parentPanel = 2131428167;

    public static final int parentRelative = 2131428168;

    public static final int parent_matrix = 2131428169;

    public static final int password_toggle = 2131428172;

    public static final int path = 2131428173;

    public static final int pathRelative = 2131428174;

    public static final int percent = 2131428202;

    public static final int pin = 2131428205;

    public static final int position = 2131428208;

    public static final int postLayout = 2131428209;

    /**
     * progressBar at 2131428216 precedes progress_circular at 2131428219 because 'B' sorts before
     * '_'.
     */
    public static final int progressBar = 2131428216;

    public static final int progress_circular = 2131428219;

    public static final int progress_horizontal = 2131428221;

    public static final int radio = 2131428236;

    public static final int rectangles = 2131428254;

    /**
     * reverseSawtooth at 2131428329 follows rectangles at 2131428254, a gap of 75, and sorts just
     * before right because 'e' precedes 'i'.
     */
    public static final int reverseSawtooth = 2131428329;

    public static final int right = 2131428330;

    public static final int right_icon = 2131428334;

    public static final int right_menu_options = 2131428335;

    public static final int right_side = 2131428336;

    public static final int rounded = 2131428340;

    public static final int row_index_key = 2131428341;

    public static final int save_non_transition_alpha = 2131428344;

    public static final int save_overlay_view = 2131428345;

    public static final int sawtooth = 2131428346;

    public static final int scale = 2131428347;

    public static final int screen = 2131428348;

    public static final int scrollIndicatorDown = 2131428350;

    public static final int scrollIndicatorUp = 2131428351;

    public static final int scrollView = 2131428352;

    public static final int scrollable = 2131428354;

    public static final int search_badge = 2131428356;

    public static final int search_bar = 2131428357;

    public static final int search_button = 2131428358;

    public static final int search_close_btn = 2131428359;

    public static final int search_edit_frame = 2131428361;

    public static final int search_go_btn = 2131428363;

    public static final int search_mag_icon = 2131428364;

    public static final int search_plate = 2131428365;

    public static final int search_src_text = 2131428367;

    public static final int search_voice_btn = 2131428368;

    /**
     * select_dialog_listview at 2131428382 precedes selected at 2131428383 because '_' sorts
     * before 'e'.
     */
    public static final int select_dialog_listview = 2131428382;

    public static final int selected = 2131428383;

    public static final int shimmer_grid = 2131428393;

    public static final int shimmer_view = 2131428394;

    public static final int shortcut = 2131428395;

    public static final int showCustom = 2131428396;

    public static final int showHome = 2131428397;

    public static final int showTitle = 2131428398;

    public static final int sin = 2131428406;

    public static final int slide = 2131428416;

    public static final int smallLabel = 2131428418;

    public static final int snackbar_action = 2131428419;

    public static final int snackbar_text = 2131428420;

    public static final int spacer = 2131428427;

    public static final int spline = 2131428435;

    public static final int split_action_bar = 2131428436;

    public static final int spread = 2131428437;

    public static final int spread_inside = 2131428438;

    public static final int square = 2131428439;

    public static final int src_atop = 2131428440;

    public static final int src_in = 2131428441;

    public static final int src_over = 2131428442;

    /**
     * standard at 2131428445 precedes start at 2131428446 because 'n' sorts before 'r'.
     */
    public static final int standard = 2131428445;

    public static final int start = 2131428446;

    public static final int startHorizontal = 2131428447;

    public static final int startVertical = 2131428449;

    /**
     * staticLayout at 2131428450 comes after startVertical at 2131428449 because 'r' sorts before
     * 't' in the fourth character.
     */
    public static final int staticLayout = 2131428450;

    public static final int staticPostLayout = 2131428451;

    public static final int status_bar_latest_event_content = 2131428452;

    public static final int stop = 2131428453;

    public static final int stretch = 2131428469;

    public static final int submenuarrow = 2131428471;

    public static final int submit_area = 2131428473;

    public static final int tabMode = 2131428505;

    public static final int tabs = 2131428507;

    /**
     * The four tag_accessibility_ fields are consecutive, 2131428508 to 2131428511. The values
     * then skip to 2131428515 for tag_screen_reader_focusable.
     */
    public static final int tag_accessibility_actions = 2131428508;

    public static final int tag_accessibility_clickable_spans = 2131428509;

    public static final int tag_accessibility_heading = 2131428510;

    public static final int tag_accessibility_pane_title = 2131428511;

    public static final int tag_screen_reader_focusable = 2131428515;

    public static final int tag_transition_group = 2131428517;

    public static final int tag_unhandled_key_event_manager = 2131428518;

    public static final int tag_unhandled_key_listeners = 2131428519;

    /**
     * The four test_ fields take consecutive values, 2131428525 to 2131428528, sorted by their
     * remaining characters.
     */
    public static final int test_checkbox_android_button_tint = 2131428525;

    public static final int test_checkbox_app_button_tint = 2131428526;

    public static final int test_radiobutton_android_button_tint = 2131428527;

    public static final int test_radiobutton_app_button_tint = 2131428528;

    /**
     * text, text2, textSpacerNoButtons, text_input_end_icon and textinput_counter show the full
     * ASCII order used throughout: a bare prefix first, then digits, then upper case, then '_',
     * then lower case.
     */
    public static final int text = 2131428529;

    public static final int text2 = 2131428530;

    public static final int textSpacerNoButtons = 2131428532;

    public static final int textSpacerNoTitle = 2131428533;

    public static final int text_input_end_icon = 2131428539;

    public static final int text_input_start_icon = 2131428541;

    /**
     * The six textinput_ fields are consecutive, 2131428550 to 2131428555.
     */
    public static final int textinput_counter = 2131428550;

    public static final int textinput_error = 2131428551;

    public static final int textinput_helper_text = 2131428552;

    public static final int textinput_placeholder = 2131428553;

    public static final int textinput_prefix_text = 2131428554;

    public static final int textinput_suffix_text = 2131428555;

    public static final int time = 2131428565;

    public static final int title = 2131428566;

    public static final int titleDividerNoCustom = 2131428567;

    public static final int title_template = 2131428575;

    public static final int toolbar = 2131428594;

    /**
     * The six toolbar_action_ fields are consecutive, 2131428596 to 2131428601, ordered by the
     * word after the prefix.
     */
    public static final int toolbar_action_back = 2131428596;

    public static final int toolbar_action_edit = 2131428597;

    public static final int toolbar_action_filter = 2131428598;

    public static final int toolbar_action_follow_publication = 2131428599;

    public static final int toolbar_action_share = 2131428600;

    public static final int toolbar_action_sort = 2131428601;

    public static final int toolbar_image = 2131428604;

    public static final int toolbar_title = 2131428610;

    public static final int top = 2131428612;

    public static final int topPanel = 2131428614;

    public static final int top_searchview = 2131428616;

    public static final int touch_outside = 2131428620;

    public static final int transition_current_scene = 2131428623;

    public static final int transition_layout_save = 2131428624;

    public static final int transition_position = 2131428625;

    public static final int transition_scene_layoutid_cache = 2131428626;

    public static final int transition_transform = 2131428627;

    public static final int triangle = 2131428629;

    public static final int tv_message = 2131428657;

    public static final int unchecked = 2131428698;

    public static final int uniform = 2131428699;

    public static final int unlabeled = 2131428701;

    public static final int up = 2131428704;

    public static final int useLogo = 2131428707;

    public static final int view_offset_helper = 2131428733;

    public static final int visible = 2131428748;

    public static final int wide = 2131428762;

    /**
     * withText at 2131428763 precedes withinBounds at 2131428764 because upper-case 'T' sorts
     * before 'i'.
     */
    public static final int withText = 2131428763;

    public static final int withinBounds = 2131428764;

    public static final int wrap = 2131428766;

    public static final int wrap_content = 2131428767;

    /**
     * zero_corner_chip sorts last and holds the highest value in the table, 2131428769.
     */
    public static final int zero_corner_chip = 2131428769;

    static {
        // Runs once, when the class is initialized, which a read of any menu_ field from another
        // class triggers. It assigns 2131428083 to 2131428087 in the same order the fields are
        // declared.
        menu_account = 2131428083;
        menu_explore = 2131428084;
        menu_read = 2131428085;
        menu_search = 2131428086;
        menu_shop = 2131428087;
    }

    /**
     * A private constructor stops instantiation from outside the class; an instance would carry no
     * state anyway.
     */
    private ResourceIds() {
    }
}
