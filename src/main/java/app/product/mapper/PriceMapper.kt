/*
 * Contract for turning price DTOs into PriceDdo objects, with a separate subscription variant, and
 * back.
 */
package app.product.mapper

import app.issue.details.PriceDdo
import com.calnovo.services.model.response.PriceDto

interface PriceMapper {
    suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo
    suspend fun mapToSubscriptionPriceDdo(dto:PriceDto):PriceDdo
    fun mapToPriceDto(priceDdo: PriceDdo): PriceDto
}
