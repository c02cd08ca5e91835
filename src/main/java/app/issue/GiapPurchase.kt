package app.issue

import com.android.billingclient.api.Purchase

/** Holds a Play Billing purchase unchanged. */
data class GiapPurchase(val purchase: Purchase)
