package com.calnovo.sdk.presentation.reader

import android.util.Log

/**
 * Error handler for story bookmark writes that logs the throwable at error level, tagged with this
 * object's simple class name.
 */
internal object CreateStoryBookmarkErrorLogger : (Throwable) -> Unit {

  override fun invoke(exception: Throwable) {
    Log.e(
        TAG,
        "Something went wrong while trying to create bookmark",
        exception)
  }
}

private val TAG = CreateStoryBookmarkErrorLogger::class.java.simpleName
