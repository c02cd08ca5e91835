/*
 * Wraps a LibraryFragment as a String-to-Unit function that forwards each query to executeSearch.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

internal class ExecuteSearchFunction(private val fragment: LibraryFragment) : Function1<String, Unit> {
    override fun invoke(query: String) {
        fragment.executeSearch(query)
    }
}
