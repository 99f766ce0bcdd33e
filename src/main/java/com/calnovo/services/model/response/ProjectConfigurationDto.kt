/*
 * Carries per-country configuration from JSON: which countries require marketing consent and which
 * default currency each country uses.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ProjectConfigurationDto(
    @SerializedName("countries_marketing_consent_required")
    val countriesRequiringConsent: List<ConfigurationCountryDto>,
    @SerializedName("countries_default_currencies")
    val countriesDefaultCurrencies: List<ConfigurationCurrencyDto>
)
