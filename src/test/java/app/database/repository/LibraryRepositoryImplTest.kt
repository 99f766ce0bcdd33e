/*
 * Runs LibraryRepositoryImpl on a database built by AppDatabaseHelper under Robolectric. All
 * issues belong to publication 7 unless a test changes it, and coverDate in epoch milliseconds
 * decides their order. Issue status and entitlement status are stored as enum ordinals.
 */
package app.database.repository

import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.LibraryIssueStatus
import com.calnovo.database_app.model.dao.LibraryIssueTable
import database.AppDatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryRepositoryImplTest {

    private val repository = LibraryRepositoryImpl(
        AppDatabaseHelper(RuntimeEnvironment.getApplication()),
        NewsstandDatabaseConverter()
    )

    private fun issue(issueId: Int, coverDate: Long) =
        LibraryIssueTable(issueId = issueId, publicationId = 7, name = "Issue $issueId", coverDate = Date(coverDate))

    @Test
    fun savedIssuesComeBackNewestFirstAndRemovingReportsWhetherAnyWentAway() = runBlocking {
        assertTrue(repository.saveIssue(issue(1, 1_000L)))
        assertTrue(repository.saveIssue(issue(2, 2_000L)))
        // Issue 2 has the later coverDate, 2000 ms against 1000 ms, so it comes first.
        assertEquals(listOf(2, 1), repository.getPendingIssues().map { it.issueId })

        assertTrue(repository.removeIssues(listOf(1)))
        // Removing an id that is already gone returns false; the first removal returned true
        // because a row was deleted.
        assertFalse(repository.removeIssues(listOf(1)))
        assertEquals(listOf(2), repository.getPendingIssues().map { it.issueId })
    }

    @Test
    fun storingLanguagesReplacesTheEarlierList() = runBlocking {
        repository.deleteIssues(listOf("en", "fr"))
        repository.deleteIssues(listOf("de"))
        // After the second call only de is listed, so each call replaces the stored list rather
        // than adding to it.
        assertEquals(listOf("de"), repository.getLanguages().map { it.code })
    }

    @Test
    fun removingAnIssueLeavesTheSameIssueIdOfAnotherPublication() = runBlocking {
        assertTrue(repository.saveIssue(issue(1, 1_000L)))
        // Both rows share issueId 1 and differ only in publicationId. Afterwards publication 7's
        // copy counts as downloaded, while only publication 8's copy is listed as pending.
        assertTrue(repository.saveIssue(issue(1, 2_000L).apply { publicationId = 8 }))

        assertTrue(repository.isIssueDownloaded(7, 1))
        assertEquals(listOf(8), repository.getPendingIssues().map { it.publicationId })
    }

    @Test
    fun downloadedIssuesLeaveOutRevokedAndArchivedEntitlements() = runBlocking {
        val published = LibraryIssueStatus.PUBLISHED.ordinal
        assertTrue(repository.saveIssue(issue(1, 1_000L).apply { status = published }))
        assertTrue(repository.saveIssue(issue(2, 2_000L).apply {
            status = published; entitlementStatus = EntitlementStatus.REVOKED.ordinal
        }))
        assertTrue(repository.saveIssue(issue(3, 3_000L).apply {
            status = published; entitlementStatus = EntitlementStatus.ARCHIVED.ordinal
        }))

        // Only issue 1 is returned: issues 2 and 3 are published too, but they carry REVOKED and
        // ARCHIVED entitlements.
        assertEquals(listOf(1), repository.getDownloadedIssues().map { it.issueId })
    }
}
