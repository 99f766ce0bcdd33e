/*
 * Sends sign-up details to the GigyaAuthenticationApi Retrofit service as a GigyaSignInRequestDto,
 * tagged with the injected appId as directoryId, and returns the response after passing it through
 * validate.
 */
package app.auth.service

import com.calnovo.core.data.model.validate
import com.calnovo.services.api.GigyaAuthenticationApi
import com.calnovo.services.model.request.GigyaSignInRequestDto
import com.calnovo.services.model.response.UserResponseDto
import app.network.ServicesRetrofitAdapter
import app.network.api.SignUpApi
import javax.inject.Inject

class GigyaZenithAuthenticationServiceImpl @Inject constructor(
    retrofitAdapter: ServicesRetrofitAdapter,
    private val appId: Int
) : SignUpApi {

    /**
     * The Retrofit proxy is created once, when the class is constructed, and reused for every
     * call.
     */
    private val api = retrofitAdapter.getRetrofit().create(GigyaAuthenticationApi::class.java)

    override suspend fun signUpWithProfile(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        country: String,
        postalCode: String
    ): UserResponseDto =
        GigyaSignInRequestDto(
            directoryId = appId,
            uid = email,
            signatureTimestamp = password,
            uidSignature = firstName,
            firstName = lastName,
            lastName = country
        ).let {
            api.signIn(it).validate()
        }
}
