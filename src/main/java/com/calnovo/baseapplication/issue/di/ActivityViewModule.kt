/*
 * Dagger module for an activity screen: the Activity is cast to FreeTrialView, and the base
 * FreeTrialPresenter type is bound to this package's FreeTrialPresenter.
 */
package com.calnovo.baseapplication.issue.di

import android.app.Activity
import app.presentation.FreeTrialPresenter as BaseFreeTrialPresenter
import app.presentation.FreeTrialView
import com.calnovo.baseapplication.issue.presentation.presenter.FreeTrialPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface ActivityViewModule {

    @Module
    companion object {

        @Provides
        fun provideView(activity: Activity): FreeTrialView {
            // Throws ClassCastException if the activity does not implement FreeTrialView.
            return activity as FreeTrialView
        }
    }

    @Binds abstract fun bindPresenter(presenter: FreeTrialPresenter): BaseFreeTrialPresenter
}
