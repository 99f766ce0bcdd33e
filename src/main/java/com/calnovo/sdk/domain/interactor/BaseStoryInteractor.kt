/*
 * Declares the story queries for an issue: completed stories, whether any are still downloading,
 * story pages, and the page lookup by ad folio. Every method carries @Throws(SQLException), which
 * only informs Java callers, since Kotlin does not check exceptions.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import java.sql.SQLException

interface BaseStoryInteractor {

    @Throws(SQLException::class)
    suspend fun getCompletedStories(issueId: Int): List<StoriesTable>

    @Throws(SQLException::class)
    suspend fun areStoriesDownloading(publicationId: Int, issueId: Int): Boolean

    @Throws(SQLException::class)
    suspend fun getStoriesByIssueFromDb(issueId: Int): List<StoriesTable>

    @Throws(SQLException::class)
    suspend fun getStoryPageTablesPerIssue(issueId: Int): List<StoryPdfTable>

    @Throws(SQLException::class)
    suspend fun getStoryPageTablePerStoryId(issueId: Int, storyId: Int): List<StoryPdfTable>

    /**
     * The implementation in BaseStoryInteractorImpl returns -1 when no page matches the folio.
     */
    @Throws(SQLException::class)
    suspend fun getPageByAdFolio(issueId: Int, adFolio: String): Int
}
