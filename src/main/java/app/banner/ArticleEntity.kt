/*
 * Holds one article's display fields together with its issue and publication ids, and carries them
 * across Android parcels. writeToParcel writes ten values in a fixed order, and the private
 * creator reads them back in that same order straight into the constructor, so adding, removing or
 * reordering a field means changing both sides together. The two ids are also handed to the
 * IssueLink parent.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.model.IssueLink

data class ArticleEntity(
        var id: Int = 0,
        var section: String = "",
        var title: String = "",
        var excerpt: String = "",
        var publication: String = "",
        var issue: String = "",
        var thumbnail: String = "",
        var readingTime: Int = 0,
        override var issueId: Int = 0,
        override var publicationId: Int = 0) : IssueLink(issueId, publicationId), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleEntity> = StoryEntityCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            writeInt(id)
            writeString(section)
            writeString(title)
            writeString(excerpt)
            writeString(publication)
            writeString(issue)
            writeString(thumbnail)
            writeInt(readingTime)
            writeInt(issueId)
            writeInt(publicationId)
        }
    }

    /**
     * The output is labelled StoryEntity, not with this class's name.
     */
    override fun toString() = "StoryEntity(id=$id, " +
            "section=$section, " +
            "title=$title, " +
            "excerpt=$excerpt, " +
            "publication=$publication, " +
            "issue=$issue, " +
            "thumbnail=$thumbnail, " +
            "readingTime=$readingTime, " +
            "issueId=$issueId, " +
            "publicationId=$publicationId)"

    private class StoryEntityCreator : Parcelable.Creator<ArticleEntity> {

        override fun createFromParcel(parcel: Parcel): ArticleEntity {
            return parcel.run {
                // The arguments are positional: an id, six strings from section to thumbnail, then
                // reading time, issue id and publication id, matching the write order.
                ArticleEntity(readInt(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt(),
                        readInt(),
                        readInt())
            }
        }

        override fun newArray(size: Int): Array<ArticleEntity?> = arrayOfNulls(size)

    }

}
