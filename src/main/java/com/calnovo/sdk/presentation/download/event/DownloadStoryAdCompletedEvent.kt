package com.calnovo.sdk.presentation.download.event

/**
 * Posted when an ad shown among an issue's stories is downloaded.
 */
data class DownloadStoryAdCompletedEvent(
        val publicationId: Int,
        val issueId: Int,
        val storyId: Int,
        val adId: Int,
        val index: Int
)
