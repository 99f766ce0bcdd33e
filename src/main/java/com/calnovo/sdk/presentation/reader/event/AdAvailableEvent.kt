package com.calnovo.sdk.presentation.reader.event

/**
 * Tells the reader's pages that an ad they wait for is downloaded.
 */
data class AdAvailableEvent(
        val publicationId: Int,
        val issueId: Int,
        val storyId: Int,
        val adId: Int,
        val index: Int
)
