/*
 * Bundles the library's chosen sort order, download-status filter and read-state filter.
 */
package com.calnovo.baseapplication.library.presentation.model

data class LibraryFilters(
    val sorting: SortOption,
    val downloadStatus: DownloadState,
    val archiveFilter: ReadState
)
