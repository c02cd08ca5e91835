/*
 * Holds the presenter's log tag and the followed and unfollowed result codes.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

object PresenterConstants {
    internal val TAG = MagazineProfilePresenter::class.java.simpleName

    const val RESULT_FOLLOWED = 1000
    const val RESULT_UNFOLLOWED = 1001
}
