/*
 * Wires a Dagger graph for an Activity screen: LibraryPresenter requests receive ContentPresenter,
 * and SyncView is the host Activity itself, which must implement it or the cast throws
 * ClassCastException.
 */
package com.calnovo.baseapplication.user.di

import android.app.Activity
import com.calnovo.baseapplication.user.presentation.presenter.ContentPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.navigation5.LibraryPresenter
import app.navigation5.SyncView

@Module
interface ActivityContractModule {

    @Binds
    fun bindPresenter(presenter: ContentPresenter): LibraryPresenter

    companion object {

        @Provides
        fun provideView(activity: Activity): SyncView = activity as SyncView
    }
}
