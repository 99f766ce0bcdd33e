package com.calnovo.sdk.domain.model.external

import java.util.Date

/**
 * A bookmarked story, stored on the device or synchronized with the bookmarks service.
 */
data class StoryBookmark(
    val bookmarkId: Int,
    val publicationId: Int,
    val issueId: Int,
    val storyId: Int,
    val storyTitle: String,
    var storyThumbnail: String,
    val publicationName: String,
    val issueName: String,
    val issueCover: String,
    val updatedAt: Date,
    val createdAt: Date,
    val publishDate: Date,
    var isDeleted: Boolean,
    val ownerId: Long,
    val fingerprint: String
)
