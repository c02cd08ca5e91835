/*
 * Holds the data for one story in the feed and lets it pass through a Parcel. writeToParcel and
 * createFromParcel must handle fields in the same order. Each nullable field that is not a String
 * (the nested issue and the numeric fields) is preceded by an int flag, 0 for null and 1 for
 * present, and the reader checks that flag before reading a value.
 */
package content.feed

import android.os.Parcel
import android.os.Parcelable
import app.subscription.IssueItem

data class StoryView(
    val id: Int,
    val title: String,
    val publicationName: String? = "",
    val section: String = "",
    var excerpt: String? = "",
    var image: String,
    val relatedIssue: IssueItem?,
    val storyUrl: String = "",
    val author: String = "",
    val category: String = "",
    val modified: Long = 0L,
    val readingTime: Int?,
    val width: Int? = 0,
    val height: Int? = 0,
    val aspectRatio: Double? = 0.0,
    val publicationDate: Long = 0L
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryView> = object : Parcelable.Creator<StoryView> {
            override fun createFromParcel(source: Parcel): StoryView {
                // Reads fields in exactly the order writeToParcel writes them, so any mismatch
                // shifts every later field. The !! reads match the non-null String properties.
                return StoryView(
                    source.readInt(),
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    if (source.readInt() == 0) {
                        null
                    } else {
                        IssueItem.CREATOR.createFromParcel(source)
                    },
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readDouble()
                    },
                    source.readLong()
                )
            }

            override fun newArray(size: Int): Array<StoryView?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nullable Strings get no flag because Parcel.writeString records null itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(publicationName)
        out.writeString(section)
        out.writeString(excerpt)
        out.writeString(image)
        if (this.relatedIssue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested issue writes its fields right after the flag, matching IssueItem.CREATOR
            // on the read side.
            this.relatedIssue.writeToParcel(out, flags)
        }
        out.writeString(storyUrl)
        out.writeString(author)
        out.writeString(category)
        out.writeLong(modified)
        if (this.readingTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.readingTime)
        }
        if (this.width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.width)
        }
        if (this.height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.height)
        }
        if (this.aspectRatio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.aspectRatio)
        }
        out.writeLong(publicationDate)
    }
}
