/*
 * Wraps an optional list of IssueItem recommendations as a catalog collection and parcels it.
 * items is set once, at construction, so if recommendations is later reassigned, items still
 * points at the earlier list.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.model.CatalogCollection
import app.model.IssueLink
import app.subscription.IssueItem

class RecommendationList @JvmOverloads constructor(var recommendations: MutableList<IssueItem>? = null) : CatalogCollection() {

    // A missing list is exposed as no items
    override var items: List<IssueLink>? = recommendations ?: emptyList<IssueItem>()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationList> = RecommendationListCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The layout is a flag (0 for a null list, 1 for a present one), then the count, then each
     * item's own parcel data.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            if (recommendations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(recommendations!!.size)
                for (subscription in recommendations!!) {
                    subscription.writeToParcel(out, flag)
                }
            }
        }
    }

    private class RecommendationListCreator : Parcelable.Creator<RecommendationList> {
        override fun createFromParcel(parcel: Parcel): RecommendationList = parcel.run {
            // For example, 1, 2 and then two items rebuild a two-element list, while 0 yields
            // null, which items shows as empty.
            RecommendationList(if (readInt() == 0) {
                null
            } else {
                // MutableList calls the lambda once per index, in order, so items are read back
                // sequentially.
                MutableList(readInt(),
                        { IssueItem.CREATOR.createFromParcel(this) })
            })
        }

        override fun newArray(size: Int): Array<out RecommendationList?> = arrayOfNulls(size)
    }
}
