/*
 * Builds SearchFragment and holds the minimum query length performSearch needs.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment

fun newInstanceOfSearchFragment(): SearchFragment {
    return SearchFragment()
}

const val SEARCH_MINIMUM_SEARCH_CHARS: Int = 2
