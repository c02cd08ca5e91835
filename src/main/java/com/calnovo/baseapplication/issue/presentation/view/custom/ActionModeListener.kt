/*
 * Callbacks from the bulk action mode to whoever owns it.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

interface ActionModeListener {

    fun onDeleteActionClicked()

    fun onDestroyActionMode()
}
