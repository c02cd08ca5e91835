/*
 * Drives a subscription offer screen. It loads issue and publication details, works out a
 * subscription state, maps both to an offer and pushes Loading, Loaded, Error, Empty or
 * InternalError states to the view. The setter calls (setIssueData, setIssueAndSubscription,
 * navigationIsFromStorefront) and getPriceAfterTrialInformation fill fields that load and onClick
 * read later, so they must run first. A click either hands the price to a purchase-summary screen
 * or, for Google purchases, fetches SKU details and launches the billing flow. A completed Google
 * purchase posts an order, verifies the entitlement, refreshes the subscription state and opens a
 * thank-you page.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation.presenter

import android.util.Log
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrError
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrPresenter
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.SubscriptionState as AycrSubscriptionState
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrView
import com.calnovo.baseapplication.domain.mapper.toIssueDetailDdo
import com.calnovo.baseapplication.issue.domain.entitlements.NewsstandInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueDetailMapper
import com.calnovo.baseapplication.issue.domain.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.BundleType
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.domain.mapper.formatCurrency
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import java.util.Date
import javax.inject.Inject
import payments.PurchaseInteractor
import app.zalritia.AycrSubscriptionPresenter
import app.issue.PriceDdo
import app.issue.SubscriptionType
import app.navigation4.Navigator
import app.resources2.ResourceProvider
import app.subscription.IssueDetailView
import app.subscription.OrderResultView
import app.subscription.PriceView
import app.subscription.ProductView
import app.subscription.AycrView as SubscriptionOffer
import app.subscription.SubscriptionView
import coroutine.CalnovoCoroutineDispatchers as AppCoroutineDispatchers
import purchase2.PurchaseMapper
import network.response.BundleBuilder
import payments.PaymentsManager
import app.freetrial.FreeTrialInteractor
import activityutils.isMobileDataNotAllowedError
import activityutils.isNetworkError

/**
 * Every collaborator is constructor-injected. Screen state lives in the mutable fields below, so
 * one instance serves one screen.
 */
@Suppress("LongParameterList")
internal class AycrStartReadingPresenter @Inject constructor(
    private val view: AycrView,
    private val aycrStartReadingInteractor: AycrSubscriptionPresenter,
    private val navigator: Navigator,
    private val newsstandInteractor: NewsstandInteractor,
    private val issueMapper: IssueDetailMapper,
    private val productPurchaseViewMapper: PurchaseMapper,
    private val purchaseInteractor: PurchaseInteractor,
    private val validatorInteractor: ValidationInteractor,
    private val paymentsManager: PaymentsManager,
    private val resources: ResourceProvider,
    private val coroutineDispatchers: AppCoroutineDispatchers,
    private val freeTrialInteractor: FreeTrialInteractor
) : BasePresenter(), AycrPresenter {

    /**
     * Set by setIssueAndSubscription, by getPriceAfterTrialInformation's result or by each load.
     * onClick, sendZenithOrder and onGooglePurchaseUpdated read it, and lateinit throws if none of
     * those ran first.
     */
    private lateinit var issueDetailView: IssueDetailView
    /**
     * Once set, load keeps it, because getAycrViewWithIssue computes it only when uninitialized.
     * updatePaymentState replaces it after a purchase.
     */
    private lateinit var subscriptionState: SubscriptionState
    /**
     * Null is passed unchanged to getIssueAndPublicationDetails.
     */
    private var issueId: Int? = null
    /**
     * Stays -1 until setIssueData runs.
     */
    private var publicationId: Int = -1
    private var campaignCode: String? = null
    /**
     * When true, onClick takes the trial flag from isHomeFreeTrial and tracks with placeholder ids
     * instead of reading subscriptionState.
     */
    private var navigationIsFromStorefront = false
    private var isHomeFreeTrial = false

    /**
     * The billing connection is opened only for Google purchases, but onDestroy ends it in every
     * case.
     */
    override fun initializePresenter() {
        if (isGooglePurchase()) {
            paymentsManager.startConnection()
        }
    }

    /**
     * Storefront trial path. It fetches the trial product price, marks it free according to the
     * flag and asks for the store price, which renders the offer. It also builds a minimal
     * IssueDetailView holding only this product and price, so onClick can find the SKU later.
     */
    override fun getPriceAfterTrialInformation(productId: Long, isHomeFreeTrial: Boolean) {
        this.isHomeFreeTrial = isHomeFreeTrial
        view.render(AycrSubscriptionState.Loading)
        runTask(
            task = {
                freeTrialInteractor.getFreeTrialProductPrice(productId, PurchaseMode.SUBSCRIPTION)
            },
            onReceiveResult = {
                it.isFree = isHomeFreeTrial
                requestProductPrice(it)
                issueDetailView =
                    IssueDetailView().apply {
                        // ProductView takes an Int, so the Long product id is narrowed with toInt.
                        defaultSubscriptionView =
                            SubscriptionView(
                                product = ProductView(productId.toInt()),
                                price = it
                            )
                    }
            },
            onReceiveError = {
                view.render(AycrSubscriptionState.Error(it))
            },
            coroutineScope = coroutineDispatchers
        )
    }

    /**
     * Loading is shown until the offer is rendered or the failure is shown as Error.
     */
    override fun load() {
        view.render(AycrSubscriptionState.Loading)
        runTask(
            task = { getAycrViewWithIssue() },
            onReceiveResult = { renderWithAycrView(it) },
            onReceiveError = { view.render(AycrSubscriptionState.Error(it)) },
            coroutineScope = coroutineDispatchers
        )
    }

    /**
     * Uses publicationId, issueId and campaignCode from setIssueData, and the interactor returns a
     * pair whose two parts feed the issue mapper.
     */
    private suspend fun getAycrViewWithIssue(): SubscriptionOffer {
        val (first, second) = newsstandInteractor.getIssueAndPublicationDetails(
            publicationId,
            issueId,
            campaignCode
        )

        // Replaced on every load, including a view passed earlier through setIssueAndSubscription.
        issueDetailView = issueMapper.mapToIssueDetailView(first, second)

        // A state already supplied by setIssueAndSubscription or updatePaymentState is kept, which
        // avoids another validation call.
        if (!::subscriptionState.isInitialized) {
            subscriptionState = getSubscriptionState(issueDetailView)
        }
        return aycrStartReadingInteractor.mapIssueViewToAycrView(issueDetailView, subscriptionState)
    }

    override fun trackClickAycrAccessBundle(
        issueId: Int,
        publicationId: Int,
        publicationName: String?,
        isHomeFreeTrial: Boolean
    ) {
        // A null publication name is sent as an empty string.
        aycrStartReadingInteractor.trackClickAycrAccessBundle(
            issueId,
            publicationId,
            publicationName.orEmpty(),
            isHomeFreeTrial
        )
    }

    override fun trackScreen() {
        aycrStartReadingInteractor.trackScreen()
    }

    /**
     * One flag decides three things: whether billing connects, which disclaimer is shown and which
     * click path runs.
     */
    override fun isGooglePurchase(): Boolean {
        return aycrStartReadingInteractor.shouldHandleGooglePurchase()
    }

    override fun renderWithAycrView(aycrView: SubscriptionOffer) {
        // The free-trial branch must come first, because it is a narrower case of the Google
        // branch. For example, a Google trial gets the freetrial template and a Google non-trial
        // gets the plain one. Both have the shared autorenewal text inserted. Non-Google offers
        // get no disclaimer.
        val disclaimer = when {
            aycrView.isFreeTrial && isGooglePurchase() -> {
                resources.getString(
                    R.string.multisubscription_autorenewal_disclaimer_freetrial_param,
                    resources.getString(R.string.autorenewal_disclaimer)
                )
            }
            isGooglePurchase() -> {
                resources.getString(
                    R.string.multisubscription_autorenewal_disclaimer_param,
                    resources.getString(R.string.autorenewal_disclaimer)
                )
            }
            else -> null
        }
        // The perk list depends on whether the offer is a free trial (see perks).
        view.render(AycrSubscriptionState.Loaded(perks(aycrView), aycrView, disclaimer))
    }

    /**
     * Lets a caller supply both values up front. load then skips the subscription-state query but
     * still remaps issueDetailView.
     */
    override fun setIssueAndSubscription(
        issueDetailView: IssueDetailView,
        subscriptionState: SubscriptionState
    ) {
        this.issueDetailView = issueDetailView
        this.subscriptionState = subscriptionState
    }

    override fun setIssueData(
        publicationId: Int,
        issueId: Int?,
        campaignCode: String?
    ) {
        this.publicationId = publicationId
        this.issueId = issueId
        this.campaignCode = campaignCode
    }

    override fun navigationIsFromStorefront(navigationIsFromStorefront: Boolean) {
        this.navigationIsFromStorefront = navigationIsFromStorefront
    }

    /**
     * Click handler. It works out the trial flag, tracks the click and then starts a purchase.
     */
    @Suppress("LongMethod", "ComplexMethod")
    override fun onClick() {
        // Outside storefront navigation, the trial flag comes from the bundle type of an Access
        // state.
        val isFreeTrial =
            if (navigationIsFromStorefront) {
                isHomeFreeTrial
            } else {
                (subscriptionState as SubscriptionState.Access).typeBundle == BundleType.FreeTrial
            }

        if (!navigationIsFromStorefront) {
            trackClickAycrAccessBundle(
                issueDetailView.issueId,
                issueDetailView.publicationId,
                issueDetailView.publicationName,
                isFreeTrial
            )
        } else {
            // A storefront click has no issue context, so it is tracked with -1 ids and an empty
            // name.
            trackClickAycrAccessBundle(-1, -1, "", isFreeTrial)
        }

        // Without a default subscription price or SKU, the click does nothing further.
        if (isGooglePurchase()) {
            issueDetailView.defaultSubscriptionView?.price?.let {
                it.sku?.let { sku ->
                    handleGooglePurchase(sku)
                }
            }
        } else {
            // The non-Google path maps the price into a purchase model and passes it under the
            // EXTRA_PRODUCT_PURCHASE key.
            issueDetailView.defaultSubscriptionView?.price?.let {
                val productPurchase =
                    productPurchaseViewMapper.mapFromBundlePurchaseInfo(
                        it,
                        isFreeTrial
                    )
                navigator.navigateToPurchaseSummary(
                    BundleBuilder("EXTRA_PRODUCT_PURCHASE" to productPurchase)
                )
            }
        }
    }

    /**
     * Ends the billing connection before the base presenter's own teardown.
     */
    override fun onDestroy() {
        paymentsManager.endConnection()
        super.onDestroy()
    }

    /**
     * Re-queries the subscription state, stores it and reloads the offer. With isRecreating, a
     * known (non-Unknown) state replays onClick. It then renders Empty and calls onSuccess.
     * Failures go to handleError with the issue's ids, then to onError.
     */
    private fun updatePaymentState(
        issueDetailView: IssueDetailView,
        onSuccess: ((SubscriptionState) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        isRecreating: Boolean = false
    ) {
        runTask(
            task = {
                getSubscriptionState(
                    issueDetailView = issueDetailView
                )
            },
            onReceiveResult = {
                subscriptionState = it
                load()
                if (isRecreating && it !is SubscriptionState.Unknown) {
                    onClick()
                }
                view.render(AycrSubscriptionState.Empty)
                onSuccess?.invoke(it)
            },
            onReceiveError = {
                handleError(it, issueDetailView.publicationId, issueDetailView.issueId)
                onError?.invoke()
            },
            coroutineScope = coroutineDispatchers
        )
    }

    /**
     * Clears the screen with Empty first, so exactly one error state follows, or none.
     */
    @Suppress("ComplexCondition")
    private fun handleError(throwable: Throwable, publicationId: Int? = null, issueId: Int? = null) {
        view.render(AycrSubscriptionState.Empty)
        when {
            // A mobile-data refusal becomes UnknownError carrying the ids. Without both ids, only
            // the Empty render is shown.
            throwable.isMobileDataNotAllowedError() -> {
                if (publicationId != null && issueId != null) {
                    view.render(
                        AycrSubscriptionState.InternalError(
                            error = AycrError.UnknownError,
                            publicationId = publicationId,
                            issueId = issueId
                        )
                    )
                }
            }
            throwable.isNetworkError() -> {
                view.render(AycrSubscriptionState.InternalError(AycrError.NetworkError))
            }
            else -> {
                view.render(AycrSubscriptionState.InternalError(AycrError.GenericError))
            }
        }
    }

    /**
     * A missing product type becomes UNKNOWN. The campaign id comes from the price's coupon and
     * may be null.
     */
    private suspend fun getSubscriptionState(
        issueDetailView: IssueDetailView
    ): SubscriptionState {
        val subscriptionType = issueDetailView.defaultSubscriptionView?.product?.type ?: SubscriptionType.UNKNOWN
        return validatorInteractor.getSubscriptionState(
            subscriptionType = subscriptionType,
            publicationId = issueDetailView.publicationId,
            issueId = issueDetailView.issueId,
            campaignId = issueDetailView.defaultSubscriptionView?.price?.coupon?.campaignId
        )
    }

    // Google purchase
    private fun handleGooglePurchase(sku: String) {
        // Network failures keep their type so handleError reports NetworkError. Any other failure
        // is replaced by a plain Throwable and ends as GenericError. The two callbacks are passed
        // as references to this presenter's handlers.
        runTask(
            task = { paymentsManager.getSkuDetails(sku, PurchaseMode.SUBSCRIPTION) },
            onReceiveResult = {
                paymentsManager.launchPurchaseFlow(
                    skuDetails = it,
                    onPurchaseUpdated = ::onGooglePurchaseUpdated,
                    onBillingError = ::onBillingErrorResponse
                )
            },
            onReceiveError = { throwable: Throwable ->
                handleError(
                    throwable.takeIf { it.isNetworkError() }
                        ?: Throwable("Error while retrieving google billing flow params")
                )
            },
            coroutineScope = coroutineDispatchers
        )
    }

    /**
     * Called from the billing flow after a purchase. It posts the order, then picks the
     * subscription whose SKU matches the purchased product id, falling back to the default
     * subscription. That subscription's promotion type travels on to the thank-you page.
     */
    fun onGooglePurchaseUpdated(
        googlePurchase: GooglePurchase,
        transactedDate: Date
    ) {
        view.render(AycrSubscriptionState.Loading)
        runTask(
            task = { sendZenithOrder(transactedDate, googlePurchase) },
            onReceiveResult = { orderResultView ->
                val subscription =
                    issueDetailView.subscriptionViews.firstOrNull { it.price.sku == googlePurchase.productId }
                        ?: issueDetailView.defaultSubscriptionView

                verifyOrderResponse(orderResultView, subscription?.promotionType())
            },
            onReceiveError = {
                Log.e(TAG, "Unexpected error in POST order [Google Play flow]", it)

                view.render(AycrSubscriptionState.Empty)
                if (it.isNetworkError()) view.render(
                    AycrSubscriptionState.InternalError(
                        AycrError.NetworkError
                    )
                )
                else view.render(AycrSubscriptionState.InternalError(AycrError.GoogleIapError))
            },
            coroutineScope = coroutineDispatchers
        )
    }

    /**
     * The code is matched against the repository's configured values in order. Any code matching
     * none of them is reported as GoogleIapError.
     */
    fun onBillingErrorResponse(error: Int) {
        when (error) {
            paymentsManager.getGoogleIapRepository().priceConfig.billingUnavailable ->
                view.render(AycrSubscriptionState.InternalError(AycrError.BillingUnavailableError))
            paymentsManager.getGoogleIapRepository().priceConfig.itemUnavailable ->
                view.render(AycrSubscriptionState.InternalError(AycrError.ItemUnavailableError))
            paymentsManager.getGoogleIapRepository().priceConfig.itemAlreadyOwned ->
                view.render(AycrSubscriptionState.InternalError(AycrError.ItemAlreadyOwnedError))
            else -> view.render(AycrSubscriptionState.InternalError(AycrError.GoogleIapError))
        }
    }

    /**
     * The order is posted with the default subscription from the Ddo conversion, not with the one
     * matched by SKU. A missing product id is sent as 0 and a missing price as an empty PriceDdo.
     */
    @Suppress("LongMethod")
    private suspend fun sendZenithOrder(
        date: Date,
        purchase: GooglePurchase
    ): OrderResultView {
        val subscription = issueDetailView.toIssueDetailDdo().defaultSubscriptionView
        val order = purchaseInteractor.postGoogleIapPurchase(
            date = date,
            purchase = purchase,
            productId = subscription?.product?.id ?: 0,
            price = subscription?.price ?: PriceDdo()
        )

        // The credit count defaults to 0 when no product is present.
        return mapOrderResultViewSubscription(
            issueDetailView = issueDetailView,
            orderResponseDto = order,
            credits = issueDetailView.defaultSubscriptionView?.product?.credits ?: 0
        )
    }

    /**
     * Builds a subscription result, so isSinglePurchase is always false here. A missing issue name
     * or cover becomes an empty string, and a missing currency becomes an empty code.
     */
    private fun mapOrderResultViewSubscription(
        issueDetailView: IssueDetailView,
        orderResponseDto: OrderResponseDto,
        credits: Int
    ): OrderResultView {
        return OrderResultView(
            isSinglePurchase = false,
            publicationId = issueDetailView.publicationId,
            issueId = issueDetailView.issueId,
            issueLegacyId = issueDetailView.issueLegacyId,
            publicationName = issueDetailView.publicationName,
            issueName = issueDetailView.latestIssueName.orEmpty(),
            coverImage = issueDetailView.latestIssueCover.orEmpty(),
            numberOfIssues = credits,
            orderAmount = orderResponseDto.total,
            currencyCode = orderResponseDto.currency?.code.orEmpty()
        )
    }

    /**
     * Both outcomes end on the thank-you page with the same extras. On success the subscription
     * state is refreshed first, which also reloads the offer through updatePaymentState.
     */
    private fun verifyOrderResponse(
        orderResultView: OrderResultView,
        promotionType: PromotionType?
    ) {
        runTask(
            task = {
                purchaseInteractor.verifyEntitlement(
                    orderResultView.issueId,
                    orderResultView.publicationId
                )
            },
            onReceiveResult = {
                runTask(
                    task = { updatePaymentState(issueDetailView) },
                    onReceiveResult = {
                        view.render(AycrSubscriptionState.Empty)
                        navigator.navigateToAycrThankYouPage(
                            BundleBuilder(
                                "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                                "EXTRA_ORDER_PROMO_TYPE" to promotionType
                            )
                        )
                    },
                    coroutineScope = coroutineDispatchers
                )
            },
            onReceiveError = {
                view.render(AycrSubscriptionState.Empty)
                navigator.navigateToAycrThankYouPage(
                    BundleBuilder(
                        "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                        "EXTRA_ORDER_PROMO_TYPE" to promotionType
                    )
                )
            },
            coroutineScope = coroutineDispatchers
        )
    }

    /**
     * A trial offer lists perks built from its trial period, price and billing period. A paid
     * offer uses the interactor's fixed subscription perks.
     */
    private fun perks(aycrView: SubscriptionOffer): List<String> {
        return if (aycrView.isFreeTrial) {
            aycrStartReadingInteractor.freeTrialPerks(aycrView.freeTrialPeriod, aycrView.subscriptionPrice, aycrView.subscriptionPeriod)
        } else {
            aycrStartReadingInteractor.subscriptionPerks()
        }
    }

    /**
     * Asks the Google repository for the SKU's store price. It formats the amount with the
     * returned currency code and renders an offer from the free flag, the period, the raw price
     * string and the formatted text. Failures render as Error.
     */
    private fun requestProductPrice(priceView: PriceView) {
        runTask(
            task = {
                paymentsManager.getGoogleIapRepository().requestGoogleSubscriptionPrice(priceView.sku!!)
            },
            onReceiveResult = {
                val priceText = it.currencyCode.formatCurrency(it.price)
                renderWithAycrView(SubscriptionOffer(priceView.isFree, it.subscriptionPeriod, it.price.toString(), priceText))
            },
            onReceiveError = { view.render(AycrSubscriptionState.Error(it)) },
            coroutineScope = coroutineDispatchers
        )
    }
}
