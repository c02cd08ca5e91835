/*
 * Presenter for a storefront screen: it loads catalog lists through the storefront interactor and
 * turns taps on categories, lists, issues, banners and stories into analytics events and
 * navigation calls. Background work goes through runTask from BasePresenter with the injected
 * dispatchers, and its callbacks update the view. A successful load starts a second, conditional
 * request whose result can re-render the lists. productId and isFreeTrial are mutable fields: a
 * flag-banner click and the bundle-status check write them, and opening the subscription page
 * reads them.
 */
package com.calnovo.baseapplication.home.presentation.presenter

import android.util.SparseArray
import activityutils.isNetworkError
import app.banner.ArticleEntity
import app.banner.CampaignIssueListBannerEntity
import app.banner.BannerEntity
import app.banner.DestinationBannerEntity
import app.banner.FlagBannerEntity
import app.banner.PlaceholderBannerEntity
import app.banner.TextBannerEntity
import app.banner.TitleBannerEntity
import app.banner.ExternalLinkBannerEntity
import app.banner.SubscriptionBannerEntity
import app.model.CatalogEntry
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.resources2.ResourceProvider
import app.review.ReviewPrompter
import app.subscription.IssueItem
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.base.presentation.extension.translateToName
import com.calnovo.baseapplication.home.domain.StorefrontInteractor
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.core.presentation.navigation.DialogHelper
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.R as SdkR
import com.calnovo.services.model.response.BundleStatus
import config.ConfigurationRepository
import navigation.ActivityNavigator
import app.navigation6.AycrNavigator as AycrSubscriptionPageNavigator
import app.magazine.CategoryEntity
import navigation2.ArticleNavigator
import network.response.BundleBuilder as NavigationExtras
import share.Section
import storefront.StorefrontPresenter as StorefrontPresenterContract
import storefront.StorefrontView
import user.UserSession
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

/**
 * Everything is constructor-injected; view is the only var dependency, and each callback below
 * reads it when it runs.
 */
class StorefrontPresenter @Inject constructor(
    private val storefrontInteractor: StorefrontInteractor,
    private var view: StorefrontView,
    private val navigator: Navigator,
    private val aycrSubscriptionPageNavigator: AycrSubscriptionPageNavigator,
    private val homeNavigator: HomeNavigator,
    private val articlesNavigator: ArticleNavigator,
    private val dialogNavigator: DialogHelper,
    private val externalLinksNavigator: ActivityNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val configurationRepository: ConfigurationRepository,
    private val reviewInteractor: ReviewPrompter,
    private val userManagerRepository: UserSession,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers,
    private val resources: ResourceProvider,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor
) : BasePresenter(),
    StorefrontPresenterContract {

    /**
     * Re-read from configuration on every access, not cached.
     */
    override val hasCategories get() = configurationRepository.isCategoriesEnabled()
    /**
     * Written only in the no-active-bundle branch of checkIfIsNotActiveSubscription, so otherwise
     * it keeps its previous value.
     */
    private var isFreeTrial = false
    /**
     * Set on each flag-banner click and kept between calls, so a later
     * checkIfIsNotActiveSubscription passes whichever value was stored last, or -1 if none was.
     */
    private var productId = INVALID_PRODUCT_ID

    /**
     * The conditional request starts only inside the success callback, so a failed first load
     * never triggers it. Ghost mode stays until onStorefrontLoaded or onStorefrontRequestError
     * hides it.
     */
    override fun loadStorefront() {
        view.showGhostMode()

        runTask(
            executeOp = { storefrontInteractor.getStorefront() },
            doOnSuccess = { list ->
                checkPendingItems()
                onStorefrontLoaded(list)
            },
            doOnError = {
                onStorefrontRequestError(it)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * A non-null result replaces the lists already shown, while a null result leaves the first
     * load in place.
     */
    private fun checkPendingItems() {
        runTask(
            executeOp = { storefrontInteractor.getStorefrontWithConditions() },
            doOnSuccess = { list -> list?.let { onStorefrontLoaded(it) } },
            // Errors are ignored here
            doOnError = {},
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Shared by both requests, so a load whose conditional request also returns a list calls
     * requestReview twice.
     */
    private fun onStorefrontLoaded(list: List<CatalogEntry>) {
        view.hideLoading()
        view.loadStorefrontLists(list)
        reviewInteractor.requestReview()
    }

    /**
     * The error is classified only into network and other failures, and each kind gets its own
     * view message.
     */
    private fun onStorefrontRequestError(error: Throwable) {
        view.hideLoading()

        when (error.isNetworkError()) {
            true -> view.onNetworkError()
            false -> view.onUnexpectedError()
        }
    }

    /**
     * Reloading shows ghost mode again and repeats both requests.
     */
    override fun onSwipedToRefresh() = loadStorefront()

    /**
     * Analytics parameters are keyed by string resource ids and hold string values. For category 7
     * at card 2, the values are "7" and "2". Tracking happens before navigation.
     */
    override fun onClickCategory(category: CategoryEntity, position: Int) {
        val params = SparseArray<String?>().apply {
            put(SdkR.string.an_param_category_id, category.id.toString())
            put(R.string.an_param_card_pos, position.toString())
        }
        storefrontInteractor.trackOnCategoryClicked(R.string.an_click_category_storefront, params)
        navigator.navigateToCategoryIssueList(category.id, category.name)
    }

    override fun onClickRetryButton() = loadStorefront()

    /**
     * The list code is sent both raw and as the name produced by translateToName.
     */
    override fun onViewAllClicked(
        listCode: String,
        listTitle: String,
        listType: String,
        position: Int
    ) {
        val params = SparseArray<String?>().apply {
            put(SdkR.string.an_param_list_id, listCode)
            put(R.string.an_param_list_type, listType)
            put(R.string.an_param_list_name, listCode.translateToName())
        }

        storefrontInteractor.trackOnViewAllClicked(R.string.an_click_list_view_all, params)

        // The position picks the destination: 0 and 3 open issue lists, 4 opens recommendations,
        // and 1 opens featured content. Any other position, such as 2, only records the view-all
        // event.
        when (position) {
            0, 3 -> {
                // userId is null for a logged-out user and is passed on as null.
                val userId =
                    if (userManagerRepository.isUserLogged()) {
                        userManagerRepository.getUserId()
                    } else null

                // The followed-publications list also tracks a favorites event tagged with the
                // view's source screen. It then opens the followed list with its last flag set to
                // false.
                if (listCode == "followed_publications") {
                    val paramsMap = SparseArray<String?>()
                    paramsMap.put(R.string.an_storefront, view.sourceScreen)
                    storefrontInteractor.trackOnFavoritesClicked(
                        R.string.an_click_favorites_list,
                        paramsMap
                    )

                    navigator.navigateToFollowedList(
                        listCode, listTitle,
                        listType, position, userId, false
                    )
                } else {
                    navigator.navigateToIssueList(listCode, listTitle, listType, position, userId)
                }
            }
            4 ->
                navigator.navigateToRecommendationsIssueList(listTitle, position)
            1 -> {
                // The Explore tab opens only when the feature flag is on and no featured
                // categories are configured. In every other case the featured articles list opens
                // with "free".
                if (configurationRepository.isFeatureEnabled() && configurationRepository
                        .featuredCategories().isEmpty()
                ) {
                    homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabExplore())
                } else {
                    articlesNavigator.navigateToFeaturedArticlesList("free")
                }
            }
        }
    }

    override fun onClickIssueItem(
        view: Any?,
        issueView: IssueItem,
        sourceScreen: String
    ) {
        // Unlike onClickRecommendationItem, this path sends no tracking. Both paths pass the same
        // two extras.
        navigator.navigateToIssueDetail(
            view,
            NavigationExtras(
                "EXTRA_ISSUE_VIEW" to issueView,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }

    override fun onClickRecommendationItem(
        view: Any?,
        issueView: IssueItem,
        sourceScreen: String
    ) {
        // The click-tracking task is started before navigation and has no success or error
        // handlers.
        trackRecClickEventYusp(
            publicationId = issueView.publicationId.toInt(),
            recommendationId = issueView.recommendationId
        )
        navigator.navigateToIssueDetail(
            view,
            NavigationExtras(
                "EXTRA_ISSUE_VIEW" to issueView,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }

    override fun onClickBannerItem(bannerItem: BannerEntity) {
        // Computed for every banner type, but only the text-banner branch uses it.
        val userId = if (userManagerRepository.isUserLogged()) userManagerRepository.getUserId() else null
        when (bannerItem) {
            is TitleBannerEntity -> {
                // A missing, empty or non-numeric target key leaves the banner without an action.
                val targetKey = bannerItem.targetKey?.toIntOrNull() ?: return
                navigator.navigateToCategoryIssueList(
                    targetKey,
                    bannerItem.title.orEmpty()
                )
            }
            is TextBannerEntity -> {
                // Null fields become empty strings, and the list always opens at position 0.
                navigator.navigateToIssueList(
                    bannerItem.targetKey.orEmpty(),
                    bannerItem.title.orEmpty(),
                    bannerItem.type.orEmpty(),
                    0,
                    userId
                )
            }
            is CampaignIssueListBannerEntity -> {
                navigator.navigateToCampaignList(
                    bannerItem.targetKey.orEmpty(),
                    bannerItem.title.orEmpty(),
                    bannerItem.campaignCode.orEmpty()
                )
            }
            is ExternalLinkBannerEntity -> {
                externalLinksNavigator.navigateToUrl(bannerItem.targetKey.orEmpty())
            }
            // Placeholder banners have no action
            is PlaceholderBannerEntity -> Unit
            is FlagBannerEntity -> {
                // A missing, empty or non-numeric target key leaves productId at INVALID_PRODUCT_ID
                // (-1), and that value is still passed on if the subscription page opens.
                productId = bannerItem.targetKey?.toLongOrNull() ?: INVALID_PRODUCT_ID

                // A logged-out user is sent to sign-in, and the productId just stored stays in the
                // field.
                when (userManagerRepository.isUserLogged()) {
                    true -> checkIfIsNotActiveSubscription()
                    false -> navigateToSignIn()
                }
            }
            is SubscriptionBannerEntity -> {
                // A missing, empty or non-numeric key is passed on as NO_KEY (-1) rather than
                // skipping navigation.
                homeNavigator.navigateToHomeAndOpenSubscriptionDialog(
                    bannerItem.targetKey?.toIntOrNull() ?: NO_KEY
                )
            }
            is DestinationBannerEntity -> {
                // A destination banner without a target key has no action.
                bannerItem.targetKey?.let { navigator.navigateToDeepLinkActivity(it) }
            }
        }
    }

    /**
     * A null list or any ACTIVE status shows the already-subscribed dialog. A non-empty list with
     * no ACTIVE status opens the subscription page with isFreeTrial false, and an empty list opens
     * it with isFreeTrial true. A failed request only shows an error snackbar.
     */
    override fun checkIfIsNotActiveSubscription() {
        runTask(
            executeOp = {
                accessSubscriptionValidationInteractor.getBundleStatuses()
            },
            doOnSuccess = { statuses ->
                if (statuses != null && statuses.none { status -> status == BundleStatus.ACTIVE }) {
                    isFreeTrial = statuses.isEmpty()
                    navigateToAycrSubscriptionPage()
                } else {
                    dialogNavigator.showResMessage(R.string.already_subscribed_dialog)
                }
            },
            doOnError = {
                view.showSnackbar(R.string.unexpected_error)
            },
            dispatchers = coroutineDispatchers
        )
    }

    private fun navigateToAycrSubscriptionPage() {
        // isSubscriber is always false here; productId and isFreeTrial come from the shared
        // fields.
        aycrSubscriptionPageNavigator.navigateToAycrSubscriptionPage(productId, isSubscriber = false, isFreeTrial = isFreeTrial)
    }

    private fun navigateToSignIn() {
        // The title and source screen come from the view, and the result comes back under request
        // code 1024.
        navigator.navigateToSignInForResult(
            title = view.signInTitle,
            sourceScreen = view.sourceScreen,
            requestCode = 1024
        )
    }

    /**
     * Cancelling loading goes straight to onDestroy from BasePresenter.
     */
    override fun onLoadingCancelled() {
        onDestroy()
    }

    override fun onClickStoryItem(storyEntity: ArticleEntity) {
        // Both the success and error paths hide the loader.
        view.showLoading(true)

        // The analytics event is recorded before the article request starts, so it counts taps
        // even when opening fails.
        trackActionOpenExploreArticle(storyEntity)

        runTask(
            executeOp = {
                calnovoSdkInteractor.openArticle(
                    issueId = storyEntity.issueId,
                    articleId = storyEntity.id,
                    section = Section.EXPLORE,
                    sourceScreen = resources
                        .getString(SdkR.string.an_param_article_counter_cta_source_explore_free)
                )
            },
            doOnSuccess = { view.hideLoading() },
            doOnError = {
                view.hideLoading()
                onStoryRequested(storyEntity, it)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * The view receives the story along with the error kind.
     */
    private fun onStoryRequested(storyEntity: ArticleEntity, error: Throwable) {
        when (error.isNetworkError()) {
            true -> view.onGetStoryNetworkError(storyEntity)
            false -> view.onGetStoryUnexpectedError(storyEntity)
        }
    }

    private fun trackRecClickEventYusp(publicationId: Int, recommendationId: String?) {
        // The track id is fixed as "A_MAIN_RECO", and the recommendation id may be null.
        runTask(
            executeOp = {
                recommendationsInteractor.trackRecClickEvent(
                    trackId = "A_MAIN_RECO", publicationId, recommendationId
                )
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * The list-id parameter gets the same explore-free source string that onClickStoryItem passes
     * to openArticle as sourceScreen.
     */
    override fun trackActionOpenExploreArticle(storyEntity: ArticleEntity) {
        val params = SparseArray<String?>().apply {
            put(R.string.zsdk_an_param_publication_id, storyEntity.publicationId.toString())
            put(R.string.zsdk_an_param_issue_id, storyEntity.issueId.toString())
            put(R.string.zsdk_an_param_article_id, storyEntity.id.toString())
            put(R.string.zsdk_an_param_article_name, storyEntity.title)
            put(R.string.zsdk_an_param_publication_name, storyEntity.publication)
            put(
                SdkR.string.an_param_list_id,
                resources.getString(SdkR.string.an_param_article_counter_cta_source_explore_free)
            )
        }

        calnovoAnalyticsRepository.trackAction(R.string.an_action_open_explore_article, params)
    }

    /**
     * Both constants hold -1 and mark a missing or unparseable banner target key.
     */
    private companion object {
        private const val INVALID_PRODUCT_ID: Long = -1
        private const val NO_KEY: Int = -1
    }
}
