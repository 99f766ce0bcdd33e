/*
 * Names int ids for boolean resources. Each value is a compile-time constant, so it is inlined
 * into referencing classes and can serve as a switch case label, and a changed value reaches
 * callers only after they are recompiled.
 */
package app.res;

public final class BooleanIds {

  public static final int abc_action_bar_embed_tabs = 2131034112;
  public static final int abc_config_actionMenuItemAllCaps = 2131034113;
  public static final int allow_change_password = 2131034114;
  public static final int allow_delivery_emails = 2131034115;
  public static final int allow_guest_user = 2131034116;
  public static final int allow_marketing_emails = 2131034117;
  public static final int braintree_ignore_country = 2131034118;
  public static final int enable_firebase_analytics = 2131034119;
  public static final int giap_migration_info = 2131034120;
  public static final int has_auto_download = 2131034121;
  public static final int has_branch_io = 2131034122;
  public static final int has_faqs = 2131034123;
  public static final int has_follow_publication = 2131034124;
  public static final int has_multi_newsstand = 2131034125;
  public static final int hide_toc = 2131034126;
  public static final int in_app_reviews = 2131034127;
  public static final int isTablet = 2131034128;
  /**
   * Values climb by one from 2131034112 up to isTablet at 2131034128, then jump to 2131034142
   * here, so code must not derive one id from another by adding an offset.
   */
  public static final int metered_paywall_is_available = 2131034142;
  public static final int mtrl_btn_textappearance_all_caps = 2131034143;
  public static final int show_categories = 2131034144;
  public static final int show_categories_storefront = 2131034145;
  public static final int supports_braintree = 2131034146;
  public static final int supports_google_iap = 2131034147;
  public static final int supports_paypal = 2131034148;
  public static final int yusp_recommendations = 2131034149;
  public static final int zendesk_show_contact_us = 2131034150;
  /**
   * This is a separate value from isTablet (2131034128), so reading one of these two resources
   * never reads the other.
   */
  public static final int zsdk_isTablet = 2131034152;
}
