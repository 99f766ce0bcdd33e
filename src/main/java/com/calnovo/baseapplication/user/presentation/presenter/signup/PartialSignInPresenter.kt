/*
 * Sends partial sign-in requests to the navigator, which expects a result back, and reports click
 * events. Each event carries the source screen in a SparseArray keyed by a string resource id.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signup

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookPartialSignInPresenter

class PartialSignInPresenter(
    private val navigator: AppNavigator,
    private val calnovoAnalyticsRepository: EventTracker
) : FacebookPartialSignInPresenter {

    override fun partialSignInFH(sourceScreen: String) = navigator.navigateToFHPartialSignInForResult(sourceScreen)

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        SparseArray<String>().run {
            // The resource id is the parameter key, so the tracker receives a single entry naming
            // the source screen.
            put(R.string.an_param_source_screen, paramSourceScreen)
            calnovoAnalyticsRepository.trackClick(eventId, this)
        }
    }
}
