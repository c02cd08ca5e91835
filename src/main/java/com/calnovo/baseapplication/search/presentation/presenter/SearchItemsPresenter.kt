/*
 * Handles a generic search results list. search stores the query, runs the injected search
 * function through runTask, and passes results, their count and error states to the view. Article
 * and publication clicks first track an analytics click with the stored query, card position and
 * result type. Articles are then opened through the SDK interactor when they have a related issue,
 * while publications navigate to the issue detail screen. currentSearchString is shared between
 * search and the click handlers, so clicks report the most recent query.
 */
package com.calnovo.baseapplication.search.presentation.presenter

import analytics4.AnalyticsTracker
import android.util.Log
import android.util.SparseArray
import android.view.View
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.search.presentation.presenter.SearchPresenterConstants.TAG
import com.calnovo.baseapplication.search.presentation.view.fragment.results.ArticleSearchResultsView
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchItemsPresenter as SearchResultClickListener
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenterWrapper
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import app.subscription.IssueItem
import app.navigation4.Navigator
import app.resources2.ResourceProvider
import share.Section
import content.feed.StoryView
import network.response.BundleBuilder
import network.response.CalnovoErrorMapper
import javax.inject.Inject
import kotlin.reflect.KFunction

class SearchItemsPresenter<T> @Inject constructor(
    val view: SearchResultsView<T>,
    private val searchItemsMethod: KFunction<List<T>>,
    private val navigator: Navigator,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers,
    private val resourcesRepository: ResourceProvider
) : BasePresenter(), SearchResultsPresenterWrapper, SearchResultClickListener {

    /**
     * Size of the last successful result list; it is reset to 0 on any search error and left
     * unchanged while a search is still running.
     */
    override var resultsCount = 0
    /**
     * Stays null until search is first called; articleClicked then stores a null keyword, while
     * publicationClicked leaves the keyword entry out.
     */
    private var currentSearchString: String? = null

    override fun articleClicked(
        item: StoryView,
        sourceScreen: String,
        issueNumber: Int,
        trackingListType: String
    ) {
        // Loading is shown even when the story has no related issue, in which case no task runs
        // and it is hidden again right after the click tracking.
        view.showLoading()

        // Flags map string resource ids to tracking values; the card position is the issueNumber
        // argument as text, so issueNumber 3 is tracked as "3".
        val flags = SparseArray<String?>()
        flags.put(R.string.an_param_keyword, currentSearchString)
        flags.put(R.string.an_param_card_pos, issueNumber.toString())
        flags.put(R.string.an_param_result_type, trackingListType)

        calnovoAnalyticsRepository.trackClick(R.string.an_click_search_results, flags)

        if (item.relatedIssue == null) view.hideLoading()

        // The source screen sent to the SDK comes from a string resource, not from the
        // sourceScreen argument.
        item.relatedIssue?.let { relatedIssue ->
            runTask(
                task = {
                    calnovoSdkInteractor.openArticle(
                        issueId = relatedIssue.issueId,
                        articleId = item.id,
                        section = Section.SEARCH,
                        sourceScreen = resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_issue_search)
                    )
                },
                onSuccess = {
                    view.hideLoading()
                },
                onError = { error ->
                    view.hideLoading()
                    if (error is CalnovoErrorType.NetworkError) {
                        // Only a CalnovoErrorType.NetworkError gets the network message; any other
                        // failure falls to the unexpected-error view, and both cases are logged.
                        view.onNetworkError()
                    } else {
                        view.onUnexpectedError()
                    }
                    Log.e(TAG, "Unexpected error opening Article", error)
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    override fun publicationClicked(
        viewClicked: View,
        item: IssueItem,
        sourceScreen: String,
        issueNumber: Int,
        trackingListType: String
    ) {
        val flags = SparseArray<String?>()
        currentSearchString?.let { flags.put(R.string.an_param_keyword, it) }
        flags.put(R.string.an_param_card_pos, issueNumber.toString())
        flags.put(R.string.an_param_result_type, trackingListType)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_search_results, flags)
        // The issue item and the caller's source screen travel in a bundle built from these two
        // key-value pairs.
        navigator.navigateToIssueDetail(
            viewClicked,
            BundleBuilder(
                "EXTRA_ISSUE_VIEW" to item,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }

    /**
     * The query is stored before the task starts, so clicks made while results load already track
     * this query; the empty view is hidden at the start of each search.
     */
    override fun search(searchQuery: String) {
        currentSearchString = searchQuery
        view.showLoading()
        view.hideEmptyView()

        runTask(
            // The injected function reference is a suspending search function
            task = { (searchItemsMethod as suspend (String) -> List<T>)(searchQuery) },
            onSuccess = { items ->
                resultsCount = items.size
                view.hideLoading()
                view.showSearchResults(items)
                if (items.isEmpty() && view is ArticleSearchResultsView) {
                    // An empty list on an article results view also triggers showArticles after
                    // showSearchResults; other views only receive the empty list.
                    view.showArticles()
                }
            },
            onError = { error ->
                view.hideLoading()
                if (error is CalnovoException) {
                    // CalnovoException is checked first; forbidden and unexpected errors both end up
                    // as the generic error message.
                    CalnovoErrorMapper.handleError(
                        exception = error,
                        onError = { _, _ ->
                            view.onUnexpectedError()
                        },
                        onUnexpectedError = {
                            view.onUnexpectedError()
                        },
                        onNetworkError = {
                            view.onNetworkError()
                        }
                    )
                } else if (error is CalnovoErrorType.NetworkError) {
                    // Errors that are not a CalnovoException are split only by whether they are a
                    // network error.
                    view.onNetworkError()
                } else {
                    view.onUnexpectedError()
                }
                resultsCount = 0
            },
            dispatchers = coroutineDispatchers
        )
    }
}
