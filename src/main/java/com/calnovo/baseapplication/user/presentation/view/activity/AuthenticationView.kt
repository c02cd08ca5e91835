package com.calnovo.baseapplication.user.presentation.view.activity

import android.view.View

/**
 * Navigation and result callbacks shared by the authentication flow screens.
 */
interface AuthenticationView {

    fun authenticationError(errorMessage: String)

    fun authenticationSuccess()

    fun networkError(retryListener: View.OnClickListener)

    fun unexpectedError(retryListener: View.OnClickListener)

    fun showMessage(message: String)

    fun goToFhLoginActivity()

    fun closeCurrentFragment()

    fun goToForgotPasswordFragment()

    fun goToSignInFormFragment(email: String? = null)

    /**
     * Every argument is optional, so an empty sign-up form needs no parameters; subscribe defaults
     * to false.
     */
    fun goToSignUpFormFragment(firstName: String? = null, lastName: String? = null, email: String? = null, subscribe: Boolean = false)

    fun goToPartialSignUpFragment()

    fun goToSignInFragment(source: String?)

    fun closeAuthenticationScreen()
}
