/*
 * Parcelable cover-image item that hands its ids to BaseStoryViewItem and keeps a mutable local
 * path and network path, either of which may be null. CREATOR reads the three ints and then the
 * two strings, in the order writeToParcel writes them.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

data class CoverImageViewItem(
    private val _publicationId: Int,
    private val _issueId: Int,
    private val _storyId: Int,
    var localPath: String?,
    var networkPath: String?) : BaseStoryViewItem(_publicationId, _issueId, _storyId) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(_publicationId)
        out.writeInt(_issueId)
        out.writeInt(_storyId)
        // Nullable strings are written as they are, so a null path reads back as null.
        out.writeString(localPath)
        out.writeString(networkPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoverImageViewItem> = object : Parcelable.Creator<CoverImageViewItem> {
            override fun createFromParcel(parcel: Parcel): CoverImageViewItem {
                return CoverImageViewItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CoverImageViewItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
