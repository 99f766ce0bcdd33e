/*
 * Passed to navigateToTextToSpeech to say which source its story ids belong to.
 */
package com.calnovo.sdk.presentation.common

/**
 * Where a story's contents come from: an issue's pages, the featured articles, or a preview.
 */
enum class StoryType {
    ISSUE_PAGE,
    FEATURED,
    PREVIEW
}
