/*
 * Log tag for this package, from AuthenticationPresenter's simple class name.
 */
package com.calnovo.baseapplication.user.presentation.presenter

internal val TAG = AuthenticationPresenter::class.java.simpleName
