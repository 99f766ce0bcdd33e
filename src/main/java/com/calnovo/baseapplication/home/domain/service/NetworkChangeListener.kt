package com.calnovo.baseapplication.home.domain.service

/**
 * Listener for the connection-available and connection-lost events.
 */
interface NetworkChangeListener {

    /**
     * Called when a network connection becomes available.
     */
    fun onConnectionAvailable()

    fun onConnectionLost()
}
