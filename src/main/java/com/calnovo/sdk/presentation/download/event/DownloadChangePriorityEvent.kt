package com.calnovo.sdk.presentation.download.event

/**
 * Asks the downloader to fetch an issue's parts from the one the reader shows: mode 0 for PDF
 * pages, 1 for stories; index is the page or story.
 */
data class DownloadChangePriorityEvent(
        val publicationId: Int,
        val issueId: Int,
        val mode: Int,
        val index: Int
)
