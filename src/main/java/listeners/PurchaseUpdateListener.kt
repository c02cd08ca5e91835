/*
 * Single callback carrying the billing result together with the list of purchases it concerns.
 */
package listeners

import app.issue.GiapPurchase
import app.issue.Listener

/** Receives every purchases-updated result of the billing client, failures included. */
interface PurchaseUpdateListener {
    fun onPurchaseUpdated(response: Listener, purchases: List<GiapPurchase>)
}
