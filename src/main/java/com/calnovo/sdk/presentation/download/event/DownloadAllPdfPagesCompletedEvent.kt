package com.calnovo.sdk.presentation.download.event

/**
 * Posted when every PDF page of an issue is downloaded.
 */
class DownloadAllPdfPagesCompletedEvent(val publicationId: Int, val issueId: Int)
