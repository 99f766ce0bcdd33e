/*
 * Holds the log tag the sign-up presenter uses for API error logging.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signup

internal object SignUpPresenterTags {
  val TAG: String? = SignUpPresenter::class.java.simpleName
}
