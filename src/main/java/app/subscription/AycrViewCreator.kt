/*
 * Restores an AycrView from a parcel. It reads the flag int and then three strings, in the order
 * AycrView.writeToParcel writes them.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

class AycrViewCreator : Parcelable.Creator<AycrView> {
    override fun createFromParcel(parcel: Parcel): AycrView {
        // Any nonzero int counts as true, so a written 1 reads back as true and 0 as false.
        val isFreeTrial = parcel.readInt() != 0
        // The !! asserts a non-null string. A null read here throws NullPointerException instead
        // of building the view.
        val freeTrialPeriod = parcel.readString()!!
        val subscriptionPeriod = parcel.readString()!!
        val subscriptionPrice = parcel.readString()!!

        return AycrView(
            isFreeTrial,
            freeTrialPeriod,
            subscriptionPeriod,
            subscriptionPrice
        )
    }

    override fun newArray(size: Int): Array<AycrView?> {
        return arrayOfNulls(size)
    }
}
