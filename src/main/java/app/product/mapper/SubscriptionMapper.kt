/*
 * A contract for turning a list of subscription response objects into SubscriptionDdo objects.
 */
package app.product.mapper

import app.issue.details.SubscriptionDdo
import com.calnovo.services.model.response.SubscriptionDto

interface SubscriptionMapper {
    suspend fun mapToSubscriptionDdos(subscriptions: List<SubscriptionDto>): List<SubscriptionDdo>
}
