/*
 * Suspending access to Google Play billing data: prices, owned purchases by product type, product
 * info, SKU details for a purchase mode, and acknowledging or consuming a purchase by its token.
 */
package payments.repository.google

import app.billing.duration.SkuInfo
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.request.PurchaseMode

interface GoogleIapRepository {
    suspend fun getPrice2(productKey: String): GooglePrice
    suspend fun getPurchases(productType: String): List<com.calnovo.services.model.request.GooglePurchase>
    /**
     * These exceptions are declared so that Java callers see them as checked exceptions.
     */
    @Throws(CalnovoErrorType.EmptySku::class, CalnovoErrorType.InternalError::class)
    suspend fun getProduct(productKey: String): SkuInfo
    suspend fun acknowledgePurchase(purchaseToken: String): BillingResult
    suspend fun consumePurchase(purchaseToken: String): BillingResult
    suspend fun getSkuDetails2(productKey: String, purchaseMode: PurchaseMode): SkuDetails
}
