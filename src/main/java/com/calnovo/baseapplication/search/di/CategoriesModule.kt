/*
 * Dagger module that supplies CategoriesView by casting the injected Fragment, so the fragment
 * must implement that view or injection fails.
 */
package com.calnovo.baseapplication.search.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesView
import dagger.Module
import dagger.Provides

@Module
internal interface CategoriesModule {
    @Module
    companion object {
        @Provides
        fun provideView(fragment: Fragment): CategoriesView = fragment as CategoriesView
    }
}
