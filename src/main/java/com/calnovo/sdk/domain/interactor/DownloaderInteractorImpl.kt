/*
 * Adapts the downloader interface onto a DownloaderEngine for queueing, starting, stopping and
 * reprioritising downloads, and onto DatabaseRepository for reading pending downloads and issue
 * rows. The read methods catch SQLException, log it and fall back to an empty list, zero or null
 * instead of throwing.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log

import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.download.DownloaderEngine
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

import java.sql.SQLException

private val TAG = DownloaderInteractorImpl::class.java.simpleName

internal class DownloaderInteractorImpl(private val engine: DownloaderEngine,
    private val databaseRepository: DatabaseRepository) : DownloaderInteractor {

  override fun setStatusCallback(callback: DownloaderStatusCallback?) {
    engine.setStatusCallback(callback)
  }

  override fun addNewDownload(request: DownloadIssueRequest): Boolean =
      engine.addNewDownloads(request)

  override fun startDownloads() {
    engine.startEngine()
  }

  /**
   * apply returns stopEngine's Boolean unchanged, but first blocks the calling thread in
   * waitUntilEngineStops.
   */
  override fun stopCurrentDownload(): Boolean = engine.stopEngine().apply {
    engine.waitUntilEngineStops()
  }

  override fun getPendingDownloads(): List<DownloadPriorityTable> {
    return try {
      databaseRepository.getPriorityDownloads()
    } catch (exception: SQLException) {
      Log.e(TAG, exception.message, exception)
      return emptyList()
    }
  }

  /**
   * The repository count is narrowed with toInt, and a failed query reports 0, the same as an
   * empty queue.
   */
  override fun getPendingDownloadsCount(): Int {
    return try {
      databaseRepository.getPriorityDownloadsCount().toInt()
    } catch (exception: SQLException) {
      Log.e(TAG, exception.message, exception)
      0
    }
  }

  override fun prioritizePdfDownload(issueId: Int, position: Int, newsstandId: Int) {
    // mode 0 selects the PDF download
    engine.changeCurrentIssueModeAndPage(issueId, position, 0, newsstandId)
  }

  override fun prioritizeHtmlDownload(issueId: Int, position: Int, newsstandId: Int) {
    // mode 1 selects the HTML download
    engine.changeCurrentIssueModeAndPage(issueId, position, 1, newsstandId)
  }

  /**
   * Null means either that the repository found no issue or that the query failed.
   */
  override fun getIssueData(issueId: Int): IssuesTable? {
    return try {
      databaseRepository.getIssue(issueId)
    } catch (exception: SQLException) {
      Log.e(TAG, exception.message, exception)
      return null
    }
  }
}
