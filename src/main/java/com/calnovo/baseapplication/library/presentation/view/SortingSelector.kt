/*
 * Declares a holder of the chosen sort option that can select an option, reset to a default, and
 * show or hide its options.
 */
package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.baseapplication.library.presentation.model.SortOption

interface SortingSelector {

    fun getSelectedOption(): SortOption
    fun selectOption(selectedOption: SortOption)
    fun selectDefaultOption()
    fun showOrHideSortingOptions()

    companion object {
        // The publish-date option, exposed through the companion so it can be read without an
        // instance.
        val DEFAULT_OPTION = SortOption.PublishDateSortOption
    }
}
