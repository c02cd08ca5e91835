/*
 * Holds the log tag the sign-up presenter uses when logging an IOException during error handling.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signup

internal object SignUpPresenterLog {

    /**
     * Set once from the presenter class's simple name, "SignUpPresenter".
     */
    val TAG: String = SignUpPresenter::class.java.simpleName

}
