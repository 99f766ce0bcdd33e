/*
 * Runs GoogleSubscriptionMapper over SubscriptionDtos whose single price names a sku, with an
 * in-test GoogleIapRepository answering as the Play Store. For a sku with full details the mapper
 * uses the store's SkuInfo. When getProduct throws EmptySku, the plain store price from
 * GooglePriceMapper is used instead. A price with no sku keeps the server's figures. The three
 * tests cover these three paths and the product type the mapper derives from the product's type
 * number.
 */
package app.product.mapper

import app.billing.duration.SkuInfo
import app.issue.details.SubscriptionKind
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.SubscriptionDto
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.repository.google.GoogleIapRepository
import payments.repository.google.GooglePrice

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoogleSubscriptionMapperTest {

    /** A store that knows one full subscription sku and one sku that only has plain product details. */
    private val store = object : GoogleIapRepository {
        // Only sku.monthly has full details; every other key throws EmptySku, which is the case
        // the fallback test depends on.
        override suspend fun getProduct(productKey: String) = when (productKey) {
            "sku.monthly" -> SkuInfo("sku.monthly", "Monthly", 4.99, 0.99, "P1M", 1, false, "USD", "P7D", "P1M", 1)
            else -> throw CalnovoErrorType.EmptySku()
        }
        // Every key gets 2.49 USD here, so any sku without full details shows this price.
        override suspend fun getPrice2(productKey: String) = GooglePrice("$2.49", 2.49, "USD")
        override suspend fun getPurchases(productType: String) = emptyList<GooglePurchase>()
        // These calls throw, so if the mapping ever used them the test would fail with this
        // exception.
        override suspend fun acknowledgePurchase(purchaseToken: String): BillingResult = throw UnsupportedOperationException()
        override suspend fun consumePurchase(purchaseToken: String): BillingResult = throw UnsupportedOperationException()
        override suspend fun getSkuDetails2(productKey: String, purchaseMode: PurchaseMode): SkuDetails = throw UnsupportedOperationException()
    }

    /**
     * One store object feeds both the price mapper and the subscription mapper, so both see the
     * same answers.
     */
    private val mapper = GoogleSubscriptionMapper(GooglePriceMapper(store), store)

    /**
     * With the US locale the price texts format as "$4.99" and "$2.49"; in another default locale
     * the expected strings could differ.
     */
    @Before
    fun useUsLocale() = Locale.setDefault(Locale.US)

    /**
     * Each subscription has one price of 9.0, marked as default product, for product 12 of the
     * given type. In the tests below, type 3 maps to TIME_SUBSCRIPTION and type 9 maps to UNKNOWN.
     */
    private fun subscription(sku: String?, type: Int = 3) = SubscriptionDto().apply {
        productId = 12
        prices = listOf(PriceDto(displayPrice = 9.0, defaultProduct = 1, sku = sku))
        product = ProductDto().apply { id = 12; this.type = type }
    }

    @Test
    fun aStoreSkuShowsTheIntroductoryPriceAndTextsTheRegularOne() = runBlocking {
        val ddo = mapper.mapToSubscriptionDdos(listOf(subscription("sku.monthly"))).single()
        // From SkuInfo with 4.99 and 0.99, the display price takes 0.99 while the regular price
        // and the price text keep 4.99.
        assertEquals(0.99, ddo.price.displayPrice, 0.0)
        assertEquals(4.99, ddo.price.regularPrice, 0.0)
        assertEquals("$4.99", ddo.priceText)
        assertTrue(ddo.isAllowFreeTrial)
        assertEquals(SubscriptionKind.TIME_SUBSCRIPTION, ddo.product.type)
    }

    @Test
    fun anEmptySkuFallsBackToThePlainStorePrice() = runBlocking {
        val ddo = mapper.mapToSubscriptionDdos(listOf(subscription("sku.plain"))).single()
        // On the fallback path the display price and the tax-inclusive after-coupon price both
        // take the store's 2.49, along with its formatted text.
        assertEquals(2.49, ddo.price.displayPrice, 0.0)
        assertEquals(2.49, ddo.price.taxInclusiveDisplayPriceAfterCoupon, 0.0)
        assertEquals("$2.49", ddo.price.priceText)
    }

    @Test
    fun aPriceWithoutSkuKeepsTheServerPrice() = runBlocking {
        // With a null sku the store's prices are not applied, so the server's 9.0 stands and no
        // free trial is allowed.
        val ddo = mapper.mapToSubscriptionDdos(listOf(subscription(null, type = 9))).single()
        assertEquals(9.0, ddo.price.displayPrice, 0.0)
        assertFalse(ddo.isAllowFreeTrial)
        assertEquals(SubscriptionKind.UNKNOWN, ddo.product.type)
    }
}
