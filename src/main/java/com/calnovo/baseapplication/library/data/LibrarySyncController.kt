/*
 * Binds the application to LibrarySyncService, holds the connected service instance and passes
 * sync listeners on to it. It also stores in SharedPreferences whether the library has been
 * synced. initializeSyncLibraryService must run before bindLibrarySyncService or onSyncStopped,
 * because both use the lateinit serviceConnection it creates. Once connected, the controller
 * registers itself as the service's stopped listener, so a stopped sync unbinds the service. The
 * listener setters only reach the service while it is connected; called earlier or after a
 * disconnect, they do nothing.
 */
package com.calnovo.baseapplication.library.data

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.IBinder
import app.util.getBooleanFromPreferences
import app.util.storeBooleanInPreferences
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.OnSyncErrorListener
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.OnSyncStartedListener
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.OnSyncStoppedListener
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.OnSyncSuccessListener
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.SyncBinder

class LibrarySyncController(
    private val application: Application,
    private val sharedPreferences: SharedPreferences
) : com.calnovo.baseapplication.library.domain.LibrarySyncController, OnSyncStoppedListener {

    companion object {
        private const val KEY_IS_LIBRARY_SYNCED = "KEY_IS_LIBRARY_SYNCED"
    }

    /**
     * A one-shot listener that waits for the connection; it is cleared once onServiceConnected has
     * notified it.
     */
    private var onSyncServiceConnectedListener: SyncServiceConnectedListener? = null
    /**
     * Set on connect and cleared on disconnect; while it is null, the setters that pass listeners
     * to the service have no effect.
     */
    private var currentLibrarySyncService: LibrarySyncService? = null
    private lateinit var serviceConnection: ServiceConnection

    /**
     * BIND_AUTO_CREATE creates the service if needed; the result arrives later in
     * serviceConnection's callbacks, not in this call.
     */
    override fun bindLibrarySyncService() {
        application.bindService(
            Intent(
                application,
                LibrarySyncService::class.java
            ), serviceConnection, Context.BIND_AUTO_CREATE
        )
    }

    override fun initializeSyncLibraryService() {
        serviceConnection = object : ServiceConnection {
            override fun onServiceDisconnected(componentName: ComponentName) {
                currentLibrarySyncService = null
            }

            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                // The binder must be the service's SyncBinder; any other IBinder type throws
                // ClassCastException here.
                currentLibrarySyncService = (iBinder as SyncBinder).service
                currentLibrarySyncService?.setOnStoppedListener(this@LibrarySyncController)
                // A pending listener is notified once and then dropped
                if (onSyncServiceConnectedListener != null) {
                    onSyncServiceConnectedListener?.onSyncServiceConnected()
                    onSyncServiceConnectedListener = null
                }
            }
        }
    }

    override fun isLibrarySynced(): Boolean =
        getBooleanFromPreferences(sharedPreferences, KEY_IS_LIBRARY_SYNCED, false)


    /**
     * The service calls this through setOnStoppedListener, and this releases the binding that
     * bindLibrarySyncService made.
     */
    override fun onSyncStopped() {
        application.unbindService(serviceConnection)
    }

    override fun saveSyncLibrary(isSynced: Boolean) {
        storeBooleanInPreferences(sharedPreferences, KEY_IS_LIBRARY_SYNCED, isSynced)
    }

    override fun setOnSyncErrorListener(onSyncErrorListener: OnSyncErrorListener) {
        currentLibrarySyncService?.setOnSyncErrorListener(onSyncErrorListener)
    }

    /**
     * If the service is connected and running, the listener is called at once but stays stored, so
     * the next onServiceConnected calls it again before clearing it.
     */
    override fun setOnSyncServiceConnectedListener(onServiceConnectedListener: SyncServiceConnectedListener) {
        this.onSyncServiceConnectedListener = onServiceConnectedListener
        // Notify right away when the service is already running
        if (currentLibrarySyncService != null && currentLibrarySyncService?.isRunning!!) {
            onSyncServiceConnectedListener?.onSyncServiceConnected()
        }
    }

    override fun setOnSyncStartedListener(onSyncStartedListener: OnSyncStartedListener) {
        currentLibrarySyncService?.setOnSyncStartedListener(onSyncStartedListener)
    }

    override fun setOnSyncSuccessListener(onSyncSuccessListener: OnSyncSuccessListener) {
        currentLibrarySyncService?.setOnSyncSuccessListener(onSyncSuccessListener)
    }

    interface SyncServiceConnectedListener {
        fun onSyncServiceConnected()
    }
}
