/*
 * Wraps an optional list of ArticleEntity stories as a catalog collection and parcels it. A null
 * list is exposed through items as empty, but it is parcelled as null and comes back as null.
 * items is fixed at construction.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.model.CatalogCollection
import app.model.IssueLink

class StoryList @JvmOverloads constructor(var stories: MutableList<ArticleEntity>? = null) : CatalogCollection() {

    // A missing list is exposed as no items
    override var items: List<IssueLink>? = stories ?: emptyList<ArticleEntity>()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryList> = StoryListCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The layout is flag 0 for null, or flag 1 followed by the size and each story's ten fields.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            if (stories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(stories!!.size)
                for (subscription in stories!!) {
                    subscription.writeToParcel(out, flag)
                }
            }
        }
    }

    private class StoryListCreator : Parcelable.Creator<StoryList> {
        override fun createFromParcel(parcel: Parcel): StoryList = parcel.run {
            // For example, a parcel holding 1, 3 and three stories gives a list of three. A
            // leading 0 gives null.
            StoryList(if (readInt() == 0) {
                null
            } else {
                MutableList(readInt(),
                        { ArticleEntity.CREATOR.createFromParcel(this) })
            })
        }

        override fun newArray(size: Int): Array<out StoryList?> = arrayOfNulls(size)
    }
}
