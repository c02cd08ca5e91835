/*
 * Carries one bookmarkable story entry for the reader's list, with its ids, page position,
 * completion state and display name. writeToParcel and createFromParcel must agree on field order,
 * and each of the two nullable ints takes a presence flag before its value.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * StoryViewItem represent a story item on the list of story on the reader view.
 */
data class StoryViewItem(
        private val _publicationId: Int,
        private val _issueId: Int,
        private val _storyId: Int,
        val storyDBId: Int,
        val pageIndex: Int?,
        val pageId: Int?,
        var isCompleted: Boolean,
        val storyIndex: Int,
        var storyThumbnail: String?,
        var storyName: String
) : BaseStoryViewItem(_publicationId, _issueId, _storyId), BookmarkableStory {
    companion object CREATOR : Parcelable.Creator<StoryViewItem> {
        override fun createFromParcel(parcel: Parcel): StoryViewItem {
            return StoryViewItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StoryViewItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this._publicationId)
        out.writeInt(this._issueId)
        out.writeInt(this._storyId)
        out.writeInt(this.storyDBId)
        // A nullable int is written as a flag and then the value: pageIndex 3 gives 1, 3, while
        // null gives only 0, which keeps the later fields aligned for the reader.
        if (this.pageIndex == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.pageIndex)
        }

        if (this.pageId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.pageId)
        }
        // Stored as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (this.isCompleted) 1 else 0)
        out.writeInt(this.storyIndex)
        out.writeString(this.storyThumbnail)
        out.writeString(this.storyName)
    }
}
