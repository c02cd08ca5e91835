package com.calnovo.baseapplication.issue.presentation.view.custom

import app.subscription.IssueItem

/**
 * Presenter for a list whose items can be selected and deleted in bulk through
 * BulkActionController.
 */
interface BulkablePresenter<T> {

	/**
	 * Delete the items selected by the user.
	 */
	fun deleteSelectedFollowed()

	/**
	 * Obtain the formatted selected items title.
	 */
	fun getBulkableTitle(): String

	/**
	 * Whether there are selected elements in the list.
	 */
	val hasItemsSelected: Boolean

	/**
	 * Handle item clicks.
	 */
	fun onItemClicked(item: IssueItem)

	/**
	 * Select all entries of the bulkable list
	 */
	fun toggleSelectAll(isChecked: Boolean)
}
