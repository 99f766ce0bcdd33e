/*
 * Implements DatabaseRepository on top of the ORMLite DAOs that the DatabaseHelper passed to the
 * base class exposes, covering publications, issues, stories, pages, images, ads, bookmarks and
 * download bookkeeping. Most methods take a DAO's query, update or delete builder, bind the
 * caller's ids in eq clauses joined with and, and return an entity, a list, or a row count turned
 * into a Boolean. A few counts and joins are raw SQL built with String.format positional
 * placeholders, and the caller's values are bound to ? arguments in placeholder order. Several
 * reads catch failures, log them and return null or an empty list. The others declare SQLException
 * and let it reach the caller. Bookmarks are soft-deleted through their status and synchronized
 * columns, and the bookmark readers filter on those columns.
 */
package com.calnovo.sdk.data.database

import android.util.Log
import app.analytics.Analytics
import com.j256.ormlite.stmt.PreparedQuery
import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.stmt.UpdateBuilder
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
import com.calnovo.sdk.domain.repository.DatabaseRepository
import java.sql.SQLException
import java.util.Date

/**
 * Shared tag for the Log.e and Analytics.logError calls below; it is the class's simple name.
 */
private val TAG = DatabaseRepositoryImpl::class.java.simpleName

/**
 * Holds no state of its own: each method fetches its DAO from databaseHelper at call time, so
 * nothing is cached between calls.
 */
class DatabaseRepositoryImpl(
    databaseHelper: DatabaseHelper
) : BaseDatabaseRepositoryImpl(databaseHelper), DatabaseRepository {

    /**
     * Used by createOrUpdateBookmarkStory to choose between update and create, matching on
     * fingerprint rather than id; queryForFirst yields null when no row matches and a single row
     * when several share a fingerprint.
     */
    @Throws(SQLException::class)
    private fun getBookmarkStoryByFingerprint(fingerprint: String): BookmarkStoryTable? =
        databaseHelper.bookmarkStoryDao
            .queryBuilder()
            .where()
            .eq("fingerprint", fingerprint)
            .queryForFirst()

    /**
     * PDF counterpart of the fingerprint lookup above, used by createOrUpdateBookmarkPdf.
     */
    @Throws(SQLException::class)
    private fun getBookmarkPdfByFingerprint(fingerprint: String): BookmarkPdfTable? =
        databaseHelper.bookmarkPdfDao
            .queryBuilder()
            .where()
            .eq("fingerprint", fingerprint)
            .queryForFirst()

    /**
     * Deletes the priority entry for one publication and issue pair; returns true only if at least
     * one row was removed, so deleting an absent entry gives false rather than an error.
     */
    @Throws(SQLException::class)
    override fun deletePriorityDownload(publication_id: Int, issue_id: Int): Boolean {
        val dao = databaseHelper.downloadPriorityDao
        val deleteBuilder = dao.deleteBuilder()
        val where = deleteBuilder.where()
        where.and(
            where.eq("publication_id", publication_id),
            where.eq("issue_id", issue_id)
        )

        return dao.delete(deleteBuilder.prepare()) > 0

    }

    /**
     * Inserts the row when its id is not yet in the table and updates it otherwise.
     */
    @Throws(SQLException::class)
    override fun createOrUpdatePriority(item: DownloadPriorityTable) {
        databaseHelper.downloadPriorityDao
            .createOrUpdate(item)
    }

    /**
     * Same pair filter as removeDownloads, but reports only whether any metadata row was removed
     * instead of how many.
     */
    @Throws(SQLException::class)
    override fun deleteIssueMetadata(publication_id: Int, issue_id: Int): Boolean {
        val dao = databaseHelper.downloadMetadataDao
        val deleteBuilder = dao.deleteBuilder()
        val where = deleteBuilder.where()
        where.and(
            where.eq("publication_id", publication_id),
            where.eq("issue_id", issue_id)
        )

        return dao.delete(deleteBuilder.prepare()) > 0

    }

    /**
     * Removes only the publication row itself; its issues are left for their own delete calls.
     */
    @Throws(SQLException::class)
    override fun deletePublication(publication_id: Int): Boolean {
        val dao = databaseHelper.publicationsDao

        val deleteBuilder = dao.deleteBuilder()
        deleteBuilder.where().eq("publication_id", publication_id)

        return dao.delete(deleteBuilder.prepare()) > 0

    }

    /**
     * deleteBuilder.delete() runs the same statement that dao.delete(deleteBuilder.prepare()) runs
     * in the neighbouring methods.
     */
    @Throws(SQLException::class)
    override fun deleteIssueByIssueId(issueId: Int): Boolean {
        val dao = databaseHelper.issuesDao

        val deleteBuilder = dao.deleteBuilder()
        deleteBuilder.where().eq("issue_id", issueId)

        return deleteBuilder.delete() > 0

    }

    /**
     * Picks the entry with the newest priority_timestamp: with timestamps 100 and 250 the 250
     * entry is returned. An empty table raises SQLException instead of returning null, so callers
     * that may see an empty table have to catch it.
     */
    @Throws(SQLException::class)
    override fun getMostPriorityDownload(): DownloadPriorityTable {

        val dao = databaseHelper.downloadPriorityDao
        val queryBuilder = dao.queryBuilder()

        queryBuilder.orderBy("priority_timestamp", false)

        return dao.queryForFirst(queryBuilder.prepare())
            ?: throw SQLException("Download priority table is null")
    }

    /**
     * Returns the first issue row with this issue_id, or null when none exists.
     */
    @Throws(SQLException::class)
    override fun getIssue(issueID: Int): IssuesTable? =
        databaseHelper.issuesDao.queryForFieldValues(
            mapOf("issue_id" to issueID)
        )?.also { issues ->
            if (issues.isNotEmpty()) {
                // Refreshing loads the issue's publication fields from its table, so the returned
                // issue carries a filled-in publication instead of only its id.
                databaseHelper.publicationsDao.refresh(issues[0]?.publication)
            }
        }?.getOrNull(0)

    @Throws(SQLException::class)
    override fun getStorySearchableContents(issueID: Int): List<StorySearchableContentsTable> =
        databaseHelper.storySearchableContentsDao.queryForEq(
            "issue_id",
            issueID
        )

    /**
     * Counts every metadata row for the pair, complete or not; compare getPendingDownloadFiles,
     * which keeps only incomplete rows.
     */
    @Throws(SQLException::class)
    override fun getTotalDownloads(publicationId: Int, issueId: Int): Long {
        val where = databaseHelper.downloadMetadataDao.queryBuilder().where()
        return where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        ).countOf()
    }

    /**
     * Null when the pair has no priority entry, unlike getMostPriorityDownload, which throws on
     * empty.
     */
    @Throws(SQLException::class)
    override fun getPriorityDownload(
        publication_id: Int,
        issue_id: Int
    ): DownloadPriorityTable? {

        val dao = databaseHelper.downloadPriorityDao
        val queryBuilder = dao.queryBuilder()
        val where = queryBuilder.where()
        where.and(
            where.eq("publication_id", publication_id),
            where.eq("issue_id", issue_id)
        )

        return dao.queryForFirst(queryBuilder.prepare())
    }

    @Throws(SQLException::class)
    override fun getPriorityDownloads(): List<DownloadPriorityTable> {
        // Any exception, not only SQLException, is logged to Analytics and turned into an empty
        // list, so callers cannot tell a failed read from an empty table.
        return try {
            databaseHelper.downloadPriorityDao.queryForAll()
        } catch (e: Exception) {
            Analytics.logError(TAG, "PriorityDownloads crashed and defaulted to []", e)
            emptyList()
        }
    }

    @Throws(SQLException::class)
    override fun getPriorityDownloadsCount(): Long {
        // As above: a failure is reported as a count of 0.
        return try {
            databaseHelper
                .downloadPriorityDao
                .queryBuilder()
                .countOf()

        } catch (e: Exception) {
            Analytics.logError(TAG, "DownloadsCount crashed and defaulted to 0", e)
            0L
        }
    }

    /**
     * Matches on the publication, issue and story triple without filtering on status, so a
     * soft-deleted bookmark (status 0) is still returned; only SQLException is caught and turned
     * into null.
     */
    override fun getStoryBookmark(
        publication_id: Int,
        issue_id: Int,
        story_id: Int
    ): BookmarkStoryTable? {
        return try {
            val queryBuilder = databaseHelper.bookmarkStoryDao.queryBuilder()
            queryBuilder.where().eq("publication_id", publication_id).and()
                .eq("issue_id", issue_id).and()
                .eq("story_id", story_id)
            queryBuilder.queryForFirst()
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
            null
        }
    }

    /**
     * The page number is matched against the pdf_index column; like the story variant, it ignores
     * status and returns null on SQLException.
     */
    override fun getPdfBookmark(
        publication_id: Int,
        issue_id: Int,
        pagenumber: Int
    ): BookmarkPdfTable? {
        return try {
            val queryBuilder = databaseHelper.bookmarkPdfDao.queryBuilder()
            queryBuilder.where().eq("publication_id", publication_id).and()
                .eq("issue_id", issue_id).and()
                .eq("pdf_index", pagenumber)
            queryBuilder.queryForFirst()
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
            null
        }
    }

    /**
     * Finds the newest modified value among synchronized rows in each bookmark table and returns
     * the later of the two.
     */
    @Throws(SQLException::class)
    override fun getLatestBookmarkSyncDate(): Date {
        val storySql =
            String.format(
                "SELECT MAX(%1\$s) FROM %2\$s WHERE %3\$s = 1",
                "modified",
                "bookmarkstory",
                "synchronized"
            )
        val pageSql = String.format(
            "SELECT MAX(%1\$s) FROM %2\$s WHERE %3\$s = 1",
            "modified",
            "bookmarkpdf",
            "synchronized"
        )

        // queryRawValue reads the first column of the first row as a long, which Date takes as
        // milliseconds since the epoch.
        val latestStory = Date(databaseHelper.bookmarkStoryDao.queryRawValue(storySql))
        val latestPage = Date(databaseHelper.bookmarkPdfDao.queryRawValue(pageSql))

        // On a tie, or when the page date is later, the page bookmark's date wins: story 1000
        // against page 2000 returns 2000.
        return if (latestStory.time > latestPage.time) latestStory else latestPage
    }

    @Throws(SQLException::class)
    override fun updateIssuesOwner(ownerID: Long) {
        // With no where clause, the update sets owner_id on every issue row in the table.
        val queryBuilder = databaseHelper.issuesDao.updateBuilder()
        queryBuilder.updateColumnValue("owner_id", ownerID)
        queryBuilder.update()
    }

    /**
     * Reassigns every PDF bookmark and then every story bookmark; if the second update throws, the
     * PDF bookmarks keep the new owner.
     */
    @Throws(SQLException::class)
    override fun updateBookmarksOwner(ownerID: Long) {
        databaseHelper.bookmarkPdfDao.updateBuilder().also {
            it.updateColumnValue("owner_id", ownerID)
            it.update()
        }

        databaseHelper.bookmarkStoryDao.updateBuilder().also {
            it.updateColumnValue("owner_id", ownerID)
            it.update()
        }
    }

    /**
     * Only status 1 rows are returned, so bookmarks soft-deleted by deleteStoryBookmarks (status
     * 0) drop out of this list; a SQLException gives an empty list.
     */
    override fun getBookmarksStoryByIssue(
        publicationId: Int,
        issueId: Int
    ): List<BookmarkStoryTable> {
        return try {
            databaseHelper.bookmarkStoryDao.queryForFieldValues(
                mapOf(
                    "publication_id" to publicationId,
                    "issue_id" to issueId,
                    "status" to 1
                )
            )
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
            ArrayList()
        }
    }

    /**
     * PDF counterpart of the story list above, with the same status 1 filter and the same
     * fallback.
     */
    override fun getBookmarksPdfByIssue(
        publicationId: Int,
        issueId: Int
    ): List<BookmarkPdfTable> {
        return try {
            databaseHelper.bookmarkPdfDao.queryForFieldValues(
                mapOf(
                    "publication_id" to publicationId,
                    "issue_id" to issueId,
                    "status" to 1
                )
            )
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
            ArrayList()
        }
    }

    override fun getStoryBookmarks(includeDeleted: Boolean): List<BookmarkStoryTable> {
        return try {
            if (includeDeleted) {
                databaseHelper.bookmarkStoryDao.queryBuilder().where()
                    .eq("status", 1).query()
            } else {
                databaseHelper.bookmarkStoryDao.queryForAll()
            }
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
            ArrayList()
        }
    }

    override fun getPdfBookmarks(includeDeleted: Boolean): List<BookmarkPdfTable> {
        return try {
            if (includeDeleted) {
                databaseHelper.bookmarkPdfDao.queryBuilder().where()
                    .eq("status", 1).query()
            } else {
                databaseHelper.bookmarkPdfDao.queryForAll()
            }
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
            ArrayList()
        }
    }

    /**
     * Both this and createDownloadMetadataTable call createOrUpdate, so either one inserts a new
     * row or overwrites the row that has the same id.
     */
    @Throws(SQLException::class)
    override fun updateDownloadMetadataTable(downloadMetadata: DownloadMetadataTable) {
        databaseHelper.downloadMetadataDao.createOrUpdate(downloadMetadata)
    }

    @Throws(SQLException::class)
    override fun createDownloadMetadataTable(downloadMetadata: DownloadMetadataTable) {
        databaseHelper.downloadMetadataDao.createOrUpdate(downloadMetadata)
    }

    @Throws(SQLException::class)
    override fun getIssues(): List<IssuesTable> {
        return databaseHelper.issuesDao.queryForAll()
    }

    /**
     * setCountOf(true) makes the prepared query a COUNT, which countOf then runs for the single
     * publication_id filter.
     */
    @Throws(SQLException::class)
    override fun getIssuesCountByPublication(publicationId: Int): Long {
        val issuesDao = databaseHelper.issuesDao
        val queryBuilder = issuesDao.queryBuilder()
        queryBuilder.setCountOf(true)
        queryBuilder.where().eq("publication_id", publicationId)
        return issuesDao.countOf(queryBuilder.prepare())
    }

    /**
     * Matches the story_id column (the story number within the issue), whereas getStoryByLocalId
     * below matches the table's own id column.
     */
    @Throws(SQLException::class)
    override fun getStoryById(issueId: Int, storyNumber: Int): StoriesTable? {
        return databaseHelper.storiesDao.queryBuilder().where()
            .eq("story_id", storyNumber).and().eq("issue_id", issueId)
            .queryForFirst()
    }

    @Throws(SQLException::class)
    override fun getStoryByLocalId(issueId: Int, storyId: Int): StoriesTable? {
        return databaseHelper.storiesDao.queryBuilder().where()
            .eq("id", storyId).and().eq("issue_id", issueId)
            .queryForFirst()
    }

    /**
     * Returns the images of one story, found through the relation between the image and story
     * tables.
     */
    @Throws(SQLException::class)
    override fun getStoryImagesByStoryId(
        issueId: Int,
        storyNumber: Int
    ): List<StoriesImageTable> {
        val storiesDao = databaseHelper.storiesDao
        val storiesImageDao = databaseHelper.storiesImageDao

        val storyQuery = storiesDao.queryBuilder()
        val imageQuery = storiesImageDao.queryBuilder()

        storyQuery.where().eq("story_id", storyNumber).and().eq(
            "issue_id",
            issueId
        )
        // join relies on the foreign field linking the image table to the story table, and applies
        // the story filter above to the images' parent rows.
        imageQuery.join(storyQuery)

        return imageQuery.query()
    }

    @Throws(SQLException::class)
    override fun getStoryImagesByImageUrl(
        issueId: Int,
        storyNumber: Int,
        imageUrl: String
    ): List<StoriesImageTable> {
        val storiesDao = databaseHelper.storiesDao
        val storiesImageDao = databaseHelper.storiesImageDao

        val storyQuery = storiesDao.queryBuilder()
        val imageQuery = storiesImageDao.queryBuilder()

        storyQuery.where().eq("story_id", storyNumber).and().eq(
            "issue_id",
            issueId
        )
        // The image filter and the joined story filter both apply, so only images of that story
        // with exactly this imageUrl come back.
        imageQuery.where().eq("imageUrl", imageUrl)
        imageQuery.join(storyQuery)

        return imageQuery.query()
    }

    /**
     * Lists every story row of the issue, in no stated order; a SQLException gives an empty list.
     */
    override fun getIssueStories(issueId: Int): List<StoriesTable> {
        return try {
            databaseHelper.storiesDao.queryBuilder()
                .where()
                .eq("issue_id", issueId)
                .query()
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
            ArrayList()
        }
    }

    /**
     * Returns the issue's stories that have no incomplete metadata row of the type the code labels
     * story type.
     */
    @Throws(SQLException::class)
    override fun getDownloadCompletedStories(issueId: Int): List<StoriesTable> {
        val dao = databaseHelper.storiesDao
        // Expanded, the query keeps each story of the given issue_id for which no
        // download_metadata row shares its issue_id and story_id with completed = ? and type = ?.
        // For example, in issue 7 with stories 1 and 2, a row (issue 7, story 2, completed 0, type
        // 2) excludes story 2 and story 1 is returned; a story with no metadata rows at all also
        // counts as completed.
        val query = String.format(
                "SELECT %1\$s.* FROM %1\$s WHERE NOT EXISTS (SELECT 1 FROM %2\$s WHERE %2\$s.%5\$s = %1\$s.%3\$s AND %2\$s.%7\$s = ? AND ((%2\$s.%6\$s = %1\$s.%4\$s AND %2\$s.%8\$s = ?)))" +
                " AND %1\$s.%3\$s = ?",
                "stories",
                "download_metadata",
                "issue_id",
                "story_id",
                "issue_id",
                "story_id",
                "completed",
                "type"
        )
        // The bound values follow the order of the ? marks: completed, then type, then the outer
        // issue_id.
        val completed = "0" //false
        val storyType = "2"
        return dao.queryRaw(query, dao.rawRowMapper, completed, storyType, issueId.toString()).results
    }

    /**
     * Returns true when the row was either inserted or changed.
     */
    @Throws(SQLException::class)
    override fun createOrUpdateIssue(issuesTable: IssuesTable): Boolean {
        val dao = databaseHelper.issuesDao
        // Gives a new issue an empty stories collection tied to the DAO so the entity has a
        // collection to hold its stories; an existing collection is kept.
        if (issuesTable.stories == null) {
            issuesTable.stories = dao.getEmptyForeignCollection("stories")
        }
        return dao.createOrUpdate(issuesTable).let {
            it.isCreated || it.isUpdated
        }
    }

    /**
     * Same pattern for each entity below: createOrUpdate decides insert versus update by id, and
     * the result is true when either happened.
     */
    @Throws(SQLException::class)
    override fun createOrUpdatePage(pdfTable: PdfTable): Boolean {
        return databaseHelper.pdfTableDao.createOrUpdate(pdfTable).let {
            it.isCreated || it.isUpdated
        }
    }

    @Throws(SQLException::class)
    override fun createOrUpdateStory(storyTable: StoriesTable): Boolean {
        return databaseHelper.storiesDao.createOrUpdate(storyTable).let {
            it.isCreated || it.isUpdated
        }
    }

    /**
     * Plain create with no existence check; it returns the inserted row count, which is 1 on
     * success.
     */
    @Throws(SQLException::class)
    override fun createStoryPdfRelation(storyPdfTable: StoryPdfTable): Int {
        return databaseHelper.storyPdfDao.create(storyPdfTable)
    }

    @Throws(SQLException::class)
    override fun createOrUpdateStoryImage(storyImageTable: StoriesImageTable): Boolean {
        return databaseHelper.storiesImageDao.createOrUpdate(storyImageTable).let {
            it.isCreated || it.isUpdated
        }
    }

    @Throws(SQLException::class)
    override fun createOrUpdateStorySearchableContents(content: StorySearchableContentsTable): Boolean {
        return databaseHelper.storySearchableContentsDao.createOrUpdate(content).let {
            it.isCreated || it.isUpdated
        }
    }

    @Throws(SQLException::class)
    override fun createOrUpdateAd(adTable: AdsTable): Boolean {
        return databaseHelper.adsDao.createOrUpdate(adTable).let {
            it.isCreated || it.isUpdated
        }
    }

    /**
     * As for issues, a publication saved without an issues collection gets an empty foreign
     * collection first.
     */
    @Throws(SQLException::class)
    override fun createOrUpdatePublication(publicationTable: PublicationsTable): Boolean {
        val dao = databaseHelper.publicationsDao
        if (publicationTable.issues == null) {
            publicationTable.issues = dao.getEmptyForeignCollection("issues")
        }
        return dao.createOrUpdate(publicationTable).let {
            it.isCreated || it.isUpdated
        }
    }

    /**
     * Upserts a story bookmark keyed by fingerprint instead of by id.
     */
    @Throws(SQLException::class)
    override fun createOrUpdateBookmarkStory(bookmarkStoryTable: BookmarkStoryTable): Boolean {
        var didSucceed = false
        val bookmarkDao = databaseHelper.bookmarkStoryDao
        val storedBookmark = getBookmarkStoryByFingerprint(bookmarkStoryTable.fingerprint)
        val numberOfRows = if (storedBookmark != null) {
            // On update only the synchronized flag and status are copied from the incoming
            // bookmark; every other field of the stored row is kept, and the incoming object
            // itself is not written.
            storedBookmark.apply {
                isSynchronized = bookmarkStoryTable.isSynchronized
                status = bookmarkStoryTable.status
            }

            bookmarkDao.update(storedBookmark)
        } else {
            bookmarkDao.create(bookmarkStoryTable)
        }

        //If the query wasn't successful I'll return false to know that the create/update was wrong
        if (numberOfRows > 0) {
            didSucceed = true
        }

        return didSucceed
    }

    /**
     * Same fingerprint-keyed upsert for PDF bookmarks, again copying only the synchronized flag
     * and status onto a stored row.
     */
    @Throws(SQLException::class)
    override fun createOrUpdateBookmarkPdf(bookmarkPdfTable: BookmarkPdfTable): Boolean {
        var didSucceed = false
        val bookmarkDao = databaseHelper.bookmarkPdfDao
        val storedBookmark = getBookmarkPdfByFingerprint(bookmarkPdfTable.fingerprint)
        val numberOfRows = if (storedBookmark != null) {
            storedBookmark.apply {
                isSynchronized = bookmarkPdfTable.isSynchronized
                status = bookmarkPdfTable.status
            }

            bookmarkDao.update(storedBookmark)
        } else {
            bookmarkDao.create(bookmarkPdfTable)
        }

        //If the query wasn't successful I'll return false to know that the create/update was wrong
        if (numberOfRows > 0) {
            didSucceed = true
        }

        return didSucceed
    }

    /**
     * Returns false when no issue has this issue_id.
     */
    @Throws(SQLException::class)
    override fun updateDownloadStatus(
        issueId: Int,
        downloadStatus: DownloadStatus
    ): Boolean {
        val queryBuilder = databaseHelper.issuesDao.updateBuilder()
        queryBuilder.where().eq("issue_id", issueId)
        // The enum's ordinal is stored, so reordering or inserting DownloadStatus constants
        // changes what the stored numbers mean.
        queryBuilder.updateColumnValue("download_status", downloadStatus.ordinal)
        val row = queryBuilder.update()
        return row > 0
    }

    /**
     * Soft delete: the rows stay, but status 0 hides them from getBookmarksStoryByIssue, and
     * synchronized false keeps them out of getLatestBookmarkSyncDate until they are synced again.
     */
    @Throws(SQLException::class)
    override fun deleteStoryBookmarks(publicationId: Int, issueId: Int): Boolean {
        val storyBookmarksTable: UpdateBuilder<BookmarkStoryTable, Int> = databaseHelper.bookmarkStoryDao.updateBuilder()
        val where = storyBookmarksTable.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        )

        // Both columns are set in the single UPDATE that update() below runs, and the result is
        // true if any bookmark of the pair was touched.
        storyBookmarksTable.updateColumnValue("synchronized", false)
        storyBookmarksTable.updateColumnValue("status", 0)

        return storyBookmarksTable.update() > 0
    }

    /**
     * PDF counterpart of the story soft delete, with the same two column changes.
     */
    @Throws(SQLException::class)
    override fun deletePdfBookmarks(publicationId: Int, issueId: Int): Boolean {
        val pdfBookmarksTable: UpdateBuilder<BookmarkPdfTable, Int> = databaseHelper.bookmarkPdfDao.updateBuilder()
        val where = pdfBookmarksTable.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        )

        pdfBookmarksTable.updateColumnValue("status", 0)
        pdfBookmarksTable.updateColumnValue("synchronized", false)

        return pdfBookmarksTable.update() > 0
    }

    /**
     * Deletes the issue row by its id only; its stories, pages and links are removed through the
     * separate delete methods.
     */
    @Throws(SQLException::class)
    override fun deleteIssue(issuesTable: IssuesTable): Boolean {
        val issuesDao = databaseHelper.issuesDao
        return issuesDao.delete(issuesTable) > 0
    }

    /**
     * Deletes the given rows by their ids and returns true if any existed; the images, links and
     * ads that point at them need their own calls below.
     */
    @Throws(SQLException::class)
    override fun deleteStories(stories: Collection<StoriesTable>): Boolean {
        val dao = databaseHelper.storiesDao
        return dao.delete(stories) > 0
    }

    @Throws(SQLException::class)
    override fun deletePages(pages: Collection<PdfTable>): Boolean {
        val dao = databaseHelper.pdfTableDao
        return dao.delete(pages) > 0
    }

    @Throws(SQLException::class)
    override fun deleteStoryImagesByStories(stories: Collection<StoriesTable>): Boolean {
        val dao = databaseHelper.storiesImageDao
        val builder = dao.deleteBuilder()
        // The in clause matches rows whose story_id column refers to any of the given story
        // entities, so all images of those stories go in one statement.
        builder.where().`in`("story_id", stories)
        return dao.delete(builder.prepare()) > 0
    }

    @Throws(SQLException::class)
    override fun deleteStoryPagesByStories(stories: Collection<StoriesTable>): Boolean {
        val dao = databaseHelper.storyPdfDao
        val builder = dao.deleteBuilder()
        builder.where().`in`("story_id", stories)
        return dao.delete(builder.prepare()) > 0
    }

    @Throws(SQLException::class)
    override fun deleteAdsByStories(stories: Collection<StoriesTable>): Boolean {
        val dao = databaseHelper.adsDao
        val builder = dao.deleteBuilder()
        builder.where().`in`("story_id", stories)
        return dao.delete(builder.prepare()) > 0
    }

    /**
     * Removes story-page links by page instead of by story, for use alongside deletePages.
     */
    @Throws(SQLException::class)
    override fun deleteStoryPagesByPages(pages: Collection<PdfTable>): Boolean {
        val dao = databaseHelper.storyPdfDao
        val builder = dao.deleteBuilder()
        builder.where().`in`("page_id", pages)
        return dao.delete(builder.prepare()) > 0
    }

    @Throws(SQLException::class)
    override fun deleteStorySearchableContents(issuesId: Int): Boolean {
        val dao = databaseHelper.storySearchableContentsDao

        val sql = String.format(
            "DELETE FROM %1\$s WHERE %1\$s.%2\$s = ?",
            "stories_searchable_content", "issue_id"
        )

        return dao.queryRaw(
            sql,
            issuesId.toString()
        ).results.isNotEmpty()
    }

    /**
     * Empties every table, clearing the link and child tables before stories, issues and
     * publications, which those rows point at.
     */
    @Throws(SQLException::class)
    override fun deleteTables() {
        // Each block deletes all rows with an unfiltered delete. No transaction wraps them, so if
        // one throws, the tables already emptied stay empty and the later ones keep their rows.
        databaseHelper.downloadPriorityDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.downloadMetadataDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.adsDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.bookmarkStoryDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.bookmarkPdfDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.storyPdfDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.pdfTableDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.storySearchableContentsDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.storiesImageDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.storiesDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.issuesDao.run {
            delete(deleteBuilder().prepare())
        }

        databaseHelper.publicationsDao.run {
            delete(deleteBuilder().prepare())
        }

    }

    /**
     * True when at least one issue row matches both ids.
     */
    @Throws(SQLException::class)
    override fun existsIssue(publicationId: Int, issueId: Int): Boolean {
        val issuesDao = databaseHelper.issuesDao
        val queryBuilder = issuesDao.queryBuilder()
        queryBuilder.setCountOf(true)
        val where = queryBuilder.where()
        where.and(
            where.eq("issue_id", issueId),
            where.eq("publication_id", publicationId)
        )
        return issuesDao.countOf(queryBuilder.prepare()) > 0
    }

    /**
     * Returns how many metadata rows were removed: with three rows for the pair, the result is 3.
     */
    @Throws(SQLException::class)
    override fun removeDownloads(publication_id: Int, issue_id: Int): Int {
        val dao = databaseHelper.downloadMetadataDao
        val deleteBuilder = dao.deleteBuilder()
        val where = deleteBuilder.where()
        where.and(
            where.eq("publication_id", publication_id),
            where.eq("issue_id", issue_id)
        )
        return dao.delete(deleteBuilder.prepare())
    }

    /**
     * Counts metadata rows regardless of completed, so an issue whose files are all complete but
     * still recorded also reports true.
     */
    @Throws(SQLException::class)
    override fun isIssueDownloading(publication_id: Int, issue_id: Int): Boolean {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val queryBuilder = downloadMetadataDao.queryBuilder()
        queryBuilder.setCountOf(true)
        val where = queryBuilder.where()
        where.and(
            where.eq("issue_id", issue_id),
            where.eq("publication_id", publication_id)
        )
        return downloadMetadataDao.countOf(queryBuilder.prepare()) > 0
    }

    /**
     * Unlike the issue check, only incomplete rows count. The suspend modifier does not move the
     * DAO call to another thread, so it runs on the caller's dispatcher.
     */
    @Throws(SQLException::class)
    override suspend fun isStoryDownloading(
        publication_id: Int,
        issue_id: Int,
        story_id: Int
    ): Boolean {
        val downloadMetadataDao = databaseHelper.downloadMetadataDao
        val queryBuilder = downloadMetadataDao.queryBuilder()
        queryBuilder.setCountOf(true)
        val where = queryBuilder.where()
        where.and(
            where.eq("issue_id", issue_id),
            where.eq("publication_id", publication_id),
            where.eq("story_id", story_id),
            where.eq("completed", false)
        )
        return downloadMetadataDao.countOf(queryBuilder.prepare()) > 0
    }

    /**
     * Lists the incomplete metadata rows of one issue.
     */
    @Throws(SQLException::class)
    override fun getPendingDownloadFiles(
        publicationID: Int,
        issueID: Int
    ): List<DownloadMetadataTable> {
        val dao = databaseHelper.downloadMetadataDao
        val builder = dao.queryBuilder()
        val where = builder.where()
        where.and(
            where.eq("completed", false),
            where.eq("publication_id", publicationID),
            where.eq("issue_id", issueID)
        )

        return dao.query(
            builder.prepare()
        )
    }

    /**
     * Counts distinct pages still waiting to download: rows are reduced to unique (publication_id,
     * issue_id, page_number) triples before counting.
     */
    @Throws(SQLException::class)
    override fun getPendingPagesCount(publicationID: Int, issueID: Int): Long {
        val dao = databaseHelper.downloadMetadataDao

        // The ? marks come in the order completed, type, publication_id, issue_id, the same order
        // as the bound values. For example, three incomplete rows for page 5 and one for page 6
        // give 2.
        val sql = String.format(
           "SELECT COUNT(*) FROM " +
               "(SELECT DISTINCT %1\$s, %2\$s, %3\$s " +
               "FROM %4\$s " +
               "WHERE %5\$s = ? AND %6\$s = ? AND %7\$s = ? AND %8\$s = ?)",
            "publication_id",
            "issue_id",
            "page_number",
            "download_metadata",
            "completed",
            "type",
            "publication_id",
            "issue_id"
        )

        val completed = 0 //false
        val pageType = 0
        // completed 0 and type 0 are passed as strings because queryRaw binds its arguments as
        // text.
        return dao.queryRaw(sql, completed.toString(), pageType.toString(), publicationID.toString(), issueID.toString())
            .results.getLongResult()
    }

    /**
     * Same distinct count as getPendingPagesCount, with story_id as the third key and the value
     * the code labels story type.
     */
    @Throws(SQLException::class)
    override fun getPendingStoriesCount(publicationID: Int, issueID: Int): Long {
        val dao = databaseHelper.downloadMetadataDao

        val sql = String.format(
            "SELECT COUNT(*) FROM " +
                "(SELECT DISTINCT %1\$s, %2\$s, %3\$s " +
                "FROM %4\$s " +
                "WHERE %5\$s = ? AND %6\$s = ? AND %7\$s = ? AND %8\$s = ?)",
            "publication_id",
            "issue_id",
            "story_id",
            "download_metadata",
            "completed",
            "type",
            "publication_id",
            "issue_id"
        )

        val completed = 0 //false
        val storyType = 2
        return dao.queryRaw(sql, completed.toString(), storyType.toString(), publicationID.toString(), issueID.toString())
            .results.getLongResult()
    }

    /**
     * Starts empty so a SQLException still returns an empty list.
     */
    override fun getStoriesPerPageOnIssue(issueID: Int): List<StoryPdfTable> {
        var storiesPerPagePerIssue: List<StoryPdfTable> = ArrayList()

        try {
            val issueBuilder = databaseHelper.issuesDao.queryBuilder()
            val storiesBuilder = databaseHelper.storiesDao.queryBuilder()
            val pdfBuilder = databaseHelper.storyPdfDao.queryBuilder()

            issueBuilder.where().eq("issue_id", issueID)
            storiesBuilder.orderBy("index", true)
            // The chained joins keep only story_pdf rows whose story belongs to an issue matching
            // issueID.
            storiesBuilder.join(issueBuilder)
            pdfBuilder.join(storiesBuilder)

            storiesPerPagePerIssue = pdfBuilder.query()
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
        }

        return storiesPerPagePerIssue
    }

    /**
     * The page number within the issue is matched against the index column; null when absent or on
     * SQLException.
     */
    override fun getPageByIndex(issue_id: Int, page_index: Int): PdfTable? {
        return try {
            val queryBuilder = databaseHelper.pdfTableDao.queryBuilder()
            queryBuilder.where().eq("issue_id", issue_id).and()
                .eq("index", page_index)
            queryBuilder.queryForFirst()
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
            null
        }
    }

    @Throws(SQLException::class)
    override fun getPageByFolio(issue_id: Int, folio: String): PdfTable? {
        return try {
            val queryBuilder = databaseHelper.pdfTableDao.queryBuilder()
            queryBuilder.where()
                .eq("issue_id", issue_id)
                .and()
                .eq("folio_number", folio)
            queryBuilder.queryForFirst()
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
            null
        }
    }

    @Throws(SQLException::class)
    override suspend fun getAdById(adId: Int): AdsTable {
        return databaseHelper.adsDao.queryForId(adId)
    }

    /**
     * Builds a new prepared query on each call, fills its single placeholder with the story and
     * collects the matching pages; a SQLException leaves the list empty.
     */
    override fun getPagesPerStory(story: StoriesTable): List<PdfTable> {
        val pages = ArrayList<PdfTable>()

        try {
            val preparedQuery = makePagesPerStoryQuery()
            // Argument holder 0 is the SelectArg created in makePagesPerStoryQuery, the only
            // placeholder in that query.
            preparedQuery.setArgumentHolderValue(0, story)
            pages.addAll(databaseHelper.pdfTableDao.query(preparedQuery))
        } catch (e: SQLException) {
            Log.e(TAG, "Error accessing DDBB", e)
        }

        return pages
    }

    // Pages linked to the story given as the query's argument
    @Throws(SQLException::class)
    private fun makePagesPerStoryQuery(): PreparedQuery<PdfTable> {
        val storiesPdfBuilder = databaseHelper.storyPdfDao.queryBuilder()
        // Selecting only page_id makes the subquery usable on the right of the outer in clause on
        // pages.id.
        storiesPdfBuilder.selectColumns("page_id")
        // The SelectArg is left unset here and is filled per call through setArgumentHolderValue.
        storiesPdfBuilder.where().eq("story_id", SelectArg())

        val pdfBuilder = databaseHelper.pdfTableDao
            .queryBuilder()

        pdfBuilder.where().`in`("id", storiesPdfBuilder)

        return pdfBuilder.prepare()
    }

    // Stories linked to the page given as the query's argument
    @Throws(SQLException::class)
    private fun makeStoriesPerPageQuery(): PreparedQuery<StoriesTable> {
        val storiesPdfBuilder = databaseHelper.storyPdfDao.queryBuilder()
        storiesPdfBuilder.selectColumns("story_id")
        storiesPdfBuilder.where().eq("page_id", SelectArg())

        val storiesBuilder = databaseHelper.storiesDao
            .queryBuilder()

        storiesBuilder.where().`in`("id", storiesPdfBuilder)

        return storiesBuilder.prepare()
    }

    /**
     * Returns story-page links for one issue, reduced to pages that are the lowest-index page of
     * at least one story, ordered by that page's index.
     */
    @Throws(SQLException::class)
    override fun getPagesPerStoryOnIssue(issuesId: Int): List<StoryPdfTable> {
        val dao = databaseHelper.storyPdfDao

        // Expanded: subquery fp keeps each pages row whose index equals the smallest index among
        // the pages linked to some story in this issue. fp is then joined to issues, to stories of
        // the same issue, and to every story_pdf row linking those stories to fp pages. For
        // example, a story linked to pages with index 3, 4 and 7 contributes page 3; pages 4 and 7
        // stay out unless they are another story's first page.
        val sql = String.format(
                "SELECT %1\$s.* FROM %2\$s INNER JOIN " +
                "        (SELECT %3\$s.* FROM %3\$s INNER JOIN %1\$s osp ON osp.%5\$s = %3\$s.%6\$s WHERE `%8\$s` = " +
                "        (SELECT MIN(`%8\$s`) FROM %3\$s INNER JOIN %1\$s ON %1\$s.%5\$s = %3\$s.%6\$s WHERE %9\$s = osp.%9\$s AND %3\$s.%12\$s = ?) " +
                ") fp ON %2\$s.%11\$s = fp.%11\$s INNER JOIN %4\$s ON %4\$s.issue_id = fp.%11\$s INNER JOIN %1\$s ON %1\$s.%5\$s = fp.%6\$s AND %4\$s.%7\$s = %1\$s.%10\$s WHERE %2\$s.%11\$s = ? ORDER BY fp.`%8\$s`",
                "story_pdf", "issues", "pages",
                "stories", "page_id", "id",
                "id", "index", "story_id",
                "story_id", "issue_id", "issue_id"
        )

        // Both ? marks receive the same issue id, the first inside the MIN subquery and the second
        // in the outer where clause.
        return dao.queryRaw(sql, dao.rawRowMapper, issuesId.toString(), issuesId.toString()).results
    }

    /**
     * Reads the first column of the first row as a Long; the COUNT(*) queries above always return
     * exactly one row, so the indexes are present.
     */
    private fun List<Array<String>>.getLongResult(): Long {
        val column = this[0]
        return column[0].toLong()
    }

}
