/*
 * Screen that shows loading and reports an authentication success, or an error with a message.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface AuthenticationView : LoadingView {
    fun onAuthenticationSuccess()
    fun onAuthenticationError(message: String)
}
