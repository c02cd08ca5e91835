/*
 * Carries one issue's identifiers, names, cover image and selection state, and flattens it into an
 * Android Parcel so it can pass between components. writeToParcel and CREATOR.createFromParcel
 * must visit the seven fields in the same order, because the Parcel holds only raw values with no
 * field names.
 */
package app.issue

import android.os.Parcel
import android.os.Parcelable

data class IssueDdo(
    val issueId: Int,
    val publicationId: Int,
    val issueName: String?,
    val coverImage: String?,
    val publicationName: String?,
    val followItemId: String?,
    val isSelected: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueDdo> = object : Parcelable.Creator<IssueDdo> {
            override fun createFromParcel(source: Parcel): IssueDdo = IssueDdo(
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<IssueDdo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(issueId)
            writeInt(publicationId)
            writeString(issueName)
            writeString(coverImage)
            writeString(publicationName)
            writeString(followItemId)
            // The Boolean travels as an Int: true is written as 1, and the reader treats any
            // nonzero Int as true.
            writeInt((if (isSelected) 1 else 0))
        }
    }

}
