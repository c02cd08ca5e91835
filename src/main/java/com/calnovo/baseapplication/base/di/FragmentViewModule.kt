/*
 * Dagger module that casts the hosting Fragment to LatestIssueView and binds
 * ReadLatestIssueDialogPresenter as the HomeView implementation. Any request for HomeView in this
 * graph receives that presenter.
 */
package com.calnovo.baseapplication.base.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.base.presentation.presenter.ReadLatestIssueDialogPresenter
import com.calnovo.baseapplication.base.presentation.view.HomeView
import com.calnovo.baseapplication.base.presentation.view.LatestIssueView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface FragmentViewModule {
    companion object {
        @Provides
        fun provideView(fragment: Fragment): LatestIssueView {
            // Throws ClassCastException unless the fragment implements LatestIssueView.
            return fragment as LatestIssueView
        }
    }
    @Binds
    fun bindPresenter(presenter: ReadLatestIssueDialogPresenter): HomeView
}
