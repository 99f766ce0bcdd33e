/*
 * Base presenter that joins a BillingView to GiapManager and serves as the billing listener. After
 * initializeGiapManager registers this presenter, the library reports connection state, which is
 * passed to the view, and purchase updates. On OK, the interactor maps the purchases and each one
 * reaches onGooglePurchaseUpdated with a Date. Any other response code goes to
 * processBillingErrorResponse, which subclasses supply. onDestroy closes the billing connection
 * before the base teardown.
 */
package payments.presentation

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.calnovo.services.model.request.PurchaseMode
import f.k.d.c.tasks.TaskManager
import java.util.Date
import payments.interactors.PurchaseInteractor
import payments.repository.google.GoogleIapRepository

abstract class PurchasePresenter(private val view: BillingView,
                                 private val giapManager: GiapManager,
                                 private val purchaseInteractor: PurchaseInteractor,
                                 private val googleIapRepository: GoogleIapRepository): TaskManager(), GiapListener {

    /**
     * Initialize the giap manager
     */
    open fun initializeGiapManager() {
        giapManager.attachPresenter(presenter = this)
    }

    /**
     * Launches the google billing flow for the skuDetails
     */
    open fun launchGoogleBillingFlow(skuDetails: SkuDetails) {
        giapManager.launchBillingFlow(skuDetails = skuDetails)
    }

    override fun onBillingServiceDisconnected() {
        view.onBillingServiceDisconnected()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only OK counts as success. Every other response code is shown to the view as a setup
        // error.
        if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
            view.onBillingSetupSuccessful()
        } else {
            view.onBillingSetupError()
        }
    }

    override fun onDestroy() {
        // This is safe even if the manager was never attached, because endConnection skips an
        // unbuilt client.
        giapManager.endConnection()
        super.onDestroy()
    }

    /**
     * Handles purchase updates from giap manager.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null purchase list produces no callbacks.
                purchases?.let {
                    val googlePurchases = purchaseInteractor.mapGooglePurchases(purchases = (it))
                    // The Date constructor reads transactedDate as milliseconds since the epoch.
                    // For example, 0 maps to 1 January 1970 UTC.
                    googlePurchases.forEach { purchase ->
                        onGooglePurchaseUpdated(purchase, Date(purchase.transactedDate.toLong()))
                    }
                }
            }
            else -> {
                // User cancellation also lands here, since any code other than OK is treated as an
                // error.
                processBillingErrorResponse(errorResponse = billingResult.responseCode)
            }
        }
    }

    /**
     * Passes the call straight through to the repository's getSkuDetails2.
     */
    open suspend fun getSkuDetails(productKey: String,
                              purchaseMode: PurchaseMode) = googleIapRepository.getSkuDetails2(productKey = productKey,
        purchaseMode = purchaseMode)
}
