/*
 * Turns price, issue and subscription view data into purchase models and display strings. The
 * three mapFrom…PurchaseInfo builders produce a ProductPurchaseView typed as a bundle, an issue or
 * a subscription. The issue and subscription builders give null when no product ID is present.
 * mapFromPurchasePriceInfo formats net, tax and total amounts with a VAT label from getTaxRate.
 * mapToOrderResultView reads a built ProductPurchaseView back into the confirmation view and falls
 * back to zero or empty values when it is null.
 */
package purchase2

import activityutils.formatPrice
import app.issue.PriceInfo
import app.issue.PurchaseType
import app.resources2.ResourceProvider
import app.subscription.BundlePurchaseView
import app.subscription.IssueDetailView
import app.subscription.IssuePurchaseView
import app.subscription.OrderResultView
import app.subscription.PriceView
import app.subscription.ProductPurchaseView
import app.subscription.SubscriptionPurchaseView
import app.subscription.SubscriptionView
import com.audiencemedia.app2445.R
import com.calnovo.services.model.response.OrderResponseDto
import javax.inject.Inject

class PurchaseMapper @Inject constructor(private val resourcesRepository: ResourceProvider) {

  /**
   * Returns null when the price has no tax rate. The rate is read as a fraction and scaled to a
   * percentage, so 0.25 gives 25.0 and 0.125 gives 12.5.
   */
  private fun getTaxRate(price: PriceView): String? {
    return price.taxRate?.let { taxRate ->
      val vat = taxRate.toDouble() * 100
      // A whole percentage picks the plain format and any fraction picks the decimals one, so 25.0
      // takes the first and 12.5 the second. The double vat is the format argument in both cases.
      val format = if (vat % 1 == 0.0) {
        R.string.purchase_payment_summary_vat_with_tax
      } else {
        R.string.purchase_payment_summary_vat_with_tax_decimals
      }
      return@let resourcesRepository.getString(format, vat)
    }
  }

  /**
   * Maps a bundle price to bundle purchase data
   */
  fun mapFromBundlePurchaseInfo(
    price: PriceView,
    hasFreeTrial: Boolean
  ): ProductPurchaseView {
    // No issue or publication fields are set here. The bundle details carry only the price's
    // coupon and the free-trial flag.
    return ProductPurchaseView(
      type = PurchaseType.BundlePurchaseType,
      productId = price.productId,
      price = price,
      bundlePurchaseView = BundlePurchaseView().apply {
        coupon = price.coupon
        isFreeTrial = hasFreeTrial
      }
    )
  }

  /**
   * Maps from Domain Issue object to Issue purchase data
   */
  fun mapFromIssuePurchaseInfo(issueDetailView: IssueDetailView): ProductPurchaseView? {
    return issueDetailView.run {
      // A missing product or product ID leaves run with null, so the whole mapping returns null
      // and no view is built.
      ProductPurchaseView(
        productId = productView?.id ?: return@run null,
        type = PurchaseType.IssueType,
        issueId = issueId,
        issueLegacyId = issueLegacyId,
        publicationId = publicationId,
        publicationName = publicationName,
        price = price,
        issuePurchaseView = IssuePurchaseView().apply {
          // The names are qualified with issueDetailView because inside apply the receiver is the
          // IssuePurchaseView.
          coverImage = issueDetailView.coverImage
          issueName = issueDetailView.issueName
        }
      )
    }
  }

  /**
   * Maps a price to the formatted price, tax and total amounts
   */
  fun mapFromPurchasePriceInfo(
    price: PriceView,
    fromCoupon: Boolean = false,
    isCIAPPurchase: Boolean = false
  ): PriceInfo {
    val taxRate = getTaxRate(price)
    // Coupon and CIAP purchases both show the after-coupon pair, and all others show the list
    // pair. Each pair holds the net amount first and the tax-inclusive amount second.
    val amounts = if (fromCoupon || isCIAPPurchase) {
      price.displayPriceAfterCoupon to price.taxInclusiveDisplayPriceAfterCoupon
    } else {
      price.displayPrice to price.taxInclusiveDisplayPrice
    }
    val priceWithoutTax = amounts.first.toDouble()
    val priceWithTax = amounts.second.toDouble()
    // Tax is derived rather than read: a net of 10.0 and an inclusive 12.0 give 2.0 tax.
    val tax = priceWithTax - priceWithoutTax
    // A missing currency code falls back to an empty string before the three amounts are
    // formatted.
    val currencySymbol = price.currencyCode ?: ""
    return PriceInfo(
      priceWithoutTax = currencySymbol.formatPrice(priceWithoutTax),
      taxAmount = currencySymbol.formatPrice(tax),
      totalAmount = currencySymbol.formatPrice(priceWithTax),
      taxRate = taxRate
    )
  }

  /**
   * Maps from Domain Subscription object to subscription purchase data
   */
  fun mapFromSubscriptionPurchaseInfo(
    issueDetailView: IssueDetailView,
    subsData: SubscriptionView?,
    pubCampaignCode: String? = null
  ): ProductPurchaseView? {
    // A missing subscription or a missing product ID returns null before any view is built.
    val subscription = subsData ?: return null
    return ProductPurchaseView(
      productId = subscription.product?.id ?: return null,
      type = PurchaseType.SubscriptionPurchaseType,
      issueId = issueDetailView.issueId,
      issueLegacyId = issueDetailView.issueLegacyId,
      publicationId = issueDetailView.publicationId,
      publicationName = issueDetailView.publicationName,
      price = subscription.price,
      subscriptionPurchaseView = SubscriptionPurchaseView(subscription).apply {
        val coupon = subscription.price.coupon
        // coupon type 3 sets the number of issues from the coupon amount
        numberOfIssues = if (coupon != null && coupon.type == 3) {
          coupon.amountOne.toInt()
        } else {
          // Otherwise the product's credits are used, and these may be null.
          subscription.product?.credits
        }
        // These latest-issue values are what mapToOrderResultView later reads for subscription
        // orders.
        latestIssueId = issueDetailView.latestIssueId
        latestIssueCover = issueDetailView.latestIssueCover
        latestIssueName = issueDetailView.latestIssueName
        frequency = issueDetailView.frequency
        campaignCode = pubCampaignCode
      }
    )
  }

  /**
   * Maps an OrderResponse to the order result view
   * @param order the order response containing information about the purchase
   * @param orderNumber the order number
   * @param purchaseData purchase information of the ordered item
   * @param isIssue true if is an issue purchase
   */
  fun mapToOrderResultView(
    order: OrderResponseDto,
    orderNumber: Int,
    purchaseData: ProductPurchaseView?,
    isIssue: Boolean
  ): OrderResultView {
    // Both branches use the after-coupon price as orderAmount and orderNumber as numberOfIssues.
    // They differ in isSinglePurchase and in where the issue ID, name and cover come from: the
    // issue's own values or the subscription's latest issue.
    return if (isIssue) {
      OrderResultView(
        isSinglePurchase = true,
        publicationId = purchaseData?.publicationId ?: 0,
        issueId = purchaseData?.issueId ?: 0,
        issueLegacyId = purchaseData?.issueLegacyId ?: 0,
        publicationName = purchaseData?.publicationName.orEmpty(),
        issueName = purchaseData?.issuePurchaseView?.issueName.orEmpty(),
        coverImage = purchaseData?.issuePurchaseView?.coverImage.orEmpty(),
        numberOfIssues = orderNumber,
        orderAmount = purchaseData?.price?.displayPriceAfterCoupon ?: 0.0,
        currencyCode = purchaseData?.price?.currencyCode ?: ""
      )
    } else {
      // issueLegacyId still comes from the top-level purchase data, not from the latest issue.
      OrderResultView(
        isSinglePurchase = false,
        publicationId = purchaseData?.publicationId ?: 0,
        issueId = purchaseData?.subscriptionPurchaseView?.latestIssueId ?: 0,
        issueLegacyId = purchaseData?.issueLegacyId ?: 0,
        publicationName = purchaseData?.publicationName.orEmpty(),
        issueName = purchaseData?.subscriptionPurchaseView?.latestIssueName.orEmpty(),
        coverImage = purchaseData?.subscriptionPurchaseView?.latestIssueCover.orEmpty(),
        numberOfIssues = orderNumber,
        orderAmount = purchaseData?.price?.displayPriceAfterCoupon ?: 0.0,
        currencyCode = purchaseData?.price?.currencyCode ?: ""
      )
    }
  }
}
