/*
 * Models the download status of a library item as a closed set of singleton states, each with a
 * fixed integer code, that can be passed inside an Android Parcel. Every state implements
 * Parcelable the same way. writeToParcel writes one int, and the state's own CREATOR reads that
 * int back and returns the same singleton, so unparcelling never makes a new instance and identity
 * checks keep working. toString turns the integer code from the base class into an upper-case
 * label.
 */
package com.calnovo.baseapplication.library.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * valueForParcelable holds codes 0 to 7, one per subclass. toString switches on this code rather
 * than on the subclass type, so a new state needs both a unique code here and its own branch
 * there, or it prints the else label.
 */
sealed class DownloadState(val valueForParcelable: Int) : Parcelable {

    object NotDownloaded : DownloadState(0) {

        override fun describeContents(): Int = 0

        /**
         * Writes the single int 1 for this state, as every state here does. Which object comes
         * back depends only on which CREATOR reads the parcel, not on this value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<NotDownloaded> = object : Parcelable.Creator<NotDownloaded> {

            override fun createFromParcel(parcel: Parcel): NotDownloaded {
                // Consumes the int written by writeToParcel so the parcel position stays aligned
                // for the data that follows. The value itself is ignored.
                parcel.readInt()
                // Returns the existing singleton rather than building an instance.
                return NotDownloaded
            }

            // Used when Android unparcels arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<NotDownloaded?> = arrayOfNulls(size)
        }

    }

    object InProgress : DownloadState(1) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<InProgress> = object : Parcelable.Creator<InProgress> {

            override fun createFromParcel(parcel: Parcel): InProgress {
                parcel.readInt()
                return InProgress
            }

            override fun newArray(size: Int): Array<InProgress?> = arrayOfNulls(size)
        }

    }

    object Downloaded : DownloadState(2) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<Downloaded> = object : Parcelable.Creator<Downloaded> {

            override fun createFromParcel(parcel: Parcel): Downloaded {
                parcel.readInt()
                return Downloaded
            }

            override fun newArray(size: Int): Array<Downloaded?> = arrayOfNulls(size)
        }
    }

    object Requested : DownloadState(3) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<Requested> = object : Parcelable.Creator<Requested> {

            override fun createFromParcel(parcel: Parcel): Requested {
                parcel.readInt()
                return Requested
            }

            override fun newArray(size: Int): Array<Requested?> = arrayOfNulls(size)
        }
    }

    object MetadataError : DownloadState(4) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<MetadataError> = object : Parcelable.Creator<MetadataError> {

            override fun createFromParcel(parcel: Parcel): MetadataError {
                parcel.readInt()
                return MetadataError
            }

            override fun newArray(size: Int): Array<MetadataError?> = arrayOfNulls(size)
        }
    }

    object DownloadError : DownloadState(5) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadError> = object : Parcelable.Creator<DownloadError> {

            override fun createFromParcel(parcel: Parcel): DownloadError {
                parcel.readInt()
                return DownloadError
            }

            override fun newArray(size: Int): Array<DownloadError?> = arrayOfNulls(size)
        }
    }

    object JustDownloaded : DownloadState(6) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<JustDownloaded> = object : Parcelable.Creator<JustDownloaded> {

            override fun createFromParcel(parcel: Parcel): JustDownloaded {
                parcel.readInt()
                return JustDownloaded
            }

            override fun newArray(size: Int): Array<JustDownloaded?> = arrayOfNulls(size)
        }
    }

    object MobileDataError : DownloadState(7) {

        override fun describeContents(): Int = 0

        /**
         * Same one-int layout as the other states, which keeps it matched with the single readInt
         * in createFromParcel below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MobileDataError> = object : Parcelable.Creator<MobileDataError> {

            override fun createFromParcel(parcel: Parcel): MobileDataError {
                parcel.readInt()
                return MobileDataError
            }

            override fun newArray(size: Int): Array<MobileDataError?> = arrayOfNulls(size)
        }
    }

    /**
     * Picks the label from the numeric code. For example, Requested has code 3 and prints
     * REQUESTED.
     */
    override fun toString(): String =
        when (valueForParcelable) {
            0 -> "NOT DOWNLOADED"
            1 -> "IN PROGRESS"
            2 -> "DOWNLOADED"
            3 -> "REQUESTED"
            4 -> "METADATA ERROR"
            // This is the only label that uses an underscore instead of a space.
            6 -> "JUST_DOWNLOADED"
            // Code 5 (DownloadError) has no branch of its own and reaches the else label, as any
            // unlisted code would.
            7 -> "MOBILE DATA ERROR"
            else -> "DOWNLOAD ERROR"
        }
}
