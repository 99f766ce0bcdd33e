/*
 * Retrofit declarations for fetching a user's issue and bundle subscriptions, either by
 * publication or filtered by status and auto-renew flags; all three return lists of
 * IssueSubscriptionsDto.
 */
package com.calnovo.services.api

import com.calnovo.core.data.model.ZenithResponse
import com.calnovo.services.model.response.IssueSubscriptionsDto
import retrofit2.http.GET
import retrofit2.http.Query

interface FulfillmentApi {

    /**
     * Retrofit omits a null query value, so a null calnovoId sends only publication_id.
     */
    @GET("fulfillment/v2/issue_subscriptions")
    suspend fun getIssueSubscriptions(
        @Query("user_id") calnovoId: Long?,
        @Query("publication_id") publicationId: Int
    ): ZenithResponse<List<IssueSubscriptionsDto>>

    /**
     * status and autoRenew are sent as integers; the bundle call below takes identical filters on
     * a different path and reuses the issue subscription DTO.
     */
    @GET("fulfillment/v2/issue_subscriptions")
    suspend fun getFilteredIssueSubscriptions(
        @Query("user_id") userId: Long,
        @Query("status") status: Int,
        @Query("auto_renew") autoRenew: Int
    ): ZenithResponse<List<IssueSubscriptionsDto>>

    @GET("fulfillment/v2/bundle_subscriptions")
    suspend fun getFilteredBundleSubscriptions(
        @Query("user_id") userId: Long,
        @Query("status") status: Int,
        @Query("auto_renew") autoRenew: Int
    ): ZenithResponse<List<IssueSubscriptionsDto>>
}
