/*
 * Exposes four BillingClient.BillingResponseCode constants under shorter names; each is the plain
 * Int that a BillingResult's responseCode carries for that outcome.
 */
package app.issue

import com.android.billingclient.api.BillingClient

/** The Play Billing response codes the purchase screens answer with their own errors. */
object AndroidModule {
    val billingUnavailable = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
    val itemUnavailable = BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
    val itemAlreadyOwned = BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
    val developerError = BillingClient.BillingResponseCode.DEVELOPER_ERROR
}
