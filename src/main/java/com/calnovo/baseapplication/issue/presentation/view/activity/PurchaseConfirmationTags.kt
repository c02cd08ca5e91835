/*
 * Holds TAG, set once to PurchaseConfirmationActivity's simple class name.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

object PurchaseConfirmationTags {

  val TAG: String = PurchaseConfirmationActivity::class.java.simpleName
}
