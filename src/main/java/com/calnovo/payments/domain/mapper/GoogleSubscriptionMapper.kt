/*
 * Maps subscription DTOs through the inherited mapper, then enriches each result with Google Play
 * subscription details looked up by its price sku. If that lookup reports an empty sku, it falls
 * back to the single-purchase price for the same sku. An internal error is only logged, and the
 * subscription keeps its mapped values. Results keep input order and count, and lookups run one
 * after another.
 */
package com.calnovo.payments.domain.mapper

import android.util.Log
import app.issue.SubscriptionDdo
import billing.GiapRepository
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.SubscriptionDto

class GoogleSubscriptionMapper(
        priceMapper: PriceMapper,
        private val googleIapRepository: GiapRepository
) : SubscriptionMapperImpl(priceMapper) {

    override suspend fun mapToSubscriptionDdos(entities: List<SubscriptionDto>): List<SubscriptionDdo> {
        val subscriptionDdos = entities.map { mapToSubscriptionDdo(it) }
        return subscriptionDdos.map { subscription ->
            subscription.price.sku?.let { sku ->
                var fetchPrice = false
                try {
                    // Suspends until the store answers; exceptions other than the two caught below
                    // propagate and abort the whole list.
                    val subscriptionDetails = googleIapRepository.requestGoogleSubscriptionPrice(sku)
                    subscription.apply {
                        this.freeTrialPeriod = subscriptionDetails.freeTrialPeriod
                        this.subscriptionPeriod = subscriptionDetails.subscriptionPeriod
                        this.subscriptionDuration = subscriptionDetails.subscriptionDuration
                        this.introductoryPrice = subscriptionDetails.introductoryPrice
                        this.introductoryOfferPeriod = subscriptionDetails.introductoryPeriod
                        this.introductoryOfferDuration = subscriptionDetails.introductoryDuration
                        this.isRecurrentPaymentOffer = subscriptionDetails.isRecurrentPaymentOffer
                        this.discountPrice = subscriptionDetails.introductoryPrice
                        // Null when there is no introductory price; e.g. code USD with 4.99 in a
                        // US locale gives $4.99.
                        this.discountPriceText = subscriptionDetails.introductoryPrice?.let { subscriptionDetails.currencyCode.formatCurrency(it) }
                        this.price.currencyCode = subscriptionDetails.currencyCode
                        this.price.regularPrice = subscriptionDetails.price
                        this.priceText = subscriptionDetails.currencyCode.formatCurrency(subscriptionDetails.price)
                        // Shows the discounted price when there is one, while regularPrice keeps
                        // the full store price.
                        this.price.displayPrice = subscriptionDetails.introductoryPrice ?: subscriptionDetails.price
                    }
                } catch (e: CalnovoErrorType.EmptySku) {
                    // Only an empty-sku error leads to the single-purchase fallback below.
                    fetchPrice = true
                } catch (e: CalnovoErrorType.InternalError) {
                    Log.e(TAG, "subscription price doesn't contain a valid sku")
                }

                // The fallback writes the one store price into every display and tax-inclusive
                // field, replacing coupon and tax variations from the server.
                if (fetchPrice) {
                    // fall back to purchase product price in case we cannot fetch subscription product details
                    val result = googleIapRepository.requestSinglePurchaseGooglePlayPrice(sku)
                    subscription.price.currencyCode = result.currencyCode
                    subscription.price.displayPrice = result.price
                    subscription.price.displayPriceAfterCoupon = result.price
                    subscription.price.taxInclusiveDisplayPriceAfterCoupon = result.price
                    subscription.price.taxInclusiveDisplayPrice = result.price
                    subscription.priceText = result.currencyCode.formatCurrency(result.price)
                    subscription.price.priceText = subscription.priceText
                    subscription.price.regularPrice = result.price
                }
            } ?: Log.e(TAG, "subscription price doesn't contain a valid sku")
            return@map subscription
        }
    }
}
