/*
 * Implements the Zenith auth actions by forwarding sign-up and sign-in requests to the app
 * navigator as for-result screens. It also logs clicks with the source screen attached.
 */
package com.calnovo.baseapplication.account.presenter

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthPresenter

class ZenithSignInNavigator(
    private val navigator: AppNavigator,
    private val calnovoAnalyticsRepository: EventTracker
) : ZenithAuthPresenter {
    override fun signUpZenith(paramSourceScreen: String) {
        navigator.navigateToSignUpForResult(paramSourceScreen)
    }

    override fun signInZenith(paramSourceScreen: String) {
        navigator.navigateToSignInFormForResult(paramSourceScreen)
    }

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        // The analytics payload is keyed by the source-screen parameter's string resource id
        // rather than by a text key.
        val data: SparseArray<String> = SparseArray()
        data.put(R.string.an_param_source_screen, paramSourceScreen)
        calnovoAnalyticsRepository.trackClick(eventId, data)
    }
}
