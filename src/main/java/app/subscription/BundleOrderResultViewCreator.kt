/*
 * Rebuilds a BundleOrderResultView by reading the five fields in write order and passing every one
 * of them, including quantity, to the constructor.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

class BundleOrderResultViewCreator : Parcelable.Creator<BundleOrderResultView> {
    override fun createFromParcel(parcel: Parcel): BundleOrderResultView {
        return BundleOrderResultView(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<BundleOrderResultView?> {
        return arrayOfNulls(size)
    }
}
