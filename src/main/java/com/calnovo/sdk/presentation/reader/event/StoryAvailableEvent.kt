package com.calnovo.sdk.presentation.reader.event

/**
 * Tells the reader's pages that a story they wait for is downloaded.
 */
data class StoryAvailableEvent(
        val publicationId: Int,
        val issueId: Int,
        val storyId: Int,
        val index: Int
)
