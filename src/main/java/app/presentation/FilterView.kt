/*
 * Declares the filter screen side: redrawing the options, opening one option's choices, and
 * supplying the active filter types and any restored options, which may be null.
 */
package app.presentation

import app.subscription.FilterOption
import app.subscription.FilterType

interface FilterView {
    fun updateFilters(newList: List<FilterOption>)
    fun showFilterOptions(toOpen: FilterOption, options: List<FilterOption>)
    fun getFilterTypes(): List<FilterType>
    fun getRestoredOptions(): List<FilterOption>?
}
