/*
 * Runs a contextual action mode for bulk actions. It inflates bulkable_menu, shows and styles the
 * items for the given ActionItem list, and forwards delete clicks and the end of the mode to the
 * ActionModeListener. actionsEnabled, set through toggleBulkActions, decides each item's enabled
 * state and tint. The new value shows only when onPrepareActionMode runs again.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.calnovo.baseapplication.base.presentation.extension.tintIcon
import com.calnovo.sdk.R

class BulkActionModeCallback(
    private val context: Context?,
    private val actions: List<ActionItem>,
    private val listener: ActionModeListener
) : ActionMode.Callback {
    private var actionsEnabled = false

    private fun setupMenuItem(item: MenuItem, drawableRes: Int) {
        // Enabled gives primary_neutral, disabled gives tertiary_label, so disabled items look
        // greyed out.
        val tintColorRes = if (actionsEnabled) {
            R.color.primary_neutral
        } else R.color.tertiary_label

        with(item) {
            this.isEnabled = actionsEnabled
            // With a null context the icon keeps its old tint and only the enabled flag changes.
            context?.tintIcon(drawableRes, tintColorRes)?.let { this.icon = it }
        }
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) =
        when (item?.itemId) {
            R.id.action_delete -> {
                listener.onDeleteActionClicked()
                true
            }
            else -> false
        }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) =
        true.also {
            mode?.menuInflater?.inflate(R.menu.bulkable_menu, menu)
        }

    override fun onDestroyActionMode(mode: ActionMode?) {
        listener.onDestroyActionMode()
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        actions.forEach { action ->
            when (action) {
                ActionItem.DeleteAction -> {
                    menu?.findItem(R.id.action_delete)?.let { deleteAction ->
                        deleteAction.isVisible = true
                        setupMenuItem(deleteAction, R.drawable.ic_action_delete)
                    }
                }
            }
        }
        // Returning false tells the framework the menu was not changed, even though items were
        // restyled above.
        return false
    }

    fun toggleBulkActions(enabled: Boolean) {
        // Stores the flag only. The menu is restyled the next time onPrepareActionMode runs.
        actionsEnabled = enabled
    }
}
