package app.issue

import com.android.billingclient.api.SkuDetails

/** Holds the SkuDetails unchanged so they can be passed where a Sku is expected. */
data class IssuePurchaseView(val skuDetails: SkuDetails) : Sku
