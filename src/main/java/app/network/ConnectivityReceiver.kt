/*
 * Turns each broadcast it receives into one callback on the injected ConnectivityListener:
 * onConnectionAvailable when the active network reports connected, onConnectionLost otherwise. The
 * intent's contents are ignored, and only the current state is queried.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

open class ConnectivityReceiver(private val listener: ConnectivityListener) : BroadcastReceiver() {

    /**
     * A missing ConnectivityManager or no active network yields false, so both are reported as a
     * lost connection.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }

    protected fun getListener(): ConnectivityListener {
        return listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            when (isNetworkConnected(context)) {
                true -> getListener().onConnectionAvailable()
                false -> getListener().onConnectionLost()
            }
        }
    }
}
