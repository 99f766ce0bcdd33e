package app.sharing.model

/**
 * The explore tabs that sharing distinguishes. Any other tab id maps to [DefaultTab].
 */
sealed class ShareExploreTab(val tabName: String) {
    /**
     * The empty tab name is only a placeholder. Lookup sends every unmatched id here instead of
     * matching on it.
     */
    object DefaultTab : ShareExploreTab("")
    object TrendingTab : ShareExploreTab("trending")
    object MostReadTab : ShareExploreTab("most-read")
    object FreeTab : ShareExploreTab("free")
}
