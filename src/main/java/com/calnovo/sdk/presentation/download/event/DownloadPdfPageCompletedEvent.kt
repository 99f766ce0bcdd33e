package com.calnovo.sdk.presentation.download.event

/**
 * Posted when a PDF page of an issue is downloaded.
 */
data class DownloadPdfPageCompletedEvent(
        val publicationId: Int,
        val issueId: Int,
        val pageNumber: Int
)
