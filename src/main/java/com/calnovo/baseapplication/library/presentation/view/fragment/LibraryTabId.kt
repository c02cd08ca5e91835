/*
 * Names the four library tabs and parcels each one by its enum name.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

import android.os.Parcel
import android.os.Parcelable

enum class LibraryTabId : Parcelable {
    ISSUES,
    BOOKMARKS,
    DOWNLOADED,
    ARCHIVED;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LibraryTabId> {
        override fun createFromParcel(parcel: Parcel): LibraryTabId {
            // Reads the name back with valueOf. A null string or an unknown name throws, so
            // renaming a constant breaks restoring parcels that hold the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LibraryTabId?> {
            return arrayOfNulls(size)
        }
    }
}
