/*
 * Holds the log tag, taken from SearchItemsPresenter's simple class name.
 */
package com.calnovo.baseapplication.search.presentation.presenter

object SearchPresenterConstants {
    val TAG: String = SearchItemsPresenter::class.java.simpleName
}
