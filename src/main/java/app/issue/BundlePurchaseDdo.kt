/*
 * Parcelable bundle purchase state: an optional coupon and a free-trial flag defaulting to false.
 */
package app.issue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BundlePurchaseDdo(val coupon : PriceDdo.CouponDdo? = null, val isFreeTrial : Boolean? = false): Parcelable
