/*
 * View contract for the results screen: the three show calls choose which tabs exist, and the
 * getters report each child's result count.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

interface SearchResultsView2 {
  fun showOnlyPublications()

  fun showOnlyArticles()

  fun showAllScreens()

  fun showResultsFound()

  fun showNoResultsFound()

  fun showError()

  fun getPublicationResults(): Int

  fun getStoriesResults(): Int
}
