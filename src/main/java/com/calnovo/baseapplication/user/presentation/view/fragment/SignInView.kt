/*
 * Declares what a sign-up screen must do: show legal dialogs from resource ids, report empty
 * names, a bad email, password format or a mismatch, report authentication failure or success,
 * show or hide extra sign-up options, check consent, track the screen and give its source screen.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView
import com.calnovo.baseapplication.base.presentation.view.TextOverrideView

interface SignInView: LoadingView, ErrorListener, TextOverrideView {
    fun showPublisherLegalInformation(title: Int, message: Int)
    fun showLegalInformation(title: Int, message: Int)
    fun firstNameEmpty()
    fun lastNameEmpty()
    fun incorrectEmail()
    fun incorrectPasswordFormat()
    fun onAuthenticationFailed(code: String, message: String)
    fun trackScreen()
    override fun hideLoading()
    fun onSuccess()
    fun addExtraSignUpOptions(options: List<Int>)
    fun passwordsMismatch()
    fun hideExtraSignUpOptions()
    fun checkConsent(permitPublisher: Boolean)
    fun getSourceScreen(): String
}
