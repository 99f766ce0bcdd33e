package app.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * CONNECTIVITY RECEIVER - Network connectivity state listener
 * 
 * On each broadcast checks the active network and calls
 * onConnectionAvailable() or onConnectionLost() on the listener.
 */
open class ConnectivityReceiver(private val listener: ConnectivityListener) : BroadcastReceiver() {
    
    /**
     * A null context produces no callback at all; otherwise exactly one of the two is called on
     * each broadcast.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            if (isConnected(it)) {
                listener.onConnectionAvailable()
            } else {
                listener.onConnectionLost()
            }
        }
    }
    
    /**
     * Check if the active network is connected
     */
    private fun isConnected(context: Context): Boolean {
        // With no ConnectivityManager or no active network this reports disconnected.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetworkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
        // Uses NetworkInfo, which newer Android releases deprecate.
        return activeNetworkInfo?.isConnected == true
    }
}
