/*
 * Carries a category's id, name and image, and is Parcelable, writing and reading those fields in
 * one fixed order.
 */
package com.calnovo.database_app.model.ddo

import android.os.Parcel
import android.os.Parcelable

data class CategoryDdo(
        val id: Int,
        val name: String,
        val image: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDdo> = object : Parcelable.Creator<CategoryDdo> {
            // Reads in the same order they are written: the int, then both strings; a null string
            // fails the non-null assertion.
            override fun createFromParcel(source: Parcel): CategoryDdo =
                    CategoryDdo(source.readInt(), source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<CategoryDdo?> = arrayOfNulls(size)
        }
    }
}
