/*
 * Parcels the banner as a single int, 1, which createFromParcel reads back and ignores before
 * building a fresh banner. Because of this, the write and the read consume the same four bytes and
 * leave the parcel position aligned for whatever follows.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

/**
 * Banner whose targetKey is a web address opened in the browser; like the other banners it parcels
 * no base fields.
 */
class ExternalLinkBannerEntity : BannerEntity() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalLinkBannerEntity> {
            override fun createFromParcel(parcel: Parcel): ExternalLinkBannerEntity {
                parcel.readInt()
                return ExternalLinkBannerEntity()
            }

            override fun newArray(size: Int) = arrayOfNulls<ExternalLinkBannerEntity>(size)
        }
    }
}
