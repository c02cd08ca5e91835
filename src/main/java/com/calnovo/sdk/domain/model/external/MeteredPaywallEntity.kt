/*
 * Holds metered-paywall counts, period settings and display text, and carries them across Android
 * Parcels. A Parcel stores no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the same nine values in the same order.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

data class MeteredPaywallEntity(
    var freeArticlesLeft: Int,
    var maxNumberFreeArticles: Int,
    var nextRotation: String,
    var hasAccess:Boolean,
    val periodUnit: String,
    val periodValue: Int,
    var issueName: String,
    var actionCtaText: String?,
    var sourceScreen: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MeteredPaywallEntity> {
        override fun createFromParcel(parcel: Parcel): MeteredPaywallEntity {
            return MeteredPaywallEntity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<MeteredPaywallEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(freeArticlesLeft)
        parcel.writeInt(maxNumberFreeArticles)
        parcel.writeString(nextRotation)
        parcel.writeInt(if (hasAccess) 1 else 0)
        parcel.writeString(periodUnit)
        parcel.writeInt(periodValue)
        parcel.writeString(issueName)
        parcel.writeString(actionCtaText)
        parcel.writeString(sourceScreen)
    }


    override fun describeContents(): Int {
        return 0
    }

}
