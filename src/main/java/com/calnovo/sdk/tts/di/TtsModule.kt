/*
 * Dagger module for the article player. It builds a resource manager from the Application,
 * supplies the injected Activity as the player view by casting it, and binds the presenter as the
 * view-actions implementation.
 */
package com.calnovo.sdk.tts.di

import android.app.Activity
import android.app.Application

import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class TtsModule {

    companion object {
        @Provides
        fun provideArticlePlayerResourceManager(application: Application): ArticlePlayerResourceManager {
            return ArticlePlayerResourceManager(application)
        }

        @Provides
        fun provideView(activity: Activity): ArticlePlayerContract.View {
            // The cast fails at injection time with ClassCastException if the Activity does not
            // implement ArticlePlayerContract.View.
            return activity as ArticlePlayerContract.View
        }
    }

    @Binds
    abstract fun bindPresenter(presenter: ArticlePlayerPresenter): ArticlePlayerContract.ViewActions
}
