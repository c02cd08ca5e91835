/*
 * Parcelable wrapper around a LibraryTabId, so tab lists can be put in a Bundle.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

import android.os.Parcel
import android.os.Parcelable

data class LibraryTab(
    val id: LibraryTabId
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LibraryTab> {
        override fun createFromParcel(parcel: Parcel): LibraryTab {
            return LibraryTab(LibraryTabId.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LibraryTab?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the id, which createFromParcel reads back through LibraryTabId.CREATOR. The
        // write and read must stay in the same order.
        id.writeToParcel(parcel, flags)
    }
}
