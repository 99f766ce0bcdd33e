package app.core.sharing.model

import app.sharing.model.ShareExploreTab

/**
 * The sharing tab of an explore list id; an id of no known tab gives [ShareExploreTab.DefaultTab].
 */
fun String.toSharingExploreTab(): ShareExploreTab =
    listOf(ShareExploreTab.TrendingTab, ShareExploreTab.MostReadTab, ShareExploreTab.FreeTab)
        .firstOrNull { it.tabName == this } ?: ShareExploreTab.DefaultTab
