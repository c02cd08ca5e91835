/*
 * Holds one issue's display, entitlement and download state, and writes it into an Android Parcel
 * and rebuilds it from one. writeToParcel and CREATOR handle the fields in the same fixed order,
 * with each boolean stored as the int 1 or 0, so the two must always change together. delete
 * resets the download fields (status, progress and size) as a group. The checkout flags are worked
 * out once from accessType and the private expiry flag.
 */
package com.calnovo.baseapplication.library.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IssueItem constructor(
    override val id: Int,
    override val issueId: Int,
    override val publicationId: Int,
    val issueLegacyId: Int,
    override val name: String,
    override val publicationName: String,
    override val coverImage: String,
    override val publishDate: Date,
    val entitledAt: Date,
    val isHasPdf: Boolean,
    val isHasXml: Boolean,
    val isAllowPdf: Boolean,
    val isAllowXml: Boolean,
    private val isExpired: Boolean,
    val accessType: Mode = Mode.EmptyMode,
    var size: Long = 0L,
    var progress: Float = 0f,
    val isRightToLeft: Boolean = false,
    var isArchived: Boolean = false,
    var downloadStatus: DownloadState = DownloadState.NotDownloaded,
    override var isSelected: Boolean = false
) : LibraryItem, Parcelable {

    /**
     * True only when accessType is SingleMode; it is computed once at construction, which is safe
     * because accessType cannot change.
     */
    val isCheckout = accessType == Mode.SingleMode

    /**
     * The expiry flag counts only for checkouts: an expired item with any other access type still
     * gives false here.
     */
    val isAnExpiredCheckout = isCheckout && isExpired

    /**
     * Returns the item to its not-downloaded state by clearing status, progress and size together,
     * leaving entitlement, archive and selection flags untouched.
     */
    fun delete() {
        downloadStatus = DownloadState.NotDownloaded
        progress = 0f
        size = 0L
    }

    /**
     * This order is the wire format that CREATOR reads back. Dates go through Java serialization,
     * and each boolean becomes an int, so isArchived = true writes 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(issueId)
        out.writeInt(publicationId)
        out.writeInt(issueLegacyId)
        out.writeString(name)
        out.writeString(publicationName)
        out.writeString(coverImage)
        out.writeSerializable(publishDate)
        out.writeSerializable(entitledAt)
        out.writeInt(if (isHasPdf) 1 else 0)
        out.writeInt(if (isHasXml) 1 else 0)
        out.writeInt(if (isAllowPdf) 1 else 0)
        out.writeInt(if (isAllowXml) 1 else 0)
        out.writeInt(if (isExpired) 1 else 0)
        out.writeParcelable(accessType, flags)
        out.writeLong(size)
        out.writeFloat(progress)
        out.writeInt(if (isRightToLeft) 1 else 0)
        out.writeInt(if (isArchived) 1 else 0)
        out.writeParcelable(downloadStatus, flags)
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueItem> = object : Parcelable.Creator<IssueItem> {
            override fun createFromParcel(parcel: Parcel): IssueItem {
                // Reads values by position in writeToParcel's order, and any nonzero int becomes
                // true. The !! calls throw if a string or parcelable comes back null.
                return IssueItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable<Mode>(IssueItem::class.java.classLoader)!!,
                    parcel.readLong(),
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable<DownloadState>(IssueItem::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<IssueItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
