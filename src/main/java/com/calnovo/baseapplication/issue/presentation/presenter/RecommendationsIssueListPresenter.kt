/*
 * Issue-list presenter for recommendations that reuses the base list loading and adds a fixed page
 * size, a single-load rule and click tracking. The constructor passes the shared collaborators to
 * BaseIssueListPresenter and keeps the interactor and dispatchers for its own calls.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Application
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.presentation.IssueListView
import com.calnovo.baseapplication.home.domain.service.HomeServiceConnection
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class RecommendationsIssueListPresenter @Inject constructor(
    private val recommendationsInteractor: RecommendationsInteractor,
    view: IssueListView,
    navigator: Navigator,
    application: Application,
    homeNavigator: HomeNavigator,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers,
    connectivityServiceConnection: HomeServiceConnection
) : BaseIssueListPresenter(
    view,
    recommendationsInteractor,
    navigator,
    homeNavigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers
) {

    /**
     * Up to 25 recommendations are asked for at once.
     */
    init {
        pageLimit = 25
        // Both limits are set in init, so they hold before any list call on this instance.
        maxIssuesCount = 100
    }

    /** The recommendation call has no pages: only the first load (or a refresh) asks for them. */
    override fun getNextPageIssueList() {
        if (nextPageNum == 1) super.getNextPageIssueList()
    }

    /**
     * Runs the click tracking through runTask with the injected dispatchers; no onSuccess or
     * onError is given, so nothing on the view reacts to the result.
     */
    fun recClickEvent(scenarioId: String, publicationId: Int, recommendationId: String) {
        runTask(
            {
                recommendationsInteractor.trackRecClickEvent(scenarioId, publicationId, recommendationId)
            },
            dispatchers = coroutineDispatchers
        )
    }
}
