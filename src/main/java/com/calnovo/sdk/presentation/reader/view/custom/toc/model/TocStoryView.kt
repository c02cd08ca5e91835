/*
 * Holds one table-of-contents entry for a story so it can be passed between Android components as
 * a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * and the optional firstPage is sent as a presence flag followed by its value.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc.model

import android.os.Parcel
import android.os.Parcelable

data class TocStoryView(
    val storyId: Int,
    val title: String,
    val section: String,
    val firstPage: Int?,
    val pageRange: String,
    val thumbnail: String,
    val query: String? = null,
    val plainText: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(storyId)
        out.writeString(title)
        out.writeString(section)
        // A 0 flag alone means firstPage is null; otherwise 1 is written, then the value, so
        // firstPage 12 writes 1 and then 12.
        if (firstPage == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(firstPage)
        }
        out.writeString(pageRange)
        out.writeString(thumbnail)
        out.writeString(query)
        out.writeString(plainText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TocStoryView> = object : Parcelable.Creator<TocStoryView> {
            // Reads the fields in the exact order writeToParcel wrote them; title, section,
            // pageRange and thumbnail are asserted non-null, so a null in any of them throws here.
            override fun createFromParcel(parcel: Parcel) = TocStoryView(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<TocStoryView>(size)
        }
    }
}
