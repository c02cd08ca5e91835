/*
 * Callback for when the library search action view collapses.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

interface LibrarySearchViewListener {
    fun onLibrarySearchViewCollapsed()
}
