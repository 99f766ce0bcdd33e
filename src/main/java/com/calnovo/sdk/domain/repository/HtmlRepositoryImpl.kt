/*
 * Passes the input to TextUtils.fromHtml and returns that result's toString().
 */
package com.calnovo.sdk.domain.repository

import f.k.d.c.ui.TextUtils

class HtmlRepositoryImpl : HtmlRepository {
    override fun cleanHtml(uncleanedContent: String): String = TextUtils.fromHtml(uncleanedContent).toString()
}
