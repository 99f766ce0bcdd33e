/*
 * Holds a flat table of int constants, one per named key, for other code to refer to by name;
 * there are no methods, only static fields. Most fields are compile-time constants with the number
 * written inline, while four are blank finals filled in by the static initializer at the end. In
 * declaration order the values rise strictly with no repeats, and this holds for the four assigned
 * later too. Fields are grouped by name prefix, such as abc_, an_param_, common_, mtrl_ and zsdk_.
 */
package com.calnovo.baseapplication.navigation;

/**
 * Final with a private constructor, so it can only be used as a holder of static values and never
 * instantiated or extended.
 */
public final class ResourceIds2 {
  /**
   * At 2131951675 this is the smallest value in the table; the abc_ run below starts six higher,
   * at 2131951681.
   */
  public static final int a11y_back_button_search = 2131951675;

  /**
   * The abc_ entries from here through abc_toolbar_collapse_description take 27 consecutive
   * values, 2131951681 to 2131951707, with no gaps.
   */
  public static final int abc_action_bar_home_description = 2131951681;

  public static final int abc_action_bar_up_description = 2131951682;

  public static final int abc_action_menu_overflow_description = 2131951683;

  public static final int abc_action_mode_done = 2131951684;

  public static final int abc_activity_chooser_view_see_all = 2131951685;

  public static final int abc_activitychooserview_choose_application = 2131951686;

  public static final int abc_capital_off = 2131951687;

  public static final int abc_capital_on = 2131951688;

  public static final int abc_menu_alt_shortcut_label = 2131951689;

  public static final int abc_menu_ctrl_shortcut_label = 2131951690;

  public static final int abc_menu_delete_shortcut_label = 2131951691;

  public static final int abc_menu_enter_shortcut_label = 2131951692;

  public static final int abc_menu_function_shortcut_label = 2131951693;

  public static final int abc_menu_meta_shortcut_label = 2131951694;

  public static final int abc_menu_shift_shortcut_label = 2131951695;

  public static final int abc_menu_space_shortcut_label = 2131951696;

  public static final int abc_menu_sym_shortcut_label = 2131951697;

  public static final int abc_prepend_shortcut_label = 2131951698;

  public static final int abc_search_hint = 2131951699;

  public static final int abc_searchview_description_clear = 2131951700;

  public static final int abc_searchview_description_query = 2131951701;

  public static final int abc_searchview_description_search = 2131951702;

  public static final int abc_searchview_description_submit = 2131951703;

  public static final int abc_searchview_description_voice = 2131951704;

  public static final int abc_shareactionprovider_share_with = 2131951705;

  public static final int abc_shareactionprovider_share_with_application = 2131951706;

  public static final int abc_toolbar_collapse_description = 2131951707;

  /**
   * The value jumps from 2131951707 to 2131951848 here, a gap of 141 numbers that no field in this
   * class uses.
   */
  public static final int an_event_app_first_start = 2131951848;

  /**
   * Blank final with no initializer, so the static block must assign it exactly once; it gets
   * 2131951868, which falls between its neighbours 2131951848 and 2131951875 and keeps the rising
   * order. Because it is not a constant expression, other classes read it from this class at run
   * time instead of copying the number in at compile time, and it cannot be used as a switch case
   * label.
   */
  public static final int an_legal;

  public static final int an_more = 2131951875;

  public static final int an_more_screen = 2131951876;

  public static final int an_new_install = 2131951877;

  /**
   * The eight article_counter_cta_source entries run without gaps from 2131951879 to 2131951886;
   * 2131951878, between an_new_install and this one, is skipped.
   */
  public static final int an_param_article_counter_cta_source_deeplink = 2131951879;

  public static final int an_param_article_counter_cta_source_explore_free = 2131951880;

  public static final int an_param_article_counter_cta_source_explore_issue_profile = 2131951881;

  public static final int an_param_article_counter_cta_source_explore_issue_search = 2131951882;

  public static final int an_param_article_counter_cta_source_explore_issue_toc = 2131951883;

  public static final int an_param_article_counter_cta_source_explore_most_read = 2131951884;

  public static final int an_param_article_counter_cta_source_explore_trending = 2131951885;

  public static final int an_param_article_counter_cta_source_storefront = 2131951886;

  /**
   * From here the an_param_ values skip ahead unevenly, for example from 2131951889 to 2131951897
   * between the two banner entries, so neighbours in this list are not always neighbours by value.
   */
  public static final int an_param_article_id = 2131951887;

  public static final int an_param_article_name = 2131951888;

  public static final int an_param_banner_campaign_id = 2131951889;

  public static final int an_param_banner_id = 2131951897;

  public static final int an_param_bundle_id = 2131951907;

  public static final int an_param_bundle_name = 2131951908;

  public static final int an_param_campaign_num_issues = 2131951909;

  public static final int an_param_category_id = 2131951912;

  public static final int an_param_free_trial = 2131951923;

  public static final int an_param_install_type = 2131951925;

  public static final int an_param_issue_id = 2131951926;

  public static final int an_param_list_id = 2131951935;

  public static final int an_param_payment_method_type = 2131951943;

  public static final int an_param_publication_id = 2131951949;

  public static final int an_param_publication_name = 2131951950;

  public static final int an_param_renewal_frequency = 2131951953;

  public static final int an_param_source_screen = 2131951956;

  public static final int an_param_subscription_name = 2131951957;

  /**
   * Another blank final set in the static block; its value 2131952031 sits exactly one below
   * app_name's 2131952032.
   */
  public static final int an_value_sign_up_source_screen_deeplink;

  public static final int app_name = 2131952032;

  public static final int appbar_scrolling_view_behavior = 2131952035;

  public static final int bottom_sheet_behavior = 2131952089;

  /**
   * The three character_counter_ entries and chip_text take 2131952114 to 2131952117; 2131952118
   * is skipped before clear_text_end_icon_content_description.
   */
  public static final int character_counter_content_description = 2131952114;

  public static final int character_counter_overflowed_content_description = 2131952115;

  public static final int character_counter_pattern = 2131952116;

  public static final int chip_text = 2131952117;

  public static final int clear_text_end_icon_content_description = 2131952119;

  /**
   * The common_ entries from here through common_signin_button_text_long form one unbroken run of
   * 18 values, 2131952152 to 2131952169, of which the first 15 carry the
   * common_google_play_services_ prefix.
   */
  public static final int common_google_play_services_enable_button = 2131952152;

  public static final int common_google_play_services_enable_text = 2131952153;

  public static final int common_google_play_services_enable_title = 2131952154;

  public static final int common_google_play_services_install_button = 2131952155;

  public static final int common_google_play_services_install_text = 2131952156;

  public static final int common_google_play_services_install_title = 2131952157;

  public static final int common_google_play_services_notification_channel_name = 2131952158;

  public static final int common_google_play_services_notification_ticker = 2131952159;

  public static final int common_google_play_services_unknown_issue = 2131952160;

  public static final int common_google_play_services_unsupported_text = 2131952161;

  public static final int common_google_play_services_update_button = 2131952162;

  public static final int common_google_play_services_update_text = 2131952163;

  public static final int common_google_play_services_update_title = 2131952164;

  public static final int common_google_play_services_updating_text = 2131952165;

  public static final int common_google_play_services_wear_update_text = 2131952166;

  public static final int common_open_on_phone = 2131952167;

  public static final int common_signin_button_text = 2131952168;

  public static final int common_signin_button_text_long = 2131952169;

  public static final int error_icon_content_description = 2131952213;

  public static final int exposed_dropdown_menu_content_description = 2131952266;

  public static final int fab_transformation_scrim_behavior = 2131952269;

  public static final int fab_transformation_sheet_behavior = 2131952270;

  public static final int hide_bottom_view_on_scroll_behavior = 2131952350;

  public static final int icon_content_description = 2131952352;

  /**
   * Blank final assigned 2131952358 in the static block, between icon_content_description at
   * 2131952352 and item_view_role_description at 2131952373, which keeps the ascending order
   * intact.
   */
  public static final int issue_detail_transition;

  public static final int item_view_role_description = 2131952373;

  public static final int material_slider_range_end = 2131952407;

  public static final int material_slider_range_start = 2131952408;

  /**
   * The 35 mtrl_ entries from here to mtrl_picker_toggle_to_year_selection run unbroken from
   * 2131952421 to 2131952455; the 31 mtrl_picker_ ones among them start at 2131952425.
   */
  public static final int mtrl_badge_numberless_content_description = 2131952421;

  public static final int mtrl_chip_close_icon_content_description = 2131952422;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131952423;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131952424;

  public static final int mtrl_picker_a11y_next_month = 2131952425;

  public static final int mtrl_picker_a11y_prev_month = 2131952426;

  public static final int mtrl_picker_announce_current_selection = 2131952427;

  public static final int mtrl_picker_cancel = 2131952428;

  public static final int mtrl_picker_confirm = 2131952429;

  public static final int mtrl_picker_date_header_selected = 2131952430;

  public static final int mtrl_picker_date_header_title = 2131952431;

  public static final int mtrl_picker_date_header_unselected = 2131952432;

  public static final int mtrl_picker_day_of_week_column_header = 2131952433;

  public static final int mtrl_picker_invalid_format = 2131952434;

  public static final int mtrl_picker_invalid_format_example = 2131952435;

  public static final int mtrl_picker_invalid_format_use = 2131952436;

  public static final int mtrl_picker_invalid_range = 2131952437;

  public static final int mtrl_picker_navigate_to_year_description = 2131952438;

  public static final int mtrl_picker_out_of_range = 2131952439;

  public static final int mtrl_picker_range_header_only_end_selected = 2131952440;

  public static final int mtrl_picker_range_header_only_start_selected = 2131952441;

  public static final int mtrl_picker_range_header_selected = 2131952442;

  public static final int mtrl_picker_range_header_title = 2131952443;

  public static final int mtrl_picker_range_header_unselected = 2131952444;

  public static final int mtrl_picker_save = 2131952445;

  public static final int mtrl_picker_text_input_date_hint = 2131952446;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131952447;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131952448;

  public static final int mtrl_picker_text_input_day_abbr = 2131952449;

  public static final int mtrl_picker_text_input_month_abbr = 2131952450;

  public static final int mtrl_picker_text_input_year_abbr = 2131952451;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952452;

  public static final int mtrl_picker_toggle_to_day_selection = 2131952453;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131952454;

  public static final int mtrl_picker_toggle_to_year_selection = 2131952455;

  /**
   * password_toggle_content_description and the four path_password_ entries take five consecutive
   * values, 2131952540 to 2131952544.
   */
  public static final int password_toggle_content_description = 2131952540;

  public static final int path_password_eye = 2131952541;

  public static final int path_password_eye_mask_strike_through = 2131952542;

  public static final int path_password_eye_mask_visible = 2131952543;

  public static final int path_password_strike_through = 2131952544;

  public static final int remove = 2131952678;

  public static final int search_menu_title = 2131952725;

  public static final int send_button = 2131952735;

  /**
   * The four share_magazine_ entries and share_message run from 2131952744 to 2131952748.
   */
  public static final int share_magazine_issue = 2131952744;

  public static final int share_magazine_publication = 2131952745;

  public static final int share_magazine_subject = 2131952746;

  public static final int share_magazine_text = 2131952747;

  public static final int share_message = 2131952748;

  public static final int status_bar_notification_info_overflow = 2131952786;

  /**
   * Six tab_title_ entries, 2131952821 to 2131952826, one per value.
   */
  public static final int tab_title_explore = 2131952821;

  public static final int tab_title_latest_news = 2131952822;

  public static final int tab_title_library = 2131952823;

  public static final int tab_title_profile = 2131952824;

  public static final int tab_title_search = 2131952825;

  public static final int tab_title_storefront = 2131952826;

  /**
   * Last of the four blank finals, assigned 2131952894 in the static block, which lies between the
   * tab_title_ run and the calnovo_ entries below.
   */
  public static final int toolbar_title_transition;

  /**
   * The calnovo_ entries follow toolbar_title_transition, so the list is not in alphabetical
   * order, yet the values still climb, to 2131952929 and 2131952930.
   */
  public static final int calnovo_already_have_account = 2131952929;

  public static final int calnovo_have_account = 2131952930;

  /**
   * zsdk_ entries come in three runs: 2131952996 to 2131952998, then 2131953030, 2131953034 and
   * 2131953035, then 2131953131 to 2131953134.
   */
  public static final int zsdk_an_action_share_featured_article = 2131952996;

  public static final int zsdk_an_action_share_issue_profile = 2131952997;

  public static final int zsdk_an_action_share_single_article = 2131952998;

  public static final int zsdk_an_param_issue_id = 2131953030;

  public static final int zsdk_an_param_page = 2131953034;

  public static final int zsdk_an_param_page_number = 2131953035;

  public static final int zsdk_share_article_body = 2131953131;

  public static final int zsdk_share_article_subject = 2131953132;

  public static final int zsdk_share_external_article_body = 2131953133;

  /**
   * At 2131953134 this is the largest value in the table.
   */
  public static final int zsdk_share_external_article_subject = 2131953134;

  static {
    // Runs once when the class is initialized; reading any of these four fields from another class
    // triggers that initialization first, and leaving one unassigned or assigning it twice would
    // stop the class from compiling.
    an_legal = 2131951868;
    an_value_sign_up_source_screen_deeplink = 2131952031;
    issue_detail_transition = 2131952358;
    toolbar_title_transition = 2131952894;
  }

  /**
   * Empty on purpose: with no public constructor, everything is reached through the static fields.
   */
  private ResourceIds2() {
  }
}
