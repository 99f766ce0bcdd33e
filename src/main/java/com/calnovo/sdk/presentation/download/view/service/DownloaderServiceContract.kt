package com.calnovo.sdk.presentation.download.view.service

import android.app.Notification

import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Contract used in the service Downloader
 *
 */

interface DownloaderServiceContract {

    /**
     * Calls the presenter makes back into the service to control its foreground state.
     */
    interface ServiceActions {

        /**
         * Call {@link Service#startForeground} with the given {@link Notification}.
         *
         * @param notification notification to show.
         */
        fun startForeground(notification: Notification)

        /**
         * Call {@link Service#stopForeground} function to detach the service notification.
         */
        fun stopForeground()
    }

    /**
     * Service entry points that the presenter handles; the service forwards each lifecycle and
     * client call to one of these.
     */
    interface UserActionsListener {

        /**
         * @return pending downloads.
         */
        fun getPendingDownloadsCount(): Int

        /**
         * @return notification.
         */
        fun getStartingNotification(): Notification

        /**
         * Listener for user interaction for downloads.
         *
         * @param downloadIssueRequest download issues request
         */
        fun onAddNewDownload(downloadIssueRequest: DownloadIssueRequest)

        /**
         * Clear bindings on the presenter.
         */
        fun onDestroy()

        /**
         * Register the {@link DownloaderListener} to get the real time download status.
         *
         * @param downloaderListener download status listener.
         */
        fun onRegisterListener(downloaderListener: DownloaderListener)

        /**
         * Called when a reprioritize download is needed
         * @param event change priority event
         */
        fun onRepriorizeDownload(event: DownloadChangePriorityEvent)

        /**
         * Called whenever a client connects or asks to resume, including on every fresh bind, so
         * it should tolerate being invoked when downloads are already running.
         */
        fun onResumeDownloads()

        /**
         * Begin the service.
         */
        fun onStartService()

        /**
         * Handles the stopping of the current download.
         *
         * @return true when current download stops.
         */
        fun onStopCurrentDownload(): Boolean

        /**
         * Unregister the {@link DownloaderListener} from the real time download status.
         *
         * @param downloaderListener download status listener.
         */
        fun onUnregisterListener(downloaderListener: DownloaderListener)

        /**
         * Resume the downloads. It will only start if the current status
         * is stopped otherwise will execute without any effect.
         */
        fun resumeDownloader()

    }
}
