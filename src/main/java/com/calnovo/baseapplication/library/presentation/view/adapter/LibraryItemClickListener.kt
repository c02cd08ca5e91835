/*
 * Callbacks for the tap, long tap, more-options and stop-download actions on a LibraryItem.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter

import com.calnovo.baseapplication.library.presentation.model.LibraryItem

interface LibraryItemClickListener {
    fun onClickLibraryView(item: LibraryItem)
    fun onClickMoreOptions(item: LibraryItem)
    fun onStopDownloadingContent(item: LibraryItem)
    fun onLongClickLibraryView(item: LibraryItem)
}
