/*
 * Pairs an error message with extension data carrying an integer legacy code.
 */
package app.payment.braintree

internal data class BraintreeError(
    val message: String,
    val extensions: BraintreeExtension
)
