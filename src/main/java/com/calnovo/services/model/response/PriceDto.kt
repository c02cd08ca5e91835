/*
 * Carries one price entry as Gson reads it from JSON, with every field mutable and defaulted, so
 * missing keys leave zero or null. It also implements Parcelable by hand: writeToParcel emits the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two must always change together. Each nullable nested value is preceded by an int flag, 0 for
 * null and 1 for present. The nested currency and coupon objects delegate to their own parcel
 * code.
 */
package com.calnovo.services.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceDto(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("publication_id") var publicationId: Int = 0,
        @SerializedName("product_id") var productId: Int = 0,
        @SerializedName("product_type") var productType: Int = 0,
        @SerializedName("default_product") var defaultProduct: Int = 0,
        @SerializedName("display_price") var displayPrice: Double = 0.0,
        @SerializedName("tax_inclusive_display_price") var taxInclusiveDisplayPrice: Double = 0.0,
        @SerializedName("display_price_after_coupon") var displayPriceAfterCoupon: Double = 0.0,
        @SerializedName("tax_inclusive_display_price_after_coupon") var taxInclusiveDisplayPriceAfterCoupon: Double = 0.0,
        @SerializedName("display_currency") var displayCurrency: CurrencyDto? = null,
        @SerializedName("distribution_platform") var distributionPlatform: Int = 0,
        @SerializedName("tax_rate") var taxRate: Double? = null,
        @SerializedName("coupon") var couponDto: CouponDto? = null,
        @SerializedName("sku") var sku: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(publicationId)
        out.writeInt(productId)
        out.writeInt(productType)
        out.writeInt(defaultProduct)
        out.writeDouble(displayPrice)
        out.writeDouble(taxInclusiveDisplayPrice)
        out.writeDouble(displayPriceAfterCoupon)
        out.writeDouble(taxInclusiveDisplayPriceAfterCoupon)
        // A presence flag goes first so the reader knows whether a CurrencyDto follows; a null
        // currency writes only the int 0 and no currency data.
        if (displayCurrency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            displayCurrency!!.writeToParcel(out, flags)
        }

        out.writeInt(distributionPlatform)

        // A nullable Double has no parcel slot of its own, so it reuses the 0/1 flag; a rate of
        // 0.2 is written as 1 followed by 0.2.
        if (taxRate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            taxRate?.let { out.writeDouble(it) }
        }

        if (couponDto == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            couponDto?.writeToParcel(out, flags)
        }

        // writeString accepts null, so sku needs no flag, and readString returns it as null.
        out.writeString(sku)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDto> = object : Parcelable.Creator<PriceDto> {
            override fun createFromParcel(parcel: Parcel): PriceDto {
                val id = parcel.readInt()
                val publicationId = parcel.readInt()
                val productId = parcel.readInt()
                val productType = parcel.readInt()
                val defaultProduct = parcel.readInt()
                val displayPrice = parcel.readDouble()
                val taxInclusiveDisplayPrice = parcel.readDouble()
                val displayPriceAfterCoupon = parcel.readDouble()
                val taxInclusiveDisplayPriceAfterCoupon = parcel.readDouble()

                // A 0 flag means no currency data follows, so the next read is
                // distributionPlatform.
                val displayCurrency = if (parcel.readInt() == 0) {
                    null
                } else {
                    CurrencyDto.CREATOR.createFromParcel(parcel)
                }

                val distributionPlatform = parcel.readInt()

                // The tax rate and coupon flags are read in the order they were written; swapping
                // them would misalign every later read.
                val taxRate = if (parcel.readInt() == 0) null else parcel.readDouble()
                val couponDto = if (parcel.readInt() == 0) null else CouponDto.CREATOR.createFromParcel(parcel)

                val sku = parcel.readString()

                return PriceDto(
                        id,
                        publicationId,
                        productId,
                        productType,
                        defaultProduct,
                        displayPrice,
                        taxInclusiveDisplayPrice,
                        displayPriceAfterCoupon,
                        taxInclusiveDisplayPriceAfterCoupon,
                        displayCurrency,
                        distributionPlatform,
                        taxRate,
                        couponDto,
                        sku
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed arrays.
            override fun newArray(size: Int): Array<PriceDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
