/*
 * Copies price data field by field between the network PriceDto and the app's PriceDdo, in both
 * directions, including the nested coupon. mapToPriceDdo and mapToPriceDto are the entry points,
 * and each hands an optional coupon to a coupon converter that also switches its two amounts
 * between Double and Float. Subclasses inherit both directions and can override the coupon-to-DTO
 * step; mapToSubscriptionPriceDdo is left to them.
 */
package com.calnovo.payments.domain.mapper

import app.issue.PriceDdo
import com.calnovo.services.model.response.CouponDto
import com.calnovo.services.model.response.CurrencyDto
import com.calnovo.services.model.response.PriceDto

abstract class AbstractPriceMapper : PriceMapper {

    /**
     * Builds a fresh PriceDdo from entity. Fields not copied here, such as priceText, keep
     * whatever PriceDdo() gives them.
     */
    override suspend fun mapToPriceDdo(entity: PriceDto): PriceDdo {
        val priceDdo = PriceDdo()
        priceDdo.id = entity.id
        priceDdo.publicationId = entity.publicationId
        priceDdo.productId = entity.productId
        priceDdo.productType = entity.productType
        priceDdo.defaultProduct = entity.defaultProduct
        priceDdo.displayPrice = entity.displayPrice
        priceDdo.taxInclusiveDisplayPrice = entity.taxInclusiveDisplayPrice
        priceDdo.displayPriceAfterCoupon = entity.displayPriceAfterCoupon
        priceDdo.taxInclusiveDisplayPriceAfterCoupon = entity.taxInclusiveDisplayPriceAfterCoupon
        // Only the currency code is kept; a missing displayCurrency yields a null code.
        priceDdo.currencyCode = entity.displayCurrency?.code
        priceDdo.distributionPlatform = entity.distributionPlatform
        priceDdo.taxRate = entity.taxRate
        // The coupon is converted only when present; otherwise coupon stays null.
        priceDdo.coupon = entity.couponDto?.let { mapToPriceViewCoupon(it) }
        priceDdo.sku = entity.sku
        return priceDdo
    }

    /**
     * Reverse mapping. defaultProduct is not copied, so a DTO built here keeps whatever PriceDto()
     * sets for it.
     */
    override fun mapToPriceDto(priceDdo: PriceDdo): PriceDto {
        val priceDto = PriceDto()
        priceDto.id = priceDdo.id
        priceDto.publicationId = priceDdo.publicationId
        priceDto.productId = priceDdo.productId
        priceDto.productType = priceDdo.productType
        priceDto.displayPrice = priceDdo.displayPrice
        priceDto.taxInclusiveDisplayPrice = priceDdo.taxInclusiveDisplayPrice
        priceDto.displayPriceAfterCoupon = priceDdo.displayPriceAfterCoupon
        priceDto.taxInclusiveDisplayPriceAfterCoupon = priceDdo.taxInclusiveDisplayPriceAfterCoupon
        // A CurrencyDto is always created, even for a null currencyCode, so displayCurrency is
        // never null afterward.
        priceDto.displayCurrency = CurrencyDto(code = priceDdo.currencyCode)
        priceDto.distributionPlatform = priceDdo.distributionPlatform
        priceDto.taxRate = priceDdo.taxRate
        priceDto.couponDto = priceDdo.coupon?.let { mapToPriceDtoCoupon(it) }
        priceDto.sku = priceDdo.sku
        return priceDto
    }

    open fun mapToPriceDtoCoupon(couponDdo: PriceDdo.CouponDdo): CouponDto {
        return CouponDto().apply {
            id = couponDdo.id
            name = couponDdo.name
            type = couponDdo.type
            // Widening Float to Double can expose extra digits, e.g. 0.1f becomes about
            // 0.10000000149.
            amountOne = couponDdo.amountOne.toDouble()
            amountTwo = couponDdo.amountTwo.toDouble()
            priceCurrency = couponDdo.priceCurrency
            campaignId = couponDdo.campaignId
            campaignCode = couponDdo.campaignCode
        }
    }

    private fun mapToPriceViewCoupon(couponDto: CouponDto): PriceDdo.CouponDdo {
        return PriceDdo.CouponDdo().apply {
            id = couponDto.id
            name = couponDto.name
            type = couponDto.type
            // Narrowing to Float can drop precision for amounts with many significant digits.
            amountOne = couponDto.amountOne.toFloat()
            amountTwo = couponDto.amountTwo.toFloat()
            priceCurrency = couponDto.priceCurrency
            campaignId = couponDto.campaignId
            campaignCode = couponDto.campaignCode
        }
    }
}
