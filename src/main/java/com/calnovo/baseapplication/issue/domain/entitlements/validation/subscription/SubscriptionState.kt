/*
 * Result of subscription validation, made Parcelable by hand. Parcel.writeParcelable records the
 * concrete class, which selects the matching CREATOR on read. Access writes its BundleType as a
 * name string. Each singleton writes one int, 1, and its creator reads and discards that int and
 * returns the same instance. Each creator must read exactly what its writeToParcel wrote, or later
 * fields in the same parcel are misread.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

import android.os.Parcel
import android.os.Parcelable

sealed class SubscriptionState : Parcelable {

    /**
     * As a data class, two Access values are equal when their typeBundle matches.
     */
    data class Access(val typeBundle: BundleType) : SubscriptionState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(typeBundle.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Access> =
                object : Parcelable.Creator<Access> {
                    // valueOf throws IllegalArgumentException for a name no longer in BundleType,
                    // and !! throws on a null string.
                    override fun createFromParcel(parcel: Parcel) =
                        Access(BundleType.valueOf(parcel.readString()!!))

                    override fun newArray(size: Int) = arrayOfNulls<Access>(size)
                }
        }
    }
    object Subscribed : SubscriptionState() {

        @JvmField
        val CREATOR: Parcelable.Creator<Subscribed> =
            object : Parcelable.Creator<Subscribed> {
                // The int is read only to keep the parcel position in step with writeToParcel. Its
                // value is ignored and the singleton is returned, so checks such as == Subscribed
                // still hold after unparcelling.
                override fun createFromParcel(parcel: Parcel) = Subscribed.also { _ ->
                    parcel.readInt()
                }

                override fun newArray(size: Int) = arrayOfNulls<Subscribed>(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A singleton has no state, so this marker only gives the creator something to
            // consume.
            out.writeInt(1)
        }
    }

    object TimeBased : SubscriptionState() {

        @JvmField
        val CREATOR: Parcelable.Creator<TimeBased> =
            object : Parcelable.Creator<TimeBased> {
                override fun createFromParcel(parcel: Parcel) = TimeBased.also { _ ->
                    parcel.readInt()
                }

                override fun newArray(size: Int) = arrayOfNulls<TimeBased>(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object Classic : SubscriptionState() {

        @JvmField
        val CREATOR: Parcelable.Creator<Classic> =
            object : Parcelable.Creator<Classic> {
                override fun createFromParcel(parcel: Parcel) = Classic.also { _ ->
                    parcel.readInt()
                }

                override fun newArray(size: Int) = arrayOfNulls<Classic>(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object Unknown : SubscriptionState() {

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> =
            object : Parcelable.Creator<Unknown> {
                override fun createFromParcel(parcel: Parcel) = Unknown.also { _ ->
                    parcel.readInt()
                }

                override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
