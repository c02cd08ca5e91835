/*
 * Callback contract for reacting when network connectivity becomes available or is lost.
 */
package com.calnovo.baseapplication.home.domain.service

interface ConnectionListener {
    fun onConnectionAvailable()
    fun onConnectionLost()
}
