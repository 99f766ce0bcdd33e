/*
 * Implements the download callbacks by wrapping each call's arguments in a matching event object
 * and posting it to the default EventBus, so any subscriber registered for that event type
 * receives it. The class keeps no state of its own, and the bus singleton is fetched on every
 * call. EventBus delivers each event according to the subscriber's declared thread mode, so a
 * callback made from a download thread does not by itself reach the main thread.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.download.event.DownloadAllPdfPagesCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadAllStoriesCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadFinishedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStoppedEvent
import com.calnovo.sdk.presentation.download.event.DownloadPausedEvent
import com.calnovo.sdk.presentation.download.event.DownloadPdfPageCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryAdCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryCompletedEvent

import org.greenrobot.eventbus.EventBus

internal class DownloadPostBusEventsRepository : DownloadEventsInteractor {

  /**
   * Each method follows the same shape: build one event, post it, return. post is not sticky, so a
   * subscriber that registers afterwards never sees an event already posted.
   */
  override fun notifyIssueStarted(issueId: Int, newsstandId: Int) {
    EventBus.getDefault().post(DownloadIssueStartedEvent(issueId, newsstandId))
  }

  /**
   * The progress value and local file path are passed through unchanged, with no rounding or
   * validation here.
   */
  override fun notifyProgressChanged(issueId: Int, pageId: Int, downloadProgress: Float,
      file: String) {
    EventBus.getDefault().post(DownloadProgressEvent(issueId, pageId, downloadProgress, file))
  }

  override fun notifyIssueCompleted(issueId: Int, newsstandId: Int, totalSize: Long,
      storiesCount: Int) {
    EventBus.getDefault().post(DownloadIssueCompletedEvent(issueId, newsstandId, totalSize))
  }

  override fun notifyError(issueId: Int, pageId: Int, exception: Exception) {
    EventBus.getDefault().post(DownloadErrorEvent(issueId, pageId, exception))
  }

  override fun notifyPaused(issueId: Int, pageId: Int) {
    EventBus.getDefault().post(DownloadPausedEvent(issueId, pageId))
  }

  override fun notifyIssueStopped(issueId: Int, newsstandId: Int) {
    EventBus.getDefault().post(DownloadIssueStoppedEvent(issueId, newsstandId))
  }

  override fun notifyAllStoriesCompleted(issueId: Int, newsstandId: Int) {
    EventBus.getDefault().post(DownloadAllStoriesCompletedEvent(issueId, newsstandId))
  }

  override fun notifyStoryCompleted(issueId: Int, storyId: Int, position: Int, storiesCount: Int) {
    EventBus.getDefault().post(DownloadStoryCompletedEvent(issueId, storyId, position, storiesCount))
  }

  override fun notifyStoryAdCompleted(issueId: Int, storyId: Int, adNumber: Int, position: Int,
      storiesCount: Int) {
    EventBus.getDefault().post(DownloadStoryAdCompletedEvent(issueId, storyId, adNumber, position, storiesCount))
  }

  /**
   * Posts a fresh event with no payload, so subscribers learn only that it happened, not which
   * issue it concerned.
   */
  override fun notifyDownloadFinished() {
    EventBus.getDefault().post(DownloadFinishedEvent())
  }

  override fun onPdfPageCompleted(issueId: Int, pdfPageId: Int, position: Int, totalPages: Int) {
    EventBus.getDefault().post(DownloadPdfPageCompletedEvent(issueId, pdfPageId, totalPages))
  }

  override fun onAllPdfPagesCompleted(issueId: Int, totalPages: Int) {
    EventBus.getDefault().post(DownloadAllPdfPagesCompletedEvent(issueId, totalPages))
  }
}
