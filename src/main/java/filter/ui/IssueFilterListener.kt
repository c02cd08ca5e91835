package filter.ui

import app.subscription.FilterOption

/**
 * Callbacks for a filter menu where selections stay pending until apply is clicked.
 */
interface IssueFilterListener {

    //Action to perform when a filter option menu entry is selected
    fun onOptionMenuSelected(option: FilterOption)

    //Action to perform when an option in the filter is selected
    fun onFilterSelected(selectedOption: FilterOption)

    //Action to perform when reset button is selected
    fun onResetClicked()

    //Action to perform when apply is selected
    fun onApplyClicked()
}
