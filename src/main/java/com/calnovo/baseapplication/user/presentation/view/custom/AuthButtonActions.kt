/*
 * Callbacks an auth button calls on click: tracking, then login.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface AuthButtonActions {
    fun trackEvent(paramSourceScreen: String)
    fun onAuthLoginClicked()
}
