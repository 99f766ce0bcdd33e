/*
 * Bound service that listens for connectivity-change broadcasts and relays connection events to a
 * list of listeners supplied by its client. On creation it builds its dependency-injection
 * component, which fills the receiver and archive fields, and only then registers the receiver.
 * Clients bind, reach the service through the binder and hand over a listener list. The service
 * keeps that list by reference until it is destroyed.
 */
package com.calnovo.baseapplication.home.domain.service

import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.injection.component.ApplicationComponent
import com.calnovo.baseapplication.injection.component.HomeRefreshComponentImpl
import com.calnovo.baseapplication.injection.factory.HomeNetworkModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.sdk.presentation.common.view.BaseService

import app.connectivity.ConnectivityListener
import app.connectivity.ConnectivityReceiver

import javax.inject.Inject

class HomeRefreshService : BaseService(), ConnectivityListener {
    @Inject
    lateinit var archiveInteractor: ArchiveSyncService

    @Inject
    lateinit var networkChangeReceiver: ConnectivityReceiver

    private val binder = HomeRefreshServiceBinder()
    /**
     * Shared with the binding client rather than copied, so listeners the client adds or removes
     * later are seen here. It is null before a client hands it over and after destruction.
     */
    var onRefreshServiceListener: ArrayList<ConnectivityListener>? = null

    override fun onBind(intent: Intent?): IBinder? {
        Log.i(HomeRefreshConstants.TAG, "Service onBind")
        return binder
    }

    inner class HomeRefreshServiceBinder : Binder() {
        fun getService() = this@HomeRefreshService
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come first, because registering the lateinit receiver before it is set
        // would throw.
        initializeInjector()
        registerReceiver(
            networkChangeReceiver,
            IntentFilter(HomeRefreshConstants.INTENT_FILTER_NETWORK_CHANGE_RECEIVER)
        )
    }

    override fun onDestroy() {
        // Unregistering a receiver that isn't registered throws IllegalArgumentException, which is
        // only logged here.
        try {
            unregisterReceiver(networkChangeReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w(HomeRefreshConstants.TAG, "NetworkChangeReceiver already unregistered!")
        }
        onRefreshServiceListener = null
        super.onDestroy()
    }

    private fun initializeInjector() {
        HomeRefreshComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .homeRefreshServiceModule(
                HomeNetworkModule(
                    this
                )
            )
            .build()
            .inject(
                this
            )
    }

    fun setOnNetworkChangeListener(listenerList: ArrayList<ConnectivityListener>) {
        onRefreshServiceListener = listenerList
    }

    override fun onConnectionAvailable() {
        // Does nothing while no listener list has been set.
        onRefreshServiceListener?.forEach { it.onConnectionAvailable() }
    }

    override fun onConnectionLost() {
        onRefreshServiceListener?.forEach { it.onConnectionLost() }
    }

    /**
     * Assumes the application object is a CalnovoApplication; any other class makes the cast
     * throw.
     */
    private val applicationComponent: ApplicationComponent
        get() =
            (application as CalnovoApplication).applicationComponent
}
