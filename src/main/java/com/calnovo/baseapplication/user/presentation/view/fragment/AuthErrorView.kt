package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView

/**
 * Defines all the possible methods that authentication
 * fragments should implement in order to handle errors.
 */
interface AuthErrorView : LoadingView, ErrorListener {

  /**
   * Screen identifier supplied by each implementing fragment for its error handling.
   */
  val sourceScreen: String

  fun onError(internalError: String, message: String)

  override fun onNetworkError()

  override fun onUnexpectedError()

  /**
   * The show flag is part of the contract, but implementations may ignore it and always show the
   * indicator.
   */
  override fun showLoading(show: Boolean)

  override fun hideLoading()

}
