/*
 * Pairs the sort presenter with the SortingSelector type and supplies the sort options view from a
 * fragment, which must implement SortingOptionsView or the cast throws ClassCastException.
 */
package com.calnovo.baseapplication.library.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySortPresenter
import com.calnovo.baseapplication.library.presentation.view.SortingOptionsView
import com.calnovo.baseapplication.library.presentation.view.SortingSelector

interface LibraryFragmentModule {

    fun bindPresenter(librarySortPresenter: LibrarySortPresenter): SortingSelector

    companion object {
        fun provideView(fragment: Fragment): SortingOptionsView {
            return fragment as SortingOptionsView
        }
    }
}
