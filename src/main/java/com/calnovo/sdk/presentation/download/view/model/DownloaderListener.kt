/*
 * Each callback names its issue by publication and issue id; onFinished alone has no ids. Only
 * onPause and onFinished have empty default bodies, so implementers must write all the others. Per
 * issue, the completion calls come at three levels: a single page or story, all pages or all
 * stories, then the whole issue.
 */
package com.calnovo.sdk.presentation.download.view.model

/**
 * What the host app hears from the sdk's downloader about each issue it downloads. Pausing and
 * finishing are told to those that want them.
 */
interface DownloaderListener {
    fun onIssueStarted(publicationId: Int, issueId: Int)

    /**
     * progress is a Float, and file names what is being fetched; this interface does not fix the
     * scale of progress.
     */
    fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String)

    fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int)

    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)

    fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, adsCount: Int)

    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)

    fun onIssueCompleted(publicationId: Int, issueId: Int)

    fun onIssueStopped(publicationId: Int, issueId: Int)

    fun onError(publicationId: Int, issueId: Int, e: Exception)

    fun onPause(publicationId: Int, issueId: Int) {
    }

    fun onFinished() {
    }
}
