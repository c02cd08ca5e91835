/*
 * Declares a presenter that holds mutable filter options and loads, selects, resets and applies
 * them. It reports to a single registered listener, since unregistering takes no argument.
 */
package app.presentation

import app.subscription.FilterOption
import filter.ui.FilterApplyListener

interface FilterPresenter {

    var filterOptions: ArrayList<FilterOption>
    fun loadData()
    fun onFilterSelected(option: FilterOption)
    fun registerOnFilterChangedListener(listener: FilterApplyListener)
    fun unregisterOnFilterChangedListener()
    fun openFilterOptions(option: FilterOption)
    fun onResetFilters()
    fun onApplyFilters()
}
