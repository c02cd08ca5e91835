/*
 * Holds the log tag for purchase-confirmation code, taken from the presenter's simple class name.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

internal object PurchaseConfirmationLog {
    val TAG: String = PurchaseConfirmationPresenter::class.java.simpleName
}
