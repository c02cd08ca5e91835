/*
 * Holds the log tag for FhLoginPresenterImpl, taken from that class's simple name.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

object FhLoginPresenterConstants {
    internal val TAG = FhLoginPresenterImpl::class.java.simpleName
}
