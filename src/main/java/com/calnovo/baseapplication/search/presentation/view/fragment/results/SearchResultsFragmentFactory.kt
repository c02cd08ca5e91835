/*
 * Holds the argument key shared by the results screens and builds a SearchResultsFragment2
 * carrying the query in a new arguments bundle. onActivityCreated reads that query on first
 * creation.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

import android.os.Bundle

/**
 * Used both as the arguments key and as the saved-state key in SearchResultsFragment2.
 */
const val ARG_SEARCH_QUERY = "search_query"

private const val PUBLICATIONS_POSITION = 0
private const val STORIES_POSITION = 1
private const val KEY_VISIBLE_TAB_POSITION = "tab_position"
private const val KEY_PUBLICATIONS = "publications"
private const val KEY_STORIES = "stories"

fun newInstanceOfSearchResultsFragment(searchQuery: String): SearchResultsFragment2 =
  SearchResultsFragment2().also {
    it.arguments =
      Bundle().also { bundle ->
        bundle.putString(ARG_SEARCH_QUERY, searchQuery)
      }
  }
