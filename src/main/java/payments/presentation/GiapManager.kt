/*
 * Holds one BillingClient tied to an Activity and passes billing flows, purchase queries,
 * acknowledgement, consumption and SKU detail lookups to it. attachPresenter must run first. It
 * builds the client with the listener as purchase listener and starts the connection with that
 * same listener as state listener. Every method except endConnection reads the lateinit client and
 * throws if it was never built. The listener is held only weakly.
 */
package payments.presentation

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import java.lang.ref.WeakReference

class GiapManager(private val activity: Activity) {

    private lateinit var purchaseBillingClient : BillingClient
    private lateinit var presenter: WeakReference<GiapListener>

    fun endConnection() {
        // This check lets teardown run safely before attachPresenter, when reading the lateinit
        // client would throw.
        if (this@GiapManager::purchaseBillingClient.isInitialized) {
            purchaseBillingClient.endConnection()
        }
    }

    fun attachPresenter(presenter: GiapListener)  {
        this.presenter = WeakReference(presenter)
        this.presenter.get()?.let {
            purchaseBillingClient = BillingClient.newBuilder(activity).apply {
                // The billing library refuses to build a client unless pending purchases are
                // enabled.
                enablePendingPurchases()
                setListener(it)
            }.build()
            purchaseBillingClient.startConnection(it)
        }
    }

    fun launchBillingFlow(skuDetails: SkuDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder().apply {
            setSkuDetails(skuDetails)
        }.build()
        purchaseBillingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * This suspends until the library delivers the purchases of the given SKU type.
     */
    suspend fun queryPurchases(skuType: String) = purchaseBillingClient.queryPurchasesAsync(skuType)
    suspend fun acknowledgePurchase(purchaseToken: String): BillingResult = purchaseBillingClient.acknowledgePurchase(
        AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
    )

    /**
     * The consume result carries both a billing result and a token, and only the billing result is
     * returned.
     */
    suspend fun consumeProduct(purchaseToken: String): BillingResult = purchaseBillingClient.consumePurchase(
        ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
    ).billingResult

    suspend fun querySkuDetails(skuDetailsParams: SkuDetailsParams) = purchaseBillingClient.querySkuDetails(skuDetailsParams)
}
