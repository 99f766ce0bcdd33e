package app.sharing.model

/**
 * Helper [String] method for determining the sealed classed based on this. If not known, returns the default tab: [ShareExploreTab.DefaultTab].
 */
internal fun String.tabIdToSharingExploreTab() =
    when (this) {
        // Matching is exact and case-sensitive, so "Trending" becomes DefaultTab.
        ShareExploreTab.TrendingTab.tabName -> ShareExploreTab.TrendingTab
        ShareExploreTab.MostReadTab.tabName -> ShareExploreTab.MostReadTab
        ShareExploreTab.FreeTab.tabName -> ShareExploreTab.FreeTab
        else -> {
            // Unknown, empty or new tab ids all land here, so the result is never null.
            ShareExploreTab.DefaultTab
        }
    }
