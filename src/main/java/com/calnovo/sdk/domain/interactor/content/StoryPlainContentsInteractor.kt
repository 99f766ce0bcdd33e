/*
 * Contract for getting story text: the searchable rows of an issue, filtered by a query, or the
 * plain text of a single story.
 */
package com.calnovo.sdk.domain.interactor.content

import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import com.calnovo.sdk.presentation.common.StoryType
import java.sql.SQLException

interface StoryPlainContentsInteractor {
  @Throws(SQLException::class)
  suspend fun getContentsFromIssue(issueId: Int, query: String?): List<StorySearchableContentsTable>

  suspend fun getContents(type: StoryType, editionId: Int, pageId: Int, storyId: Int): String
}
