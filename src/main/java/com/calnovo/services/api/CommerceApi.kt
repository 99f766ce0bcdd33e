/*
 * Retrofit declarations for commerce calls: saved payment profiles, Braintree client tokens, three
 * kinds of orders, currency exchange rates and Google purchase restoration. All paths are
 * relative, so they are appended to the base URL's path, and every call returns a ZenithResponse.
 */
package com.calnovo.services.api

import com.calnovo.core.data.model.ZenithResponse
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.BraintreeTokenDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import com.calnovo.services.model.response.UserPaymentProfileDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommerceApi {
    @GET("commerce/v2/userpaymentprofiles")
    suspend fun getUserPaymentProfiles(@Query("user_id") userId: Long): ZenithResponse<List<UserPaymentProfileDto>>

    @POST("commerce/v2/userpaymentprofiles")
    suspend fun addUserPaymentProfile(@Body request: UserPaymentProfileBodyDto): ZenithResponse<UserPaymentProfileDto>

    @DELETE("commerce/v2/userpaymentprofiles/{id}")
    suspend fun deletePaymentProfile(@Path("id") paymentId: Long): ZenithResponse<Any>

    /**
     * This is a form-encoded request: user_id travels in the query string, while project_id,
     * payment_handler and currency_code go in the body; a null currencyCode is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("commerce/v2/userpaymentprofiletokens")
    suspend fun getBraintreeToken(
        @Query(value = "user_id") userId: Long,
        @Field("project_id") projectId: Int,
        @Field("payment_handler")paymentHandler:String,
        @Field("currency_code")currencyCode:String?
    ): ZenithResponse<BraintreeTokenDto>

    /**
     * postOrder, postGoogleIapOrder and postPromoOrder all POST to the same orders endpoint; only
     * the serialized body type differs.
     */
    @POST("commerce/v2/orders")
    suspend fun postOrder(@Body request: RegularOrderRequestDto): ZenithResponse<OrderResponseDto>

    @POST("commerce/v2/orders")
    suspend fun postGoogleIapOrder(@Body request: GoogleIapOrderRequestDto): ZenithResponse<OrderResponseDto>

    @POST("commerce/v2/orders")
    suspend fun postPromoOrder(@Body request: PromoOrderRequestDto): ZenithResponse<OrderResponseDto>

    /**
     * The three values go out as base_currency, target_currency and limit query parameters, and
     * the result is a list even when only one pair is requested.
     */
    @GET("commerce/v2/exchange_rates")
    suspend fun exchangeAmount(
        @Query("base_currency") base: String,
        @Query("target_currency") target: String,
        @Query("limit") limit: Int
    ):ZenithResponse<List<ExchangeRateDto>>

    @POST("commerce/v2/restore_google_purchases")
    suspend fun restoreGooglePurchases(@Body request: GoogleRestorePurchasesDto):ZenithResponse<List<Any>>

}
