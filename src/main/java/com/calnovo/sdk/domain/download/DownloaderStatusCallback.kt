/*
 * Declares the events the download engine sends to one observer: an issue starting, moving
 * forward, pausing, stopping, failing or completing, its PDF pages and stories finishing one by
 * one, and the whole run ending.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.sdk.presentation.download.PausedStatus

/**
 * What the download engine reports while it works through the queued issues. The Long passed on
 * start and completion is the number of issues still queued.
 */
interface DownloaderStatusCallback {

    fun onIssueStarted(publicationId: Int, issueId: Int, timestamp: Long)

    fun onIssueCompleted(publicationId: Int, issueId: Int, timestamp: Long)

    fun onIssueStopped(publicationId: Int, issueId: Int)

    fun onPaused(publicationId: Int, issueId: Int, pausedStatus: PausedStatus)

    fun onError(publicationId: Int, issueId: Int, exception: Exception)

    fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String)

    fun onPdfPageCompleted(publicationId: Int, issueId: Int, page: Int)

    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)

    fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, index: Int)

    fun onStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int, index: Int)

    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)

    /**
     * Unlike every other event here, this one carries no publication or issue id.
     */
    fun onFinished()
}
