/*
 * Stands for the thank-you entry in the reader's story list. It adds no fields of its own and
 * parcels only the three ids it passes to BaseStoryViewItem.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * ThankYouViewItem represents the thank-you item on the list of stories on the reader view.
 */
data class ThankYouViewItem(
        private val _publicationId: Int,
        private val _issueId: Int,
        private val _storyId: Int
) : BaseStoryViewItem(_publicationId, _issueId, _storyId) {
    companion object CREATOR : Parcelable.Creator<ThankYouViewItem> {
        override fun createFromParcel(parcel: Parcel): ThankYouViewItem {
            // Reads the publication, issue and story ids in the same order writeToParcel writes
            // them.
            return ThankYouViewItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<ThankYouViewItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this._publicationId)
        out.writeInt(this._issueId)
        out.writeInt(this._storyId)
    }
}
