/*
 * Signs the user in with an access token taken from the launching intent and reports the outcome
 * to the caller. onCreate reads the token and calls login, which hands the presenter two integer
 * resources and the token. The presenter then calls back one of the success, failure,
 * network-error or unexpected-error methods. On success the activity returns RESULT_OK and closes.
 * Each error shows a dialog whose positive button repeats login with the same token and whose
 * negative button closes the screen.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.navigation.DialogHelper
import ui.extensions.dismissProgress as hideLoadingDialog
import ui.extensions.showProgress as showLoadingDialog
import javax.inject.Inject

class Auth0AuthenticationActivity : Auth0AuthenticationActivityBase(), AuthenticationResultView {
    /**
     * Set once in onCreate and reused unchanged by every retry of login.
     */
    private var accessToken = ""

    @Inject
    lateinit var auth0AuthenticationPresenter: SignInPresenter

    @Inject
    lateinit var dialogNavigator: DialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("AUTH0_AUTHENTICATION_KEY")) {
                // Read only when the key is present, so a launch without the extra keeps the
                // initial value.
                accessToken = intent.extras?.getString("AUTH0_AUTHENTICATION_KEY")!!
            }
        }
        login()
    }

    /**
     * Shared by the network and unexpected error callbacks: the message comes from a string
     * resource, while the title and retry label are fixed.
     */
    private fun showErrorDialog(messageRes: Int) {
        dialogNavigator.createDialogFromResource(messageRes, R.string.title_error_dialog_authentication,
            R.string.retry,
            positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                login()
            },
            negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
                finish()
            })
    }

    override fun getSourceScreen(): String = getString(R.string.an_value_auth0_sign_in_source_screen)

    override fun showLoading(show: Boolean) {
        showLoadingDialog(false)
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    @Suppress("DEPRECATION")
    override fun onAuthenticationSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0,0)
    }

    override fun onAuthenticationFailure(errorMessage: String, message: String) {
        // The dialog text is the second argument, message.
        dialogNavigator.createDialog(message, R.string.title_error_dialog_authentication,
            R.string.retry,
            positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                login()
            },
            negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
                finish()
            })
    }

    override fun onNetworkError() {
        showErrorDialog(R.string.network_error)
    }

    override fun onUnexpectedError() {
        showErrorDialog(R.string.unexpected_error)
    }

    /**
     * Called from onCreate and from each dialog's retry button, so every attempt sends the same
     * resource values and token.
     */
    fun login() {
        auth0AuthenticationPresenter.signInProcess(
                resources.getInteger(R.integer.zenith_project_id),
                resources.getInteger(R.integer.zenith_application_id),
                accessToken
        )
    }
}
