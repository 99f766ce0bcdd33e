/*
 * Newsstand record: Int ids, type and catalogId are required; the names and the currency, locale
 * and language codes may be null.
 */
package com.calnovo.database_app.model.ddo

data class NewsstandInfoDdo(
    val id: Int,
    val projectId: Int,
    val type: Int,
    val name: String?,
    val internalName: String?,
    val catalogId: Int,
    val currencyCode: String?,
    val localeCode: String?,
    val languageCode: String?
)
