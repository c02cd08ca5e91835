/*
 * Answers through three separate yes-or-no queries rather than one network-type value.
 */
package com.calnovo.sdk.domain.repository

/**
 * Current network state.
 */
interface ConnectivityRepository {
    fun isConnected(): Boolean
    fun isWifi(): Boolean
    fun isMobileData(): Boolean
}
