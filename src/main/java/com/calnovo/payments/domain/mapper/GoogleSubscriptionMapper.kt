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

    /**
     * Base mapping runs first, then each subscription with a sku gets store details; size and
     * order match the input.
     */
    override suspend fun mapToSubscriptionDdos(entities: List<SubscriptionDto>): List<SubscriptionDdo> {
        val subscriptionDdos = entities.map { mapToSubscriptionDdo(it) }
        return subscriptionDdos.map { subscription ->
            subscription.price.sku?.let { sku ->
                var fetchPrice = false
                try {
                    val subscriptionDetails = googleIapRepository.getSubscriptionDetails(sku)
                    subscription.apply {
                        // hasProductId is false when the store returns an empty productId.
                        this.hasProductId = subscriptionDetails.productId.isNotEmpty()
                        this.productId = subscriptionDetails.productId
                        this.introductoryPeriod = subscriptionDetails.introductoryPeriod
                        this.billingPeriod = subscriptionDetails.billingPeriod
                        this.discountedPrice = subscriptionDetails.discountedPrice
                        this.description = subscriptionDetails.description
                        this.title = subscriptionDetails.title
                        this.legalText = subscriptionDetails.legalText
                        this.price.currencyCode = subscriptionDetails.currencyCode
                        this.price.price = subscriptionDetails.price
                        this.localizedPrice = subscriptionDetails.currencyCode.formatCurrency(subscriptionDetails.price)
                        // Shows the discounted price when there is one, while price.price keeps
                        // the full store price.
                        this.price.displayPrice = subscriptionDetails.discountedPrice ?: subscriptionDetails.price
                    }
                } catch (e: CalnovoErrorType.EmptySku) {
                    fetchPrice = true
                } catch (e: CalnovoErrorType.InternalError) {
                    Log.e(TAG, "subscription price doesn't contain a valid sku")
                }

                if (fetchPrice) {
                    // fall back to purchase product price in case we cannot fetch subscription product details
                    val result = googleIapRepository.getPurchasePrice(sku)
                    subscription.price.currencyCode = result.currencyCode
                    subscription.price.displayPrice = result.price
                    subscription.price.displayPriceAfterCoupon = result.price
                    subscription.price.taxInclusiveDisplayPriceAfterCoupon = result.price
                    subscription.price.taxInclusiveDisplayPrice = result.price
                    subscription.localizedPrice = result.currencyCode.formatCurrency(result.price)
                    // For example, "USD" and 4.99 give "$4.99" under a US default locale.
                    subscription.price.priceText = subscription.localizedPrice
                    subscription.price.price = result.price
                }
            } ?: Log.e(TAG, "subscription price doesn't contain a valid sku")
            return@map subscription
        }
    }
}
