/*
 * Implemented by the dialog's host to receive purchase completion and error outcomes.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

interface SubscriptionModesDialogListener {
    fun onNetworkError()

    fun onUnexpectedError()

    fun onPurchaseCompleted()

    fun showMagazineSubscriptionError()
}
