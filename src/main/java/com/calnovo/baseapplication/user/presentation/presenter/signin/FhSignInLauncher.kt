/*
 * Starts the FH sign-in flow by reading the login URL from configuration and asking the navigator
 * to open the authentication screen on the sign-in tab. It also records click events together with
 * their source screen.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import android.util.Log
import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookSignInPresenter
import app.paywall.config.ConfigurationRepository

class FhSignInLauncher(
        private val navigator: AppNavigator,
        private val configurationRepository: ConfigurationRepository,
        private val calnovoAnalyticsRepository: EventTracker
) : FacebookSignInPresenter {

    override fun signInFH(sourceScreen: String) {
        val fhLoginUrl = configurationRepository.getFhLoginUrl()

        // An empty URL only writes an error log. No navigation happens and the caller gets no
        // signal.
        if (configurationRepository.getFhLoginUrl().isEmpty()) {
            Log.e(FhSignInLauncherTag.TAG, "fhLoginUrl not found")
        } else {
            // The sign-in tab string resource id, the URL and the source screen are passed to the
            // navigator unchanged.
            navigator.navigateToFhAuthentication(R.string.authentication_sign_in_tab, fhLoginUrl, sourceScreen)
        }
    }

    override fun trackEvent(actionId: Int, paramSourceScreen: String) {
        calnovoAnalyticsRepository.trackClick(
                actionId,
                SparseArray<String>().apply {
                    // Keyed by the string resource id, the same way as the other presenters' click
                    // tracking.
                    put(R.string.an_param_source_screen, paramSourceScreen)
                }
        )
    }
}
