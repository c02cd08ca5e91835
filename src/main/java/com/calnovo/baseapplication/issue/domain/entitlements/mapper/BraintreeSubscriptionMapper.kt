/*
 * Maps each subscription DTO through the superclass, then rereads its price to set the
 * undiscounted priceText, the discounted value and text, and the VAT flag. Results keep the input
 * order.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.mapper

import activityutils.formatPrice
import app.issue.PriceDdo
import app.issue.SubscriptionDdo
import com.calnovo.core.domain.exception.CalnovoErrorType.InternalError
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapperImpl
import com.calnovo.services.model.response.SubscriptionDto

class BraintreeSubscriptionMapper(priceMapper: PriceMapper) : SubscriptionMapperImpl(priceMapper) {

  override suspend fun mapToSubscriptionDdos(source: List<SubscriptionDto>) =
      source.map { dto ->
        mapToSubscriptionDdo(dto).let { ddo ->
          applySubscriptionDiscounts(ddo)
        }
      }

  private fun applySubscriptionDiscounts(ddo: SubscriptionDdo): SubscriptionDdo {
    ddo.apply {
      // Falls back to displayPrice when the tax-inclusive price is zero; for example, 0.0 and 9.99
      // give 9.99.
      val priceValue = if (price.taxInclusiveDisplayPrice == .0) {
        price.displayPrice
      } else {
        price.taxInclusiveDisplayPrice
      }
      // Tests the after-coupon tax-inclusive field itself, whereas priceValue tests the pre-coupon
      // one.
      val priceValueAfterDiscount = if (price.taxInclusiveDisplayPriceAfterCoupon != .0) {
        price.taxInclusiveDisplayPriceAfterCoupon
      } else {
        price.displayPriceAfterCoupon
      }
      // The stored value is the discounted one, while priceText shows the undiscounted
      // priceValue.
      discountPrice = priceValueAfterDiscount
      // A missing currency throws InternalError rather than leaving the price unformatted.
      priceText = price.currencyCode?.let { it.formatPrice(priceValue) }
          ?: throw InternalError("Display currency for subscription $productId is null")
      this.hasVat = hasVat(price)
      // By this point currencyCode is non-null, because the priceText step throws otherwise.
      if (price.currencyCode != null) {
        discountPriceText = price.currencyCode?.let {
          it.formatPrice(priceValueAfterDiscount)
        }
      }
    }

    return ddo
  }

  /**
   * Same rule as the price mapper's check, here applied to a PriceDdo: nonzero tax-inclusive and
   * plain values that differ, either before or after coupon.
   */
  private fun hasVat(view: PriceDdo?): Boolean {
    return view?.run {
      (taxInclusiveDisplayPrice != .0 && displayPrice != .0 && taxInclusiveDisplayPrice != displayPrice) ||
          (taxInclusiveDisplayPriceAfterCoupon != .0 &&
              displayPriceAfterCoupon != .0 &&
              taxInclusiveDisplayPriceAfterCoupon != displayPriceAfterCoupon)
    } ?: false
  }
}
