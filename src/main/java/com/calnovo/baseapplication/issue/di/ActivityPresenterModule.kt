/*
 * Dagger module for an activity screen: the injected Activity is cast to IssueContentView, and
 * requests for OrderDetailPresenter get ThankYouPresenter.
 */
package com.calnovo.baseapplication.issue.di

import android.app.Activity
import app.presentation.IssueContentView
import app.presentation.OrderDetailPresenter
import com.calnovo.baseapplication.issue.presentation.presenter.ThankYouPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface ActivityPresenterModule {

    @Module
    companion object {
        @Provides
        fun provideView(activity: Activity): IssueContentView {
            // Throws ClassCastException if the activity does not implement IssueContentView.
            return activity as IssueContentView
        }
    }

    @Binds abstract fun bindPresenter(thankYouPresenter: ThankYouPresenter): OrderDetailPresenter
}
