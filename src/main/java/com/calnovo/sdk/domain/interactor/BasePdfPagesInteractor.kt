/*
 * Declares a lookup of an issue's stored PDF page rows and of one page's thumbnail file.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.PdfTable
import java.io.File

interface BasePdfPagesInteractor {

    fun getIssuePages(issueId: Int): Collection<PdfTable>

    fun getPageThumbnail(publicationId: Int, issueId: Int, pageId: Int): File
}

