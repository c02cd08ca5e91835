/*
 * Drives the screen shown after a purchase. setOrderDetailData stores the order result and picks
 * the single-issue or subscription layout. After that, the read button, the SDK reader callbacks
 * and the tracking calls all read that stored order. setOrderDetailData must run first, because
 * reading the lateinit orderResultView earlier throws UninitializedPropertyAccessException. All
 * work goes through runTask with the injected dispatchers. The tracking calls pass no onSuccess or
 * onError handlers.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log
import activityutils.isMobileDataNotAllowedError
import activityutils.isNetworkError
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.presentation.IssueContentView
import app.presentation.OrderDetailPresenter
import app.subscription.OrderResultView
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.baseapplication.issue.domain.thankyou.ThankYouInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.PromotionType
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class ThankYouPresenter @Inject constructor(
    private val thankYouInteractor: ThankYouInteractor,
    private val view: IssueContentView,
    private val navigator: Navigator,
    private val homeNavigator: HomeNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), OrderDetailPresenter {

    /**
     * Assigned only in setOrderDetailData. Every other method that reads it depends on that call
     * having happened.
     */
    private lateinit var orderResultView: OrderResultView

    /**
     * Network errors go to onNetworkError. Every other throwable goes to onUnexpectedError.
     */
    private fun handleReaderException(e: Throwable) {
        when {
            e.isNetworkError() -> view.onNetworkError()
            else -> view.onUnexpectedError()
        }
    }

    override fun clickOnBackToShopButton() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabHome(1010))
    }

    /**
     * Opens the reader for the stored order and hides loading on both outcomes. A
     * mobile-data-not-allowed error is checked before the general mapping. It gets its own view
     * call, which carries the stored publication and issue ids.
     */
    override fun clickOnReadButton() {
        view.showLoading()
        runTask(
            block = {
                calnovoSdkInteractor.openReader(orderResultView.publicationId, orderResultView.issueId)
            },
            onSuccess = {
                view.hideLoading()
                navigator.closeScreen()
            },
            onError = {
                view.hideLoading()
                if (it.isMobileDataNotAllowedError()) {
                    view.showForbiddenDownloadError(
                        it,
                        orderResultView.publicationId,
                        orderResultView.issueId
                    )
                } else {
                    handleReaderException(it)
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Loading is hidden and the error logged before the id checks, so the spinner clears even for
     * events about another issue. Only an event matching both stored ids unregisters from SDK
     * events and reaches the view's error handling.
     */
    override fun onReaderOpenError(publicationId: Int, issueId: Int, exception: Throwable) {
        Log.e(javaClass.simpleName, "onReaderOpenError", exception)
        view.hideLoading()

        if (orderResultView.publicationId != publicationId) {
            return
        }

        if (orderResultView.issueId != issueId) {
            return
        }

        view.unRegisterFromSdkEvents()
        handleReaderException(exception)
    }

    /**
     * Uses the same id filter as onReaderOpenError. For example, with a stored order of 5/42, a
     * call for 5/43 only hides loading and returns. After the filter, the passed ids equal the
     * stored ones, so the read event tracks the opened issue. Any failure here shows the
     * unexpected-error state, with no network check.
     */
    override fun openReader(publicationId: Int, issueId: Int) {
        view.hideLoading()

        if (orderResultView.publicationId != publicationId) {
            return
        }

        if (orderResultView.issueId != issueId) {
            return
        }

        view.unRegisterFromSdkEvents()
        runTask(
            block = {
                calnovoSdkInteractor.openReader(orderResultView.publicationId, orderResultView.issueId)
            },
            onSuccess = {
                trackReadEventYusp(publicationId, issueId)
                navigator.closeScreen()
            },
            onError = {
                view.onUnexpectedError()
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun setOrderDetailData(orderResultView: OrderResultView) {
        // Stored before anything else so that later calls read this order.
        this.orderResultView = orderResultView

        // Runs on every call, including a repeated call with the same order.
        thankYouInteractor.cleanUpLastIssueProfileToPurchaseData()

        // Any value other than true, including false, shows the subscription layout.
        when (this.orderResultView.isSinglePurchase) {
            true -> view.showSingleIssueData()
            else -> view.showSubscriptionData()
        }
    }

    /**
     * Runs without success or error handlers, so a failure produces no view feedback from this
     * method.
     */
    override fun trackBuyEventYusp(publicationId: Int, issueId: Int, issuePrice: Double, currencyCode: String) {
        runTask(
            block = { recommendationsInteractor.trackBuyEvent(publicationId, issueId, issuePrice, currencyCode) },
            dispatchers = coroutineDispatchers
        )
    }

    override fun trackReadEventYusp(publicationId: Int, issueId: Int) {
        runTask(
            block = { recommendationsInteractor.trackReadEvent(publicationId, issueId) },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Combines the stored order fields with the item type supplied by the caller.
     */
    override fun trackSingleIssuePurchase(trackingItemType: String) {
        runTask(
            block = {
                thankYouInteractor.trackSingleIssuePurchase(
                    orderResultView.issueId,
                    orderResultView.issueName,
                    orderResultView.publicationId,
                    orderResultView.publicationName,
                    orderResultView.orderAmount,
                    trackingItemType,
                    orderResultView.currencyCode
                )
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun trackSubscribeEventYusp(
        publicationId: Int,
        priceSubscription: Double,
        currencyCode: String,
        credits: Int
    ) {
        runTask(
            block = {
                recommendationsInteractor.trackSubscribeEvent(
                    publicationId,
                    priceSubscription,
                    currencyCode,
                    credits
                )
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * numberOfIssues is sent as a String. The campaign code and promotion type may be null and
     * pass through unchanged.
     */
    override fun trackSubscriptionPurchase(
        trackingItemType: String,
        appliedCampaignCode: String?,
        promotionType: PromotionType?
    ) {
        runTask(
            block = {
                thankYouInteractor.trackSubscriptionPurchase(
                    orderResultView.publicationId,
                    orderResultView.publicationName,
                    orderResultView.orderAmount,
                    trackingItemType,
                    orderResultView.currencyCode,
                    appliedCampaignCode,
                    orderResultView.numberOfIssues.toString(),
                    promotionType
                )
            },
            dispatchers = coroutineDispatchers
        )
    }
}
