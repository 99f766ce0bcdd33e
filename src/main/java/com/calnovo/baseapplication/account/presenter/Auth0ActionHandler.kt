/*
 * Implements Auth0SignInPresenter by handing off to two collaborators: sign-in opens the
 * coordinator's authentication screen, and trackEvent records a click that is tagged with its
 * source screen.
 */
package com.calnovo.baseapplication.account.presenter

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.signin.SignInCoordinator
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInPresenter

class Auth0ActionHandler(private val auth0AuthenticationInteractor: SignInCoordinator,
                         private val calnovoAnalyticsRepository: EventTracker) : Auth0SignInPresenter {

  override fun signInAuth0() {
    auth0AuthenticationInteractor.openAuthenticationScreen()
  }

  override fun trackEvent(eventId: Int, paramSourceScreen: String) {
    // The parameter key is a string resource id, and it maps to the caller's source-screen value.
    val params = SparseArray<String>().apply {
      put(R.string.an_param_source_screen, paramSourceScreen)
    }
    calnovoAnalyticsRepository.trackClick(eventId, params)
  }
}
