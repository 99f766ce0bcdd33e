package com.calnovo.sdk.presentation.download.event

/**
 * Posted when a story of an issue is downloaded; index is its position among the issue's stories.
 */
data class DownloadStoryCompletedEvent(
        val publicationId: Int,
        val issueId: Int,
        val storyId: Int,
        val index: Int
)
