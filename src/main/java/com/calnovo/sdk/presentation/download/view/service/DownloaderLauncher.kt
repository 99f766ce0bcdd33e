/*
 * download takes one DownloadIssueRequest, while resume and stop act on the downloads in general.
 * Listeners added with registerDownloaderStatus should be removed with unregisterDownloaderStatus,
 * since nothing here ties them to a lifecycle.
 */
package com.calnovo.sdk.presentation.download.view.service

import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Starts the download service and hands it what to download and who listens.
 */
interface DownloaderLauncher {
    fun download(downloadIssueRequest: DownloadIssueRequest)

    fun resumeDownloads()

    /**
     * False when there was no download to stop.
     */
    fun stopCurrentDownload(): Boolean

    fun registerDownloaderStatus(listener: DownloaderListener)

    fun unregisterDownloaderStatus(listener: DownloaderListener)
}
