/*
 * Stores one row per story holding its title and body text for search, tagged with its issue id.
 * The story_id column references stories(id) with ON DELETE CASCADE, so these rows go when their
 * story row is deleted.
 */
package com.calnovo.sdk.data.database.entity

import com.calnovo.database_app.model.dao.BaseEntity
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * id stays null until ORMLite generates it on insert. story is a foreign field without
 * auto-refresh, so a loaded row carries only the story's id until that object is refreshed.
 */
@DatabaseTable(tableName = StorySearchableContentsTable.TABLE_NAME)
data class StorySearchableContentsTable(
    @DatabaseField(columnName = FIELD_ID, generatedId = true) var id: Int? = null,
    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER) var issueId: Int = 0,
    @DatabaseField(
        columnName = FIELD_STORY_ID,
        columnDefinition = "integer references stories(id) on delete cascade",
        foreign = true
    )
    var story: StoriesTable? = null,
    @DatabaseField(columnName = FIELD_TITLE, dataType = DataType.STRING) var title: String = "",
    @DatabaseField(columnName = FIELD_CONTENT, dataType = DataType.STRING) var content: String = ""
) : BaseEntity() {

    companion object {
        const val TABLE_NAME = "stories_searchable_content"
        const val FIELD_ID = "id"
        const val FIELD_ISSUE_ID = "issue_id"
        const val FIELD_STORY_ID = "story_id"
        const val FIELD_TITLE = "title"
        const val FIELD_CONTENT = "content"
    }
}
