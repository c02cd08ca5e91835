/*
 * Provides bindings for a custom View component rather than an Activity: SocialLoginPresenter
 * resolves to FacebookAuthPresenter, and SocialLoginView is the View instance in the graph cast to
 * that interface.
 */
package com.calnovo.baseapplication.user.di

import android.view.View
import com.calnovo.baseapplication.user.presentation.presenter.signin.FacebookAuthPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.SocialLoginPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.SocialLoginView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface CustomViewModule {

    @Binds
    fun bindPresenter(presenter: FacebookAuthPresenter): SocialLoginPresenter

    companion object {

        @Provides
        fun provideView(view: View): SocialLoginView = view as SocialLoginView
    }
}
