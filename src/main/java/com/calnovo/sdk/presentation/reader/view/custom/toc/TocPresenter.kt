/*
 * Loads an issue's table-of-contents stories and search results as background tasks, maps them to
 * view items and passes them to the view. Both entry points do nothing when the issue disallows
 * HTML. Failures are only logged, so the view keeps what it showed. Each search also schedules a
 * delayed tracking report, and trackingJob holds the pending one so a newer search can replace it.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.util.Log
import com.calnovo.sdk.domain.interactor.TocInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import coroutine.CalnovoCoroutineDispatchers
import coroutine.CalnovoTask
import coroutine.launchTask
import kotlinx.coroutines.delay
import javax.inject.Inject

private val TAG = TocPresenter::class.java.simpleName

class TocPresenter @Inject constructor(
    private val view: TocContract.View,
    private val tocInteractor: TocInteractor,
    private val mapper: TocMapper,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : TocContract.ViewActions {

    /**
     * The pending delayed search report. It is null until the first search succeeds, then it is
     * the most recently scheduled report.
     */
    private var trackingJob: CalnovoTask? = null

    /**
     * The block fetches stories from the interactor and maps each one with the single-argument
     * mapper overload. The mapped list goes to showStories even when it is empty.
     */
    override fun getStories(issueInformation: IssueInformation) {
        if (issueInformation.isAllowHtml) {
            launchTask(
                block = {
                    val stories = tocInteractor.getTocStories(issueInformation)
                    stories.map { mapper.mapToView(it) }
                },
                onSuccess = {
                    view.showStories(it)
                },
                onError = {
                    Log.e(TAG, "Something went wrong while trying to get story tables", it)
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Unlike getStories, an empty result shows the empty-search state. The query is passed to the
     * mapper so each item carries it.
     */
    override fun filterStories(issueInformation: IssueInformation, query: String) {
        if (issueInformation.isAllowHtml) {
            launchTask(
                block = {
                    val filterStories = tocInteractor.filterStories(issueInformation, query)
                    filterStories.map { mapper.mapToView(it, query) }
                },
                onSuccess = {
                    if (it.isEmpty()) {
                        // An empty result still reaches trackSearchIfNeeded with a count of 0.
                        view.showEmptySearch()
                    } else {
                        view.showStories(it)
                    }
                    trackSearchIfNeeded(issueInformation, query, it.size)
                },
                onError = {
                    Log.e(TAG, "Something went wrong while trying to get story tables", it)
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Each call replaces any pending report with one that fires 3000 ms later. So if results for
     * "ab" arrive 1 s after those for "a", only "ab" is reported, with its own result count.
     */
    private fun trackSearchIfNeeded(
        issueInformation: IssueInformation,
        query: String,
        numOfResults: Int
    ) {
        // Cancels the pending tracking so only the last search within the delay is tracked
        trackingJob?.cancel()
        trackingJob = launchTask(
            block = {
                delay(3000L)
            },
            onSuccess = {
                view.trackSearch(issueInformation, query, numOfResults)
            }
        )
    }
}
