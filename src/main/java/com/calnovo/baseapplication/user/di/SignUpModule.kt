/*
 * Wires the partial sign-up Fragment: AuthPresenter requests receive PartialSignUpPresenter, and
 * AuthView is the injecting Fragment itself, which must implement AuthView or the cast throws
 * ClassCastException.
 */
package com.calnovo.baseapplication.user.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.user.presentation.presenter.signup.PartialSignUpPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface SignUpModule {

    @Binds
    fun bindPresenter(presenter: PartialSignUpPresenter): AuthPresenter

    companion object {

        @Provides
        fun provideView(fragment: Fragment): AuthView = fragment as AuthView
    }
}
