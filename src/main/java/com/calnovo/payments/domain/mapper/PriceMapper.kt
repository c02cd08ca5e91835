/*
 * Converts prices between network DTOs and app models; both model-building calls may suspend, the
 * reverse does not.
 */
package com.calnovo.payments.domain.mapper

import app.issue.PriceDdo
import com.calnovo.services.model.response.PriceDto

interface PriceMapper {
    suspend fun mapToPriceDdo(entity: PriceDto): PriceDdo
    suspend fun mapToSubscriptionPriceDdo(entity: PriceDto): PriceDdo
    fun mapToPriceDto(priceDdo: PriceDdo): PriceDto
}
