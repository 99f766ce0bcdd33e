package com.calnovo.sdk.presentation.download.event

/**
 * Data class to manage all data related to download progress
 * @param publicationId publication id
 * @param issueId issue id
 * @param issuePercent download issue percent progress
 * @param file file name under download
 */
data class DownloadProgressEvent(
        val publicationId: Int,
        val issueId: Int,
        val issuePercent: Float,
        val file: String
)
