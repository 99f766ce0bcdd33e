/*
 * Implements SessionTracker by forwarding each call. Login state comes from UserPreferences and
 * session-start tracking goes to the analytics Tracker. The class keeps no state of its own.
 */
package com.calnovo.baseapplication.home

import app.paywall.config.user.UserPreferences
import com.calnovo.baseapplication.analytics.Tracker

class SessionTrackerImpl(
    private val analyticsTrackerManager: Tracker,
    private val userManagerRepository: UserPreferences
) : SessionTracker {

    override fun isUserLogged(): Boolean {
        return userManagerRepository.isUserLogged()
    }

    override fun registerSessionStart() {
        analyticsTrackerManager.registerSessionStart()
    }
}
