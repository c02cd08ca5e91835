/*
 * Builds a SearchPublicationsFragment with the query stored through updateArguments and the tab
 * title set.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.results

fun newInstanceOfSearchPublicationsFragment(
  querySearch: String,
  title: String
): SearchPublicationsFragment =
  SearchPublicationsFragment().also {
    it.updateArguments(querySearch)
    it.fragmentTitle = title
  }
