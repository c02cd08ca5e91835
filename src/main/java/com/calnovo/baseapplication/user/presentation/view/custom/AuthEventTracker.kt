package com.calnovo.baseapplication.user.presentation.view.custom

import androidx.annotation.StringRes

/**
 * Interface for tracking events directly in the interface elements used to trigger the action.
 */
interface AuthEventTracker {

    /**
     * Tracks an event according to sourceScreen parameter
     * @param eventNameResId An [Int] value with the identifier of the string representing the event name
     * @param paramSourceScreen A [String] value with the source screen that call the sign in button view
     */
    fun trackEvent(@StringRes eventNameResId: Int, paramSourceScreen: String)
}
