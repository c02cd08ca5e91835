/*
 * Holds the translation app's package name and the log tag, taken from the presenter's class name,
 * for this package.
 */
@file:JvmName("ReaderWebViewResourceManagerKt")

package com.calnovo.sdk.presentation.reader.view.util

import com.calnovo.sdk.presentation.reader.ReaderWebViewPresenter

internal const val TRANSLATE_PACKAGE_NAME = "com.google.android.apps.translate"

internal val TAG = ReaderWebViewPresenter::class.simpleName
