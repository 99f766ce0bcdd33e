/*
 * Copies table-of-contents domain records into the parcelable TocStoryView used by the reader UI.
 * A plain story leaves query and plainText null, while a search result also carries the query
 * string and the result's content next to its story fields.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc.mapper

import com.calnovo.sdk.domain.model.external.TocResult
import com.calnovo.sdk.domain.model.external.TocStory
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import javax.inject.Inject

open class TocMapper @Inject constructor() {
    fun mapToView(tocStory: TocStory): TocStoryView {
        return TocStoryView(
                tocStory.storyId,
                tocStory.title,
                tocStory.section,
                tocStory.firstPage,
                tocStory.pageRange,
                tocStory.thumbnail
        )
    }

    /**
     * The query is passed through unchanged and is not checked against the content.
     */
    fun mapToView(tocResult: TocResult, query: String): TocStoryView {
        return TocStoryView(
                tocResult.tocStory.storyId,
                tocResult.tocStory.title,
                tocResult.tocStory.section,
                tocResult.tocStory.firstPage,
                tocResult.tocStory.pageRange,
                tocResult.tocStory.thumbnail,
                query,
                tocResult.content
        )
    }
}
