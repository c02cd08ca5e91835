/*
 * Narrows the generic search results view to IssueItem results and restates its inherited methods.
 * It adds showArticles, which takes no arguments.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import app.subscription.IssueItem

/**
 * View for the article search results.
 */
interface ArticleSearchResultsView : SearchResultsView<IssueItem> {
    override fun showLoading(cancelable: Boolean)
    override fun hideLoading()
    override fun onNetworkError()
    override fun onUnexpectedError()
    fun showArticles()
    override fun showSearchResults(items: List<IssueItem>)
    override fun hideEmptyView()
}
