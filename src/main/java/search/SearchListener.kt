/*
 * Callback interface with a single hook for when the search fragment has loaded.
 */
package search

interface SearchListener {
    fun onSearchFragmentLoaded()
}
