/*
 * Supplies the database and file lookups shared by PDF page interactors. Page lists come from the
 * issue record in DatabaseRepository, with SQL failures logged rather than thrown. Thumbnail files
 * are resolved by FileSystemRepository from the publication, issue and page ids.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import java.io.File
import java.sql.SQLException

private val TAG = BasePdfPagesInteractorImpl::class.java.simpleName

internal abstract class BasePdfPagesInteractorImpl(
    private var databaseRepository: DatabaseRepository,
    private var fileSystemRepository: FileSystemRepository
) : BasePdfPagesInteractor {

    /**
     * Returns a new list every time. It is empty when the issue is not found or the query throws
     * an SQLException, which is logged, so callers cannot tell those cases from an issue that has
     * no pages.
     */
    override fun getIssuePages(issueId: Int): Collection<PdfTable> {
        val issuePages = mutableListOf<PdfTable>()
        try {
            databaseRepository.getIssue(issueId)?.let { issuePages.addAll(it.pages) }
        } catch (sqlException: SQLException) {
            Log.e(TAG, sqlException.message, sqlException)
        }
        return issuePages
    }

    override fun getPageThumbnail(publicationId: Int, issueId: Int, pageId: Int): File {
        return fileSystemRepository.getPdfThumbFile(publicationId, issueId, pageId)
    }
}
