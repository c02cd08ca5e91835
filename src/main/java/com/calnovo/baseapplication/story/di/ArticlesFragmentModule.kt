/*
 * Wires the featured-articles screen for dependency injection by binding ArticlesTabsPresenter as
 * its FeaturedArticlesPresenter and taking the view from the hosting fragment.
 */
package com.calnovo.baseapplication.story.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.story.presentation.presenter.ArticlesTabsPresenter
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesPresenter
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView

internal interface ArticlesFragmentModule {

    fun bindPresenter(presenter: ArticlesTabsPresenter): FeaturedArticlesPresenter

    companion object {

        /**
         * The cast throws ClassCastException if the injected fragment does not implement
         * FeaturedArticlesView.
         */
        fun provideView(fragment: Fragment): FeaturedArticlesView = fragment as FeaturedArticlesView
    }
}
