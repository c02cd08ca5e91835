/*
 * Pairs a FilterType with a FilterObject value and parcels the two by writing each nested object
 * inline, type first, with no length or marker between them.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

data class FilterOption (
    val type: FilterType,
    var value: FilterObject
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        value.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterOption> {
            override fun createFromParcel(parcel: Parcel): FilterOption {
                // Reads in write order: FilterType uses up exactly one string, which leaves the
                // parcel positioned at the FilterObject's id and displayName.
                val type: FilterType = FilterType.CREATOR.createFromParcel(parcel)
                val  newValue: FilterObject =  FilterObject.CREATOR.createFromParcel(parcel)
                return FilterOption(type,newValue)
            }

            override fun newArray(size: Int): Array<FilterOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
