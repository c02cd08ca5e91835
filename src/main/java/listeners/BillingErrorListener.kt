/*
 * Callback pair: a dropped connection, and a finished setup with its result.
 */
package listeners

import app.issue.Listener

/** Receives the billing client's connection results. */
interface BillingErrorListener {
    fun onBillingServiceDisconnected()
    fun onBillingSetupFinished(response: Listener)
}
