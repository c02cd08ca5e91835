/*
 * Abstracts the authority, mode and clearing of recent-search suggestion history.
 */
package com.calnovo.baseapplication.search.domain

interface RecentSearchStore {
    fun getRecentSearchAuthority(): String
    fun getRecentSearchMode(): Int
    fun clearRecentSearchHistory()
}
