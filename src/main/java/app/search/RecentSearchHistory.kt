/*
 * Supplies the authority and mode for the recent-query suggestions store and clears its saved
 * queries.
 */
package app.search

import android.content.Context
import android.content.SearchRecentSuggestionsProvider
import android.provider.SearchRecentSuggestions
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.search.domain.RecentSearchStore
import javax.inject.Inject

class RecentSearchHistory @Inject constructor(
    private val context: Context
) : RecentSearchStore {
    override fun getRecentSearchAuthority(): String =
        context.getString(R.string.search_authority)

    override fun getRecentSearchMode() = SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES

    /**
     * A new SearchRecentSuggestions is built on each call from the same authority and mode
     * getters, so the store it clears is the one the other two methods report.
     */
    override fun clearRecentSearchHistory() =
        SearchRecentSuggestions(context, getRecentSearchAuthority(), getRecentSearchMode()).clearHistory()
}
