/*
 * Presents the issue list for one category, adding a language filter and selectable sorting to the
 * base issue-list presenter. Sort and language state live on the injected interactor, which the
 * presenter writes to before calling refresh() to reload the list. Choosing recommended sorting
 * clears any language filter first, and each sort choice is sent to analytics with the category
 * id.
 */
package app.issuelist

import android.app.Application
import analytics4.AnalyticsTracker
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.presentation.IssueListFilterPresenter
import app.presentation.IssueListView
import app.resources2.ResourceProvider
import app.sorting.IssueSorting
import app.subscription.FilterOption
import app.subscription.FilterType
import com.calnovo.baseapplication.category.domain.CategoryIssueListInteractor
import com.calnovo.baseapplication.home.domain.service.HomeServiceConnection
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class CategoryIssueListPresenter @Inject constructor(
    issueListContract: IssueListView,
    override val filterableIssueListInteractor: CategoryIssueListInteractor,
    application: Application,
    navigator: Navigator,
    homeNavigator: HomeNavigator,
    connectivityServiceConnection: HomeServiceConnection,
    override val analyticsRepository: AnalyticsTracker,
    override val resourcesRepository: ResourceProvider,
    coroutineDispatchers: CalnovoCoroutineDispatchers
) : BaseIssueListPresenter(
    issueListContract,
    filterableIssueListInteractor,
    navigator,
    homeNavigator,
    application,
    connectivityServiceConnection,
    coroutineDispatchers
), IssueListFilterPresenter {

    override var filterOptions: List<FilterOption>? = null
    override val listType: String
        get() = "Category"
    override val filterTypes: List<FilterType>
        get() = listOf(FilterType.Language)

    /**
     * Proxies the interactor's sorting, so the value read back is always what the next refresh
     * will use.
     */
    var sortType: IssueSorting
        get() = filterableIssueListInteractor.sorting
        set(value) {
            filterableIssueListInteractor.sorting = value
        }

    override fun onFilterChanged() = refresh()

    /**
     * Clears both the presenter's filter options and the interactor's language code, so the next
     * refresh loads unfiltered.
     */
    private fun removeFilters() {
        filterOptions = null
        filterableIssueListInteractor.languageCode = null
    }

    private fun trackActionSortBy(sorting: IssueSorting) {
        // The when is an expression, so it must cover every IssueSorting case, and a new case
        // fails to compile here until it gets an analytics label.
        val sortingValue = when (sorting) {
            IssueSorting.AlphabeticalSorting -> "Title A-Z"
            IssueSorting.MostPopularSorting -> "Most Popular"
            IssueSorting.Recommended -> "Recommended"
        }
        analyticsRepository.trackEvent(
            "ActionCategorySortBy",
            mapOf(
                "CategoryID" to filterableIssueListInteractor.categoryId.toString(),
                "SortBy" to sortingValue
            )
        )
    }

    fun applySorting(sorting: IssueSorting) {
        sortType = sorting
        // Recommended sorting does not support filters
        if (sorting is IssueSorting.Recommended) {
            removeFilters()
        }
        // Filters are removed before the refresh so the reload reflects both the new sort and the
        // cleared language; tracking happens after the refresh.
        refresh()
        trackActionSortBy(sorting)
    }
}
