/*
 * Banner variant whose parcel form is a single int marker. createFromParcel reads that marker and
 * returns a new instance, so every field comes back at its constructor default.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

class FlagBannerEntity : BannerEntity() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<app.banner.FlagBannerEntity> {
            override fun createFromParcel(parcel: Parcel): app.banner.FlagBannerEntity {
                parcel.readInt()
                return app.banner.FlagBannerEntity()
            }

            override fun newArray(size: Int) = arrayOfNulls<app.banner.FlagBannerEntity>(size)
        }

    }
}
