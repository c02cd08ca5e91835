/*
 * Wraps an issue's table-of-contents articles as a catalog collection and serializes them as one
 * Parcel record: a presence flag, a count, then each article in its own format. items exposes the
 * same list as IssueLink, which holds because TocArticle extends IssueLink.
 */
package app.magazine

import android.os.Parcel
import android.os.Parcelable
import app.model.CatalogCollection
import app.model.IssueLink

class IssueTocInformationList(var stories: List<TocArticle>? = null) : CatalogCollection() {
    /**
     * Evaluated once at construction, so assigning a new stories list later leaves items pointing
     * at the old one.
     */
    override var items: List<IssueLink>? = stories as List<IssueLink>?

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (stories == null) {
            parcel.writeInt(0) // stories list is NULL
        } else {
            parcel.writeInt(1) // stories list is NOT NULL
            parcel.writeInt(stories!!.size) // store the list size
            for (item in stories!!) {
                item.writeToParcel(parcel, flags) // serialize each object in the story list
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssueTocInformationList> {
        override fun createFromParcel(parcel: Parcel): IssueTocInformationList {

            val tocStoryList: ArrayList<TocArticle>? =
                if (parcel.readInt() == 0) null // check if the serialized list is NULL
                else {
                    // For two stories the record reads 1, 2, then two article records; size must
                    // be read before the loop to know how many records follow.
                    val size = parcel.readInt()
                    val list = ArrayList<TocArticle>(size)
                    for (i in 0 until size) {
                        list.add(TocArticle.createFromParcel(parcel))
                    }
                    list
                }

            return IssueTocInformationList(
                tocStoryList
            )
        }

        override fun newArray(size: Int): Array<IssueTocInformationList?> {
            return arrayOfNulls(size)
        }

    }

}
