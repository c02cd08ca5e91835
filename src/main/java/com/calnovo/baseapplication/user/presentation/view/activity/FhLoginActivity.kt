/*
 * Activity that passes each JavaScript console message to the presenter, along with the screen
 * tracker name. A login success sets RESULT_OK and finishes the activity, while a login error
 * shows the message in a snackbar.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.app.Activity
import android.webkit.ConsoleMessage
import com.audiencemedia.app2445.R
import javax.inject.Inject
import ui.extensions.showSnackbar

class FhLoginActivity : FhLoginActivityBase(), FhLoginView {

    @Inject
    lateinit var presenter: FhLoginPresenter

    override fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
        super.handleJavascriptConsoleMessage(consoleMessage)
        presenter.handleConsoleMessage(consoleMessage, screenTrackerName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only after the base activity has finished its own teardown.
        presenter.onDestroy()
    }

    override fun onLoginSuccess() {
        this.setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onLoginError(errorMessage: String) {
        showSnackbar(errorMessage, actionText = getString(R.string.retry))?.show()
    }
}
