/*
 * Holds a price as display text, numeric amount and currency code.
 */
package app.issue

data class GooglePrice(val priceText: String, val price: Double, val currencyCode: String)
