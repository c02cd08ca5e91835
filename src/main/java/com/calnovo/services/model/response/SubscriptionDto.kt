/*
 * Describes a subscription option: a product, its prices and a free-trial flag.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import com.calnovo.services.model.PromotionType

class SubscriptionDto {
  @SerializedName("product") lateinit var product: ProductDto
  @SerializedName("is_allow_free_trial") var isAllowFreeTrial: Boolean = false
  @SerializedName("prices") var prices: List<PriceDto> = emptyList()
  @SerializedName("product_id") var productId: Long = 0
  /**
   * Because this field is transient, Gson skips it, so it stays null until code sets it.
   */
  @Transient var promotionType: PromotionType? = null
}
