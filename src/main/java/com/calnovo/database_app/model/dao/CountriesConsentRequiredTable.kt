/*
 * Holds a set of country codes, one row each, and the unique index rejects duplicate codes. The
 * class has no @DatabaseTable annotation, so ORMLite takes the table name from the class name.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField

/**
 * It does not extend BaseEntity, so rows have no modification date.
 */
data class CountriesConsentRequiredTable(
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    var id: Int = 0,

    @DatabaseField(unique = true, uniqueIndex = true, dataType = DataType.STRING, columnName = FIELD_COUNTRY_CODE)
    var countryCode: String = ""
)
