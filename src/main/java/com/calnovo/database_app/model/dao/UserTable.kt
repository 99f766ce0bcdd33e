/*
 * Maps the user table through ORMLite, keyed by an id the caller sets rather than one the database
 * generates.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

const val TABLE_USER = "user"

/**
 * Email defaults to an empty string, the other text columns to null.
 */
@DatabaseTable(tableName = TABLE_USER)
data class UserTable(
   @DatabaseField(columnName = "id", id = true) var id: Long = 0,
   @DatabaseField(columnName = "email") var email: String? = "",
   @DatabaseField(columnName = "first_name") var firstName: String? = null,
   @DatabaseField(columnName = "last_name") var lastName: String? = null,
   @DatabaseField(columnName = "remote_identifier") var remoteIdentifier: String? = null
): BaseEntity()
