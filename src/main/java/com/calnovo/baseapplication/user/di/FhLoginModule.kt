/*
 * Configures the FhLogin Activity graph: FhLoginPresenterImpl serves FhLoginPresenter, the host
 * Activity is cast to FhLoginView, and FhLoginResponseParser is supplied wherever a
 * ConsoleMessageMapper is injected.
 */
package com.calnovo.baseapplication.user.di

import android.app.Activity
import com.calnovo.baseapplication.user.presentation.presenter.signin.FhLoginPresenterImpl
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginPresenter
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginView
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.mapping.ConsoleMessageMapper
import app.mapping.FhLoginResponseParser

@Module
interface FhLoginModule {

    @Binds
    fun bindFhLoginPresenter(presenter: FhLoginPresenterImpl): FhLoginPresenter

    /**
     * Any class in this graph that requests ConsoleMessageMapper gets the FhLogin-specific parser.
     */
    @Binds
    fun bindResponseMapper(parser: FhLoginResponseParser): ConsoleMessageMapper

    companion object {

        @Provides
        fun provideView(activity: Activity): FhLoginView = activity as FhLoginView
    }
}
