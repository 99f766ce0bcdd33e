/*
 * Contract resolving a link URI into a response, as a suspend call.
 */
package com.calnovo.baseapplication.deeplink

import android.net.Uri

interface DeepLinkRouter {

    suspend fun openScreenWith(uri: Uri): DeepLinkResponse
}
