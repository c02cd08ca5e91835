/*
 * Parcelable data class carrying a subscription offer's free-trial flag, trial period,
 * subscription period and price, all as strings except the flag. AycrViewCreator reads the values
 * back in the order writeToParcel writes them.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

data class AycrView(
    val isFreeTrial: Boolean,
    val freeTrialPeriod: String,
    val subscriptionPeriod: String,
    val subscriptionPrice: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AycrView> = AycrViewCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Parcel has no boolean write here, so the flag goes in as an int: 1 for true and 0 for
        // false.
        parcel.writeInt(if (isFreeTrial) 1 else 0)
        parcel.writeString(freeTrialPeriod)
        parcel.writeString(subscriptionPeriod)
        parcel.writeString(subscriptionPrice)
    }
}
