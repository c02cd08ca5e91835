/*
 * Presenter for the home screen that turns view events into calls on interactors, repositories and
 * navigators. Opening a magazine by ids checks login, library membership and entitlements in a
 * background task, then either opens the reader or shows the issue's detail in the storefront.
 * Blocking progress is shown before each such task and hidden on both success and error.
 * registerServices binds the refresh service and adds the presenter as a network listener, and
 * unregisterServices undoes both, so the two calls are expected in pairs.
 */
package com.calnovo.baseapplication.home.presentation.presenter

import android.app.Application
import android.content.Context
import android.content.Intent
import navigation2.ArticleNavigator
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.home.domain.HomeInteractor
import com.calnovo.baseapplication.home.domain.service.HomeRefreshService
import com.calnovo.baseapplication.home.domain.service.HomeServiceConnection
import com.calnovo.baseapplication.home.presentation.view.activity.HomePresenter as HomePresenterContract
import com.calnovo.baseapplication.home.presentation.view.activity.HomeView
import com.calnovo.baseapplication.issue.domain.entitlements.NewsstandInteractor
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.mapToSubscriptionType
import com.calnovo.baseapplication.issue.domain.entitlements.validation.ValidationInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.ArticleInformation
import config.ConfigurationRepository
import data.NewsstandsDatabaseRepository
import coroutine.CalnovoCoroutineDispatchers
import network.response.BundleBuilder
import app.navigation2.HomeNavigator
import app.subscription.IssueItem
import javax.inject.Inject
import app.navigation4.Navigator
import app.resources2.ResourceProvider
import app.review.ReviewPrompter
import share.Section
import user.UserSession

/**
 * Every collaborator is supplied by constructor injection; the presenter keeps no mutable state of
 * its own.
 */
class HomePresenter @Inject constructor(
    private val contractView: HomeView,
    private val homeInteractor: HomeInteractor,
    private val connectivityServiceConnection: HomeServiceConnection,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val validationInteractor: ValidationInteractor,
    private val userManagerRepository: UserSession,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandInteractor: NewsstandInteractor,
    private val configurationRepository: ConfigurationRepository,
    private val reviewInteractor: ReviewPrompter,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers,
    private val navigator: Navigator,
    private val articlesNavigator: ArticleNavigator,
    private val application: Application,
    private val resourcesRepository: ResourceProvider
) :
    BasePresenter(),
    HomePresenterContract {

    override fun isLatestNewsIncluded(): Boolean = configurationRepository.isLatestNewsIncluded()

    override fun onConnectionLost() {
    }

    override fun isUserLogged(): Boolean = homeInteractor.isUserLogged()

    /**
     * Reloads every tab of the view when the connection returns.
     */
    override fun onConnectionAvailable() {
        contractView.reloadAllTabs()
    }

    /**
     * Only the Home tab asks for an app review; showing any other tab does nothing.
     */
    override fun onFragmentShown(key: HomeNavigator.HomeTab) {
        if (key is HomeNavigator.HomeTab.HomeTabHome) reviewInteractor.requestReview()
    }

    override fun openDeepLink(deepLinkUrl: String) {
        navigator.navigateToDeepLinkActivity(deepLinkUrl)
    }

    /**
     * The article opens through the SDK under Section.EXPLORE, with the deep-link call-to-action
     * string as its source screen. Progress is hidden whether the call completes or fails, and
     * only a failure also shows the generic error.
     */
    override fun openFeaturedArticle(issueId: Int, articleId: Int, tabItem: String) {
        contractView.showBlockingProgress()
        runTask(
            toExecute = {
                calnovoSdkInteractor.openArticle(
                    issueId,
                    articleId,
                    Section.EXPLORE,
                    tabItem,
                    sourceScreen = resourcesRepository.getString(R.string.an_param_article_counter_cta_source_deeplink)
                )
            },
            onComplete = {
                contractView.hideBlockingProgress()
            },
            onError = {
                contractView.hideBlockingProgress()
                contractView.showUnexpectedError()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun openFeaturedArticlesList(exploreTab: String) {
        articlesNavigator.navigateToFeaturedArticlesList(exploreTab)
    }

    override fun openIssueDetail(articleInformation: ArticleInformation, sourceScreen: String) {
        // Builds the issue item from the article's issue fields, so issue detail opens with its
        // name and cover already known, unlike openMagazineProfile, which passes only ids.
        val issueItem = IssueItem(
            issueId = articleInformation.issueId,
            publicationId = articleInformation.publicationId,
            issueName = articleInformation.issueName,
            coverImage = articleInformation.issueCover,
            publicationName = articleInformation.publicationName
        )
        navigator.navigateToIssueDetail(
            flow = null,
            extras = BundleBuilder(
                "EXTRA_ISSUE_VIEW" to issueItem,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }

    /**
     * Decides between reader and magazine profile. pageIndex and articleId may be null and are
     * passed on unchanged to the reader.
     */
    override fun openMagazineProfileOrReader(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int?,
        articleId: Int?,
        sourceScreen: String
    ) {
        contractView.showBlockingProgress()
        // A logged-out user skips the background check and goes straight to the profile.
        if (userManagerRepository.isUserLogged()) {
            // The reader opens only for an issue already in the library that the user can access.
            runTask(
                toExecute = {
                    if (isIssueAlreadyInLibrary(issueId)) hasAccessToMagazine(publicationId, issueId) else false
                },
                onComplete = { isAvailable ->
                    contractView.hideBlockingProgress()
                    if (isAvailable) {
                        openReader(publicationId, issueId, pageIndex, articleId)
                    } else {
                        sourceScreen?.let { openMagazineProfile(publicationId, issueId, it) }
                    }
                },
                onError = {
                    contractView.hideBlockingProgress()
                    contractView.showUnexpectedError()
                },
                coroutineDispatchers = coroutineDispatchers
            )
        } else {
            contractView.hideBlockingProgress()
            sourceScreen?.let { openMagazineProfile(publicationId, issueId, it) }
        }
    }

    /**
     * Fetches issue and publication details, then derives the subscription type from the
     * publication. A single-issue purchase returns true at once, and only without one is the
     * subscription checked. For example, with no single-issue access for issue 42 of publication
     * 7, the result is whatever hasAccessToSubscription returns for 7 and 42. The details are
     * fetched even when single-issue access settles the answer.
     */
    private suspend fun hasAccessToMagazine(publicationId: Int, issueId: Int): Boolean {
        val (_, publicationData) = newsstandInteractor.getIssueAndPublicationDetails(
            publicationId,
            issueId,
            null
        )
        val subscriptionType = publicationData.mapToSubscriptionType()
        return if (validationInteractor.hasAccessToSingleIssue(issueId, publicationId)) {
            true
        } else {
            validationInteractor.hasAccessToSubscription(subscriptionType, publicationId, issueId)
        }
    }

    /**
     * Scans every library issue for a matching id, so an empty library gives false.
     */
    private suspend fun isIssueAlreadyInLibrary(issueId: Int): Boolean =
        newsstandsDatabaseRepository.getLibraryIssues().any { it.issueId == issueId }

    /**
     * The view switches to the storefront before navigation, and the issue item carries only the
     * two ids, with null name and cover.
     */
    private fun openMagazineProfile(publicationId: Int, issueId: Int, sourceScreen: String) {
        contractView.openStorefront()
        navigator.navigateToIssueDetail(
            flow = null,
            extras = BundleBuilder(
                "EXTRA_ISSUE_VIEW" to IssueItem(
                    issueId = issueId,
                    publicationId = publicationId,
                    issueName = null,
                    coverImage = null
                ),
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }

    /**
     * The library tab is selected before the reader opens, so the user lands in the library on
     * return.
     */
    private fun openReader(publicationId: Int, issueId: Int, pageIndex: Int?, articleId: Int?) {
        contractView.goToLibrary()
        contractView.openReader(publicationId, issueId, pageIndex, articleId)
    }

    override fun registerServices() {
        // BIND_AUTO_CREATE creates the refresh service if it is not already running.
        application.bindService(
            Intent(application, HomeRefreshService::class.java),
            connectivityServiceConnection,
            Context.BIND_AUTO_CREATE
        )
        connectivityServiceConnection.addNetworkListener(this)
    }

    override fun registerSessionStart() {
        homeInteractor.registerSessionStart()
    }

    override fun unregisterServices() {
        // Android rejects unbinding a connection that is not bound, so the bound flag guards the
        // call. Clearing the flag afterwards keeps a repeated unregisterServices from unbinding
        // twice.
        if (connectivityServiceConnection.bound) {
            application.unbindService(connectivityServiceConnection)
            connectivityServiceConnection.bound = false
        }
        // The listener is removed even when the service was never bound, so the presenter receives
        // no further connectivity callbacks.
        connectivityServiceConnection.removeNetworkListener(this)
    }
}
