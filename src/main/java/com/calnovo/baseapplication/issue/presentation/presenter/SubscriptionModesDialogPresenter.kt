/*
 * Drives a subscription-options dialog for one publication: it loads the issue and publication
 * details when the caller has none, asks the validation interactor for the subscription state, and
 * then either opens the read-latest dialog or shows a sorted option list with disclaimer and legal
 * links. Choosing an option marks it as the only selected one, tracks the click, and sends a
 * logged-in user to the Braintree path (a free order or the purchase summary) or the Google Play
 * billing path; a user who is not logged in is sent to sign-in. Both purchase paths post an order,
 * map it to an OrderResultView, verify the entitlement and open the thank-you page. The cached
 * issueDetail is shared by every flow and must be set through getIssueDetail before any option is
 * clicked or resumed.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log
import android.util.SparseArray
import app.issue.SubscriptionType
import app.presentation.MagazineSubscriptionPresenter
import app.presentation.SubscriptionListView
import app.subscription.IssueDetailView
import app.subscription.OrderResultView
import app.subscription.SubscriptionView
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.domain.mapper.toCouponDdo
import com.calnovo.baseapplication.domain.mapper.toIssueDetailDdo
import com.calnovo.baseapplication.issue.domain.entitlements.NewsstandInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueDetailMapper
import com.calnovo.baseapplication.issue.domain.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.baseapplication.webview.navigator.LegalNoticeNavigator
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import activityutils.isMobileDataNotAllowedError
import activityutils.isNetworkError
import analytics4.AnalyticsTracker
import app.navigation4.Navigator
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import network.response.BundleBuilder
import payments.PaymentsManager
import payments.PurchaseInteractor
import purchase2.PurchaseMapper
import user.UserSession
import java.util.Date
import javax.inject.Inject

class SubscriptionModesDialogPresenter @Inject constructor(
    private val view: SubscriptionListView,
    private val userManagerRepository: UserSession,
    private val configurationRepository: ConfigurationRepository,
    private val purchaseInteractor: PurchaseInteractor,
    private val newsstandInteractor: NewsstandInteractor,
    private val magazineProfileInteractor: MagazineProfileInteractor,
    private val issueMapper: IssueDetailMapper,
    private val navigator: Navigator,
    private val webViewNavigator: LegalNoticeNavigator,
    private val productPurchaseViewMapper: PurchaseMapper,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val validatorInteractor: ValidationInteractor,
    private val paymentsManager: PaymentsManager,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), MagazineSubscriptionPresenter {

    /**
     * Set only by getIssueDetail, and in the null-input case only once the background load
     * finishes; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var issueDetail: IssueDetailView

    /**
     * The billing connection is opened only when the profile asks for Google purchases, while
     * onDestroy ends it in every case.
     */
    override fun initializePresenter() {
        if (isGooglePurchase()) {
            paymentsManager.startConnection()
        }
    }

    /**
     * Picks one of three entry paths: no detail, so fetch it and then the state; a detail without
     * a state, so fetch only the state; both given, so render at once with no network call.
     */
    override fun getIssueDetail(
        issueDetail: IssueDetailView?,
        subscriptionState: SubscriptionState?,
        publicationId: Int,
        campaignCode: String?
    ) {
        if (issueDetail == null) {
            runTask({
                val (dtoIssue, dtoPub) = newsstandInteractor.getIssueAndPublicationDetails(publicationId, null, campaignCode)
                this.issueDetail = issueMapper.mapToIssueDetailView(dtoIssue, dtoPub)
                // Calling getStatus inside the task means the state lookup starts only after
                // issueDetail has been assigned.
                getStatus(this.issueDetail)
            }, onError = {
                handleError(it)
            }, dispatchers = coroutineDispatchers)
        } else {
            this.issueDetail = issueDetail
            if (subscriptionState == null) {
                getStatus(issueDetail)
            } else {
                onGetIssueDetailsCompleted(subscriptionState)
            }
        }
    }

    /**
     * Does nothing when no option is selected, for example when the list was never clicked.
     */
    override fun resumeMagazineSubscription() {
        this.issueDetail.subscriptionViews.firstOrNull { it.isSelected }?.let { subscriptionView ->
            view.showLoading()
            // Re-checks the state before continuing the purchase. If the user already has access,
            // the read-latest dialog opens and the selected option is not bought again.
            // hideLoading runs whether the status call succeeds or fails.
            getStatus(issueDetail) { subscriptionState ->
                if (subscriptionState !is SubscriptionState.Subscribed) {
                    // Called without a campaign code, so any campaign code given to the original
                    // click is not sent again on resume.
                    onClickMagazineMultiSubscriptionDialogOption(subscriptionView.productId, subscriptionView.price.sku)
                }
                view.hideLoading()
            }
        }
    }

    override fun isGooglePurchase(): Boolean =
        magazineProfileInteractor.shouldHandleGooglePurchase()

    override fun onClickPrivacyPolicy() {
        webViewNavigator.navigateToPrivacyPolicy(R.string.legal_notices_item)
    }

    override fun onClickTermsConditions() {
        webViewNavigator.navigateToTermsOfService(R.string.legal_notices_item)
    }

    /**
     * The productId must match a loaded option, because first throws NoSuchElementException when
     * nothing matches. Selection and tracking happen before the login check, so a user sent to
     * sign-in still has the choice recorded for a later resume.
     */
    override fun onClickMagazineMultiSubscriptionDialogOption(productId: Int, sku: String?, campaignCode: String?) {
        val subscriptionView = this.issueDetail.subscriptionViews.first { it.productId == productId }
        cleanUpUnselectedSubscriptions(productId)
        trackOnClickSubscription(subscriptionView)
        if (userManagerRepository.isUserLogged()) {
            // Payment provider: 1 = Braintree, 3 = Google Play
            when (configurationRepository.getPaymentProvider()) {
                1 -> handleBraintreePurchase(subscriptionView, campaignCode)
                3 -> handleGooglePurchase(subscriptionView)
            }
        } else {
            navigator.navigateToSignInForResult(view.signInTitle, view.sourceScreen, 1006)
        }
    }

    override fun onDestroy() {
        paymentsManager.endConnection()
        super.onDestroy()
    }

    /**
     * Each code is compared in order against the codes from the billing result, and the first
     * match wins; any unlisted code falls back to the generic in-app error.
     */
    fun processBillingErrorResponse(responseCode: Int) {
        when (responseCode) {
            paymentsManager.getBillingResult().codes.billingUnavailable -> view.showBillingUnavailableError()
            paymentsManager.getBillingResult().codes.itemUnavailable -> view.showItemUnavailableError()
            paymentsManager.getBillingResult().codes.itemAlreadyOwned -> view.showItemAlreadyOwnedError()
            else -> view.showGoogleInAppError()
        }
    }

    private fun handleBraintreePurchase(subscriptionView: SubscriptionView, campaignCode: String?) {
        // Only an exact display price of 0.0 counts as free and places the order directly; any
        // other price goes to the purchase summary screen.
        if (subscriptionView.price.displayPrice == 0.0) {
            makeSubscriptionToFreePublication(subscriptionView)
        } else {
            val purchaseView = productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(issueDetail, subscriptionView, campaignCode)
            navigator.navigateToPurchaseSummary(BundleBuilder("EXTRA_PRODUCT_PURCHASE" to purchaseView!!))
        }
    }

    /**
     * A mobile-data error is shown only when both ids are known; with either id missing it is
     * ignored silently.
     */
    private fun handleError(throwable: Throwable, publicationId: Int? = null, issueId: Int? = null) {
        when {
            throwable.isMobileDataNotAllowedError() -> {
                if (publicationId != null && issueId != null) {
                    view.showForbiddenDownloadError(publicationId, issueId)
                }
            }
            throwable.isNetworkError() -> view.onNetworkError()
            else -> view.onUnexpectedError()
        }
    }

    /**
     * Renders a non-subscribed state from the shared issueDetail, so calling it again with a new
     * state re-renders the whole list.
     */
    private fun onGetIssueDetailsCompleted(subscriptionState: SubscriptionState) {
        if (subscriptionState is SubscriptionState.Subscribed) {
            view.openReadLatestIssueDialog(this.issueDetail)
        } else {
            // A null or empty free-trial period counts as no free trial; a single option with a
            // trial switches the disclaimer text.
            val isShowFreeTrialInformation = issueDetail.subscriptionViews.any { !it.freeTrialPeriod.isNullOrEmpty() }
            showDisclaimerText(isShowFreeTrialInformation)
            // Each legal link is shown only when its custom URL is non-empty.
            val withPrivacyPolicy = configurationRepository.getCustomPrivacyPolicyUrl().isNotEmpty()
            val withTermsAndConditions = configurationRepository.getCustomTermsOfServiceUrl().isNotEmpty()
            view.showTermsAndPrivacyOptions(withTermsAndConditions, withPrivacyPolicy)
            // Default product comes first, then longer durations. For example, A(default false,
            // duration 12), B(true, 1) and C(false, 1) are ordered B, A, C.
            val sortedSubscriptionList = this.issueDetail.subscriptionViews.sortedWith(compareByDescending<SubscriptionView> { it.defaultProduct }
                .thenByDescending { it.subscriptionDuration })
            view.showSubscriptionList(sortedSubscriptionList, subscriptionState)
        }
    }

    /**
     * The free-trial disclaimer takes priority over the Google auto-renewal one; when neither
     * applies, the info area is hidden.
     */
    private fun showDisclaimerText(isShowFreeTrialInformation: Boolean) = if (isShowFreeTrialInformation) {
        view.setInfoText(R.string.multisubscription_autorenewal_disclaimer_freetrial_param, R.string.autorenewal_disclaimer)
    } else if (isGooglePurchase()) {
        view.setInfoText(R.string.multisubscription_autorenewal_disclaimer_param, R.string.autorenewal_disclaimer)
    } else {
        view.hideSubscriptionInfo()
    }

    private fun trackOnClickSubscription(subscriptionView: SubscriptionView) {
        // The subscription name is always put. A promotion-type value is added only for the three
        // introductory or trial promotion types, and other types send the name alone.
        val params = SparseArray<String?>().apply {
            put(com.calnovo.sdk.R.string.an_param_subscription_name, subscriptionView.product.name)
            when (subscriptionView.promotionType()) {
                PromotionType.RecurrentPaymentIntroductoryOffer -> put(R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_promotion_recurrent_payment))
                PromotionType.SinglePaymentIntroductoryOffer -> put(R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_promotion_single_payment))
                PromotionType.FreeTrialOffer -> put(R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_promotion_free_trial))
                else -> Unit
            }
        }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_confirm_sub_selection, params)
    }

    fun handleGooglePurchase(subscriptionView: SubscriptionView) {
        // The SKU is required here; the task resolves the billing flow parameters, and onComplete
        // launches the flow with this presenter's update and error callbacks.
        runTask({
            val sku = subscriptionView.price.sku!!
            paymentsManager.getSkuDetails(sku, mode = PurchaseMode.SUBSCRIPTION)
        }, onComplete = { billingFlowParams ->
            paymentsManager.launchPurchaseFlow(billingFlowParams, this::onGooglePurchaseUpdated, this::processBillingErrorResponse)
        }, onError = {
            handleError(Throwable("Error while retrieving google billing flow params"))
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * Billing callback after a successful Google purchase. The purchased productId must equal the
     * SKU of a loaded option, or first throws before any order is posted.
     */
    fun onGooglePurchaseUpdated(googlePurchase: GooglePurchase, transactedDate: Date) {
        view.showLoading(false)
        val subscriptionView = this.issueDetail.subscriptionViews.first { it.price.sku == googlePurchase.productId }
        runTask({
            val purchaseMode = PurchaseMode.SUBSCRIPTION
            val issueView = this.issueDetail.toIssueDetailDdo()
            val orderResponseDto = purchaseInteractor.postGoogleIapPurchaseByMode(transactedDate, googlePurchase, purchaseMode, issueView)
            // Passes 0 as the payment provider, overriding the default of 1, for the order result
            // view.
            mapOrderResultViewSubscription(this.issueDetail, orderResponseDto, 0)
        }, onComplete = { orderResultView ->
            verifyOrderResponse(orderResultView, null, subscriptionView.promotionType())
        }, onError = {
            Log.e(TAG, "Unexpected error in POST order [Google Play flow]", it)
            if (it.isNetworkError()) view.onNetworkError()
            else view.showGoogleInAppError()
            view.dismissDialog()
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * The subscription type falls back to UNKNOWN when there is no default option or product. On
     * success the list or read-latest dialog is rendered first, and only then is onSuccess run.
     */
    private fun getStatus(issueDetailView: IssueDetailView, onSuccess: ((SubscriptionState) -> Unit)? = null) {
        runTask({
            val type = issueDetailView.defaultSubscriptionView?.product?.type ?: SubscriptionType.UNKNOWN
            validatorInteractor.getSubscriptionState(type, issueDetailView.publicationId, issueDetailView.issueId)
        }, onComplete = { state ->
            onGetIssueDetailsCompleted(state)
            onSuccess?.invoke(state)
        }, onError = {
            view.hideLoading()
            handleError(it, issueDetailView.publicationId, issueDetailView.issueId)
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * Free orders send the option's product id, price id and optional coupon, and always label the
     * result as a free-trial promotion.
     */
    private fun makeSubscriptionToFreePublication(subscriptionView: SubscriptionView) {
        runTask({
            val orderResponseDto = purchaseInteractor.makePurchase(
                    productId = subscriptionView.product.id,
                    priceId = subscriptionView.price.id,
                    coupon = subscriptionView.price.coupon?.toCouponDdo()
            )
            mapOrderResultViewSubscription(this.issueDetail, orderResponseDto, 0)
        }, onComplete = { orderResultView ->
            verifyOrderResponse(orderResultView, null, PromotionType.FreeTrialOffer)
        }, onError = {
            when {
                it.isNetworkError() -> view.onNetworkError()
                else -> view.showMagazineSubscriptionError()
            }
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * The user reaches the thank-you page with the same extras whether entitlement verification
     * succeeds or fails; only the verification call differs.
     */
    private fun verifyOrderResponse(orderResultView: OrderResultView, appliedCampaignCode: String?, orderPromoType: PromotionType?) {
        runTask({
            purchaseInteractor.verifyEntitlement(orderResultView.issueId, orderResultView.publicationId)
        }, onComplete = {
            view.onPurchaseCompleted()
            navigator.navigateToThankYouPage(BundleBuilder(
                "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                "EXTRA_APPLIED_CAMPAIGN_CODE" to appliedCampaignCode,
                "EXTRA_ORDER_PROMO_TYPE" to orderPromoType
            ))
        }, onError = onError@{
            view.onPurchaseCompleted()
            navigator.navigateToThankYouPage(BundleBuilder(
                "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                "EXTRA_APPLIED_CAMPAIGN_CODE" to appliedCampaignCode,
                "EXTRA_ORDER_PROMO_TYPE" to orderPromoType
            ))
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * Maps the order into a result view with a fixed false first flag. Missing latest issue name,
     * cover or currency code become empty strings.
     */
    private fun mapOrderResultViewSubscription(issueDetail: IssueDetailView, orderResponseDto: OrderResponseDto, paymentProvider: Int = 1) =
        OrderResultView(
            false,
            issueDetail.publicationId,
            issueDetail.issueId,
            issueDetail.issueLegacyId,
            issueDetail.publicationName,
            issueDetail.latestIssueName.orEmpty(),
            issueDetail.latestIssueCover.orEmpty(),
            paymentProvider,
            orderResponseDto.total,
            orderResponseDto.currency?.code.orEmpty()
        )

    /**
     * Leaves exactly the options with this productId marked selected and default, and all others
     * cleared. Because defaultProduct is rewritten, a later onGetIssueDetailsCompleted sorts the
     * chosen option first.
     */
    private fun cleanUpUnselectedSubscriptions(productId: Int) {
        issueDetail.subscriptionViews.forEach {
            it.isSelected = it.productId == productId
            it.defaultProduct = it.isSelected
        }
    }

}
