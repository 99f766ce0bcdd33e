/*
 * Implements the story queries by delegating to DatabaseRepository, and subclasses reach that
 * repository through the protected property. Most methods pass the repository's result or
 * exception straight through. getStoriesByIssueFromDb is the exception: it catches SQLException,
 * logs it and returns an empty list. getStoryPageTablePerStoryId builds on
 * getStoryPageTablesPerIssue and filters the whole issue's pages in memory, so its cost grows with
 * the issue, not with the story.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.repository.DatabaseRepository
import java.sql.SQLException

@Suppress("UnnecessaryAbstractClass")
internal abstract class BaseStoryInteractorImpl(
    protected var databaseRepository: DatabaseRepository
) : BaseStoryInteractor {

    /**
     * This is declared per instance, not in the companion, so each object computes its own copy of
     * the same tag.
     */
    private val TAG = BaseStoryInteractorImpl::class.java.simpleName

    /**
     * This is true only when the pending count is above zero, so a count of 0 gives false. For
     * example, a count of 3 gives true.
     */
    @Throws(SQLException::class)
    override suspend fun areStoriesDownloading(publicationId: Int, issueId: Int): Boolean =
        (databaseRepository.getPendingStoriesCount(publicationId, issueId)) > 0

    @Throws(SQLException::class)
    override suspend fun getCompletedStories(issueId: Int): List<StoriesTable> =
        databaseRepository.getDownloadCompletedStories(issueId)

    override suspend fun getStoriesByIssueFromDb(issueId: Int): List<StoriesTable> {
        val stories = mutableListOf<StoriesTable>()
        try {
            databaseRepository.getIssue(issueId)?.let { stories.addAll(it.stories) }
        } catch (sqlException: SQLException) {
            Log.e(TAG, sqlException.message, sqlException)
        }
        return stories
    }

    @Throws(SQLException::class)
    override suspend fun getStoryPageTablesPerIssue(issueId: Int): List<StoryPdfTable> =
        databaseRepository.getPagesPerStoryOnIssue(issueId)

    /**
     * The whole issue's page list is loaded, and only entries whose story has this storyId are
     * kept, in their original order. Entries with a null story never match.
     */
    @Throws(SQLException::class)
    override suspend fun getStoryPageTablePerStoryId(issueId: Int, storyId: Int): List<StoryPdfTable> {
        val storyPageTablesPerStoryId = mutableListOf<StoryPdfTable>()
        getStoryPageTablesPerIssue(issueId).forEach { storyPdfTable ->
            if (storyPdfTable.story?.storyId == storyId) {
                storyPageTablesPerStoryId.add(storyPdfTable)
            }
        }
        return storyPageTablesPerStoryId
    }

    /**
     * If getPageByFolio finds no page, it returns null and the result falls back to
     * PAGE_INDEX_NOT_FOUND. Otherwise the page's index is returned.
     */
    @Throws(SQLException::class)
    override suspend fun getPageByAdFolio(issueId: Int, adFolio: String): Int =
        databaseRepository.getPageByFolio(issueId, adFolio)?.index ?: PAGE_INDEX_NOT_FOUND

    companion object {
        private const val PAGE_INDEX_NOT_FOUND = -1
    }
}
