/*
 * Outcome callbacks for the web login: success, or failure with a message.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

interface FhLoginView {

    fun onLoginSuccess()

    fun onLoginError(error: String)
}
