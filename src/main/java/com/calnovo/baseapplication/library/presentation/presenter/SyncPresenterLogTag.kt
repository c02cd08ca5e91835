/*
 * Log tag set to LibrarySyncServicePresenter's simple class name, used when it logs sync errors.
 */
package com.calnovo.baseapplication.library.presentation.presenter

object SyncPresenterLogTag {
  @JvmField
  val TAG = LibrarySyncServicePresenter::class.java.simpleName
}
