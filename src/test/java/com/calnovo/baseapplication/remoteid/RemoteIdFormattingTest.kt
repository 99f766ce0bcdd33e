/*
 * Checks that RemoteIdFormatterImpl formats through the formatter it is built with: the Auth0 one
 * keeps only the part after the last pipe in the inputs shown, and the other three return the id
 * unchanged.
 */
package com.calnovo.baseapplication.remoteid

import com.calnovo.baseapplication.domain3.RemoteIdFormatterImpl
import com.calnovo.baseapplication.remoteid.format.Auth0RemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.DefaultRemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.PassthroughRemoteIdFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteIdFormattingTest {

    @Test
    fun auth0IdsLoseTheirProviderPrefix() {
        val formatter = RemoteIdFormatterImpl(Auth0RemoteIdFormatter())
        assertEquals("abc123", formatter.format("auth0|abc123"))
        // With two pipes only the part after the last one remains, so more than one leading
        // segment is removed.
        assertEquals("abc", formatter.format("google|auth0|abc"))
        // An id with no pipe passes through unchanged.
        assertEquals("plain-id", formatter.format("plain-id"))
    }

    @Test
    fun otherProvidersKeepTheIdAsItIs() {
        listOf(DefaultRemoteIdFormatter(), IdentityRemoteIdFormatter(), PassthroughRemoteIdFormatter()).forEach {
            // Each of these formatters keeps the same pipe-prefixed id whole.
            assertEquals("auth0|abc", RemoteIdFormatterImpl(it).format("auth0|abc"))
        }
    }
}
