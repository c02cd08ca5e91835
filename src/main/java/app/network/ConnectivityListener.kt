package app.network

/**
 * Simple listener for connectivity state changes
 */
interface ConnectivityListener {

    /**
     * Called from the receiver's broadcast callback whenever connectivity is found to be up.
     */
    fun onConnectionAvailable()

    fun onConnectionLost()
}
