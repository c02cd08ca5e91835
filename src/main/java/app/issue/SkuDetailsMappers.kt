/*
 * Converts SkuDetails to IssuePurchaseView and back.
 */
package app.issue

import com.android.billingclient.api.SkuDetails

fun SkuDetails.toSkuDetailsWrapper(): IssuePurchaseView {
    return IssuePurchaseView(this)
}

/**
 * Any Sku that is not an IssuePurchaseView makes this cast throw.
 */
fun Sku.toSkuDetails(): SkuDetails {
    return (this as IssuePurchaseView).skuDetails
}
