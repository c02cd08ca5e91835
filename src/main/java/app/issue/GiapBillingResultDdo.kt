/*
 * Data wrapper holding a Play Billing result; it implements Listener.
 */
package app.issue

import com.android.billingclient.api.BillingResult

data class GiapBillingResultDdo(val billingResult: BillingResult) : Listener
