/*
 * Describes one table-of-contents article with its text, image references, optional dimensions and
 * the issue and publication it belongs to, and serializes it field by field. writeToParcel and
 * createFromParcel must keep the same sequence, since a Parcel carries no field names.
 */
package app.magazine

import android.os.Parcel
import android.os.Parcelable
import app.model.IssueLink

/**
 * A story that is part of an issue. Contains references to the issue and publication.
 * This class implements Parcelable so it can be written to and read from a Parcel.
 */
data class TocArticle(
    val id: Int,
    val title: String,
    val section: String,
    val excerpt: String,
    val imageLandscape: String,
    val imagePortrait: String,
    val readingTime: String?,
    val width: Int? = 0,
    val height: Int? = 0,
    val aspectRatio: Double? = 0.0,
    override var issueId: Int = 0,
    override var publicationId: Int = 0
) : IssueLink(issueId, publicationId), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(section)
        parcel.writeString(excerpt)
        parcel.writeString(imageLandscape)
        parcel.writeString(imagePortrait)
        parcel.writeString(readingTime)
        // Each nullable number is written as a 0 flag alone or as a 1 flag followed by its value;
        // for width null, height 300 and aspectRatio 1.5 the tail is 0, 1, 300, 1, 1.5.
        if (width == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(width!!)
        }
        if (height == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        }
        if (aspectRatio == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(aspectRatio!!)
        }
        // issueId and publicationId come last and are always written, with 0 as their default.
        parcel.writeInt(issueId)
        parcel.writeInt(publicationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TocStoryEntity(id=$id, title=$title, section=$section, excerpt=$excerpt, imageLandscape=$imageLandscape, imagePortrait=$imagePortrait, readingTime=$readingTime, width=$width, height=$height, aspectRatio=$aspectRatio, issueId=$issueId, publicationId=$publicationId)"
    }

    companion object CREATOR : Parcelable.Creator<TocArticle> {
        /**
         * Arguments are evaluated left to right, so each readInt or readString consumes the next
         * value in write order; a flag read of 0 skips the value read.
         */
        override fun createFromParcel(parcel: Parcel): TocArticle {
            return TocArticle(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                (parcel.readInt()),
                (parcel.readInt())
            )
        }

        override fun newArray(size: Int): Array<TocArticle?> {
            return arrayOfNulls(size)
        }
    }


}
