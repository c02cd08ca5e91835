/*
 * Callbacks that report network errors apart from any other unexpected error.
 */
package com.calnovo.baseapplication.base.presentation.view

interface ErrorListener {

    fun onUnexpectedError()

    fun onNetworkError()
}
