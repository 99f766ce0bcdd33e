/*
 * Retrofit declaration that posts a Gigya sign-in body to the same authentication path that
 * AuthenticationApi.signIn uses, returning the same user response type.
 */
package com.calnovo.services.api

import com.calnovo.core.data.model.ZenithResponse
import com.calnovo.services.model.request.GigyaSignInRequestDto
import com.calnovo.services.model.response.UserResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface GigyaAuthenticationApi {
    @POST("/identity/v2/authentication")
    suspend fun signIn(@Body request: GigyaSignInRequestDto): ZenithResponse<UserResponseDto>
}
