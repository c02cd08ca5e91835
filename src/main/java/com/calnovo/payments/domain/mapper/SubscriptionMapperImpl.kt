/*
 * Converts a subscription response into a SubscriptionDdo. The first listed price goes through the
 * injected PriceMapper, and the product is copied field by field into a Product.
 * mapToSubscriptionDdo is the one public entry point.
 */
package com.calnovo.payments.domain.mapper

import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.SubscriptionDto
import app.issue.PriceDdo
import app.issue.Product
import app.issue.SubscriptionDdo
import app.issue.SubscriptionType

abstract class SubscriptionMapperImpl constructor(private val priceMapper: PriceMapper) :
  SubscriptionMapper {

  /**
   * The first entry counts as the default price, and an empty list yields null.
   */
  private fun getDefaultPrice(prices: List<PriceDto>): PriceDto? {
    return prices.firstOrNull()
  }

  private fun mapToProductDdo(productDto: ProductDto): Product {
    return Product().apply {
      id = productDto.id.toInt()
      description = productDto.description
      code = productDto.code
      type = SubscriptionType.fromCode(productDto.type)
      name = productDto.name
      publicationId = productDto.publicationId
      issueId = productDto.issueId
      status = productDto.status
      availabilityDate = productDto.availabilityDate
      credits = productDto.credits
      termAmount = productDto.termAmount
      termUnits = productDto.termUnits
    }
  }

  override suspend fun mapToSubscriptionDdo(subscriptionDto: SubscriptionDto): SubscriptionDdo {
    val price = getDefaultPrice(subscriptionDto.prices)
    // With no price, a default-constructed PriceDdo is used, so the flag below then depends on
    // whatever defaultProduct that empty PriceDdo holds. Only a value of 1 maps to true.
    val priceDdo = price?.let { priceMapper.mapToSubscriptionPriceDdo(it) } ?: PriceDdo()
    // the remaining constructor arguments keep their defaults
    return SubscriptionDdo(
      subscriptionDto.productId.toInt(),
      priceDdo.defaultProduct == 1,
      subscriptionDto.isAllowFreeTrial,
      mapToProductDdo(subscriptionDto.product),
      priceDdo,
      false
    )
  }

}
