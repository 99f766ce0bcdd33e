/*
 * Adapts an injected TextFormatter to RemoteIdFormatter; the formatter chosen at construction
 * decides every result.
 */
package com.calnovo.baseapplication.domain3

import app.network.api.TextFormatter

class RemoteIdFormatterImpl(
    private val remoteIdFormatter: TextFormatter
) : RemoteIdFormatter {

    override fun format(unformattedId: String): String {
        return remoteIdFormatter.format(unformattedId)
    }
}
