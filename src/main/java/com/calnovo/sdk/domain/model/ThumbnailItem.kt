package com.calnovo.sdk.domain.model

import java.io.File

/** One page of the PDF overview: its folio label, page index, downloaded thumbnail file and remote thumbnail. */
data class ThumbnailItem(
    val folioNumber: String,
    val index: Int,
    val imageFile: File,
    val thumbnailUrl: String
)
