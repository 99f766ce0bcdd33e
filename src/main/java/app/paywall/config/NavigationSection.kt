package app.paywall.config

/**
 * NAVIGATION SECTION - Main navigation sections, each with a stable string [label].
 */
enum class NavigationSection(val label: String) {

    /**
     * Each label is the constant's name in lower case, e.g. LATEST_NEWS maps to "latest_news".
     */
    SHOP("shop"),

    EXPLORE("explore"),

    LATEST_NEWS("latest_news"),

    READ("read"),

    SEARCH("search"),

    PROFILE("profile")
}
