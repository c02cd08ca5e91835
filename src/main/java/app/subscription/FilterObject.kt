/*
 * Carries an id and a display name, and flattens them into an Android Parcel as two strings in the
 * same order that the CREATOR reads them back.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

data class FilterObject (
    val id: String,
    val displayName: String

): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterObject> {
            override fun createFromParcel(parcel: Parcel): FilterObject {
                // Reads id first and then displayName, matching writeToParcel; a null string in
                // either slot makes the !! throw NullPointerException.
                return FilterObject(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FilterObject?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
