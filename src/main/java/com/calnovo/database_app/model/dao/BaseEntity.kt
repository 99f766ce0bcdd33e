/*
 * Gives every ORMLite entity that extends it one shared, versioned modification-date column.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField

import java.util.Date

abstract class BaseEntity {
    /**
     * DATE_LONG stores the date as epoch milliseconds, and version=true makes ORMLite refresh it
     * on each update and check it for optimistic locking.
     */
    @DatabaseField(columnName = FIELD_MODIFIED, dataType = DataType.DATE_LONG, version = true)
    var modificationDate: Date? = null
}
