/*
 * Holds the mutable fields a payment entry collects for a card or PayPal. Text fields start null,
 * and expiration month and year start at zero.
 */
package payment

class PaymentForm {

    var address: String? = null
    var city: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var countryCode: String? = null
    var zipCode: String? = null
    var paypalEmail: String? = null
    var cardNumber: String? = null
    var expirationMonth: Int = 0
    var expirationYear: Int = 0
    var cvv: String? = null
    var state: String? = null
    var postalCode: String? = null
}
