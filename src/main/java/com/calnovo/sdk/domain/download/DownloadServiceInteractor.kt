/*
 * Defines the download entry points: queue an issue request and get its initial IssueInformation,
 * start or stop the downloader, and register or unregister listeners for downloader status.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

interface DownloadServiceInteractor {

    @Throws(CalnovoErrorType.MobileDataDownloadNotAllowed::class, IllegalArgumentException::class)
    fun downloadIssue(downloadIssueRequest: DownloadIssueRequest): IssueInformation

    fun startDownloader()

    fun stopDownloader() : Boolean

    fun registerDownloaderStatus(listener: DownloaderListener)

    fun unregisterDownloaderStatus(listener: DownloaderListener)
}
