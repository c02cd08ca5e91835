/*
 * Carries a category's numeric id, name and optional image string, and lets Android pass it
 * between components as a Parcelable by writing and reading these three fields in one fixed order.
 */
package app.magazine

import android.os.Parcel
import android.os.Parcelable

data class CategoryEntity(
    val id: Int,
    val name: String,
    val image: String? = null
): Parcelable {

    /**
     * Writes id, name and image in exactly the order createFromParcel reads them back; reordering
     * either side misaligns every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity {
            return CategoryEntity(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CategoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
