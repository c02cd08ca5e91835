/*
 * Shows a restore-purchases screen and forwards its events to an injected
 * RestorePurchasesPresenter, which answers through the RestorePurchasesView methods. The button
 * calls the presenter. The presenter can ask for the Google account chooser, and the chosen
 * account name comes back through onActivityResult to the presenter. Progress, snackbar errors and
 * finishing with RESULT_OK are all started by presenter callbacks.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.payment.RestorePurchasesPresenter
import app.payment.RestorePurchasesView
import app.ui.binding.RestorePurchasesBinding
import ui.extensions.dismissProgress
import ui.extensions.showProgress
import ui.extensions.showSnackbar
import javax.inject.Inject

class RestorePurchaseActivity : RestorePurchaseHiltActivity(), RestorePurchasesView {

    @Inject
    override lateinit var presenter: RestorePurchasesPresenter

    /**
     * View binding for the screen, set in onCreate before setViews reads its fields.
     */
    private lateinit var restorePurchasesActivity: RestorePurchasesBinding
    private lateinit var toolbar: CalnovoToolbar

    /**
     * The binding must be inflated and set as content first: setToolbar looks up R.id.toolbar in
     * that layout, and setViews reads the lateinit binding, which would throw if it were still
     * unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restorePurchasesActivity = RestorePurchasesBinding.inflate(layoutInflater)
        setContentView(restorePurchasesActivity.root)

        setToolbar()
        setViews()
    }

    /**
     * Only an OK result for request 333 reaches the presenter, so a cancelled chooser or any other
     * request is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 333 is the request code of the Google account chooser
        if (Activity.RESULT_OK == resultCode && requestCode == 333) {
            onGoogleAuthenticationRequest(data)
        }
    }

    override fun getSourceScreen(): String = getString(R.string.an_screen_restore_purchases)

    override fun showGoogleAccountsChooser() {
        // Picks the newChooseAccountIntent overload by API level. Both limit the choice to
        // "com.google" accounts with no preselected account. The older overload takes an extra
        // alwaysPromptForAccount flag, passed as false. Request code 333 must match the check in
        // onActivityResult.
        startActivityForResult(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null)
        } else {
            AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), false, null, null, null, null)
        }, 333)
    }

    override fun showLoading(show: Boolean) {
        showProgress(false, this.getString(R.string.restore_purchases_waiting_message))
    }

    override fun hideLoading() {
        dismissProgress()
    }

    override fun onRestorePurchasesCompleted() {
        // RESULT_OK tells the caller that started this screen for a result that restoring
        // finished.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onNetworkError() {
        showSnackbar(getString(R.string.network_error))?.show()
    }

    override fun onUnexpectedError() {
        showSnackbar(getString(R.string.unexpected_error))?.show()
    }

    private fun onGoogleAuthenticationRequest(data: Intent?) {
        // If the result Intent or its account-name extra is missing, nothing is sent to the
        // presenter.
        data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?.let {
            presenter.onGoogleAccountToRestoreSelected(it)
        }
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)

        toolbar.setupWithActivity(this)
                .setHomeAsUpEnabled(true)
                .setTitleVisible(true)
                .setTitleText(getString(R.string.auth_restore_purchases_button))
    }

    private fun setViews() {
        // restore_purchases_text is a format string whose argument is the application name.
        restorePurchasesActivity.tvMessage.text = getString(R.string.restore_purchases_text, getString(R.string.application_name))
        restorePurchasesActivity.btnRestorePurchases.setOnClickListener {
            presenter.onRestorePurchasesClick()
        }
    }
}
