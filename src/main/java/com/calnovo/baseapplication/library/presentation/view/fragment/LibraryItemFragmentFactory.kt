/*
 * Defines keys and a download threshold for library item screens. It builds a LibraryItemFragment
 * that carries its tab id in the arguments.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

import android.os.Bundle

private val TAG = LibraryItemFragment::class.simpleName
const val MAX_DOWNLOAD_ALLOWED_THRESHOLD  = 20
const val CURRENT_ENTITLEMENT_TO_DELETE = "CURRENT_ENTITLEMENT_TO_DELETE"
const val CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT = "CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT"
const val CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS = "CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS"

fun newInstanceOfLibraryItemFragment(libraryTabId: LibraryTabId): LibraryItemFragment {
    val newInstance = LibraryItemFragment().apply {
        val bundle = Bundle()
        // The literal key must match the string the fragment uses to read the id back.
        bundle.putParcelable(
            "LIBRARY_TAB_ID_EXTRA",
            libraryTabId
        )
        arguments = bundle
    }
    return newInstance
}
