/*
 * Shared log tag taken from the presenter's class name; it is nullable, because simpleName may
 * return null.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation.presenter

internal val TAG = AycrStartReadingPresenter::class.simpleName
