/*
 * Checks that LibrarySortPresenter starts on publish date, toggles the view for each option it
 * selects, and passes the configured options to the view. The view records toggled options and the
 * last shown list in the test's fields. The repository answers only what the presenter needs here,
 * and its filter getters throw.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.library.presentation.model.LibraryFilters
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.SortingOptionsView
import org.junit.Assert.assertEquals
import org.junit.Test

/** J51: the sort sheet starts on publish date, keeps the chosen option and lists the configured options. */
class LibrarySortPresenterTest {

    private val toggled = mutableListOf<SortOption>()
    private var shown: List<SortOption>? = null

    private val view = object : SortingOptionsView {
        // updateSortType does nothing, so the test does not check it.
        override fun updateSortType(option: SortOption) = Unit
        override fun showOrHideSortingOptions(items: List<SortOption>) { shown = items }
        override fun toggleOptions(sortOption: SortOption) { toggled += sortOption }
    }

    private val configured = listOf(SortOption.TitleSortOption, SortOption.AddedDateSortOption)

    private val repository = object : LibraryConfigurationRepository {
        override fun cleanUpPreferences() = true
        override fun getAvailableSortingOptions() = configured
        // Returns publish date, the same option the test expects after selectDefaultOption.
        override fun getLibrarySortType(): SortOption = SortOption.PublishDateSortOption
        override fun saveMyLibrarySortType(sortType: SortOption) = Unit
        // Both filter getters throw, so the test fails if the presenter reads filters during these
        // calls.
        override fun getMyLibraryFilters(): LibraryFilters = throw UnsupportedOperationException()
        override fun saveMyLibraryFilters(libraryFilters: LibraryFilters) = Unit
        override fun getMyLibraryBookmarkFilters(): LibraryFilters = throw UnsupportedOperationException()
        override fun saveMyLibraryBookmarkFilters(libraryFilters: LibraryFilters) = Unit
    }

    @Test
    fun defaultIsPublishDateAndAChosenOptionIsKeptAndShown() {
        val presenter = LibrarySortPresenter(view, repository)

        presenter.selectDefaultOption()
        assertEquals(SortOption.PublishDateSortOption, presenter.getSelectedOption())

        presenter.selectOption(SortOption.TitleSortOption)
        assertEquals(SortOption.TitleSortOption, presenter.getSelectedOption())
        // The default selection also toggles the view, so toggled holds the default first and then
        // the chosen option.
        assertEquals(listOf(SortOption.PublishDateSortOption, SortOption.TitleSortOption), toggled)

        presenter.showOrHideSortingOptions()
        // The view receives exactly the configured list, title and added date, not every sort
        // option.
        assertEquals(configured, shown)
    }
}
