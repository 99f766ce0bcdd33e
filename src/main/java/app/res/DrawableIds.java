/*
 * Names int ids for drawable resources, with values that rise on every line from top to bottom.
 * Each is a compile-time constant, so the compiler copies the value into referencing classes and
 * it can serve as a switch case label. The runs of consecutive values break at irregular points,
 * which the comments below trace.
 */
package app.res;

/**
 * Final and holding only static members, the class is meant to be used by name; it still has the
 * implicit public constructor, but an instance would carry no state.
 */
public final class DrawableIds {

  /**
   * Values rise by one from 2131230733 through 2131230795 on these abc_ lines, so neighbouring
   * names here are adjacent ids; nothing should rely on that, because the run breaks further down.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;
  public static final int abc_action_bar_item_background_material = 2131230734;
  public static final int abc_btn_borderless_material = 2131230735;
  public static final int abc_btn_check_material = 2131230736;
  public static final int abc_btn_check_material_anim = 2131230737;
  /**
   * The _000 and _015 suffixes sit on consecutive ids 2131230738 and 2131230739; the matching
   * radio pair further down does the same at 2131230744 and 2131230745.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;
  public static final int abc_btn_colored_material = 2131230740;
  public static final int abc_btn_default_mtrl_shape = 2131230741;
  public static final int abc_btn_radio_material = 2131230742;
  public static final int abc_btn_radio_material_anim = 2131230743;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230746;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230747;
  public static final int abc_cab_background_internal_bg = 2131230748;
  public static final int abc_cab_background_top_material = 2131230749;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230750;
  public static final int abc_control_background_material = 2131230751;
  public static final int abc_dialog_material_background = 2131230752;
  public static final int abc_edit_text_material = 2131230753;
  public static final int abc_ic_ab_back_material = 2131230754;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;
  public static final int abc_ic_clear_material = 2131230756;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230757;
  public static final int abc_ic_go_search_api_material = 2131230758;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230759;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230760;
  public static final int abc_ic_menu_overflow_material = 2131230761;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230763;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230764;
  public static final int abc_ic_search_api_material = 2131230765;
  public static final int abc_ic_voice_search_api_material = 2131230766;
  public static final int abc_item_background_holo_dark = 2131230767;
  public static final int abc_item_background_holo_light = 2131230768;
  public static final int abc_list_divider_material = 2131230769;
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  public static final int abc_list_focused_holo = 2131230771;
  public static final int abc_list_longpressed_holo = 2131230772;
  public static final int abc_list_pressed_holo_dark = 2131230773;
  public static final int abc_list_pressed_holo_light = 2131230774;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  public static final int abc_list_selector_holo_dark = 2131230779;
  public static final int abc_list_selector_holo_light = 2131230780;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  public static final int abc_ratingbar_indicator_material = 2131230783;
  public static final int abc_ratingbar_material = 2131230784;
  public static final int abc_ratingbar_small_material = 2131230785;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  public static final int abc_seekbar_thumb_material = 2131230791;
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  public static final int abc_seekbar_track_material = 2131230793;
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  public static final int abc_spinner_textfield_background_material = 2131230795;
  /**
   * The run breaks here: the previous id is 2131230795 and this one is 2131230798, two values are
   * skipped, so this id cannot be reached from the spinner entries by adding one.
   */
  public static final int abc_switch_thumb_material = 2131230798;
  public static final int abc_switch_track_mtrl_alpha = 2131230799;
  public static final int abc_tab_indicator_material = 2131230800;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
  public static final int abc_text_cursor_material = 2131230802;
  /**
   * Another gap: 2131230802 above, 2131230806 here, after which 2131230806 through 2131230811 are
   * consecutive again.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230806;
  public static final int abc_textfield_default_mtrl_alpha = 2131230807;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;
  public static final int abc_textfield_search_material = 2131230810;
  public static final int abc_vector_test = 2131230811;
  /**
   * The two password ids, 2131230815 and 2131230816, are adjacent to each other but four past
   * abc_vector_test at 2131230811.
   */
  public static final int avd_hide_password = 2131230815;
  public static final int avd_show_password = 2131230816;
  /**
   * The five bottom_navigation_bar_ ids run consecutively from 2131230832 to 2131230836 in
   * alphabetical order of their suffixes, so declaration order and value order agree here.
   */
  public static final int bottom_navigation_bar_account = 2131230832;
  public static final int bottom_navigation_bar_explore = 2131230833;
  public static final int bottom_navigation_bar_library = 2131230834;
  public static final int bottom_navigation_bar_search = 2131230835;
  public static final int bottom_navigation_bar_store = 2131230836;
  /**
   * Eight consecutive ids from 2131230841 to 2131230848; in each checkbox and radio group, every
   * plain _mtrl name is followed by its matching _animation name one id higher, e.g. 2131230841
   * then 2131230842.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230841;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230842;
  public static final int btn_checkbox_unchecked_mtrl = 2131230843;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230844;
  public static final int btn_radio_off_mtrl = 2131230845;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230846;
  public static final int btn_radio_on_mtrl = 2131230847;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230848;
  /**
   * The common_ entries fill 2131230896 to 2131230914 without gaps, nineteen ids in all, with the
   * icon names first and the text names after.
   */
  public static final int common_full_open_on_phone = 2131230896;
  public static final int common_google_signin_btn_icon_dark = 2131230897;
  public static final int common_google_signin_btn_icon_dark_focused = 2131230898;
  public static final int common_google_signin_btn_icon_dark_normal = 2131230899;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230900;
  public static final int common_google_signin_btn_icon_disabled = 2131230901;
  public static final int common_google_signin_btn_icon_light = 2131230902;
  public static final int common_google_signin_btn_icon_light_focused = 2131230903;
  public static final int common_google_signin_btn_icon_light_normal = 2131230904;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131230905;
  public static final int common_google_signin_btn_text_dark = 2131230906;
  public static final int common_google_signin_btn_text_dark_focused = 2131230907;
  public static final int common_google_signin_btn_text_dark_normal = 2131230908;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131230909;
  public static final int common_google_signin_btn_text_disabled = 2131230910;
  public static final int common_google_signin_btn_text_light = 2131230911;
  public static final int common_google_signin_btn_text_light_focused = 2131230912;
  public static final int common_google_signin_btn_text_light_normal = 2131230913;
  public static final int common_google_signin_btn_text_light_normal_background = 2131230914;
  /**
   * The six design_ ids, 2131230919 to 2131230924, form their own unbroken run, starting five past
   * the last common_ id.
   */
  public static final int design_bottom_navigation_item_background = 2131230919;
  public static final int design_fab_background = 2131230920;
  public static final int design_ic_visibility = 2131230921;
  public static final int design_ic_visibility_off = 2131230922;
  public static final int design_password_eye = 2131230923;
  public static final int design_snackbar_background = 2131230924;
  /**
   * The two googleg_ ids, 2131230989 and 2131230990, follow a gap of 65 after the design_ run.
   */
  public static final int googleg_disabled_color_18 = 2131230989;
  public static final int googleg_standard_color_18 = 2131230990;
  /**
   * Each ic_*_active and ic_*_inactive pair must be looked up by name: account differs by 2
   * (2131230995, 2131230997) and store by 2 (2131231114, 2131231116), while explore, library and
   * search differ by 1, so no fixed offset maps one state to the other.
   */
  public static final int ic_account_active = 2131230995;
  public static final int ic_account_inactive = 2131230997;
  /**
   * The three ic_action_ ids, 2131231000, 2131231004 and 2131231007, are not adjacent even though
   * their names sort together.
   */
  public static final int ic_action_delete = 2131231000;
  public static final int ic_action_edit_enabled = 2131231004;
  public static final int ic_action_share = 2131231007;
  public static final int ic_back = 2131231017;
  /**
   * Single ic_ ids such as ic_back, ic_category and ic_close are spread with irregular gaps
   * (2131231017, 2131231025, 2131231031); the prefix groups names, not a numeric range.
   */
  public static final int ic_category = 2131231025;
  public static final int ic_close = 2131231031;
  public static final int ic_explore_active = 2131231045;
  public static final int ic_explore_inactive = 2131231046;
  public static final int ic_filter_list = 2131231051;
  public static final int ic_follow_publication_empty = 2131231052;
  public static final int ic_follow_publication_filled = 2131231053;
  /**
   * The seven ic_how_to_nav_ ids run without gaps from 2131231058 to 2131231064.
   */
  public static final int ic_how_to_nav_bookmarks = 2131231058;
  public static final int ic_how_to_nav_content_overview = 2131231059;
  public static final int ic_how_to_nav_pdf_mode = 2131231060;
  public static final int ic_how_to_nav_swipe_right_to_left = 2131231061;
  public static final int ic_how_to_nav_tap_on_screen = 2131231062;
  public static final int ic_how_to_nav_text_mode = 2131231063;
  public static final int ic_how_to_nav_text_tools = 2131231064;
  /**
   * ic_icon_filled_sort at 2131231069 and ic_icon_outlined_history at 2131231071 skip one value
   * between them.
   */
  public static final int ic_icon_filled_sort = 2131231069;
  public static final int ic_icon_outlined_history = 2131231071;
  public static final int ic_language = 2131231076;
  public static final int ic_library_active = 2131231077;
  public static final int ic_library_inactive = 2131231078;
  public static final int ic_mtrl_checked_circle = 2131231083;
  public static final int ic_mtrl_chip_checked_black = 2131231084;
  public static final int ic_mtrl_chip_checked_circle = 2131231085;
  public static final int ic_mtrl_chip_close_circle = 2131231086;
  public static final int ic_push_notif = 2131231094;
  public static final int ic_search_active = 2131231100;
  public static final int ic_search_inactive = 2131231101;
  public static final int ic_store_active = 2131231114;
  public static final int ic_store_inactive = 2131231116;
  public static final int ic_toolbar_logo = 2131231122;
  public static final int ic_world = 2131231128;
  /**
   * The material_ic_ run breaks between the keyboard arrows: left is 2131231138 and right is
   * 2131231141, while the entries before and after are consecutive.
   */
  public static final int material_ic_calendar_black_24dp = 2131231135;
  public static final int material_ic_clear_black_24dp = 2131231136;
  public static final int material_ic_edit_black_24dp = 2131231137;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231138;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231141;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231142;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231143;
  /**
   * The mtrl_ ids run from 2131231154 to 2131231162 without a break, nine in all;
   * navigation_empty_icon then follows at 2131231165.
   */
  public static final int mtrl_dialog_background = 2131231154;
  public static final int mtrl_dropdown_arrow = 2131231155;
  public static final int mtrl_ic_arrow_drop_down = 2131231156;
  public static final int mtrl_ic_arrow_drop_up = 2131231157;
  public static final int mtrl_ic_cancel = 2131231158;
  public static final int mtrl_ic_error = 2131231159;
  public static final int mtrl_popupmenu_background = 2131231160;
  public static final int mtrl_popupmenu_background_dark = 2131231161;
  public static final int mtrl_tabs_default_indicator = 2131231162;
  public static final int navigation_empty_icon = 2131231165;
  /**
   * These twelve notification ids are consecutive from 2131231168 through 2131231179, ending with
   * notify_panel_notification_icon_bg.
   */
  public static final int notification_action_background = 2131231168;
  public static final int notification_bg = 2131231169;
  public static final int notification_bg_low = 2131231170;
  public static final int notification_bg_low_normal = 2131231171;
  public static final int notification_bg_low_pressed = 2131231172;
  public static final int notification_bg_normal = 2131231173;
  public static final int notification_bg_normal_pressed = 2131231174;
  public static final int notification_icon_background = 2131231175;
  public static final int notification_template_icon_bg = 2131231176;
  public static final int notification_template_icon_low_bg = 2131231177;
  public static final int notification_tile_bg = 2131231178;
  public static final int notify_panel_notification_icon_bg = 2131231179;
  /**
   * placeholder at 2131231194 stands alone, fifteen past the notification run and eighteen below
   * tab_indicator_default.
   */
  public static final int placeholder = 2131231194;
  /**
   * The two tab_indicator_ ids are adjacent (2131231212, 2131231213); test_custom_background then
   * skips one value to 2131231215.
   */
  public static final int tab_indicator_default = 2131231212;
  public static final int tab_indicator_selected = 2131231213;
  public static final int test_custom_background = 2131231215;
  /**
   * The final two, tooltip_frame_dark and tooltip_frame_light, hold the highest values, 2131231216
   * and 2131231217, so the last declaration in this class also holds its largest id.
   */
  public static final int tooltip_frame_dark = 2131231216;
  public static final int tooltip_frame_light = 2131231217;
}
