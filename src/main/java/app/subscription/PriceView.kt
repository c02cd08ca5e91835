/*
 * Moves a price record and its optional coupon between Android components by flattening them into
 * a Parcel and rebuilding them. PriceView.writeToParcel writes every field in a fixed sequence.
 * When a coupon is present, CouponView appends its own fields inline. The CREATOR objects read
 * that same sequence back and pass each value by position to the primary constructor. A Parcel
 * stores no field names, so the write order, the read order and the constructor parameter order
 * must all agree.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

data class PriceView(
    var id: Int = 0,
    var publicationId: Int = 0,
    var productId: Int = 0,
    var productType: Int = 0,
    var defaultProduct: Int = 0,
    var regularPrice: Double = 0.0,
    var displayPrice: Double = 0.0,
    var priceText: String? = null,
    var hasVat: Boolean = false,
    var isFree: Boolean = false,
    var taxInclusiveDisplayPrice: Double = 0.0,
    var displayPriceAfterCoupon: Double = 0.0,
    var taxInclusiveDisplayPriceAfterCoupon: Double = 0.0,
    var currencyCode: String? = null,
    var distributionPlatform: Int = 0,
    var taxRate: Double? = null,
    var coupon: CouponView? = null,
    var sku: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(publicationId)
        parcel.writeInt(productId)
        parcel.writeInt(productType)
        parcel.writeInt(defaultProduct)
        parcel.writeDouble(regularPrice)
        parcel.writeDouble(displayPrice)
        parcel.writeString(priceText)
        // Booleans are written as 1 or 0 ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hasVat) 1 else 0)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeDouble(taxInclusiveDisplayPrice)
        parcel.writeDouble(displayPriceAfterCoupon)
        parcel.writeDouble(taxInclusiveDisplayPriceAfterCoupon)
        parcel.writeString(currencyCode)
        parcel.writeInt(distributionPlatform)
        // Nullable values get a presence marker: 0 alone means null, and 1 is followed by the
        // value. For example, a taxRate of 0.2 writes 1 then 0.2, while null writes only 0.
        if (taxRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(taxRate!!)
        }

        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The coupon's fields go straight into the same parcel with no length or type header.
            // Only CouponView.CREATOR can read them back, and it must consume exactly the values
            // written here.
            coupon!!.writeToParcel(parcel, flags)
        }
        // sku comes after both optional blocks, so the reader reaches it correctly only if those
        // presence markers were read in step.
        parcel.writeString(sku)
    }

    data class CouponView(
        var id: Int = 0,
        var campaignId: Int = 0,
        var name: String? = null,
        var campaignCode: String? = null,
        var type: Int = 0,
        var amountOne: Float = 0.0F,
        var amountTwo: Float = 0.0F,
        var priceCurrency: String? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Follows the same sequence as createFromParcel below: two ints, two strings, an int, two
         * floats, then a string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(campaignId)
            parcel.writeString(name)
            parcel.writeString(campaignCode)
            parcel.writeInt(type)
            parcel.writeFloat(amountOne)
            parcel.writeFloat(amountTwo)
            parcel.writeString(priceCurrency)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CouponView> =
                object : Parcelable.Creator<CouponView> {
                    override fun createFromParcel(parcel: Parcel) = CouponView(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readString()
                    )

                    override fun newArray(size: Int): Array<CouponView?> = arrayOfNulls(size)
                }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceView> =
            object : Parcelable.Creator<PriceView> {
                // Kotlin evaluates arguments left to right, so each read fills the constructor
                // parameter at the same position as its matching write.
                override fun createFromParcel(parcel: Parcel) = PriceView(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else CouponView.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )


                override fun newArray(size: Int): Array<PriceView?> = arrayOfNulls(size)
            }
    }
}
