/*
 * Singleton ServiceConnection that owns the connectivity listener list and hands it to
 * HomeRefreshService when binding completes. Because the service keeps this same list, listeners
 * added or removed before or after connecting take effect on its next callback. bound records
 * whether a connection is currently up.
 */
package com.calnovo.baseapplication.home.domain.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.network.ConnectivityListener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeServiceConnection @Inject constructor() : ServiceConnection {
    private var listener = ArrayList<ConnectivityListener>()

    var bound = false

    fun addNetworkListener(networkChangeListener: ConnectivityListener) {
        listener.add(networkChangeListener)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Throws ClassCastException if this connection is used to bind any service other than
        // HomeRefreshService.
        val serviceBinder = binder as HomeRefreshService.HomeRefreshServiceBinder
        serviceBinder.service.setOnNetworkChangeListener(listener)
        bound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // The listener list is kept, so a later onServiceConnected hands the same list to the new
        // service instance.
        bound = false
    }

    fun removeNetworkListener(networkChangeListener: ConnectivityListener) {
        listener.remove(networkChangeListener)
    }
}
