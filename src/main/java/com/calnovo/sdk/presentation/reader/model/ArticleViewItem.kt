/*
 * Parcelable article item that passes its three ids up to BaseStoryViewItem and writes them, four
 * strings and a featured flag to a Parcel. Parcel values are positional, so writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

data class ArticleViewItem(
        val _publicationId: Int,
        val _issueId: Int,
        val _storyId: Int,
        val issueName: String,
        val coverImage: String,
        val publicationName: String,
        val articleName: String,
        val isFeaturedArticle: Boolean) : BaseStoryViewItem(_publicationId, _issueId, _storyId) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(_publicationId)
        out.writeInt(_issueId)
        out.writeInt(_storyId)
        out.writeString(issueName)
        out.writeString(coverImage)
        out.writeString(publicationName)
        out.writeString(articleName)
        // The Boolean is stored as an Int: true becomes 1 and false becomes 0.
        out.writeInt(if (isFeaturedArticle) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleViewItem> = object : Parcelable.Creator<ArticleViewItem> {
            override fun createFromParcel(parcel: Parcel): ArticleViewItem {
                return ArticleViewItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    when (parcel.readInt()) {
                        // Any value other than 0 reads back as true, so a written 1 becomes true
                        // again.
                        0 -> false
                        else -> true
                    }
                )
            }

            override fun newArray(size: Int): Array<ArticleViewItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
