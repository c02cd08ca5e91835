/*
 * Defines the two filter kinds, and each kind parcels itself by its constant name.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

enum class FilterType: Parcelable {
    Language, Category;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the name rather than the ordinal, so reading depends on the constant names and
        // not on declaration order.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterType> {
            override fun createFromParcel(parcel: Parcel): FilterType {
                // valueOf throws IllegalArgumentException for any string that matches no constant,
                // such as "Topic".
                return FilterType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FilterType?> {
                return arrayOfNulls(size)
            }
        }
    }

}
