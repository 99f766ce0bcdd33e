/*
 * Maps each named string entry to a fixed int value that other code reads by field name, with no
 * methods or mutable state. Most fields have literal initializers, so they are compile-time
 * constants that javac copies into every class that reads them. Three fields are blank finals
 * instead, and they get their values in the static block at the end when the class is initialized.
 * The fields fall into loose groups by name prefix: app and legal settings, tab titles, an_
 * analytics keys, zsdk keys, and abc_, mtrl_ and other widget strings.
 */
package app.strings;

/**
 * String resource IDs.
 */
public final class StringResources {

  /**
   * Get the name of the application
   */
  public static final int application_name;

  /**
   * Get the OAuth client ID for Zendesk
   */
  public static final int zendesk_oauth_client_id = 2131952918;

  /**
   * Get the URL of Zendesk
   */
  public static final int zendesk_url = 2131952923;

  /**
   * Get the label for Zendesk
   */
  public static final int zendesk_label = 2131952916;

  /**
   * Get the application ID for Zendesk
   */
  public static final int zendesk_application_id = 2131952914;

  /**
   * Get the login URL
   */
  public static final int fh_login_url = 2131952278;

  /**
   * Get the URL of the external terms page
   */
  public static final int terms_of_service_url = 2131952832;

  /**
   * Get the URL of the external contact us page
   */
  public static final int contact_us_url = 2131952177;

  /**
   * Get the URL of the external privacy policy page
   */
  public static final int privacy_policy_url = 2131952598;

  /**
   * Get the URL of the external CCPA page
   */
  public static final int ccpa_url = 2131952111;

  /**
   * Gets the site's Do Not Sell or Share My Personal Information CTA text.
   */
  public static final int do_not_sell_data_title = 2131952198;

  /**
   * Gets the site's Do Not Sell or Share My Personal Information URL CTA.
   */
  public static final int do_not_sell_data_url = 2131952199;

  /**
   * Get the URL of the external terms and conditions page
   */
  public static final int terms_and_conditions_url = 2131952831;

  /**
   * Get the URL of the external share site for single article
   */
  public static final int share_redirect_singlearticle_url = 2131952750;

  /**
   * Get the URL of the external share site for magazine
   */
  public static final int share_redirect_magazine_url = 2131952749;

  /**
   * Get the PDF reading mode
   */
  public static final int pdf_reading_mode = 2131952573;

  /**
   * Get the text reading mode
   */
  public static final int text_reading_mode = 2131952839;

  /**
   * Get the share URL
   */
  public static final int share_redirect_url = 2131952751;

  /**
   * Get the external site URL
   */
  public static final int external_url = 2131952267;

  /**
   * Get the external site title
   */
  public static final int external_url_title = 2131952268;

  /**
   * Get the Zenith client ID
   */
  public static final int zenith_client_id = 2131952924;

  /**
   * Get the Zenith client secret
   */
  public static final int zenith_client_secret = 2131952925;

  /**
   * Get the Zenith host
   */
  public static final int zenith_host = 2131952927;

  /**
   * Get the Zenith version
   */
  public static final int zenith_version = 2131952928;

  /**
   * Get the label for the Zenith environment
   */
  public static final int zenith_environment_label = 2131952926;

  /**
   * Get the metered paywall CTA target
   */
  public static final int metered_paywall_cta_target = 2131952417;

  /**
   * Package name
   */
  public static final int app_package_name = 2131952033;

  /**
   * App name
   */
  public static final int app_name = 2131952032;

  /**
   * Holds a different value from app_name (2131952032) and application_name (2131952036), so a
   * caller that needs the version string must use this field and not one of the name fields.
   */
  public static final int app_version = 2131952034;

  /**
   * App's publication ID.
   */
  public static final int publication_id = 2131952646;

  /**
   * App's publisher ID.
   */
  public static final int publisher_id = 2131952648;

  /**
   * App's publisher name.
   */
  public static final int publisher_name = 2131952649;

  /**
   * The share_ fields from here to share_magazine_subject form the text for sharing a magazine,
   * while the share_redirect_ fields above hold the URL entries. A caller building a share message
   * looks up both groups separately.
   */
  public static final int share_message = 2131952748;
  public static final int share_magazine_text = 2131952747;
  public static final int share_magazine_issue = 2131952744;
  public static final int share_magazine_publication = 2131952745;
  /**
   * This is a blank final with no initializer, so Java requires the static block below to assign
   * it exactly once. Until then it is not a compile-time constant, so it cannot be a switch case
   * label or an annotation value, and readers fetch it from this class at run time rather than
   * inlining it.
   */
  public static final int share_magazine_subject;

  /**
   * The a11y_ prefix marks an accessibility label, kept with its own prefix apart from the tab
   * titles above.
   */
  public static final int a11y_back_button_search = 2131951675;

  /**
   * Get deeplink scheme on the app.
   */
  public static final int deeplink_scheme;

  /**
   * Snowplow app id string.
   */
  public static final int snowplow_app_id = 2131952771;

  /**
   * Snowplow namespace string.
   */
  public static final int snowplow_namespace = 2131952773;

  /**
   * Snowplow collector url string.
   */
  public static final int snowplow_collector_url = 2131952772;

  /**
   * Snowplow schema string.
   */
  public static final int snowplow_schema = 2131952774;

  /**
   * Title of 'storefront' tab.
   */
  public static final int tab_title_storefront = 2131952826;

  /**
   * Title of 'latest news' tab.
   */
  public static final int tab_title_latest_news = 2131952822;

  /**
   * Title of 'library' tab.
   */
  public static final int tab_title_library = 2131952823;

  /**
   * Title of 'explore' tab.
   */
  public static final int tab_title_explore = 2131952821;

  /**
   * Title of 'profile' tab.
   */
  public static final int tab_title_profile = 2131952824;

  /**
   * Title of 'search' tab.
   */
  public static final int tab_title_search = 2131952825;

  /**
   * The an_ fields are keys and values for analytics events. an_param_ names an event parameter,
   * an_value_ a fixed parameter value and an_event_ an event name. Their values all lie between
   * 2131951848 and 2131951957, but the declarations are not in numeric order.
   */
  public static final int an_param_category_id = 2131951912;
  public static final int an_more = 2131951875;
  public static final int an_new_install = 2131951877;
  public static final int an_more_screen = 2131951876;
  public static final int an_legal = 2131951868;
  public static final int an_param_issue_id = 2131951926;
  public static final int an_param_article_id = 2131951887;
  public static final int an_param_publication_id = 2131951949;
  public static final int an_param_campaign_num_issues = 2131951909;
  public static final int an_param_article_name = 2131951888;
  public static final int an_param_article_counter_cta_source_storefront = 2131951886;
  public static final int an_param_free_trial = 2131951923;
  public static final int an_param_article_counter_cta_source_explore_issue_search = 2131951882;
  public static final int an_param_article_counter_cta_source_explore_issue_toc = 2131951883;
  public static final int an_param_article_counter_cta_source_explore_issue_profile = 2131951881;
  /**
   * The eight an_param_article_counter_cta_source_ fields hold the consecutive values 2131951879
   * to 2131951886, sorted by suffix: deeplink is 879, explore_free 880 and storefront 886. Each is
   * a distinct int, so code that compares them tells every source apart.
   */
  public static final int an_param_article_counter_cta_source_deeplink = 2131951879;
  public static final int an_param_publication_name = 2131951950;
  public static final int an_param_bundle_name = 2131951908;
  public static final int an_param_list_id = 2131951935;
  public static final int an_param_subscription_name = 2131951957;
  public static final int an_param_payment_method_type = 2131951943;
  public static final int an_param_source_screen = 2131951956;
  /**
   * This an_value_ entry is a fixed value for the an_param_source_screen parameter two lines up,
   * not a parameter name.
   */
  public static final int an_value_sign_up_source_screen_deeplink = 2131952031;
  public static final int an_param_renewal_frequency = 2131951953;
  public static final int an_param_bundle_id = 2131951907;
  public static final int an_param_install_type = 2131951925;
  public static final int an_param_article_counter_cta_source_explore_most_read = 2131951884;
  public static final int an_param_article_counter_cta_source_explore_free = 2131951880;
  public static final int an_param_article_counter_cta_source_explore_trending = 2131951885;
  public static final int an_param_banner_campaign_id = 2131951889;
  public static final int an_param_banner_id = 2131951897;
  /**
   * an_event_app_first_start has the lowest value of the an_ group, 2131951848, even though it is
   * declared last.
   */
  public static final int an_event_app_first_start = 2131951848;

  /**
   * contact_us_email is separate from contact_us_url above, so the email and web contact routes
   * can each be set on their own.
   */
  public static final int contact_us_email = 2131952175;

  public static final int latest_news_url = 2131952376;

  /**
   * custom_privacy_policy_url has a value distinct from privacy_policy_url (2131952598), so the
   * two can hold different addresses and the caller chooses which one to read.
   */
  public static final int custom_privacy_policy_url = 2131952184;

  /**
   * ccpa_title goes with ccpa_url above, one entry for the link text and one for the link target.
   */
  public static final int ccpa_title = 2131952110;
  public static final int remove = 2131952678;
  /**
   * The two calnovo_ entries hold 2131952929 and 2131952930, the values just after the zenith_
   * fields that end at 2131952928.
   */
  public static final int calnovo_already_have_account = 2131952929;
  public static final int calnovo_have_account = 2131952930;
  public static final int task_affinity = 2131952829;

  // below are zsdk strings
  public static final int zsdk_an_action_share_featured_article = 2131952996;
  /**
   * The zsdk_an_action_share_ fields name the share action for each content kind: featured article
   * 2131952996, issue profile 2131952997, single article 2131952998. Analytics code should pick
   * the one that matches what is being shared.
   */
  public static final int zsdk_an_action_share_single_article = 2131952998;
  public static final int zsdk_an_action_share_issue_profile = 2131952997;
  public static final int zsdk_an_param_page = 2131953034;
  public static final int zsdk_an_param_page_number = 2131953035;
  public static final int zsdk_an_param_issue_id = 2131953030;
  /**
   * The zsdk_share_ subject and body fields come in pairs for in-app and external articles, values
   * 2131953131 to 2131953134. A share sheet needs both members of a pair: the subject for the
   * title and the body for the text.
   */
  public static final int zsdk_share_article_subject = 2131953132;
  public static final int zsdk_share_article_body = 2131953131;
  public static final int zsdk_share_external_article_subject = 2131953134;
  public static final int zsdk_share_external_article_body = 2131953133;

  /**
   * The abc_ fields from here to abc_toolbar_collapse_description take the 27 consecutive values
   * 2131951681 to 2131951707, in the same order as their names.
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
   * The _behavior fields, such as appbar_scrolling_view_behavior and bottom_sheet_behavior, are
   * string entries like the rest, even though their names end in behavior.
   */
  public static final int appbar_scrolling_view_behavior = 2131952035;
  public static final int bottom_sheet_behavior = 2131952089;
  public static final int character_counter_content_description = 2131952114;
  public static final int character_counter_overflowed_content_description = 2131952115;
  public static final int character_counter_pattern = 2131952116;
  public static final int chip_text = 2131952117;
  public static final int clear_text_end_icon_content_description = 2131952119;
  /**
   * The common_google_play_services_ fields take the 15 consecutive values 2131952152 to
   * 2131952166, each one for the button, text or title of a state such as enable, install or
   * update.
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
  public static final int initial_tab = 2131952355;
  public static final int issue_detail_transition = 2131952358;
  public static final int item_view_role_description = 2131952373;
  /**
   * The two material_slider_range_ entries are a start and end pair at 2131952408 and 2131952407,
   * with the end value one below the start.
   */
  public static final int material_slider_range_end = 2131952407;
  public static final int material_slider_range_start = 2131952408;
  public static final int mtrl_badge_numberless_content_description = 2131952421;
  public static final int mtrl_chip_close_icon_content_description = 2131952422;
  public static final int mtrl_exceed_max_badge_number_content_description = 2131952423;
  public static final int mtrl_exceed_max_badge_number_suffix = 2131952424;
  /**
   * The mtrl_picker_ fields run from 2131952425 to 2131952455, 31 consecutive values for a 31-line
   * block with no gaps.
   */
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
   * The password_ and path_password_ fields sit together at 2131952540 to 2131952544. The four
   * path_ entries are named for eye and strike-through shapes rather than display text.
   */
  public static final int password_toggle_content_description = 2131952540;
  public static final int path_password_eye = 2131952541;
  public static final int path_password_eye_mask_strike_through = 2131952542;
  public static final int path_password_eye_mask_visible = 2131952543;
  public static final int path_password_strike_through = 2131952544;
  /**
   * search_authority and search_menu_title are separate entries, 2131952721 and 2131952725, so the
   * search key and the visible menu label can differ.
   */
  public static final int search_authority = 2131952721;
  public static final int search_menu_title = 2131952725;
  public static final int send_button = 2131952735;
  public static final int status_bar_notification_info_overflow = 2131952786;
  public static final int title_activity_home = 2131952871;
  public static final int toolbar_title_transition = 2131952894;

  static {
    // Runs once during class initialization, before any code can read these three fields. Removing
    // an assignment here would leave a blank final unset, which the compiler rejects.
    application_name = 2131952036;
    // deeplink_scheme is assigned here, so code that reads it gets the value at run time instead
    // of having it inlined. Changing the number affects readers without recompiling them, unlike
    // the literal fields.
    deeplink_scheme = 2131952186;
    // share_magazine_subject is set last, but the assignments in this block do not depend on each
    // other, so their order makes no difference.
    share_magazine_subject = 2131952746;
  }

}
