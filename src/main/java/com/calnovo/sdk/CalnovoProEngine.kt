/*
 * Controls the background downloader: start and stop it and add or remove listeners for its
 * status. Each nullable Intent property may be left unset.
 */
package com.calnovo.sdk

import android.content.Intent
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

interface CalnovoProEngine {

    var downloadProgressPendingIntent: Intent?
    var downloadCompletedPendingIntent: Intent?
    var downloadErrorPendingIntent: Intent?
    var downloadPausedNoInternetPendingIntent: Intent?
    var downloadPausedMobileDataPendingIntent: Intent?

    fun startDownloader(onError: ((CalnovoException) -> Unit)? = null)

    fun stopDownloader()

    fun registerDownloaderStatus(listener: DownloaderListener)

    fun unregisterDownloaderStatus(listener: DownloaderListener)

}
