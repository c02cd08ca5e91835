/*
 * Drives a filter screen with category and language choices, each enabled only when its FilterType
 * appears in filterTypes. loadData must run first: it fills filterOptions, the current selection
 * with one entry per enabled type, and starts background loads for the choice lists. Categories
 * land in a plain list, while languages complete a deferred that openFilterOptions awaits.
 * Selections and resets rewrite filterOptions and push it to the view, and onApplyFilters hands it
 * to the registered listener.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log
import com.audiencemedia.app2445.R
import app.presentation.FilterPresenter
import app.presentation.FilterView
import app.resources2.ResourceProvider
import app.subscription.FilterObject
import app.subscription.FilterOption
import app.subscription.FilterType
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import filter.ui.FilterApplyListener
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import java.util.Locale

class FilterIssuesPresenter @Inject constructor(
    private val view: FilterView,
    private val newsstandsInteractor: NewsstandsInteractor,
    private val categoriesInteractor: CategoriesInteractor,
    private val resourcesRepository: ResourceProvider,
    private val filterTypes: List<FilterType>?,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), FilterPresenter {

    private val categories = mutableListOf<FilterOption>()
    private val languages = CompletableDeferred<List<FilterOption>>()
    private var onFilterChangedListener: FilterApplyListener? = null
    /**
     * A null filterTypes enables neither filter, so the defaults list and both loads stay empty.
     */
    private val hasLanguage = filterTypes?.contains(FilterType.Language) ?: false
    private val hasCategory = filterTypes?.contains(FilterType.Category) ?: false

    override lateinit var filterOptions: ArrayList<FilterOption>

    /**
     * Default options share FILTER_DEFAULT_ID and the "all" title string, and differ only by type.
     */
    private fun buildDefaultOptionFor(type: FilterType) =
        FilterOption(
            type,
            FilterObject(
                FILTER_DEFAULT_ID,
                resourcesRepository.getString(R.string.filter_list_all_title)
            )
        )

    /**
     * Yields the Category default before the Language default, so with both types enabled the list
     * has two entries in that order.
     */
    private fun getDefaultFilterOptions() =
        listOfNotNull(
            if (hasCategory) buildDefaultOptionFor(FilterType.Category) else null,
            if (hasLanguage) buildDefaultOptionFor(FilterType.Language) else null
        )

    /*
    Everything from the first underscore on (such as a "_nt" suffix) is stripped from the language codes,
    then duplicates and codes without a known locale are dropped.
     */
    private suspend fun fetchLanguages(): List<FilterOption> {
        val suffixPattern = Regex("_(nt|.*)")
        return newsstandsInteractor
            .getNewsstandsLanguages()
            .map { it.code.replace(suffixPattern, "") }
            .distinct()
            .mapNotNull { abbreviation ->
                mapLanguageNameFrom(abbreviation)?.let { languageName ->
                    FilterOption(
                        FilterType.Language,
                        FilterObject(
                            abbreviation,
                            languageName
                        )
                    )
                }
            }
    }

    /**
     * Takes the display language of the first available locale whose language code matches, in the
     * default locale's wording; an unmatched code gives null.
     */
    private fun mapLanguageNameFrom(abbreviation: String): String? {
        return Locale.getAvailableLocales()
            .firstOrNull { locale -> locale.language == abbreviation }
            ?.displayLanguage
    }

    private fun loadCategories() {
        runTask(
            getRequest = { categoriesInteractor.getCategories().map { cat -> FilterOption(FilterType.Category, FilterObject(cat.id.toString(), cat.name)) } },
            resultListener = { categories.apply {
                // The default option goes in front of the loaded categories; if the request fails,
                // nothing is added and the list stays empty.
                add(buildDefaultOptionFor(FilterType.Category))
                addAll(it)
            } },
            errorListener = { Log.e(TAG, it.message ?: "") },
            dispatchers = coroutineDispatchers
        )
    }

    private fun loadLanguages() {
        runTask(
            {
                // Sorting by display name happens before the default is prepended, so "all" stays
                // first whatever its title.
                fetchLanguages().sortedBy { it.value.displayName }
            },
            resultListener = {
                languages.complete(
                    arrayListOf<FilterOption>().apply {
                        add(buildDefaultOptionFor(FilterType.Language))
                        addAll(it)
                    }
                )
            },
            errorListener = { languages.complete(listOf()); Log.e(TAG, it.message ?: "") },
            dispatchers = coroutineDispatchers
        )
    }

    override fun loadData() {
        // The view's restored options win over the defaults; either is copied into a new
        // ArrayList, which later calls mutate.
        filterOptions = ArrayList(view.getRestoredOptions() ?: getDefaultFilterOptions())
        if (hasLanguage) loadLanguages()
        if (hasCategory) loadCategories()
    }

    /**
     * Without a registered listener this does nothing and returns Unit.
     */
    override fun onApplyFilters() = onFilterChangedListener?.onApplyClicked(filterOptions) ?: Unit

    override fun onFilterSelected(option: FilterOption) {
        val optionId = option.type
        // Throws if no selected option has this type. Removing and re-adding moves that type to
        // the end: [Category all, Language all] after selecting a Language becomes [Category all,
        // Language X], but selecting a Category then gives [Language X, Category Y].
        val previousOption: FilterOption = filterOptions.first { filterOption -> filterOption.type == optionId }
        filterOptions.remove(previousOption)
        filterOptions.add(option)
        view.updateFilters(filterOptions)
    }

    override fun onResetFilters() {
        // A new list replaces the old one, so any selection made before is dropped.
        filterOptions = ArrayList(getDefaultFilterOptions())
        view.updateFilters(filterOptions)
    }

    /**
     * Languages are shown once they finish loading; categories are returned as loaded
     * so far, possibly empty.
     */
    override fun openFilterOptions(filterOption: FilterOption) {
        // Throws if filterOptions holds no entry of this type.
        val selected = filterOptions.first { it.type == filterOption.type }
        when (filterOption.type) {
            FilterType.Category -> view.showFilterOptions(selected, categories)
            // Awaiting the deferred on a background task keeps the call from blocking while
            // languages are still loading.
            FilterType.Language -> runTask(
                getRequest = { languages.await() },
                resultListener = { view.showFilterOptions(selected, it) },
                errorListener = { Log.e(TAG, it.message ?: "") },
                dispatchers = coroutineDispatchers
            )
        }
    }

    override fun registerOnFilterChangedListener(onFilterChangedListener: FilterApplyListener) {
        this.onFilterChangedListener = onFilterChangedListener
    }

    override fun unregisterOnFilterChangedListener() {
        this.onFilterChangedListener = null
    }
}
