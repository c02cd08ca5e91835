/*
 * Dagger module for the navigation help screen that binds HowToNavigatePresenter to the
 * ViewActions contract and supplies the view by casting the injected Activity.
 */
package com.calnovo.sdk.di

import android.app.Activity
import com.calnovo.sdk.presentation.reader.HowToNavigatePresenter
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class HowToNavigateModule {

    @Binds
    abstract fun bindPresenter(presenter: HowToNavigatePresenter): HowToNavigateContract.ViewActions

    companion object {

        @Provides
        fun provideView(activity: Activity): HowToNavigateContract.View {
            // The activity must implement HowToNavigateContract.View, or this cast throws
            // ClassCastException.
            return activity as HowToNavigateContract.View
        }
    }
}
