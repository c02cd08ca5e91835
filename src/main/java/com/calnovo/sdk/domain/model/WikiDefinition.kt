/*
 * Carries a wiki definition through Android Parcels: writeToParcel and the Parcel constructor
 * share one field order, and CREATOR routes unparcelling to that constructor.
 */
package com.calnovo.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor

data class WikiDefinition(
    val title: String,
    val definition: String? = null,
    val url: String? = null,
    val isDisambiguation: Boolean = false,
    val source: WikiInteractor.SourceType? = null
) : Parcelable {
    /**
     * Mirrors writeToParcel's order. A null title makes the !! throw, and a source flag of 1 means
     * a constant name follows, which is read back through valueOf.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { WikiInteractor.SourceType.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(definition)
        parcel.writeString(url)
        parcel.writeInt(if (isDisambiguation) 1 else 0)
        // A 0 or 1 flag comes before the optional name so the reader knows whether to read it.
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(source.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WikiDefinition> {
        override fun createFromParcel(parcel: Parcel): WikiDefinition {
            return WikiDefinition(parcel)
        }

        override fun newArray(size: Int): Array<WikiDefinition?> {
            return arrayOfNulls(size)
        }
    }
}
