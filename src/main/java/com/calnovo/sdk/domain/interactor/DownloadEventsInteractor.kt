/*
 * Declares the callbacks through which download progress is reported: start, stop and completion
 * per issue, progress, pause and error per page, completion per story and story ad, PDF page
 * progress, and a final finish signal.
 */
package com.calnovo.sdk.domain.interactor

interface DownloadEventsInteractor {

  fun notifyIssueStarted(issueId: Int, newsstandId: Int)

  fun notifyProgressChanged(issueId: Int, pageId: Int, downloadProgress: Float,
      localFile: String)

  fun notifyIssueCompleted(issueId: Int, newsstandId: Int, totalSize: Long, storiesCount: Int)

  fun notifyError(issueId: Int, pageId: Int, exception: Exception)

  fun notifyPaused(issueId: Int, pageId: Int)

  fun notifyIssueStopped(issueId: Int, newsstandId: Int)

  fun notifyAllStoriesCompleted(issueId: Int, newsstandId: Int)

  fun notifyStoryCompleted(issueId: Int, storyId: Int, position: Int, storiesCount: Int)

  fun notifyStoryAdCompleted(issueId: Int, storyId: Int, adNumber: Int, position: Int,
      storiesCount: Int)

  /**
   * The only callback that carries no ids.
   */
  fun notifyDownloadFinished()

  fun onPdfPageCompleted(issueId: Int, pdfPageId: Int, position: Int, totalPages: Int)

  fun onAllPdfPagesCompleted(issueId: Int, totalPages: Int)

}
