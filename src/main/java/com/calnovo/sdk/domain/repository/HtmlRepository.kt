/*
 * Single-method fun interface, so a lambda can implement cleanHtml.
 */
package com.calnovo.sdk.domain.repository

fun interface HtmlRepository {
    fun cleanHtml(uncleanedContent: String): String
}
