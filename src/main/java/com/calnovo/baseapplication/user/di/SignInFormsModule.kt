/*
 * Builds the sign-in, sign-up and forgot-password graph for a Fragment. Presenters are bound to
 * their contracts, and the Fragment is cast to each view contract it plays. The three interactors
 * are chosen at provision time from ConfigurationRepository.isGigyaEnabled(): the Gigya variant is
 * used when it returns true and the Zenith variant otherwise.
 */
package com.calnovo.baseapplication.user.di

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.user.domain.forgotpassword.ForgotPasswordInteractor
import com.calnovo.baseapplication.user.domain.forgotpassword.GigyaForgotPasswordInteractor
import com.calnovo.baseapplication.user.domain.forgotpassword.ZenithForgotPasswordInteractor
import com.calnovo.baseapplication.user.domain.signin.GigyaSignInInteractor
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor
import com.calnovo.baseapplication.user.domain.signin.ZenithSignInInteractor
import com.calnovo.baseapplication.user.domain.signup.GigyaSignUpInteractor
import com.calnovo.baseapplication.user.domain.signup.SignUpInteractor
import com.calnovo.baseapplication.user.domain.signup.ZenithSignUpInteractor
import com.calnovo.baseapplication.user.presentation.presenter.ForgotPasswordPresenterImpl
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter2
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthErrorView
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthFragmentPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.LoginView
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInView
import com.calnovo.baseapplication.user.presentation.view.fragment.ZenithLoginView
import config.ConfigurationRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
interface SignInFormsModule {

    @Binds
    fun bindSignInPresenter(presenter: SignInPresenter2): AuthFragmentPresenter

    @Binds
    fun bindForgotPasswordPresenter(presenter: ForgotPasswordPresenterImpl): ForgotPasswordPresenter

    companion object {

        /**
         * Each cast below runs only when something in the graph requests that type, so the
         * Fragment needs to implement only the contracts its injected objects ask for; a contract
         * that is requested but not implemented throws ClassCastException.
         */
        @Provides
        fun provideSignInContract(fragment: Fragment): AuthErrorView = fragment as AuthErrorView

        @Provides
        fun provideSignInFormContract(fragment: Fragment): ZenithLoginView = fragment as ZenithLoginView

        @Provides
        fun provideForgotPasswordContract(fragment: Fragment): LoginView = fragment as LoginView

        @Provides
        fun provideSignUpContract(fragment: Fragment): SignInView = fragment as SignInView

        /**
         * Both implementations arrive as Provider, so only the one picked by the flag is
         * constructed; the constructor of the other never runs for this request.
         */
        @Provides
        fun provideForgotPasswordInteractor(
            configuration: ConfigurationRepository,
            zenithForgotPasswordInteractor: Provider<ZenithForgotPasswordInteractor>,
            gigyaForgotPasswordInteractor: Provider<GigyaForgotPasswordInteractor>
        ): ForgotPasswordInteractor {
            // The binding is unscoped, so the flag is checked on every provision; for example,
            // true yields GigyaForgotPasswordInteractor and false yields
            // ZenithForgotPasswordInteractor.
            return if (configuration.isGigyaEnabled()) {
                gigyaForgotPasswordInteractor.get()
            } else {
                zenithForgotPasswordInteractor.get()
            }
        }

        /**
         * Applies the same flag-driven choice to sign-in: true gives GigyaSignInInteractor, false
         * gives ZenithSignInInteractor.
         */
        @Provides
        fun provideSignInInteractor(
            configuration: ConfigurationRepository,
            zenithSignInInteractor: Provider<ZenithSignInInteractor>,
            gigyaSignInInteractor: Provider<GigyaSignInInteractor>
        ): SignInInteractor {
            return if (configuration.isGigyaEnabled()) {
                gigyaSignInInteractor.get()
            } else {
                zenithSignInInteractor.get()
            }
        }

        /**
         * Sign-up follows the same rule, so all three interactors come from the same variant as
         * long as the flag returns the same value across their provisions.
         */
        @Provides
        fun provideSignUpInteractor(
            configuration: ConfigurationRepository,
            zenithSignUpInteractor: Provider<ZenithSignUpInteractor>,
            gigyaSignUpInteractor: Provider<GigyaSignUpInteractor>
        ): SignUpInteractor {
            return if (configuration.isGigyaEnabled()) {
                gigyaSignUpInteractor.get()
            } else {
                zenithSignUpInteractor.get()
            }
        }
    }
}
