/*
 * Holds the log tag, which is ForgotPasswordPresenterImpl's simple class name.
 */
package com.calnovo.baseapplication.user.presentation.presenter

internal object ForgotPasswordLogTag {
    val TAG = ForgotPasswordPresenterImpl::class.java.simpleName
}
