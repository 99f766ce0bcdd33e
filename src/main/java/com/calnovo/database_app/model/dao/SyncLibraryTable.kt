/*
 * Maps the sync_library table through ORMLite: one row per issue and publication pair, with
 * archived and downloaded flags defaulting to false.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

const val TABLE_SYNC_LIBRARY = "sync_library"

/**
 * The two uniqueCombo columns make each issue and publication pair unique together; id is
 * generated by the database on insert.
 */
@DatabaseTable(tableName = TABLE_SYNC_LIBRARY)
internal data class SyncLibraryTable(
   @DatabaseField(columnName = "id", generatedId = true)
   val id: Int = 0,
   @DatabaseField(columnName = "issue_id", dataType = DataType.INTEGER, canBeNull = false, uniqueCombo = true)
   var issueId: Int = 0,
   @DatabaseField(columnName = "publication_id", dataType = DataType.INTEGER, canBeNull = false, uniqueCombo = true)
   var publicationId: Int = 0,
   @DatabaseField(columnName = "archived", dataType = DataType.BOOLEAN)
   var isArchived: Boolean = false,
   @DatabaseField(columnName = "downloaded", dataType = DataType.BOOLEAN)
   var isDownloaded: Boolean = false
)
