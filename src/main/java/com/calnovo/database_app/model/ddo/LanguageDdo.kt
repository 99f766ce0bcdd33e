/*
 * Wraps a single language code string as a value object.
 */
package com.calnovo.database_app.model.ddo

data class LanguageDdo(
    val code: String
)
