/*
 * Banner with a title, parcelled as that single string. CREATOR reads it back and passes it to the
 * constructor in the same position.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

class TitleBannerEntity(
    var title: String? = null
) : BannerEntity() {

    override fun writeToParcel(out: Parcel, type: Int) {
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TitleBannerEntity> {
            override fun createFromParcel(parcel: Parcel) = TitleBannerEntity(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<TitleBannerEntity>(size)
        }
    }
}
