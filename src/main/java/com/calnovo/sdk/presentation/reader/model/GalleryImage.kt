/*
 * Parcelable gallery image with a required name and URL and optional portrait and landscape URLs.
 * Fields are written and read back in declaration order.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

data class GalleryImage(
        val imageName: String,
        val imageUrl: String,
        val portraitUrl: String?,
        val landscapeUrl: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageName)
        out.writeString(imageUrl)
        out.writeString(portraitUrl)
        out.writeString(landscapeUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryImage> = object : Parcelable.Creator<GalleryImage> {
            override fun createFromParcel(parcel: Parcel): GalleryImage {
                // Name and URL are asserted non-null, so nulls in those slots throw, while the two
                // orientation URLs may stay null.
                return GalleryImage(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<GalleryImage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
