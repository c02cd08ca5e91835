/*
 * Checks LibraryFilterPreferences, which reads the sort options from a ConfigurationRepository and
 * keeps the library filters and sort type in SharedPreferences. The configuration proxy answers
 * only sortingOptions and throws for any other method, so the tests also prove that nothing else
 * is read from it. The preferences file comes from the Robolectric application and starts empty,
 * which is why the defaults can be asserted first.
 */
package com.calnovo.baseapplication.library.data

import android.content.Context
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.LibraryFilters
import com.calnovo.baseapplication.library.presentation.model.ReadState
import com.calnovo.baseapplication.library.presentation.model.SortOption
import config.ConfigurationRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J51: the library's sort options come from the configuration; filters and sort survive in preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryFilterPreferencesTest {

    /**
     * error(method.name) throws an IllegalStateException that names the unexpected method.
     */
    private val configuration = Proxy.newProxyInstance(
        ConfigurationRepository::class.java.classLoader, arrayOf(ConfigurationRepository::class.java)
    ) { _, method, _ ->
        if (method.name == "sortingOptions") arrayOf("title", "unknown", "publish_date") else error(method.name)
    } as ConfigurationRepository

    private val preferences = LibraryFilterPreferences(
        configuration,
        RuntimeEnvironment.getApplication().getSharedPreferences("library-test", Context.MODE_PRIVATE)
    )

    @Test
    fun sortOptionsKeepTheConfiguredOrderAndDropUnknownNames() {
        // Of title, unknown and publish_date, the unknown name is dropped and the other two keep
        // their configured order.
        assertEquals(
            listOf(SortOption.TitleSortOption, SortOption.PublishDateSortOption),
            preferences.getAvailableSortingOptions()
        )
    }

    @Test
    fun filtersDefaultThenRoundTripAndCleanUpKeepsTheSortType() {
        // With empty preferences both the sort type and the filters default to publish date. The
        // filters also default to not downloaded and the reading state.
        assertEquals(SortOption.PublishDateSortOption, preferences.getLibrarySortType())
        assertEquals(
            LibraryFilters(SortOption.PublishDateSortOption, DownloadState.NotDownloaded, ReadState.ReadingState),
            preferences.getMyLibraryFilters()
        )

        val chosen = LibraryFilters(SortOption.TitleSortOption, DownloadState.Downloaded, ReadState.UnreadState)
        preferences.saveMyLibraryFilters(chosen)
        // The sort type is stored apart from the filters, so saving it leaves the saved filters'
        // title sorting unchanged.
        preferences.saveMyLibrarySortType(SortOption.AddedDateSortOption)
        assertEquals(chosen, preferences.getMyLibraryFilters())

        // cleanUpPreferences resets the filters to their default sort but keeps the separately
        // saved sort type.
        preferences.cleanUpPreferences()
        assertEquals(SortOption.AddedDateSortOption, preferences.getLibrarySortType())
        assertEquals(SortOption.PublishDateSortOption, preferences.getMyLibraryFilters().sorting)
    }
}
