/*
 * Callbacks for a label's action click and for event tracking.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface AuthActionListener {

    fun onAuthActionLabelClicked()

    fun trackEvent(paramSourceScreen: String)
}
