/*
 * Holds the raw values of a payment form. Address, zip code, state and city arrive only as
 * constructor parameters and are exposed as non-null properties, while the other fields keep any
 * null as given.
 */
package com.calnovo.services.model

/**
 * What a payment form submits for a new payment profile; text fields a form left empty read as "".
 */
class PaymentInfoForm(
    val firstName: String?,
    val lastName: String?,
    address: String?,
    val postalCode: String?,
    val countryCode: String?,
    val cardNumber: String?,
    val cvv: String?,
    zipCode: String?,
    state: String?,
    val paypalEmail: String?,
    city: String?,
    val expirationMonth: Int,
    val expirationYear: Int
) {
    val address: String = address.orEmpty()
    val zipCode: String = zipCode.orEmpty()
    val state: String = state.orEmpty()
    val city: String = city.orEmpty()
}
