/*
 * Bound Android service that holds a connectivity broadcast receiver registration for its lifetime
 * and relays each connectivity callback to a listener list supplied by its client. A client binds,
 * gets HomeRefreshServiceBinder from onBind, reaches the service instance through it, and then
 * calls setOnNetworkChangeListener. Until that call, callbacks go nowhere because the list is
 * null. The receiver is registered in onCreate and unregistered in onDestroy, where the list is
 * also cleared.
 */
package com.calnovo.baseapplication.home.domain.service

import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.util.Log
import app.network.ConnectivityListener
import app.network.ConnectivityReceiver
import com.calnovo.baseapplication.library.domain.ArchiveInteractor
import javax.inject.Inject

/**
 * Service that watches network connectivity and forwards the changes to its registered listeners.
 */
class HomeRefreshService : InjectableHomeRefreshService(), ConnectivityListener {
    @Inject
    lateinit var archiveInteractor: ArchiveInteractor
    @Inject
    lateinit var networkChangeReceiver: ConnectivityReceiver

    private val binder = HomeRefreshServiceBinder()
    /**
     * Stores the caller's own list reference, so listeners the owner adds or removes later are
     * seen on the next callback.
     */
    var onRefreshServiceListener: ArrayList<ConnectivityListener>? = null

    inner class HomeRefreshServiceBinder : Binder() {
        val service: HomeRefreshService
            get() = this@HomeRefreshService
    }

    override fun onBind(intent: Intent): IBinder? {
        Log.i(TAG, "Service onBind")
        return binder
    }

    override fun onConnectionAvailable() {
        // With no list set, or after onDestroy, the ?. skips the loop and the event is dropped.
        onRefreshServiceListener?.forEach { it.onConnectionAvailable() }
    }

    override fun onConnectionLost() {
        onRefreshServiceListener?.forEach { it.onConnectionLost() }
    }

    override fun onCreate() {
        super.onCreate()
        registerReceiver(networkChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets shutdown finish.
        try {
            unregisterReceiver(networkChangeReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "NetworkChangeReceiver already unregistered!")
        }
        // Releases the client's list so no listener is called once the service is destroyed.
        onRefreshServiceListener = null
        super.onDestroy()
    }

    fun setOnNetworkChangeListener(listenerList: ArrayList<ConnectivityListener>) {
        onRefreshServiceListener = listenerList
    }
}
