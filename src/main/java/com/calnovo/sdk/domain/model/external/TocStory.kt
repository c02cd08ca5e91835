/*
 * Holds one table-of-contents story entry and makes it Parcelable. writeToParcel writes its six
 * fields in a fixed order, and CREATOR reads them back in that same order. The nullable firstPage
 * is written as a presence int, followed by the value only when present.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

data class TocStory(
    val storyId: Int,
    val title: String,
    val section: String,
    val firstPage: Int?,
    val pageRange: String,
    val thumbnail: String
) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel exactly, because inserting or
     * reordering one write shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(storyId)
        out.writeString(title)
        out.writeString(section)
        // A leading 0/1 flag marks whether firstPage is present
        if (firstPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(firstPage)
        }
        out.writeString(pageRange)
        out.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TocStory> = object : Parcelable.Creator<TocStory> {
            override fun createFromParcel(parcel: Parcel): TocStory {
                // Kotlin evaluates these arguments left to right, so they consume the parcel in
                // write order. A 0 flag yields a null firstPage with no extra int read. A null
                // string read throws through the !! assertions.
                return TocStory(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TocStory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
