package com.calnovo.baseapplication.home.domain.service

/**
 * Single-callback listener with only the connection-available event.
 */
interface NetworkChangeListener {

    /**
     * Called when a network connection becomes available.
     */
    fun onConnectionAvailable()
}
