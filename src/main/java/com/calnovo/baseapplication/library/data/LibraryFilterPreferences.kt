/*
 * Stores the library's sort choice and list filters in SharedPreferences and converts the stored
 * ints and booleans back into SortOption, DownloadState and ReadState values. Sort options are
 * stored as their int value and decoded with getSortingFrom. The main filters keep two booleans
 * beside the sort. Available sort options come from ConfigurationRepository, not from preferences.
 * Each getter falls back to a fixed default when its key was never written.
 */
package com.calnovo.baseapplication.library.data

import android.content.SharedPreferences
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.LibraryFilters
import com.calnovo.baseapplication.library.presentation.model.getSortingFrom
import com.calnovo.baseapplication.library.presentation.model.ReadState
import com.calnovo.baseapplication.library.presentation.model.SortOption
import config.ConfigurationRepository
import preferences.putBoolean
import preferences.putInt
import preferences.removeKeys

class LibraryFilterPreferences(
    private val configurationRepository: ConfigurationRepository,
    private val sharedPreferences: SharedPreferences
) : LibraryConfigurationRepository {

    companion object {
        private const val KEY_MY_LIBRARY_SORT_TYPE = "KEY_MY_LIBRARY_SORT_TYPE"

        private const val KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER = "KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER"
        private const val KEY_MY_LIBRARY_FILTERS_DOWNLOADED = "KEY_MY_LIBRARY_FILTERS_DOWNLOADED"
        private const val KEY_MY_LIBRARY_FILTERS_ARCHIVED = "KEY_MY_LIBRARY_FILTERS_ARCHIVED"

        private const val KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER = "KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER"

        /**
         * Same key string as in LibrarySyncManagerImpl, so removing it here makes isLibrarySynced
         * report false again.
         */
        private const val KEY_IS_LIBRARY_SYNCED = "KEY_IS_LIBRARY_SYNCED"
    }

    /**
     * Removes the bookmark sort, the main filter sort, the downloaded flag and the sync flag, so
     * later reads of those keys fall back to their defaults; the result is always true.
     */
    override fun cleanUpPreferences(): Boolean {
        sharedPreferences.removeKeys(
            KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER,
            KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER,
            KEY_MY_LIBRARY_FILTERS_DOWNLOADED,
            KEY_IS_LIBRARY_SYNCED
        )
        return true
    }

    /**
     * Maps configured names to SortOption objects in the configured order. A name matching none of
     * the three options is dropped, and a repeated name gives a repeated entry, so an empty or
     * all-unknown configuration returns an empty list.
     */
    override fun getAvailableSortingOptions(): List<SortOption> {
        val sortOptions = ArrayList<SortOption>()
        val sortingOptions = configurationRepository.sortingOptions()
        // Keep only the configured names that match a known sort option
        for (sortOption in sortingOptions) {
            if (sortOption == SortOption.PublishDateSortOption.name) {
                sortOptions.add(SortOption.PublishDateSortOption)
            } else if (sortOption == SortOption.AddedDateSortOption.name) {
                sortOptions.add(SortOption.AddedDateSortOption)
            } else if (sortOption == SortOption.TitleSortOption.name) {
                sortOptions.add(SortOption.TitleSortOption)
            }
        }
        return sortOptions
    }

    /**
     * Falls back to PublishDateSortOption when no sort type was saved.
     */
    override fun getLibrarySortType(): SortOption {
        val sortOptionValue = sharedPreferences.getInt(
            KEY_MY_LIBRARY_SORT_TYPE,
            SortOption.PublishDateSortOption.value
        )

        return getSortingFrom(sortOptionValue)
    }

    /**
     * Only the sort is read from storage, with AddedDateSortOption as its default; the download
     * and read states are always Downloaded and FinishedState.
     */
    override fun getMyLibraryBookmarkFilters(): LibraryFilters {
        val sortingOptionValue = sharedPreferences.getInt(
            KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER, SortOption.AddedDateSortOption.value
        )
        var filter = LibraryFilters(
            getSortingFrom(sortingOptionValue),
            DownloadState.Downloaded,
            ReadState.FinishedState
        )
        return filter
    }

    override fun getMyLibraryFilters(): LibraryFilters {
        val sortingOptionValue = sharedPreferences.getInt(
            KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER,
            SortOption.PublishDateSortOption.value)
        val sortingOption = getSortingFrom(sortingOptionValue)

        val downloaded = sharedPreferences.getBoolean(KEY_MY_LIBRARY_FILTERS_DOWNLOADED, false)
        val downloadState = if (downloaded) {
            DownloadState.Downloaded
        } else {
            DownloadState.NotDownloaded
        }

        // A stored true decodes to UnreadState and false to ReadingState, the same pairing that
        // saveMyLibraryFilters uses when writing.
        val libraryArchiveFilter = sharedPreferences.getBoolean(KEY_MY_LIBRARY_FILTERS_ARCHIVED, false)
        val archiveState = if (libraryArchiveFilter) {
            ReadState.UnreadState
        } else {
            ReadState.ReadingState
        }

        val filters = LibraryFilters(
            sortingOption,
            downloadState,
            archiveState
        )

        return filters
    }

    /**
     * Stores only the sort, since getMyLibraryBookmarkFilters fixes the other two fields on read.
     */
    override fun saveMyLibraryBookmarkFilters(libraryFilters: LibraryFilters) {
        sharedPreferences.putInt(KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER, libraryFilters.sorting.value)
    }

    /**
     * Encodes the filters as one int and two booleans. Any download status other than Downloaded
     * is saved as false, and so is any archive filter other than UnreadState, so a FinishedState
     * filter reads back from getMyLibraryFilters as ReadingState.
     */
    override fun saveMyLibraryFilters(libraryFilters: LibraryFilters) {
        sharedPreferences.putInt(KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER, libraryFilters.sorting.value)

        val downloaded = (libraryFilters.downloadStatus == DownloadState.Downloaded)
        sharedPreferences.putBoolean(KEY_MY_LIBRARY_FILTERS_DOWNLOADED, downloaded)

        val archived = (libraryFilters.archiveFilter == ReadState.UnreadState)
        sharedPreferences.putBoolean(KEY_MY_LIBRARY_FILTERS_ARCHIVED, archived)
    }

    override fun saveMyLibrarySortType(sorting: SortOption) {
        sharedPreferences.putInt(KEY_MY_LIBRARY_SORT_TYPE, sorting.value)
    }
}
