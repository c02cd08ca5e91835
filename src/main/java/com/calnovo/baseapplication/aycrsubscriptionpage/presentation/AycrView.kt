/*
 * Screen-side contract: render draws a SubscriptionState, and two display strings are exposed.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation

interface AycrView {
    fun render(state: SubscriptionState)

    val signInTitle: String

    val sourceScreen: String
}
