/*
 * Lets the search screen show or hide categories and show an empty view.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment

interface SearchFragmentContract {
    fun showCategories(show: Boolean)

    fun showEmptyView()
}
