/*
 * Declares the token request, a form-encoded POST of client id, secret and grant type to the host
 * root that is answered with a TokenDto.
 */
package com.calnovo.sdk.data.webservice.api

import com.calnovo.sdk.data.webservice.model.TokenDto
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OauthApi {

    @FormUrlEncoded
    @POST("/oauth/v2/tokens")
    suspend fun clientToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String
    ): TokenDto
}
