/*
 * Strips the "auth0|" provider prefix from a remote id and keeps only the text after it; other ids
 * pass through unchanged.
 */
package com.calnovo.baseapplication.remoteid.format

import app.network.api.TextFormatter

class Auth0RemoteIdFormatter : TextFormatter {

    private companion object {
        private const val AUTH0_PROVIDER_NAME: String = "auth0|"
    }

    override fun format(unformattedId: String): String {
        return when {
            // For example, "auth0|abc123" becomes "abc123"; the cut happens at the first
            // occurrence.
            unformattedId.contains(AUTH0_PROVIDER_NAME) ->
                unformattedId.substringAfter(AUTH0_PROVIDER_NAME)
            else -> unformattedId
        }
    }
}
