/*
 * Answers connectivity queries from the system ConnectivityManager, which is fetched once at
 * construction. Each query re-reads the active network, so answers reflect the moment of the call.
 */
package com.calnovo.sdk.data.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.calnovo.sdk.domain.repository.ConnectivityRepository

class ConnectivityRepositoryImpl(context: Context) : ConnectivityRepository {

    private val connectivityManager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun isConnected(): Boolean {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // With no active network the safe call yields null, which is not true, so the result is
        // false; a network still connecting counts as connected.
        return activeNetwork?.isConnectedOrConnecting == true
    }

    override fun isMobileData(): Boolean {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork?.type == ConnectivityManager.TYPE_MOBILE
    }

    override fun isWifi(): Boolean {
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork?.type == ConnectivityManager.TYPE_WIFI
    }
}
