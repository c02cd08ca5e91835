/*
 * Parcelable story preview that passes its ids to BaseStoryViewItem, with storyIdentifier as the
 * story id, and writes them with its content and title to a Parcel. It is not a data class, so no
 * data-class equals, hashCode or copy are generated for it.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

class PreviewArticleViewItem(
    val _publicationId: Int,
    val _issueId: Int,
    val storyIdentifier: Int,
    val previewContent: String,
    val previewTitle: String) : BaseStoryViewItem(_publicationId, _issueId, storyIdentifier) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(_publicationId)
        out.writeInt(_issueId)
        out.writeInt(storyIdentifier)
        out.writeString(previewContent)
        out.writeString(previewTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewArticleViewItem> = object : Parcelable.Creator<PreviewArticleViewItem> {
            override fun createFromParcel(parcel: Parcel): PreviewArticleViewItem {
                return PreviewArticleViewItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<PreviewArticleViewItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
