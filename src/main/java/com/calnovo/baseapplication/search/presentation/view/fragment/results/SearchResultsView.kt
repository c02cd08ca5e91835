package com.calnovo.baseapplication.search.presentation.view.fragment.results

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView

/**
 * Interface used to provide/define the methods used by the Presenter to interact with the View
 */
interface SearchResultsView<in T> : LoadingView, ErrorListener {
    /**
     * An empty list shows the empty state and keeps the loading title.
     */
    fun showSearchResults(items: List<T>)
    fun hideEmptyView()
}
