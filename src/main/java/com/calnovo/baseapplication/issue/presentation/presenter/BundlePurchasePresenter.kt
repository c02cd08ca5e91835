/*
 * Finishes a bundle checkout: goToHome switches to the home tab, and trackBundlePurchase reports
 * the order as two analytics actions plus one purchase record. Both actions get a parameter set
 * from getTrackSubscriptionParams, built anew for each call, so each carries its own timestamp.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.SparseArray
import activityutils.formatPrice
import app.navigation2.HomeNavigator
import app.presentation.BundleCheckoutPresenter
import app.resources2.ResourceProvider
import app.subscription.ProductOrder
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.PromotionType
import purchase.PurchaseItem
import javax.inject.Inject

class BundlePurchasePresenter @Inject constructor(
  private val homeNavigator: HomeNavigator,
  private val calnovoAnalyticsRepository: AnalyticsTracker,
  private val resourcesRepository: ResourceProvider
) : BasePresenter(), BundleCheckoutPresenter {

  override fun goToHome() {
    homeNavigator.navigateToTab(
      HomeNavigator.HomeTab.HomeTabHome(
        1010
      ))
  }

  override fun trackBundlePurchase(order: ProductOrder, type: PromotionType?) {
    calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_access_bundle,
      getTrackSubscriptionParams(order, type))
    calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_complete,
      getTrackSubscriptionParams(order, type))

    // The purchase record uses the resource string for the access-bundle item type and widens the
    // quantity to Long.
    calnovoAnalyticsRepository.trackPurchase(R.string.an_action_purchase_complete, PurchaseItem(
      order.productName,
      order.productId.toString(),
      order.price,
      order.currency,
      resourcesRepository.getString(R.string.an_param_item_type_access_bundle),
      order.quantity.toLong())
    )
  }

  /**
   * Keys are string resource ids; the price is formatted with the order's own currency, and the
   * timestamp is epoch milliseconds as a decimal string.
   */
  private fun getTrackSubscriptionParams(productOrder: ProductOrder,
                                         promotionType: PromotionType?): SparseArray<String?> {
    val price = productOrder.currency.formatPrice(productOrder.price)
    val trackingData = SparseArray<String?>()
    trackingData.put(R.string.an_param_price, price)
    trackingData.put(R.string.an_param_timestamp, System.currentTimeMillis().toString())
    // The free-trial flag is "true" only for a FreeTrialOffer; null or any other promotion type
    // gives "false".
    if (promotionType != null && promotionType is PromotionType.FreeTrialOffer) {
      trackingData.put(com.calnovo.sdk.R.string.an_param_free_trial, "true")
    } else {
      trackingData.put(com.calnovo.sdk.R.string.an_param_free_trial, "false")
    }
    return trackingData
  }
}
