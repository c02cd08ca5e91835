/*
 * Parcelable currency whose three strings, each possibly null, are written and read back in the
 * order code, symbol, name.
 */
package com.calnovo.services.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A currency as the backend sends it, e.g. {code: "USD", symbol: "$", name: "USD"}.
 */
data class CurrencyDto(
    @SerializedName("code") var code: String? = null,
    @SerializedName("symbol") var symbol: String? = null,
    @SerializedName("name") var name: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This order must match the reads in createFromParcel, since a parcel keeps no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(symbol)
        out.writeString(name)
    }

    companion object {
        /**
         * Exposed as a static field through JvmField, where the Android parceling code expects to
         * find CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyDto> = object : Parcelable.Creator<CurrencyDto> {
            // Reads code, symbol and name in turn and passes them to the constructor in that
            // order.
            override fun createFromParcel(parcel: Parcel): CurrencyDto =
                CurrencyDto(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<CurrencyDto?> = arrayOfNulls(size)
        }
    }
}
