package app.auth.service

import app.network.RetrofitAdapter2
import app.network.api.SubscriptionApi
import com.calnovo.core.data.model.validate
import com.calnovo.services.model.response.IssueSubscriptionsDto

class FulfillmentServiceImpl(
    retrofitAdapter: RetrofitAdapter2
) : SubscriptionApi {

    private val fulfillmentApi = retrofitAdapter.getFulfillmentApi()

    override suspend fun getAutoRenewableBundleSubscriptions(accountId: Long): List<IssueSubscriptionsDto> = fulfillmentApi
            .getFilteredBundleSubscriptions(accountId = accountId, keepActiveLastCycle = 1, limit = 1).validate()

    override suspend fun getIssueSubscriptionsValidation(accountId: Long?, cycleDays: Int): List<IssueSubscriptionsDto> = fulfillmentApi
            .getIssueSubscriptions(accountId, cycleDays).validate()

    override suspend fun getAutoRenewableIssueSubscriptions(magazineId: Long): List<IssueSubscriptionsDto> = fulfillmentApi
        .getFilteredIssueSubscriptions(magazineId, 1, 1).validate()
}
