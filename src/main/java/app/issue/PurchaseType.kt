/*
 * Sealed, so a when over the three object kinds needs no else branch; @Parcelize generates each
 * object's Parcelable code.
 */
package app.issue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a checkout buys; travels in ProductPurchaseView, so each kind parcels as its own object.
 */
sealed class PurchaseType : Parcelable {
    @Parcelize
    object IssueType : PurchaseType()

    @Parcelize
    object SubscriptionPurchaseType : PurchaseType()

    @Parcelize
    object BundlePurchaseType : PurchaseType()
}
