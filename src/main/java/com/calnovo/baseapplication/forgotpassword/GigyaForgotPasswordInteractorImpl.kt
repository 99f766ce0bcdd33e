/*
 * Forgot-password flow backed by GigyaApi. It returns Gigya-specific string resources for the auth
 * views and a check-email success message, then sends the reset request and logs an analytics
 * action.
 */
package com.calnovo.baseapplication.forgotpassword

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.signin.AuthViewType
import app.network.api.GigyaApi

class GigyaForgotPasswordInteractorImpl(
    private val gigyaAuthenticationService: GigyaApi,
    private val calnovoAnalyticsRepository: EventTracker
) : ForgotPasswordInteractor {
    override fun overridePasswordSuccessMessage() = R.string.gigya_forgot_password_check_email
    override fun getProperAuthOptions(): List<Int> = emptyList()

    /**
     * Each AuthViewType maps to a string resource id, and the success-message resource is reused
     * for AuthViewTypeTerms.
     */
    override fun overrideTexts() = hashMapOf(
        AuthViewType.AuthViewTypeSuccess to R.string.gigya_forgot_password_title,
        AuthViewType.AuthViewTypeReset to R.string.gigya_forgot_password_text,
        AuthViewType.AuthViewTypeBack to R.string.gigya_email_hint,
        AuthViewType.AuthViewTypeVerify to R.string.gigya_forgot_password_submit,
        AuthViewType.AuthViewTypeTerms to R.string.gigya_forgot_password_check_email
    )

    /**
     * The analytics action is tracked only after the API call returns, so nothing is logged if it
     * throws.
     */
    override suspend fun forgotPassword(email: String) {
        gigyaAuthenticationService.forgotPassword(email)
        calnovoAnalyticsRepository.trackAction(R.string.an_action_reset_password)
    }

}
