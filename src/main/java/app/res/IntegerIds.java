/*
 * Names int ids used to fetch integer resources. As compile-time constants they are inlined into
 * each referencing class, so changing a value here has no effect on callers compiled earlier.
 */
package app.res;

public final class IntegerIds {

  public static final int abc_config_activityDefaultDur = 2131492864;
  public static final int abc_config_activityShortDur = 2131492865;
  public static final int app_bar_elevation_anim_duration = 2131492866;
  public static final int bottom_sheet_slide_duration = 2131492875;
  public static final int cancel_button_image_alpha = 2131492876;
  public static final int config_tooltipAnimTime = 2131492878;
  public static final int design_snackbar_text_max_lines = 2131492879;
  public static final int design_tab_indicator_anim_duration_ms = 2131492880;
  /**
   * After design_tab_indicator_anim_duration_ms at 2131492880 the sequence skips to 2131492884
   * here, then jumps from 2131492885 to 2131492916 two lines down, so these ids are not contiguous
   * and cannot be walked by incrementing.
   */
  public static final int google_play_services_version = 2131492884;
  public static final int hide_password_duration = 2131492885;
  public static final int mtrl_badge_max_character_count = 2131492916;
  public static final int mtrl_btn_anim_delay_ms = 2131492917;
  public static final int mtrl_btn_anim_duration_ms = 2131492918;
  public static final int mtrl_calendar_header_orientation = 2131492919;
  public static final int mtrl_calendar_selection_text_lines = 2131492920;
  public static final int mtrl_calendar_year_selector_span = 2131492921;
  public static final int mtrl_card_anim_delay_ms = 2131492922;
  public static final int mtrl_card_anim_duration_ms = 2131492923;
  public static final int mtrl_chip_anim_duration = 2131492924;
  public static final int mtrl_tab_indicator_anim_duration_ms = 2131492925;
  public static final int number_onboarding_cards = 2131492926;
  public static final int shimmer_angle = 2131492930;
  public static final int shimmer_duration = 2131492931;
  public static final int shimmer_mask_width = 2131492932;
  public static final int show_password_duration = 2131492933;
  public static final int snackbar_max_lines = 2131492934;
  public static final int status_bar_notification_info_maxnum = 2131492935;
  /**
   * The three constants from here take 2131492939, 2131492940 and 2131492941, which are
   * consecutive with each other but apart from 2131492935 above; each is only an id, and the
   * integer it refers to must be fetched through the resource system.
   */
  public static final int zenith_application_id = 2131492939;
  public static final int zenith_directory_id = 2131492940;
  public static final int zenith_project_id = 2131492941;
}
