/*
 * Declares the callbacks a My Library screen offers: item clicks, cancelling a download, a
 * snackbar with one action, refresh, fetching items, returning to the shop, opening a publication
 * and switching bulk mode.
 */
package com.calnovo.baseapplication.library.presentation.view

import android.view.View
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem

interface MyLibraryNavigationView {

    fun onClickItem(clickedItem: LibraryItem)
    fun onCancelDownloadingIssue(selectedItem: IssueItem?)
    fun showMyLibrarySnackBar(message: String, actionTitle: String, actionListener: View.OnClickListener)
    fun onRefreshResetSearch()
    fun fetchItems()
    fun goBackToShop()
    fun onPublicationClicked(publicationId: Int, publicationTitle: String)
    /**
     * Receives two separate emptiness flags, one for the library and one for My Library.
     */
    fun toggleBulkMode(libraryIsEmpty: Boolean, myLibraryIsEmpty: Boolean)
}
