/*
 * Contract for turning a raw remote id into its formatted form.
 */
package com.calnovo.baseapplication.domain3

interface RemoteIdFormatter {
    fun format(unformattedId: String): String
}
