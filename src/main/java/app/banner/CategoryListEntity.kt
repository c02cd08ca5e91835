/*
 * Wraps an optional list of categories as a CatalogEntry. It uses the same Parcel layout as the
 * banner list: a presence flag, a count, then the items.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.model.CatalogEntry
import app.magazine.CategoryEntity

class CategoryListEntity(
    var categories: List<CategoryEntity>? = null
) : CatalogEntry() {

    override fun writeToParcel(out: Parcel, type: Int) {
        val categories = this.categories
        if (categories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categories.size)
            // Each item calls its own writeToParcel, so no class name is stored. The reader
            // therefore has to rebuild every item with CategoryEntity.CREATOR, and gets back plain
            // CategoryEntity objects.
            categories.forEach { el -> el.writeToParcel(out, type) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryListEntity> {
            override fun createFromParcel(parcel: Parcel): CategoryListEntity {
                // A leading 0 marks a null list, otherwise the size and the items follow
                val list: ArrayList<CategoryEntity>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    repeat(size) {
                        list.add(CategoryEntity.CREATOR.createFromParcel(parcel))
                    }
                }
                // A flag of 1 with size 0 gives an empty list, which is not the same as the null
                // that a flag of 0 gives.
                return CategoryListEntity(list)
            }

            override fun newArray(size: Int) = arrayOfNulls<CategoryListEntity>(size)
        }
    }
}
