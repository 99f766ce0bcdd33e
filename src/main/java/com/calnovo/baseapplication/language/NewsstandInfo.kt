/*
 * Holds one newsstand's identifiers, catalog and currency, locale and language codes as read-only
 * values.
 */
package com.calnovo.baseapplication.language

class NewsstandInfo(
    val id: Int,
    val projectId: Int,
    val type: Int,
    val name: String,
    val internalName: String,
    val catalogId: Int,
    val currencyCode: String,
    val localeCode: String,
    val languageCode: String
)
