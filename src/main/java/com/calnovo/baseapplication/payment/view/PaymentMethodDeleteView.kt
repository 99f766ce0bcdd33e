/*
 * Declares the delete-payment-method screen's callbacks: loading, a confirmation dialog, an
 * auto-renewable subscription alert, the result and a call to action. Delete errors are kept apart
 * from the general network and unexpected errors.
 */
package com.calnovo.baseapplication.payment.view

import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView

interface PaymentMethodDeleteView : BaseView {
    fun hideLoading()
    fun showDeleteConfirmationDialog()
    fun showAutoRenewableSubscriptionAlert()
    fun onPaymentMethodDeleted()
    fun onPaymentProfileReceived(userPaymentProfileView: UserPaymentProfileView)
    fun showPaymentMethodCallToAction()
    fun onDeletePaymentMethodNetworkError()
    fun onDeletePaymentMethodUnexpectedError()
    fun onNetworkError()
    fun onUnexpectedError()
}
