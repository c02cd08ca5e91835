package app.issue

/**
 * Domain side of ProductPurchaseView, in the same order, for tracking and ordering a checkout.
 */
data class ProductPurchaseDdo(
    var purchaseType: PurchaseType,
    var productId: Int,
    var issueId: Int? = null,
    var issueLegacyId: Int? = null,
    var publicationId: Int? = null,
    var publicationName: String? = "",
    var price: PriceDdo? = null,
    var issuePurchase: IssuePurchaseDdo? = null,
    var subscriptionPurchase: SubscriptionPurchaseDdo? = null,
    var bundlePurchase: BundlePurchaseDdo? = null
)
