/*
 * Describes an article with its issue, its publication and an optional metered paywall state, and
 * flattens it into an Android Parcel. writeToParcel and the Parcel constructor must keep one field
 * order. The nested Template and MeteredPaywallEntity write and read themselves in the middle of
 * that stream, so any change to their formats shifts every later field.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

data class ArticleInformation(
    val id: Int,
    val title: String,
    val image: String,
    val isFeaturedArticle: Boolean,
    val content: String,
    val template: Template,
    val issueId: Int,
    val issueName: String,
    val issueCover: String,
    var listId: String = "",
    val publicationId: Int,
    val publicationName: String,
    val meteredPaywallEntity: MeteredPaywallEntity?
) : Parcelable {
    /**
     * Reads in writeToParcel's order. Each String uses !!, so a null in the parcel throws here,
     * and the paywall is rebuilt only when its flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        Template.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { MeteredPaywallEntity.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeInt(if (isFeaturedArticle) 1 else 0)
        parcel.writeString(content)
        template.writeToParcel(parcel, flags)
        parcel.writeInt(issueId)
        parcel.writeString(issueName)
        parcel.writeString(issueCover)
        parcel.writeString(listId)
        parcel.writeInt(publicationId)
        parcel.writeString(publicationName)
        // The 0 or 1 flag lets the reader skip the paywall when it was null.
        if (meteredPaywallEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meteredPaywallEntity.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArticleInformation> {
        override fun createFromParcel(parcel: Parcel): ArticleInformation {
            return ArticleInformation(parcel)
        }

        override fun newArray(size: Int): Array<ArticleInformation?> {
            return arrayOfNulls(size)
        }
    }
}
