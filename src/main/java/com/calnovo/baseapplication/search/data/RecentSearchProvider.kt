/*
 * Backs the platform's recent-search suggestions, saving past query strings under the authority
 * read from the app's string resources.
 */
package com.calnovo.baseapplication.search.data

import android.content.SearchRecentSuggestionsProvider
import com.audiencemedia.app2445.R

class RecentSearchProvider : SearchRecentSuggestionsProvider() {

    override fun onCreate(): Boolean {
        setupSuggestions(this.context?.applicationContext?.getString(R.string.search_authority), DATABASE_MODE_QUERIES)
        return super.onCreate()
    }
}
