package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Immutable body with one field, the default locale code, under default_locale_code.
 */
data class PreferencesDto(
    @SerializedName("default_locale_code")
    val defaultLocaleCode: String
)
