/*
 * Wraps the list of error entries, each with a message and legacy code.
 */
package app.payment.braintree

internal data class BraintreeErrorView(val errors: List<BraintreeError>)
