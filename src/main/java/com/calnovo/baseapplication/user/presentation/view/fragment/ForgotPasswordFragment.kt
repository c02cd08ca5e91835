package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ForgotPasswordBinding
import activityutils.closeKeyBoard
import activityutils.getErrorFromResource
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import ui.extensions.dismissProgress as hide
import ui.extensions.showProgress as show
import javax.inject.Inject

/**
 * ForgotPasswordFragment
 *
 * The fragment that shows the necessary views so the user can reset their password.
 *
 */
class ForgotPasswordFragment : ForgotPasswordHiltFragment<ForgotPasswordBinding>(), View.OnClickListener, LoginView {

  @Inject
  lateinit var forgotPasswordPresenterImpl: ForgotPasswordPresenter

  /**
   * Retrieves the values for all the views that must be
   * overriden.
   */
  override val textViewRefs: Map<AuthTextKey, Int> = mapOf(
    AuthTextKey.Title to R.id.forgot_password_title,
    AuthTextKey.Description to R.id.forgot_password_description,
    AuthTextKey.EmailHint to R.id.email_tip,
    AuthTextKey.SubmitButton to R.id.send_button
  )

  /**
   * Retrieves the forgot password presenter that will
   * provide this fragment with data.
   *
   * @return The forgot password presenter.
   */
  override val presenter: ForgotPasswordPresenter get() {
    // Returns the injected field, so this must not be called before injection has run.
    return forgotPasswordPresenterImpl
  }

  override fun attachBinding(list: MutableList<ForgotPasswordBinding>, inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) {
    val binding = ForgotPasswordBinding.inflate(inflater, container, attachToParent)
    list.add(binding)
  }

  /**
   * Handles click events.
   *
   * @param view The item that was clicked.
   */
  override fun onClick(view: View) {
    // The keyboard is closed before dispatch so it does not cover the message or the next screen.
    activity?.run {
      closeKeyBoard(view)
    }
    when (view.id) {
      R.id.back_button -> onAuthenticationFragmentInteraction?.closeCurrentFragment()
      R.id.send_button -> forgotPasswordProcess()
    }
  }

  /**
   * Shows the loading indicator.
   */
  override fun showLoading(show: Boolean) {
    // The show flag is ignored; the indicator is shown only when the host is an AppCompatActivity,
    // otherwise nothing happens.
    activity?.run{
      if (this is AppCompatActivity) {
        this.show()
      }
    }
  }
  /**
   * Hides the loading indicator.
   */
  override fun hideLoading() {
    activity?.run{
      if (this is AppCompatActivity) {
        this.hide()
      }
    }

  }


  /**
   * Should be called when the entered email
   * address is not valid.
   */
  override fun incorrectEmail() {
    // Shows the error on the input's tip; forgotPasswordProcess clears it again on the next
    // attempt.
    withBinding { emailTip.error = getString(R.string.authentication_email_incorrect) }
  }

  /**
   * Should be called when a network error occurs during
   * the authentication.
   */
  override fun onNetworkError() {
    // The retry action resubmits using whatever is in the email field at retry time, not the value
    // first sent.
    onAuthenticationFragmentInteraction?.networkError {
      forgotPasswordProcess()
    }
  }

  /**
   * Should be called when the user has been authenticated.
   */
  override fun onSuccess() {
    // Shows the message before closing, because the message text is read from this fragment's
    // resources while it is still attached.
    onAuthenticationFragmentInteraction?.showMessage(getString(presenter.forgotPasswordSuccessMessage()))
    onAuthenticationFragmentInteraction?.closeCurrentFragment()
  }

  /**
   * Should be called whenever there's an unexpected error, i.e. an
   * error that the view was not prepared to handle specifically.
   */
  override fun onUnexpectedError() {
    onAuthenticationFragmentInteraction?.unexpectedError {
      forgotPasswordProcess()
    }
  }

  /**
   * Should be called when an authentication failed for reasons such
   * as invalid credentials, non-existent user, and so on (i.e., Errors
   * specific to this authentication operation).
   *
   * @param internalError The internal error code.
   * @param message The message to display.
   */
  override fun onAuthenticationFailed(internalError: String, message: String) {
    // When the fragment is detached, activity is null and a null error is passed on.
    onAuthenticationFragmentInteraction?.authenticationError(
      activity?.getErrorFromResource(internalError, message)
    )
  }

  /**
   * Performs the actual submission of the email address with further validations.
   */
  private fun forgotPasswordProcess() {
    withBinding {
      // Clears any earlier error first, so a stale error does not stay visible after a valid
      // retry.
      emailTip.error = null
      // A null field text is sent as an empty string, which leaves validation of empty input to
      // the presenter.
      forgotPasswordPresenterImpl.forgotPasswordProcess(
        emailField.text?.toString() ?: ""
      )
      activity?.run {
        closeKeyBoard(sendButton)
      }
    }
  }

  /**
   * Sets the action listeners.
   */
  private fun setViewsListeners() {
    withBinding {
      backButton.setOnClickListener(this@ForgotPasswordFragment)
      sendButton.setOnClickListener(this@ForgotPasswordFragment)
      // Pressing Done goes through the same click path as the send button. Returning false lets
      // the default editor handling run as well.
      emailField.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          sendButton.performClick()
        }
        false
      }
    }
  }

  /**
   * Sets all the texts for the views.
   */
  private fun setTexts() {
    // Skipped when there is no view, because requireView would throw.
    if (view != null) {
      overrideTexts(requireView(), presenter.getTextsToOverride())
    }
  }

  override fun onPause() {
    super.onPause()
    // Pending loading is cancelled whenever the screen pauses, so a request does not report back
    // to a hidden fragment.
    forgotPasswordPresenterImpl.onLoadingCancelled()
  }

  /**
   * Actions performed as soon as the view has been
   * created.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Texts are set before listeners, once the binding views exist.
    setTexts()
    setViewsListeners()
  }


  companion object {
    fun newInstance(): ForgotPasswordFragment {
      return ForgotPasswordFragment()
    }
  }
}
