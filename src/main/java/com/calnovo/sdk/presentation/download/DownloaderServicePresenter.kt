/*
 * Connects the download service to the downloader. At construction it registers itself as the
 * downloader's status callback, then passes each status event to the registered listeners and to
 * the event interactor. It also manages foreground state and notifications, but only while the
 * preferences enable notifications. The counters and the current issue are shared across
 * callbacks: they build the progress notification text and drop repeated progress events.
 * onDestroy stops foreground, clears the service reference and detaches the callback, in that
 * order.
 */
package com.calnovo.sdk.presentation.download

import android.app.Notification
import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor
import com.calnovo.sdk.domain.interactor.DownloaderInteractor
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.model.IssueView
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract

class DownloaderServicePresenter(
  serviceActions: DownloaderServiceContract.ServiceActions?,
  private val downloaderInteractor: DownloaderInteractor,
  private val downloaderListenerInteractor: DownloaderListenerInteractor,
  private val downloadEventsInteractor: DownloadEventsInteractor,
  private val notificationRepository: NotificationRepository,
  private val calnovoProPreferences: CalnovoProPreferences
) : DownloaderServiceContract.UserActionsListener,
  DownloaderStatusCallback {

  /**
   * Nullable because onDestroy clears it, so every later use goes through ?. and does nothing.
   */
  private var serviceActions: DownloaderServiceContract.ServiceActions? = null

  /**
   * Recomputed from the pending-download count each time an issue starts. It is shown as the
   * denominator in progress notifications.
   */
  private var totalIssues: Int = 0
  /**
   * Incremented by onIssueCompleted and reset to 0 by onFinished, so it counts completions within
   * one downloader run.
   */
  private var completedIssues: Int = 0
  /**
   * Written by both onIssueStarted and onProgressChanged. onFinished sets it to -1, which differs
   * from any issue id other than -1, so the next start reloads issue data.
   */
  private var lastIssue: Int = 0
  private var currentIssue: IssueView? = null
  private var lastProgress = 0

  /**
   * Registers the presenter with the downloader during construction, so no separate start call is
   * needed before status events arrive.
   */
  init {
    this.serviceActions = serviceActions
    setupDownloader()
  }

  override fun getPendingDownloadsCount(): Int = downloaderInteractor.getPendingDownloadsCount()

  override fun getStartingNotification(): Notification = notificationRepository.getStartingNotification()

  /**
   * Enters the foreground before queueing, so the service is already in the foreground when
   * addNewDownload starts the downloader.
   */
  override fun onAddNewDownload(downloadIssueRequest: DownloadIssueRequest) {
    if (isNotificationsEnabled()) {
      serviceActions?.startForeground(getStartingNotification())
    }
    addNewDownload(downloadIssueRequest)
  }

  override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
    downloaderListenerInteractor.notifyOnAllPagesCompleted(publicationId, issueId)
    downloadEventsInteractor.onAllPdfPagesCompleted(publicationId, issueId)
  }

  override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) {
    downloaderListenerInteractor.notifyOnAllStoriesCompleted(publicationId, issueId)
    downloadEventsInteractor.notifyAllStoriesCompleted(publicationId, issueId)
  }

  /**
   * The foreground is stopped while serviceActions is still set, because the reference is cleared
   * on the next line.
   */
  override fun onDestroy() {
    serviceActions?.stopForeground()
    serviceActions = null
    downloaderInteractor.stopCurrentDownload()
    downloaderInteractor.setStatusCallback(null)
  }

  /**
   * Also reached from addNewDownload when the downloader rejects a request. With notifications
   * enabled, the error notification replaces the progress notification.
   */
  override fun onError(publicationId: Int, issueId: Int, exception: Exception) {
    Log.w(TAG, "ERROR DOWNLOAD - PUBLICATION:$publicationId ISSUE:$issueId")
    downloaderListenerInteractor.notifyOnError(publicationId, issueId, exception)
    downloadEventsInteractor.notifyError(publicationId, issueId, exception)

    if (isNotificationsEnabled()) {
      notificationRepository.dismissProgressNotification()
      notificationRepository.showErrorNotification()
      serviceActions?.stopForeground()
    }
  }

  /**
   * Resets the per-run state before notifying, so a new run starts counting from zero.
   */
  override fun onFinished() {
    completedIssues = 0
    lastIssue = -1
    currentIssue = null
    downloaderListenerInteractor.notifyOnFinished()
    downloadEventsInteractor.notifyDownloadFinished()

    if (isNotificationsEnabled()) {
      notificationRepository.dismissProgressNotification()
      serviceActions?.stopForeground()
    }
  }

  /**
   * The count is incremented before notifying, so the event and the notification both carry the
   * new value. After the second completion, both receive 2.
   */
  override fun onIssueCompleted(publicationId: Int, issueId: Int, timestamp: Long) {
    completedIssues++
    downloaderListenerInteractor.notifyOnIssueCompleted(publicationId, issueId)
    downloadEventsInteractor.notifyIssueCompleted(publicationId, issueId, timestamp, completedIssues)

    if (isNotificationsEnabled()) {
      notificationRepository.dismissErrorNotification()
      notificationRepository.dismissPausedNotification()
      notificationRepository.showDownloadCompletedNotification(completedIssues)
    }
  }

  /**
   * Issue data is looked up only when the issue id changes. If issue 7 starts twice in a row,
   * getIssueInformation runs once.
   */
  override fun onIssueStarted(publicationId: Int, issueId: Int, timestamp: Long) {
    if (lastIssue != issueId) {
      lastIssue = issueId
      currentIssue = getIssueInformation(issueId)
    }

    totalIssues = downloaderInteractor.getPendingDownloadsCount()
    downloaderListenerInteractor.notifyOnIssueStarted(publicationId, issueId)
    downloadEventsInteractor.notifyIssueStarted(publicationId, issueId)
    // Reports every other pending download as paused, so listeners see only this issue as active.
    pauseAllIssuesButOne(publicationId, issueId)

    if (isNotificationsEnabled()) {
      notificationRepository.dismissErrorNotification()
      notificationRepository.dismissPausedNotification()

      // No progress notification is shown when getIssueInformation returned null, which happens
      // when the issue row or its publication is missing.
      currentIssue?.let {
        notificationRepository.showProgressNotification(
          it.name,
          it.publicationName,
          it.coverImage,
          completedIssues,
          totalIssues
        )
      }
    }
  }

  override fun onIssueStopped(publicationId: Int, issueId: Int) {
    downloaderListenerInteractor.notifyOnIssueStopped(publicationId, issueId)
    downloadEventsInteractor.notifyIssueStopped(publicationId, issueId)

    pauseAllIssuesButOne(publicationId, issueId)

    if (isNotificationsEnabled()) {
      notificationRepository.dismissErrorNotification()
      notificationRepository.dismissPausedNotification()
    }
  }

  /**
   * Statuses other than the two handled ones show no paused notification. They still dismiss the
   * progress notification and leave the foreground.
   */
  override fun onPaused(publicationId: Int, issueId: Int, pausedStatus: PausedStatus) {
    downloaderListenerInteractor.notifyOnPause(publicationId, issueId)
    downloadEventsInteractor.notifyPaused(publicationId, issueId)
    pauseAllIssuesButOne(publicationId, issueId)

    if (isNotificationsEnabled()) {
      when (pausedStatus) {
        PausedStatus.MOBILE_DATA_NOT_ENABLED -> notificationRepository.showPausedNoDataNotification()
        PausedStatus.NO_INTERNET_CONNECTION -> notificationRepository.showPausedNoConnectionNotification()
        else -> {
        }
      }

      notificationRepository.dismissProgressNotification()
      serviceActions?.stopForeground()
    }
  }

  override fun onPdfPageCompleted(publicationId: Int, issueId: Int, page: Int) {
    downloaderListenerInteractor.notifyOnPdfPageCompleted(publicationId, issueId, page)
    // The legacy id falls back to 0 when no current issue was resolved.
    downloadEventsInteractor.onPdfPageCompleted(publicationId, issueId, currentIssue?.issueLegacyId ?: 0, page)
  }

  override fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String) {
    // Events pass only when the issue changes or the integer part of the progress changes. For
    // issue 3, progress 41.2 then 41.9 forwards only the first value, and 42.0 is forwarded again.
    if (lastIssue != issueId || lastProgress != progress.toInt()) {
      lastIssue = issueId
      lastProgress = progress.toInt()
      downloaderListenerInteractor.notifyOnProgressChanged(publicationId, issueId, progress, file)
      downloadEventsInteractor.notifyProgressChanged(publicationId, issueId, progress, file)

      if (isNotificationsEnabled()) {
        notificationRepository.updateProgressNotification(lastProgress, completedIssues, totalIssues)
      }
    }
  }

  override fun onRegisterListener(listener: DownloaderListener) {
    downloaderListenerInteractor.add(listener)
  }

  /**
   * Modes other than 0 and 1 are ignored.
   */
  override fun onRepriorizeDownload(event: DownloadChangePriorityEvent) {
    // mode 1 prioritizes the HTML content, mode 0 the PDF pages
    when (event.mode) {
      1 -> {
        downloaderInteractor.prioritizeHtmlDownload(event.publicationId, event.issueId, event.index)
      }
      0 -> {
        downloaderInteractor.prioritizePdfDownload(event.publicationId, event.issueId, event.index)
      }
    }
  }

  /**
   * Without pending downloads nothing happens: the service stays out of the foreground and the
   * downloader is not started.
   */
  override fun onResumeDownloads() {
    if (getPendingDownloadsCount() > 0) {
      if (isNotificationsEnabled()) {
        serviceActions?.startForeground(getStartingNotification())
      }
      resumeDownloader()
    }
  }

  /**
   * Promotes the service to the foreground and leaves it immediately, whatever the notification
   * preference.
   */
  override fun onStartService() {
    serviceActions?.startForeground(getStartingNotification())
    serviceActions?.stopForeground()
  }

  /**
   * Both branches stop the current download. With notifications enabled, notifications are
   * dismissed and the foreground is left first.
   */
  override fun onStopCurrentDownload() = when {
    isNotificationsEnabled() -> {
      notificationRepository.dismissNotifications()
      serviceActions?.stopForeground()
      downloaderInteractor.stopCurrentDownload()
    }
    else -> downloaderInteractor.stopCurrentDownload()
  }

  /**
   * Ad completion goes only to the event interactor. Registered listeners are not told.
   */
  override fun onStoryAdCompleted(
    publicationId: Int,
    issueId: Int,
    storyId: Int,
    adId: Int,
    index: Int
  ) {
    downloadEventsInteractor.notifyStoryAdCompleted(publicationId, issueId, storyId, adId, index)
  }

  override fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, index: Int) {
    downloaderListenerInteractor.notifyOnStoryCompleted(publicationId, issueId, storyId, index)
    downloadEventsInteractor.notifyStoryCompleted(publicationId, issueId, storyId, index)
  }

  override fun onUnregisterListener(listener: DownloaderListener) {
    downloaderListenerInteractor.remove(listener)
  }

  override fun resumeDownloader() {
    downloaderInteractor.startDownloads()
  }

  private fun setupDownloader() {
    downloaderInteractor.setStatusCallback(this)
  }

  /**
   * When the downloader rejects the request, an InternalError naming both ids goes through
   * onError. Listeners, events and notifications then react as they would to a download failure.
   */
  private fun addNewDownload(request: DownloadIssueRequest) {
    if (downloaderInteractor.addNewDownload(request)) {
      downloaderInteractor.startDownloads()
    } else {
      onError(
        request.publicationId,
        request.issueId,
        CalnovoErrorType.InternalError("Error downloading PublicationId: ${request.publicationId} IssueId: ${request.issueId}")
      )
    }
  }

  /**
   * Returns null when the row or its publication is absent. The !! calls rely on the publication
   * check above.
   */
  private fun getIssueInformation(issueRowId: Int): IssueView? {
    val issueData: IssuesTable? = downloaderInteractor.getIssueData(issueRowId)

    return if (issueData != null && issueData.publication != null) {
      IssueView(
        issueData.issueId,
        issueData.issueLegacyId,
        issueData.publication!!.publicationId,
        issueData.name,
        issueData.publication!!.name,
        issueData.coverImage
      )
    } else null
  }

  /**
   * The preference is read on every call, so a change takes effect at the next event.
   */
  private fun isNotificationsEnabled() = calnovoProPreferences.isNotificationsEnabled

  /**
   * Excludes only the exact publication and issue pair. With pending (1,5), (1,6) and (2,5) and
   * active (1,5), entries (1,6) and (2,5) are notified as paused.
   */
  private fun pauseAllIssuesButOne(publicationId: Int, issueId: Int) {
    val pendingDownloads: List<DownloadPriorityTable> = downloaderInteractor.getPendingDownloads()

    pendingDownloads
      .filter { it.publicationId != publicationId || it.issueId != issueId }
      .forEach {
        downloadEventsInteractor.notifyPaused(it.publicationId, it.issueId)
        downloaderListenerInteractor.notifyOnPause(it.publicationId, it.issueId)
      }
  }
}
