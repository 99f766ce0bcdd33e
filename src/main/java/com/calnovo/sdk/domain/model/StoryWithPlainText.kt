/*
 * Pairs a TocStory with a required plain-text string.
 */
package com.calnovo.sdk.domain.model

import com.calnovo.sdk.domain.model.external.TocStory

data class StoryWithPlainText(
    val tocStory: TocStory,
    val plainText: String
)
