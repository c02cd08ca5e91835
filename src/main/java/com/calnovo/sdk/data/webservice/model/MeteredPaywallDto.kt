/*
 * Gson model of the metered paywall state.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is renamed from a snake_case key; nextRotation and periodUnit stay raw strings and
 * are not parsed here.
 */
data class MeteredPaywallDto(
  @SerializedName("number_of_free_articles_left") val freeArticlesLeft: Int,
  @SerializedName("maximum_number_of_free_articles") val maxNumberFreeArticles: Int,
  @SerializedName("next_rotation") val nextRotation: String,
  @SerializedName("has_access") val hasAccess: Boolean,
  @SerializedName("period_unit") val periodUnit: String,
  @SerializedName("period_value") val periodValue: Int,
)
