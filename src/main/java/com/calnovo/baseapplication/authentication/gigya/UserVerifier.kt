/*
 * Looks up a remote user for a newsstand, either by email or by local identifier.
 */
package com.calnovo.baseapplication.authentication.gigya

import com.calnovo.services.model.response.RemoteUserDto

interface UserVerifier {
    suspend fun verifyEmail(newsstandId: Int, email: String): RemoteUserDto
    suspend fun verifyIdentity(newsstandId: Int, localIdentifier: String): RemoteUserDto
}
