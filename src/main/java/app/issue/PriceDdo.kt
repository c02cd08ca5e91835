/*
 * Carries one product price with its optional tax rate and coupon, and copies itself through a
 * Parcel field by field. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order and with the same types, because a Parcel holds no field names; one step out of
 * line shifts every later read. The nested CouponDdo follows the same scheme and is written
 * inline, between the tax rate and the sku.
 */
package app.issue

import android.os.Parcel
import android.os.Parcelable

/**
 * Domain side of PriceView, with the same fields in the same order; parcelled by hand, so a field
 * added here must be written and read below too.
 */
data class PriceDdo(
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
    var coupon: CouponDdo? = null,
    var sku: String? = null
) : Parcelable {

    /**
     * Zero, because no file descriptors are written, so no special contents flag applies.
     */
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
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (hasVat) 1 else 0)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeDouble(taxInclusiveDisplayPrice)
        parcel.writeDouble(displayPriceAfterCoupon)
        parcel.writeDouble(taxInclusiveDisplayPriceAfterCoupon)
        parcel.writeString(currencyCode)
        parcel.writeInt(distributionPlatform)
        // Optional values go behind a presence flag (0 = null, 1 = value follows)
        if (taxRate == null) parcel.writeInt(0) else {
            // A tax rate of 0.2 writes 1 and then 0.2, while null writes only the 0, so the reader
            // must check the flag before it reads a double.
            parcel.writeInt(1)
            parcel.writeDouble(taxRate!!)
        }
        if (coupon == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The coupon writes its own fields straight after its flag, with no length in front,
            // so CouponDdo's reader must consume exactly what this writes.
            coupon!!.writeToParcel(parcel, flags)
        }
        // The sku goes last; writeString accepts null, and readString gives null back for it.
        parcel.writeString(sku)
    }

    /**
     * A coupon attached to a price, parcelled in declaration order with no presence flags; its
     * nullable strings rely on writeString's own null handling.
     */
    data class CouponDdo(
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

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(campaignId)
            parcel.writeString(name)
            parcel.writeString(campaignCode)
            parcel.writeInt(type)
            // The amounts are written as floats, so changing either one to a double means changing
            // both the writer and the reader.
            parcel.writeFloat(amountOne)
            parcel.writeFloat(amountTwo)
            parcel.writeString(priceCurrency)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CouponDdo> = object : Parcelable.Creator<CouponDdo> {
                override fun createFromParcel(parcel: Parcel) = CouponDdo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<CouponDdo?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDdo> = object : Parcelable.Creator<PriceDdo> {
            // Reads in the writer's order. For taxRate and coupon the flag int is read first, and
            // the value is read only when that flag is nonzero.
            override fun createFromParcel(parcel: Parcel) = PriceDdo(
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
                if (parcel.readInt() == 0) null else CouponDdo.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<PriceDdo?> = arrayOfNulls(size)
        }
    }
}
