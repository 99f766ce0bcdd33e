package com.calnovo.sdk.presentation.download.event

/**
 * Posted when every file of an issue is downloaded; totalSize is what the downloader reports with it.
 */
class DownloadIssueCompletedEvent(val publicationId: Int, val issueId: Int, val totalSize: Long)
