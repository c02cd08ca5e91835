/*
 * Implementers turn the bulk action controls, the select-all control and edit mode on or off, each
 * independently.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

/**
 * A list screen that can select several issues at once and act on the selection.
 */
interface BulkActionsView {
    fun toggleBulkActions(enable: Boolean)
    fun toggleSelectAll(enable: Boolean)
    fun updateEditMode(isEditMode: Boolean)
}
