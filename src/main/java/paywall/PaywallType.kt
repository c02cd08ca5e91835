package paywall

/**
 * What a tap on the metered-paywall banner of the reader leads to.
 */
sealed class PaywallType {
    /** The banner opens the magazine profile to buy the issue or a subscription. */
    object Metered : PaywallType()

    /** The banner opens the all-you-can-read subscription page. */
    object Aycr : PaywallType()

    /** No metered paywall is configured. */
    object None : PaywallType()
}
