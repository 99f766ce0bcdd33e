/*
 * Names the compact-list codes and maps each one to a display title.
 */
package com.calnovo.baseapplication.ui.util

/**
 * Featured is list 02 and Most Popular is list 01, so the code numbers don't follow declaration
 * order.
 */
const val FEATURED_COMPACT_LIST_CODE = "storefront_list_02"
const val MOST_POPULAR_COMPACT_LIST_CODE = "storefront_list_01"
const val DEALS_COMPACT_LIST_CODE = "storefront_list_03"
const val NEWS_WEEKLIES_COMPACT_LIST_CODE = "storefront_list_04"
const val NEW_ARRIVALS_COMPACT_LIST_CODE = "storefront_list_05"
const val FOLLOWED_PUBLICATIONS_COMPACT_LIST_CODE = "followed_publications"
const val DEFAULT_EXPLORE_COMPACT_LIST_CODE = "storefront_list_08"
const val RECOMMENDATIONS_COMPACT_LIST_CODE = "storefront_list_09"

/**
 * Matches the receiver against the codes; any other string, including an unlisted storefront_list
 * code, yields "Explore", the same title the default explore code gets.
 */
fun String.translateToName(): String {
    return when (this) {
        FEATURED_COMPACT_LIST_CODE -> "Featured"
        MOST_POPULAR_COMPACT_LIST_CODE -> "Most Popular"
        DEALS_COMPACT_LIST_CODE -> "Deals"
        NEWS_WEEKLIES_COMPACT_LIST_CODE -> "News Weeklies"
        NEW_ARRIVALS_COMPACT_LIST_CODE -> "New Arrivals"
        // The followed publications code displays as "Favorites".
        FOLLOWED_PUBLICATIONS_COMPACT_LIST_CODE -> "Favorites"
        DEFAULT_EXPLORE_COMPACT_LIST_CODE -> "Explore"
        RECOMMENDATIONS_COMPACT_LIST_CODE -> "Recommended"
        else -> "Explore"
    }
}
