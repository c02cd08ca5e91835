/*
 * Holds an entry's id and three nullable strings and makes them Parcelable. CatalogEntryCreator
 * reads the fields back in the same order that writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

open class CatalogEntry(
    var id: Int = 0,
    var name: String? = null,
    var code: String? = null,
    var type: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogEntry> = CatalogEntryCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, name, code, type must match the read order in CatalogEntryCreator. Changing
     * one side alone shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(type)
    }
}
