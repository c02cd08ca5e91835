/*
 * Holds the integer legacy code attached to each error entry's extensions.
 */
package app.payment.braintree

internal data class BraintreeExtension(
    val legacyCode: Int
)
