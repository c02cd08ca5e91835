/*
 * Presents a campaign's issue list by passing its dependencies up to BaseIssueListPresenter and
 * adding the IssueListFilterPresenter contract. It offers language and category filters. Opening
 * an issue attaches the interactor's campaign code to the navigation extras. Any filter change
 * reruns the inherited refresh.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Application
import analytics4.AnalyticsTracker
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.presentation.IssueListFilterPresenter
import app.presentation.IssueListView
import app.resources2.ResourceProvider
import app.subscription.FilterOption
import app.subscription.FilterType
import app.subscription.IssueItem
import com.calnovo.baseapplication.home.domain.service.HomeServiceConnection
import com.calnovo.baseapplication.issue.domain.FilterableIssueListInteractor
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject
import network.response.BundleBuilder

class CampaignIssueListPresenter @Inject constructor(
    issueListContract: IssueListView,
    override val filterableIssueListInteractor: FilterableIssueListInteractor,
    application: Application,
    private val navigator: Navigator,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: HomeServiceConnection,
    override val analyticsRepository: AnalyticsTracker,
    override val resourcesRepository: ResourceProvider,
    coroutineDispatchers: CalnovoCoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract,
    filterableIssueListInteractor,
    navigator,
    homeNavigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers
), IssueListFilterPresenter {

    /**
     * Starts null and is settable from outside, so no filter selection exists until one is
     * assigned.
     */
    override var filterOptions: List<FilterOption>? = null
    override val listType: String = "Campaign"
    /**
     * Builds a new list on each read, with Language listed before Category.
     */
    override val filterTypes: List<FilterType>
        get() = listOf(FilterType.Language, FilterType.Category)

    override fun navigateToIssueDetail(view: Any, issue: IssueItem, sourceScreen: String) {
        // The extras carry the issue, the interactor's current campaign code and the caller's
        // source screen, so the detail screen opens within this campaign.
        val extras = BundleBuilder(
            "EXTRA_ISSUE_VIEW" to issue,
            "EXTRA_CAMPAIGN_CODE" to filterableIssueListInteractor.campaignCode,
            "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
        )
        navigator.navigateToIssueDetailWithinCampaign(view, extras)
    }

    /**
     * Changing a filter reloads the list through the base class's refresh().
     */
    override fun onFilterChanged() = refresh()
}
