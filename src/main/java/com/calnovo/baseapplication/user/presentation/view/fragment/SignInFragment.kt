/*
 * Shows a sign-in screen whose auth buttons are rows of a RecyclerView built from the presenter's
 * auth options. onCreateView reads the source screen and an optional full-height flag from the
 * arguments, then configures the list. After the first layout pass it finds the Facebook button
 * row, so that later activity results can be passed to it. On success it tells the host activity,
 * when that activity implements LoginListener, and asks the presenter to merge the guest user.
 * Errors show snackbars with a retry label, and loading uses progress extensions on the host
 * AppCompatActivity.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import activityutils.getErrorFromResource
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import ui.extensions.dismissProgress as hideLoadingDialog
import ui.extensions.showProgress as showLoadingDialog
import ui.extensions.showSnackbar
import app.ui.binding.SignInBinding
import auth.AuthOptionsAdapter
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.presentation.view.custom.AuthenticationView
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import app.ui.SpaceItemDecoration
import login.LoginListener
import javax.inject.Inject

class SignInFragment
    : SignInHiltFragment<SignInBinding>(),
    AuthErrorView,
    AuthenticationView
{
    // Field injection fills this, and the presenter getter reads it, so using presenter before
    // injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var injectedPresenter: AuthFragmentPresenter
    override val presenter: AuthFragmentPresenter
        get() = injectedPresenter

    // Stays null until setupSpecificAuthButtons finds a Facebook row.
    private var facebookAuthButton: FacebookAuthButton? = null

    // Read from the arguments on each onCreateView and passed to the adapter and to the guest
    // merge, and callers outside the class cannot write it.
    override var sourceScreen: String = ""
        private set

    private var authOptionsAdapter: AuthOptionsAdapter? = null

    private var loginDoneListener: LoginListener? = null

    override fun attachBinding(
        list: MutableList<SignInBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean) {
        // Inflates the binding with the caller's container and attach flag, then hands it to the
        // base class through the list.
        list.add(SignInBinding.inflate(layoutInflater, container, attachToRoot))
    }

    // Builds the adapter from the presenter's options and the current sourceScreen, so it must run
    // after onCreateView has set sourceScreen.
    private fun configureView(view:View) {
        withBinding {
            fragmentSigninAuthOptionsRv.run {
                authOptionsAdapter =
                    AuthOptionsAdapter(
                        context = context,
                        authOptions = presenter.getAuthViewTypeOptions(),
                        authButtonActionsListener = this@SignInFragment,
                        trackingParamSourceScreen = sourceScreen
                    )
                addItemDecoration(
                    SpaceItemDecoration(
                        context = context,
                        resId = R.dimen.authentication_decoration_margin
                    )
                )
                adapter = authOptionsAdapter
                layoutManager = LinearLayoutManager(activity)
                // Rows can be looked up by position only after layout, so the Facebook lookup
                // waits for the first global layout and then unregisters itself so it runs once.
                viewTreeObserver
                    ?.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                setupSpecificAuthButtons()
                                val observer = fragmentSigninAuthOptionsRv.viewTreeObserver
                                observer?.removeOnGlobalLayoutListener(this)
                            }
                        })
            }
            signInSubtitle.text = getString(R.string.start_reading_message)
        }
    }

    // Called from onViewCreated, after the binding exists, and it replaces the layout's title only
    // when the argument key is present.
    private fun setTitle() {
        this.arguments?.let { arguments ->
            if (arguments.containsKey("sign_in_title")) {
                binding.signInTitle.text = arguments.getString("sign_in_title")
            }
        }
    }

    internal fun setupSpecificAuthButtons()
    {
        // A missing adapter also gives NOT_FOUND_POSITION, and then no lookup happens.
        val posFacebook = authOptionsAdapter?.getButtonPositionByType(presenter.toViewType("facebook")) ?: NOT_FOUND_POSITION
        if (posFacebook != NOT_FOUND_POSITION) {
            // as? leaves the field null when no view is laid out at that position or the view is
            // not a FacebookAuthButton.
            facebookAuthButton =
                binding.fragmentSigninAuthOptionsRv
                    .layoutManager
                    ?.findViewByPosition(posFacebook) as? FacebookAuthButton
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement LoginListener is never told about a successful login.
        if (context is LoginListener) {
            loginDoneListener = context
        }
    }

    override fun onAuthenticationError(errorMessage: String) {
        // getString on a detached fragment throws, so the snackbar is skipped unless the fragment
        // is added.
        if (isAdded) {
            activity?.let { activity ->
                activity.showSnackbar(
                    message = errorMessage,
                    actionText = getString(R.string.retry)
                )?.show()
            }
        }
    }

    // The host is told first, then the presenter merges the guest user, tagged with the source
    // screen.
    override fun onAuthenticationSuccess() {
        loginDoneListener?.onLoginDone()
        presenter.mergeGuestUser(sourceScreen)
    }

    override fun onError(code: String, errorMessage: String) {
        // The shown text comes from a lookup on both the code and errorMessage, and nothing
        // appears if context or activity is gone.
        context?.let { context ->
            context.getErrorFromResource(code, errorMessage).let { message ->
                activity?.let { activity ->
                    activity.showSnackbar(
                        message = message,
                        actionText = getString(R.string.retry)
                    )?.show()
                }
            }
        }
    }

    // Network and unexpected errors show fixed string resources with the same retry label, and
    // show nothing without an activity.
    override fun onNetworkError() {
        activity?.let { activity ->
            activity.let { activity ->
                activity.showSnackbar(
                    message = getString(R.string.network_error),
                    actionText = getString(R.string.retry)
                )?.show()
            }
        }
    }

    override fun onUnexpectedError() {
        activity?.let { activity ->
            activity.showSnackbar(
                message = getString(R.string.unexpected_error),
                actionText = getString(R.string.retry)
            )?.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before super.onCreateView because configureView, called below, passes it to the
        // adapter; if the argument is missing it is an empty string.
        sourceScreen = arguments?.getString("sign_in_process_source_screen") ?: ""
        return super.onCreateView(inflater, container, savedInstanceState)
            .apply {
                arguments?.let {
                    if (it.getBoolean("expand_height", false)) {
                        layoutParams.apply {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                            // Assigning the params back to the view applies the MATCH_PARENT
                            // height.
                            layoutParams = this
                        }
                    }
                }
                configureView(this)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 64206 is the request code of the Facebook sign-in flow
        if (Activity.RESULT_OK == resultCode && (requestCode == 64206)) {
            // Only RESULT_OK results with that code are passed on, and nothing is passed if the
            // Facebook row was never found.
            facebookAuthButton?.onFacebookSignInResult(requestCode, resultCode, data)
        }
    }

    // Loading calls do nothing when the host is not an AppCompatActivity.
    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideLoadingDialog()
    }

    override fun showLoading(show: Boolean) {
        (activity as? AppCompatActivity)?.showLoadingDialog()
    }

    override fun showLoading() {
        (activity as? AppCompatActivity)?.showLoadingDialog()
    }
}
