/*
 * Login outcome callbacks: success, or failure with a message.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

interface FhLoginView {

    fun onLoginSuccess()

    fun onLoginError(errorMessage: String)
}
