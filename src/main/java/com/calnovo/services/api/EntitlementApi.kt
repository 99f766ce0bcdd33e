/*
 * Retrofit declarations for entitlement checks: listing a user's access validations, optionally
 * narrowed to one product, and posting issue checkouts, which return a CheckoutBodyDto.
 */
package com.calnovo.services.api

import com.calnovo.core.data.model.ZenithResponse
import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.CheckoutBodyDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EntitlementApi {
    @GET("entitlement/v2/access_validation")
    suspend fun accessValidation(
        @Query("user_id") calnovoId: Long
    ): ZenithResponse<List<AccessValidationsDto>>

    @POST("entitlement/v2/issue_checkouts")
    suspend fun checkout(@Body request: CheckoutBodyDto): ZenithResponse<CheckoutBodyDto>

    /**
     * Uses the same endpoint as accessValidation, with an added product_id query parameter.
     */
    @GET("entitlement/v2/access_validation")
    suspend fun accessProductValidation(
        @Query("user_id") userId: Long,
        @Query("product_id") productId:Long
    ): ZenithResponse<List<AccessValidationsDto>>
}
