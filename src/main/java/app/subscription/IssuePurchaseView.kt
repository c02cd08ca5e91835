/*
 * Holds a cover image and an issue name for display, and parcels them as two strings in
 * declaration order.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

data class IssuePurchaseView (
    var coverImage: String? = "",
    var issueName: String? = ""
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(coverImage)
        out.writeString(this.issueName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IssuePurchaseView> {
            override fun createFromParcel(parcel: Parcel): IssuePurchaseView {
                // readString results are passed on without !!, so a null written by writeToParcel
                // comes back as null instead of the "" defaults.
                return IssuePurchaseView(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<IssuePurchaseView?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
