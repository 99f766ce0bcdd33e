/*
 * Declares suspending subscription queries, each returning an IssueSubscriptionsDto list. Only the
 * newsstand-scoped query accepts a null accountId.
 */
package app.network.api

import com.calnovo.services.model.response.IssueSubscriptionsDto

interface SubscriptionApi {

  suspend fun getIssueSubscriptions(
    accountId: Long,
  ): List<IssueSubscriptionsDto>

  suspend fun getSubscriptionsByAccount(
    accountId: Long?,
    newsstandId: Int,
  ): List<IssueSubscriptionsDto>

  suspend fun getActiveSubscriptions(
    accountId: Long
  ): List<IssueSubscriptionsDto>
}
