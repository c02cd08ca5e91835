/*
 * Presents the list of newsstands and handles switching the active one. loadNewsstands shows a
 * spinner, fetches all newsstands sorted by name together with the current one, then either hands
 * the converted list and current id to the view or reports a network or unexpected error.
 * changeNewsstand converts the chosen view item back to a model, applies it, refreshes categories
 * and then confirms to the view; retry and swipe-to-refresh both reload the list.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import app.model2.NewsstandEntry
import app.navigation2.HomeNavigator
import app.navigation5.NewsstandsPresenter
import app.navigation5.NewsstandsView
import app.payment.braintree.NewsstandView
import activityutils.isNetworkError
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import coroutine.CalnovoTask
import coroutine.launchTask
import javax.inject.Inject

class InternationalStoresPresenter @Inject constructor(
    private val view: NewsstandsView,
    private val interactor: NewsstandsInteractor,
    private val homeNavigator: HomeNavigator,
    private val newsstandsConverter: NewsstandsConverter,
    private val categoriesInteractor: CategoriesInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), NewsstandsPresenter {

    /**
     * Only the most recent newsstand change is kept here, so an earlier change can be cancelled
     * when a new one starts.
     */
    private var changeNewsstandTask: CalnovoTask? = null

    /**
     * Converts after hiding the spinner and passes the current newsstand's id so the view can mark
     * which entry is selected.
     */
    private fun onNewsstandsLoaded(list: List<NewsstandEntry>, newsstand: NewsstandEntry) {
        view.hideLoading()
        val mappedNewsstands = newsstandsConverter.mapToView(list)
        view.loadNewsstands(mappedNewsstands, newsstand.id)
    }

    /**
     * The spinner is hidden in both branches, so a failed load never leaves the view stuck showing
     * loading.
     */
    private fun onNewsstandsRequestError(e: Throwable) {
        with(view) {
            hideLoading()
            if (e.isNetworkError()) {
                onNetworkError()
            } else {
                onUnexpectedError()
            }
        }
    }

    override fun changeNewsstand(newsstandView: NewsstandView) {
        // Cancelling first means that if the user taps two newsstands quickly, only the last
        // choice reaches the confirmation message.
        changeNewsstandTask?.cancel()
        changeNewsstandTask = launchTask(onTaskRequested = {
            val newsstand = newsstandsConverter.mapToModel(newsstandView)
            interactor.changeNewsstand(newsstand)
            categoriesInteractor.refreshCategories()
        }, onTaskCompleted = { view.showNewsstandChangedMessage(newsstandView.id) }, coroutineDispatchers = coroutineDispatchers)
    }

    override fun loadNewsstands() {
        view.showLoading()
        // The sorted list and the current newsstand come back as one Pair, so both are fetched
        // before the view is updated.
        runTask(
            task = {
                Pair(
                    interactor.getNewsstands().sortedWith(Comparator { o1, o2 ->
                        compareValues(o1.name, o2.name)
                    }),
                    interactor.getCurrentNewsstand()
                )
            },
            onTaskCompleted = {
                this.onNewsstandsLoaded(it.first, it.second)
            },
            onTaskError = { this.onNewsstandsRequestError(it) },
            coroutineDispatchers = coroutineDispatchers)
    }

    override fun onClickExplore() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabHome(1012))
    }

    /**
     * Retry and refresh reuse the full load, including showing the spinner again.
     */
    override fun onClickRetryButton() {
        loadNewsstands()
    }

    override fun onSwipedToRefresh() {
        loadNewsstands()
    }
}
