/*
 * A bookmark entry inside an issue, listed as a library item and passed between Android components
 * as a Parcel. writeToParcel writes each field in one fixed order, putting an int flag of 0 or 1
 * in front of each nullable int and the nested issue. CREATOR.createFromParcel reads that same
 * sequence back by position, so any field added, removed or reordered must change in both places
 * together. The checkout flags come from the optional issue when the object is built, and are
 * false when there is no issue.
 */
package com.calnovo.baseapplication.library.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BookmarkItem(
    override val id: Int,
    private val issueItem: IssueItem?,
    override val publicationId: Int,
    override val issueId: Int,
    val storyId: Int?,
    val pdfIndex: Int?,
    override val publicationName: String,
    override val name: String,
    val storyTitle: String?,
    val storyThumbnail: String?,
    val pdfThumbNail: String?,
    override val coverImage: String,
    val folioNumber: String?,
    val createdAt: Date,
    override val publishDate: Date,
    var isPdf: Boolean,
    val listId: Int,
    val ownerId: Long,
    val fingerprint: String,
    override var isSelected: Boolean = false
) : Parcelable, LibraryItem {

    /**
     * Computed once at construction and never written to the parcel. It is rebuilt after
     * unparceling from the restored issueItem, and as a body property it is left out of equals,
     * hashCode and copy.
     */
    private val isCheckout = issueItem?.isCheckout ?: false

    private val isFromAnExpiredCheckout = issueItem?.isAnExpiredCheckout ?: false

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // A 0 alone stands for a null issue. Otherwise a 1 is followed by the issue's own fields
        // written inline, which the reader decodes through IssueItem.CREATOR.
        if (issueItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            issueItem.writeToParcel(out, flags)
        }
        out.writeInt(publicationId)
        out.writeInt(issueId)
        // The same flag scheme applies here: storyId 42 writes 1 then 42, and a null writes only
        // 0.
        if (storyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(storyId)
        }
        if (pdfIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pdfIndex)
        }
        out.writeString(publicationName)
        out.writeString(name)
        // writeString accepts null, so the nullable strings need no flag, and the reader leaves
        // these reads without the non-null assertion.
        out.writeString(storyTitle)
        out.writeString(storyThumbnail)
        out.writeString(pdfThumbNail)
        out.writeString(coverImage)
        out.writeString(folioNumber)
        // Dates travel as Serializable and are cast back to Date on read.
        out.writeSerializable(createdAt)
        out.writeSerializable(publishDate)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isPdf) 1 else 0)
        out.writeInt(listId)
        out.writeLong(ownerId)
        out.writeString(fingerprint)
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isCheckout(): Boolean = isCheckout

    fun isFromAnExpiredCheckout(): Boolean = isFromAnExpiredCheckout

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkItem> = object : Parcelable.Creator<BookmarkItem> {

            // Kotlin evaluates these arguments left to right, so each read consumes the next value
            // in writeToParcel's order. A null read into a non-null string field throws at the !!
            // assertion.
            override fun createFromParcel(parcel: Parcel): BookmarkItem {
                return BookmarkItem(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        IssueItem.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<BookmarkItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
