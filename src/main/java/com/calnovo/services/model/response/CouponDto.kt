/*
 * Carries coupon fields from JSON and between Android components. Parcelable writes and reads the
 * nine fields in one fixed order, and that order follows the constructor parameters.
 */
package com.calnovo.services.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A coupon applied to a price; type 1 is a percentage (amount_one).
 */
data class CouponDto(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("type") var type: Int = 0,
    @SerializedName("amount_one") var amountOne: Double = 0.0,
    @SerializedName("amount_two") var amountTwo: Double = 0.0,
    @SerializedName("price_currency") var priceCurrency: String? = null,
    @SerializedName("campaign_id") var campaignId: Int = 0,
    @SerializedName("campaign_code") var campaignCode: String? = null,
    @SerializedName("campaign_short_code") var campaignShortCode: String? = null
) : Parcelable {

    /**
     * Returns 0 because the parcel holds only numbers and strings, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order id, name, type, amountOne, amountTwo, priceCurrency, campaignId,
     * campaignCode, campaignShortCode must stay identical to the reads in createFromParcel; adding
     * a field means adding it at the same position in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(type)
        out.writeDouble(amountOne)
        out.writeDouble(amountTwo)
        out.writeString(priceCurrency)
        out.writeInt(campaignId)
        out.writeString(campaignCode)
        out.writeString(campaignShortCode)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field of CouponDto, which is where Android looks for it
         * when it unparcels the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CouponDto> = object : Parcelable.Creator<CouponDto> {
            // Reads the values back positionally, in the order writeToParcel wrote them, and
            // passes them straight to the constructor.
            override fun createFromParcel(parcel: Parcel): CouponDto = CouponDto(
                parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readDouble(), parcel.readDouble(),
                parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString()
            )

            // Returns an array of nulls that the platform fills in when it unparcels an array of
            // coupons.
            override fun newArray(size: Int): Array<CouponDto?> = arrayOfNulls(size)
        }
    }
}
