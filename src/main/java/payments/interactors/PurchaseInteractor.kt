/*
 * Contract for the purchase flow: checking that an issue may be bought, placing and submitting
 * orders, loading issue and publication data, currency lookup, purchase verification and purchase
 * analytics. It also extends PaymentInteractor.
 */
package payments.interactors

import app.issue.details.PriceDdo
import app.issue.details.IssueDetailsDdo
import app.issue.details.ProductPurchaseDdo
import com.android.billingclient.api.Purchase
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.MagazineProfileDto
import com.calnovo.services.model.response.OrderResponseDto
import java.util.Date

interface PurchaseInteractor : PaymentInteractor {
    suspend fun isPurchaseAllowed(issueId: Int, publicationId: Int): Boolean

    /**
     * The coupon, nonce and device data are optional and default to null.
     */
    suspend fun makePurchase(
        productId: Int,
        productPriceId: Int,
        couponDdo: PriceDdo.CouponDdo? = null,
        nonce: String? = null,
        deviceData: String? = null,
    ): OrderResponseDto

    /**
     * The API key is optional and defaults to null.
     */
    suspend fun getIssueAndPublication(
        issueId: Int,
        pubId: Int,
        deviceId: String,
        apiKey: String? = null
    ): MagazineProfileDto

    /**
     * Every parameter is nullable, so an implementation may be handed no outcome, product or
     * source.
     */
    fun trackPurchase(isSuccessful: Boolean?, productPurchaseDdo: ProductPurchaseDdo?, source: String?)

    suspend fun getDefaultCurrencyForCountry(countryCode: String): String

    fun trackPurchaseError(sku: String?, errorCode: Int?, productPurchaseDdo: ProductPurchaseDdo?)

    fun setLastIssueToPurchase(publicationId: Int, issueId: Int)

    fun isPurchaseEnabled(): Boolean

    /**
     * Takes an explicit time, a Google purchase and a purchase mode, and returns the order
     * response.
     */
    suspend fun submitPurchase(
        now: Date,
        googlePurchase: GooglePurchase,
        purchaseMode: PurchaseMode,
        productPurchaseDdo: IssueDetailsDdo
    ): OrderResponseDto

    /**
     * Converts Play Billing Purchase objects into the GooglePurchase request model, one list in
     * and one list out.
     */
    fun mapGooglePurchases(purchases: List<Purchase>): List<GooglePurchase>

    suspend fun verifyPurchase(publicationId: Int, countryId: String): Boolean
}
