/*
 * Log tag and the connectivity-change broadcast action the refresh service listens for.
 */
package com.calnovo.baseapplication.home.domain.service

object HomeRefreshConstants {
    val TAG = HomeRefreshService::class.java.simpleName
    const val INTENT_FILTER_NETWORK_CHANGE_RECEIVER =
        "android.net.conn.CONNECTIVITY_CHANGE"
}
