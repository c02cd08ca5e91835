/*
 * Dagger module providing SearchFragmentContract by casting the injected Fragment; the provided
 * type is inferred from that cast.
 */
package com.calnovo.baseapplication.search.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragmentContract
import dagger.Module
import dagger.Provides

@Module
interface SearchViewModule {
    @Module
    companion object {
        @Provides
        fun provideView(fragment: Fragment) = fragment as SearchFragmentContract
    }
}
