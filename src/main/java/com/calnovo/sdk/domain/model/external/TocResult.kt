/*
 * Pairs a TocStory with a content string and parcels them in sequence: the story first through its
 * own writer, then the string.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

data class TocResult(val tocStory: TocStory, val content: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TocResult> {
        override fun createFromParcel(parcel: Parcel): TocResult {
            // TocStory's reader consumes only what its writeToParcel produced, which leaves the
            // parcel positioned at content. Swapping the two steps would misread both values.
            return TocResult(
                TocStory.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TocResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        tocStory.writeToParcel(parcel, flags)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }
}
