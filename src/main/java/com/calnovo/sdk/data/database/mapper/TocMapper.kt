/*
 * Turns a stored story row and its PDF page rows into a table-of-contents entry.
 */
package com.calnovo.sdk.data.database.mapper

import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.domain.model.external.TocStory
import javax.inject.Inject

open class TocMapper @Inject constructor() {

    fun mapToTocStory(storiesTable: StoriesTable, pdfTables: List<PdfTable>): TocStory {
        // The first element's index becomes firstPage, so the order of the list decides the start
        // page. An empty list leaves firstPage null.
        val pageNumber = if (pdfTables.isNotEmpty()) pdfTables[0].index else null
        try {
            return TocStory(
                storyId = storiesTable.storyId,
                title = storiesTable.title,
                section = storiesTable.sectionName,
                firstPage = pageNumber,
                pageRange = storiesTable.pageRange,
                thumbnail = storiesTable.thumbnail
            )
        } catch (e: Exception) {
            // Logs the trace and rethrows, so callers still receive the failure.
            e.printStackTrace()
            throw e
        }
    }
}
