package app.product.mapper

import app.issue.details.PriceDdo
import payments.repository.google.GoogleIapRepository
import com.calnovo.services.model.response.PriceDto

/**
 * Price mapper for google play upstream services.
 */
class GooglePriceMapper(private val googleIapRepository: GoogleIapRepository) : BasePriceMapper() {

    /**
     * converts PriceDto to PriceDdo using the google IAP repository to retrieve the sku data.
     */
    override suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo {
        // The base mapping runs first; Google product details only overwrite the price fields when
        // a sku exists.
        val priceDdo = super.mapToPriceDdo(dto)
        if (priceDdo.sku != null) {
            // A suspending store lookup per sku, so mapping many prices makes one call each.
            val productDetails = googleIapRepository.getPrice2(priceDdo.sku!!)
            priceDdo.priceText = productDetails.priceText
            priceDdo.displayPrice = productDetails.price
            priceDdo.currencyCode = productDetails.currencyCode
        }
        return priceDdo
    }

    override suspend fun mapToSubscriptionPriceDdo(dto:PriceDto): PriceDdo {
       // Subscription prices skip the store lookup; the subscription mapper fills them in
       // separately.
       return super.mapToPriceDdo(dto)
    }
}
