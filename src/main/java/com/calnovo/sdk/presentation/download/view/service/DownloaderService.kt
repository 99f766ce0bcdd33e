package com.calnovo.sdk.presentation.download.view.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver
import com.calnovo.sdk.presentation.common.view.BaseService
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerDownloaderServiceComponent
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main tag to refer it inside the service
 */
private val TAG = DownloaderService::class.java.simpleName

/**
 * Intent filter.
 */
private const val INTENT_FILTER_NETWORK_CHANGE_RECEIVER = "android.net.conn.CONNECTIVITY_CHANGE"

/**
 * Represents the service to become downloads in background.
 * <p>
 */
class DownloaderService : BaseService(), DownloaderServiceContract.ServiceActions {

    @Inject
    lateinit var presenter: DownloaderServiceContract.UserActionsListener

    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver

    private val binder: DownloaderServiceBinder = DownloaderServiceBinder()

    /**
     * Must run before anything touches presenter or networkChangeReceiver, which are lateinit and
     * filled by this injection.
     */
    private fun initializeInjector() {
        DaggerDownloaderServiceComponent
                .builder()
                .applicationComponent(ApplicationComponentSingleton.getApplicationComponent())
                .downloaderServiceModule(DownloaderServiceModule(this))
                .build()
                .inject(this)
    }

    /**
     * Add new download.
     *
     * @param downloadIssueRequest the request.
     */
    fun addNewDownload(downloadIssueRequest: DownloadIssueRequest) {
        presenter.onAddNewDownload(downloadIssueRequest)
    }

    /**
     * Returns the instance of the service for binding purposes.
     *
     * @param intent intent.
     * @return instance.
     */
    override fun onBind(intent: Intent): IBinder? {
        Log.i(TAG, "Service onBind")
        return binder
    }

    /**
     * Initialize the service.
     */
    override fun onCreate() {
        super.onCreate()
        // Injection precedes EventBus and receiver registration because both use injected members.
        initializeInjector()
        EventBus.getDefault().register(this)
        registerReceiver(networkChangeReceiver, IntentFilter(INTENT_FILTER_NETWORK_CHANGE_RECEIVER))
    }

    /**
     * Destroy the current service.
     */
    override fun onDestroy() {
        // Unregistering from EventBus first keeps priority events from reaching a presenter that
        // is being destroyed.
        EventBus.getDefault().unregister(this)
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // that case is only logged.
        try {
            unregisterReceiver(networkChangeReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "NetworkChangeReceiver already unregistered!")
        }
        presenter.onDestroy()
        // The presenter is cleared before the base class tears down the service.
        super.onDestroy()
    }

    /**
     * POSTING delivers the event on the thread that posted it, so the presenter may be called off
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onRepriorizeEventDownload(event: DownloadChangePriorityEvent) {
        presenter.onRepriorizeDownload(event)
    }

    /**
     * Hook on start command execution.
     *
     * @param intent  intent.
     * @param flags   flag.
     * @param startId id.
     * @return flag for service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        presenter.onStartService()
        // START_NOT_STICKY means the system does not recreate the service after killing it;
        // downloads restart only when the launcher binds or starts it again.
        return Service.START_NOT_STICKY
    }

    /**
     * Register the {@link DownloaderListener} to get the real time download status.
     *
     * @param downloaderListener download status listener.
     */
    fun registerListener(downloaderListener: DownloaderListener?) {
        // Null listeners are ignored instead of being passed to the presenter.
        if (downloaderListener != null) {
            presenter.onRegisterListener(downloaderListener)
        }
    }

    /**
     * Resumes the downloads.
     */
    fun resumeDownloads() {
        presenter.onResumeDownloads()
    }

    /**
     * The same id must be used for every startForeground call so the single service notification
     * is updated in place.
     */
    override fun startForeground(notification: Notification) {
        // 1 is the identifier of the service notification
        startForeground(1, notification)
    }

    @Throws(InterruptedException::class)
    fun stopCurrentDownload() {
        presenter.onStopCurrentDownload()
    }

    override fun stopForeground() {
        // true removes the notification together with leaving the foreground state.
        stopForeground(true)
    }

    /**
     * Unregister the {@link DownloaderListener} from the real time download status.
     *
     * @param downloaderListener download status listener.
     */
    fun unregisterListener(downloaderListener: DownloaderListener?) {
        if (downloaderListener != null) {
            presenter.onUnregisterListener(downloaderListener)
        }
    }

    /**
     * Inner class so the binder can hand the bound client this exact service instance within the
     * same process.
     */
    inner class DownloaderServiceBinder : Binder() {
        val service = this@DownloaderService
    }

}
