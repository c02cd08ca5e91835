package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView
import com.calnovo.baseapplication.base.presentation.view.TextOverrideView
import com.calnovo.baseapplication.user.domain.AuthTextKey

/**
 * Defines all the possible methods that the login screen
 * should implement in order to handle login requests.
 */
interface LoginView : LoadingView, ErrorListener, TextOverrideView {

  /**
   * Retrieves the list of views that can have text overrides.
   */
  override val textViewRefs: Map<AuthTextKey, Int>

  /**
   * Should be called when the entered email
   * address is not valid.
   */
  fun incorrectEmail()

  /**
   * Should be called when an authentication failed for reasons such
   * as invalid credentials, non-existent user, and so on (i.e., Errors
   * specific to this authentication operation).
   *
   * @param internalError The internal error code.
   * @param message The message to display.
   */
  fun onAuthenticationFailed(internalError: String, message: String)

  /**
   * Should be called when a network error occurs during
   * the authentication.
   */
  override fun onNetworkError()

  /**
   * Should be called when the user has been authenticated.
   */
  fun onSuccess()

  /**
   * Should be called whenever there's an unexpected error, i.e. an
   * error that the view was not prepared to handle specifically.
   */
  override fun onUnexpectedError()

  /**
   * Shows the loading indicator.
   */
  override fun showLoading(show: Boolean)

  /**
   * Hides the loading indicator.
   */
  override fun hideLoading()

}
