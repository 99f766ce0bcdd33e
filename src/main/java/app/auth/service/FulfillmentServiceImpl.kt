/*
 * Implements SubscriptionApi by forwarding each call to the fulfillment API that the Retrofit
 * adapter supplies, and passes every response through validate().
 */
package app.auth.service

import app.network.ServicesRetrofitAdapter
import app.network.api.SubscriptionApi
import com.calnovo.core.data.model.validate
import com.calnovo.services.model.response.IssueSubscriptionsDto

class FulfillmentServiceImpl(
    retrofitAdapter: ServicesRetrofitAdapter
) : SubscriptionApi {

    private val fulfillmentApi = retrofitAdapter.getFulfillmentApi()

    /**
     * Requests bundle subscriptions for the account, filtered with status 1 and autoRenew 1.
     */
    override suspend fun getActiveSubscriptions(accountId: Long): List<IssueSubscriptionsDto> = fulfillmentApi
            .getFilteredBundleSubscriptions(userId = accountId, status = 1, autoRenew = 1).validate()

    /**
     * accountId may be null and is forwarded as is, together with cycleDays.
     */
    override suspend fun getSubscriptionsByAccount(accountId: Long?, cycleDays: Int): List<IssueSubscriptionsDto> = fulfillmentApi
            .getIssueSubscriptions(accountId, cycleDays).validate()

    /**
     * Passes the same flag values 1 and 1 as positional arguments, filtering issue subscriptions
     * by magazine id.
     */
    override suspend fun getIssueSubscriptions(magazineId: Long): List<IssueSubscriptionsDto> = fulfillmentApi
        .getFilteredIssueSubscriptions(magazineId, 1, 1).validate()
}
