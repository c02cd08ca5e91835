/*
 * Carries one subscription offer with its product and price, and copies itself through a Parcel.
 * The writer emits flags, strings and nested objects in one fixed sequence, and CREATOR reads them
 * back in that same sequence. Adding, removing or reordering a field on only one side misaligns
 * every read after it. The nested product and price write themselves and are read by their own
 * CREATORs at the matching position.
 */
package app.issue

import android.os.Parcel
import android.os.Parcelable

/**
 * Domain side of SubscriptionView, in the same order; isDefaultProduct is the view's
 * defaultProduct. Parcelled by hand, the nested product and price inline.
 */
data class SubscriptionDdo(
    var productId: Int = 0,
    var isDefaultProduct: Boolean = false,
    var isAllowFreeTrial: Boolean = false,
    var product: Product,
    var price: PriceDdo,
    var isSelected: Boolean = false,
    var freeTrialPeriod: String? = null,
    var subscriptionPeriod: String? = null,
    var subscriptionDuration: Int? = null,
    var introductoryPrice: Double? = null,
    var introductoryOfferPeriod: String? = null,
    var introductoryOfferDuration: Int? = null,
    var isRecurrentPaymentOffer: Boolean = false,
    var discountPrice: Double? = null,
    var priceText: String? = null,
    var discountPriceText: String? = null,
    var hasVat: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(productId)
            // Booleans become 1 or 0 and are read back with nonzero meaning true.
            writeInt(if (isDefaultProduct) 1 else 0)
            writeInt(if (isAllowFreeTrial) 1 else 0)
            // Product and price are written with no presence flag, so both must be non-null, which
            // their non-null types ensure.
            product.writeToParcel(this, flags)
            price.writeToParcel(this, flags)
            writeInt(if (isSelected) 1 else 0)
            writeString(freeTrialPeriod)
            writeString(subscriptionPeriod)
            // Optional values go behind a presence flag (0 = null, 1 = value follows)
            subscriptionDuration?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            introductoryPrice?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            // The offer period is a plain nullable string with no flag of its own, sitting between
            // two flagged values.
            writeString(introductoryOfferPeriod)
            introductoryOfferDuration?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeInt(if (isRecurrentPaymentOffer) 1 else 0)
            discountPrice?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            writeString(priceText)
            writeString(discountPriceText)
            writeInt(if (hasVat) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDdo> = object : Parcelable.Creator<SubscriptionDdo> {
            // Reads each flagged value by testing its flag first. The nested product and price are
            // handed to Product.CREATOR and PriceDdo.CREATOR at the same point where the writer
            // emitted them.
            override fun createFromParcel(parcel: Parcel) = SubscriptionDdo(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Product.CREATOR.createFromParcel(parcel),
                PriceDdo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SubscriptionDdo?> = arrayOfNulls(size)
        }
    }
}
