/*
 * Holds two lists of metadata rows behind the object's own lock and hands them out one at a time
 * by page number. The priority mode and the two prioritized positions are volatile and can be
 * written without the lock. Because poll reads them on every call, a change applies from the next
 * item taken. Taking items never moves either position.
 */
package com.calnovo.sdk.domain.model

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable

/**
 * The files of the issue being downloaded, in two queues shared by the download workers: PDF
 * pages and thumbnails, and the HTML items (story files, ads, cover). Items are taken from the
 * queue of the priority mode first, starting at its prioritized position (a page index or a story
 * position) and going forward; what lies before that position comes after. Once that queue is
 * empty the other one is taken the same way.
 */
class ConcurrentDownloadQueues {

    private val pdfItems = mutableListOf<DownloadMetadataTable>()
    private val htmlItems = mutableListOf<DownloadMetadataTable>()

    /** 0 for PDF, 1 for HTML, as in DownloaderEngine. */
    @Volatile var priorityMode: Int = PDF
    @Volatile var prioritizedPositionPdf: Int = 0
    @Volatile var prioritizedPositionHtml: Int = 0

    @Synchronized
    fun addAllPdfItems(items: Collection<DownloadMetadataTable>) {
        pdfItems.addAll(items)
    }

    @Synchronized
    fun addAllHtmlItems(items: Collection<DownloadMetadataTable>) {
        htmlItems.addAll(items)
    }

    @Synchronized
    fun clearAll() {
        pdfItems.clear()
        htmlItems.clear()
    }

    /**
     * Removes and returns the next item to download, or null when both queues are empty.
     */
    @Synchronized
    fun poll(): DownloadMetadataTable? =
        if (priorityMode == HTML) {
            take(htmlItems, prioritizedPositionHtml) ?: take(pdfItems, prioritizedPositionPdf)
        } else {
            take(pdfItems, prioritizedPositionPdf) ?: take(htmlItems, prioritizedPositionHtml)
        }

    /**
     * Both lists are counted under the lock, so the sum reflects a single moment.
     */
    @Synchronized
    fun size(): Int = pdfItems.size + htmlItems.size

    @Synchronized
    fun sizePdf(): Int = pdfItems.size

    @Synchronized
    fun sizeHtml(): Int = htmlItems.size

    /**
     * The item with the lowest position at or after the given one, else the lowest position of
     * all; items of the same position keep their order.
     */
    private fun take(items: MutableList<DownloadMetadataTable>, position: Int): DownloadMetadataTable? {
        // For page numbers 2, 5 and 7 with position 4, the calls take 5, then 7, then 2: once
        // nothing is left at or after 4, the smallest remaining number wins.
        val next = items.filter { it.pageNumber >= position }.minByOrNull { it.pageNumber }
            ?: items.minByOrNull { it.pageNumber }
        next?.let { items.remove(it) }
        return next
    }

    private companion object {
        const val PDF = 0
        const val HTML = 1
    }
}
