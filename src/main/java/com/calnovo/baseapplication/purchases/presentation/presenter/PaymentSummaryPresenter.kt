/*
 * Drives the payment summary screen. Each user action shows loading, then runs a call on the
 * tracker or subscription interactor through the inherited runTask with the injected dispatchers.
 * It then hides loading and picks a view callback based on the outcome. Network failures are told
 * apart from other errors with isNetworkError. Going to payment info first records a click through
 * the tracker, then asks the navigator to open the screen for a result.
 */
package com.calnovo.baseapplication.purchases.presentation.presenter

import payments.interactors.PaymentMethodTracker
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.domain.mapper.toUserPaymentProfileView
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.payment.view.PaymentMethodDeleteView
import com.calnovo.baseapplication.payment.view.PaymentMethodsPresenter

class PaymentSummaryPresenter(
    private val paymentSummaryView: PaymentMethodDeleteView,
    private val paymentSummaryInteractor: PaymentMethodTracker,
    private val accessValidationInteractor: SubscriptionValidationInteractor,
    private val navigator: AppNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), PaymentMethodsPresenter {

    /**
     * Shared failure path for deletion and the subscription check. It hides loading first, then
     * reports network errors apart from all other throwables, both through the delete-specific
     * view callbacks.
     */
    private fun handleError(th: Throwable) {
        paymentSummaryView.hideLoading()
        if (th.isNetworkError()) {
            paymentSummaryView.onDeletePaymentMethodNetworkError()
        } else {
            paymentSummaryView.onDeletePaymentMethodUnexpectedError()
        }
    }

    /**
     * Success is judged by the boolean from hasPaymentMethod. True reports the method as deleted,
     * and false is shown as an unexpected delete error.
     */
    override fun deletePaymentMethod(paymentMethodId: Long, paymentProfileType: String) {
        paymentSummaryView.showLoading()
        runTask(
            block = { paymentSummaryInteractor.hasPaymentMethod(paymentMethodId, paymentProfileType) },
            onSuccess = {
                paymentSummaryView.hideLoading()
                if (it) paymentSummaryView.onPaymentMethodDeleted() else paymentSummaryView.onDeletePaymentMethodUnexpectedError()
            },
            onError = { handleError(it) },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Chooses what the user sees before a delete: an auto-renewable subscription shows an alert,
     * and otherwise the delete confirmation dialog opens.
     */
    override fun fetchAutoRenewableSubscriptions() {
        paymentSummaryView.showLoading()
        runTask(
            block = { accessValidationInteractor.userHasAutoRenewableSubscriptions() },
            onSuccess = { hasAutoRenewableSubscription ->
                paymentSummaryView.hideLoading()
                if (hasAutoRenewableSubscription) paymentSummaryView.showAutoRenewableSubscriptionAlert()
                else paymentSummaryView.showDeleteConfirmationDialog()
            },
            onError = { handleError(it) },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Fetches the profile for the current user's table id. A profile with a user id is mapped for
     * display, while a null profile or one without a user id shows the call to action instead.
     */
    override fun fetchUserPaymentProfile() {
        paymentSummaryView.showLoading()
        runTask(
            block = {
                val table = paymentSummaryInteractor.getCurrentUserTable()
                paymentSummaryInteractor.getUserPaymentProfile(table!!.id)
            },
            onSuccess = { paymentProfile ->
                paymentSummaryView.hideLoading()
                if (paymentProfile?.hasUserId() == true) {
                    paymentSummaryView.onPaymentProfileReceived(paymentProfile.toUserPaymentProfileView())
                } else {
                    paymentSummaryView.showPaymentMethodCallToAction()
                }
            },
            onError = {
                paymentSummaryView.hideLoading().apply {
                    // The apply receiver goes unused. This branch uses the general view error
                    // callbacks rather than the delete-specific ones in handleError.
                    if (it.isNetworkError()) {
                        paymentSummaryView.onNetworkError()
                    } else {
                        paymentSummaryView.onUnexpectedError()
                    }
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun navigateToUpdatePaymentInfo(
        paymentProfileAction: String,
        sourceScreen: String,
        paymentProfileType: String?
    ) {
        // Tracking runs before navigation and is the only use of paymentProfileType, since
        // navigation gets just the action and the source screen.
        trackClickPaymentMethod(paymentProfileAction, sourceScreen, paymentProfileType)
        navigator.navigateToPaymentInformationForResult(paymentProfileAction, sourceScreen)
    }

    override fun trackClickPaymentMethod(
        paymentProfileAction: String,
        sourceScreen: String,
        paymentProfileType: String?
    ) {
        paymentSummaryInteractor.trackClickPaymentMethod(paymentProfileAction, sourceScreen, paymentProfileType)
    }
}
