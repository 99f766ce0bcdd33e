/*
 * Maps a stored name to its screen, throwing NoSuchElementException when none matches.
 */
package com.calnovo.baseapplication.navigationlist

fun String.toPreferencesScreen(): NavigationListScreen = NavigationListScreen.values()
    .first { it.name == this }
