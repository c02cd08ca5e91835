/*
 * Drives the sign-in form screen. It inflates the form binding, takes the source screen and an
 * optional prefilled email from its arguments, and sends the typed email and password to the
 * injected presenter. The presenter reports back through the view methods here. Results go out
 * through onAuthenticationFragmentInteraction, and validation problems appear as field errors.
 * Network and unexpected errors pass signInProcess as the retry action. The password field's
 * show-password flag is kept across recreation through the saved-state bundle.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SignInFormBinding
import activityutils.closeKeyBoard
import activityutils.getErrorFromResource
import analytics2.AnalyticsManager
import auth.AuthOptionsAdapter
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.LoadingView
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import extensions.hide
import ui.extensions.dismissProgress as hideLoading
import extensions.show
import ui.extensions.showProgress as showLoading
import javax.inject.Inject

/**
 * Bundle key that onSaveInstanceState writes and onViewCreated reads back for the password
 * visibility flag.
 */
private const val KEY_PASSWORD_VISIBILITY = "KEY_PASSWORD_VISIBILITY"

class SignInFormFragment : SignInFormHiltFragment<SignInFormBinding>(), ZenithLoginView,
    View.OnClickListener,
    LoadingView {
    // region variables
    private var authOptionsAdapter: AuthOptionsAdapter? = null

    @Inject
    lateinit var injectedPresenter: SignInFormPresenter
    // endregion

    // region properties
    override var sourceScreen: String = ""
        /**
         * Only onViewCreated sets this, from the arguments, so it stays empty until then or when
         * the key is absent. It is sent with sign-up click analytics and handed to the auth
         * options adapter.
         */
        private set

    /**
     * Key-to-view-id table given to the supertype: six auth text keys mapped to the title,
     * description, sign-in button, both input hints and the forgot-password label.
     */
    override val textViewRefs: Map<AuthTextKey, Int> = mapOf(
        AuthTextKey.SignInTitle to R.id.sign_in_title,
        AuthTextKey.SignInText to R.id.sign_in_description,
        AuthTextKey.SignInButton to R.id.sign_in_button,
        AuthTextKey.EmailHint to R.id.email_tip,
        AuthTextKey.PasswordHint to R.id.password_tip,
        AuthTextKey.ForgotPasswordLabel to R.id.forgot_button,
    )

    /**
     * Reading this before injection has run throws, because injectedPresenter is lateinit.
     */
    override val presenter: SignInFormPresenter
        get() = injectedPresenter
    // endregion

    // region private functions
    private fun clearInputFieldsError() {
        // Clears the messages set by emptyPassword and incorrectEmail so a new attempt does not
        // show stale errors.
        binding.emailTip.error = null
        binding.passwordTip.error = null
    }

    private fun closeAuthenticationScreen() {
        onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }

    private fun navigateToForgotPassword() {
        onAuthenticationFragmentInteraction?.goToForgotPasswordFragment()
    }

    private fun navigateToSignUpForm() {
        // The source screen is the only event parameter, so the sign-up click is attributed to
        // where sign-in was opened.
        val analyticsMap = hashMapOf(
            getString(R.string.zsdk_an_param_sourcescreen) to sourceScreen
        )
        AnalyticsManager.trackEvent(
            getString(R.string.an_click_sign_up),
            analyticsMap as HashMap<String, String>
        )
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment()
    }

    private fun setTexts() {
        // Guard needed because requireView throws when the view is not created yet or is already
        // destroyed.
        if (view != null) {
            overrideTexts(requireView(), presenter.getTextsToOverride())
        }
    }

    private fun setViewsListeners() {
        withBinding {
            closeButton.setOnClickListener(this@SignInFormFragment)
            forgotButton.setOnClickListener(this@SignInFormFragment)
            signInButton.setOnClickListener(this@SignInFormFragment)

            // Both branches return false, so the action is never marked consumed; the Done key
            // just replays a sign-in button click.
            passwordField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    signInButton.performClick()
                    false
                } else {
                    false
                }
            }
        }
    }

    private fun signInProcess() {
        // signInProcess is also the retry action for network and unexpected errors, so each retry
        // reads the fields' current text rather than the first attempt's values.
        clearInputFieldsError()
        AnalyticsManager.trackEvent(getString(R.string.an_click_sign_in))
        presenter.signInProcess(
            binding.emailField.text.toString(),
            binding.passwordField.text.toString()
        )
        activity?.closeKeyBoard(binding.signInButton)
    }
    // endregion

    // region life cycle methods
    override fun attachBinding(
        list: MutableList<SignInFormBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // trackScreen runs on every binding attach, so a screen view is logged each time the view
        // is recreated.
        list.add(SignInFormBinding.inflate(layoutInflater, container, attachToRoot))
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewsListeners()

        // Restored only when the key exists; on first creation the field keeps its default
        // visibility.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PASSWORD_VISIBILITY)) {
            binding.passwordField.mShowPassword = savedInstanceState.getBoolean(KEY_PASSWORD_VISIBILITY)
        }

        arguments?.let { args ->
            if (args.containsKey(SIGN_IN_SOURCESCREEN)) {
                // newInstanceOfSignInFormFragment always puts this key, so a fragment built by
                // that factory always gets a source screen here.
                sourceScreen = args.getString(SIGN_IN_SOURCESCREEN)!!
            }

            if (args.containsKey(EXTRA_SIGN_IN_PARAM_EMAIL)) {
                binding.emailField.setText(args.getString(EXTRA_SIGN_IN_PARAM_EMAIL))
            }
        }

        // Tablets have no close button on this form.
        if (UIUtilsSDK.isTablet(requireContext())) {
            binding.closeButton.hide()
        }
        setTexts()
        // The view contract offers showZenithSignUp and hideZenithSignUp for the answer to this
        // check.
        presenter.checkIsAllowedZenithSignUp()
    }

    override fun onAuthenticationFailed(
        internalError: String,
        message: String
    ) {
        // The message comes from a resource looked up by internalError, with message as the
        // default. It is null if the fragment has no activity.
        onAuthenticationFragmentInteraction?.authenticationError(
            errorMessage = activity?.getErrorFromResource(
                identifier = internalError,
                defaultMessage = message
            )
        )
    }

    override fun onClick(v: View) {
        // The keyboard closes for every click before dispatch; ids not listed are ignored.
        activity?.closeKeyBoard(v)
        when (v.id) {
            R.id.close_button -> closeAuthenticationScreen()
            R.id.forgot_button -> navigateToForgotPassword()
            R.id.sign_in_button -> signInProcess()
        }
    }

    override fun onNetworkError() {
        onAuthenticationFragmentInteraction?.networkError {
            signInProcess()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // unsafeBinding can be null after the view is destroyed, so false is saved in that case.
        outState.putBoolean(
            KEY_PASSWORD_VISIBILITY,
            unsafeBinding?.passwordField?.mShowPassword ?: false
        )
    }

    override fun onSuccess() {
        onAuthenticationFragmentInteraction?.authenticationSuccess()
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError {
            signInProcess()
        }
    }

    /**
     * Shows loading when visible is true and hides it otherwise.
     */
    override fun showLoading(visible: Boolean) {
        // Does nothing when the host is not an AppCompatActivity; this holds for both branches.
        if (visible) {
            (activity as? AppCompatActivity)?.showLoading()
        } else {
            (activity as? AppCompatActivity)?.hideLoading()
        }
    }

    override fun showZenithSignUp() {
        withBinding {
            // A new adapter replaces any previous one on each call. This fragment is the adapter's
            // button-action listener.
            fragmentSigninFormExtraAuthOptionsRv.let { rv ->
                authOptionsAdapter = AuthOptionsAdapter(
                    context = rv.context,
                    authOptions = presenter.getSignUpOption(),
                    authButtonActionsListener = this@SignInFormFragment,
                    trackingParamSourceScreen = sourceScreen
                )
                rv.adapter = authOptionsAdapter
                rv.layoutManager = LinearLayoutManager(activity)
                rv.show()
            }
        }
    }

    /**
     * An empty password is shown with the password-rules message on the password field.
     */
    override fun emptyPassword() {
        binding.passwordTip.error =
            getString(R.string.authentication_password_rules_mismatch)
    }

    override fun incorrectEmail() {
        binding.emailTip.error =
            getString(R.string.authentication_email_incorrect)
    }

    override fun hideZenithSignUp() {
        binding.fragmentSigninFormExtraAuthOptionsRv.hide()
    }

    /**
     * params is ignored; the same authentication and sign-in screen names are always sent.
     */
    fun trackScreen(vararg params: String) {
        AnalyticsManager.trackScreen(
            getString(R.string.an_authentication),
            getString(R.string.an_sign_in)
        )
    }

    override fun showLoading() {
        (activity as? AppCompatActivity)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideLoading()
    }
    // endregion
}
