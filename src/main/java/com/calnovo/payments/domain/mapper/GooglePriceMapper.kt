/*
 * Layers Google Play store prices over the shared DTO mapping for single purchases, while
 * subscription prices come back from the shared mapping unchanged.
 */
package com.calnovo.payments.domain.mapper

import app.issue.PriceDdo
import billing.GiapRepository
import com.calnovo.services.model.response.PriceDto

class GooglePriceMapper(
        private val googleIapRepository: GiapRepository
) : AbstractPriceMapper() {

    override suspend fun mapToPriceDdo(entity: PriceDto): PriceDdo {
        val priceDdo = super.mapToPriceDdo(entity)
        // Without a sku the server values stay; with one, the store price, text and currency
        // overwrite them.
        priceDdo.sku?.let { sku ->
            val result = googleIapRepository.requestSinglePurchaseGooglePlayPrice(sku)
            priceDdo.priceText = result.priceText
            priceDdo.displayPrice = result.price
            priceDdo.currencyCode = result.currencyCode
        }
        return priceDdo
    }

    override suspend fun mapToSubscriptionPriceDdo(entity: PriceDto): PriceDdo {
        return super.mapToPriceDdo(entity)
    }
}
