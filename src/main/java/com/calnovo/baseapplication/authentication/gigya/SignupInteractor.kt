/*
 * Suspending contract that creates an account and returns the user response.
 */
package com.calnovo.baseapplication.authentication.gigya

import com.calnovo.services.model.response.UserResponseDto

interface SignupInteractor {
    suspend fun signup(
        email: String,
        password: String,
        username: String,
    ): UserResponseDto
}
