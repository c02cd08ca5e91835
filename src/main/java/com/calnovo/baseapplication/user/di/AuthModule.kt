/*
 * Binds the Auth0 sign-in pieces for an Activity component. Auth0Authenticator backs the
 * repository, and Auth0AuthenticationPresenter serves SignInPresenter. The host Activity doubles
 * as AuthenticationResultView through a cast that throws ClassCastException if it does not
 * implement that interface.
 */
package com.calnovo.baseapplication.user.di

import android.app.Activity
import com.calnovo.baseapplication.user.data.Auth0Authenticator
import com.calnovo.baseapplication.user.domain.Auth0AuthenticationRepository
import com.calnovo.baseapplication.user.presentation.presenter.Auth0AuthenticationPresenter
import com.calnovo.baseapplication.user.presentation.presenter.Auth0Presenter
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationResultView
import com.calnovo.baseapplication.user.presentation.view.activity.SignInPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface AuthModule {

    @Binds
    fun bindRepository(repository: Auth0Authenticator): Auth0AuthenticationRepository

    @Binds
    fun bindPresenter(presenter: Auth0AuthenticationPresenter): SignInPresenter

    /**
     * Consumers asking for Auth0SignInView receive an Auth0Presenter instance, which Dagger
     * accepts only because Auth0Presenter is a subtype of that interface.
     */
    @Binds
    fun bindAuthPresenter(presenter: Auth0Presenter): Auth0SignInView

    companion object {

        @Provides
        fun provideView(activity: Activity): AuthenticationResultView = activity as AuthenticationResultView
    }
}
