/*
 * Dagger module wiring publication search results: the injected Fragment is cast to a
 * SearchResultsView of IssueItem, and the interactor's publication search is exposed as a bound
 * function reference.
 */
package com.calnovo.baseapplication.search.di

import androidx.fragment.app.Fragment
import app.subscription.IssueItem
import com.calnovo.baseapplication.search.domain.SearchResultsInteractor
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView
import dagger.Module
import dagger.Provides
import kotlin.reflect.KFunction

@Module
interface PublicationsResultsModule {

    @Module
    companion object {
        @Provides
        fun provideView(fragment: Fragment): SearchResultsView<IssueItem> = fragment as SearchResultsView<IssueItem>

        @Provides
        fun provideSearchFunction(interactor: SearchResultsInteractor): KFunction<List<IssueItem>> = interactor::searchPublications
    }
}
