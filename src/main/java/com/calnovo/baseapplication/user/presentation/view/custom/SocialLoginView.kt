/*
 * Social login screen contract: loading toggles, a completion callback, and separate callbacks for
 * coded, network and unexpected errors.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import com.calnovo.baseapplication.user.presentation.view.fragment.FacebookLoginListener

interface SocialLoginView : FacebookLoginListener {

    fun showLoading()
    fun hideLoading()
    fun onError(errorCode: String, errorMessage: String)
    fun onNetworkError()
    fun onUnexpectedError()
    fun socialLoginDone()
}
