package com.calnovo.sdk.presentation.reader.model

import java.io.File

/**
 * A page offered in the PDF bookmark dialog: its 1-based page, the page index as text, its
 * thumbnail (the downloaded file when there is one, else the url), its folio and whether it is
 * bookmarked.
 */
data class PdfToBookmarkViewItem(
    val page: Int,
    val index: String,
    val thumbnailUrl: String,
    val folioNumber: String,
    val localThumbnail: File,
    var isBookmark: Boolean
)
