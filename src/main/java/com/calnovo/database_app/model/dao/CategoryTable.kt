/*
 * Maps the category table for ORMLite with a generated row id, an integer category id, a name and
 * an image string, plus the modification date inherited from BaseEntity. The category id carries
 * both a unique constraint and a unique index, so inserting a second row with the same category id
 * fails.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * A constant, so that code outside this file can name the same table.
 */
const val TABLE_CATEGORY = "category"

/**
 * Every constructor parameter has a default, so the class gets the no-argument constructor ORMLite
 * needs to build rows.
 */
@DatabaseTable(tableName = TABLE_CATEGORY)
data class CategoryTable(
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    var id: Int = 0,

    @DatabaseField(unique = true, uniqueIndex = true, dataType = DataType.INTEGER, columnName = FIELD_CATEGORY_ID)
    var categoryId: Int = 0,

    @DatabaseField(dataType = DataType.STRING, columnName = FIELD_NAME)
    var name: String = "",

    @DatabaseField(dataType = DataType.STRING, columnName = FIELD_IMAGE)
    var image: String = ""
) : BaseEntity()
