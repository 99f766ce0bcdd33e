/*
 * Holds seven named int identifiers whose values rise from 2132148226 to 2132148233 in declaration
 * order, with only 2132148228 skipped.
 */
package app.res;

public final class ConfigResourceIds {
    public static final int rapid_response_client_defaults = 2132148226;
    public static final int remote_config_defaults;
    public static final int standalone_badge = 2132148229;
    public static final int standalone_badge_gravity_bottom_end = 2132148230;
    public static final int standalone_badge_gravity_bottom_start = 2132148231;
    public static final int standalone_badge_gravity_top_start = 2132148232;
    public static final int standalone_badge_offset = 2132148233;

    // Assigned at class initialization, so this is not a compile-time constant.
    static {
        // 2132148227 lands between rapid_response_client_defaults and standalone_badge.
        remote_config_defaults = 2132148227;
    }
}
