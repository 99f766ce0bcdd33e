/*
 * Runs DatabaseRepositoryImpl against a real SQLite database under Robolectric. setUp stores
 * publication 10 and its issue 20. The story and page helpers save rows tied to that issue, so
 * every test works inside one issue. The tests then check lookups, story-to-page links, cascade on
 * issue deletion, bookmark upsert and soft delete, and the bookkeeping of download files and
 * priorities. Each test gets a new helper, which tearDown closes.
 */
package com.calnovo.sdk.data.database

import org.robolectric.RuntimeEnvironment
import com.calnovo.sdk.data.database.entity.BookmarkPdfTable
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.PublicationsTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.DownloadStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.sql.SQLException
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseRepositoryImplTest {

    /**
     * Kept so tearDown can close the database that setUp opened.
     */
    private lateinit var helper: DatabaseHelper
    private lateinit var repository: DatabaseRepositoryImpl
    /**
     * Issue 20, which every story and page in the tests belongs to.
     */
    private lateinit var issue: IssuesTable

    @Before
    fun setUp() {
        // Database version 1.
        helper = DatabaseHelper(RuntimeEnvironment.getApplication(), 1)
        repository = DatabaseRepositoryImpl(helper)
        val publication = PublicationsTable(10, "Daily", true, true)
        // The publication is saved first because the issue row refers to it.
        repository.createOrUpdatePublication(publication)
        // Issue 20 of publication 10. The download status is stored as the ordinal of DOWNLOADING,
        // which later tests compare against.
        issue = IssuesTable(20, 2000, publication, "June", "http://host/cover.jpg", true, true,
            true, true, "/issues/20", false, Date(0), 7L, 1, DownloadStatus.DOWNLOADING.ordinal)
        repository.createOrUpdateIssue(issue)
    }

    @After
    fun tearDown() = helper.close()

    /**
     * StoriesTable takes the index before the story id; the helper puts the id first and saves the
     * row right away.
     */
    private fun story(storyId: Int, index: Int) =
        StoriesTable(index, storyId, issue, null, "Story $storyId", "", "1", "News").also {
            repository.createOrUpdateStory(it)
        }

    /**
     * A page with its index and folio, saved right away.
     */
    private fun page(index: Int, folio: String) =
        PdfTable(index, folio, "http://host/t$index.jpg", issue).also { repository.createOrUpdatePage(it) }

    @Test
    fun storesAnIssueWithItsPagesAndStories() {
        val first = page(0, "1")
        val second = page(1, "2")
        val third = page(2, "3")
        val storyA = story(100, 1)
        val storyB = story(101, 2)
        // Story 100 spans pages 1 and 0, and its link to page 1 is made first. Story 101 sits on
        // page 2. This lets the per-story query show that it reports the lowest page rather than
        // the first link made.
        repository.createStoryPdfRelation(StoryPdfTable(second, storyA))
        repository.createStoryPdfRelation(StoryPdfTable(first, storyA))
        repository.createStoryPdfRelation(StoryPdfTable(third, storyB))

        val stored = repository.getIssue(20)!!
        assertEquals("Daily", stored.publication.name)
        assertEquals(3, stored.pages.size)
        // Stories come back in their index order, 1 then 2.
        assertEquals(listOf(100, 101), repository.getIssueStories(20).map { it.storyId })
        // The arguments are the publication id, then the issue id.
        assertTrue(repository.existsIssue(10, 20))
        // Folio "2" belongs to the page at index 1.
        assertEquals(1, repository.getPageByFolio(20, "2")!!.index)
        // Index 5 is not stored, so the result is null rather than an error.
        assertNull(repository.getPageByIndex(20, 5))
        // Sorted because only membership is checked: pages 0 and 1, whatever the order of the
        // links.
        assertEquals(listOf(0, 1), repository.getPagesPerStory(storyA).map { it.index }.sorted())
        // Each story comes once, with its first page, in page order.
        assertEquals(
            listOf(100 to 0, 101 to 2),
            repository.getPagesPerStoryOnIssue(20).map { it.story.storyId to it.page.index })

        // Deleting the issue removes its stories and pages with it.
        assertTrue(repository.deleteIssueByIssueId(20))
        // Stories, pages and the issue row all go with the delete.
        assertTrue(repository.getIssueStories(20).isEmpty())
        assertNull(repository.getPageByIndex(20, 0))
        assertFalse(repository.existsIssue(10, 20))
    }

    @Test
    fun aStoryLoadedTwiceIsOneMemberOfASet() {
        story(100, 1)
        // Two separate loads of the same row are equal and hash alike, so the set keeps one.
        val loaded = setOf(repository.getStoryById(20, 100)!!, repository.getStoryById(20, 100)!!)
        assertEquals(1, loaded.size)
    }

    @Test
    fun bookmarksAreMatchedByFingerprintAndSoftDeleted() {
        // A bookmark for publication 10, issue 20, page 3.
        val bookmark = BookmarkPdfTable(10, 20, 3, "Daily", "June", "cover", "thumb", "3", Date(0), 7L, 1)
        bookmark.setFingerprintByDefault(1)
        assertTrue(repository.createOrUpdateBookmarkPdf(bookmark))
        // Same values and the same fingerprint as the first bookmark, so it updates that row: one
        // bookmark remains, and it now carries the new isSynchronized flag.
        val again = BookmarkPdfTable(10, 20, 3, "Daily", "June", "cover", "thumb", "3", Date(0), 7L, 1)
        again.setFingerprintByDefault(1)
        again.isSynchronized = false
        assertTrue(repository.createOrUpdateBookmarkPdf(again))
        assertEquals(1, repository.getPdfBookmarks(false).size)
        assertFalse(repository.getPdfBookmark(10, 20, 3)!!.isSynchronized)

        // A soft delete. The issue's bookmark list comes back empty, yet getPdfBookmarks(false)
        // still returns the row with status 0, and getPdfBookmarks(true) returns nothing.
        assertTrue(repository.deletePdfBookmarks(10, 20))
        assertTrue(repository.getBookmarksPdfByIssue(10, 20).isEmpty())
        assertEquals(0, repository.getPdfBookmarks(false).single().status)
        assertTrue(repository.getPdfBookmarks(true).isEmpty())
    }

    @Test
    fun downloadStateCountsPendingFilesAndPriorities() = runBlocking {
        val storyA = story(100, 1)
        val storyB = story(101, 2)
        // Files of issue 20: p0 and p1 are type 0, t0 is type 1, and s1 and s2 are type 2 files of
        // story 100. All five are pending.
        listOf(
            DownloadMetadataTable(10, 20, "u", "p0", null, null, 0, 0),
            DownloadMetadataTable(10, 20, "u", "t0", null, null, 0, 1),
            DownloadMetadataTable(10, 20, "u", "p1", null, null, 1, 0),
            DownloadMetadataTable(10, 20, "u", "s1", 100, null, 1, 2),
            DownloadMetadataTable(10, 20, "u", "s2", 100, null, 1, 2)
        ).forEach { repository.createDownloadMetadataTable(it) }
        // Only the two type-0 files count as pending pages.
        assertEquals(2, repository.getPendingPagesCount(10, 20))
        // Story 100 has two pending files but counts once.
        assertEquals(1, repository.getPendingStoriesCount(10, 20))
        assertTrue(repository.isStoryDownloading(10, 20, 100))
        // Story 101 has no files at all, so it already counts as completed; story 100 does not.
        assertEquals(listOf(storyB.storyId), repository.getDownloadCompletedStories(20).map { it.storyId })

        // Marking both type-2 files completed leaves story 100 with nothing pending.
        repository.getPendingDownloadFiles(10, 20).filter { it.type == 2 }.forEach {
            it.completed = true
            repository.updateDownloadMetadataTable(it)
        }
        assertFalse(repository.isStoryDownloading(10, 20, storyA.storyId))
        assertEquals(0, repository.getPendingStoriesCount(10, 20))
        // Completed rows still count toward the total of 5.
        assertEquals(5, repository.getTotalDownloads(10, 20))

        // The status is stored as its ordinal.
        assertTrue(repository.updateDownloadStatus(20, DownloadStatus.PAUSED))
        assertEquals(DownloadStatus.PAUSED.ordinal, repository.getIssue(20)!!.downloadStatus)

        // Issue 21 has priority 9 and issue 20 has priority 5. The higher value is returned first,
        // and 20 is returned once 21 is deleted.
        repository.createOrUpdatePriority(DownloadPriorityTable(10, 20, 5))
        repository.createOrUpdatePriority(DownloadPriorityTable(10, 21, 9))
        assertEquals(21, repository.getMostPriorityDownload().issueId)
        assertTrue(repository.deletePriorityDownload(10, 21))
        assertEquals(20, repository.getMostPriorityDownload().issueId)
        // Removes all five file rows of issue 20 and returns how many went.
        assertEquals(5, repository.removeDownloads(10, 20))
        repository.deletePriorityDownload(10, 20)
        assertEquals(0, repository.getPriorityDownloadsCount())
        // With the priority table empty, the lookup throws SQLException instead of returning null.
        try {
            repository.getMostPriorityDownload()
            throw AssertionError("an empty queue must throw")
        } catch (expected: SQLException) {
        }
    }
}
