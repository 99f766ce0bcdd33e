/*
 * Declares named int constants, one per string entry, grouped by name prefix and kept in ascending
 * numeric order with no value repeated. Most constants get their value in the declaration, so
 * javac treats them as compile-time constants and copies the number into every class that reads
 * them. The rest are blank finals that only the static block assigns. Reading one of those at run
 * time triggers the class's initialisation. Callers only read these fields; the class holds no
 * other state and declares no methods.
 */
package app.res.strings;

/**
 * Final and with no declared constructor, so it gets the implicit public no-argument constructor,
 * and any instance carries nothing but access to these static fields.
 */
public final class StringResources {
  /**
   * Each field name maps to one distinct int. Across every field, the values rise in declaration
   * order from 0x7f13003b up to 0x7f1305ee. Values assigned in the static block are counted in
   * their declaration slot.
   */
  public static final int a11y_back_button_search = 0x7f13003b;

  public static final int abc_action_bar_home_description = 0x7f130041;

  public static final int abc_action_bar_up_description = 0x7f130042;

  public static final int abc_action_menu_overflow_description = 0x7f130043;

  public static final int abc_action_mode_done = 0x7f130044;

  public static final int abc_activity_chooser_view_see_all = 0x7f130045;

  public static final int abc_activitychooserview_choose_application = 0x7f130046;

  /**
   * abc_capital_off at 0x7f130047 and abc_capital_on at 0x7f130048 are neighbours, as is every
   * entry from 0x7f130041 to 0x7f13005b. Gaps elsewhere in the sequence are simply numbers this
   * class does not name.
   */
  public static final int abc_capital_off = 0x7f130047;

  public static final int abc_capital_on = 0x7f130048;

  public static final int abc_menu_alt_shortcut_label = 0x7f130049;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13004a;

  public static final int abc_menu_delete_shortcut_label = 0x7f13004b;

  public static final int abc_menu_enter_shortcut_label = 0x7f13004c;

  public static final int abc_menu_function_shortcut_label = 0x7f13004d;

  public static final int abc_menu_meta_shortcut_label = 0x7f13004e;

  public static final int abc_menu_shift_shortcut_label = 0x7f13004f;

  public static final int abc_menu_space_shortcut_label = 0x7f130050;

  public static final int abc_menu_sym_shortcut_label = 0x7f130051;

  public static final int abc_prepend_shortcut_label = 0x7f130052;

  public static final int abc_search_hint = 0x7f130053;

  public static final int abc_searchview_description_clear = 0x7f130054;

  public static final int abc_searchview_description_query = 0x7f130055;

  public static final int abc_searchview_description_search = 0x7f130056;

  public static final int abc_searchview_description_submit = 0x7f130057;

  public static final int abc_searchview_description_voice = 0x7f130058;

  public static final int abc_shareactionprovider_share_with = 0x7f130059;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13005a;

  public static final int abc_toolbar_collapse_description = 0x7f13005b;

  /**
   * The an_ group mixes both kinds of field. Entries with an initializer are inlined into callers
   * at compile time. Entries without one are read from this class when the caller runs.
   */
  public static final int an_event_app_first_start = 0x7f1300e8;

  public static final int an_legal = 0x7f1300fc;

  public static final int an_more = 0x7f130103;

  public static final int an_more_screen = 0x7f130104;

  public static final int an_new_install = 0x7f130105;

  public static final int an_param_article_counter_cta_source_deeplink = 0x7f130107;

  /**
   * A blank final with no initializer here. It gets 0x7f130108 in the static block, which places
   * it between the deeplink entry (0x7f130107) and explore_issue_profile (0x7f130109). The
   * numbering holds no matter where a value is assigned.
   */
  public static final int an_param_article_counter_cta_source_explore_free;

  public static final int an_param_article_counter_cta_source_explore_issue_profile = 0x7f130109;

  public static final int an_param_article_counter_cta_source_explore_issue_search = 0x7f13010a;

  public static final int an_param_article_counter_cta_source_explore_issue_toc = 0x7f13010b;

  /**
   * This and explore_trending are assigned 0x7f13010c and 0x7f13010d in the static block. That
   * fills the slot between explore_issue_toc (0x7f13010b) and storefront (0x7f13010e).
   */
  public static final int an_param_article_counter_cta_source_explore_most_read;

  public static final int an_param_article_counter_cta_source_explore_trending;

  public static final int an_param_article_counter_cta_source_storefront = 0x7f13010e;

  /**
   * Not a compile-time constant. It cannot serve as a switch case label or an annotation element
   * value, unlike the fields with inline initializers.
   */
  public static final int an_param_article_id;

  public static final int an_param_article_name;

  public static final int an_param_banner_campaign_id = 0x7f130111;

  public static final int an_param_banner_id = 0x7f130119;

  public static final int an_param_bundle_id = 0x7f130123;

  public static final int an_param_bundle_name = 0x7f130124;

  public static final int an_param_campaign_num_issues = 0x7f130125;

  public static final int an_param_category_id = 0x7f130128;

  public static final int an_param_free_trial = 0x7f130133;

  public static final int an_param_install_type = 0x7f130135;

  /**
   * an_param_issue_id (0x7f130136) and zsdk_an_param_issue_id (0x7f130586) have different values.
   * Code that compares ids must use the field it means, because the two never match.
   */
  public static final int an_param_issue_id;

  public static final int an_param_list_id;

  public static final int an_param_payment_method_type = 0x7f130147;

  public static final int an_param_publication_id;

  public static final int an_param_publication_name;

  public static final int an_param_renewal_frequency = 0x7f130151;

  public static final int an_param_source_screen = 0x7f130154;

  public static final int an_param_subscription_name = 0x7f130155;

  public static final int an_value_sign_up_source_screen_deeplink = 0x7f13019f;

  /**
   * app_name is 0x7f1301a0 and application_name further down is 0x7f1301a4. They are two separate
   * entries despite the similar names.
   */
  public static final int app_name = 0x7f1301a0;

  public static final int app_package_name = 0x7f1301a1;

  public static final int app_version = 0x7f1301a2;

  public static final int appbar_scrolling_view_behavior = 0x7f1301a3;

  /**
   * Assigned 0x7f1301a4 in the static block. That sits just after appbar_scrolling_view_behavior
   * (0x7f1301a3) and before bottom_sheet_behavior (0x7f1301d9).
   */
  public static final int application_name;

  public static final int bottom_sheet_behavior = 0x7f1301d9;

  public static final int ccpa_title = 0x7f1301ee;

  public static final int ccpa_url = 0x7f1301ef;

  public static final int character_counter_content_description = 0x7f1301f2;

  public static final int character_counter_overflowed_content_description = 0x7f1301f3;

  public static final int character_counter_pattern = 0x7f1301f4;

  public static final int chip_text = 0x7f1301f5;

  public static final int clear_text_end_icon_content_description = 0x7f1301f7;

  /**
   * The common_ entries occupy the unbroken run 0x7f130218 to 0x7f130229, one step per field in
   * declaration order.
   */
  public static final int common_google_play_services_enable_button = 0x7f130218;

  public static final int common_google_play_services_enable_text = 0x7f130219;

  public static final int common_google_play_services_enable_title = 0x7f13021a;

  public static final int common_google_play_services_install_button = 0x7f13021b;

  public static final int common_google_play_services_install_text = 0x7f13021c;

  public static final int common_google_play_services_install_title = 0x7f13021d;

  public static final int common_google_play_services_notification_channel_name = 0x7f13021e;

  public static final int common_google_play_services_notification_ticker = 0x7f13021f;

  public static final int common_google_play_services_unknown_issue = 0x7f130220;

  public static final int common_google_play_services_unsupported_text = 0x7f130221;

  public static final int common_google_play_services_update_button = 0x7f130222;

  public static final int common_google_play_services_update_text = 0x7f130223;

  public static final int common_google_play_services_update_title = 0x7f130224;

  public static final int common_google_play_services_updating_text = 0x7f130225;

  public static final int common_google_play_services_wear_update_text = 0x7f130226;

  public static final int common_open_on_phone = 0x7f130227;

  public static final int common_signin_button_text = 0x7f130228;

  public static final int common_signin_button_text_long = 0x7f130229;

  public static final int contact_us_email = 0x7f13022f;

  public static final int contact_us_url = 0x7f130231;

  public static final int custom_privacy_policy_url = 0x7f130238;

  public static final int deeplink_scheme = 0x7f13023a;

  public static final int do_not_sell_data_title = 0x7f130246;

  public static final int do_not_sell_data_url = 0x7f130247;

  public static final int error_icon_content_description = 0x7f130255;

  public static final int exposed_dropdown_menu_content_description = 0x7f13028a;

  public static final int external_url = 0x7f13028b;

  public static final int external_url_title = 0x7f13028c;

  public static final int fab_transformation_scrim_behavior = 0x7f13028d;

  public static final int fab_transformation_sheet_behavior = 0x7f13028e;

  public static final int fh_login_url = 0x7f130296;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1302de;

  public static final int icon_content_description = 0x7f1302e0;

  public static final int initial_tab = 0x7f1302e3;

  public static final int issue_detail_transition = 0x7f1302e6;

  public static final int item_view_role_description = 0x7f1302f5;

  public static final int latest_news_url = 0x7f1302f8;

  public static final int material_slider_range_end = 0x7f130317;

  public static final int material_slider_range_start = 0x7f130318;

  public static final int metered_paywall_cta_target = 0x7f130321;

  public static final int mtrl_badge_numberless_content_description = 0x7f130325;

  public static final int mtrl_chip_close_icon_content_description = 0x7f130326;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f130327;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130328;

  /**
   * The mtrl_picker_ entries run without a gap from 0x7f130329 to 0x7f130347.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f130329;

  public static final int mtrl_picker_a11y_prev_month = 0x7f13032a;

  public static final int mtrl_picker_announce_current_selection = 0x7f13032b;

  public static final int mtrl_picker_cancel = 0x7f13032c;

  public static final int mtrl_picker_confirm = 0x7f13032d;

  public static final int mtrl_picker_date_header_selected = 0x7f13032e;

  public static final int mtrl_picker_date_header_title = 0x7f13032f;

  public static final int mtrl_picker_date_header_unselected = 0x7f130330;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f130331;

  public static final int mtrl_picker_invalid_format = 0x7f130332;

  public static final int mtrl_picker_invalid_format_example = 0x7f130333;

  public static final int mtrl_picker_invalid_format_use = 0x7f130334;

  public static final int mtrl_picker_invalid_range = 0x7f130335;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f130336;

  public static final int mtrl_picker_out_of_range = 0x7f130337;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f130338;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f130339;

  public static final int mtrl_picker_range_header_selected = 0x7f13033a;

  public static final int mtrl_picker_range_header_title = 0x7f13033b;

  public static final int mtrl_picker_range_header_unselected = 0x7f13033c;

  public static final int mtrl_picker_save = 0x7f13033d;

  public static final int mtrl_picker_text_input_date_hint = 0x7f13033e;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f13033f;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130340;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f130341;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f130342;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f130343;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130344;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130345;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130346;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f130347;

  /**
   * The password and path_password_ entries form the run 0x7f13039c to 0x7f1303a0.
   */
  public static final int password_toggle_content_description = 0x7f13039c;

  public static final int path_password_eye = 0x7f13039d;

  public static final int path_password_eye_mask_strike_through = 0x7f13039e;

  public static final int path_password_eye_mask_visible = 0x7f13039f;

  public static final int path_password_strike_through = 0x7f1303a0;

  public static final int pdf_reading_mode = 0x7f1303bd;

  public static final int privacy_policy_url = 0x7f1303d6;

  public static final int publication_id = 0x7f130406;

  public static final int publisher_id = 0x7f130408;

  public static final int publisher_name = 0x7f130409;

  public static final int remove = 0x7f130426;

  public static final int search_authority = 0x7f130451;

  public static final int search_menu_title = 0x7f130455;

  /**
   * send_button and the four share_magazine_ fields are blank finals. The static block gives them
   * 0x7f13045f and 0x7f130468 to 0x7f13046b. Those values come just before share_message at
   * 0x7f13046c.
   */
  public static final int send_button;

  public static final int share_magazine_issue;

  public static final int share_magazine_publication;

  public static final int share_magazine_subject;

  public static final int share_magazine_text;

  public static final int share_message = 0x7f13046c;

  public static final int share_redirect_magazine_url = 0x7f13046d;

  public static final int share_redirect_singlearticle_url = 0x7f13046e;

  public static final int share_redirect_url = 0x7f13046f;

  /**
   * The four snowplow_ entries take consecutive values 0x7f130483 to 0x7f130486. Like every
   * inline-initialised field here, a caller compiled against them keeps the old numbers until it
   * is recompiled.
   */
  public static final int snowplow_app_id = 0x7f130483;

  public static final int snowplow_collector_url = 0x7f130484;

  public static final int snowplow_namespace = 0x7f130485;

  public static final int snowplow_schema = 0x7f130486;

  public static final int status_bar_notification_info_overflow = 0x7f130492;

  public static final int tab_title_explore = 0x7f1304b5;

  public static final int tab_title_latest_news = 0x7f1304b6;

  public static final int tab_title_library = 0x7f1304b7;

  public static final int tab_title_profile = 0x7f1304b8;

  public static final int tab_title_search = 0x7f1304b9;

  public static final int tab_title_storefront = 0x7f1304ba;

  public static final int task_affinity = 0x7f1304bd;

  public static final int terms_and_conditions_url = 0x7f1304bf;

  public static final int terms_of_service_url = 0x7f1304c0;

  public static final int text_reading_mode = 0x7f1304c7;

  public static final int title_activity_home = 0x7f1304e7;

  public static final int toolbar_title_transition = 0x7f1304fe;

  /**
   * The zendesk_ entries are not consecutive (0x7f130512, 0x7f130514, 0x7f130516, 0x7f13051b). The
   * numbers in between have no field in this class.
   */
  public static final int zendesk_application_id = 0x7f130512;

  public static final int zendesk_label = 0x7f130514;

  public static final int zendesk_oauth_client_id = 0x7f130516;

  public static final int zendesk_url = 0x7f13051b;

  public static final int zenith_client_id = 0x7f13051c;

  public static final int zenith_client_secret = 0x7f13051d;

  public static final int zenith_environment_label = 0x7f13051e;

  public static final int zenith_host = 0x7f13051f;

  public static final int zenith_version = 0x7f130520;

  /**
   * The calnovo_ entries continue straight after zenith_version (0x7f130520) with 0x7f130521 and
   * 0x7f130522.
   */
  public static final int calnovo_already_have_account = 0x7f130521;

  public static final int calnovo_have_account = 0x7f130522;

  /**
   * The three zsdk_an_action_share_ fields are blank finals. They get 0x7f130564 to 0x7f130566
   * during class initialisation.
   */
  public static final int zsdk_an_action_share_featured_article;

  public static final int zsdk_an_action_share_issue_profile;

  public static final int zsdk_an_action_share_single_article;

  public static final int zsdk_an_param_issue_id = 0x7f130586;

  public static final int zsdk_an_param_page = 0x7f13058a;

  public static final int zsdk_an_param_page_number = 0x7f13058b;

  /**
   * The four zsdk_share_ fields are the highest values in the class, 0x7f1305eb to 0x7f1305ee. All
   * four are set in the static block.
   */
  public static final int zsdk_share_article_body;

  public static final int zsdk_share_article_subject;

  public static final int zsdk_share_external_article_body;

  public static final int zsdk_share_external_article_subject;

  // Assigned at class initialisation, so these are not compile-time constants.
  static {
    // Java requires each blank final static to be definitely assigned exactly once here. Dropping
    // a line fails to compile, and so does assigning a field twice. Callers that read any of these
    // fields at run time make the JVM run this block first.
    an_param_article_counter_cta_source_explore_free = 0x7f130108;
    an_param_article_counter_cta_source_explore_most_read = 0x7f13010c;
    an_param_article_counter_cta_source_explore_trending = 0x7f13010d;
    an_param_article_id = 0x7f13010f;
    an_param_article_name = 0x7f130110;
    an_param_issue_id = 0x7f130136;
    an_param_list_id = 0x7f13013f;
    an_param_publication_id = 0x7f13014d;
    an_param_publication_name = 0x7f13014e;
    // This is the only blank final among the app_ and application entries. Nearby names such as
    // app_name are still inlined where they are used.
    application_name = 0x7f1301a4;
    send_button = 0x7f13045f;
    share_magazine_issue = 0x7f130468;
    share_magazine_publication = 0x7f130469;
    share_magazine_subject = 0x7f13046a;
    share_magazine_text = 0x7f13046b;
    // These three assignments follow the same ascending order as their declarations. Each value is
    // one above the previous (0x7f130564, 0x7f130565, 0x7f130566).
    zsdk_an_action_share_featured_article = 0x7f130564;
    zsdk_an_action_share_issue_profile = 0x7f130565;
    zsdk_an_action_share_single_article = 0x7f130566;
    // The last four assignments set the largest values in the class. A new entry numbered above
    // 0x7f1305ee would come after zsdk_share_external_article_subject to keep the ascending order.
    zsdk_share_article_body = 0x7f1305eb;
    zsdk_share_article_subject = 0x7f1305ec;
    zsdk_share_external_article_body = 0x7f1305ed;
    zsdk_share_external_article_subject = 0x7f1305ee;
  }
}
