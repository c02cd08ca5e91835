/*
 * Describes an article preview and writes it to a Parcel field by field, with an optional
 * MeteredPaywallEntity nested at the end. createFromParcel must mirror the order of writeToParcel
 * exactly, or every later value is read from the wrong slot.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

data class PreviewArticleInformation(
    val id: Int,
    val title: String,
    val excerpt: String,
    val author: String,
    val image: String,
    val issueId: Int,
    val issueName: String,
    var listId: String = "",
    val publicationId: Int,
    val publicationName: String,
    val meteredPaywallEntity: MeteredPaywallEntity?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PreviewArticleInformation> {
        override fun createFromParcel(parcel: Parcel): PreviewArticleInformation {
            return PreviewArticleInformation(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else MeteredPaywallEntity.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PreviewArticleInformation?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(excerpt)
        parcel.writeString(author)
        parcel.writeString(image)
        parcel.writeInt(issueId)
        parcel.writeString(issueName)
        parcel.writeString(listId)
        parcel.writeInt(publicationId)
        parcel.writeString(publicationName)
        // A 0 or 1 marker goes before the nested entity so the reader knows whether its nine
        // values follow. For example, a preview without an entity ends with a single 0.
        if (meteredPaywallEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes inline into this parcel rather than through writeParcelable, so no class name
            // is stored and the reader must call the matching CREATOR directly.
            meteredPaywallEntity.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
