package com.calnovo.baseapplication.issue.presentation.presenter

import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.presentation.FreeTrialPresenter as FreeTrialPresenterContract
import app.presentation.FreeTrialView
import app.subscription.PriceView
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.response.BundleStatus
import coroutine.CalnovoCoroutineDispatchers
import network.response.BundleBuilder as NavigationExtras
import app.freetrial.FreeTrialInteractor
import purchase2.PurchaseMapper
import javax.inject.Inject

/**
 * This presenter is used in free trial feature.
 * It is responsible to get the price of after-trial subscription, create the purchase view model and navigate to
 * purchase summary.
 *
 * Data flow for a logged user:
 *      validateFreeTrialAction()
 *          checkUserSubscriptionsForTrialAction  -> verifies if user has at least one active subscription.
 *      view.showLoading                          -> is called
 *      validationInteractor call                 -> gets us the list of bundle statuses.
 *
 *  1) at least one bundle status is active.
 *      view.hideLoading                          -> is called
 *      view.showSubscriptionAlert                -> is called - warning alert about subscription status,
 *      the free trial information is not shown.
 *
 *  2) no bundle status is active.
 *      getPriceAfterTrialInformation()           -> isFree is true only when the list of bundle statuses is empty.
 *              freeTrialInteractor call          -> request a new ProductPrice.
 *      view.hideLoading                          -> is called
 *      view.showFreeTrialInformationAlert()      -> is called
 *      performFreeTrialAction()
 *      navigator.navigateToPurchaseSummary       -> is called with the mapped product purchase.
 *
 * For a user who is not logged, the price information is requested right away.
 */
class FreeTrialPresenter @Inject constructor(
    private val view: FreeTrialView,
    private val freeTrialInteractor: FreeTrialInteractor,
    private val productPurchaseViewMapper: PurchaseMapper,
    private val navigator: Navigator,
    private val homeNavigator: HomeNavigator,
    private val validationInteractor: AccessSubscriptionValidationInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(),
    FreeTrialPresenterContract {

    /**
     * Set only after a successful price request; stays null until then.
     */
    private var priceView: PriceView? = null

    override fun checkUserSubscriptionsForTrialAction(productId: Long) {
        view.showLoading()
        runTask(
            { validationInteractor.getBundleStatuses() },
            success = { bundles ->
                val hasActiveBundle = bundles?.any { bundleStatus ->
                    bundleStatus == BundleStatus.ACTIVE
                } == true
                if (hasActiveBundle) {
                    view.hideLoading()
                    view.showSubscriptionAlert()
                } else {
                    // isFree is true only when the status list is non-null and empty; a null list
                    // counts as not free.
                    getPriceAfterTrialInformation(productId, bundles?.isEmpty() ?: false)
                }
            },
            error = { view.hideLoading() },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun getPriceAfterTrialInformation(productId: Long, isFree: Boolean) {
        view.showLoading()
        runTask(
            { freeTrialInteractor.getFreeTrialProductPrice(productId) },
            success = {
                priceView = it
                priceView?.isFree = isFree
                view.hideLoading()
                view.showFreeTrialInformationAlert(it.taxInclusiveDisplayPrice, it.currencyCode.orEmpty())
            },
            error = {
                view.hideLoading()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun navigateToShop() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabHome(1010))
    }

    override fun performFreeTrialAction() {
        if (freeTrialInteractor.isUserLogged()) {
            // priceView!! throws when no price has loaded yet, so for a logged user this must only
            // run after getPriceAfterTrialInformation succeeds.
            val product = productPurchaseViewMapper.mapFromBundlePurchaseInfo(
                priceView!!, priceView?.isFree ?: false
            )
            priceView?.let {
                navigator.navigateToPurchaseSummary(NavigationExtras("EXTRA_PRODUCT_PURCHASE" to product))
            }
        } else {
            // A user who is not logged in is sent to sign in, with its result returned to this
            // screen, instead of to the purchase.
            navigator.navigateToSignInForResult(view.getSignInTitle(), view.getSourceScreen())
        }
    }

    override fun validateFreeTrialAction(productId: Long) {
        if (freeTrialInteractor.isUserLogged()) {
            checkUserSubscriptionsForTrialAction(productId)
        } else {
            // Not logged in: the subscription check is skipped and isFree takes its default value.
            getPriceAfterTrialInformation(productId)
        }
    }
}
