/*
 * Sets up the search results screen from the interactor's search options. It then chooses between
 * the results-found and no-results states using the counts the view reports.
 */
package com.calnovo.baseapplication.search.presentation.presenter

import com.calnovo.baseapplication.search.domain.SearchOption
import com.calnovo.baseapplication.search.domain.SearchResultsInteractor
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenter2
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView2
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class SearchResultsPresenter @Inject constructor(
    private val view: SearchResultsView2,
    private val interactor: SearchResultsInteractor,
    private val dispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), SearchResultsPresenter2 {

    /**
     * The optional callback runs only after the options arrive and the layout has been chosen; no
     * error handler is passed to runTask.
     */
    override fun configureScreen(onSuccess: (() -> Unit)?) {
       runTask(
           task = { interactor.getSearchOptions() },
           onSuccess = { options ->
               if (options.size == 1) {
                   when (options[0]) {
                       SearchOption.PublicationsOption -> view.showOnlyPublications()
                       else ->
                           view.showOnlyArticles()
                   }
               } else {
                   view.showAllScreens()
               }
               onSuccess?.invoke()
           },
           dispatchers = dispatchers
       )
    }

    override fun onResultsShown() {
        // Both counts must be zero for no results, so 0 publications and 3 stories still shows
        // results found.
        if (view.getPublicationResults() == 0 && view.getStoriesResults() == 0) {
            view.showNoResultsFound()
        } else {
            view.showResultsFound()
        }
    }

    override val minimumSearchLength: Int
        get() = 2
}
