/*
 * Lists what a sign-up presenter can tell its screen. Each failed field check has its own call, so
 * the screen can mark just the matching input, and the outcome of an attempt is reported through
 * onSuccess, onAuthenticationFailed, onNetworkError or onUnexpectedError.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.base.presentation.view.TextOverridable

/**
 * The sign-up form as SignUpPresenter drives it (SignUpFragment shows it): field errors, the
 * consent checkbox, legal texts, extra sign-up options and the outcome of the sign-up.
 */
interface SignInFormView : BaseView, TextOverridable {

    /** Screen the sign-up was opened from, used for analytics. */
    val sourceScreen: String

    fun initializeInjector()

    fun trackScreen()

    /** Sets the marketing checkbox from whether consent is given. */
    fun checkConsent(consentGiven: Boolean)

    fun incorrectEmail()

    fun firstNameEmpty()

    fun lastNameEmpty()

    fun incorrectPasswordFormat()

    fun passwordsMismatch()

    fun hideLoading()

    fun onSuccess()

    /** statusCode is resolved against resources, and message is its fallback text. */
    fun onAuthenticationFailed(statusCode: String, message: String)

    fun onNetworkError()

    fun onUnexpectedError()

    fun addExtraSignUpOptions(extraAuthOptions: List<Int>)

    fun hideExtraSignUpOptions()

    /**
     * Both legal calls take their texts as Int ids rather than strings; the publisher variant has
     * the same shape.
     */
    fun showLegalInformation(legalText: Int, optInText: Int)

    fun showPublisherLegalInformation(legalText: Int, optInText: Int)
}
