package com.calnovo.baseapplication.user.presentation.view.fragment

/**
 * Defines the callbacks that report the result of a Facebook login.
 */
interface FacebookLoginListener {

  /**
   * Facebook login successful.
   *
   * @param token The token returned by the login.
   */
  fun onFacebookLoginSuccess(token: String)

  /**
   * Facebook login was cancelled.
   */
  fun onFacebookLoginCancel()

  /**
   * Facebook login was successful, however no email was provided.
   */
  fun onFacebookLoginMissingEmail()

  /**
   * Facebook login failed due to an error.
   *
   * @param errorMessage The error message
   */
  fun onFacebookLoginError(errorMessage: String)
}
