/*
 * Starts a foreground download service, binds to it, and forwards download requests and status
 * listeners to it. While the service is not bound, these are held locally instead. download and
 * resumeDownloads start the service and bind with auto-create. The connection callback then
 * resumes downloads, sends the held requests in the order they arrived, and registers the held
 * listeners. On each call, the bound flag decides whether to reach the service directly or hold
 * the item.
 */
package com.calnovo.sdk.presentation.download.view.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.core.content.ContextCompat

import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * The main tag to refer it inside the Launcher
 */
private val TAG = DownloaderLauncherImpl::class.java.name

/**
 * Default implementation for a manager of the service of downloads.
 * <p>
 * It provides a simple way to start a service and communicate with it.
 * <p>
 */
class DownloaderLauncherImpl(private val appContext: Context) : DownloaderLauncher {

    private var downloaderService: DownloaderService? = null

    /**
     * True from onServiceConnected until onServiceDisconnected. While false, requests and
     * listeners are held locally instead of being sent to the service.
     */
    private var bound: Boolean = false

    /**
     * Holds the first request made while unbound; later ones wait in queuedDownloadIssueRequests.
     */
    private var pendingDownloadIssueRequest: DownloadIssueRequest? = null

    private val queuedDownloadIssueRequests = mutableListOf<DownloadIssueRequest>()

    private val pendingDownloaderListeners = mutableListOf<DownloaderListener>()

    private val connectionCallback: ServiceConnection = object : ServiceConnection {

        // A binder of any other type is ignored, so held requests and listeners stay held.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Bound to DownloaderService: cast the IBinder and get the service instance
            if (service is DownloaderService.DownloaderServiceBinder) {
                downloaderService = service.service
                bound = true
                // Resuming runs before the held requests are added.
                downloaderService?.resumeDownloads()
                pendingDownloadIssueRequest?.let {
                    downloaderService?.addNewDownload(it)
                    pendingDownloadIssueRequest = null
                }
                // The pending request goes first and the queue follows, so arrival order is kept.
                // For example, A, B and C made while unbound become pending A and queued B and C,
                // and the service receives A, B, C.
                queuedDownloadIssueRequests.forEach {
                    downloaderService?.addNewDownload(it)
                }
                queuedDownloadIssueRequests.clear()
                if (pendingDownloaderListeners.isNotEmpty()) {
                    pendingDownloaderListeners.forEach {
                        downloaderService?.registerListener(it)
                    }
                    pendingDownloaderListeners.clear()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bound = false
        }

    }

    private fun bindToDownloaderService(intent: Intent) {
        appContext.bindService(intent, connectionCallback, Context.BIND_AUTO_CREATE)
    }

    private fun launchService(): Intent {
        val intent = Intent(appContext, DownloaderService::class.java)
        ContextCompat.startForegroundService(appContext, intent)
        return intent
    }

    override fun download(downloadIssueRequest: DownloadIssueRequest) {
        if (bound) {
            downloaderService?.addNewDownload(downloadIssueRequest)
        } else {
            if (pendingDownloadIssueRequest == null) {
                pendingDownloadIssueRequest = downloadIssueRequest
            } else {
                queuedDownloadIssueRequests.add(downloadIssueRequest)
            }
            // Each unbound call starts and binds again, so two downloads made before connecting
            // issue two start and bind calls.
            bindToDownloaderService(launchService())
        }
    }

    override fun registerDownloaderStatus(listener: DownloaderListener) {
        if (bound) {
            downloaderService?.registerListener(listener)
        } else {
            pendingDownloaderListeners.add(listener)
        }
    }

    override fun resumeDownloads() {
        if (bound) {
            downloaderService?.resumeDownloads()
        } else {
            bindToDownloaderService(launchService())
        }
    }

    override fun stopCurrentDownload(): Boolean {
        downloaderService?.stopCurrentDownload()
        // Returns true whether or not a service instance is held; with none, nothing is stopped.
        return true
    }

    override fun unregisterDownloaderStatus(listener: DownloaderListener) {
        if (bound) {
            downloaderService?.unregisterListener(listener)
        } else {
            // While unbound, a listener exists only in this buffer, so removing it here keeps it
            // from being registered on connect.
            pendingDownloaderListeners.remove(listener)
        }
    }

}
