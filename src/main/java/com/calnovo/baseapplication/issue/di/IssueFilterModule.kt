/*
 * Dagger module for a filter fragment: the fragment serves as FilterView, supplies its own filter
 * types, and FilterIssuesPresenter is bound as FilterPresenter.
 */
package com.calnovo.baseapplication.issue.di

import androidx.fragment.app.Fragment
import app.presentation.FilterPresenter
import app.presentation.FilterView
import app.subscription.FilterType
import com.calnovo.baseapplication.issue.presentation.presenter.FilterIssuesPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface IssueFilterModule {

    @Module
    companion object {
        @Provides
        fun provideView(fragment: Fragment): FilterView {
            return fragment as FilterView
        }

        @Provides
        fun provideFilterTypes(fragment: Fragment): List<FilterType> {
            // Types are read from the fragment when the graph asks for them, so the fragment must
            // implement FilterView and return its types by then.
            return (fragment as FilterView).getFilterTypes()
        }
    }

    @Binds abstract fun bindPresenter(filterIssuesPresenter: FilterIssuesPresenter): FilterPresenter
}
