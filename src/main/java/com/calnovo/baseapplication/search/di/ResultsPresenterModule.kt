/*
 * Dagger module for the second results variant: it binds SearchResultsPresenter as the
 * SearchResultsPresenter2 implementation and casts the injected Fragment to SearchResultsView2.
 */
package com.calnovo.baseapplication.search.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.search.presentation.presenter.SearchResultsPresenter
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenter2
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView2
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface ResultsPresenterModule {

    /**
     * Binds has no body; Dagger hands out the injected SearchResultsPresenter wherever
     * SearchResultsPresenter2 is requested.
     */
    @Binds
    fun bindPresenter(presenter: SearchResultsPresenter): SearchResultsPresenter2

    @Module
    companion object {
        @Provides
        internal fun provideView(fragment: Fragment): SearchResultsView2 {
            return fragment as SearchResultsView2
        }
    }
}
