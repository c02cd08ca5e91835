/*
 * Hosts search results in a tab pager that holds up to two child fragments, publications and
 * stories, and relays the query to them. performSearch fills the toolbar SearchView and logs
 * analytics. If no child exists yet, it asks the presenter to configureScreen and sends the query
 * on success; otherwise it sends the query straight to the children. showOnlyPublications,
 * showOnlyArticles and showAllScreens create fresh children and rebuild the pager, and the
 * children report titles and data changes back through their callbacks. The query and both
 * children are saved with the instance state and restored in onActivityCreated.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.ui.binding.SearchFragmentBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.extension.putFragmentSafe
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.baseapplication.search.presentation.view.adapter.SearchPagerAdapter
import analytics2.AnalyticsManager
import extensions.hide
import androidx.core.view.isGone
import androidx.core.view.isVisible
import extensions.show
import java.util.HashMap
import javax.inject.Inject

class SearchResultsFragment2 :
  SearchResultsFragmentBase<SearchFragmentBinding>(),
  SearchResultsView2,
  SearchPublicationsFragment.PublicationsCallback,
  SearchStoriesFragment.StoriesCallback,
  ConnectionListener {
  /**
   * lateinit: any use before injection throws.
   */
  @Inject override lateinit var presenter: SearchResultsPresenter2

  /**
   * Null means that tab is absent. A child is set by a show call or restored from saved state.
   */
  private var publicationsFragment: SearchPublicationsFragment? = null
  private var storiesFragment: SearchStoriesFragment? = null
  /**
   * Trimmed last accepted query. It is saved in the bundle and searched again when the connection
   * returns.
   */
  private var searchString = ""

  override fun attachBinding(
    list: MutableList<SearchFragmentBinding>,
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) {
    SearchFragmentBinding.inflate(layoutInflater, container, attachToRoot).let(list::add)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    if (savedInstanceState == null) {
      val result = arguments?.getString(ARG_SEARCH_QUERY)
      // The query comes from the arguments set by newInstanceOfSearchResultsFragment or
      // updateSearchQuery. The cast throws if that key is absent.
      performSearch(result as String)
    } else {
      // onSaveInstanceState always writes this key, so the !! holds for bundles produced here.
      // Restoring the children before performSearch makes screenIsInitialized true, so the query
      // goes straight to them without configureScreen.
      searchString = savedInstanceState.getString(ARG_SEARCH_QUERY)!!
      publicationsFragment = childFragmentManager.getFragment(savedInstanceState, KEY_PUBLICATIONS) as SearchPublicationsFragment?
      storiesFragment = childFragmentManager.getFragment(savedInstanceState, KEY_STORIES) as SearchStoriesFragment?
      performSearch(searchString)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.run {
      putInt(KEY_VISIBLE_TAB_POSITION, binding.viewPager.currentItem)
      putString(ARG_SEARCH_QUERY, searchString)
      childFragmentManager.putFragmentSafe(this, KEY_PUBLICATIONS, publicationsFragment)
      childFragmentManager.putFragmentSafe(this, KEY_STORIES, storiesFragment)
    }
  }

  override fun onPublicationsTitleUpdated(fragmentTitle: String) {
    // getTabAt returns null for an index past the tab count, and then nothing is set.
    binding.tabLayout.getTabAt(PUBLICATIONS_POSITION)?.setText(fragmentTitle)
  }

  override fun onStoriesTitleUpdated(fragmentTitle: String) {
    binding.tabLayout.getTabAt(STORIES_POSITION)?.setText(fragmentTitle)
  }

  override fun notifyDataChanged() {
    presenter.onResultsShown()
  }

  /**
   * 0 when that child does not exist.
   */
  override fun getPublicationResults() = publicationsFragment?.resultsCount ?: 0

  override fun getStoriesResults() = storiesFragment?.resultsCount ?: 0

  override fun showOnlyPublications() {
    showResultsViewPager(
      areThereAnyResultsForPublications = true,
      areThereAnyResultsForStories = false
    )
  }

  override fun showOnlyArticles() {
    showResultsViewPager(
      areThereAnyResultsForPublications = false,
      areThereAnyResultsForStories = true
    )
  }

  override fun showAllScreens() {
    showResultsViewPager(
      areThereAnyResultsForPublications = true,
      areThereAnyResultsForStories = true
    )
  }

  /**
   * True once either child exists, whether it was created or restored.
   */
  private fun screenIsInitialized() = (publicationsFragment != null || storiesFragment != null)

  fun hideFragment() {
    if (screenIsInitialized()) {
      publicationsFragment?.hideEmptyView()
      storiesFragment?.hideEmptyView()
    }
  }

  fun performSearch(value: String?) {
    binding.searchContainer.show()
    // A null query, or one shorter than two characters, only shows the container. Length is
    // checked before trimming: "a" stops here, while " a" passes and becomes "a".
    if (value != null && value.length >= 2) {
      activity
        ?.findViewById<SearchView>(com.calnovo.sdk.R.id.top_searchview)
        ?.setQuery(value, false)
      searchString = value.trim()
      trackActionSearch(searchString)
      if (!screenIsInitialized()) {
        // Before any child exists, the query is sent only from the presenter's onSuccess callback.
        presenter.configureScreen { sendSearchQueryToChildren(value) }
      } else {
        sendSearchQueryToChildren(value)
      }
    }
  }

  /*
 Stores the searched text in the arguments so the same search can be
 performed again when the fragment is recreated without a saved state
  */
  fun updateSearchQuery(searchQuery: String) {
    // Does nothing when arguments is null.
    arguments?.putString(ARG_SEARCH_QUERY, searchQuery)
  }

  private fun sendSearchQueryToChildren(query: String) {
    // Rebuilds the pager with whichever tabs exist right now. This comes first: rebuilding removes
    // the tabs (their presenters cancel running searches) before adding them again.
    showViewPager(
      areThereAnyResultsForPublications = publicationsFragment != null,
      areThereAnyResultsForStories = storiesFragment != null
    )
    // Each existing child runs its own search with the same query.
    publicationsFragment?.performSearch(query)
    storiesFragment?.performSearch(query)
  }

  override fun showResultsFound() {
    // Shows the tab strip and enables swiping, but only if the strip was gone.
    withBinding(ShowTabsBindingAction)
  }

  override fun showNoResultsFound() {
    withBinding(HideTabsBindingAction)
  }

  override fun showError() {
    // An error is handled like no results: the tabs are hidden and swiping is locked.
    showNoResultsFound()
  }

  override fun showArticles() {
    // Index 1 is the stories page when both tabs are in the pager.
    binding.viewPager.currentItem = 1
  }

  /**
   * @param query String entry from user
   */
  private fun trackActionSearch(query: String) {
    // The event name and the keyword parameter key both come from string resources.
    AnalyticsManager.trackEvent(
      getString(R.string.an_action_search_results),
      HashMap<String, String>().apply {
        put(
          getString(R.string.an_param_keyword),
          query
        )
      }
    )
  }

  private fun showResultsViewPager(
    areThereAnyResultsForPublications: Boolean,
    areThereAnyResultsForStories: Boolean
  ) {
    // Each true flag replaces the held child with a new instance titled with the loading text. A
    // false flag keeps any child already held but leaves it out of the pager.
    if (areThereAnyResultsForPublications) {
      publicationsFragment =
        newInstanceOfSearchPublicationsFragment(
          searchString,
          getString(R.string.search_results_publications_loading)
        )
    }
    if (areThereAnyResultsForStories) {
      storiesFragment =
        newInstanceOfSearchStoriesFragment(
          searchString,
          getString(R.string.search_results_stories_loading)
        )
    }
    showViewPager(
      areThereAnyResultsForPublications = areThereAnyResultsForPublications,
      areThereAnyResultsForStories = areThereAnyResultsForStories
    )
  }

  private fun showViewPager(
    areThereAnyResultsForPublications: Boolean,
    areThereAnyResultsForStories: Boolean
  ) {
    // Callbacks are re-attached on every rebuild because the children may be new or restored.
    publicationsFragment?.publicationsCallback = this
    storiesFragment?.storiesCallback = this
    // Order follows PUBLICATIONS_POSITION 0 and STORIES_POSITION 1. For example, flags (true,
    // false) give [publications], (true, true) give [publications, stories] and (false, false)
    // give an empty pager.
    val resultsList: ArrayList<out SearchResultsFragment<*>?> =
      when {
        areThereAnyResultsForPublications && !areThereAnyResultsForStories -> arrayListOf(publicationsFragment)

        !areThereAnyResultsForPublications && areThereAnyResultsForStories -> arrayListOf(storiesFragment)

        areThereAnyResultsForPublications && areThereAnyResultsForStories ->
          arrayListOf(publicationsFragment, storiesFragment)

        else -> arrayListOf()
      }
    // The tab strip is visible only when there are two pages.
    if (resultsList.size > 1) {
      binding.tabLayout.visibility = View.VISIBLE
    } else {
      binding.tabLayout.visibility = View.GONE
    }
    binding.viewPager.adapter =
      SearchPagerAdapter(childFragmentManager, resultsList.map { it as SearchResultsFragment<*> })
    // Rebuilds the tabs from the new adapter's pages.
    binding.tabLayout.setupWithViewPager(binding.viewPager)
  }

  override fun onConnectionAvailable() {
    // Runs the last query again. An empty searchString fails the length check and only shows the
    // container.
    performSearch(searchString)
  }

  override fun onConnectionLost() {
  }

  /**
   * Runs only when the tab strip is gone; if it is already visible, this does nothing.
   */
  private object ShowTabsBindingAction : (SearchFragmentBinding) -> Unit {
    override fun invoke(binding: SearchFragmentBinding): Unit =
      with(binding) {
        with(tabLayout) {
          if (isGone) {
            show()
            viewPager.setSwipeable(true)
          }
        }
      }
  }

  /**
   * Mirror of ShowTabsBindingAction: runs only when the strip is visible, then hides it and locks
   * paging.
   */
  private object HideTabsBindingAction : (SearchFragmentBinding) -> Unit {
    override fun invoke(binding: SearchFragmentBinding): Unit =
      with(binding) {
        with(tabLayout) {
          if (isVisible) {
            hide()
            viewPager.setSwipeable(false)
          }
        }
      }
  }

  /**
   * Tab indexes and bundle keys for the saved instance state.
   */
  companion object {
    private const val PUBLICATIONS_POSITION = 0
    private const val STORIES_POSITION = 1
    private const val KEY_VISIBLE_TAB_POSITION = "tab_position"
    private const val KEY_PUBLICATIONS = "publications"
    private const val KEY_STORIES = "stories"
  }
}
