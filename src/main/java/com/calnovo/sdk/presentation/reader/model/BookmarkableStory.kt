/*
 * Exposes only storyId, so bookmarks tell stories apart by that id alone.
 */
package com.calnovo.sdk.presentation.reader.model

/**
 * A story of the reader that a bookmark can point at, known by its story id.
 */
interface BookmarkableStory {
    val storyId: Int
}
