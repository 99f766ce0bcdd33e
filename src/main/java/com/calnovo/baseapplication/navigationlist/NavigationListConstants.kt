/*
 * Holds the log tag, the simple class name of NavigationListFragment.
 */
package com.calnovo.baseapplication.navigationlist

object NavigationListConstants {
    val TAG_BASE = NavigationListFragment::class.java.simpleName
}
