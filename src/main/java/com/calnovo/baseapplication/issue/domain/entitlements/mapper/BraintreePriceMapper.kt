/*
 * Finishes the base price mapping. After the superclass builds the PriceDdo, its view form sets
 * the VAT flag, a zero displayPrice marks it free, and the chosen display price fills both the
 * formatted priceText and regularPrice.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.mapper

import activityutils.formatPrice
import app.issue.PriceDdo
import app.subscription.PriceView
import com.calnovo.baseapplication.domain.mapper.toPriceView
import com.calnovo.payments.domain.mapper.AbstractPriceMapper
import com.calnovo.services.model.response.PriceDto

/**
 * Mapper to provide ddo view objects for [PriceDto] domain objects
 */
internal class BraintreePriceMapper : AbstractPriceMapper() {

  /**
   * Uses displayPriceAfterCoupon when taxInclusiveDisplayPrice is zero, otherwise
   * taxInclusiveDisplayPriceAfterCoupon, and returns -1.0 for a null view; for example, 0.0 and an
   * after-coupon price of 4.5 give 4.5.
   */
  private fun getDisplayPrice(price: PriceView?): Double {
    return if (price == null) -1.0 else
      if (price.taxInclusiveDisplayPrice == 0.0) {
        price.displayPriceAfterCoupon
      } else {
        price.taxInclusiveDisplayPriceAfterCoupon
      }
  }

  /**
   * True when a nonzero tax-inclusive value differs from its nonzero plain counterpart, either
   * before or after coupon; a null view gives false.
   */
  private fun hasVat(view: PriceView?): Boolean {
    return view?.run {
      (taxInclusiveDisplayPrice != .0 && displayPrice != .0 && taxInclusiveDisplayPrice != displayPrice) ||
          (taxInclusiveDisplayPriceAfterCoupon != .0 &&
              displayPriceAfterCoupon != .0 &&
              taxInclusiveDisplayPriceAfterCoupon != displayPriceAfterCoupon)
    } ?: false
  }

  override suspend fun mapToPriceDdo(dto: PriceDto) =
    super.mapToPriceDdo(dto).apply {
      this.hasVat = hasVat(toPriceView())
      isFree = this.displayPrice == 0.0
      // Left null when there is no currency, while regularPrice is still set.
      priceText = currencyCode?.let {
        it.formatPrice(getDisplayPrice(toPriceView()))
      }
      regularPrice = getDisplayPrice(toPriceView())
    }

  override suspend fun mapToSubscriptionPriceDdo(dto: PriceDto): PriceDdo = mapToPriceDdo(dto)
}
