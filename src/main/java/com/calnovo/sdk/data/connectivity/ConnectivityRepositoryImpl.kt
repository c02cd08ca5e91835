/*
 * Reports network state from the active network of the system ConnectivityManager, which is
 * fetched once at construction.
 */
package com.calnovo.sdk.data.connectivity

import android.content.Context
import android.net.ConnectivityManager
import com.calnovo.sdk.domain.repository.ConnectivityRepository

internal class ConnectivityRepositoryImpl(context: Context) : ConnectivityRepository {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

    override fun isConnected(): Boolean {
        // With no active network the ?. chain yields null and the elvis returns false. A network
        // that is still connecting counts as connected.
        return connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }

    override fun isWifi(): Boolean {
        return connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }

    override fun isMobileData(): Boolean {
        return connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
    }

}
