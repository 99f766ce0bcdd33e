/*
 * Declares one suspending sign-up call that takes profile fields, a session and a locale.
 */
package app.network.api

import com.calnovo.services.model.response.UserResponseDto

interface SignUpApi {
  suspend fun signUpWithProfile(
    email: String,
    password: String,
    firstName: String,
    lastName: String,
    session: String,
    locale: String
  ): UserResponseDto
}
