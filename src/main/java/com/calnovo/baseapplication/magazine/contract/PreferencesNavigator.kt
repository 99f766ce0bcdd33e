package com.calnovo.baseapplication.magazine.contract

/**
 * Navigation contract for screens that can open the preferences layer.
 */
interface PreferencesNavigator {

    /**
     * Change to preferences layer
     */
    fun openPreferences()
}
