/*
 * Declares how the download queue is controlled: setting a status callback, adding issue requests,
 * starting and stopping, reading what is pending and its count, moving an issue's PDF or HTML
 * download to a given position, and reading a stored issue row.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

interface DownloaderInteractor {

    fun setStatusCallback(callback: DownloaderStatusCallback?)

    fun addNewDownload(request: DownloadIssueRequest): Boolean

    fun startDownloads()

    fun stopCurrentDownload(): Boolean

    fun getPendingDownloads(): List<DownloadPriorityTable>

    fun getPendingDownloadsCount(): Int

    fun prioritizePdfDownload(issueId: Int, position: Int, newsstandId: Int)

    fun prioritizeHtmlDownload(issueId: Int, position: Int, newsstandId: Int)

    fun getIssueData(issueId: Int): IssuesTable?
}

