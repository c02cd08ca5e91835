/*
 * Closed set of search targets, articles or publications, as singletons.
 */
package com.calnovo.baseapplication.search.domain

sealed class SearchOption {
    object ArticlesOption : SearchOption()
    object PublicationsOption : SearchOption()
}
