package com.calnovo.baseapplication.user.presentation.view.activity

import android.view.View

/**
 * Navigation and result callbacks shared by the authentication flow screens.
 */
interface AuthenticationView {

    fun authenticationError(errorMessage: String?)

    fun authenticationSuccess()

    fun networkError(retryCall: View.OnClickListener?)

    fun unexpectedError(retryCall: View.OnClickListener?)

    fun showMessage(message: String?)

    fun goToFhLoginActivity()

    fun closeCurrentFragment()

    fun goToForgotPasswordFragment()

    fun goToSignInFormFragment(email: String? = null)

    /**
     * Every argument is optional, so an empty sign-up form needs no parameters; a null source
     * screen means the screen's own one.
     */
    fun goToSignUpFormFragment(sourceScreen: String? = null, email: String? = null, accountId: String? = null, namesFields: Boolean = false)

    fun goToPartialSignUpFragment()

    fun goToSignInFragment(title: String)

    fun closeAuthenticationScreen()
}
