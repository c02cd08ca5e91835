/*
 * Declares how a view reflects sorting: the current type, which options appear, and toggling one
 * option.
 */
package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.baseapplication.library.presentation.model.SortOption

interface SortingOptionsView {

    fun updateSortType(option: SortOption)
    fun showOrHideSortingOptions(items: List<SortOption>)
    fun toggleOptions(sortOption: SortOption)
}
