/*
 * Wraps a single exchange rate, read from the JSON key exchange_rate as a Double.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ExchangeRateDto(

@SerializedName("exchange_rate") val exchangeRate: Double
)
