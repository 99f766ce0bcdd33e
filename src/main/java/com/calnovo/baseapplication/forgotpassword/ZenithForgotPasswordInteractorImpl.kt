/*
 * Forgot-password flow backed by AccountApi. It returns empty auth options and texts and keeps the
 * interface's null success message, then sends the reset request and logs an analytics action.
 */
package com.calnovo.baseapplication.forgotpassword

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.signin.AuthViewType
import app.network.api.AccountApi

class ZenithForgotPasswordInteractorImpl(
    private val authenticationService: AccountApi,
    private val calnovoAnalyticsRepository: EventTracker
) : ForgotPasswordInteractor {
    override fun getProperAuthOptions(): List<Int> = emptyList()
    override fun overrideTexts(): Map<AuthViewType, Int> = emptyMap()


    /**
     * The tracking call runs only if the AccountApi call returns without throwing.
     */
    override suspend fun forgotPassword(email: String) {
        authenticationService.forgotPassword(email)
        calnovoAnalyticsRepository.trackAction(R.string.an_action_reset_password)
    }
}
