/*
 * Holds int ids that code passes to resource lookups to fetch array resources. Each is a static
 * final int set from a literal, so the compiler copies the value into every class that uses it,
 * and those callers keep an old value until they are recompiled.
 */
package app.res;

/**
 * Array resource ids.
 */
public final class ArrayIds {

  public static final int auth_options = 2130903040;
  public static final int ca_states = 2130903041;
  public static final int ca_states_code = 2130903042;
  public static final int countries = 2130903046;
  public static final int countries_code = 2130903047;
  public static final int country_codes_alpha_3 = 2130903048;
  public static final int explore_lists = 2130903049;
  public static final int library_sort = 2130903051;
  public static final int reader_mode_phone = 2130903056;
  public static final int reader_mode_tablet = 2130903057;
  public static final int search_options = 2130903058;
  public static final int tab_items = 2130903059;
  public static final int us_states = 2130903062;
  public static final int us_states_code = 2130903063;
  public static final int zendesk_category_list = 2130903064;
}
