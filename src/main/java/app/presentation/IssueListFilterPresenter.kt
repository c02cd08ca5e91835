/*
 * Supplies filter logic for issue lists as default interface methods. Applied options are stored,
 * copied into the interactor's language and category fields, and tracked as an analytics action.
 * Then onFilterChanged lets the implementer reload. Only filter types listed in filterTypes are
 * written.
 */
package app.presentation

import analytics4.AnalyticsTracker as AnalyticsRepository
import android.util.SparseArray
import app.resources2.ResourceProvider as ResourcesRepository
import app.subscription.FilterOption
import app.subscription.FilterType
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.issue.domain.FilterableIssueListInteractor
import filter.ui.FilterApplyListener

interface IssueListFilterPresenter : FilterApplyListener {

    val filterableIssueListInteractor: FilterableIssueListInteractor
    val resourcesRepository: ResourcesRepository
    val analyticsRepository: AnalyticsRepository

    var filterOptions: List<FilterOption>?
    val filterTypes: List<FilterType>

    fun onFilterChanged()
    val listType: String

    var categoryId: String?
        get() = filterableIssueListInteractor.categoryId?.toString()
        set(value) {
            // Parses with toInt, so the id must be numeric text: "12" stores 12, while null or
            // "Default" clears the interactor's category.
            filterableIssueListInteractor.categoryId = if (value == null || value == "Default") null else value.toInt()
        }

    var languageCode: String?
        get() = filterableIssueListInteractor.languageCode
        set(value) {
            // Any other string is stored as is, and reads return it unchanged.
            filterableIssueListInteractor.languageCode = if (value == null || value == "Default") null else value
        }

    var campaignCode: String?
        get() = filterableIssueListInteractor.campaignCode
        set(value) {
            // Stored as given, with no "Default" mapping, unlike the two properties above.
            filterableIssueListInteractor.campaignCode = value
        }

    /**
     * Options are written before tracking, so getFilterBy and onFilterChanged both read the new
     * language and category from the interactor.
     */
    override fun onApplyClicked(newFilterOptions: List<FilterOption>?) {
        updateFilterOptions(newFilterOptions)

        analyticsRepository.trackAction(R.string.an_action_filter, SparseArray<String?>().apply {
            put(R.string.an_param_filter_by, getFilterBy())
            put(R.string.an_param_list_type, listType)
        })
        onFilterChanged()
    }

    fun onFilterIconClicked() {
        analyticsRepository.trackClick(R.string.an_click_filter, SparseArray<String?>().apply {
            put(R.string.an_param_list_type, listType)
        })
    }

    /**
     * A null list clears language and category, each only if it is listed in filterTypes. A
     * non-null list only overwrites fields whose type it contains, so an empty list, or one
     * without a Category option, keeps the old categoryId.
     */
    fun updateFilterOptions(newFilterOptions: List<FilterOption>?) {
        filterOptions = newFilterOptions
        // forEach returns Unit, so the run block below executes only for a null list, never for an
        // empty one.
        newFilterOptions?.forEach { option ->
            when (option.type) {
                FilterType.Language -> if (filterTypes.contains(FilterType.Language)) {
                    languageCode = option.value.id
                }
                FilterType.Category -> if (filterTypes.contains(FilterType.Category)) {
                    categoryId = option.value.id
                }
                else -> {
                    // do nothing
                }
            }
        } ?: run {
            if (filterTypes.contains(FilterType.Language)) {
                languageCode = null
            }
            if (filterTypes.contains(FilterType.Category)) {
                categoryId = null
            }
        }
    }

    /**
     * True only when the integer resource equals 99.
     */
    fun isCalnovoProject(): Boolean {
        return resourcesRepository.getInt(R.integer.zenith_project_id) == 99
    }

    /**
     * Example: a language set with no category gives Language; both set gives CategoryAndLanguage;
     * neither gives Clear.
     */
    private fun getFilterBy(): String {
        return (when {
            languageCode != null && categoryId == null -> FilterBy.Language
            languageCode == null && categoryId != null -> FilterBy.Category
            languageCode != null && categoryId != null -> FilterBy.CategoryAndLanguage
            else -> FilterBy.Clear
        }).name
    }

    private enum class FilterBy {
        Category,
        Language,
        CategoryAndLanguage,
        Clear
    }
}
