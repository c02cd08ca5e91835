/*
 * Wires a newsstands screen hosted by an Activity: NewsstandsPresenter requests receive
 * InternationalStoresPresenter, and NewsstandsView is the Activity itself, which must implement
 * that interface or the cast throws ClassCastException.
 */
package com.calnovo.baseapplication.user.di

import android.app.Activity
import com.calnovo.baseapplication.user.presentation.presenter.InternationalStoresPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.navigation5.NewsstandsPresenter
import app.navigation5.NewsstandsView

@Module
interface PresenterViewModule {

    @Binds
    fun bindPresenter(presenter: InternationalStoresPresenter): NewsstandsPresenter

    companion object {

        @Provides
        fun provideView(activity: Activity): NewsstandsView {
            return activity as NewsstandsView
        }
    }
}
