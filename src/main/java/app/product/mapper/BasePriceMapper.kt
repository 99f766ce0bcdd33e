/*
 * Converts prices in both directions between the service response model and the app's PriceDdo,
 * copying fields one by one. Each direction maps the nested coupon through its own helper only
 * when a coupon is present, so a missing coupon stays null. The class is abstract, so subclasses
 * provide the concrete mapper and may override the outgoing coupon conversion.
 */
package app.product.mapper

import app.issue.details.PriceDdo
import app.issue.details.PriceDdo.CouponDdo
import com.calnovo.services.model.response.CouponDto
import com.calnovo.services.model.response.CurrencyDto
import com.calnovo.services.model.response.PriceDto

@SuppressWarnings("TooManyFunctions")
abstract class BasePriceMapper : PriceMapper {

    override suspend fun mapToPriceDdo(dto: PriceDto) = PriceDdo().apply {
        id = dto.id
        publicationId = dto.publicationId
        productId = dto.productId
        productType = dto.productType
        defaultProduct = dto.defaultProduct
        displayPrice = dto.displayPrice
        taxInclusiveDisplayPrice = dto.taxInclusiveDisplayPrice
        displayPriceAfterCoupon = dto.displayPriceAfterCoupon
        taxInclusiveDisplayPriceAfterCoupon = dto.taxInclusiveDisplayPriceAfterCoupon
        // Only the currency code is kept. A missing displayCurrency gives a null currencyCode.
        currencyCode = dto.displayCurrency?.code
        distributionPlatform = dto.distributionPlatform
        taxRate = dto.taxRate
        // let skips the helper for a null coupon and leaves coupon null.
        coupon = dto.couponDto?.let(::mapToPriceViewCoupon)
        sku = dto.sku
    }

    private fun mapToPriceViewCoupon(dto: CouponDto) = CouponDdo().apply {
        id = dto.id
        name = dto.name
        type = dto.type
        amountOne = dto.amountOne
        amountTwo = dto.amountTwo
        priceCurrency = dto.priceCurrency
        campaignId = dto.campaignId
        campaignCode = dto.campaignCode
    }

    override fun mapToPriceDto(priceDdo: PriceDdo): PriceDto {
        return PriceDto().apply {
            id = priceDdo.id
            publicationId = priceDdo.publicationId
            productId = priceDdo.productId
            productType = priceDdo.productType
            displayPrice = priceDdo.displayPrice
            taxInclusiveDisplayPrice = priceDdo.taxInclusiveDisplayPrice
            displayPriceAfterCoupon = priceDdo.displayPriceAfterCoupon
            taxInclusiveDisplayPriceAfterCoupon = priceDdo.taxInclusiveDisplayPriceAfterCoupon
            // A CurrencyDto is created even when currencyCode is null. A price with no currency
            // therefore maps back to a currency object holding a null code.
            displayCurrency = CurrencyDto(code = priceDdo.currencyCode)
            distributionPlatform = priceDdo.distributionPlatform
            taxRate = priceDdo.taxRate
            couponDto = priceDdo.coupon?.run { mapToPriceDtoCoupon(priceDdo.coupon!!) }
            sku = priceDdo.sku
        }
    }

    /**
     * This function is open so subclasses can change how an outgoing coupon is built. It copies
     * the same eight fields that mapToPriceViewCoupon reads.
     */
    open fun mapToPriceDtoCoupon(couponDdo: CouponDdo): CouponDto = CouponDto().apply {
        id = couponDdo.id
        name = couponDdo.name
        type = couponDdo.type
        amountOne = couponDdo.amountOne
        amountTwo = couponDdo.amountTwo
        priceCurrency = couponDdo.priceCurrency
        campaignId = couponDdo.campaignId
        campaignCode = couponDdo.campaignCode
    }
}
