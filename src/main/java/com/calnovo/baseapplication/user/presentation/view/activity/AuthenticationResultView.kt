/*
 * Screen contract that shows loading and errors, hears of authentication success or a coded
 * failure with a description, and reports which screen it came from.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView

interface AuthenticationResultView : LoadingView, ErrorListener {

    fun onAuthenticationSuccess()

    fun onAuthenticationFailure(code: String, description: String)

    fun getSourceScreen(): String
}
