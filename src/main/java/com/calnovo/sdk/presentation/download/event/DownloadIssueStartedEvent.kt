package com.calnovo.sdk.presentation.download.event

/**
 * Event that happens when a {@link DownloadIssueRequest} starts downloading.
 */
class DownloadIssueStartedEvent(val publicationId: Int, val issueId: Int)
