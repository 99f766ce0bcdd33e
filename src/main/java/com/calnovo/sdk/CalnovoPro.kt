/*
 * Process-wide entry point that keeps one SdkManager built from the application and both
 * configurations. sdk() throws SdkNotInitialized until initialize has run, while the downloader
 * helpers do nothing in that case. Calling initialize again replaces the held instance.
 */
package com.calnovo.sdk

import android.app.Application
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.core.domain.exception.CalnovoErrorType.SdkNotInitialized
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

object CalnovoPro {

    /**
     * Null until initialize is called.
     */
    private var instance: CalnovoProSDK? = null

    fun initialize(application: Application,
                   calnovoApiConfiguration: CalnovoApiConfiguration,
                   calnovoConfiguration: CalnovoConfiguration,
                   language: FirebaseNaturalLanguage? = null) {
        instance = SdkManager(application, calnovoApiConfiguration, calnovoConfiguration, language)
    }

    fun sdk(): CalnovoProSDK {
        return instance ?: throw SdkNotInitialized()
    }

    fun startDownloader() {
        // Passes no onError callback, so start failures are not reported to the caller here.
        instance?.engine?.startDownloader()
    }

    fun registerDownloadListener(downloaderListener: DownloaderListener) {
        instance?.engine?.registerDownloaderStatus(downloaderListener)
    }

    fun unregisterDownloadListener(downloaderListener: DownloaderListener) {
        instance?.engine?.unregisterDownloaderStatus(downloaderListener)
    }
}
