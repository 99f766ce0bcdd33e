/*
 * View contract for hiding, ending loading and showing network, unexpected or forbidden-download
 * errors.
 */
package com.calnovo.baseapplication.base.presentation.view

interface ErrorDisplayView : BaseView {

    fun hide()
    fun hideLoading()
    fun onNetworkError()
    fun onUnexpectedError()
    fun showForbiddenDownloadError(titleId: Int, messageId: Int)
}
