/*
 * Wraps a Play Billing result in the app's GiapBillingResultDdo type.
 */
package app.issue

import com.android.billingclient.api.BillingResult

fun BillingResult.toGiapBillingResult(): GiapBillingResultDdo {
    return GiapBillingResultDdo(this)
}
