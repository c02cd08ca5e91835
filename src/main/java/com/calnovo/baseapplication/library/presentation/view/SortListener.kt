/*
 * Receives the sort option a user picks and the dismissal of the sort picker.
 */
package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.baseapplication.library.presentation.model.SortOption

interface SortListener {

    fun onSortSelected(sortOption: SortOption)
    fun onDismissLibrarySort()
}
