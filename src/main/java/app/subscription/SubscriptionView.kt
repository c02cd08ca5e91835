/*
 * Holds one subscription offer for display: its product, price, selection state and optional
 * free-trial, introductory or discount details. It can pass itself through an Android Parcel. The
 * offer checks read the nullable offer fields, and promotionType picks one of them by fixed
 * priority. writeToParcel and the private ParcelCreator must stay in lockstep: every field,
 * including the nested ProductView and PriceView, is written and read in the same order, so adding
 * or reordering a field means changing both.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.services.model.PromotionType

data class SubscriptionView(var productId: Int = 0,
                            var defaultProduct: Boolean = false,
                            var isAllowFreeTrial: Boolean = false,
                            var product: ProductView,
                            var price: PriceView,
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
                            var hasVat: Boolean = false): Parcelable {
    
    fun hasFreeTrialOffer(): Boolean {
        // A null or empty period both count as no free trial.
        return !freeTrialPeriod.isNullOrEmpty()
    }
    
    /**
     * Both introductory checks need a non-null introductoryPrice, and isRecurrentPaymentOffer
     * decides which one holds, so at most one of them is true.
     */
    fun hasRecurrentPaymentIntroductoryOffer(): Boolean {
        return introductoryPrice != null && isRecurrentPaymentOffer
    }
    
    fun hasSinglePaymentIntroductoryOffer(): Boolean {
        return introductoryPrice != null && !isRecurrentPaymentOffer
    }

    /**
     * A free trial wins over an introductory offer. For example, freeTrialPeriod set and
     * introductoryPrice 0.99 gives FreeTrialOffer. With no offer the result is null.
     */
    fun promotionType(): PromotionType? = when {
        hasFreeTrialOffer() -> PromotionType.FreeTrialOffer
        hasSinglePaymentIntroductoryOffer() -> PromotionType.SinglePaymentIntroductoryOffer
        hasRecurrentPaymentIntroductoryOffer() -> PromotionType.RecurrentPaymentIntroductoryOffer
        else -> null
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(productId)
            // Booleans are written as the ints 1 or 0, and createFromParcel reads any nonzero
            // value as true.
            writeInt(if (defaultProduct) 1 else 0)
            writeInt(if (isAllowFreeTrial) 1 else 0)
            // The nested views write inline into the same parcel, so their fields sit between
            // isAllowFreeTrial and isSelected.
            product.writeToParcel(this, flags)
            price.writeToParcel(this, flags)
            writeInt(if (isSelected) 1 else 0)
            writeString(freeTrialPeriod)
            writeString(subscriptionPeriod)
            // Each nullable number is written as a flag then its value. A subscriptionDuration of
            // 12 writes 1 then 12, and null writes only 0.
            subscriptionDuration?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            introductoryPrice?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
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

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionView> = ParcelCreator()

        private class ParcelCreator : Parcelable.Creator<SubscriptionView> {
            override fun createFromParcel(parcel: Parcel): SubscriptionView {
                parcel.run {
                    // Named arguments are evaluated in the order written here, so these reads
                    // consume the parcel in exactly the order writeToParcel produced.
                    return SubscriptionView(
                            productId = readInt(),
                            defaultProduct = readInt() != 0,
                            isAllowFreeTrial = readInt() != 0,
                            product = ProductView.CREATOR.createFromParcel(this),
                            price = PriceView.CREATOR.createFromParcel(this),
                            isSelected = readInt() != 0,
                            freeTrialPeriod = readString(),
                            subscriptionPeriod = readString(),
                            subscriptionDuration = if (readInt() != 0) readInt() else null,
                            introductoryPrice = if (readInt() != 0) readDouble() else null,
                            introductoryOfferPeriod = readString(),
                            introductoryOfferDuration = if (readInt() != 0) readInt() else null,
                            isRecurrentPaymentOffer = readInt() != 0,
		                    discountPrice = if (readInt() != 0) readDouble() else null,
                            priceText = readString(),
		                    discountPriceText = readString(),
                            hasVat = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionView>(size)
        }
    }
}
