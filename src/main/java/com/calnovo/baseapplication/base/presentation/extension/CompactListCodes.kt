/*
 * Defines the storefront compact-list codes and maps each one to an English display title.
 */
package com.calnovo.baseapplication.base.presentation.extension

const val MOST_POPULAR_COMPACT_LIST_CODE = "storefront_list_01"
const val FEATURED_COMPACT_LIST_CODE = "storefront_list_02"
const val DEALS_COMPACT_LIST_CODE = "storefront_list_03"
const val NEWS_WEEKLIES_COMPACT_LIST_CODE = "storefront_list_04"
const val NEW_ARRIVALS_COMPACT_LIST_CODE = "storefront_list_05"
const val RECOMMENDATIONS_COMPACT_LIST_CODE = "storefront_list_09"
const val DEFAULT_EXPLORE_COMPACT_LIST_CODE = "storefront_list_08"
const val FOLLOWED_PUBLICATIONS_COMPACT_LIST_CODE = "followed_publications"

/**
 * Codes are matched exactly. Code 08 and any unmatched string fall back to "Explore", so for
 * example "storefront_list_06" returns "Explore". There are no codes 06 or 07 here, and 09 means
 * "Recommended".
 */
fun String.translateToName(): String {
    return when(this){
        MOST_POPULAR_COMPACT_LIST_CODE -> "Most Popular"
        FEATURED_COMPACT_LIST_CODE -> "Featured"
        DEALS_COMPACT_LIST_CODE -> "Deals"
        NEWS_WEEKLIES_COMPACT_LIST_CODE -> "News Weeklies"
        NEW_ARRIVALS_COMPACT_LIST_CODE -> "New Arrivals"
        RECOMMENDATIONS_COMPACT_LIST_CODE -> "Recommended"
        FOLLOWED_PUBLICATIONS_COMPACT_LIST_CODE -> "Favorites"
        DEFAULT_EXPLORE_COMPACT_LIST_CODE -> "Explore"
        else -> "Explore"
    }
}
