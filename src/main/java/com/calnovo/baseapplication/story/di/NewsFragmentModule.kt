/*
 * Wires the explore-articles screen for dependency injection by binding LatestNewsPresenter,
 * imported under the alias ExploreArticlesPresenterImpl, as its ExploreArticlesPresenter and
 * obtaining the view from the fragment.
 */
package com.calnovo.baseapplication.story.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.story.presentation.presenter.LatestNewsPresenter as ExploreArticlesPresenterImpl
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesPresenter
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesView

internal interface NewsFragmentModule {

    fun bindPresenter(presenter: ExploreArticlesPresenterImpl): ExploreArticlesPresenter

    companion object {

        /**
         * The cast throws ClassCastException if the fragment does not implement
         * ExploreArticlesView.
         */
        fun provideView(fragment: Fragment): ExploreArticlesView = fragment as ExploreArticlesView
    }
}
