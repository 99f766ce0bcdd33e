package com.calnovo.baseapplication.tabs

import app.sharing.model.ShareExploreTab

private const val TRENDING = "Trending"
private const val MOST_READ = "Most Read"

/** Maps a tab title to the matching explore tab name; unknown titles map to the free tab. */
fun String.tabNameToExploreTab() =
    when (this) {
        TRENDING -> ShareExploreTab.TrendingTab.tabName
        MOST_READ -> ShareExploreTab.MostReadTab.tabName
        else -> ShareExploreTab.FreeTab.tabName
    }
