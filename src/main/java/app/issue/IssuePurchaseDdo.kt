/*
 * Carries an issue's cover image and name through an Android Parcel as two strings, written and
 * read in the same order; either may be null because Parcel strings encode null themselves.
 */
package app.issue

import android.os.Parcel
import android.os.Parcelable

data class IssuePurchaseDdo(
    val coverImage: String? = "",
    val issueName: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssuePurchaseDdo> = object : Parcelable.Creator<IssuePurchaseDdo> {
            override fun createFromParcel(source: Parcel): IssuePurchaseDdo = IssuePurchaseDdo(
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<IssuePurchaseDdo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(coverImage)
            writeString(issueName)
        }
    }
}
