/*
 * Holds fixed int identifiers under time-unit names and one badge-description name, for other code
 * to look up by name.
 */
package app.core.billing;

public final class TimeUnitIds {
    /**
     * Being static final int literals, these are constants that Java copies into the code that
     * reads them.
     */
    public static final int days = 2131820544;
    public static final int minutes = 2131820545;
    public static final int months = 2131820546;
    public static final int mtrl_badge_content_description = 2131820547;
    public static final int weeks = 2131820555;
    public static final int years = 2131820556;
}
