/*
 * Binds the library sync service, passes listener registrations on to it once it is bound, and
 * stores the synced flag in SharedPreferences. initializeSyncLibraryService must run before
 * bindLibrarySyncService or onSyncStopped, because both read the lateinit serviceConnection. On
 * connect, the binder yields the service, this object registers as its stop listener, and a
 * pending connected listener is notified once. When the service reports it has stopped, the
 * connection is unbound.
 */
package com.calnovo.baseapplication.library.data

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.IBinder
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import preferences.putBoolean

class LibrarySyncManagerImpl(
    private val application: Application,
    private val sharedPreferences: SharedPreferences
) : com.calnovo.baseapplication.library.domain.LibrarySyncManager,
    LibrarySyncService.OnStoppedListener {

    companion object {
        private const val KEY_IS_LIBRARY_SYNCED = "KEY_IS_LIBRARY_SYNCED"
    }

    private lateinit var serviceConnection: ServiceConnection
    /**
     * Null until onServiceConnected and again after onServiceDisconnected. The sync listener
     * setters below do nothing while it is null, so listeners registered before the connection are
     * not passed on.
     */
    private var currentLibrarySyncService: LibrarySyncService? = null
    private var onSyncServiceConnectedListener: OnSyncServiceConnectedListener? = null

    override fun bindLibrarySyncService() {
        val librarySyncService = Intent(application, LibrarySyncService::class.java)
        application.bindService(librarySyncService, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun initializeSyncLibraryService() {
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName,
                                            service: IBinder) {
                currentLibrarySyncService =
                        (service as LibrarySyncService.LocalBinder).getService()

                currentLibrarySyncService?.setOnStoppedListener(this@LibrarySyncManagerImpl)

                // One-shot: the listener is cleared after it is notified, so a later reconnect
                // does not call it again.
                if (onSyncServiceConnectedListener != null) {
                    onSyncServiceConnectedListener?.onSyncServiceConnected()
                    onSyncServiceConnectedListener = null
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                currentLibrarySyncService = null
            }
        }
    }

    /**
     * Defaults to false when nothing was saved or after
     * LibraryFilterPreferences.cleanUpPreferences removed the shared key.
     */
    override fun isLibrarySynced(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_LIBRARY_SYNCED, false)
    }

    /**
     * Called by the service through OnStoppedListener to release the binding made in
     * bindLibrarySyncService.
     */
    override fun onSyncStopped() {
        application.unbindService(serviceConnection)
    }

    override fun saveSyncLibrary(isSync: Boolean) {
        sharedPreferences.putBoolean(KEY_IS_LIBRARY_SYNCED, isSync)
    }

    override fun setOnSyncErrorListener(onSyncErrorListener: LibrarySyncService.OnErrorListener) {
       currentLibrarySyncService?.setOnSyncErrorListener(onSyncErrorListener)
    }

    override fun setOnSyncServiceConnectedListener(onServiceConnectedListener: OnSyncServiceConnectedListener) {
        this.onSyncServiceConnectedListener = onServiceConnectedListener
        // Notify right away when the sync service is already running
        if (currentLibrarySyncService != null && currentLibrarySyncService?.isRunning() == true) {
            onSyncServiceConnectedListener?.onSyncServiceConnected()
        }
    }

    override fun setOnSyncStartedListener(onSyncStartedListener: LibrarySyncService.OnStartedListener) {
        currentLibrarySyncService?.setOnSyncStartedListener(onSyncStartedListener)
    }

    override fun setOnSyncSuccessListener(onSyncSuccessListener: LibrarySyncService.OnSuccessListener) {
        currentLibrarySyncService?.setOnSyncSuccessListener(onSyncSuccessListener)
    }

    interface OnSyncServiceConnectedListener {
        fun onSyncServiceConnected()
    }
}
