/*
 * Rebuilds a CatalogEntry from a parcel. It reads the id and then the three strings in the order
 * CatalogEntry.writeToParcel wrote them, so CREATOR always yields a plain CatalogEntry.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

internal class CatalogEntryCreator : Parcelable.Creator<CatalogEntry> {
    override fun createFromParcel(parcel: Parcel): CatalogEntry {
        return CatalogEntry(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<CatalogEntry?> {
        return arrayOfNulls(size)
    }
}
