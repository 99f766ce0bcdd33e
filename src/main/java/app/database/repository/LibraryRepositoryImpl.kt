/*
 * Reads and writes library issues, categories, languages and a single newsstand row through the
 * DAO query, update and delete builders on AppDatabaseHelper. Several overridden store methods run
 * deletes or updates and report the affected row count, either as an Int or as a Boolean that is
 * true when at least one row changed. saveIssue falls back on getIssue when createOrUpdate throws.
 * saveNewsstandInfo reuses the stored row's id, so repeated saves keep one newsstand row that
 * getCurrentNewsstand and hasCurrentNewsstand read.
 */
package app.database.repository

import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.LibraryIssueStatus
import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.dao.LanguageTable
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import database.AppDatabaseHelper
import app.library.store.LibraryIssueStore
import java.sql.SQLException
import javax.inject.Inject

class LibraryRepositoryImpl @Inject constructor(private val databaseHelper: AppDatabaseHelper,
                                                private val newsstandDatabaseConverter: NewsstandDatabaseConverter) : LibraryIssueStore {

    @Throws(SQLException::class)
    override suspend fun getIssues(): List<LibraryIssueTable> {
        val qb = databaseHelper.libraryIssueDao.queryBuilder()
        // Matches on the enum ordinal stored in the column, so reordering the EntitlementStatus
        // constants changes which rows are returned.
        qb.where().eq("entitlement_status", EntitlementStatus.ARCHIVED.ordinal)
        return qb.query()
    }

    override suspend fun saveIssue(issue: LibraryIssueTable): Boolean {
        return try {
            val status = databaseHelper.libraryIssueDao.createOrUpdate(issue)
            // When createOrUpdate reports the row as neither created nor updated, the method
            // returns false.
            if (status.isCreated || status.isUpdated) {
                true
            } else {
                false
            }
        } catch (e: SQLException) {
            // Fall back to copying the new values onto the stored issue and updating it
            try {
                // Finds the stored row by publication and issue id; the let block copies the new
                // values only when such a row exists.
                val libraryIssue = getIssue(issue.publicationId, issue.issueId)
                libraryIssue?.let {
                    it.legacyIssueId = issue.legacyIssueId
                    it.entitlementId = issue.entitlementId
                    it.checkoutId = issue.checkoutId
                    it.accessType = issue.accessType
                    it.publicationName = issue.publicationName
                    it.name = issue.name
                    it.coverImage = issue.coverImage
                    it.coverDate = issue.coverDate
                    it.addedAt = issue.addedAt
                    it.publishDate = issue.publishDate
                    it.isHasPdf = issue.isHasPdf
                    it.isHasXml = issue.isHasXml
                    it.isAllowPdf = issue.isAllowPdf
                    it.isAllowXml = issue.isAllowXml
                    it.isRightToLeft = issue.isRightToLeft
                    it.isArchived = issue.isArchived
                    it.status = issue.status
                    it.entitlementStatus = issue.entitlementStatus
                    it.isAllow = issue.isAllow
                }
                // The row count from this update is compared with 1, so the fallback returns true
                // only when exactly one row was rewritten; a second SQLException propagates to the
                // caller.
                databaseHelper.libraryIssueDao.update(libraryIssue)
            } catch (e: SQLException) {
                throw e
            } == 1
        }
    }

    override suspend fun hasIssues(): Boolean {
        // Runs an unfiltered delete that removes every library issue row; an already empty table
        // yields zero deleted rows and so false.
        val deletedRows = databaseHelper.libraryIssueDao.deleteBuilder().prepare().let {
            databaseHelper.libraryIssueDao.delete(it)
        }
        return deletedRows > 0
    }

    override suspend fun getDownloadedIssues(): List<LibraryIssueTable> {
        val qb = databaseHelper.libraryIssueDao.queryBuilder()
        // Passing false sorts descending, so the newest cover date comes first.
        qb.orderBy("cover_date", false)
        // Keeps issues whose entitlement is neither revoked nor archived and whose status is
        // published or archived; for example, a published issue with a revoked entitlement is left
        // out.
        qb.where().not().eq("entitlement_status", EntitlementStatus.REVOKED.ordinal)
                .and().not().eq("entitlement_status", EntitlementStatus.ARCHIVED.ordinal)
                .and().`in`("status",
                LibraryIssueStatus.PUBLISHED.ordinal,
                LibraryIssueStatus.ARCHIVED.ordinal)
        return qb.query()
    }

    override suspend fun getPendingIssues(): List<LibraryIssueTable> {
        val qb = databaseHelper.libraryIssueDao.queryBuilder()
        // No filter here: every stored issue is returned, newest cover date first.
        qb.orderBy("cover_date", false)
        return qb.query()
    }

    @Throws(SQLException::class)
    override suspend fun getCategories(): List<CategoryTable> {
        return databaseHelper.categoryDao.queryForAll()
    }

    override suspend fun getCurrentNewsstand(): NewsstandInfoDdo {
        // first() throws NoSuchElementException when the newsstand table is empty;
        // hasCurrentNewsstand tells whether a row exists.
        return newsstandDatabaseConverter.convertNewsstandTable(databaseHelper.newsstandDao.queryForAll().first())
    }

    override suspend fun hasCurrentNewsstand(): Boolean {
        return databaseHelper.newsstandDao.countOf() > 0
    }

    @Throws(SQLException::class)
    override suspend fun getLanguages(): List<LanguageTable> {
        return databaseHelper.languageDao.queryForAll()
    }

    override suspend fun saveNewsstandInfo(newsstandInfo: NewsstandInfoDdo) {
        val newsstand = newsstandDatabaseConverter.convertNewsstandInfo(newsstandInfo)
        val foundNewsstand = databaseHelper.newsstandDao.queryForAll()
        if (foundNewsstand.isNotEmpty()) {
            // Copying the stored id and modification date makes createOrUpdate overwrite that row
            // instead of inserting a second one; with an empty table a fresh row is created.
            newsstand.id = foundNewsstand[0].id
            newsstand.modificationDate = foundNewsstand[0].modificationDate
        }
        databaseHelper.newsstandDao.createOrUpdate(newsstand)
    }

    @Throws(SQLException::class)
    override suspend fun saveCategories(categories: List<CategoryDdo>) {
        // Categories are replaced wholesale: all rows are deleted before inserting, so an empty
        // list leaves the table empty. One batch (a transaction), so two refreshes at once (the
        // storefront's and the search tab's) do not insert into each other's rows.
        databaseHelper.categoryDao.callBatchTasks {
            databaseHelper.categoryDao.delete(databaseHelper.categoryDao.deleteBuilder().prepare())
            categories.forEach {
                // Only the id, name and image of each CategoryDdo are persisted.
                val category = CategoryTable(categoryId = it.id, name = it.name, image = it.image)
                databaseHelper.categoryDao.createIfNotExists(category)
            }
        }
    }

    @Throws(SQLException::class)
    override suspend fun isIssueAvailable(entitlementStatus: Int): Boolean {
        val deleteBuilder = databaseHelper.libraryIssueDao.deleteBuilder()
        // Deletes every issue carrying the given entitlement status value and returns true when
        // any row was removed.
        deleteBuilder.where().eq("entitlement_status", entitlementStatus)
        return deleteBuilder.delete() > 0
    }

    override suspend fun removeIssues(issueIds: List<Int>): Boolean {
        val deleteBuilder = databaseHelper.libraryIssueDao.deleteBuilder()
        // The IN clause matches on issue_id alone, so the same issue id under two publications
        // removes both rows.
        deleteBuilder.where().`in`("issue_id", issueIds)
        return deleteBuilder.delete() > 0
    }

    @Throws(SQLException::class)
    override suspend fun countIssuesByCategory(publicationId: Int, issueId: Int,
                                               entitlementStatus: Int): Int {
        val updateBuilder = databaseHelper.libraryIssueDao.updateBuilder()
        val where = updateBuilder.where()
        where.and(where.eq("publication_id", publicationId), where.eq("issue_id", issueId))
        updateBuilder.updateColumnValue("entitlement_status", entitlementStatus)
        return updateBuilder.update()
    }

    @Throws(SQLException::class)
    override suspend fun deleteIssues(languages: List<String>) {
        // Replaces the language table: all rows are deleted, then one row is added per code; this
        // runs outside a batch, so an exception partway leaves only the codes inserted so far.
        databaseHelper.languageDao.delete(databaseHelper.languageDao.deleteBuilder().prepare())
        languages.forEach {
            val language = LanguageTable(code = it)
            databaseHelper.languageDao.createIfNotExists(language)
        }
    }

    @Throws(SQLException::class)
    override fun countIssues(publicationId: Int, issueId: Int, synchronized: Boolean): Int {
        val updateBuilder = databaseHelper.libraryIssueDao.updateBuilder()
        val where = updateBuilder.where()
        where.and(where.eq("publication_id", publicationId),
                where.eq("issue_id", issueId),
                where.eq("synchronized", !synchronized))
        updateBuilder.updateColumnValue("synchronized", synchronized)
        return updateBuilder.update()
    }

    @Throws(SQLException::class)
    override fun updateIssues(publicationId: Int, issueId: Int, archived: Boolean, synchronized: Boolean?): Int {
        val updateBuilder = databaseHelper.libraryIssueDao.updateBuilder()
        val where = updateBuilder.where()
        where.and(where.eq("publication_id", publicationId),
                where.eq("issue_id", issueId),
                where.eq("archived", !archived))
        updateBuilder.updateColumnValue("archived", archived)
        // A null argument leaves the synchronized column untouched; otherwise it is set in the
        // same statement as archived.
        if (synchronized != null) {
            updateBuilder.updateColumnValue("synchronized", synchronized)
        }
        return updateBuilder.update()
    }

    @Throws(SQLException::class)
    override suspend fun getIssuesToSync(): List<LibraryIssueTable> {
        val qb = databaseHelper.libraryIssueDao.queryBuilder()
        // Returns the issues whose entitlement is revoked.
        qb.where().eq("entitlement_status", EntitlementStatus.REVOKED.ordinal)
        return qb.query()
    }

    @Throws(SQLException::class)
    override fun getIssue(publicationId: Int, issueId: Int): LibraryIssueTable? {
        val queryBuilder = databaseHelper.libraryIssueDao.queryBuilder()
        val where = queryBuilder.where()
        where.and(where.eq("publication_id", publicationId), where.eq("issue_id", issueId))
        val preparedQuery = queryBuilder.prepare()
        // queryForFirst yields null when no row has both ids, which is the case saveIssue's
        // fallback checks for.
        return databaseHelper.libraryIssueDao.queryForFirst(preparedQuery)
    }

    override suspend fun isIssueDownloaded(publicationId: Int, issueId: Int): Boolean {
        return try {
            val deleteBuilder = databaseHelper.libraryIssueDao.deleteBuilder()
            // Deletes the issue matching both ids and returns true when a row was removed; any
            // SQLException is rethrown unchanged.
            deleteBuilder.where().eq("publication_id", publicationId)
                    .and().eq("issue_id", issueId)
            deleteBuilder.delete() > 0
        } catch (e: SQLException) {
            throw e
        }
    }

}
