/*
 * Maps each country code to a currency code. The country column has a unique index, so there is
 * one row per country, while the same currency code may appear in many rows.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField

/**
 * It does not extend BaseEntity, so rows carry no versioned modification-date column.
 */
data class CountriesDefaultCurrenciesTable(
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    var id: Int = 0,

    @DatabaseField(unique = true, uniqueIndex = true, dataType = DataType.STRING, columnName = FIELD_COUNTRY_CODE)
    var countryCode: String = "",

    @DatabaseField(dataType = DataType.STRING, columnName = FIELD_CURRENCY_CODE)
    var currencyCode: String = ""
)
