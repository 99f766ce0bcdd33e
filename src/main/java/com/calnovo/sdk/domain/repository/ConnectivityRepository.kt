/*
 * Three yes-or-no queries about the network, each answered by the implementation.
 */
package com.calnovo.sdk.domain.repository

/**
 * The state of the device's active network.
 */
interface ConnectivityRepository {

    fun isConnected(): Boolean

    fun isMobileData(): Boolean

    fun isWifi(): Boolean
}
