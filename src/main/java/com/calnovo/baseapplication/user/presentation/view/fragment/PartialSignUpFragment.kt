/*
 * Lets the user open one of two collapsible credential inputs, an email field or an account id
 * field, and asks the presenter to check that credential. The visibility of the two fields is the
 * shared state. currentSignupMode reads it, toggleContinueButton enables the next button from it,
 * and validateAccount routes to the matching presenter call. The presenter answers through the
 * AuthView methods, which pass navigation, messages and errors on to the host activity when it
 * implements AuthenticationView. Opening either option closes the other first, so at most one
 * field is shown through the toggles.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import auth.AuthOptionsAdapter
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
import com.calnovo.baseapplication.user.presentation.view.custom.LoadingView
import app.ui.binding.PartialSignupBinding
import extensions.gone
import ui.extensions.dismissProgress as hideLoading
import extensions.isVisible
import ui.extensions.showProgress as showLoading
import extensions.visible
import javax.inject.Inject
import app.ui.SpaceItemDecoration
import validation.ValidationPatterns

class PartialSignUpFragment :
    PartialUserSignUpHiltFragment<PartialSignupBinding>(),
    AuthView,
    LoadingView {

    @Inject
    lateinit var injectedPresenter: AuthPresenter
    /**
     * Set in onAttach only when the host activity implements AuthenticationView; while it is null,
     * every navigation, message and error callback below does nothing.
     */
    private var onAuthenticationFragmentInteraction: AuthenticationView? = null
    private var authOptionsAdapter: AuthOptionsAdapter? = null

    // One shared instance, so that removeTextChangedListener detaches the watcher that was added
    private val partialCredentialTextChangedListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {/* no impl*/
        }

        // Re-evaluates the next button on each text change in whichever field currently has this
        // watcher attached.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            toggleContinueButton()
        }

        override fun afterTextChanged(s: Editable?) { /* no impl*/ }
    }

    /**
     * Email is checked first, so if both fields were visible the mode would be EmailMode. With
     * neither visible it is NoneMode, which disables the button and makes validateAccount do
     * nothing.
     */
    private val currentSignupMode: SignupMode
        get() = when {
            binding.etPartialEmail.isVisible() -> SignupMode.EmailMode
            binding.etPartialAccountId.isVisible() -> SignupMode.AccountIdMode
            else -> SignupMode.NoneMode
        }

    override val presenter: AuthPresenter get() = injectedPresenter

    override fun attachBinding(
        list: MutableList<PartialSignupBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list.add(PartialSignupBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so the screen is tracked once per fragment
        // instance, not on every view recreation.
        presenter.trackScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAuthenticationFragmentInteraction = activity as? AuthenticationView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            btnPartialNext.setOnClickListener { validateAccount() }

            fragmentPartialSignupEmailOptionIndicator.setOnClickListener { toggleEmailOption() }
            fragmentPartialSignupAccountidOptionIndicator.setOnClickListener { toggleAccountIdOption() }
        }
        // The starting state has email expanded and account id collapsed, so the first mode is
        // EmailMode and the button follows the email field's current text.
        showEmailOption()
        hideAccountIdOption()
        presenter.getAuthExtraOptions()
    }

    override fun addExtraAuthOptions(extraAuthOptions: List<Int>) {
        withBinding {
            // A new adapter is built on each call, with this fragment and the "PartialSignUp"
            // label passed in, and it replaces any adapter set earlier.
            authOptionsAdapter = AuthOptionsAdapter(fragmentPartialSignupExtraOptions.context, extraAuthOptions, this@PartialSignUpFragment, "PartialSignUp")
            fragmentPartialSignupExtraOptions.addItemDecoration(SpaceItemDecoration(fragmentPartialSignupExtraOptions.context, R.dimen.authentication_decoration_margin))
            fragmentPartialSignupExtraOptions.adapter = authOptionsAdapter
            fragmentPartialSignupExtraOptions.layoutManager = LinearLayoutManager(activity)
            fragmentPartialSignupExtraOptions.visible()
        }
    }

    override fun hideExtraAuthOptions() {
        binding.fragmentPartialSignupExtraOptions?.gone()
    }

    /**
     * This label is passed as sourceScreen with each sign-up navigation below.
     */
    override fun getSourceScreen(): String = getString(R.string.an_value_partial_signup_source_screen)

    override fun goToSignIn(email: String) {
        onAuthenticationFragmentInteraction?.goToSignInFormFragment(email)
    }

    override fun goToSignUpWithPrefilledEmail(email: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment(
            sourceScreen = getSourceScreen(),
            email = email
        )
    }

    override fun goToSignUpWithPrefilledAccountId(accountId: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment(
            sourceScreen = getSourceScreen(),
            accountId = accountId
        )
    }

    override fun goToSignUpWithPrefilledAccountIdAndEmail(accountId: String, email: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment(
            sourceScreen = getSourceScreen(),
            email = email,
            accountId = accountId
        )
    }

    override fun showLoading() {
        (activity as? AppCompatActivity)?.showLoading()
    }

    override fun showLoading(show: Boolean) {
        (activity as? AppCompatActivity)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideLoading()
    }

    /**
     * Written as an expression body; the elvis to Unit keeps the return type Unit when there is no
     * host to show the message.
     */
    override fun showUnregisteredInfoMessage() =
        onAuthenticationFragmentInteraction?.showMessage(getString(R.string.partial_auth_data_not_registered)) ?: Unit

    override fun onNetworkError() {
        // The retry lambda calls validateAccount again, so it reads the mode and field text as
        // they are at retry time, not as they were at failure.
        onAuthenticationFragmentInteraction?.networkError(retryCall = { validateAccount() })
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError(retryCall = { validateAccount() })
    }

    private fun toggleEmailOption() {
        // A visible email field is simply collapsed. Otherwise account id is hidden before email
        // is shown, so currentSignupMode resolves to EmailMode afterwards.
        if (binding.etPartialEmail.isVisible()) {
            hideEmailOption()
        } else {
            hideAccountIdOption()
            showEmailOption()
        }
    }

    private fun showEmailOption() {
        withBinding {
            fragmentPartialSignupEmailOptionIndicator.setImageResource(
                R.drawable.ic_arrow_down
            )
            fragmentPartialSignupEmailOptionSubtitle.visible()
            etPartialEmail.visible()
            etPartialEmail.requestFocus()
            // The watcher is attached only while the field is shown and removed in
            // hideEmailOption, so edits to a hidden field never reach toggleContinueButton.
            etPartialEmail.addTextChangedListener(partialCredentialTextChangedListener)
        }
        // Must come after the visibility changes above, because currentSignupMode is derived from
        // the fields' visibility.
        toggleContinueButton()
    }

    private fun hideEmailOption() {
        withBinding {
            fragmentPartialSignupEmailOptionIndicator.setImageResource(R.drawable.ic_arrow_right)
            fragmentPartialSignupEmailOptionSubtitle.gone()
            etPartialEmail.gone()
            etPartialEmail.removeTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    private fun toggleAccountIdOption() {
        if (binding.etPartialAccountId.isVisible()) {
            hideAccountIdOption()
        } else {
            // Mirrors toggleEmailOption: email is hidden first, so after this branch only the
            // account id field is visible and the mode is AccountIdMode.
            hideEmailOption()
            showAccountIdOption()
        }
    }

    private fun showAccountIdOption() {
        withBinding {
            fragmentPartialSignupAccountidOptionIndicator.setImageResource(
                R.drawable.ic_arrow_down
            )
            fragmentPartialSignupAccountidOptionSubtitle.visible()
            etPartialAccountId.visible()
            etPartialAccountId.requestFocus()
            etPartialAccountId.addTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    private fun hideAccountIdOption() {
        withBinding {
            fragmentPartialSignupAccountidOptionIndicator.setImageResource(
                R.drawable.ic_arrow_right
            )
            fragmentPartialSignupAccountidOptionSubtitle.gone()
            etPartialAccountId.gone()
            etPartialAccountId.removeTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    /**
     * Sets the button from the current mode. In EmailMode the whole email text must match
     * ValidationPatterns.emailPattern, since matches() is used rather than find(). In
     * AccountIdMode any non-empty text enables it, so a single character such as "1" is enough.
     */
    private fun toggleContinueButton() {
        withBinding {
            when (currentSignupMode) {
                // Null text is replaced by an empty string before matching, so the matcher never
                // gets a null input.
                SignupMode.EmailMode -> btnPartialNext.isEnabled = if (etPartialEmail.isVisible()) {
                    ValidationPatterns.emailPattern.matcher(
                        etPartialEmail.text ?: ""
                    ).matches()
                } else {
                    false
                }

                SignupMode.AccountIdMode -> btnPartialNext.isEnabled = if (etPartialAccountId.isVisible()) {
                    // isNullOrEmpty treats both null and "" as empty, so the button stays disabled
                    // until at least one character is typed.
                    !etPartialAccountId.text.isNullOrEmpty()
                } else {
                    false
                }
                SignupMode.NoneMode -> btnPartialNext.isEnabled = false
            }
        }
    }

    private fun validateAccount() {
        withBinding {
            when (currentSignupMode) {
                // validate email
                SignupMode.EmailMode -> {
                    // The raw field text is sent as it is, without trimming, so surrounding spaces
                    // reach the presenter.
                    presenter.validatePartialEmail(etPartialEmail.text.toString())
                }

                // validate accountId
                SignupMode.AccountIdMode -> {
                    // Like the email branch, whatever the field holds is passed straight to the
                    // presenter; toggleContinueButton only ensures the field is not empty when the
                    // button is enabled.
                    presenter.validatePartialAccountId(etPartialAccountId.text.toString())
                }
                else -> Unit
            }
        }
    }

    /**
     * Stateless singleton cases, so when branches over SignupMode can be exhaustive without an
     * else, as toggleContinueButton's is.
     */
    sealed class SignupMode {
        object EmailMode : SignupMode()
        object AccountIdMode : SignupMode()
        object NoneMode : SignupMode()
    }
}
