package com.calnovo.sdk.presentation.download.event

/**
 * Posted when the download of an issue is stopped.
 */
class DownloadIssueStoppedEvent(val publicationId: Int, val issueId: Int)
