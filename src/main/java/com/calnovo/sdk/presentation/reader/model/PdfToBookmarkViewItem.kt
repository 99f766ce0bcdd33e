package com.calnovo.sdk.presentation.reader.model

import android.os.Parcelable
import java.io.File
import kotlinx.android.parcel.Parcelize

/**
 * A page offered in the PDF bookmark dialog: its 1-based page, the page index as text, its
 * thumbnail (the downloaded file when there is one, else the url), its folio and whether it is
 * bookmarked.
 */
@Parcelize
data class PdfToBookmarkViewItem(
    val page: Int,
    val index: String,
    val thumbnailUrl: String,
    val folioNumber: String,
    val localThumbnail: File,
    var isBookmark: Boolean
) : Parcelable
