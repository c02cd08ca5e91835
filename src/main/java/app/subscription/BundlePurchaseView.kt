/*
 * Parcelable holder of an optional coupon and a nullable free-trial flag for a bundle purchase.
 * Each nullable field enters the parcel behind an int presence marker, so
 * BundlePurchaseViewCreator can tell a null field from a written value.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

data class BundlePurchaseView(
    var coupon: PriceView.CouponView? = null,
    var isFreeTrial: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundlePurchaseView> = BundlePurchaseViewCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Each nullable field is preceded by a presence flag.
        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The coupon writes its own fields inline right after the marker, and they are read
            // back through PriceView.CouponView.CREATOR.
            coupon!!.writeToParcel(parcel, flags)
        }
        if (isFreeTrial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a true flag writes 1 then 1, a false flag writes 1 then 0, and null writes
            // only 0.
            parcel.writeInt(if (isFreeTrial!!) 1 else 0)
        }
    }
}
