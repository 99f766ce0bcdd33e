/*
 * TextFormatter whose format hands back the input id without any change.
 */
package com.calnovo.baseapplication.remoteid.format

import app.network.api.TextFormatter

class IdentityRemoteIdFormatter : TextFormatter {

    override fun format(unformattedId: String): String {
        return unformattedId
    }
}
