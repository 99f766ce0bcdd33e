/*
 * Turns authentication events into event-tracker calls whose event names and parameter keys are
 * string resource ids. The conditions-link click is forwarded unchanged, including a null
 * attribute array. The two actions each build a small SparseArray of parameters keyed by resource
 * id.
 */
package com.calnovo.baseapplication.analytics2

import android.util.SparseArray
import app.paywall.config.user.UserPreferences
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker

class AuthAnalyticsTrackerImpl(
    private val userManagerRepository: UserPreferences,
    private val calnovoAnalyticsRepository: EventTracker
) : AuthAnalyticsTracker {

    override fun trackClickOnConditionsLink(screenTitle: Int, additionalAttributes: SparseArray<String>?) {
        calnovoAnalyticsRepository.trackClick(screenTitle, additionalAttributes)
    }

    override fun trackSignInAction(sourceScreen: String) {
        // A capacity of 1 matches the single source-screen parameter. SparseArray grows if more
        // are put.
        val params = SparseArray<String>(1).apply {
            put(R.string.zsdk_an_param_sourcescreen, sourceScreen)
        }
        calnovoAnalyticsRepository.trackAction(R.string.an_action_sign_in, params)
    }

    override fun trackSignUpAction(sourceScreen: String) {
        // A capacity of 2 matches the sign-in type and source-screen parameters put below.
        val params = SparseArray<String>(2).apply {
            // The sign-in type parameter carries the sign-in type the sign-up stored, read at call time.
            put(R.string.an_param_sign_in_type, userManagerRepository.getAnalyticsSignInType())
            put(R.string.zsdk_an_param_sourcescreen, sourceScreen)
        }
        calnovoAnalyticsRepository.trackAction(R.string.an_action_sign_up, params)
    }
}
