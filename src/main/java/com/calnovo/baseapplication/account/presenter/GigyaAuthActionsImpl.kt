/*
 * Starts the Gigya sign-in or sign-up screens for a result through the navigator and reports
 * clicks to the event tracker. Each call passes along the source screen name. The class keeps no
 * state of its own, so the methods can be called in any order.
 */
package com.calnovo.baseapplication.account.presenter

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthPresenter

class GigyaAuthActionsImpl(
    private val navigator: AppNavigator,
    private val calnovoAnalyticsRepository: EventTracker
) :
    GigyaAuthPresenter {

    override fun signInGigya(paramSourceScreen: String) {
        navigator.navigateToGigyaSignInFormForResult(paramSourceScreen)
    }

    override fun signUpGigya(paramSourceScreen: String) {
        // The second argument is always true for sign-up, whatever the source screen.
        navigator.navigateToGigyaSignUpForResult(paramSourceScreen, true)
    }

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        // The source screen is stored under the string-resource id R.string.an_param_source_screen
        // as its key, and it is the only parameter sent with the click.
        val parameters = SparseArray<String>().apply {
            put(R.string.an_param_source_screen, paramSourceScreen)
        }
        calnovoAnalyticsRepository.trackClick(
            eventId,
            parameters)
    }
}
