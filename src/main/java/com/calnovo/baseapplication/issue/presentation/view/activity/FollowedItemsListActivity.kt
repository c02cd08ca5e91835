/*
 * Adds optional bulk selection to a followed-items issue list. initializePresenter reads intent
 * extras to set the presenter's user id, to create a BulkActionController only for the list
 * identified as "followed_publications", and to decide whether editing is allowed. While the
 * controller's edit action mode is active, a click selects the item through the presenter and
 * refreshes the mode title instead of taking the base path, and a long click starts that mode.
 * State saving, state restoring and the BulkActionsView callbacks are all forwarded to the
 * controller through safe calls, so each does nothing when no controller was created.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.view.View
import com.calnovo.baseapplication.issue.presentation.presenter.FollowedItemsListPresenter
import com.calnovo.baseapplication.issue.presentation.view.custom.ActionItem
import com.calnovo.baseapplication.issue.presentation.view.custom.BulkActionController
import com.calnovo.baseapplication.issue.presentation.view.custom.BulkActionsView
import com.audiencemedia.app2445.R
import app.subscription.IssueItem
import java.lang.ref.WeakReference
import javax.inject.Inject

class FollowedItemsListActivity : FollowedItemsListHiltBase(), BulkActionsView {
    override fun getSourceScreen(): String {
        return getString(R.string.an_screen_profile_favorites)
    }

    /**
     * Stays null for every other list identifier, which keeps click handling on the base path.
     */
    private var bulkableComposite: BulkActionController<IssueItem>? = null
    private val bulkableActions = listOf(ActionItem.DeleteAction)

    @Inject
    override lateinit var presenter: FollowedItemsListPresenter

    override fun initializePresenter() {
        super.initializePresenter()
        if (intent.hasExtra("CONST_EXTRA_USER_ID"))
            // Assigned only when the extra exists, so otherwise the presenter keeps its own value;
            // -1 comes back only if the extra is present but is not a long.
            presenter.userId = intent.getLongExtra("CONST_EXTRA_USER_ID", -1)

        // Bulk editing is only available on the followed publications list
        if (intent.hasExtra("EXTRA_ISSUE_LIST_IDENTIFIER")
                && intent.getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER") == "followed_publications")
            // The view and the toolbar are handed over as WeakReferences, while the presenter is
            // passed directly.
            bulkableComposite = BulkActionController(WeakReference<BulkActionsView>(this), presenter,
                WeakReference(issueListActivity.toolbarIssueListId.toolbar), bulkableActions)

        if (intent.hasExtra("EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE")) {
            // Defaults to true if the extra is present but not a boolean; if the extra is missing,
            // isEditable keeps its inherited value.
            isEditable = intent.getBooleanExtra("EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE", true)
            // Runs after the controller may have been created, so the edit action's visibility
            // follows the flag.
            bulkableComposite?.editActionVisibility(isEditable)
        }
    }

    override fun onClickIssueItem(view: View, issueView: IssueItem, issueListIdentifier: String, position: Int, userId: String?) {
        // A non-null editActionMode means bulk mode is active, so the click toggles selection
        // instead of opening the item.
        if (bulkableComposite?.editActionMode != null) {
            presenter.onItemClicked(issueView)
            bulkableComposite?.refreshBulkModeTitle()
        } else
            super.onClickIssueItem(view, issueView, issueListIdentifier, position, userId)
    }

    override fun onLongClickIssueItem(view: View, issueView: IssueItem, issueListIdentifier: String, position: Int, userId: String?) {
        // A long click while bulk mode is already active, or on a non-editable list, is ignored
        // and has no fallback to the base class.
        if (bulkableComposite?.editActionMode == null && isEditable) {
            // Mode starts first, then the item is selected, then the title is refreshed so it
            // reflects that selection.
            bulkableComposite?.enableBulkMode()
            presenter.onItemClicked(issueView)
            bulkableComposite?.refreshBulkModeTitle()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        bulkableComposite?.onRestoreSavedState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        bulkableComposite?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showEmptyErrorView() {
        super.showEmptyErrorView()
        // Leaves edit mode so bulk mode is not kept over an empty or error list.
        updateEditMode(false)
    }

    override fun toggleBulkActions(enable: Boolean) {
        bulkableComposite?.toggleBulkActions(enable)
    }

    override fun toggleSelectAll(enable: Boolean) {
        bulkableComposite?.toggleSelectAll(enable)
    }

    override fun updateEditMode(isEditMode: Boolean) {
        bulkableComposite?.updateEditMode(isEditMode)
    }
}
