package com.calnovo.sdk.domain.interactor

/**
 * This is a top-level internal value, so code in the same module that uses TAG without a qualifier
 * gets this name.
 */
internal val TAG = DownloaderInteractor::class.java.simpleName
