/*
 * Holds a log tag set to LibraryPresenter's simple class name.
 */
package com.calnovo.baseapplication.library.presentation.presenter

object PresenterLogTag {
  @JvmField
  val TAG = LibraryPresenter::class.java.simpleName
}
