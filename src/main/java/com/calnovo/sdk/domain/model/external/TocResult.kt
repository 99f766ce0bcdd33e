package com.calnovo.sdk.domain.model.external

/**
 * A story of the table of contents that matches a search, with the text it matched in.
 */
data class TocResult(val tocStory: TocStory, val content: String)
