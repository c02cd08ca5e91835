/*
 * Defines a parcelable tab whose page id comes from its path and whose display name is fixed, so
 * only the path goes into the parcel.
 */
package content.feed

import android.os.Parcel
import android.os.Parcelable

data class LatestNewsTab(val path: String) :

    Tab() {

    /**
     * The path's string hash widened to Long, so equal paths give equal page ids.
     */
    override val pageId: Long
        get() = path.hashCode().toLong()

    override val tabName: String
        get() = "Latest news"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestNewsTab> =
            object : Parcelable.Creator<LatestNewsTab> {
                override fun createFromParcel(`in`: Parcel) =
                    LatestNewsTab(`in`.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<LatestNewsTab?>(size)
            }
    }
}
