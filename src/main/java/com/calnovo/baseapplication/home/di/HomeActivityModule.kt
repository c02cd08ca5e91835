/*
 * Dagger module for the home activity that binds the concrete home presenter and recent-search
 * history to the interfaces the screen asks for, and supplies the injected Activity as the home
 * view.
 */
package com.calnovo.baseapplication.home.di

import android.app.Activity
import com.calnovo.baseapplication.home.presentation.presenter.HomePresenter
import com.calnovo.baseapplication.home.presentation.view.activity.HomeView
import com.calnovo.baseapplication.home.presentation.view.activity.HomePresenter as HomeViewPresenter
import com.calnovo.baseapplication.search.domain.RecentSearchStore
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.search.RecentSearchHistory

@Module
interface HomeActivityModule {

    @Binds
    fun bindPresenter(searchPresenter: HomePresenter): HomeViewPresenter

    @Binds
    fun bindRecentSearchRepository(recentSearchHistory: RecentSearchHistory): RecentSearchStore

    @Module
    companion object {
        @Provides
        fun provideView(activity: Activity) = activity as HomeView
    }
}
