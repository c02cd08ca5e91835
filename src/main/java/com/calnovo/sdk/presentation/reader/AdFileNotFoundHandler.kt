/*
 * An error callback shaped as (Throwable) -> Unit that logs the failed item's ad index at info
 * level and ignores the throwable.
 */
package com.calnovo.sdk.presentation.reader

import android.util.Log
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem

internal class AdFileNotFoundHandler(
    private val storyAdViewItem: StoryAdViewItem
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Log.i(
                TAG,
                "Add File not found in filesystem (AdIndex: ${storyAdViewItem.adIndex})"
            )
    }
}

private val TAG = AdFileNotFoundHandler::class.java.simpleName
