/*
 * Holds the log tag for SignInPresenter, taken from that class's simple name.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

object SignInPresenterConstants {
    internal val TAG = SignInPresenter::class.java.simpleName
}
