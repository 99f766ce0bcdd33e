/*
 * Supplies story text from two sources: stored searchable rows from the search repository, and
 * story files on disk. Issue queries load every row of the issue and filter them in memory. A
 * single story comes from the repository when possible; otherwise its local file is read and
 * passed through the HTML cleaner.
 */
package com.calnovo.sdk.domain.interactor.content

import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import com.calnovo.sdk.domain.interactor.StoryViewInteractor
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.presentation.common.StoryType
import java.sql.SQLException

internal class StoryPlainContentsInteractorImpl(
  private val htmlCleanerInteractor: HtmlCleanerInteractor,
  private val searchRepository: ReaderSearchRepository,
  private val storyViewInteractor: StoryViewInteractor,
  private val storyPlainContentsManager: StoryPlainContentsManager
) : StoryPlainContentsInteractor {

  @Throws(SQLException::class)
  override suspend fun getContentsFromIssue(issueId: Int, query: String?): List<StorySearchableContentsTable> =
    searchRepository.getContentsFromIssue(issueId).filter { query.isNullOrEmpty() || it.title.contains(query, ignoreCase = true) || it.content.contains(query, ignoreCase = true) }

  override suspend fun getContents(type: StoryType, editionId: Int, pageId: Int, storyId: Int): String {
    return when (type) {
      // Stored content is returned as it is, without cleaning; only when the lookup gives no
      // content is the story file read and cleaned.
      StoryType.ISSUE_PAGE ->
        searchRepository
            .getSearchableContent(editionId, pageId, storyId)
            ?.content
            ?: storyPlainContentsManager
            .getContentsForFile(storyViewInteractor.getStoryUrl(type, editionId, pageId, storyId))
            .let { htmlCleanerInteractor.cleanHtml(it) }
      else ->
        storyPlainContentsManager
            .getContentsForFile(storyViewInteractor.getStoryUrl(type, editionId, pageId, storyId))
            .let { htmlCleanerInteractor.cleanHtml(it) }
    }
  }

}
