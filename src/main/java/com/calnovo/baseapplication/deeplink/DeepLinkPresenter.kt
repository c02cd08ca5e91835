/*
 * Turns a deep-link URI into navigation. The resolver maps the URI to a response that carries a
 * screen id and typed arguments, and the presenter branches on that id to one navigator call.
 * Resolution runs through runTask with the injected dispatchers, and navigation happens only in
 * its success callback. Each branch casts deepLinkArguments to the class paired with its screen
 * id, so the resolver must produce that type or the cast throws.
 */
package com.calnovo.baseapplication.deeplink

import android.net.Uri
import app.navigation2.HomeNavigator
import app.navigation3.MagazineNavigator
import app.navigation4.Navigator
import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject
import navigation2.ArticleNavigator
import network.response.BundleBuilder
import app.subscription.IssueItem

class DeepLinkPresenter @Inject constructor(
    private val navigator: Navigator,
    private val homeNavigator: HomeNavigator,
    private val magazineProfileNavigator: MagazineNavigator,
    private val articlesNavigator: ArticleNavigator,
    private val deepLinkInteractor: DeepLinkResolver,
    private val resourcesRepository: ResourceProvider,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), DeepLinkPresenterContract {

    /**
     * The resolver call is the background task, and its DeepLinkResponse is passed to
     * navigateToDeepLink on success.
     */
    override fun checkDeepLinkNavigation(uri: Uri) {
        runTask(
            task = { deepLinkInteractor.openScreenWith(uri) },
            onSuccess = { navigateToDeepLink(it) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The when is used as a statement, so a screen id with no branch does nothing. For example, a
     * CATEGORY response must carry CategoryDeepLinkArguments, and a READER or READER_ARTICLE
     * response must carry ReaderDeepLinkArguments.
     */
    private fun navigateToDeepLink(response: DeepLinkResponse) {
        when (response.screenId) {
            DeepLinkConstants.SIGN_UP -> openSignUp()
            DeepLinkConstants.SIGN_UP_EMAIL -> openSignUpEmailPrefilled(response.deepLinkArguments as EmailDeepLinkArguments)
            DeepLinkConstants.PRODUCT_PAGE -> openProductPage(response.deepLinkArguments as ProductDeepLinkArguments)
            DeepLinkConstants.FH_SIGN_UP -> openFhSignUp()
            DeepLinkConstants.READER -> openReaderThroughLibrary(response.deepLinkArguments as ReaderDeepLinkArguments)
            DeepLinkConstants.ISSUE_LIST -> openIssueList(response.deepLinkArguments as IssueListArguments)
            DeepLinkConstants.HOME -> openHome()
            DeepLinkConstants.CATEGORY -> openCategory(response.deepLinkArguments as CategoryDeepLinkArguments)
            DeepLinkConstants.LIBRARY -> openLibrary()
            DeepLinkConstants.EXPLORE -> openExplore(response.deepLinkArguments as ArticleDeepLinkArguments)
            DeepLinkConstants.EXPLORE_ARTICLE -> openExploreArticle(response.deepLinkArguments as ArticleDeepLinkArguments)
            DeepLinkConstants.SUBSCRIPTION_PAGE -> openSubscriptionPage(response.deepLinkArguments as SubscriptionDeepLinkArguments)
            DeepLinkConstants.CAMPAIGN_ISSUE_LIST -> openCampaignIssueList(response.deepLinkArguments as CampaignDeepLinkArguments)
            DeepLinkConstants.SEARCH -> openSearch(response.deepLinkArguments as SearchDeepLinkArguments)
            DeepLinkConstants.PREFERENCES -> openPreferences()
            DeepLinkConstants.FH_SIGN_IN -> openFhSignIn()
            DeepLinkConstants.READER_ARTICLE -> openArticleInReader(response.deepLinkArguments as ReaderDeepLinkArguments)
            DeepLinkConstants.LATEST_NEWS -> openLatestNews()
            DeepLinkConstants.ISSUE_PROFILE -> openIssueProfile(response.deepLinkArguments as IssueProfileArguments)
        }
    }

    /**
     * Does nothing when articleId is null. The issue id is passed through unchanged.
     */
    private fun openArticleInReader(arguments: ReaderDeepLinkArguments) {
        arguments.articleId?.let { articleId ->
          articlesNavigator.navigateToHomeAndOpenFeaturedArticle(
              issueId = arguments.issueId ,
              articleId = articleId
          )
        }
    }

    /**
     * The publication id is converted with toInt before it reaches the navigator.
     */
    private fun openSubscriptionPage(arguments: SubscriptionDeepLinkArguments) =
        homeNavigator.navigateToHomeAndOpenSubscriptionDialog(
            publicationId = arguments.publicationId.toInt()
        )

    /**
     * All three getters cast without a null check, so a missing list id, title or campaign code
     * throws. fromBrowser is always true on this path.
     */
    private fun openCampaignIssueList(arguments: CampaignDeepLinkArguments) =
        navigator.navigateToCampaignList(
            listId      = arguments.getListId(),
            title       = arguments.getListTitle(),
            campaignId  = arguments.getCampaignCode(),
            fromBrowser = true
        )

    private fun openHome() =
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabHome())

    /**
     * A null list type becomes an empty string. The other values are passed as the arguments
     * return them.
     */
    private fun openIssueList(arguments: IssueListArguments) =
        navigator.navigateToIssueList(
            listId = arguments.getListId(),
            title = arguments.getListTitle(),
            listType = arguments.getListType().orEmpty(),
            sortBy = arguments.getSortBy(),
            surface = 3,
            userId = arguments.getUserId()
        )

    private fun openLibrary() =
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabLibrary())

    /**
     * The default of null makes every explore field null. The call from navigateToDeepLink always
     * passes arguments, though any single getter can still return null.
     */
    private fun openExplore(arguments: ArticleDeepLinkArguments? = null) =
        homeNavigator.navigateToTab(
            HomeNavigator.HomeTab.HomeTabExplore(
                exploreTab = arguments?.getExploreTab(),
                issueId = arguments?.getIssueId(),
                articleId = arguments?.getArticleId()
            )
        )

    private fun openLatestNews() =
        homeNavigator.navigateToTab(
            HomeNavigator.HomeTab.HomeTabExplore(
                isLatestNews = true
            )
        )

    /**
     * Unlike openArticleInReader, missing ids are not skipped here. A null issue id or article id
     * is sent as 0.
     */
    private fun openExploreArticle(arguments: ArticleDeepLinkArguments) =
        articlesNavigator.navigateToHomeAndOpenFeaturedArticle(
            issueId = arguments.getIssueId() ?: 0,
            articleId = arguments.getArticleId() ?: 0
        )

    /**
     * With an issue id, the issue detail is opened through a bundle that holds an IssueItem built
     * from the issue and publication ids, plus the source screen. Without one, it is opened by
     * publication id. Both paths ask for a new stack.
     */
    private fun openIssueProfile(args: IssueProfileArguments) {
       val issueId = args.getIssueId()
       if(issueId != null){
           navigator.navigateToIssueDetail(
              null,
              BundleBuilder(
                  "EXTRA_ISSUE_VIEW" to IssueItem(issueId, args.getPublicationId(), null, null, null),
                  "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to args.getSourceScreen()
              ),
              true)
       }else {
           navigator.navigateToIssueDetail(
               publicationId = args.getPublicationId(),
               withNewStack = true,
               sourceScreen = args.getSourceScreen()
           )
       }
    }

    /**
     * Both getters throw if their value was never added. The category list always opens on a new
     * stack.
     */
    private fun openCategory(arguments: CategoryDeepLinkArguments) =
        navigator.navigateToCategoryIssueList(
            categoryId = arguments.getCategoryId(),
            categoryName = arguments.getCategoryName(),
            withNewStack = true
        )

    /**
     * Passes every reader field as is; choosing between the profile and the issue is left to the
     * navigator.
     */
    private fun openReaderThroughLibrary(arguments: ReaderDeepLinkArguments) =
        magazineProfileNavigator.navigateToMagazineProfileOrOpenIssue(
            publicationId = arguments.publicationId,
            issueId = arguments.issueId,
            pageIndex = arguments.pageIndex,
            articleId = arguments.articleId,
            sourceScreen = arguments.sourceScreen
        )

    private fun openSearch(arguments: SearchDeepLinkArguments) =
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabSearch(searchQuery = arguments.searchParam))

    private fun openFhSignUp() =
        navigator.navigateToFHPartialSignInFromDeepLink()

    /**
     * The account tab is selected first, and the sign-in screen is opened after that.
     */
    private fun openFhSignIn() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabAccount)
        navigator.navigateToFHSignInFromDeepLink()
    }

    private fun openSignUpEmailPrefilled(arguments: EmailDeepLinkArguments) =
        navigator.navigateToSignUpWithEmailDeepLink(email = arguments.getEmail())

    private fun openSignUp() =
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabLibrary())

    private fun openProductPage(arguments: ProductDeepLinkArguments) =
        navigator.navigateToFreeTrialDisclaimerPage(productId = arguments.getProductId())

    /**
     * The account tab is selected first, and the preferences screen is then opened with a
     * localized title. Its destination is the PREFERENCES enum name.
     */
    private fun openPreferences() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabAccount)
        navigator.navigateToScreen(
            title = resourcesRepository.getString(R.string.profile_preferences),
            destination = PreferencesScreen.PREFERENCES.name
        )
    }

}
