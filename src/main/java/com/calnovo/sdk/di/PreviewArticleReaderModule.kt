/*
 * Dagger module for the article preview that binds PreviewArticleReaderPresenter as the contract's
 * presenter and supplies the view by casting the injected Activity.
 */
package com.calnovo.sdk.di

import android.app.Activity
import com.calnovo.sdk.presentation.reader.PreviewArticleReaderPresenter
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class PreviewArticleReaderModule {

    @Binds
    abstract fun bindPresenter(access: PreviewArticleReaderPresenter): PreviewArticleContract.Presenter

    companion object {

        @Provides
        fun provideView(activity: Activity): PreviewArticleContract.View {
            // The activity must implement PreviewArticleContract.View, or this cast throws
            // ClassCastException.
            return activity as PreviewArticleContract.View
        }
    }
}
