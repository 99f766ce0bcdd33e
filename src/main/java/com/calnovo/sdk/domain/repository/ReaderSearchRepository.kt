/*
 * Builds, reads and removes the searchable text of an issue's stories. The text is stored as
 * StorySearchableContentsTable rows, saved from a StoriesTable story together with its content
 * string.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import java.sql.SQLException

/**
 * The plain-text index of an issue's stories, for searching inside the issue.
 */
interface ReaderSearchRepository {

    /**
     * Unlike the read, save and delete calls, this one is not declared to throw SQLException.
     */
    fun createSearchableContentFromIssue(issueId: Int, publicationId: Int)

    @Throws(SQLException::class)
    fun deleteSearchableContentFromIssue(issueId: Int)

    @Throws(SQLException::class)
    fun getContentsFromIssue(issueId: Int): List<StorySearchableContentsTable>

    /**
     * Nullable, unlike the list from getContentsFromIssue, so callers must check the result.
     */
    fun getSearchableContent(publicationId: Int, issueId: Int, storyId: Int): StorySearchableContentsTable?

    @Throws(SQLException::class)
    fun saveSearchableContent(storyTable: StoriesTable, content: String)
}
