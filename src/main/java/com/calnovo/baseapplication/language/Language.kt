/*
 * Wraps one language code string in a value type that compares by content.
 */
package com.calnovo.baseapplication.language

data class Language(val code: String)
