/*
 * Exposes the graph's View as ProgressButtonView and declares no other bindings; that View must
 * implement the interface for the cast to succeed.
 */
package com.calnovo.baseapplication.user.di

import android.view.View
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButtonView
import dagger.Module
import dagger.Provides

@Module
interface SyncLibraryViewModule {

    companion object {

        @Provides
        fun provideView(view: View): ProgressButtonView = view as ProgressButtonView
    }
}
