/*
 * Dagger module for the table of contents: TocPresenter is bound as the view actions, and the
 * injected View is cast to TocContract.View.
 */
package com.calnovo.sdk.di

import android.view.View

import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class TocModule {

    @Binds
    abstract fun bindPresenter(presenter: TocPresenter): TocContract.ViewActions

    @Module
    companion object {
        /**
         * An injected View that does not implement TocContract.View makes this cast throw
         * ClassCastException.
         */
        @Provides
        fun provideView(view: View): TocContract.View = view as TocContract.View
    }
}
