/*
 * Binds a client to the refresh service and owns the listener list it hands over on connection.
 * Because the service keeps the same list, listeners added or removed here later start or stop
 * receiving connection events. The bound flag tracks whether the connection is live.
 */
package com.calnovo.baseapplication.home.domain.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import app.connectivity.ConnectivityListener

class RefreshServiceConnection : ServiceConnection {
    private val listener = ArrayList<ConnectivityListener>()
    var bound = false
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        (binder as HomeRefreshService.HomeRefreshServiceBinder).getService()
            .setOnNetworkChangeListener(listener)
        bound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        bound = false
    }

    fun addNetworkListener(networkChangeListener: ConnectivityListener) {
        this.listener.add(networkChangeListener)
    }

    fun removeNetworkListener(networkChangeListener: ConnectivityListener) {
        this.listener.remove(networkChangeListener)
    }
}
