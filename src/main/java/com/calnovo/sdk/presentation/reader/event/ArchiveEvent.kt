package com.calnovo.sdk.presentation.reader.event

/**
 * Asks the host app to archive an issue the user finished reading.
 */
data class ArchiveEvent(
        val publicationId: Int,
        val issueId: Int
)
