/*
 * Sets up a library SearchView so that each text change is passed to a filter function. Expanding
 * the search item hides the edit and filter actions; collapsing shows them again and notifies a
 * listener. A file-level flag, set on expand, stops empty text from being filtered until the user
 * types something.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

import android.view.Menu
import android.view.MenuItem

import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView

import com.audiencemedia.app2445.R

/**
 * Shared by every SearchView set up here, not kept per view. For example, expanding sets it, so
 * the empty text event is ignored. Typing "a" filters and clears it, and deleting back to empty
 * then filters with the empty string.
 */
private var searchViewJustExpanded = false

private fun changeVisibilityMenuOptionsForSearch(isVisible: Boolean, menu: Menu?) {
    // A null menu or a missing item makes these steps do nothing, through the safe calls.
    val editAction = menu?.findItem(R.id.edit_action)
    val filterAction = menu?.findItem(R.id.filter_action)
    editAction?.isVisible = isVisible
    filterAction?.isVisible = isVisible
}

// Extension function
fun SearchView.initializeForLibrary(
    menu: Menu?,
    @StringRes queryHintRes: Int,
    filterFunc: Function1<String, Unit>,
    librarySearchViewActionsListener: LibrarySearchViewListener
) {
    val searchItem = menu?.findItem(R.id.search_action)
    queryHint = context.getString(queryHintRes)
    // Lets the search field widen to all the space the toolbar has.
    maxWidth = Int.MAX_VALUE

    setOnQueryTextListener(
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                if (!searchViewJustExpanded || query.isNotEmpty()) {
                    filterFunc(query)
                }
                if (query.isNotEmpty()) {
                    searchViewJustExpanded = false
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false
            }
        }
    )

    searchItem?.setOnActionExpandListener(
        object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                searchViewJustExpanded = true
                changeVisibilityMenuOptionsForSearch(false, menu)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                searchViewJustExpanded = false
                changeVisibilityMenuOptionsForSearch(true, menu)
                librarySearchViewActionsListener.onLibrarySearchViewCollapsed()
                return true
            }
        }
    )
}
