/*
 * Wraps a Play Billing Purchase in the app's GiapPurchase type.
 */
package app.issue

import com.android.billingclient.api.Purchase

fun Purchase.toGiapPurchase(): GiapPurchase {
    return GiapPurchase(this)
}
