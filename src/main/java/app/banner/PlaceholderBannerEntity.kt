/*
 * Banner variant stored in a Parcel as one int marker only. Reading consumes the marker and builds
 * a fresh PlaceholderBannerEntity, with all inherited fields at their defaults.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

class PlaceholderBannerEntity : BannerEntity() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<app.banner.PlaceholderBannerEntity> {
            override fun createFromParcel(parcel: Parcel): app.banner.PlaceholderBannerEntity {
                parcel.readInt()
                return app.banner.PlaceholderBannerEntity()
            }

            override fun newArray(size: Int) =
                arrayOfNulls<app.banner.PlaceholderBannerEntity>(size)
        }

    }
}
