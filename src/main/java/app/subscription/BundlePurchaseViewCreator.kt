/*
 * Reverses BundlePurchaseView.writeToParcel by reading each presence marker before its value.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

class BundlePurchaseViewCreator : Parcelable.Creator<BundlePurchaseView> {
    override fun createFromParcel(parcel: Parcel): BundlePurchaseView {
        // The arguments are evaluated left to right, so the coupon's marker and body are used up
        // before the trial marker is read. A zero marker yields null and reads no value.
        return BundlePurchaseView(
            if (parcel.readInt() != 0) PriceView.CouponView.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )
    }

    override fun newArray(size: Int): Array<BundlePurchaseView?> {
        return arrayOfNulls(size)
    }
}
