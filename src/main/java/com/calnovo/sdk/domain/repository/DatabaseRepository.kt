/*
 * Declares the local SQL storage contract for publications, issues, stories, PDF pages, ads,
 * searchable story text, bookmarks and download bookkeeping. Every method except getPagesPerStory
 * is annotated @Throws(SQLException). That annotation only matters to Java callers, since Kotlin
 * has no checked exceptions. Most methods are blocking, but isStoryDownloading and getAdById are
 * suspend and need a coroutine. Most download-tracking methods are keyed by an issue id and user
 * id pair. Bookmarks are keyed by publication, issue, and then either a page or a story.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.BookmarkPdfTable
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.PublicationsTable
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable
import com.calnovo.sdk.domain.model.DownloadStatus
import java.sql.SQLException
import java.util.Date

interface DatabaseRepository : BaseDatabaseRepository {
    /**
     * Takes the issue row itself, while deleteIssueByIssueId below takes only its id.
     */
    @Throws(SQLException::class)
    fun deleteIssue(issue: IssuesTable): Boolean

    @Throws(SQLException::class)
    fun deletePublication(publicationId: Int): Boolean

    @Throws(SQLException::class)
    fun deleteIssueByIssueId(issueId: Int): Boolean

    @Throws(SQLException::class)
    fun deleteStories(stories: Collection<StoriesTable>): Boolean

    @Throws(SQLException::class)
    fun deletePages(pages: Collection<PdfTable>): Boolean

    /**
     * Ads are removed through the stories they belong to rather than by ad id.
     */
    @Throws(SQLException::class)
    fun deleteAdsByStories(stories: Collection<StoriesTable>): Boolean

    /**
     * Removes every searchable-content row for the issue;
     * ReaderSearchRepositoryImpl.deleteSearchableContentFromIssue delegates straight to this.
     */
    @Throws(SQLException::class)
    fun deleteStorySearchableContents(issueId: Int): Boolean

    @Throws(SQLException::class)
    fun deleteTables()

    // Issue methods
    @Throws(SQLException::class)
    fun existsIssue(publicationId: Int, issueId: Int): Boolean

    @Throws(SQLException::class)
    fun getIssue(issueId: Int): IssuesTable?

    @Throws(SQLException::class)
    fun getIssueStories(issueId: Int): List<StoriesTable>

    @Throws(SQLException::class)
    fun getIssues(): List<IssuesTable>

    /**
     * ReaderSearchRepositoryImpl uses this list both to skip already indexed stories and to look
     * up one story's content.
     */
    @Throws(SQLException::class)
    fun getStorySearchableContents(issueId: Int): List<StorySearchableContentsTable>

    @Throws(SQLException::class)
    fun createOrUpdateIssue(issue: IssuesTable): Boolean

    @Throws(SQLException::class)
    fun getIssuesCountByPublication(publicationId: Int): Long

    /**
     * Takes an owner id with no issue filter, so the call is not scoped to a single issue.
     */
    @Throws(SQLException::class)
    fun updateIssuesOwner(ownerId: Long)

    @Throws(SQLException::class)
    fun getPdfBookmark(publicationId: Int, issueId: Int, page: Int): BookmarkPdfTable?

    @Throws(SQLException::class)
    fun getPdfBookmarks(activeOnly: Boolean = true): List<BookmarkPdfTable>

    @Throws(SQLException::class)
    fun deletePdfBookmarks(publicationId: Int, issueId: Int): Boolean

    @Throws(SQLException::class)
    fun createOrUpdateBookmarkPdf(bookmark: BookmarkPdfTable): Boolean

    @Throws(SQLException::class)
    fun getBookmarksPdfByIssue(publicationId: Int, issueId: Int): List<BookmarkPdfTable>

    @Throws(SQLException::class)
    fun getStoryBookmark(publicationId: Int, issueId: Int, story: Int): BookmarkStoryTable?

    @Throws(SQLException::class)
    fun getLatestBookmarkSyncDate(): Date

    @Throws(SQLException::class)
    fun createOrUpdateBookmarkStory(bookmark: BookmarkStoryTable): Boolean

    /**
     * Same activeOnly default as getPdfBookmarks: omitting the argument filters to active rows.
     */
    @Throws(SQLException::class)
    fun getStoryBookmarks(activeOnly: Boolean = true): List<BookmarkStoryTable>

    @Throws(SQLException::class)
    fun deleteStoryBookmarks(publicationId: Int, issueId: Int): Boolean

    @Throws(SQLException::class)
    fun getBookmarksStoryByIssue(publicationId: Int, issueId: Int): List<BookmarkStoryTable>

    @Throws(SQLException::class)
    fun updateBookmarksOwner(ownerId: Long)

    @Throws(SQLException::class)
    fun updateDownloadMetadataTable(metadataTable: DownloadMetadataTable)

    @Throws(SQLException::class)
    fun createDownloadMetadataTable(metadataTable: DownloadMetadataTable)

    @Throws(SQLException::class)
    fun getPendingDownloadFiles(issueId: Int, userId: Int): List<DownloadMetadataTable>

    @Throws(SQLException::class)
    fun deleteIssueMetadata(issueId: Int, userId: Int): Boolean

    /**
     * Keyed by issue id only, unlike the neighbouring download methods that also take a user id.
     */
    @Throws(SQLException::class)
    fun updateDownloadStatus(issueId: Int, status: DownloadStatus): Boolean

    /**
     * Nullable result: callers must handle the case where no priority download row is returned.
     */
    @Throws(SQLException::class)
    fun getMostPriorityDownload(): DownloadPriorityTable?

    @Throws(SQLException::class)
    fun getPriorityDownloads(): List<DownloadPriorityTable>

    @Throws(SQLException::class)
    fun deletePriorityDownload(issueId: Int, userId: Int): Boolean

    @Throws(SQLException::class)
    fun createOrUpdatePriority(priority: DownloadPriorityTable)

    @Throws(SQLException::class)
    fun createOrUpdatePage(page: PdfTable): Boolean

    /**
     * Suspend, so it cannot be called from the blocking code paths that use the other download
     * queries.
     */
    @Throws(SQLException::class)
    suspend fun isStoryDownloading(issueId: Int, userId: Int, storyId: Int): Boolean

    @Throws(SQLException::class)
    fun getPendingPagesCount(issueId: Int, userId: Int): Long

    @Throws(SQLException::class)
    fun getPendingStoriesCount(issueId: Int, userId: Int): Long

    @Throws(SQLException::class)
    fun isIssueDownloading(issueId: Int, userId: Int): Boolean

    @Throws(SQLException::class)
    fun getTotalDownloads(issueId: Int, userId: Int): Long

    /**
     * Returns an Int rather than the Boolean returned by the other delete methods.
     */
    @Throws(SQLException::class)
    fun removeDownloads(issueId: Int, userId: Int): Int

    @Throws(SQLException::class)
    fun getPriorityDownload(issueId: Int, userId: Int): DownloadPriorityTable?

    @Throws(SQLException::class)
    fun getPriorityDownloadsCount(): Long

    @Throws(SQLException::class)
    fun getStoriesPerPageOnIssue(publicationId: Int): List<StoryPdfTable>

    @Throws(SQLException::class)
    fun getPagesPerStoryOnIssue(publicationId: Int): List<StoryPdfTable>

    @Throws(SQLException::class)
    fun getDownloadCompletedStories(publicationId: Int): List<StoriesTable>

    /**
     * Looks a story up by its server story id; getStoryByLocalId below takes an Int localId,
     * whereas ArticleRepository and IssueRepository pass localId as Long?.
     */
    @Throws(SQLException::class)
    fun getStoryById(issueId: Int, storyId: Int): StoriesTable?

    @Throws(SQLException::class)
    fun getStoryByLocalId(issueId: Int, localId: Int): StoriesTable?

    @Throws(SQLException::class)
    fun getPageByIndex(issueId: Int, pageIndex: Int): PdfTable?

    @Throws(SQLException::class)
    fun getPageByFolio(issueId: Int, folio: String): PdfTable?

    fun getPagesPerStory(story: StoriesTable): List<PdfTable>

    /**
     * Throws when no ad has this id.
     */
    @Throws(SQLException::class)
    suspend fun getAdById(adId: Int): AdsTable

    @Throws(SQLException::class)
    fun createOrUpdatePublication(publication: PublicationsTable): Boolean

    @Throws(SQLException::class)
    fun createOrUpdateStory(story: StoriesTable): Boolean

    @Throws(SQLException::class)
    fun createOrUpdateStoryImage(storyImage: StoriesImageTable): Boolean

    @Throws(SQLException::class)
    fun createOrUpdateStorySearchableContents(storySearchableContents: StorySearchableContentsTable): Boolean

    /**
     * Returns an Int, unlike the Boolean-returning createOrUpdate methods.
     */
    @Throws(SQLException::class)
    fun createStoryPdfRelation(storyPage: StoryPdfTable): Int

    @Throws(SQLException::class)
    fun getStoryImagesByImageUrl(publicationId: Int, issueId: Int, imageUrl: String): List<StoriesImageTable>

    @Throws(SQLException::class)
    fun getStoryImagesByStoryId(publicationId: Int, storyId: Int): List<StoriesImageTable>

    /**
     * Like deleteAdsByStories, removes child rows through a collection of stories.
     */
    @Throws(SQLException::class)
    fun deleteStoryImagesByStories(stories: Collection<StoriesTable>): Boolean
    @Throws(SQLException::class)
    fun deleteStoryPagesByStories(stories: Collection<StoriesTable>): Boolean

    @Throws(SQLException::class)
    fun createOrUpdateAd(ad: AdsTable): Boolean

    /**
     * Removes story-page links starting from the page side; deleteStoryPagesByStories does the
     * same from the story side.
     */
    @Throws(SQLException::class)
    fun deleteStoryPagesByPages(pages: Collection<PdfTable>): Boolean
}
