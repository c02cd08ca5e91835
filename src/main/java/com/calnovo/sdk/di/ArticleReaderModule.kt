/*
 * Dagger module for the article reader that binds ArticleReaderPresenter as the contract's
 * presenter and supplies the view by casting the injected Activity.
 */
package com.calnovo.sdk.di

import android.app.Activity
import com.calnovo.sdk.presentation.reader.ArticleReaderPresenter
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class ArticleReaderModule {

    @Binds
    abstract fun bindPresenter(access: ArticleReaderPresenter): ArticleReaderContract.Presenter

    companion object {

        @Provides
        fun provideView(activity: Activity): ArticleReaderContract.View {
            // The activity must implement ArticleReaderContract.View, or this cast throws
            // ClassCastException.
            return activity as ArticleReaderContract.View
        }
    }
}
