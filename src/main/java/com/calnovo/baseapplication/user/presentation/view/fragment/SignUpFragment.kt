/*
 * Drives the sign-up form screen. It reads launch arguments and restored state to fill and show
 * fields, and it asks SignUpPresenter for consent state, legal texts, text overrides and extra
 * sign-up options. Field values go to the presenter on submit. Its callbacks come back through the
 * view methods that set field errors, show loading or snackbars, or notify the host. Extra auth
 * options are shown in a RecyclerView, and the Facebook button is looked up there after layout so
 * that activity results can be forwarded to it.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SignupFormBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.AuthenticationView
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.utils.StringUtils
import analytics2.AnalyticsManager
import auth.AuthOptionsAdapter
import activityutils.closeKeyBoard
import activityutils.getErrorFromResource
import app.ui.SpaceItemDecoration
import login.LoginListener
import extensions.addClickableLink
import extensions.clearLinks
import ui.extensions.showSnackbar as createSnackbar
import extensions.hide
import ui.extensions.dismissProgress as hideLoadingDialog
import extensions.isVisible
import extensions.show
import ui.extensions.showProgress as showLoadingDialog
import javax.inject.Inject

class SignUpFragment : SignUpFormHiltFragment<SignupFormBinding>(), SignInView, AuthenticationView {

    @Inject
    lateinit var injectedPresenter: SignUpPresenter

    /**
     * Set in onAttach when the host activity implements LoginListener, and called only from
     * onAuthenticationSuccess; it stays null otherwise unless assigned from outside.
     */
    var loginDoneListener: LoginListener? = null

    /**
     * Filled from the SIGN_UP_SOURCESCREEN argument, returned by getSourceScreen and handed to
     * AuthOptionsAdapter when it is built.
     */
    var sourceScreenString: String = ""
    var email: String = ""

    private var authOptionsAdapter: AuthOptionsAdapter? = null

    private var facebookAuthButton: FacebookAuthButton? = null

    override val presenter: SignUpPresenter
        get() = injectedPresenter

    override fun getSourceScreen(): String = sourceScreenString

    /**
     * Maps each overridable text key to the view id whose text it replaces, for use by
     * overrideTexts.
     */
    override val textViewRefs: Map<AuthTextKey, Int> = mapOf(
        AuthTextKey.Title to R.id.sign_up_title,
        AuthTextKey.BodyText to R.id.sign_up_description,
        AuthTextKey.ActionButton to R.id.create_account_button,
        AuthTextKey.EmailHint to R.id.email_tip,
        AuthTextKey.FirstNameHint to R.id.firstName_tip,
        AuthTextKey.LastNameHint to R.id.lastName_tip,
        AuthTextKey.PasswordHint to R.id.password_tip,
        AuthTextKey.ConfirmPasswordHint to R.id.confirm_password_tip
    )

    override fun attachBinding(
        views: MutableList<SignupFormBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        views.add(SignupFormBinding.inflate(inflater, container, attachToRoot))
        // Tracking runs whenever a binding is inflated, so each recreated view reports the screen
        // again.
        trackScreen()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.let { it.hideLoadingDialog() }
    }

    override fun showLoading(cancellable: Boolean) {
        (activity as? AppCompatActivity)?.let { it.showLoadingDialog() }
    }

    override fun showLoading() {
        (activity as? AppCompatActivity)?.let { it.showLoadingDialog() }
    }

    override fun firstNameEmpty() {
        binding.firstNameTip.error = getString(R.string.obligatory_field_cannot_be_empty)
    }

    override fun lastNameEmpty() {
        binding.lastNameTip.error = getString(R.string.obligatory_field_cannot_be_empty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The consent check runs only on a fresh start; on recreation the saved
        // password-visibility flags are restored instead, each only if its key is present.
        if (savedInstanceState == null) {
            presenter.checkCurrentNewsstandRequiresExplicitConsent()
        } else {
            if (savedInstanceState.containsKey(IS_PASSWORD_VISIBLE_KEY)) {
                binding.passwordField.mShowPassword = savedInstanceState.getBoolean(IS_PASSWORD_VISIBLE_KEY)
            }
            if (savedInstanceState.containsKey(IS_CONFIRM_PASSWORD_VISIBLE_KEY)) {
                binding.confirmPasswordField.mShowPassword = savedInstanceState.getBoolean(IS_CONFIRM_PASSWORD_VISIBLE_KEY)
            }
        }

        presenter.checkExistsPublisherName()

        presenter.getSignUpExtraOptions()

        // Each key is read only if present, and `!!` throws if a present key holds null. The value
        // of namesFields is never read; its presence alone shows the name fields. For example, an
        // account_id of "A1" shows the account field holding "A1", read-only.
        arguments?.let {
            if (it.containsKey("SIGN_UP_SOURCESCREEN")) {
                sourceScreenString = it.getString("SIGN_UP_SOURCESCREEN")!!
            }
            if (it.containsKey("email")) {
                email = it.getString("email")!!
            }
            if (it.containsKey("account_id")) {
                showAccountIdField(it.getString("account_id")!!)
            }
            if (it.containsKey("namesFields")) {
                showFirstLastNameFields()
            }
        }

        if (UIUtilsSDK.isTablet(requireContext())) {
            binding.closeButton.hide()
        }

        setTexts()

        setViewListeners()
    }

    override fun overrideTexts(view: View, textValues: Map<AuthTextKey, Int>) {
        // Calls SignInView's implementation explicitly, choosing it over any other supertype's.
        super<SignInView>.overrideTexts(view, textValues)
    }

    override fun addExtraSignUpOptions(extraAuthOptions: List<Int>) {
        withBinding {
            fragmentSignupFormExtraAuthOptionsRv.apply {
                authOptionsAdapter = AuthOptionsAdapter(
                    context,
                    extraAuthOptions,
                    this@SignUpFragment,
                    sourceScreenString
                )
                addItemDecoration(SpaceItemDecoration(context, R.dimen.authentication_decoration_margin))
                adapter = authOptionsAdapter
                layoutManager = LinearLayoutManager(activity)

                // The adapter's item views do not exist until the list has been laid out, so the
                // Facebook button lookup waits for the first global layout. The listener then
                // removes itself so the lookup runs once.
                viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        setupSpecificAuthButtons()

                        fragmentSignupFormExtraAuthOptionsRv.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                })

                show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 64206 is the request code of the Facebook sign-in flow
        if (Activity.RESULT_OK == resultCode && requestCode == 64206) {
            // Only successful results with this request code are forwarded, and only if a Facebook
            // button was found after layout.
            facebookAuthButton?.onFacebookSignInResult(requestCode, resultCode, data)
        }
    }

    override fun showLegalInformation(linksId: Int, checkboxTextId: Int) {
        // The application name fills the placeholder in both format strings. The texts are set
        // before createLinks runs, because createLinks adds links to termsOfServiceButton using
        // phrases from that text.
        withBinding {
            checkboxDescription.text =
                getString(checkboxTextId, getString(R.string.application_name))
            termsOfServiceButton.text =
                getString(linksId, getString(R.string.application_name))
        }

        createLinks()
    }

    override fun showPublisherLegalInformation(linksId: Int, checkboxTextId: Int) {
        withBinding {
            // Same as showLegalInformation but with the publisher's name; createPublisherLinks
            // adds no cookies link and opens the publisher's own terms.
            checkboxDescription.text = getString(checkboxTextId, presenter.getPublisherName())
            termsOfServiceButton.text = getString(linksId, presenter.getPublisherName())
        }

        createPublisherLinks()
    }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.authentication_email_incorrect)
    }

    override fun incorrectPasswordFormat() {
        binding.passwordTip.error = getString(R.string.authentication_password_rules_mismatch)
    }

    override fun passwordsMismatch() {
        binding.confirmPasswordTip.error = getString(R.string.authentication_password_mismatch)
    }

    override fun checkConsent(isExplicitConsentPending: Boolean) {
        binding.optOutMarketingCheckbox.isChecked = !isExplicitConsentPending
        binding.passwordField.mShowPassword
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginListener) {
            loginDoneListener = context
        }
    }

    override fun onAuthenticationError(errorMessage: String) {
        // The snackbar is shown only while the fragment is attached and has an activity; otherwise
        // the message is dropped.
        if (isAdded) {
            activity?.let {
                val snackbar = it.createSnackbar(errorMessage)
                snackbar?.show()
            }
        }
    }

    override fun onAuthenticationFailed(internalError: String, message: String) {
        // The activity turns the internal error code and message into the error passed on; if the
        // fragment has no activity, null is passed.
        onAuthenticationFragmentInteraction?.authenticationError(
            activity?.getErrorFromResource(internalError, message)
        )
    }

    override fun onAuthenticationSuccess() {
        loginDoneListener?.onLoginDone()
    }

    override fun onNetworkError() {
        onAuthenticationFragmentInteraction?.networkError {
            // Retrying calls signUpProcess again, so it re-reads whatever the fields hold at that
            // moment.
            signUpProcess()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stored so that onViewCreated can restore each password field's visibility after
        // recreation.
        outState.putBoolean(IS_PASSWORD_VISIBLE_KEY, binding.passwordField.mShowPassword)
        outState.putBoolean(IS_CONFIRM_PASSWORD_VISIBLE_KEY, binding.confirmPasswordField.mShowPassword)
    }

    override fun onSuccess() {
        onAuthenticationFragmentInteraction?.authenticationSuccess()
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError {
            signUpProcess()
        }
    }

    override fun trackScreen() {
        AnalyticsManager.trackScreen(getString(R.string.an_authentication), getString(R.string.an_sign_up))
    }

    override fun hideExtraSignUpOptions() {
        binding.fragmentSignupFormExtraAuthOptionsRv.hide()
    }

    /**
     * The button type comes from the presenter's mapping of "facebook". NO_POSITION covers both a
     * missing adapter and a list without that button, and in that case facebookAuthButton keeps
     * its earlier value. The as? cast yields null if the view at that position is absent or is not
     * a FacebookAuthButton.
     */
    internal fun setupSpecificAuthButtons() {
        val facebookAuthButtonPosition =
            authOptionsAdapter?.getButtonPositionByType(presenter.toViewType("facebook"))
                ?: RecyclerView.NO_POSITION
        if (facebookAuthButtonPosition != RecyclerView.NO_POSITION) {
            facebookAuthButton = binding.fragmentSignupFormExtraAuthOptionsRv.layoutManager
                ?.findViewByPosition(facebookAuthButtonPosition) as? FacebookAuthButton
        }
    }

    /**
     * Runs before each submit so that errors from an earlier attempt do not stay on the email and
     * password fields.
     */
    private fun clearInputFieldsError() {
        withBinding {
            emailTip.error = null
            passwordTip.error = null
            confirmPasswordTip.error = null
        }
    }

    private fun closeAuthenticationScreen() {
        onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }

    private fun createLinks() {
        withBinding {
            termsOfServiceButton.addClickableLink(
                getString(R.string.sign_up_terms_of_service)
            ) { presenter.openSignUpTermsOfService(getString(R.string.an_sign_up)) }
            termsOfServiceButton.addClickableLink(
                getString(R.string.sign_up_privacy_policy)
            ) { presenter.openSignUpPrivacyPolicy(getString(R.string.an_sign_up)) }
            termsOfServiceButton.addClickableLink(getString(R.string.sign_up_cookies)) {
                presenter.openSignUpCookies()
            }
        }
    }

    private fun createPublisherLinks() {
        withBinding {
            termsOfServiceButton.addClickableLink(
                getString(R.string.sign_up_terms_of_service)
            ) { presenter.openSignUpPublisherTermsAndConditions() }
            termsOfServiceButton.addClickableLink(
                getString(R.string.sign_up_privacy_policy)
            ) { presenter.openSignUpPrivacyPolicy(getString(R.string.an_sign_up)) }
        }
    }

    private fun setTexts() {
        view?.let {
            overrideTexts(it, presenter.getTextsToOverride())
        }

        // Prefills the email field only when the email argument was non-empty.
        if (!StringUtils.isEmptyOrNull(email)) {
            binding.emailField.setText(email)
        }
    }

    private fun setViewListeners() {
        withBinding {
            // The Done action on the confirmation field submits by clicking the create button, so
            // it follows the same path as a tap. Returning false leaves the event marked as not
            // consumed.
            confirmPasswordField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) createAccountButton.performClick()
                false
            }
            closeButton.setOnClickListener { view ->
                activity?.let { it.closeKeyBoard(view) }
                closeAuthenticationScreen()
            }
            createAccountButton.setOnClickListener { view ->
                activity?.let { it.closeKeyBoard(view) }
                signUpProcess()
            }
        }
    }

    private fun showAccountIdField(accountId: String) {
        withBinding {
            accountIdTip.show()
            accountIdField.setText(accountId)
            // The account id is shown read-only but is still sent with every sign-up attempt.
            accountIdField.isEnabled = false
        }
    }

    private fun showFirstLastNameFields() {
        withBinding {
            firstNameTip.show()
            lastNameTip.show()
        }
    }

    private fun signUpProcess() {
        clearInputFieldsError()

        // Hidden name fields are sent as null rather than as empty text, so the presenter can tell
        // fields it did not ask for from fields left blank.
        withBinding {
            presenter.signUpProcess(
                emailField.text.toString(),
                passwordField.text.toString(),
                confirmPasswordField.text.toString(),
                optOutMarketingCheckbox.isChecked,
                accountIdField.text.toString(),
                if (firstNameTip.isVisible()) firstNameField.text.toString() else null,
                if (lastNameTip.isVisible()) lastNameField.text.toString() else null
            )
        }
    }

    override fun onDestroy() {
        // Links on the terms text are cleared before the fragment is destroyed.
        withBinding {
            termsOfServiceButton.clearLinks()
        }
        super.onDestroy()
    }

    private companion object {
        /**
         * Keys for the two password-visibility flags in the saved instance state.
         */
        const val IS_PASSWORD_VISIBLE_KEY = "KEY_PASSWORD_VISIBILITY"
        const val IS_CONFIRM_PASSWORD_VISIBLE_KEY = "KEY_CONFIRM_PASSWORD_VISIBILITY"
    }
}
