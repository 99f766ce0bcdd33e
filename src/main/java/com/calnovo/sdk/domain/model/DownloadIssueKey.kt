package com.calnovo.sdk.domain.model

/**
 * Identifies one issue in the download queue.
 */
data class DownloadIssueKey(val publicationId: Int, val issueId: Int)
