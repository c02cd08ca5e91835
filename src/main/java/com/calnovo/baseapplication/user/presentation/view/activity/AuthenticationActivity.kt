/*
 * Hosts the sign-in, sign-up, partial sign-up and forgot-password fragments and returns the
 * outcome to the caller. On a fresh start, intent extras choose the first fragment. Later moves
 * between fragments go through replaceFragment, which reuses an existing back-stack entry before
 * adding a new one. Fragments and the presenter report back through the AuthenticationView and
 * LoginListener methods. Success sets the result, asks the presenter to merge the guest user and
 * then closes the screen; errors appear as snackbars. The sourceScreen value read from the intent
 * is passed to every fragment it creates and to the presenter.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.audiencemedia.app2445.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.base.presentation.extension.replace
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.PartialSignUpFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.newInstanceOfPartialSignUpFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.newInstanceOfSignInFormFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.newInstanceOfSignInFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.newInstanceOfSignUpFormFragment
import app.ui.binding.ActivityAuthenticationBinding
import ui.extensions.showSnackbar as makeSnackbar
import javax.inject.Inject
import login.LoginListener

/**
 * Screen with the log in, sign up and forgot password forms.
 */
@Suppress("DEPRECATION")
class AuthenticationActivity() : AuthenticationActivityBase(), AuthenticationView, LoginListener {
    private lateinit var authenticationActivityBinding: ActivityAuthenticationBinding
    /**
     * Each fragment field stays null until its go-to method first runs. After that the same
     * instance is reused, and arguments from later calls are ignored.
     */
    private var signInFormFragment: SignInFormFragment? = null
    private var signInFragment: SignInFragment? = null
    private var signUpFormFragment: SignUpFragment? = null
    private var forgotPasswordFragment: ForgotPasswordFragment? = null
    private var partialSignUpFragment: PartialSignUpFragment? = null
    var sourceScreen: String = ""
    /**
     * Stays -1 unless onActivityResult records a request code; authenticationSuccess uses it to
     * decide whether the result carries extra data.
     */
    private var loginRequestCode: Int = -1

    @Inject
    override lateinit var presenter: GuestMergePresenter

    /**
     * Check if exists an state `savedInstanceState`
     *
     * @param savedInstanceState The saved instance state
     */
    private fun checkRestoringState(savedInstanceState: Bundle?) {
        // Runs only on a first launch, because after a restore the fragment manager brings back
        // the previous fragments itself.
        if (savedInstanceState == null) {
            if (intent.hasExtra("sign_in_process_source_screen")) {
                sourceScreen = intent.getStringExtra("sign_in_process_source_screen") ?: ""
            }

            when {
                intent.hasExtra("sign_up") -> {
                    goToSignUpFormFragment(
                            email = if (intent.hasExtra("email")) intent.getStringExtra("email") else null,
                            namesFields = intent.hasExtra("namesFields"))
                }
                intent.hasExtra("sign_in") -> {
                    // Defaults to the start_reading string; a sign_in_title extra replaces it, and
                    // a null value becomes an empty string.
                    var title = getString(R.string.start_reading)
                    if (intent.hasExtra("sign_in_title")) {
                        title = intent.getStringExtra("sign_in_title") ?: ""
                    }
                    goToSignInFragment(title = title)
                }
                intent.hasExtra("sign_in_url") -> {
                    goToFhLoginActivity()
                }
                intent.hasExtra("partial_sign_up") -> {
                    goToPartialSignUpFragment()
                }
                else -> {
                    goToSignInFormFragment()
                }
            }
        }

    }

    /**
     * Retrieve the view from layout.
     */
    private fun getViews() {
        authenticationActivityBinding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(authenticationActivityBinding.root)

        // A tap on the container outside the fragment closes the whole screen.
        authenticationActivityBinding.authenticationContainer.setOnClickListener { closeAuthenticationScreen() }
    }

    /**
     * Replaces the fragment container view with a new fragment.
     *
     * @param fragment The fragment
     */
    private fun replaceFragment(fragment: Fragment?) {
        val fragmentName = fragment?.javaClass?.simpleName
        // If an entry with this fragment's class name is already on the back stack, the stack pops
        // back to it and keeps it (flag 0). Otherwise the fragment replaces the container content
        // under that name. For example, going from the sign-in form to forgot password and then
        // back to the form pops forgot password instead of stacking a second form.
        if (!supportFragmentManager.popBackStackImmediate(fragmentName, 0)) {
            supportFragmentManager.replace(containId = R.id.fragment_container, fragment = fragment,
                    stackName = fragmentName)
        }
    }

    /**
     * Method to show a SnackBar with a specific message
     *
     * @param messageToDisplay The message to display into the SnackBar
     * @param clickListener    If there is something to notify with the click in the displayed button
     */
    private fun showSnackBar(messageToDisplay: String?, clickListener: View.OnClickListener?, duration: Int) {
        // A null message is shown as an empty string. Every snackbar gets a retry action label,
        // even when clickListener is null.
        val snackbar = makeSnackbar(messageToDisplay ?: "",
                duration, actionText = getString(R.string.retry), onClickAction = clickListener)
        if (snackbar != null) {
            snackbar.show()
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun authenticationError(errorMessage: String?) {
        showSnackBar(errorMessage, null, Snackbar.LENGTH_LONG)
    }

    /**
     * {@inheritDoc}
     */
    override fun authenticationSuccess() {
        // Only a request code recorded in onActivityResult is above -1. In that case the caller
        // receives it as EXTRA_SPECIFIC_LOGIN_REQUEST_CODE; otherwise it receives a bare
        // RESULT_OK.
        if (loginRequestCode > -1) {
            val resultData = Intent()
            resultData.putExtra("EXTRA_SPECIFIC_LOGIN_REQUEST_CODE", loginRequestCode)
            setResult(Activity.RESULT_OK, resultData)
        } else {
            setResult(Activity.RESULT_OK)
        }
        // The result is set and the merge requested before the screen finishes, so the caller sees
        // RESULT_OK when it returns.
        presenter.mergeGuestUser(sourceScreen)
        closeAuthenticationScreen()
    }

    /**
     * {@inheritDoc}
     */
    override fun closeAuthenticationScreen() {
        finish()
        overridePendingTransition(com.calnovo.sdk.R.anim.fade_in, com.calnovo.sdk.R.anim.fade_out)
    }

    /**
     * {@inheritDoc}
     */
    override fun closeCurrentFragment() {
        supportFragmentManager.popBackStack()
    }

    /**
     * {@inheritDoc}
     */
    override fun goToFhLoginActivity() {
        presenter.goToFhLoginActivity(sourceScreen)
    }

    /**
     * {@inheritDoc}
     */
    override fun goToForgotPasswordFragment() {
        if (forgotPasswordFragment == null) {
            forgotPasswordFragment = ForgotPasswordFragment.newInstance()
        }
        replaceFragment(forgotPasswordFragment)
    }

    /**
     * {@inheritDoc}
     */
    override fun goToPartialSignUpFragment() {
        if (partialSignUpFragment == null) {
            partialSignUpFragment = newInstanceOfPartialSignUpFragment(sourceScreen)
        }
        replaceFragment(partialSignUpFragment)
    }

    /**
     * {@inheritDoc}
     */
    override fun goToSignInFormFragment(title: String?) {
        if (signInFormFragment == null) {
            signInFormFragment = newInstanceOfSignInFormFragment(sourceScreen, title)
        }
        replaceFragment(signInFormFragment)
    }

    /**
     * {@inheritDoc}
     */
    override fun goToSignInFragment(title: String) {
        if (signInFragment == null) {
            signInFragment = newInstanceOfSignInFragment(title,
                    sourceScreen)
        }
        replaceFragment(signInFragment)
    }

    /**
     * {@inheritDoc}
     */
    override fun goToSignUpFormFragment(sourceScreen: String?, email: String?, accountId: String?, namesFields: Boolean) {
        if (signUpFormFragment == null) {
            // When the caller passes no sourceScreen, the one stored on this activity is used
            // instead.
            signUpFormFragment = newInstanceOfSignUpFormFragment(sourceScreen = sourceScreen ?: this.sourceScreen,
                    email = email, accountId = accountId, namesFields = namesFields)
        }
        replaceFragment(signUpFormFragment)
    }

    /**
     * {@inheritDoc}
     */
    override fun networkError(clickListener: View.OnClickListener?) {
        // The error snackbars use LENGTH_INDEFINITE, so they stay until the user acts on them or
        // they are dismissed.
        showSnackBar(getString(R.string.network_error), clickListener, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * {@inheritDoc}
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                1001, 1006 -> {
                    authenticationSuccess()
                }
                // Facebook login request code
                64206 -> {
                    // Both fragments get the result, either may still be null, and the code is
                    // stored for a later authenticationSuccess call.
                    signInFragment?.onActivityResult(requestCode, resultCode, data)
                    signUpFormFragment?.onActivityResult(requestCode, resultCode, data)
                    loginRequestCode = requestCode
                }
                else->{}
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onBackPressed() {
        // The back stack holds one entry per displayed fragment. With two or more entries, back
        // returns to the previous fragment; with one, it closes the screen instead of leaving an
        // empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            closeCurrentFragment()
        } else {
            closeAuthenticationScreen()
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before checkRestoringState adds a fragment into
        // fragment_container.
        getViews()
        checkRestoringState(savedInstanceState)
    }

    /**
     * {@inheritDoc}
     */
    override fun onLoginDone() {
        // Completion reported through LoginListener follows the same success path as the
        // presenter's callback.
        authenticationSuccess()
    }

    /**
     * Shows the given message.
     *
     * @param messageToDisplay The message to display
     */
    override fun showMessage(messageToDisplay: String?) {
        showSnackBar(messageToDisplay, null, Snackbar.LENGTH_LONG)
    }

    /**
     * {@inheritDoc}
     */
    override fun unexpectedError(clickListener: View.OnClickListener?) {
        showSnackBar(getString(R.string.unexpected_error), clickListener, Snackbar.LENGTH_INDEFINITE)
    }
}
