/*
 * Wraps a list of CSS strings and parcels it as a single string list.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

data class Template(
    val cssList: List<String>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            return Template(
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(cssList)
    }

    override fun describeContents(): Int {
        return 0
    }
}
