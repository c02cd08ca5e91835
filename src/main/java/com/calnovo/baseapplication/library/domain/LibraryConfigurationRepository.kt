package com.calnovo.baseapplication.library.domain

import com.calnovo.baseapplication.library.presentation.model.LibraryFilters
import com.calnovo.baseapplication.library.presentation.model.SortOption

/**
 * Stores the user's library display preferences. The general library filters and the bookmark
 * filters are read and saved separately, so changing one leaves the other unchanged. Sorting
 * options come as a list of available choices together with one stored preferred choice.
 */
interface LibraryConfigurationRepository {
    /**
     * Clean cached user preferences.
     *
     * @return true if the operation was success false if not.
     */
    fun cleanUpPreferences(): Boolean

    /**
     * Return a list of available sorting options for the library.
     *
     * @return a list of available sorting options for the library.
     */
    fun getAvailableSortingOptions(): List<SortOption>

    /**
     * Return the preferred library sorting option.
     *
     * @return the preferred library sorting option.
     */
    fun getLibrarySortType(): SortOption

    /**
     * Save the preferred library sorting option.
     *
     * @param sortType the preferred library sorting option.
     */
    fun saveMyLibrarySortType(sortType: SortOption)

    /**
     * Return the library filters configuration.
     *
     * @return the library filters configuration.
     */
    fun getMyLibraryFilters(): LibraryFilters

    /**
     * Save the library filters configuration.
     *
     * @param libraryFilters the library filters configuration.
     */
    fun saveMyLibraryFilters(libraryFilters: LibraryFilters)

    /**
     * Return the library bookmarks filters configuration.
     *
     * @return the library bookmarks filters configuration.
     */
    fun getMyLibraryBookmarkFilters(): LibraryFilters

    /**
     * Save the library bookmarks filters configuration.
     *
     * @param libraryFilters the library bookmarks filters configuration.
     */
    fun saveMyLibraryBookmarkFilters(libraryFilters: LibraryFilters)
}
