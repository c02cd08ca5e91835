/*
 * Closed set of singleton states a dialog screen can be in, so a when over them can be exhaustive
 * without an else branch.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

sealed class DialogState {
    object Offline : DialogState()
    object Retry : DialogState()
    object Error : DialogState()
    object Hidden : DialogState()
    object Confirmation : DialogState()
    object Success : DialogState()
    object Loading : DialogState()
    object Cancelled : DialogState()
    object Empty : DialogState()
    object Content : DialogState()
}
