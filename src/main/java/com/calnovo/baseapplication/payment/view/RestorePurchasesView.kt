/*
 * Declares the restore-purchases screen's account chooser, completion, loading, error and
 * source-screen hooks.
 */
package com.calnovo.baseapplication.payment.view

import com.calnovo.baseapplication.base.presentation.view.BaseView

interface RestorePurchasesView : BaseView {
    fun showGoogleAccountsChooser()
    fun onRestorePurchasesCompleted()
    fun getSourceScreen():String
    fun hideLoading()
    fun onUnexpectedError()
}
