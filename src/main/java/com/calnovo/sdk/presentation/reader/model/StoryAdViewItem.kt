/*
 * Carries an ad slot in the reader's story list. It passes the publication, issue and story ids to
 * BaseStoryViewItem, adds its own ad fields, and flattens all eight values into a Parcel and back.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * StoryAdViewItem represents an ad item on the list of stories on the reader view.
 */
data class StoryAdViewItem(
    private val _publicationId: Int,
    private val _issueId: Int,
    private val _storyId: Int,

    val adId: Int,
    val dbAdId: Int,
    val adIndex: Int,
    val url: String?,
    val folio: String?
) : BaseStoryViewItem(_publicationId, _issueId, _storyId) {
    companion object CREATOR : Parcelable.Creator<StoryAdViewItem> {
        override fun createFromParcel(parcel: Parcel): StoryAdViewItem {
            // The three ids for BaseStoryViewItem come first, then the ad fields, matching the
            // write order in writeToParcel; url and folio may come back null.
            return StoryAdViewItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),

                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoryAdViewItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // These private constructor values are written so that createFromParcel can pass them back
        // to BaseStoryViewItem in the same positions.
        out.writeInt(this._publicationId)
        out.writeInt(this._issueId)
        out.writeInt(this._storyId)
        out.writeInt(this.adId)
        out.writeInt(this.dbAdId)
        out.writeInt(this.adIndex)
        out.writeString(this.url)
        out.writeString(this.folio)
    }

}
