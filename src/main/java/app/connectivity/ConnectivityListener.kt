package app.connectivity

/**
 * CONNECTIVITY LISTENER - Network state change callback interface
 * 
 */
interface ConnectivityListener {

    /**
     * These callbacks run on whatever thread delivers the broadcast to ConnectivityReceiver.
     */
    fun onConnectionAvailable()

    fun onConnectionLost()
}
