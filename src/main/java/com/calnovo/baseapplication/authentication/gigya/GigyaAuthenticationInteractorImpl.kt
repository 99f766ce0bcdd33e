/*
 * Signs a user up through SignUpApi from email, password and username, passing empty strings for
 * the three trailing arguments.
 */
package com.calnovo.baseapplication.authentication.gigya

import app.network.api.SignUpApi
import com.calnovo.services.model.response.UserResponseDto

class GigyaAuthenticationInteractorImpl(
    private var authenticationService: SignUpApi,
) : SignupInteractor {
    override suspend fun signup(
        email: String,
        password: String,
        username: String,
    ): UserResponseDto = authenticationService
        .signUpWithProfile(
            email,
            password,
            username,
            "",
            "",
            "",
        ).apply {
            // apply changes the response in place, so the caller gets this same object with both
            // name fields cleared.
            firstName = ""
            lastName = ""
        }
}
