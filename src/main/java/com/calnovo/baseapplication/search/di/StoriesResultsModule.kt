/*
 * Dagger module wiring story search results and picking the results presenter from the fragment's
 * type. Both presenters arrive as Providers, so only the one matching the fragment is requested;
 * the view and search function are fixed to StoryView.
 */
package com.calnovo.baseapplication.search.di

import androidx.fragment.app.Fragment
import app.subscription.IssueItem
import content.feed.StoryView
import com.calnovo.baseapplication.search.domain.SearchResultsInteractor
import com.calnovo.baseapplication.search.presentation.presenter.SearchItemsPresenter
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchPublicationsFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsPresenter
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsView
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchStoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchItemsPresenter as SearchStoriesPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.reflect.KFunction
import javax.inject.Provider

@Module
interface StoriesResultsModule {

    /**
     * Lets SearchItemsPresenter of StoryView satisfy requests for the aliased results-package
     * SearchItemsPresenter.
     */
    @Binds
    fun bindStoriesPresenter(presenter: SearchItemsPresenter<StoryView>): SearchStoriesPresenter

    @Module
    companion object {
        /**
         * A SearchStoriesFragment gets the StoryView presenter and a SearchPublicationsFragment
         * the IssueItem one; any other fragment throws IllegalStateException while being injected.
         */
        @Provides
        fun providePresenter(
            fragment: Fragment,
            storiesPresenter: Provider<SearchItemsPresenter<StoryView>>,
            publicationsPresenter: Provider<SearchItemsPresenter<IssueItem>>
        ): SearchResultsPresenter =
            when (fragment) {
                is SearchStoriesFragment -> storiesPresenter.get()
                is SearchPublicationsFragment -> publicationsPresenter.get()
                else -> throw IllegalStateException("Invalid fragment type to inject search items presenter")
            }

        @Provides
        fun provideView(fragment: Fragment): SearchResultsView<StoryView> = fragment as SearchResultsView<StoryView>

        /**
         * Exposes searchStories, bound to this interactor, as a function reference typed to return
         * StoryView lists.
         */
        @Provides
        fun provideSearchFunction(interactor: SearchResultsInteractor): KFunction<List<StoryView>> = interactor::searchStories
    }
}
