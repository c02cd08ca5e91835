/*
 * Screen that collects the old, new and confirmation passwords, passes them to the presenter on
 * confirm, and shows the presenter's answers as field errors, a toast, progress and snackbars.
 * onCreate inflates the binding and wires the listeners, and every later method reads that
 * binding, so none may run before it. The confirm button and the keyboard's done action on the
 * last field share one submit path. Network and unexpected errors offer a retry that resubmits
 * whatever the fields hold at that moment. Field errors survive recreation because they are
 * written to the saved state bundle and reapplied on restore.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import activityutils.closeKeyBoard
import activityutils.getErrorFromResource
import app.ui.binding.ChangePasswordBinding
import com.audiencemedia.app2445.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import ui.extensions.dismissProgress as hide
import ui.extensions.showProgress as show
import ui.extensions.showSnackbar

class ChangePasswordActivity : ChangePasswordActivityBase(), ChangePasswordView, View.OnClickListener {

    /**
     * This is lateinit, so it must be injected before any click or retry reaches it, or reading it
     * throws.
     */
    @Inject
    override lateinit var presenter: ChangePasswordPresenter

    /**
     * Assigned in getViews during onCreate; every other method reads it.
     */
    private lateinit var activityChangePasswordBinding: ChangePasswordBinding

    /********************* Activity methods *********************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setViewsListeners, which reads the binding this creates.
        getViews()
        setViewsListeners()
    }

    /**
     * Runs after onCreate, so the binding already exists. A key that saveFormErrors did not write
     * reads as null, which turns that field's error off.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val errOldPass = savedInstanceState.getString(ERR_OLD_PASS)
        val errNewPass = savedInstanceState.getString(ERR_NEW_PASS)
        val errConfirmPass = savedInstanceState.getString(ERR_CONFIRM_PASS)
        setOrRemoveFormError(activityChangePasswordBinding.oldPasswordTip, errOldPass)
        setOrRemoveFormError(activityChangePasswordBinding.newPasswordTip, errNewPass)
        setOrRemoveFormError(activityChangePasswordBinding.confirmPasswordTip, errConfirmPass)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        saveFormErrors(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Only fields whose error is both enabled and non-null are stored, so a field without an error
     * leaves its key absent.
     */
    private fun saveFormErrors(outState: Bundle) {
        if (activityChangePasswordBinding.oldPasswordTip.isErrorEnabled && activityChangePasswordBinding.oldPasswordTip.error != null) {
            outState.putString(ERR_OLD_PASS, activityChangePasswordBinding.oldPasswordTip.error.toString())
        }
        if (activityChangePasswordBinding.newPasswordTip.isErrorEnabled && activityChangePasswordBinding.newPasswordTip.error != null) {
            outState.putString(ERR_NEW_PASS, activityChangePasswordBinding.newPasswordTip.error.toString())
        }
        if (activityChangePasswordBinding.confirmPasswordTip.isErrorEnabled && activityChangePasswordBinding.confirmPasswordTip.error != null) {
            outState.putString(ERR_CONFIRM_PASS, activityChangePasswordBinding.confirmPasswordTip.error.toString())
        }
    }

    /**
     * A null message disables the error; a non-null one sets the text, which TextInputLayout also
     * turns on.
     */
    private fun setOrRemoveFormError(textInput: TextInputLayout, errorMessage: String?) {
        if (errorMessage == null) {
            textInput.isErrorEnabled = false
        } else {
            textInput.error = errorMessage
        }
    }

    /********************* View listeners methods *********************/

    private fun getViews() {
        activityChangePasswordBinding = ChangePasswordBinding.inflate(layoutInflater)
        setContentView(activityChangePasswordBinding.root)
    }

    private fun setViewsListeners() {
        activityChangePasswordBinding.authenticationContainer.setOnClickListener(this)
        activityChangePasswordBinding.cancelButton.setOnClickListener(this)
        activityChangePasswordBinding.confirmButton.setOnClickListener(this)
        // With this listener, pressing done on the last field goes through the same click path as
        // the confirm button. Returning false leaves the action unconsumed.
        activityChangePasswordBinding.confirmPasswordField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activityChangePasswordBinding.confirmButton.performClick()
            }
            false
        }
    }

    /********************* User actions methods *********************/

    private fun changePasswordProcess() {
        // Old errors are cleared first, so only errors the presenter reports for this attempt
        // remain visible.
        clearInputFieldsError()
        // All three fields are passed as raw text, even when empty; checking them is left to the
        // presenter.
        presenter.changePasswordProcess(
            activityChangePasswordBinding.oldPasswordField.text.toString(),
            activityChangePasswordBinding.newPasswordField.text.toString(),
            activityChangePasswordBinding.confirmPasswordField.text.toString()
        )
        closeKeyBoard(activityChangePasswordBinding.confirmButton)
    }

    /********************* View methods *********************/

    override fun clearInputFieldsError() {
        activityChangePasswordBinding.oldPasswordTip.error = null
        activityChangePasswordBinding.newPasswordTip.error = null
        activityChangePasswordBinding.confirmPasswordTip.error = null
    }

    /**
     * The flag is ignored, and progress is shown either way.
     */
    override fun showLoading(enabled: Boolean) {
        show()
    }

    override fun hideLoading() {
        hide()
    }

    /**
     * This error and passwordsMismatch both go on the confirmation field, so whichever is called
     * last is the one shown.
     */
    override fun incorrectPasswordFormat() {
        activityChangePasswordBinding.confirmPasswordTip.error = getString(R.string.authentication_password_rules_mismatch)
    }

    override fun notifySuccess() {
        Toast.makeText(this, R.string.password_changed, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null code or description falls back to the generic unexpected error message.
     */
    override fun onAuthenticationFailed(code: String?, description: String?) {
        // Example: code and description both set gives the message from getErrorFromResource; if
        // either is null, the message is unexpected_error.
        val message = if (code != null && description != null) getErrorFromResource(code, description) else getString(R.string.unexpected_error)
        showSnackbar(message, Snackbar.LENGTH_SHORT, actionText = getString(R.string.retry))?.show()
    }

    override fun onNetworkError() {
        val message = getString(R.string.network_error)
        // The snackbar stays until acted on, and retry rereads the current field text through
        // changePasswordProcess.
        showSnackbar(message, Snackbar.LENGTH_INDEFINITE, actionText = getString(R.string.retry), onClickAction = View.OnClickListener {
            changePasswordProcess()
        })?.show()
    }

    override fun onUnexpectedError() {
        val message = getString(R.string.unexpected_error)
        showSnackbar(message, Snackbar.LENGTH_INDEFINITE, actionText = getString(R.string.retry), onClickAction = View.OnClickListener {
            changePasswordProcess()
        })?.show()
    }

    override fun passwordsMismatch() {
        activityChangePasswordBinding.confirmPasswordTip.error = getString(R.string.authentication_password_mismatch)
    }

    /********************* View.OnClickListener methods *********************/

    override fun onClick(view: View) {
        // A tap on the outer container counts as a cancel, the same as the cancel button.
        when (view.id) {
            R.id.authentication_container -> presenter.clickOnCancel()
            com.facebook.R.id.cancel_button -> {
                presenter.clickOnCancel()
                // The fade transition follows only the button cancel, not a tap on the container.
                overridePendingTransition(com.calnovo.sdk.R.anim.fade_in, com.calnovo.sdk.R.anim.fade_out)
            }
            R.id.confirm_button -> changePasswordProcess()
        }
    }

    companion object {

        /**
         * These are the bundle keys that saveFormErrors writes and onRestoreInstanceState reads.
         */
        private const val ERR_OLD_PASS = "err_old_pass"
        private const val ERR_NEW_PASS = "err_new_pass"
        private const val ERR_CONFIRM_PASS = "err_confirm_pass"
    }
}
