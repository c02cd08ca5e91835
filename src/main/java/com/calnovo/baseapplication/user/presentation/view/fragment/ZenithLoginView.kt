package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView
import com.calnovo.baseapplication.base.presentation.view.TextOverrideView
import com.calnovo.baseapplication.user.domain.AuthTextKey

/**
 * Defines all the possible methods that the zenith login fragment
 * should implement in order to handle login requests.
 */
interface ZenithLoginView : LoadingView, ErrorListener, TextOverrideView {

  override val textViewRefs: Map<AuthTextKey, Int>

  /**
   * Screen identifier supplied by the implementing fragment, as in AuthErrorView.
   */
  val sourceScreen: String

  /**
   * Paired with showZenithSignUp; the presenter decides which one applies, so the view should not
   * toggle sign-up on its own.
   */
  fun hideZenithSignUp()

  fun showZenithSignUp()

  fun incorrectEmail()

  fun emptyPassword()

  /**
   * Both values are passed to the error lookup so a known internal code can map to a local string,
   * with message as fallback.
   */
  fun onAuthenticationFailed(internalError: String, message: String)

  override fun onNetworkError()

  fun onSuccess()

  override fun onUnexpectedError()

  override  fun showLoading(show: Boolean)

  override fun hideLoading()

}
