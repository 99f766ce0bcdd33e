/*
 * Billing connection callbacks that default to doing nothing.
 */
package payments.presentation

interface BillingView {
    fun onBillingServiceDisconnected() {

    }

    fun onBillingSetupSuccessful() {

    }

    fun onBillingSetupError() {

    }
}
