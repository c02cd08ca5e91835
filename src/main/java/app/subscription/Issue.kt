/*
 * Describes an issue of a publication with optional display and follow data, and parcels its eight
 * constructor values as ints and strings in a fixed order that createFromParcel mirrors field by
 * field.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import app.model.IssueLink

data class Issue (
    override var issueId: Int,
    override var publicationId: Int,
    var issueName: String? = null,
    var coverImage: String? = null,

    var publicationName: String? = null,
    var followItemId: String? = null,
    var isSelected: Boolean = false,
    val recommendationId: String? = null
) : IssueLink(issueId, publicationId), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the argument order in createFromParcel, so a new field has to
        // go in at the same position in both.
        out.writeInt(issueId)
        out.writeInt(publicationId)
        out.writeString(issueName)
        out.writeString(coverImage)
        out.writeString(publicationName)
        out.writeString(followItemId)
        // The flag is stored as an int, with true written as 1 and false as 0, and the reader maps
        // any nonzero value back to true.
        out.writeInt(if (isSelected) 1 else 0);
        out.writeString(recommendationId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Issue> {
            override fun createFromParcel(parcel: Parcel): Issue {
                // The strings are read without !!, so a null name, cover, follow id or
                // recommendation id comes back as null.
                return Issue(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Issue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
