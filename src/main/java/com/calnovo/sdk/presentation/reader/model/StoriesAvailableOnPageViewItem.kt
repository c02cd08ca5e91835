/*
 * Holds one story listed for a page, with its bookmark state and page range, and moves it between
 * Android components as a Parcel. A Parcel stores values by position with no names, so
 * writeToParcel and createFromParcel must handle the seven fields in the same order.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class StoriesAvailableOnPageViewItem(
    var id: Int,
    var title: String,
    var intro: String,
    var thumbnailUrl: String?,
    var localThumbnail: File?,
    var isBookmark: Boolean,
    var pageRange: String
) : BookmarkableStory, Parcelable {
    override fun getStoryId(): Int = id

    companion object CREATOR : Parcelable.Creator<StoriesAvailableOnPageViewItem> {
        override fun createFromParcel(parcel: Parcel): StoriesAvailableOnPageViewItem {
            // Fields are read back in the order writeToParcel wrote them, and any nonzero int
            // becomes a true bookmark flag. The non-null assertions throw if a parcel written
            // elsewhere holds null for title, intro or page range.
            return StoriesAvailableOnPageViewItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as File?,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StoriesAvailableOnPageViewItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.title)
        out.writeString(this.intro)
        out.writeString(this.thumbnailUrl)
        out.writeSerializable(this.localThumbnail)
        out.writeInt(if (this.isBookmark) 1 else 0)
        out.writeString(this.pageRange)
    }
}
