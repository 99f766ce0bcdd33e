/*
 * Wraps a single exchange rate read from the exchange_rate key.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ExchangeRateDto(
    @SerializedName("exchange_rate") val exchangeRate: Double
)
