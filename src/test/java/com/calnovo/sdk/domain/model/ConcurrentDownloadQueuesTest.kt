package com.calnovo.sdk.domain.model

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConcurrentDownloadQueuesTest {

    private fun item(position: Int, type: Int) =
        DownloadMetadataTable(1, 2, "http://host/$type/$position", "/tmp/$type/$position", null, null, position, type)

    private fun ConcurrentDownloadQueues.drain() =
        generateSequence { poll() }.map { "${it.type}:${it.pageNumber}" }.toList()

    @Test
    fun thePriorityModeQueueGoesFirstFromItsPositionOn() {
        val queues = ConcurrentDownloadQueues()
        queues.addAllPdfItems(listOf(item(0, 0), item(0, 1), item(1, 0), item(3, 0), item(3, 1), item(5, 0)))
        queues.addAllHtmlItems(listOf(item(0, 4), item(1, 2), item(2, 3)))
        queues.prioritizedPositionPdf = 3
        queues.prioritizedPositionHtml = 2

        // The page asked for and its thumbnail, the pages after it, then the ones before it; then
        // the HTML items the same way.
        assertEquals(listOf("0:3", "1:3", "0:5", "0:0", "1:0", "0:1", "3:2", "4:0", "2:1"), queues.drain())
        assertEquals(0, queues.size())
        assertNull(queues.poll())
    }

    @Test
    fun switchingToHtmlModeTakesStoriesBeforeTheRemainingPages() {
        val queues = ConcurrentDownloadQueues()
        queues.addAllPdfItems(listOf(item(0, 0), item(1, 0)))
        queues.addAllHtmlItems(listOf(item(1, 2), item(2, 2)))
        queues.priorityMode = 1
        queues.prioritizedPositionHtml = 2
        assertEquals(listOf("2:2", "2:1", "0:0", "0:1"), queues.drain())
    }
}
