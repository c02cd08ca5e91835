/*
 * Holds bundle keys and timing constants for the library screen. It also builds a LibraryFragment
 * whose arguments carry the tab list and, if one is given, a publication id.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

import android.os.Bundle

const val EXTRA_LIBRARY_TABS = "EXTRA_LIBRARY_TABS"
private const val EDIT_MODE_POSITION = "EDIT_MODE_POSITION"

//Dialogs
private const val SHOW_DELETE_DIALOG = "SHOW_DELETE_DIALOG"
private const val SHOW_BULK_DELETE_DIALOG = "SHOW_BULK_DELETE_DIALOG"
private const val SHOW_REMOVE_CHECKOUT_DIALOG = "SHOW_REMOVE_CHECKOUT_DIALOG"
private const val SHOW_DELETE_BOOKMARK_DIALOG = "SHOW_DELETE_BOOKMARK_DIALOG"
private const val SELECTED_ITEMS_IDS = "SELECTED_ITEMS"
private const val SORTING_SELECTED = "SORTING_SELECTED"
/**
 * In milliseconds, so 3000 means three seconds.
 */
const val DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR: Long = 3000
const val MAX_LINES_ISSUE_ACTION_MESSAGES = 2
private const val QUERY_SEARCH = "QUERY_SEARCH"
private const val SHOW_FILTER_DIALOG = "SHOW_FILTER_DIALOG"

fun newInstanceOfLibraryFragment(
    tabs: List<LibraryTab>,
    publicationId: Int? = null
) = LibraryFragment().apply {
    val bundle = Bundle()
    // The list is copied into an ArrayList because the Bundle API takes that type.
    bundle.putParcelableArrayList(
        EXTRA_LIBRARY_TABS,
        ArrayList(tabs)
    )
    // Stored under a literal key rather than a constant. A null id leaves the key absent, so
    // readers must treat it as optional.
    publicationId?.let { bundle.putInt("EXTRA_PUBLICATION_ID", it) }
    arguments = bundle
}
