/*
 * Holds a flat table of named int values as public static final fields and has no behavior beyond
 * class initialization. Nearly every field is set from a literal, so it is a compile-time constant
 * that the Java compiler copies into any class that reads it. The two exceptions, zendesk_brand
 * and zendesk_title_app, are set in the static block, so readers fetch them at run time, and the
 * first such read runs that block. The fields are declared in strictly increasing value order with
 * no value repeated. The private constructor leaves the static fields as the only way to use the
 * class.
 */
package com.calnovo.baseapplication.strings;

/**
 * Being final, the class cannot be subclassed, and its private constructor means it cannot be
 * instantiated from outside. All 308 members between here and the static block are static int
 * fields, read through the class name.
 */
public final class StringResources {
    /**
     * Smallest value in the table, 2131951675. Each later field holds a larger value than the one
     * before it, so declaration order is also numeric order. A new field should go where its value
     * fits to keep that order, because the compiler does not enforce it.
     */
    public static final int a11y_back_button_search = 2131951675;
    /**
     * The 27 abc_ fields from here through abc_toolbar_collapse_description take every value from
     * 2131951681 to 2131951707 (2131951707 minus 2131951681 plus 1 is 27). A new field could not
     * take a value inside this span without repeating one.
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
     * The values are not dense: the previous field ends at 2131951707 and this one jumps to
     * 2131951848. Nothing in this class depends on the size of such gaps.
     */
    public static final int an_event_app_first_start = 2131951848;
    public static final int an_legal = 2131951868;
    public static final int an_more = 2131951875;
    public static final int an_more_screen = 2131951876;
    public static final int an_new_install = 2131951877;
    /**
     * an_new_install holds 2131951877 and this field holds 2131951879, so 2131951878 is unused
     * here. From this field, the eleven fields through an_param_banner_campaign_id fill 2131951879
     * to 2131951889 without a gap.
     */
    public static final int an_param_article_counter_cta_source_deeplink = 2131951879;
    public static final int an_param_article_counter_cta_source_explore_free = 2131951880;
    public static final int an_param_article_counter_cta_source_explore_issue_profile = 2131951881;
    public static final int an_param_article_counter_cta_source_explore_issue_search = 2131951882;
    public static final int an_param_article_counter_cta_source_explore_issue_toc = 2131951883;
    public static final int an_param_article_counter_cta_source_explore_most_read = 2131951884;
    public static final int an_param_article_counter_cta_source_explore_trending = 2131951885;
    public static final int an_param_article_counter_cta_source_storefront = 2131951886;
    public static final int an_param_article_id = 2131951887;
    public static final int an_param_article_name = 2131951888;
    public static final int an_param_banner_campaign_id = 2131951889;
    /**
     * After an_param_banner_campaign_id at 2131951889, the an_param_ values thin out: 2131951897,
     * 2131951907, 2131951908, 2131951909, 2131951912 and onward. They rise with each field but
     * skip varying amounts.
     */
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
    public static final int an_value_sign_up_source_screen_deeplink = 2131952031;
    /**
     * app_name holds 2131952032, one above an_value_sign_up_source_screen_deeplink at 2131952031.
     * That is one of the places where adjacent names also take adjacent values.
     */
    public static final int app_name = 2131952032;
    public static final int appbar_scrolling_view_behavior = 2131952035;
    public static final int articles_list_fragment_error_message = 2131952043;
    public static final int articles_list_fragment_no_articles_found = 2131952044;
    public static final int ask_request_list_failed_request_message = 2131952045;
    /**
     * The 17 belvedere_ fields occupy the contiguous range 2131952068 to 2131952084, one value per
     * field in declaration order.
     */
    public static final int belvedere_dialog_camera = 2131952068;
    public static final int belvedere_dialog_gallery = 2131952069;
    public static final int belvedere_fam_desc_collapse_fam = 2131952070;
    public static final int belvedere_fam_desc_expand_fam = 2131952071;
    public static final int belvedere_fam_desc_open_gallery = 2131952072;
    public static final int belvedere_fam_desc_open_google_photos = 2131952073;
    public static final int belvedere_image_stream_file_too_large = 2131952074;
    public static final int belvedere_image_stream_title = 2131952075;
    public static final int belvedere_image_stream_unknown_app = 2131952076;
    public static final int belvedere_permissions_denied = 2131952077;
    public static final int belvedere_sdk_fpa_suffix_v2 = 2131952078;
    public static final int belvedere_stream_item_camera_tile_desc = 2131952079;
    public static final int belvedere_stream_item_select_file_desc = 2131952080;
    public static final int belvedere_stream_item_select_image_desc = 2131952081;
    public static final int belvedere_stream_item_unselect_file_desc = 2131952082;
    public static final int belvedere_stream_item_unselect_image_desc = 2131952083;
    public static final int belvedere_toolbar_desc_collapse = 2131952084;
    public static final int bottom_sheet_behavior = 2131952089;
    public static final int categories_list_fragment_error_message = 2131952108;
    /**
     * character_counter_content_description through chip_text take four consecutive values,
     * 2131952114 to 2131952117. clear_text_end_icon_content_description then skips 2131952118 and
     * takes 2131952119.
     */
    public static final int character_counter_content_description = 2131952114;
    public static final int character_counter_overflowed_content_description = 2131952115;
    public static final int character_counter_pattern = 2131952116;
    public static final int chip_text = 2131952117;
    public static final int clear_text_end_icon_content_description = 2131952119;
    /**
     * The 18 common_ fields from here through common_signin_button_text_long form one unbroken
     * block, 2131952152 through 2131952169.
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
    public static final int contact_fragment_title = 2131952174;
    /**
     * error_icon_content_description and the three error_msg_ fields run consecutively from
     * 2131952213 to 2131952216. exposed_dropdown_menu_content_description then jumps to
     * 2131952266.
     */
    public static final int error_icon_content_description = 2131952213;
    public static final int error_msg_invalid_email = 2131952214;
    public static final int error_msg_invalid_message = 2131952215;
    public static final int error_msg_invalid_name = 2131952216;
    public static final int exposed_dropdown_menu_content_description = 2131952266;
    public static final int fab_transformation_scrim_behavior = 2131952269;
    public static final int fab_transformation_sheet_behavior = 2131952270;
    public static final int help_search_no_results_label = 2131952346;
    public static final int help_search_subtitle_format = 2131952347;
    public static final int help_see_all_articles_label = 2131952348;
    public static final int help_see_all_n_articles_label = 2131952349;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952350;
    public static final int icon_content_description = 2131952352;
    public static final int issue_detail_transition = 2131952358;
    public static final int item_view_role_description = 2131952373;
    public static final int material_slider_range_end = 2131952407;
    public static final int material_slider_range_start = 2131952408;
    /**
     * The 35 mtrl_ fields run without a gap from 2131952421 to 2131952455. They begin 13 above
     * material_slider_range_start at 2131952408, leaving twelve values between 2131952409 and
     * 2131952420 unused here.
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
    public static final int network_activity_no_connectivity = 2131952495;
    public static final int password_toggle_content_description = 2131952540;
    public static final int path_password_eye = 2131952541;
    public static final int path_password_eye_mask_strike_through = 2131952542;
    public static final int path_password_eye_mask_visible = 2131952543;
    public static final int path_password_strike_through = 2131952544;
    /**
     * remove at 2131952678 lies 134 above path_password_strike_through at 2131952544. Even across
     * that jump the increasing order holds.
     */
    public static final int remove = 2131952678;
    /**
     * The 32 request_ fields from request_activity_title to request_write_a_message fill
     * 2131952681 through 2131952712 with no gap.
     */
    public static final int request_activity_title = 2131952681;
    public static final int request_attachment_generic_unknown_app = 2131952682;
    public static final int request_dialog_body_unsaved_changes = 2131952683;
    public static final int request_dialog_button_label_cancel = 2131952684;
    public static final int request_dialog_button_label_delete = 2131952685;
    public static final int request_dialog_title_unsaved_changes = 2131952686;
    public static final int request_email_entry_hint = 2131952687;
    public static final int request_error_create_request = 2131952688;
    public static final int request_error_load_comments = 2131952689;
    public static final int request_file_attachment_download_in_progress = 2131952690;
    public static final int request_list_activity_title = 2131952691;
    public static final int request_list_empty_start_conversation = 2131952692;
    public static final int request_list_empty_text = 2131952693;
    public static final int request_list_error_message = 2131952694;
    public static final int request_list_fragment_error_message = 2131952695;
    public static final int request_list_me = 2131952696;
    public static final int request_list_re = 2131952697;
    public static final int request_list_ticket_closed = 2131952698;
    public static final int request_menu_button_label_add_attachments = 2131952699;
    public static final int request_menu_button_label_send = 2131952700;
    public static final int request_message_date_today = 2131952701;
    public static final int request_message_date_yesterday = 2131952702;
    public static final int request_message_entry_hint = 2131952703;
    public static final int request_message_inline_image_title_format = 2131952704;
    public static final int request_message_status_delivered = 2131952705;
    public static final int request_messages_status_error = 2131952706;
    public static final int request_name_entry_hint = 2131952707;
    public static final int request_retry_dialog_delete_message = 2131952708;
    public static final int request_retry_dialog_retry = 2131952709;
    public static final int request_system_message_closed_ticket = 2131952710;
    public static final int request_toolbar_last_reply = 2131952711;
    public static final int request_write_a_message = 2131952712;
    public static final int retry_view_button_label = 2131952718;
    public static final int search_menu_title = 2131952725;
    public static final int sections_list_fragment_error_message = 2131952732;
    public static final int send_button = 2131952735;
    public static final int share_magazine_issue = 2131952744;
    public static final int share_magazine_publication = 2131952745;
    public static final int share_magazine_subject = 2131952746;
    public static final int share_magazine_text = 2131952747;
    public static final int share_message = 2131952748;
    public static final int status_bar_notification_info_overflow = 2131952786;
    /**
     * The nine support_ fields from here take 2131952800 to 2131952808 in order. The six
     * tab_title_ fields that follow take 2131952821 to 2131952826.
     */
    public static final int support_activity_title = 2131952800;
    public static final int support_articles_list_fragment_error_message = 2131952801;
    public static final int support_articles_list_fragment_no_articles_found = 2131952802;
    public static final int support_categories_list_fragment_error_message = 2131952803;
    public static final int support_conversations_menu = 2131952804;
    public static final int support_help_search_no_results_label = 2131952805;
    public static final int support_help_see_all_articles_label = 2131952806;
    public static final int support_help_see_all_n_articles_label = 2131952807;
    public static final int support_sections_list_fragment_error_message = 2131952808;
    public static final int tab_title_explore = 2131952821;
    public static final int tab_title_latest_news = 2131952822;
    public static final int tab_title_library = 2131952823;
    public static final int tab_title_profile = 2131952824;
    public static final int tab_title_search = 2131952825;
    public static final int tab_title_storefront = 2131952826;
    public static final int toolbar_title_transition = 2131952894;
    public static final int view_article_attachments_error = 2131952902;
    public static final int view_article_html_body = 2131952903;
    public static final int view_article_seperator = 2131952904;
    public static final int view_article_vote_prompt = 2131952905;
    /**
     * Declared without an initializer, so it is a blank final. The compiler requires the static
     * block to assign it exactly once. Because it is not a constant expression, it cannot be used
     * as a switch case label, unlike neighbours such as zendesk_no_connectivity_error. Its value
     * of 2131952915 from the static block falls between 2131952905 above and 2131952917 below, so
     * the numeric order holds in its declared slot.
     */
    public static final int zendesk_brand;
    /**
     * Holds 2131952917, two above zendesk_brand's 2131952915. It is a literal-initialized
     * constant, so callers get the number compiled in and do not trigger class initialization by
     * reading it.
     */
    public static final int zendesk_no_connectivity_error = 2131952917;
    public static final int zendesk_platform = 2131952919;
    public static final int zendesk_retry_button_label = 2131952920;
    public static final int zendesk_title = 2131952921;
    /**
     * Also a blank final set in the static block. A class that reads it makes a real field access
     * at run time. By contrast, a class that reads zendesk_title gets 2131952921 copied in at
     * compile time and keeps that copy until the reader is recompiled.
     */
    public static final int zendesk_title_app;
    /**
     * This field breaks the alphabetical order of the names but not the numeric order. Its
     * 2131952929 and calnovo_have_account's 2131952930 lead straight into the zs_ fields. The
     * fields from here through zs_view_article_voted_yes_accessibility_announce therefore form one
     * block of 40 values, 2131952929 to 2131952968.
     */
    public static final int calnovo_already_have_account = 2131952929;
    public static final int calnovo_have_account = 2131952930;
    public static final int zs_general_contact_us_button_label_accessibility = 2131952931;
    public static final int zs_general_referrer_logo_label_accessibility = 2131952932;
    public static final int zs_help_center_content_loaded_accessibility = 2131952933;
    public static final int zs_help_center_search_loaded_accessibility = 2131952934;
    public static final int zs_request_announce_comment_created_accessibility = 2131952935;
    public static final int zs_request_announce_comment_failed_accessibility = 2131952936;
    public static final int zs_request_announce_comments_loaded_accessibility = 2131952937;
    public static final int zs_request_attachment_carousel_attachment_accessibility = 2131952938;
    public static final int zs_request_attachment_carousel_remove_attachment_accessibility = 2131952939;
    public static final int zs_request_attachment_indicator_accessibility = 2131952940;
    public static final int zs_request_attachment_indicator_n_attachments_selected_accessibility = 2131952941;
    public static final int zs_request_attachment_indicator_no_attachments_selected_accessibility = 2131952942;
    public static final int zs_request_attachment_indicator_one_attachments_selected_accessibility = 2131952943;
    public static final int zs_request_contact_option_leave_a_message = 2131952944;
    public static final int zs_request_list_content_load_failed_accessibility = 2131952945;
    public static final int zs_request_list_content_loaded_accessibility = 2131952946;
    public static final int zs_request_list_content_loaded_empty_accessibility = 2131952947;
    public static final int zs_request_list_content_loading_accessibility = 2131952948;
    public static final int zs_request_message_agent_file_accessibility = 2131952949;
    public static final int zs_request_message_agent_image_accessibility = 2131952950;
    public static final int zs_request_message_agent_sent_accessibility = 2131952951;
    public static final int zs_request_message_agent_text_accessibility = 2131952952;
    public static final int zs_request_message_user_error_accessibility = 2131952953;
    public static final int zs_request_message_user_file_accessibility = 2131952954;
    public static final int zs_request_message_user_image_accessibility = 2131952955;
    public static final int zs_request_message_user_sent_accessibility = 2131952956;
    public static final int zs_request_message_user_text_accessibility = 2131952957;
    public static final int zs_request_toolbar_accessibility = 2131952958;
    public static final int zs_view_article_error = 2131952959;
    public static final int zs_view_article_loaded_accessibility = 2131952960;
    public static final int zs_view_article_loading_title = 2131952961;
    public static final int zs_view_article_vote_no_accessibility = 2131952962;
    public static final int zs_view_article_vote_no_remove_accessibility = 2131952963;
    public static final int zs_view_article_vote_yes_accessibility = 2131952964;
    public static final int zs_view_article_vote_yes_remove_accessibility = 2131952965;
    public static final int zs_view_article_voted_failed_accessibility_announce = 2131952966;
    public static final int zs_view_article_voted_no_accessibility_announce = 2131952967;
    public static final int zs_view_article_voted_yes_accessibility_announce = 2131952968;
    /**
     * The zsdk_ values are sparse: 2131952996 to 2131952998, then 2131953030, 2131953034 and
     * 2131953035, then 2131953131 to 2131953134. They still increase field by field.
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
    public static final int zsdk_share_external_article_subject = 2131953134;
    /**
     * The final run of 23 zui_ fields covers 2131953154 to 2131953176 without a gap.
     */
    public static final int zui_attachment_indicator_accessibility = 2131953154;
    public static final int zui_attachment_indicator_n_attachments_selected_accessibility = 2131953155;
    public static final int zui_attachment_indicator_no_attachments_selected_accessibility = 2131953156;
    public static final int zui_attachment_indicator_one_attachments_selected_accessibility = 2131953157;
    public static final int zui_bot_label = 2131953158;
    public static final int zui_button_label_no = 2131953159;
    public static final int zui_button_label_yes = 2131953160;
    public static final int zui_cell_text_suggested_article_header = 2131953161;
    public static final int zui_cell_text_suggested_articles_header = 2131953162;
    public static final int zui_failed_message_copy = 2131953163;
    public static final int zui_failed_message_delete = 2131953164;
    public static final int zui_failed_message_retry = 2131953165;
    public static final int zui_hint_type_message = 2131953166;
    public static final int zui_hint_write_a_message = 2131953167;
    public static final int zui_label_dialog_delete_btn = 2131953168;
    public static final int zui_label_dialog_retry_btn = 2131953169;
    public static final int zui_label_failed = 2131953170;
    public static final int zui_label_reconnecting = 2131953171;
    public static final int zui_label_retry_now = 2131953172;
    public static final int zui_label_send = 2131953173;
    public static final int zui_label_sent = 2131953174;
    public static final int zui_label_tap_retry = 2131953175;
    /**
     * Largest value in the table, 2131953176. It is below Integer.MAX_VALUE (2147483647) by
     * 15530471, so every value in the class is a positive int literal with no overflow.
     */
    public static final int zui_retry_button_label = 2131953176;

    // Assigned at class initialization, so these two are not compile-time constants.
    static {
        // Another class's read of this field, unlike a read of a literal-initialized field, first
        // forces StringResources to be initialized. That runs this block, so the value is set
        // before the read returns.
        zendesk_brand = 2131952915;
        // Assigned after zendesk_brand. The order between these two does not matter, because
        // neither reads the other. The value 2131952922 sits directly after zendesk_title at
        // 2131952921 and before calnovo_already_have_account at 2131952929.
        zendesk_title_app = 2131952922;
    }

    /**
     * Private and empty, so no code outside the class can create an instance. Nothing inside
     * creates one either, leaving the static fields as the class's only use.
     */
    private StringResources() {

    }
}
