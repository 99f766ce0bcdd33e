/*
 * Declares the suspend entry point that completes a sign-in from an external auth response.
 */
package com.calnovo.baseapplication.user.domain.signin

import com.calnovo.services.model.response.ExternalAuthResponseDto

interface FhSignInInteractor {
    suspend fun handleSignIn(externalAuthResponseDto: ExternalAuthResponseDto)
}
