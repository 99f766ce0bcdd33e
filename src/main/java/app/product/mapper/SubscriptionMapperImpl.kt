/*
 * Builds a SubscriptionDdo from one SubscriptionDto. It takes the first price as the default,
 * converts that price through the injected PriceMapper, and maps the nested product field by
 * field. An empty price list falls back to a new PriceDdo, and that fallback also decides the
 * default-product flag.
 */
package app.product.mapper

import app.issue.details.PriceDdo
import app.issue.details.ProductDdo
import app.issue.details.SubscriptionDdo
import app.issue.details.SubscriptionKind
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.SubscriptionDto

@SuppressWarnings("TooManyFunctions")
abstract class SubscriptionMapperImpl(private val priceMapper: PriceMapper) : SubscriptionMapper {

    /**
     * The first entry is treated as the default. An empty list yields null, which triggers the
     * PriceDdo fallback in mapToSubscriptionDdo.
     */
    private fun getDefaultPrice(list: List<PriceDto>) =
        list.firstOrNull()

    private fun mapToProductDdo(dto: ProductDto) = ProductDdo().apply {
        id = dto.id.toInt()
        description = dto.description
        code = dto.code
        // The raw type code is turned into a SubscriptionKind through fromCode. All other product
        // fields are copied as they are.
        type = SubscriptionKind.fromCode(dto.type)
        name = dto.name
        publicationId = dto.publicationId
        issueId = dto.issueId
        status = dto.status
        availabilityDate = dto.availabilityDate
        credits = dto.credits
        termAmount = dto.termAmount
        termUnits = dto.termUnits
    }

    suspend fun mapToSubscriptionDdo(subscription: SubscriptionDto): SubscriptionDdo {
        val priceDdo = getDefaultPrice(subscription.prices)?.let { priceMapper.mapToSubscriptionPriceDdo(it) }
            ?: PriceDdo()

        return SubscriptionDdo(
            subscription.productId.toInt(),
            priceDdo.defaultProduct == 1,
            subscription.isAllowFreeTrial,
            mapToProductDdo(subscription.product),
            priceDdo,
            false
        )
    }
}
