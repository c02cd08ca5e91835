package filter.ui

import app.subscription.FilterOption

//Filter click listener
interface FilterApplyListener {
    //Action to take when the selected filters are applied
    fun onApplyClicked(selectedOption: List<FilterOption>?)
}
