/*
 * Declares one suspend step that applies shared sign-in handling to a user response tagged with a
 * sign-in type.
 */
package com.calnovo.baseapplication.user.domain.signin

import com.calnovo.services.model.response.UserResponseDto

interface CommonSignInInteractor {
    suspend fun decorateSignIn(userResponseDto: UserResponseDto, signInType: String)
}
