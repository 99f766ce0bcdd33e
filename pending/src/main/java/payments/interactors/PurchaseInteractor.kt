package payments.interactors

import app.issue.details.PriceDdo
import app.core.payments.domain.model.ProductDdo
import app.issue.details.ProductPurchaseDdo
import com.android.billingclient.api.Purchase
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.MagazineProfileDto
import com.calnovo.services.model.response.OrderResponseDto
import java.util.Date

/**
 * Contract for the purchase flow: eligibility checks, order submission, Google purchase mapping
 * and purchase analytics.
 */
interface PurchaseInteractor : PaymentInteractor {
    suspend fun isPurchaseAllowed(productId: Int, orderType: Int): Boolean

    /**
     * Coupon, nonce and device data are optional and default to null.
     */
    suspend fun makePurchase(
        productId: Int,
        orderType: Int,
        couponDdo: PriceDdo.CouponDdo? = null,
        nonce: String? = null,
        deviceData: String? = null,
    ): OrderResponseDto

    suspend fun getIssueAndPublication(
        issueId: Int,
        pubId: Int,
        deviceId: String,
        apiKey: String? = null
    ): MagazineProfileDto

    fun trackPurchase(isSuccessful: Boolean?, productPurchaseDdo: ProductPurchaseDdo, source: String)

    suspend fun getPaymentToken(customerId: String): String

    fun trackPurchaseError(sku: String, errorCode: Int?, productPurchaseDdo: ProductPurchaseDdo)

    fun setPurchaseRange(orderType: Int, productId: Int)

    fun isPurchaseEnabled(): Boolean

    /**
     * Submits a Google Play purchase to the backend under the given purchase mode, stamped with
     * the caller-supplied time.
     */
    suspend fun submitPurchase(
        now: Date,
        googlePurchase: GooglePurchase,
        purchaseMode: PurchaseMode,
        productPurchaseDdo: ProductDdo
    ): OrderResponseDto

    /**
     * Accepts a nullable list with nullable entries and returns a non-null list.
     */
    fun mapGooglePurchases(purchases: List<Purchase?>?): List<GooglePurchase>

    suspend fun verifyPurchase(paymentProfileId: Int, token: String): Boolean
}
