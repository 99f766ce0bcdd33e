/*
 * Exposes the download engine controls by passing start, stop and listener registration straight
 * to DownloadServiceInteractor. The pending-intent properties are plain stored values kept on this
 * object, with no behavior in it; callers set them and others read them.
 */
package com.calnovo.sdk

import android.content.Intent
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

class EngineManager(private val downloadServiceInteractor: DownloadServiceInteractor) : CalnovoProEngine {

    /**
     * The downloader is started without a result or error value being returned to the caller.
     */
    override fun startDownloader(onError: ((CalnovoException) -> Unit)?) {
        downloadServiceInteractor.startDownloader()
    }

    override fun stopDownloader() {
        downloadServiceInteractor.stopDownloader()
    }

    override var downloadProgressPendingIntent: Intent? = null
    override var downloadPausedMobileDataPendingIntent: Intent? = null
    override var downloadPausedNoInternetPendingIntent: Intent? = null
    override var downloadCompletedPendingIntent: Intent? = null
    override var downloadErrorPendingIntent: Intent? = null

    override fun registerDownloaderStatus(listener: DownloaderListener) {
        downloadServiceInteractor.registerDownloaderStatus(listener)
    }

    override fun unregisterDownloaderStatus(listener: DownloaderListener) {
        downloadServiceInteractor.unregisterDownloaderStatus(listener)
    }
}
