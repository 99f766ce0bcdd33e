package com.calnovo.sdk.presentation.download.event

/**
 * Posted when downloading a part of an issue failed.
 */
data class DownloadErrorEvent(
        val publicationId: Int,
        val issueId: Int,
        val exception: Exception
)
