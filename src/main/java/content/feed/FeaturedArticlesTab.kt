/*
 * Defines a parcelable tab for a featured article list, identified by a title and a list code that
 * has a default. Its two fields are written to and read back from a Parcel in one fixed order.
 */
package content.feed

import android.os.Parcel
import android.os.Parcelable

data class FeaturedArticlesTab(
    val title: String,
    val listCode: String = "storefront_list_08"
) :
    Tab() {

    /**
     * The list code's string hash widened to Long, so tabs with equal codes get equal page ids.
     */
    override val pageId: Long
        get() = listCode.hashCode().toLong()

    override val tabName: String
        get() = title

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(listCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedArticlesTab> =
            object : Parcelable.Creator<FeaturedArticlesTab> {
                // Reads title then list code, matching writeToParcel; !! throws if either string
                // is null.
                override fun createFromParcel(`in`: Parcel) =
                    FeaturedArticlesTab(`in`.readString()!!, `in`.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<FeaturedArticlesTab?>(size)
            }
    }
}
