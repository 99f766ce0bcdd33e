/*
 * Signs a user in with an access token. fetchUser puts the token into a single key/value handler
 * input and adds the project, application and newsstand ids. It posts the request through an
 * AuthenticationApi built from the shared Retrofit instance and returns the response after
 * validate().
 */
package app.auth.service

import app.network.ServicesRetrofitAdapter
import app.network.api.UserApi
import com.calnovo.core.data.model.validate
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.model.request.Auth0SignInRequestDto
import com.calnovo.services.model.request.HandlerInputDto
import com.calnovo.services.model.response.UserResponseDto

class Auth0AuthenticationServiceImpl(retrofitAdapter: ServicesRetrofitAdapter) : UserApi {

    /**
     * Built once per service instance, so every fetchUser call reuses the same Retrofit proxy.
     */
    private val authenticationApi = retrofitAdapter.getRetrofit().create(AuthenticationApi::class.java)

    override suspend fun fetchUser(
        projectId: Int, applicationId: Int, newsstandId: Int, accessToken: String
    ): UserResponseDto {
        val input = HandlerInputDto()
        input.key = "accessToken"
        input.value = accessToken

        val auth0SignInRequestDto = Auth0SignInRequestDto()
        auth0SignInRequestDto.applicationId = applicationId
        auth0SignInRequestDto.projectId = projectId
        auth0SignInRequestDto.newsstandId = newsstandId
        auth0SignInRequestDto.handlerInput = arrayOf(input)

        return authenticationApi.signIn(
            auth0SignInRequestDto
        ).validate()
    }
}
