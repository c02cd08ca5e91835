package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Activity
import android.os.Bundle
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.view.SelectAllView
import com.calnovo.core.presentation.view.CalnovoToolbar
import java.lang.ref.WeakReference

/**
 * Controller that simplifies all the logic behind an Edit Action Mode.
 * This controller is aimed to be controlled by the responsible activity.
 *
 * Once the controller is initialized from the Activity, there are several methods to work with it:
 *
 * - Calling [enableBulkMode] will create a new [ActionMode] with the Edit Action Menu
 * - Calling [toggleSelectAll] will update the SelectAll component
 * - Calling [updateEditMode] will update the Toolbar Edit option
 */
internal class BulkActionController<T> constructor(
	private val view: WeakReference<BulkActionsView>,
	private val presenter: BulkablePresenter<T>,
	private val toolbar: WeakReference<CalnovoToolbar>,
	private val actions: List<ActionItem>
) : ActionModeListener, SelectAllView.OnSelectAllChangedListener, CalnovoToolbar.EditListener {
	
	/**
	 * Non-null exactly while an action mode started by this controller is active; saved state uses
	 * this to decide whether bulk mode must be restored.
	 */
	var editActionMode: ActionMode? = null
	private var callbackListener: BulkActionModeCallback? = null
	
	init {
		// The toolbar is wired at construction, so the edit icon shows but stays disabled until
		// updateEditMode enables it.
		initializeBulkable()
	}
	
	private fun disableBulkMode() {
		// Finishing the mode triggers onDestroyActionMode, which resets the select-all view,
		// refresh and selection; nothing else needs undoing here.
		editActionMode?.finish()
	}
	
	private fun initializeBulkable() {
		toolbar.get()?.run {
			this.setOnEditIconListener(this@BulkActionController)
			this.setEditVisible(true)
			this.setEditEnabled(false)
		}
	}
	
	/**
	 * Set whether the edit feature is displayed to the reader
	 */
	fun editActionVisibility(isVisible: Boolean) {
		toolbar.get()?.setEditVisible(isVisible)
	}
	
	fun enableBulkMode() {
		(view.get() as Activity?)?.run {
			callbackListener = BulkActionModeCallback(this, actions, this@BulkActionController)
			// The action mode is started from the first child of the content root. If that child
			// is missing, editActionMode stays null and the later title and toggle calls do
			// nothing.
			editActionMode = ((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup?)?.startActionMode(
				callbackListener
			)
			// Must run after editActionMode is assigned, otherwise the title update is skipped.
			refreshBulkModeTitle()
			findViewById<SelectAllView>(R.id.select_all_view)?.setOnSelectAllListener(this@BulkActionController)
			findViewById<SelectAllView>(R.id.select_all_view)?.show()
			// Pull-to-refresh is turned off and any refresh in progress is stopped, so the list
			// cannot reload under an active selection.
			findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isEnabled = false
			findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
		}
	}
	
	override fun onDeleteActionClicked() {
		presenter.deleteSelectedFollowed()
		disableBulkMode()
	}
	
	override fun onDestroyActionMode() {
		(view.get() as Activity?)?.run {
			findViewById<SelectAllView>(R.id.select_all_view)?.hide()
			findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isEnabled = true
			// Cleared before deselecting so that later calls treat bulk mode as already closed.
			editActionMode = null
			presenter.toggleSelectAll(false)
		}
	}
	
	override fun onEditClicked() {
		enableBulkMode()
	}
	
	fun onRestoreSavedState(savedInstanceState: Bundle?) {
		// A missing bundle counts as false, so a fresh start never opens bulk mode.
		if (savedInstanceState?.getBoolean(EXTRA_ACTION_MODE_ENABLED) == true) {
			enableBulkMode()
			// Restore the state of the bulk actions for the restored action mode
			toggleBulkActions(savedInstanceState.getBoolean(EXTRA_HAS_ITEM_SELECTED))
		}
		// Runs even when the bundle is null, which leaves the edit icon disabled.
		updateEditMode(savedInstanceState?.getBoolean(EXTRA_EDIT_MODE_ENABLED) == true)
	}
	
	fun onSaveInstanceState(outState: Bundle) {
		// These three flags are read back in onRestoreSavedState; the keys must stay the same in
		// both places.
		outState.putBoolean(EXTRA_ACTION_MODE_ENABLED, editActionMode != null)
		outState.putBoolean(EXTRA_HAS_ITEM_SELECTED, presenter.hasItemsSelected)
		outState.putBoolean(EXTRA_EDIT_MODE_ENABLED, toolbar.get()?.isEditEnabled() == true)
	}
	
	override fun onSelectAllChanged(isSelected: Boolean) {
		presenter.toggleSelectAll(isSelected)
		refreshBulkModeTitle()
	}
	
	fun refreshBulkModeTitle() {
		editActionMode?.run {
			this.title = presenter.getBulkableTitle()
			// Invalidate makes the action mode rebuild its menu and show the new title.
			this.invalidate()
		}
	}
	
	/**
	 * Toggle the bulk actions
	 */
	fun toggleBulkActions(hasItemsSelected: Boolean) {
		editActionMode?.run {
			// Only applies while a mode is active, because callbackListener belongs to the current
			// mode.
			callbackListener?.toggleBulkActions(hasItemsSelected)
			this.invalidate()
		}
	}
	
	/**
	 * Toggle the select all component.
	 */
	fun toggleSelectAll(isSelected: Boolean) {
		(view.get() as Activity?)?.findViewById<SelectAllView>(R.id.select_all_view)?.toggleSelectAll(isSelected)
	}
	
	fun updateEditMode(isEditEnabled: Boolean) {
		toolbar.get()?.setEditEnabled(isEditEnabled)
	}
	
	companion object {
		private const val EXTRA_ACTION_MODE_ENABLED = "EXTRA_ACTION_MODE_ENABLED"
		private const val EXTRA_HAS_ITEM_SELECTED = "EXTRA_HAS_ITEM_SELECTED"
		private const val EXTRA_EDIT_MODE_ENABLED = "EXTRA_EDIT_MODE_ENABLED"
	}
}
