/*
 * Wires the reader web view: the injected View is cast to ReaderWebView, ReaderWebViewPresenter is
 * bound as the Presenter, and a resource manager is built from the Application.
 */
package com.calnovo.sdk.di

import android.app.Application
import android.view.View

import com.calnovo.sdk.presentation.reader.ReaderWebViewPresenter
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class ReaderWebViewModule {

    companion object {
        @Provides
        fun provideView(view: View): ReaderWebViewContract.View = (view as ReaderWebView)

        @Provides
        fun provideReaderWebViewResourceManager(context: Application) = ReaderWebViewResourceManager(context)
    }

    @Binds
    abstract fun bindPresenter(presenter: ReaderWebViewPresenter): ReaderWebViewContract.Presenter
}
