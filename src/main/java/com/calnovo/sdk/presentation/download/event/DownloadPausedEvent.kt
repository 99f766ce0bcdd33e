package com.calnovo.sdk.presentation.download.event

/**
 * Posted when the download of an issue is paused.
 */
class DownloadPausedEvent(val publicationId: Int, val issueId: Int)
