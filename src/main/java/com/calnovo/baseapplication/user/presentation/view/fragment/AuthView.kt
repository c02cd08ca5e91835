/*
 * Lists what a presenter can make an auth screen do: go to sign-in or to a sign-up prefilled with
 * email, account id or both, show an unregistered notice, manage loading and errors, and show or
 * hide extra auth options.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView

interface AuthView: LoadingView, ErrorListener {
    fun goToSignUpWithPrefilledEmail(email: String)
    fun goToSignIn(email: String)
    fun goToSignUpWithPrefilledAccountId(accountId: String)
    fun goToSignUpWithPrefilledAccountIdAndEmail(accountId: String, email: String)
    fun showUnregisteredInfoMessage()
    override fun hideLoading()
    fun addExtraAuthOptions(options: List<Int>)
    fun hideExtraAuthOptions()
    fun getSourceScreen(): String
}
