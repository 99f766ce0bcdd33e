/*
 * Callbacks reporting authentication success or error and toggling loading.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface AuthStatusView : AuthMarker {

    fun onAuthenticationSuccess()

    fun onAuthenticationError(errorMessage: String)

    fun showLoading()

    fun hideLoading()

}
