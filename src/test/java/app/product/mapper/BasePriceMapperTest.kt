/*
 * Checks both directions of BasePriceMapper's price mapping. A server PriceDto becomes a PriceDdo
 * carrying the currency code and the coupon, and a PriceDdo maps back to a PriceDto. The mapper is
 * an anonymous subclass whose subscription mapping only forwards to mapToPriceDdo, so the tests
 * exercise the base class's own mapping.
 */
package app.product.mapper

import app.issue.details.PriceDdo
import com.calnovo.services.model.response.CouponDto
import com.calnovo.services.model.response.CurrencyDto
import com.calnovo.services.model.response.PriceDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BasePriceMapperTest {

    /**
     * Because the subscription mapping forwards straight to mapToPriceDdo, nothing beyond the base
     * class's behaviour enters these tests.
     */
    private val mapper = object : BasePriceMapper() {
        override suspend fun mapToSubscriptionPriceDdo(dto: PriceDto) = mapToPriceDdo(dto)
    }

    @Test
    fun aPriceTakesTheCurrencyCodeAndItsCoupon() = runBlocking {
        val dto = PriceDto(
            id = 5, productId = 9, displayPrice = 4.99, taxRate = 0.2, sku = "sku.issue",
            displayCurrency = CurrencyDto(code = "EUR"),
            couponDto = CouponDto(id = 3, campaignCode = "SPRING", amountOne = 1.5f)
        )
        val ddo = mapper.mapToPriceDdo(dto)
        assertEquals("EUR", ddo.currencyCode)
        assertEquals(4.99, ddo.displayPrice, 0.0)
        assertEquals("SPRING", ddo.coupon!!.campaignCode)
        assertEquals(1.5f, ddo.coupon!!.amountOne, 0f)

        // A default PriceDto, with no currency and no coupon, maps to null fields rather than
        // failing.
        val bare = mapper.mapToPriceDdo(PriceDto())
        assertNull(bare.currencyCode)
        assertNull(bare.coupon)
    }

    @Test
    fun mappingBackAlwaysBuildsACurrencyAndDropsTheDefaultProduct() {
        // Even with a null currencyCode, mapToPriceDto builds a CurrencyDto whose code is null,
        // and a defaultProduct of 1 comes back as 0.
        val dto = mapper.mapToPriceDto(PriceDdo(defaultProduct = 1, currencyCode = null, sku = "sku.sub"))
        assertNull(dto.displayCurrency!!.code)
        assertEquals(0, dto.defaultProduct)
        assertNull(dto.couponDto)
        assertEquals("sku.sub", dto.sku)
    }
}
