/*
 * Writes one int marker to the parcel and reads that same int back before returning a new banner,
 * so the parcel position after reading matches the position after writing.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

/**
 * Banner that opens the subscription dialog for the subscription id in targetKey; like the other
 * banners it parcels no base fields.
 */
class SubscriptionBannerEntity : BannerEntity() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionBannerEntity> {
            override fun createFromParcel(parcel: Parcel): SubscriptionBannerEntity {
                parcel.readInt()
                return SubscriptionBannerEntity()
            }

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionBannerEntity>(size)
        }
    }
}
