/*
 * Drives the magazine issue profile screen: it loads an issue and its publication, shows their
 * lists, prices and access buttons, and runs the purchase, checkout, follow and share actions that
 * start from that screen. A load begins in getIssueDetail, which stores the mapped
 * issueDetailView. When that view is ready, two separate checks fetch the single-issue access
 * state and the subscription state, and each is turned into an IssueState for the view to render.
 * Click handlers read those cached states together with purchaseMode to choose between sign-in,
 * Google billing, free purchase, the purchase summary and the reader. Every background step goes
 * through runTask, which passes results to onSuccess and failures to onError and handleError.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log
import android.view.View
import activityutils.isMobileDataNotAllowedError
import activityutils.isNetworkError
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.domain.mapper.toIssueDetailDdo
import com.calnovo.baseapplication.domain.mapper.toCouponDdo
import com.calnovo.baseapplication.issue.domain.entitlements.NewsstandInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueDetailMapper
import com.calnovo.baseapplication.issue.domain.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.IssueAccessState
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.baseapplication.issue.domain.followitem.FollowItemInteractor
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.baseapplication.issue.presentation.view.custom.ErrorType
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueState
import com.calnovo.core.presentation.navigation.DialogHelper
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import app.zalritia.AycrSubscriptionPresenter
import payments.PaymentsManager
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import app.magazine.FollowItemEntity
import app.magazine.FollowItemRequest.FollowItemDeleteRequest
import app.magazine.IssueListEntity
import network.response.BundleBuilder as NavigationExtras
import app.presentation.IssueDetailPresenter
import app.presentation.IssueDetailView as MagazineProfileView
import app.subscription.IssueDetailView
import app.subscription.IssueItem
import app.subscription.OrderResultView
import app.subscription.PriceView
import app.subscription.PriceView.CouponView
import app.subscription.SubscriptionView
import purchase2.PurchaseMapper
import app.navigation4.Navigator
import payments.PurchaseInteractor
import app.issue.withQuantity
import app.resources2.ResourceProvider
import app.flow.FlowStateStore
import user.UserSession
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Presenter for the issue profile. Most members read issueDetailView, so nearly every action needs
 * getIssueInformation to have succeeded first. Only onClickFollowPublicationButton,
 * onClickShareButton and refreshMagazineStatus check isInitialized before they use it.
 */
class MagazineProfilePresenter @Inject constructor(
    internal val view: MagazineProfileView,
    private val newsstandInteractor: NewsstandInteractor,
    internal val magazineProfileInteractor: MagazineProfileInteractor,
    internal val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val purchaseInteractor: PurchaseInteractor,
    private val userManagerRepository: UserSession,
    private val connectivityRepository: ConnectivityRepository,
    private val issueMapper: IssueDetailMapper,
    private val productPurchaseViewMapper: PurchaseMapper,
    internal val navigator: Navigator,
    internal val validatorInteractor: ValidationInteractor,
    private val configurationRepository: ConfigurationRepository,
    internal val sharingConfigurationRepository: FlowStateStore,
    internal val resources: ResourceProvider,
    private val followItemInteractor: FollowItemInteractor,
    private val aycrStartReadingInteractor: AycrSubscriptionPresenter,
    private val paymentsManager: PaymentsManager,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers,
    private val dialogNavigator: DialogHelper
) : IssueDetailPresenter, BasePresenter() {

    /**
     * Last subscription state returned by getSubscriptionStatus. Subscription clicks branch on it,
     * and showReaderClauseSubscription uses it to decide whether to render anything.
     */
    private var subscriptionState: SubscriptionState? = null
    /**
     * Last access state returned by getSingleIssueStatus. It is null until the first check
     * succeeds, and while it is null the reader-clause status is never rendered.
     */
    private var singleIssueState: IssueAccessState? = null

    /**
     * Follow record cached from the latest follow-status or add call. Whether it is null decides
     * if the follow button deletes or adds a follow.
     */
    private var followItemEntity: FollowItemEntity? = null
    /**
     * Set by the two purchase click handlers before any other work. It chooses the Google order
     * mapping and the price for free purchases, and it lets a recreated view resume the flow the
     * user had started.
     */
    override var purchaseMode: PurchaseMode? = null
    /**
     * Filled in by getIssueInformation. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var issueDetailView: IssueDetailView
    /**
     * Recommended issues kept after loading, so the show-recommendations tracking event can report
     * them later.
     */
    private var recommendations: List<IssueItem>? = null

    /**
     * The billing connection is opened only when Google purchases are in use.
     */
    override fun initializePresenter() {
        if (isGooglePurchase()) {
            paymentsManager.startConnection()
        }
    }

    /**
     * The billing connection is ended on every destroy, even when initializePresenter never opened
     * it.
     */
    override fun onDestroy() {
        paymentsManager.endConnection()
        super.onDestroy()
    }

    /**
     * Starts the issue, table of contents, recommendations and (when enabled) follow-status loads
     * one after another. Each reports back through its own callbacks, so they can finish in any
     * order. A logged-out user gets followPublicationStatus(true) right away, because the follow
     * lookup only runs for logged-in users.
     */
    override fun getIssueDetail(publicationId: Int, issueId: Int?, campaignCode: String?) {
        getIssueInformation(publicationId, issueId, campaignCode)
        getTocList(issueId, publicationId)
        getRecommendations(publicationId)
        if (configurationRepository.isFollowPublicationEnabled()) {
            getFollowPublication(publicationId)
            if (!userManagerRepository.isUserLogged()) {
                view.followPublicationStatus(true)
            }
        }
    }

    /**
     * Maps the issue and publication details into issueDetailView inside the task. Only on success
     * does it start the access and subscription checks, which need that view, and it then shows
     * the data and asks for follow status again using the publication name and category.
     */
    private fun getIssueInformation(publicationId: Int, issueId: Int?, campaignCode: String?) {
        runTask(
            task = {
                val (issueDetails, publicationDetails) =
                    newsstandInteractor.getIssueAndPublicationDetails(publicationId, issueId, campaignCode)

                issueDetailView = issueMapper.mapToIssueDetailView(issueDetails, publicationDetails)
            },
            onSuccess = {
                getSingleIssueStatus(issueDetailView, campaignCode)
                getSubscriptionStatus(issueDetailView, campaignCode)
                showIssueData(issueDetailView)

                if (configurationRepository.isFollowPublicationEnabled()) {
                    getFollowPublication(issueDetailView)
                }
            },
            onError = { throwable -> handleError(throwable, publicationId, issueId) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Does nothing when issueId is null. The code "3" is set on the returned list before it is
     * shown. The list is shown only when it has items, while the ghost placeholder is hidden
     * whether the load succeeds, comes back empty or fails.
     */
    private fun getTocList(issueId: Int?, publicationId: Int) {
        issueId?.let {
            runTask(
                task = { magazineProfileInteractor.getIssueTocInformationList(issueId) },
                onSuccess = { tocList ->
                    tocList?.code = "3"

                    if (!tocList?.items.isNullOrEmpty()) {
                        view.showTocList(tocList!!, issueId, publicationId)
                    }
                    view.hideTocListGhostModeView()
                },
                onError = { error ->
                    handleError(error, publicationId, issueId)
                    view.hideTocListGhostModeView()
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Each recommendation becomes an IssueItem, and its publicationId is converted to Int. A null
     * result from the interactor skips the list but still hides the ghost placeholder.
     */
    private fun getRecommendations(publicationId: Int) {
        runTask(
            task = {
                magazineProfileInteractor.getRecommendations(publicationId)?.map { recommendation ->
                    IssueItem(
                        recommendation.id,
                        recommendation.publicationId.toInt(),
                        recommendation.name,
                        recommendation.coverImage,
                        recommendation.publication.name,
                        recommendationId = recommendation.recommendationId
                    )
                }
            },
            onSuccess = { recommendationsList ->
                recommendationsList?.let { issueItemsList ->
                    recommendations = issueItemsList
                    // The list is cached in recommendations before it is wrapped, so tracking can
                    // use it even when nothing is shown. The wrapper gets the code "2".
                    val recommendedIssuesEntity = IssueListEntity(issueItemsList.toMutableList()).apply {
                        code = "2"
                    }
                    // The recommended issues are shown only when the wrapped list is non-null and
                    // not empty.
                    recommendedIssuesEntity.issues?.let {
                        if (it.isNotEmpty()) {
                            view.showRecommendedIssues(recommendedIssuesEntity)
                        }
                    }
                }

                view.hideRecommendationsListGhostModeView()
            },
            onError = { error ->
                handleError(error, publicationId, null)
                view.hideRecommendationsListGhostModeView()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Builds a follow request from the publication name, the id of the first category and the
     * source screen. first() throws on an empty category list, and that failure lands in onError.
     * Only the first returned entity is cached, and the button shows as followed whenever the list
     * is non-empty.
     */
    private fun getFollowPublication(issueDetailView: IssueDetailView) {
        if (userManagerRepository.isUserLogged()) {
            runTask(
                task = {
                    val request = FollowItemDeleteRequest(
                        issueDetailView.publicationName,
                        issueDetailView.categories.first().id,
                        view.getSourceScreen()
                    )
                    followItemInteractor.getFollowStatus(request, issueDetailView.publicationId)
                },
                onSuccess = { followItemEntities ->
                    followItemEntity = followItemEntities.firstOrNull()
                    view.showFollowPublication(followItemEntities.isNotEmpty())
                },
                onError = {
                    followItemEntity = null
                    view.showFollowPublication(false)
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Overload used before issueDetailView exists, with a request that only carries the source
     * screen. Like the other overload, it runs only for logged-out users' opposite: logged-in
     * users. On failure it clears the cached follow record and shows the button as not followed.
     */
    private fun getFollowPublication(publicationId: Int) {
        if (userManagerRepository.isUserLogged()) {
            runTask(
                task = {
                    val request = FollowItemDeleteRequest(view.getSourceScreen())
                    followItemInteractor.getFollowStatus(request, publicationId)
                },
                onSuccess = { followItemEntities ->
                    followItemEntity = followItemEntities.firstOrNull()
                    view.showFollowPublication(followItemEntities.isNotEmpty())
                },
                onError = {
                    followItemEntity = null
                    view.showFollowPublication(false)
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    override fun getSingleIssueStatus(
        issueDetailView: IssueDetailView,
        campaignCode: String?,
        onSuccess: ((IssueAccessState) -> Unit)?,
        onError: (() -> Unit)?,
        isRecreating: Boolean
    ) {
        // The state is stored in the field before presentIssueStatus runs, because
        // showReaderClauseSubscription reads the field rather than the argument.
        runTask(
            task = { validatorInteractor.getSingleIssueState(issueDetailView.issueId, issueDetailView.publicationId) },
            onSuccess = { singleIssueState ->
                this.singleIssueState = singleIssueState
                presentIssueStatus(singleIssueState)
                if (isRecreating) {
                    // On recreation, for example after returning from sign-in, a started
                    // single-issue purchase is replayed without jumping to the reader. This
                    // happens only if the issue is not yet checked out and purchaseMode is still
                    // SINGLE_ISSUE.
                    if (singleIssueState !is IssueAccessState.CheckedOut
                        && purchaseMode == PurchaseMode.SINGLE_ISSUE
                    ) {
                        onClickSingleIssueButton(false)
                    }
                }
                if (view.getOpenReaderFromIntent() && singleIssueState is IssueAccessState.CheckedOut) {
                    // When the opening intent asks for the reader and the issue is already checked
                    // out, the click handler is reused, and its CheckedOut branch opens the
                    // reader.
                    onClickSingleIssueButton(true)
                }

                view.render(IssueState.Idle)
                if (onSuccess != null) {
                    // The optional caller callback runs after the view is returned to Idle.
                    // handleCheckoutToAccess uses it to open the reader once the new state is
                    // known.
                    onSuccess(singleIssueState)
                }
            },
            onError = { throwable ->
                handleError(throwable, issueDetailView.publicationId, issueDetailView.issueId)
                if (onError != null) {
                    // handleError has already rendered Idle and an error state before the caller's
                    // onError runs.
                    onError()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Same shape as getSingleIssueStatus, but the state comes from subscriptionStatusCoroutine.
     * When isRecreating is true, it replays the subscription click with the given campaign code if
     * purchaseMode is SUBSCRIPTION and the user is not yet subscribed.
     */
    override fun getSubscriptionStatus(
        issueDetailView: IssueDetailView,
        campaignCode: String?,
        onSuccess: ((SubscriptionState) -> Unit)?,
        onError: (() -> Unit)?,
        isRecreating: Boolean
    ) {
        runTask(
            task = { subscriptionStatusCoroutine(issueDetailView, this) },
            onSuccess = { subscriptionState ->
                this.subscriptionState = subscriptionState
                presentSubscriptionStatus(subscriptionState)
                if (isRecreating) {
                    // Example: a logged-out user taps subscribe, so purchaseMode becomes
                    // SUBSCRIPTION and sign-in opens. The view is recreated, refreshMagazineStatus
                    // passes isRecreating = true, and the click runs again, now as a logged-in
                    // user.
                    if (subscriptionState !is SubscriptionState.Subscribed && purchaseMode == PurchaseMode.SUBSCRIPTION) {
                        onClickSubscriptionButton(campaignCode)
                    }
                }

                view.render(IssueState.Idle)
                if (onSuccess != null) {
                    onSuccess(subscriptionState)
                }
            },
            onError = { throwable ->
                handleError(throwable, issueDetailView.publicationId, issueDetailView.issueId)
                if (onError != null) {
                    onError()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The branches are tested in order. CheckedOut and Available always get their button text,
     * even in a reader-clause app. Otherwise a reader-clause app gets the reader-clause status
     * instead of a price. NotEntitled shows the single-issue price, and Restricted or Denied gets
     * a status with no title.
     */
    private fun presentIssueStatus(singleIssueState: IssueAccessState) {
        when {
            singleIssueState is IssueAccessState.CheckedOut ->
                view.render(IssueState.SingleIssueStatus(resources.getString(R.string.read_button)))
            singleIssueState is IssueAccessState.Available ->
                view.render(IssueState.SingleIssueStatus(resources.getString(R.string.add_library_button)))
            // Placed before NotEntitled so that reader-clause apps never show a single-issue
            // price.
            isReaderClausedApp() -> showReaderClauseSubscription()
            singleIssueState is IssueAccessState.NotEntitled -> showSinglePurchaseInfo(issueDetailView.price)
            singleIssueState is IssueAccessState.Restricted ||
            singleIssueState is IssueAccessState.Denied -> view.render(IssueState.SingleIssueStatus(null))
        }
    }

    /**
     * Subscribed hides the subscription call to action even in reader-clause apps. After that, the
     * reader-clause check comes before Unknown, Access, Classic and TimeBased.
     */
    private fun presentSubscriptionStatus(subscriptionState: SubscriptionState) {
        when {
            subscriptionState is SubscriptionState.Subscribed -> view.render(IssueState.SubscriptionStatus(null))
            isReaderClausedApp() -> showReaderClauseSubscription()
            subscriptionState is SubscriptionState.Unknown -> view.render(IssueState.SubscriptionStatus(null))
            subscriptionState is SubscriptionState.Access -> {
                view.render(IssueState.SubscriptionStatus(resources.getString(R.string.issue_profile_aycr_cta)))
            }

            // Classic subscriptions are priced by issue credits, and TimeBased ones by period and
            // offers.
            subscriptionState is SubscriptionState.Classic -> showClassicBasedSubscriptionInfo()
            subscriptionState is SubscriptionState.TimeBased -> showTimeBasedSubscriptionInfo()
        }
    }

    /**
     * Read from configuration each time, so presentIssueStatus and presentSubscriptionStatus see
     * the same value.
     */
    override fun isReaderClausedApp(): Boolean = configurationRepository.isReaderClausedApp()

    /**
     * A logged-out user is tracked and sent to sign-in. A logged-in user is tracked and shown the
     * reader-app disclaimer dialog, and no purchase is started.
     */
    override fun onClickReaderClauseButton() {
        if (!userManagerRepository.isUserLogged()) {
            trackClickSignInReaderAppEvent()
            requestAuthorization()
        } else {
            trackClickStartReadingReaderAppEvent()
            dialogNavigator.showResMessage(
                R.string.issue_profile_readerapp_disclaimer_message,
                R.string.issue_profile_readerapp_disclaimer_title
            )
        }
    }

    private fun trackClickSignInReaderAppEvent() {
        magazineProfileInteractor.trackClickSignInReaderAppEvent()
    }

    private fun trackClickStartReadingReaderAppEvent() {
        magazineProfileInteractor.trackClickStartReadingReaderAppEvent()
    }

    /**
     * Both status callbacks call this and both read the cached fields. The reader-clause status is
     * rendered only after both checks have stored a state, the issue is neither checked out nor
     * available, and the user is not subscribed. A call that arrives while the other state is
     * still missing renders nothing.
     */
    private fun showReaderClauseSubscription() {
        when {
            singleIssueState == null
                || singleIssueState is IssueAccessState.CheckedOut
                || singleIssueState is IssueAccessState.Available -> {
                return
            }

            // Passes login state, so the rendered status can tell apart the sign-in and
            // start-reading cases handled by onClickReaderClauseButton.
            subscriptionState != null && subscriptionState !is SubscriptionState.Subscribed -> {
                view.render(IssueState.ReaderClauseStatus(userManagerRepository.isUserLogged()))
            }
        }
    }

    /**
     * There are three cases. A coupon outside Google billing shows the discounted price. More than
     * one subscription option shows the cheapest as "From". Otherwise the default subscription
     * shows its price, VAT flag and price per issue. The issue count falls back to 0 when the
     * default subscription or its product is missing.
     */
    private fun showClassicBasedSubscriptionInfo() {
        val validIssueCredits = issueDetailView.defaultSubscriptionView?.product?.credits ?: 0
        val coupon = issueDetailView.defaultSubscriptionView?.price?.coupon

        if (coupon != null && !isGooglePurchase()) {
            showDiscountMagazineSubscriptionPrice(validIssueCredits)
        } else if (isMultiSubscription(issueDetailView)) {
            // The cheapest option is chosen by tax-inclusive display price. Example: options at
            // 29.99 and 49.99 give "From" followed by 29.99 formatted in that option's currency.
            val subscriptionView =
                issueDetailView.subscriptionViews.minByOrNull { subscription -> subscription.price.taxInclusiveDisplayPrice }

            if (subscriptionView != null) {
                val displayPrice = subscriptionView.price.taxInclusiveDisplayPrice
                // A missing currency code becomes an empty string before formatting.
                val currencyCode = subscriptionView.price.currencyCode.orEmpty()
                val formattedPrice = activityutils.formatPrice(currencyCode, displayPrice)

                view.render(IssueState.SubscriptionStatus(
                    resources.getString(R.string.subscribe_button),
                    regularPrice = "From $formattedPrice",
                    issuesCount = validIssueCredits)
                )
            }
        } else {
            val pricePerIssue = issueDetailView.defaultSubscriptionView?.let { getPricePerIssue(it) }
            // takeIf { it } turns a false VAT flag into null, so only true reaches the state.
            view.render(IssueState.SubscriptionStatus(
                title = resources.getString(R.string.subscribe_button),
                regularPrice = issueDetailView.defaultSubscriptionView?.priceText,
                hasVat = issueDetailView.defaultSubscriptionView?.hasVat?.takeIf { it },
                issuesCount = validIssueCredits,
                pricePerIssue = pricePerIssue)
            )
        }
    }

    /**
     * Does nothing unless the default subscription has both a price and a coupon. When the coupon
     * has a name, the promo box is shown first.
     */
    private fun showDiscountMagazineSubscriptionPrice(validIssueCredits: Int) {
        val defaultView = issueDetailView.defaultSubscriptionView
        val price = defaultView?.price
        val coupon = price?.coupon

        if (price != null && coupon != null) {
            coupon.name?.let { view.showPromoBox(it) }

            // For a coupon of type 3, the label is the discounted price text plus an issue count
            // taken from amountOne. Example: amountOne 3.0 with discount text "9.99" gives "9.99 /
            // 3 issues". Nothing is rendered when the discount text is null.
            if (isMiniSubscription(coupon = coupon)) {
                val validCredits = coupon.amountOne.toInt()
                val saved = defaultView.discountPriceText

                if (saved != null) {
                    val formattedPrice = "$saved / ${"%d issues".format(validCredits)}"

                    view.render(IssueState.SubscriptionStatus(
                        title = resources.getString(R.string.subscribe_button),
                        regularPrice = formattedPrice)
                    )
                }
            } else {
                val pricePerIssue = issueDetailView.defaultSubscriptionView?.let { getPricePerIssue(it) }

                // When the coupon changes the display price, the discounted text is shown as the
                // price and the regular text as the old price. When the coupon leaves the price
                // unchanged, only the regular text and no old price are shown.
                if (price.displayPrice != price.displayPriceAfterCoupon) {
                    view.render(IssueState.SubscriptionStatus(
                        title = resources.getString(R.string.subscribe_button),
                        regularPrice = defaultView.discountPriceText,
                        oldPrice = defaultView.priceText,
                        hasVat = defaultView.hasVat,
                        issuesCount = validIssueCredits,
                        pricePerIssue = pricePerIssue)
                    )
                } else {
                    view.render(IssueState.SubscriptionStatus(
                        title = resources.getString(R.string.subscribe_button),
                        regularPrice = defaultView.priceText,
                        hasVat = defaultView.hasVat,
                        issuesCount = validIssueCredits,
                        pricePerIssue = pricePerIssue)
                    )
                }
            }
        }
    }

    /**
     * Compares against a raw type code. Only this value routes a coupon to the fixed-issue label.
     */
    private fun isMiniSubscription(coupon: CouponView) = coupon.type == 3

    /**
     * Example: numIssues 0, default credits 12 and regularPrice 59.88 give 59.88 / 12 = 4.99,
     * formatted in the view's currency and wrapped as "(price/unit)". When both counts are 0, the
     * result is an empty string, which also avoids dividing by zero.
     */
    private fun getPricePerIssue(subscriptionView: SubscriptionView): String {
        // Falls back to the default subscription's credits when the issue count is not set
        val credits = if (issueDetailView.numIssues > 0) {
            issueDetailView.numIssues
        } else {
            issueDetailView.defaultSubscriptionView?.product?.credits ?: 0
        }

        return if (credits == 0) {
            ""
        } else {
            val currencyCode = subscriptionView.price.currencyCode
            val formattedFullPriceWithCurrencyCode =
                currencyCode?.let { activityutils.formatPrice(currencyCode, subscriptionView.price.regularPrice / credits) }
            "($formattedFullPriceWithCurrencyCode/${resources.getString(R.string.price_per_issue_unit)})"
        }
    }

    /**
     * Counts options: one option is a single subscription, and two or more trigger the options
     * dialog and "From" pricing.
     */
    private fun isMultiSubscription(issueDetailView: IssueDetailView) =
        issueDetailView.subscriptionViews.size > 1

    /**
     * Does nothing while subscriptionState is null. A null campaign code is passed on as an empty
     * string.
     */
    private fun showMultiSubscriptionOptionsDialog(campaignCode: String?) {
        subscriptionState?.let { view.showMagazineSubscriptionOptions(issueDetailView, it, campaignCode.orEmpty()) }
    }

    /**
     * A free trial on any option wins over an introductory price on any option. A list with
     * exactly one option gets the detailed single-option layout. An empty list goes through the
     * multi-option branch and, having no offers, shows the generic options title.
     */
    private fun showTimeBasedSubscriptionInfo() {
        val subscriptionViews = issueDetailView.subscriptionViews
        val hasFreeTrial = subscriptionViews.any { !it.freeTrialPeriod.isNullOrEmpty() }
        val hasIntroductoryOffer = subscriptionViews.any { it.introductoryPrice != null }

        if (subscriptionViews.size == 1) {
            if (hasFreeTrial) {
                showSingleSubWithFreeTrialOffer(subscriptionViews.first())
            } else if (hasIntroductoryOffer) {
                showSingleSubWithIntroductoryPriceOffer(subscriptionViews.first())
            } else {
                showSingleSubWithoutOffer(subscriptionViews.first())
            }
        } else {
            if (hasFreeTrial) {
                showMultiSubWithFreeTrialOffer()
            } else if (hasIntroductoryOffer) {
                showMultiSubWithIntroductoryPriceOffer(subscriptionViews)
            } else {
                showMultiSubWithoutOffer()
            }
        }
    }

    /**
     * Price and period are joined as "price | period" for the period line, and the price is also
     * used as the regular price. The number of issues comes from the product credits, and hasOffer
     * is false.
     */
    private fun showSingleSubWithoutOffer(subscription: SubscriptionView) {
        val priceWithPeriod =
            formatPrice(subscription.price.currencyCode, subscription.price.displayPrice)
        val period =
            subscription.product.termAmount.withQuantity(subscription.subscriptionPeriod)
        val priceCurrency = formatPrice(subscription.price.currencyCode, subscription.price.displayPrice)
        view.render(IssueState.SubscriptionStatus(
            title = resources.getString(R.string.subscribe_button),
            regularPeriod = "$priceCurrency | $period",
            regularPrice = priceWithPeriod,
            disclaimerText = resources.getString(
                R.string.multisubscription_autorenewal_disclaimer_param,
                resources.getString(R.string.autorenewal_disclaimer)
            ),
            issuesCount = subscription.product.credits,
            hasOffer = false)
        )
    }

    /**
     * With several plain options, no single price is shown, only a title telling the user to pick
     * among them.
     */
    private fun showMultiSubWithoutOffer() {
        view.render(IssueState.SubscriptionStatus(
            title = resources.getString(R.string.subscribe_button),
            regularPrice = resources.getString(R.string.subscribe_options_title),
        ))
    }

    /**
     * Finds the lowest display price and renders it as "from". lowestPrice is null only for an
     * empty list, and then nothing is rendered.
     */
    private fun showMultiSubWithIntroductoryPriceOffer(subscriptionViews: List<SubscriptionView>) {
        val lowestPrice = subscriptionViews.map { it.price.displayPrice }
            .minOrNull()
        lowestPrice?.let {
            // first() cannot fail here, because the matched price was taken from this same list.
            val lowestCostSubscription = subscriptionViews.first { subscription -> subscription.price.displayPrice == it }
            val priceWithFreePeriod = formatPrice(
                lowestCostSubscription.price.currencyCode,
                lowestCostSubscription.price.displayPrice
            )
            view.render(IssueState.SubscriptionStatus(
                title = resources.getString(R.string.subscribe_button),
                regularPrice = resources.getString(R.string.multisubscription_option_from, priceWithFreePeriod))
            )
        }
    }

    /**
     * Renders an Unexpected error when the introductory price, the introductory period or the
     * subscription period is missing. The !! uses below depend on that check.
     */
    private fun showSingleSubWithIntroductoryPriceOffer(subscription: SubscriptionView) {
        if (subscription.introductoryPrice == null || subscription.introductoryOfferPeriod == null || subscription.subscriptionPeriod == null) {
            view.render(IssueState.Error(ErrorType.Unexpected))
        } else {
            val introductoryPrice =
                formatPrice(subscription.price.currencyCode, subscription.introductoryPrice!!)
            val subscriptionPrice =
                formatPrice(subscription.price.currencyCode, subscription.price.regularPrice)

            // A recurrent-payment offer describes the introductory price per subscription period
            // for the offer period. Otherwise the price is described as a single payment for the
            // offer period.
            val secondaryButtonText = if (subscription.isRecurrentPaymentOffer) {
                resources.getString(
                    R.string.issue_profile_time_based_recurrent_payment,
                    introductoryPrice,
                    subscription.subscriptionPeriod!!,
                    subscription.introductoryOfferPeriod!!
                )
            } else {
                resources.getString(
                    R.string.issue_profile_time_based_single_payment,
                    introductoryPrice,
                    subscription.introductoryOfferPeriod!!
                )
            }

            // The regular price and the introductory offer price are shown side by side with
            // hasOffer = true. The period label receives an empty string as its last format
            // argument.
            view.render(IssueState.SubscriptionStatus(
                title = resources.getString(R.string.subscribe_button),
                regularPrice = subscriptionPrice,
                offerPrice = introductoryPrice,
                disclaimerText = resources.getString(
                    R.string.multisubscription_autorenewal_disclaimer_param,
                    resources.getString(R.string.autorenewal_disclaimer)
                ),
                offerPeriod = secondaryButtonText,
                hasOffer = true,
                regularPeriod = resources.getString(
                    R.string.issue_profile_time_based_price_label,
                    subscriptionPrice,
                    subscription.subscriptionPeriod!!,
                    ""
                ))
            )
        }
    }

    /**
     * Both the free trial period and the subscription period are required. If either is missing,
     * an Unexpected error is rendered instead of partial offer text.
     */
    private fun showSingleSubWithFreeTrialOffer(subscription: SubscriptionView) {
        val priceWithPeriod = formatPrice(subscription.price.currencyCode, subscription.price.displayPrice)

        if (subscription.subscriptionPeriod != null && subscription.freeTrialPeriod != null) {
            // The trial period is lowercased using the device locale, and any run of whitespace in
            // the formatted label is collapsed to one space.
            view.render(IssueState.SubscriptionStatus(
                title = resources.getString(R.string.issue_profile_free_trial_button),
                regularPrice = priceWithPeriod,
                offerPeriod = resources.getString(
                    R.string.issue_profile_time_based_free_trial_label,
                    subscription.freeTrialPeriod!!.lowercase(Locale.getDefault())
                ).replace("\\s+".toRegex(), " "),
                regularPeriod = resources.getString(
                    R.string.issue_profile_time_based_price_label,
                    priceWithPeriod,
                    subscription.subscriptionPeriod!!,
                    ""
                ),
                disclaimerText = resources.getString(
                    R.string.multisubscription_autorenewal_disclaimer_freetrial_param,
                    resources.getString(R.string.autorenewal_disclaimer)
                ),
                hasOffer = true,
                offerPrice = subscription.freeTrialPeriod?.lowercase(Locale.getDefault())
            ))
        } else {
            Log.e(TAG, "Some information about the free trial option appears to be missing")
            view.render(IssueState.Error(ErrorType.Unexpected))
        }
    }

    /**
     * With several options and at least one trial, a general free-trial message is shown instead
     * of a price.
     */
    private fun showMultiSubWithFreeTrialOffer() {
        view.render(IssueState.SubscriptionStatus(
            title = resources.getString(R.string.issue_profile_free_trial_button),
            regularPrice = resources.getString(R.string.subscription_multiple_free_trial_disclaimer),
            hasOffer = true)
        )
    }

    /**
     * A default subscription with a display price of exactly 0.0 is bought through
     * makeFreePurchase. Any other price is mapped into a purchase view and opens the purchase
     * summary, carrying the campaign code only when it is non-empty.
     */
    private fun doBraintreeSubscription(issueDetailView: IssueDetailView, campaignCode: String?) {
        if (issueDetailView.defaultSubscriptionView?.price?.displayPrice == 0.0) {
            makeFreePurchase()
        } else {
            val productPurchaseView = if (campaignCode.isNullOrEmpty()) {
                productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(
                    issueDetailView,
                    issueDetailView.defaultSubscriptionView
                )
            } else {
                productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(
                    issueDetailView,
                    issueDetailView.defaultSubscriptionView,
                    campaignCode
                )
            }
            // The !! requires the mapper to return a value. A null mapping throws
            // NullPointerException.
            navigator.navigateToPurchaseSummary(NavigationExtras("EXTRA_PRODUCT_PURCHASE" to productPurchaseView!!))
        }
    }

    /**
     * The thank-you page opens whether or not entitlement verification succeeds. On success, the
     * issue status is refreshed first, so the profile is up to date when the user comes back.
     */
    private fun verifyOrderResponse(orderResultView: OrderResultView, promotionType: PromotionType?) {
        runTask(
            task = {
                purchaseInteractor.verifyEntitlement(orderResultView.issueId, orderResultView.publicationId)
            },
            onSuccess = { isRefreshed ->
                runTask(
                    task = { refreshIssueStatusCoroutine(this) },
                    onSuccess = {
                        view.render(IssueState.Idle)
                        navigator.navigateToThankYouPage(
                            NavigationExtras(
                                "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                                "EXTRA_ORDER_PROMO_TYPE" to promotionType
                            )
                        )
                    },
                    coroutineDispatchers = coroutineDispatchers
                )
            },
            onError = {
                view.render(IssueState.Idle)
                navigator.navigateToThankYouPage(
                    NavigationExtras(
                        "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                        "EXTRA_ORDER_PROMO_TYPE" to promotionType
                    )
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The event is sent only after a non-empty recommendation list has been loaded and cached.
     */
    override val trackShowRecommendActionEventYusp: () -> Unit = {
        recommendations?.let {
            if (it.isNotEmpty()) {
                magazineProfileInteractor.trackShowRecommendActionEventYusp(it)
            }
        }
    }

    /**
     * Sets purchaseMode and tracks the click before anything else, so a sign-in round trip can
     * resume the purchase through getSingleIssueStatus. A logged-in user is routed by the cached
     * access state. Null, Restricted and Denied states do nothing.
     */
    override val onClickSingleIssueButton: (Boolean) -> Unit = { jumpToReader ->
        purchaseMode = PurchaseMode.SINGLE_ISSUE
        trackClickSingleIssuePurchase(issueDetailView)
        if (!userManagerRepository.isUserLogged()) {
            requestAuthorization()
        } else {
            when (singleIssueState) {
                is IssueAccessState.NotEntitled -> handlePayToAccessPurchase(issueDetailView)
                is IssueAccessState.Available -> handleCheckoutToAccess(issueDetailView, jumpToReader)
                is IssueAccessState.CheckedOut -> openReader(false)
                else -> {
                    // did nothing
                }
            }
        }
    }
    /**
     * For a logged-out user, Access states go straight to sign-in. Multi-option subscriptions
     * still open the options dialog. A single option shows the latest-issue warning when needed
     * and then sends the user to sign-in. A logged-in subscriber is offered the latest issue, and
     * anyone else goes through selectSubscriptionState.
     */
    override val onClickSubscriptionButton: (String?) -> Unit = { campaignCode ->
        purchaseMode = PurchaseMode.SUBSCRIPTION
        trackClickSubscriptionPurchase(issueDetailView, campaignCode)

        if (!userManagerRepository.isUserLogged()) {
            if (subscriptionState is SubscriptionState.Access) {
                requestAuthorization()
            } else {
                if (isMultiSubscription(issueDetailView)) {
                    // Nothing happens if the subscription state has not loaded yet.
                    subscriptionState?.let { state -> selectSubscriptionState(state, campaignCode) }
                } else {
                    shouldShowLatestIssueWarning(issueDetailView) { requestAuthorization() }
                }
            }
        } else {
            // Logged-in clicks also wait for the subscription state. A null state ignores the tap.
            subscriptionState?.let { state ->
                if (state is SubscriptionState.Subscribed) {
                    view.openReadLatestIssueDialog(issueDetailView)
                } else {
                    selectSubscriptionState(state, campaignCode)
                }
            }
        }
    }

    /**
     * Updates the button first and reverts it if the call fails. A cached follow record means
     * unfollow, by deleting that record's id. Otherwise the code follows, but only once
     * issueDetailView exists. Logged-out users are sent to sign-in with settings-screen strings.
     */
    override fun onClickFollowPublicationButton() {
        if (userManagerRepository.isUserLogged()) {
            val followItem = followItemEntity
            if (followItem != null) {
                view.showFollowPublication(false)
                runTask(
                    task = {
                        val request = FollowItemDeleteRequest(
                            issueDetailView.publicationName,
                            issueDetailView.categories.first().id,
                            view.getSourceScreen()
                        )
                        followItemInteractor.deleteFollowItem(
                            listOf(followItem.id),
                            request,
                            listOf(issueDetailView.publicationId)
                        )
                    },
                    onSuccess = {
                        followItemEntity = null
                        view.updateStorefront(1001)
                    },
                    onError = { error ->
                        view.showFollowPublication(true)
                        if (error.isNetworkError()) {
                            // A network failure shows the network error, and any other failure
                            // shows the follow-specific error.
                            view.render(IssueState.Error(ErrorType.Network))
                        } else {
                            view.render(IssueState.Error(ErrorType.FollowPublication))
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers
                )
            } else if (this::issueDetailView.isInitialized) {
                view.showFollowPublication(true)
                runTask(
                    task = {
                        val request = FollowItemDeleteRequest(
                            issueDetailView.publicationName,
                            issueDetailView.categories.first().id,
                            view.getSourceScreen()
                        )
                        followItemInteractor.addFollowItem(request, issueDetailView.publicationId)
                    },
                    onSuccess = { followItemEntities ->
                        followItemEntity = followItemEntities.first()
                        view.updateStorefront(1000)
                    },
                    onError = { error ->
                        view.showFollowPublication(false)
                        if (error.isNetworkError()) {
                            view.render(IssueState.Error(ErrorType.Network))
                        } else {
                            view.render(IssueState.Error(ErrorType.FollowPublication))
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers
                )
            }
        } else {
            navigator.navigateToSignInForResult(
                resources.getString(R.string.start_reading),
                resources.getString(R.string.an_value_payment_info_source_screen_settings)
            )
        }
    }

    override fun getHasFollowPublication() = configurationRepository.isFollowPublicationEnabled()

    override fun getHasShareOption() = configurationRepository.isShareEnabled

    /**
     * With no connectivity, a network error is shown. When online but before issueDetailView is
     * loaded, the tap is ignored.
     */
    override fun onClickShareButton() {
        if (connectivityRepository.isConnected()) {
            if (this::issueDetailView.isInitialized) {
                magazineProfileInteractor.shareMagazine(
                    issueDetailView.issueId,
                    issueDetailView.issueName,
                    issueDetailView.publicationId,
                    issueDetailView.publicationName
                )
            }
        } else {
            view.render(IssueState.Error(ErrorType.Network))
        }
    }

    /**
     * Shows a loading state until openReaderCoroutine finishes, then returns to Idle. Failures go
     * through handleError with the current issue's ids.
     */
    override val openReader: (Boolean) -> Unit = { jumpToReader ->
        view.render(IssueState.Loading())
        runTask(
            task = {
                openReaderCoroutine(this, jumpToReader)
            },
            onSuccess = { view.render(IssueState.Idle) },
            onError = { throwable -> handleError(throwable, issueDetailView.publicationId, issueDetailView.issueId) },
            coroutineDispatchers = coroutineDispatchers
        )
    }
    /**
     * The click is tracked with its list position and list name before navigating, and the shared
     * view is passed along for the transition.
     */
    override val openIssueDetail: (IssueItem, View, String, Int, String) -> Unit =
        { issueItem, sharedView, sourceScreen, position, listName ->
            magazineProfileInteractor.trackClickIssueProfileCard(
                issueItem.publicationId,
                issueItem.issueId,
                issueItem.recommendationId,
                position,
                listName,
                sourceScreen
            )

            navigator.navigateToIssueDetail(
                sharedView,
                NavigationExtras(
                    "EXTRA_ISSUE_VIEW" to issueItem,
                    "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
                )
            )
        }

    override val openIssueCover: (View, String, String) -> Unit = { sharedImageView, publicationName, coverImage ->
        navigator.navigateToIssueCover(sharedImageView, publicationName, coverImage)
    }

    /**
     * Only the issue and publication ids are tracked. The category id and title go to navigation.
     */
    override val openIssueCategory: (Int, String, String, String) -> Unit =
        { categoryId, categoryTitle, issueId, publicationId ->
            magazineProfileInteractor.trackOnOpenCategoryClick(issueId, publicationId)
            navigator.navigateToCategoryIssueList(categoryId, categoryTitle)
        }

    /**
     * A null source screen is sent as an empty string. Loading stays visible until the story opens
     * or handleError replaces it.
     */
    override val openTocStory: (Int, Int, String, Int, Int, String?) -> Unit =
        { page, position, listName, issueId, publicationId, sourceScreen ->
            view.render(IssueState.Loading())

            runTask(
                task = {
                    openTocStoryCoroutine(
                        this,
                        issueId,
                        page,
                        publicationId,
                        sourceScreen.orEmpty(),
                        position,
                        listName
                    )
                },
                onSuccess = { view.render(IssueState.Idle) },
                onError = { throwable -> handleError(throwable, publicationId, issueId) },
                coroutineDispatchers = coroutineDispatchers
            )
        }

    override val openTocList: (Int, Int) -> Unit = { itemId, page ->
        magazineProfileInteractor.trackOpenTocListClickEvent(itemId, page)
        navigator.navigateToTocList(itemId, page)
    }

    /**
     * Passes the whole cached issueDetailView to the detail screen, so it needs a completed load.
     */
    override val openIssueMoreInfo: (Int, Int) -> Unit = { itemId, page ->
        magazineProfileInteractor.trackOpenIssueMoreInfoEvent(itemId, page)
        navigator.navigateToIssueMoreDetail(NavigationExtras("COVER_EXTRA_ISSUE_DETAIL" to issueDetailView))
    }

    override val openRecommendationsList: (String, Int) -> Unit = { title, requestTitleId ->
        navigator.navigateToRecommendationsIssueList(title, requestTitleId)
    }

    override val openPublicationIssueList: (Int, Int) -> Unit = { titleId, requestTitleId ->
        navigator.navigateToPublicationIssueList(
            R.string.recent_issues,
            R.string.special_issues,
            titleId,
            requestTitleId
        )
    }

    /**
     * When the issue is already loaded, only statuses are refreshed, with the view's recreation
     * flag so that a pending purchase can resume. With nothing loaded yet, the view is asked to
     * run the full load again.
     */
    override fun refreshMagazineStatus() {
        if (this::issueDetailView.isInitialized) {
            val isRecreating = view.isRecreatingView()
            getSubscriptionStatus(issueDetailView, isRecreating = isRecreating)
            getSingleIssueStatus(issueDetailView, isRecreating = isRecreating)
            if (configurationRepository.isFollowPublicationEnabled()) {
                getFollowPublication(issueDetailView.publicationId)
            }
        } else {
            view.getIssueDetail()
        }
    }

    /**
     * Only Access, TimeBased and Classic states start a flow. Other states, including Subscribed,
     * are ignored.
     */
    private fun selectSubscriptionState(state: SubscriptionState, campaignCode: String?) {
        when (state) {
            is SubscriptionState.Access -> handleAccessBasedSubscription(issueDetailView, campaignCode)
            is SubscriptionState.TimeBased -> handleTimeBasedSubscription(issueDetailView, campaignCode)
            is SubscriptionState.Classic -> handleClassicSubscription(issueDetailView, campaignCode)
            else -> /* Do nothing */ Unit
        }
    }

    /**
     * Runs after any latest-issue warning. Several options open the options dialog, Google billing
     * launches the default option's SKU, and otherwise the non-Google subscription path runs. A
     * missing SKU does nothing.
     */
    private fun handleClassicSubscription(issueDetailView: IssueDetailView, campaignCode: String?) {
        shouldShowLatestIssueWarning(issueDetailView) {
            when {
                isMultiSubscription(issueDetailView) -> showMultiSubscriptionOptionsDialog(campaignCode)
                isGooglePurchase() -> {
                    issueDetailView.defaultSubscriptionView?.price?.sku?.let {
                        handleGooglePurchase(
                            PurchaseMode.SINGLE_ISSUE,
                            it
                        )
                    }
                }
                else -> doBraintreeSubscription(issueDetailView, campaignCode)
            }
        }
    }

    /**
     * When the profile is not for the latest issue, the warning dialog is given the continuation.
     * On the latest issue, the continuation runs at once.
     */
    private fun shouldShowLatestIssueWarning(issueDetailView: IssueDetailView, onNotLatest: () -> Unit) {
        if (!issueDetailView.isShowingLatestIssue()) {
            view.showMagazineSubscriptionWarningDialog(
                issueDetailView.publicationName,
                issueDetailView.latestIssueCover.orEmpty(),
                onNotLatest
            )
        } else {
            onNotLatest()
        }
    }

    /**
     * Time-based subscriptions are only handled when Google billing is in use. Otherwise the click
     * does nothing.
     */
    private fun handleTimeBasedSubscription(issueDetailView: IssueDetailView,
                                            campaignCode: String?) {
        if (isGooglePurchase()) {
            shouldShowLatestIssueWarning(issueDetailView) {
                handleGoogleSubscription(issueDetailView, campaignCode)
            }
        }
    }

    /**
     * Several options open the options dialog. A single option launches its SKU in SUBSCRIPTION
     * mode, and a missing SKU does nothing.
     */
    private fun handleGoogleSubscription(issueDetailView: IssueDetailView,
                                         campaignCode: String?) {
        if (isMultiSubscription(issueDetailView)) {
            showMultiSubscriptionOptionsDialog(campaignCode)
        } else {
            issueDetailView.defaultSubscriptionView?.price?.sku?.let {
                handleGooglePurchase(
                    PurchaseMode.SUBSCRIPTION,
                    it
                )
            }
        }
    }

    /**
     * An issue counts as the latest when its id equals latestIssueId.
     */
    private fun IssueDetailView.isShowingLatestIssue() = issueId == latestIssueId

    /**
     * Google billing is checked first, so even a free issue goes to billing when Google purchases
     * are on. Without Google, a free price shows the free purchase dialog and any other price
     * opens the purchase summary. The mapper result must be non-null.
     */
    private fun handlePayToAccessPurchase(issueDetailView: IssueDetailView) {
        if (isGooglePurchase()) {
            issueDetailView.price?.sku?.let { handleGooglePurchase(PurchaseMode.SINGLE_ISSUE, it) }
        } else if (issueDetailView.price?.isFree == true) {
            view.showFreePurchaseDialog(issueDetailView)
        } else {
            navigator.navigateToPurchaseSummary(
                NavigationExtras(
                    "EXTRA_PRODUCT_PURCHASE" to
                        productPurchaseViewMapper.mapFromIssuePurchaseInfo(issueDetailView)!!
                )
            )
        }
    }

    /**
     * After checkout succeeds, the access state is fetched again. The reader opens only when that
     * refresh succeeds, and a failed refresh just returns the view to Idle.
     */
    private fun handleCheckoutToAccess(issueDetailView: IssueDetailView, jumpToReader: Boolean) {
        view.render(IssueState.Loading())
        runTask(
            task = {
                checkoutToAccessCoroutine(issueDetailView, this)
            },
            onSuccess = {
                view.confirmMagazineCheckout()
                getSingleIssueStatus(
                    issueDetailView,
                    onSuccess = { openReader(jumpToReader) },
                    onError = { view.render(IssueState.Idle) }
                )
            },
            onError = {
                view.render(IssueState.Idle)
                view.render(IssueState.Error(ErrorType.Checkout))
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Called by the billing flow once a purchase completes. Loading(false) is shown while the
     * order is posted and mapped, and the result then goes through verifyOrderResponse.
     */
    fun onGooglePurchaseUpdated(googlePurchase: GooglePurchase, transactedDate: Date) {
        view.render(IssueState.Loading(false))
        runTask(
            task = { sendZenithOrder(transactedDate, googlePurchase) },
            onSuccess = { orderResultView ->
                val promoType = if (purchaseMode == PurchaseMode.SUBSCRIPTION) {
                    // For subscriptions, the promotion type comes from the option whose SKU equals
                    // the purchased product id. first() throws when no option matches.
                    issueDetailView.subscriptionViews.first { it.price.sku == googlePurchase.productId }
                        .promotionType()
                } else {
                    null
                }
                verifyOrderResponse(
                    orderResultView,
                    promoType
                )
            },
            onError = { throwable ->
                Log.e(TAG, "Unexpected error in POST order [Google Play flow]", throwable)
                view.render(IssueState.Idle)
                if (throwable.isNetworkError()) {
                    // A network failure shows the network error, and any other failure shows the
                    // Google purchase error.
                    view.render(IssueState.Error(ErrorType.Network))
                } else {
                    view.render(IssueState.Error(ErrorType.GoogleIap))
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Needs purchaseMode to be set, which the click handlers do. Example: SINGLE_ISSUE produces a
     * single-purchase result with 1 issue. Any other mode uses the default subscription's credits,
     * or 0 when there are none.
     */
    private suspend fun sendZenithOrder(transactedDate: Date, googlePurchase: GooglePurchase): OrderResultView {
        val orderResponseDto = purchaseInteractor.postGoogleIapPurchaseByMode(
            transactedDate,
            googlePurchase,
            purchaseMode!!,
            issueDetailView.toIssueDetailDdo()
        )
        val result = if (purchaseMode == PurchaseMode.SINGLE_ISSUE) {
            mapOrderResultViewSingleIssue(issueDetailView, orderResponseDto)
        } else {
            val credits = issueDetailView.defaultSubscriptionView?.product?.credits ?: 0
            mapOrderResultViewSubscription(issueDetailView, orderResponseDto, credits)
        }
        return result
    }

    /**
     * Subscription results name the latest issue and its cover, not the issue on screen. Missing
     * values become empty strings, and the amount and currency come from the order response.
     */
    private fun mapOrderResultViewSubscription(
        issueDetailView: IssueDetailView,
        orderResultDto: OrderResponseDto,
        credits: Int
    ): OrderResultView = OrderResultView(
        isSinglePurchase = false,
        publicationId = issueDetailView.publicationId,
        issueId = issueDetailView.issueId,
        issueLegacyId = issueDetailView.issueLegacyId,
        publicationName = issueDetailView.publicationName,
        issueName = issueDetailView.latestIssueName.orEmpty(),
        coverImage = issueDetailView.latestIssueCover.orEmpty(),
        numberOfIssues = credits,
        orderAmount = orderResultDto.total,
        currencyCode = orderResultDto.currency?.code.orEmpty()
    )

    private fun mapOrderResultViewSingleIssue(
        issueDetailView: IssueDetailView,
        orderResultDto: OrderResponseDto,
        credits: Int = 1
    ): OrderResultView {
        // Single-issue results are built with isSinglePurchase = true and one credit unless a different
        // count is passed.
        return OrderResultView(
            isSinglePurchase = true,
            publicationId = issueDetailView.publicationId,
            issueId = issueDetailView.issueId,
            issueLegacyId = issueDetailView.issueLegacyId,
            publicationName = issueDetailView.publicationName,
            issueName = issueDetailView.issueName,
            coverImage = issueDetailView.coverImage,
            numberOfIssues = credits,
            orderAmount = orderResultDto.total,
            currencyCode = orderResultDto.currency?.code.orEmpty()
        )
    }

    /**
     * Needs issueDetailView to be loaded.
     */
    override fun cancelDownload() {
        magazineProfileInteractor.cancelDownload(issueDetailView.issueId)
    }

    /**
     * Asks the interactor on every call, so the choice of payment path is never cached in this
     * presenter.
     */
    override fun isGooglePurchase(): Boolean = magazineProfileInteractor.shouldHandleGooglePurchase()

    /**
     * A null currency code gives an empty string instead of a formatted price.
     */
    private fun formatPrice(currencyCode: String?, price: Double): String =
        currencyCode?.let { activityutils.formatPrice(it, price) }.orEmpty()

    /**
     * Fetches the SKU details before launching the billing flow. A completed purchase comes back
     * to onGooglePurchaseUpdated, and a billing error code comes back to
     * processBillingErrorResponse. A failed details lookup is reported as a generic error.
     */
    private fun handleGooglePurchase(mode: PurchaseMode, sku: String) {
        runTask(
            task = {
                paymentsManager.getSkuDetails(sku, mode)
            },
            onSuccess = {
                paymentsManager.launchPurchaseFlow(
                    it,
                    { purchase, transactedDate -> onGooglePurchaseUpdated(purchase, transactedDate) },
                    { responseCode -> processBillingErrorResponse(responseCode) }
                )
            },
            onError = {
                handleError(Throwable("Error while retrieving google billing flow params"))
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The price and product depend on purchaseMode. SINGLE_ISSUE uses the issue's own price and
     * product, while any other value, including null, uses the default subscription. If either is
     * missing, the subscription error is shown without a request.
     */
    override fun makeFreePurchase() {
        view.render(IssueState.Loading())

        val price = when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> issueDetailView.price
            else -> issueDetailView.defaultSubscriptionView?.price
        }
        val productView = when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> issueDetailView.productView
            else -> issueDetailView.defaultSubscriptionView?.product
        }
        if (price != null && productView != null) {
            // The result always goes to verification with the FreeTrialOffer promotion type.
            // Subscription results are built with 0 credits.
            runTask(
                task = {
                    val response = purchaseInteractor.makePurchase(
                        productView.id, price.id,
                        price.coupon?.toCouponDdo()
                    )
                    if (purchaseMode == PurchaseMode.SINGLE_ISSUE) {
                        mapOrderResultViewSingleIssue(
                            issueDetailView,
                            response
                        )
                    } else {
                        mapOrderResultViewSubscription(
                            issueDetailView,
                            response,
                            credits = 0
                        )
                    }
                },
                onSuccess = { result -> verifyOrderResponse(result, PromotionType.FreeTrialOffer) },
                onError = { throwable ->
                    view.render(IssueState.Idle)
                    if (throwable.isNetworkError()) {
                        // The view goes back to Idle before the error is shown. A network failure
                        // shows the network error, and anything else shows the subscription error.
                        view.render(IssueState.Error(ErrorType.Network))
                    } else {
                        view.render(IssueState.Error(ErrorType.MagazineSubscription))
                    }
                },
                coroutineDispatchers = coroutineDispatchers
            )
        } else {
            view.render(IssueState.Error(ErrorType.MagazineSubscription))
        }
    }

    /**
     * Always renders Idle first. A mobile-data restriction is reported only when both ids are
     * known, and without them the user sees only Idle. Network errors and all other errors each
     * get their own state.
     */
    internal fun handleError(throwable: Throwable, publicationId: Int? = null, issueId: Int? = null) {
        view.render(IssueState.Idle)
        if (throwable.isMobileDataNotAllowedError()) {
            if (publicationId != null && issueId != null) {
                view.render(IssueState.Error(ErrorType.ForbiddenDownload, publicationId, issueId))
            }
        } else if (throwable.isNetworkError()) {
            view.render(IssueState.Error(ErrorType.Network))
        } else {
            view.render(IssueState.Error(ErrorType.Unexpected))
        }
    }

    /**
     * Tracks the profile opening, shows the issue, fills the recent and special lists, and then
     * hides the lists' ghost placeholder.
     */
    private fun showIssueData(issueDetailView: IssueDetailView) {
        trackEventOpenIssueProfile(issueDetailView)
        view.showIssueData(issueDetailView)
        showRecentIssues(issueDetailView)
        showSpecialIssues(issueDetailView)
        view.hideIssuesListGhostModeView()
    }

    /**
     * A null or empty special list is not shown at all. A non-empty one is wrapped with the code
     * "1".
     */
    private fun showSpecialIssues(issueDetailView: IssueDetailView) {
        issueDetailView.specialIssueList?.let { specialIssueList ->
            if (specialIssueList.isNotEmpty()) {
                val specialIssuesEntity = IssueListEntity(specialIssueList).apply {
                    code = "1"
                }
                view.showSpecialIssuesList(specialIssuesEntity)
            }
        }
    }

    /**
     * A null or empty recent list is not shown. A non-empty one is wrapped with the code "0".
     */
    private fun showRecentIssues(issueDetailView: IssueDetailView) {
        issueDetailView.recentIssueList?.let { recentIssueList ->
            if (recentIssueList.isNotEmpty()) {
                val recentIssuesEntity = IssueListEntity(recentIssueList).apply {
                    code = "0"
                }
                view.showRecentIssuesList(recentIssuesEntity)
            }
        }
    }

    /**
     * A null price renders a status with no title. A free price gets the free button and isFree =
     * true, and any other price gets the buy button. The VAT flag is passed only when it is true.
     */
    private fun showSinglePurchaseInfo(priceView: PriceView?) {
        priceView?.let {
            if (priceView.isFree) {
                view.render(IssueState.SingleIssueStatus(
                    title = resources.getString(R.string.free_purchase_button),
                    price = priceView.priceText,
                    hasVat = priceView.hasVat.takeIf { it == true },
                    isFree = true)
                )
            } else {
                view.render(IssueState.SingleIssueStatus(
                    title = resources.getString(R.string.buy_button),
                    price = priceView.priceText,
                    hasVat = priceView.hasVat.takeIf { it == true })
                )
            }
        } ?: view.render(IssueState.SingleIssueStatus(null))
    }

    /**
     * The response code is compared in order with the codes from the billing result. Item already
     * owned, item unavailable and developer error each have their own state, and every other code
     * shows the general Google purchase error.
     */
    fun processBillingErrorResponse(responseCode: Int) {
        when (responseCode) {
            paymentsManager.getBillingResult().codes.itemAlreadyOwned -> view.render(IssueState
                .Error(ErrorType.ItemAlreadyOwned))
            paymentsManager.getBillingResult().codes.itemUnavailable -> view.render(IssueState.Error(ErrorType.ItemUnavailable))
            paymentsManager.getBillingResult().codes.developerError -> view.render(IssueState.Error(ErrorType.BillingUnavailable))
            else -> view.render(IssueState.Error(ErrorType.GoogleIap))
        }
    }

    /**
     * Title and source screen come from the view, so sign-in can return to this profile.
     */
    internal val requestAuthorization: () -> Unit = {
        navigator.navigateToSignInForResult(
            view.getSignInTitle(),
            view.getSourceScreen()
        )
    }

    /**
     * Single-issue clicks are tracked with no subscription, an empty frequency and no campaign
     * code.
     */
    private fun trackClickSingleIssuePurchase(issueDetailView: IssueDetailView) {
        magazineProfileInteractor.trackClickPurchase(
            issueId = issueDetailView.issueId,
            publicationId = issueDetailView.publicationId,
            issueType = issueDetailView.type,
            publicationName = issueDetailView.publicationName,
            subscription = null,
            frequency = "",
            purchaseMode = PurchaseMode.SINGLE_ISSUE,
            campaignCode = null,
            sourceScreen = view.getSourceScreen()
        )
    }

    /**
     * Nothing is tracked when the issue has no default subscription.
     */
    private fun trackClickSubscriptionPurchase(issueDetailView: IssueDetailView, campaignCode: String?) {
        issueDetailView.defaultSubscriptionView?.let {
            val subscriptionDto = issueMapper.mapToSubscriptionDto(it)
            magazineProfileInteractor.trackClickPurchase(
                issueId = issueDetailView.issueId,
                publicationId = issueDetailView.publicationId,
                issueType = issueDetailView.type,
                publicationName = issueDetailView.publicationName,
                subscription = subscriptionDto,
                frequency = issueDetailView.frequency,
                purchaseMode = PurchaseMode.SUBSCRIPTION,
                campaignCode = campaignCode,
                sourceScreen = view.getSourceScreen()
            )
        }
    }

    private fun trackStartPurchase() {
        magazineProfileInteractor.trackStartPurchase()
    }

    /**
     * A null origin screen is tracked as an empty string.
     */
    private fun trackEventOpenIssueProfile(issueDetailView: IssueDetailView) {
        magazineProfileInteractor.trackOpenIssueProfileEvent(
            issueId = issueDetailView.issueId,
            publicationId = issueDetailView.publicationId,
            publicationName = issueDetailView.publicationName,
            sourceScreen = view.getOriginScreen().orEmpty()
        )
    }

    /**
     * The start of the purchase is tracked even when the state is null. Navigation happens only
     * when a subscription state exists, and the cached state, the issue and the campaign code are
     * passed to the start-reading screen.
     */
    private fun handleAccessBasedSubscription(issueDetailView: IssueDetailView, campaignCode: String?) {
        trackStartPurchase()
        subscriptionState?.let { subState ->
            navigator.navigateToAycrStartReading(
                NavigationExtras(
                    "EXTRA_AYCR_VIEW" to
                        aycrStartReadingInteractor.mapIssueViewToAycrView(issueDetailView, subState),
                    "EXTRA_SUBSCRIPTION_STATE" to subscriptionState,
                    "EXTRA_ISSUE_DETAIL" to issueDetailView,
                    "EXTRA_ISSUE_ID" to issueDetailView.issueId,
                    "EXTRA_PUBLICATION_ID" to issueDetailView.publicationId,
                    "EXTRA_CAMPAIGN_CODE" to campaignCode
                )
            )
        }
    }
}
