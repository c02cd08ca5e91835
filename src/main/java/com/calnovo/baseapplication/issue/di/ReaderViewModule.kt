/*
 * Dagger module for a table-of-contents activity: the Activity is cast to TocView, and
 * TocListPresenter is bound as TocPresenter2.
 */
package com.calnovo.baseapplication.issue.di

import android.app.Activity
import app.presentation.TocPresenter2
import app.presentation.TocView
import com.calnovo.baseapplication.issue.presentation.presenter.TocListPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface ReaderViewModule {

    @Module
    companion object {
        @Provides
        fun provideView(activity: Activity): TocView {
            // Throws ClassCastException if the activity does not implement TocView.
            return activity as TocView
        }
    }

    @Binds abstract fun bindPresenter(tocListPresenter: TocListPresenter): TocPresenter2
}
