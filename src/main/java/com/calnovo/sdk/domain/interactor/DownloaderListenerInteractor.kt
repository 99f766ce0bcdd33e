/*
 * Declares add and remove for DownloaderListener objects and one notify method per downloader
 * event. Unlike DownloaderStatusCallback, these methods never take a publication id: each pairs
 * the issue id with a newsstand id or a page id, and the story event also carries the issue's
 * story count.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

interface DownloaderListenerInteractor {

    fun add(downloaderListener: DownloaderListener)

    fun remove(downloaderListener: DownloaderListener)

    fun notifyOnAllPagesCompleted(issueId: Int, pageId: Int)

    fun notifyOnAllStoriesCompleted(issueId: Int, newsstandId: Int)

    fun notifyOnError(issueId: Int, pageId: Int, exception: Exception)

    fun notifyOnFinished()

    fun notifyOnIssueCompleted(issueId: Int, newsstandId: Int)

    fun notifyOnIssueStarted(issueId: Int, newsstandId: Int)

    fun notifyOnIssueStopped(issueId: Int, newsstandId: Int)

    fun notifyOnPause(issueId: Int, newsstandId: Int)

    fun notifyOnPdfPageCompleted(issueId: Int, pageId: Int, position: Int)

    fun notifyOnProgressChanged(issueId: Int, pageId: Int, downloadProgress: Float, file: String)

    fun notifyOnStoryCompleted(issueId: Int, storyId: Int, position: Int, storiesCount: Int)
}

