package com.calnovo.baseapplication.home

/**
 * Tracks the session start and reports the login state.
 */
interface SessionTracker {

    /**
     * Track the start of the session.
     */
    fun registerSessionStart()

    /**
     * Returns <code>true</code> if the user is logged in, <code>false</code> otherwise
     */
    fun isUserLogged(): Boolean
}
