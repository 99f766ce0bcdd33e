/*
 * Maps the language table for ORMLite with a generated id and a language code string, plus the
 * modification date inherited from BaseEntity.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

const val TABLE_LANGUAGE = "language"

/**
 * The code column has no unique constraint, so the same language code can be stored in several
 * rows.
 */
@DatabaseTable(tableName = TABLE_LANGUAGE)
data class LanguageTable(
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    var id: Int = 0,

    @DatabaseField(dataType = DataType.STRING, columnName = FIELD_LANGUAGE_CODE)
    var code: String = ""
) : BaseEntity()
