/*
 * Shows publication search results as one tab of the results pager. It overrides
 * ResultsClickableBase hooks to supply the list binding, the title string resources, the grid
 * column count and a SearchIssueAdapter. Title changes, data changes and errors are forwarded to
 * an optional PublicationsCallback. Item clicks go to the presenter's publicationClicked together
 * with analytics strings for the source screen and the value.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.subscription.IssueItem
import app.ui.binding.SearchResultsBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.search.presentation.view.adapter.SearchIssueAdapter
import com.calnovo.baseapplication.search.presentation.view.adapter.SearchResultsAdapter

class SearchPublicationsFragment :
  ResultsClickableBase<IssueItem>(),
  ArticleSearchResultsView {
  /**
   * Null until a host assigns it, which SearchResultsFragment2 does in showViewPager. While it is
   * null, title, data-change, error and showArticles events are silently dropped.
   */
  var publicationsCallback: PublicationsCallback? = null

  override fun attachBinding(
    list: MutableList<SearchResultsBinding>,
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) {
    SearchResultsBinding.inflate(layoutInflater, container, attachToRoot).let(list::add)
  }

  override fun getTitleResultsResId() = R.string.search_results_publications

  override fun getTitleLoadingResId() = R.string.search_results_publications_loading

  override fun getTitleUpdated(): (String) -> Unit = { publicationsCallback?.onPublicationsTitleUpdated(it) }

  override fun getNotifyDataChanged(): () -> Unit = { publicationsCallback?.notifyDataChanged() }

  override fun getNotifyError(): () -> Unit = { publicationsCallback?.showError() }

  override fun getAdapter(dataSetList: List<IssueItem>): SearchResultsAdapter<IssueItem> {
    // The adapter is created once and reused afterwards
    if (adapter == null) {
      // context!! throws if this runs while the fragment is detached. After the first call,
      // dataSetList is ignored and the first adapter is returned.
      adapter = SearchIssueAdapter(context!!, dataSetList, this)
    }
    return adapter as SearchResultsAdapter<IssueItem>
  }

  override fun getColumns() = resources.getInteger(R.integer.issues_columns)

  override fun showArticles() {
    publicationsCallback?.showArticles()
  }

  override fun onClick(
    view: View,
    item: IssueItem,
    i: Int
  ) {
    presenter.publicationClicked(
      view,
      item,
      getString(R.string.an_value_open_issue_profile_source_screen_publication_search),
      i,
      getString(R.string.an_value_publication)
    )
  }

  /**
   * Implemented by SearchResultsFragment2, which updates the publications tab text from
   * onPublicationsTitleUpdated.
   */
  interface PublicationsCallback : SearchResultsFragment.Callbacks {
    override fun notifyDataChanged()

    fun onPublicationsTitleUpdated(fragmentTitle: String)

    fun showArticles()

    override fun showError()
  }
}
