/*
 * Extends Tracker with a call that records a screen name and an optional purchase item.
 */
package app.analytics

import purchase.PurchaseItem

interface ScreenTracker : Tracker {

    fun trackScreen(screenName: String, purchaseItem: PurchaseItem?)
}
