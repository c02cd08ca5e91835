package app.magazine

import android.os.Parcel
import android.os.Parcelable
import app.model.CatalogCollection
import app.model.IssueLink
import app.subscription.IssueItem

/**
 * This class represents a Collection of Issues.
 * It is Parcelable so it can be written to and read from a Parcel.
 */
class IssueListEntity(var issues: List<IssueItem>? = null) : CatalogCollection() {
    /**
     * Set once at construction. Assigning issues later does not change items.
     */
    override var items: List<IssueLink>? = issues as List<IssueLink>?

    /**
     * Layout is 0 for a null list, otherwise 1, the size, then each IssueItem in order. An empty
     * list writes 1 then 0 and reads back empty, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (issues == null) {
            parcel.writeInt(0) // issues array is NULL
        } else {
            parcel.writeInt(1) // issues array is NOT NULL
            parcel.writeInt(issues!!.size) // store the list size
            for (item in issues!!) {
                item.writeToParcel(parcel, flags) // serialize each object in the issue list
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssueListEntity> {
        /**
         * Must consume exactly what writeToParcel wrote, or anything read after it is misaligned.
         */
        override fun createFromParcel(parcel: Parcel): IssueListEntity {

            val issueList: ArrayList<IssueItem>? =
                if (parcel.readInt() == 0) null // check if the serialized list is NULL
                else {
                    val size = parcel.readInt()
                    val list = ArrayList<IssueItem>(size)
                    for (i in 0 until size) {
                        // Each call consumes one item's fields in its own write order.
                        list.add(IssueItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                }

            return IssueListEntity(
                issueList
            )
        }

        override fun newArray(size: Int): Array<IssueListEntity?> {
            return arrayOfNulls(size)
        }

    }
}
