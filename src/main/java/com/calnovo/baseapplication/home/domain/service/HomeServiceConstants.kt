@file:JvmName("HomeServiceConstants")

package com.calnovo.baseapplication.home.domain.service

/**
 * Log tag shared by the service classes in this package.
 */
@JvmField
internal val TAG: String = HomeRefreshService::class.java.simpleName

// Intent filter used by the network receiver
private const val INTENT_FILTER_NETWORK_CHANGE_RECEIVER = "android.net.conn.CONNECTIVITY_CHANGE"
