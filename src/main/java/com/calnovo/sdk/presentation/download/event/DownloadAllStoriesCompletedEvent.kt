package com.calnovo.sdk.presentation.download.event

/**
 * Posted when every story of an issue is downloaded.
 */
class DownloadAllStoriesCompletedEvent(val publicationId: Int, val issueId: Int)
