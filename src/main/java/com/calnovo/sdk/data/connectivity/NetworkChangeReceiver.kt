package com.calnovo.sdk.data.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask
import javax.inject.Inject

private val TAG = NetworkChangeReceiver::class.java.simpleName

/**
 * Monitors changes in network connectivity
 *
 * Will start downloading queued downloads and sync any unsynced bookmarks after changing to a valid connection.
 * @param downloadServiceInteractor Manages queued downloads
 * @param bookmarkInteractor Will sync any unsynced bookmarks
 */
class NetworkChangeReceiver @Inject constructor(
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val bookmarkInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BroadcastReceiver() {

    /**
     * Unlike ConnectivityRepositoryImpl.isConnected, a connection still being set up counts as
     * offline here.
     */
    private fun isOnline(context: Context): Boolean {

        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        return cm?.activeNetworkInfo?.isConnected == true
    }

        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that report loss of connection do nothing.
            if (isOnline(context)) {
                // Downloads start before bookmarks sync, in one task, so a failure in
                // startDownloader skips the sync and is only logged.
                launchTask(
                    block = {
                        downloadServiceInteractor.startDownloader()
                        bookmarkInteractor.syncBookmarks()
                    }, onError = { Log.e(TAG, it.message ?: "") },
                    dispatchers = coroutineDispatchers
                )
            }
        }
}
