/*
 * Wraps an optional list of banners as a CatalogEntry and flattens it into a Parcel. The layout is
 * a presence flag, then a count, then one entry per banner.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.model.CatalogEntry

class BannerListEntity(
    var banners: List<BannerEntity>? = null
) : CatalogEntry() {

    override fun writeToParcel(out: Parcel, type: Int) {
        val banners = this.banners
        if (banners == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(banners.size)
            // writeParcelable stores each banner's class name along with its data. On reading,
            // each entry is rebuilt by the CREATOR of its own class, for example TextBannerEntity.
            banners.forEach { el -> out.writeParcelable(el, type) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerListEntity> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BannerListEntity {
                // A leading 0 marks a null list, otherwise the size and the items follow
                val list: ArrayList<BannerEntity?>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    repeat(size) {
                        list.add(parcel.readParcelable(BannerListEntity::class.java.classLoader))
                    }
                }
                // The unchecked cast treats the list of nullable items as List<BannerEntity>. A
                // flag of 1 with size 0 gives an empty list; only a flag of 0 gives null.
                return BannerListEntity(list as List<BannerEntity>?)
            }

            override fun newArray(size: Int) = arrayOfNulls<BannerListEntity>(size)
        }
    }
}
