package payments

/**
 * The store's billing error codes, so the purchase screens can tell a billing error apart without
 * knowing the store's library.
 */
class BillingErrorCodes(
    val billingUnavailable: Int,
    val itemUnavailable: Int,
    val itemAlreadyOwned: Int,
    val developerError: Int
)

/** What [PaymentsManager.getBillingResult] answers: the codes the store reports errors with. */
class BillingResult(val codes: BillingErrorCodes)
