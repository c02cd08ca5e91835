/*
 * Banner that holds a title. Its parcel form is just that one string, which createFromParcel
 * passes straight back to the constructor.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

class TextBannerEntity(
    var title: String? = null
) : BannerEntity() {

    override fun writeToParcel(out: Parcel, type: Int) {
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextBannerEntity> {
            override fun createFromParcel(parcel: Parcel) = TextBannerEntity(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<TextBannerEntity>(size)
        }
    }
}
