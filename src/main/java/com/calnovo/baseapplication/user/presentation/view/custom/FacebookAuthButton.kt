/*
 * Puts the Facebook SDK login button behind a custom-styled button and relays login outcomes to an
 * AuthenticationView. A click on the visible button first tracks the event, then clicks the SDK
 * button. The presenter is registered as the SDK callback, and this class implements
 * SocialLoginView to receive results. The host must forward activity results to
 * onFacebookSignInResult so the callback manager can dispatch them, and every error message ends
 * in onAuthenticationError.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import app.ui.binding.AuthButtonBinding2
import com.audiencemedia.app2445.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import activityutils.getErrorFromResource
import javax.inject.Inject

/**
 * Button used to initiate a facebook authentication of the user.
 * @param context A [Context] value with context for this component
 * @param authButtonActionsListener A [AuthButtonActionsListener] action
 * @param paramSourceScreen A [String] value with the source screen that calls [AuthButtonActionsListener]
 */
class FacebookAuthButton(context: Context, private val authButtonActionsListener: AuthenticationView,
                         paramSourceScreen: String)
    : FacebookAuthButtonView(context, paramSourceScreen), AuthButtonAction, SocialLoginView {

    @Inject
    lateinit var presenter: SocialLoginPresenter

    /**
     * One manager per button; the same instance is registered on the SDK button and given activity
     * results, so both steps must use it.
     */
    private val facebookCallbackManager = CallbackManager.Factory.create()
    private var _binding: AuthButtonBinding2? = null
    /**
     * Throws if read before customize inflates the layout, so the click handlers depend on
     * customize having run.
     */
    private val binding get() = _binding!!

    init {
        buttonTextResId = R.string.sign_in_fb_button
        customize(context,this)
    }

    override val viewType = 1

    override fun customize(context: Context, authButtonAction: AuthButtonAction?) {
        this.authButtonAction = authButtonAction
        // Inflating with attachToRoot set to true makes both buttons children of this view.
        _binding = AuthButtonBinding2.inflate(LayoutInflater.from(context), this, true)
        binding.fbLoginButtonFromFbFramework.apply {
            setReadPermissions("email")
            // Throws ClassCastException if the presenter does not implement FacebookCallback; the
            // generic type itself goes unchecked.
            @Suppress("UNCHECKED_CAST")
            registerCallback(facebookCallbackManager, presenter as FacebookCallback<LoginResult>)
        }
        binding.viewAuthButtonB.apply {
            text = context.getString(buttonTextResId)
            setOnClickListener {
                // Tracking runs before the login click, and nothing happens if no action handler
                // was given.
                authButtonAction?.apply {
                    trackEvent(paramSourceScreen)
                    onAuthLoginClicked()
                }
            }
        }
    }

    override fun onAuthLoginClicked() {
        binding.fbLoginButtonFromFbFramework.performClick()
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

    //region SocialLoginView callback override methods
    override fun showLoading() {
        authButtonActionsListener.showLoading()
    }

    override fun hideLoading() {
        authButtonActionsListener.hideLoading()
    }

    override fun onError(code: String, errorMessage: String) {
        showMessage(context.getErrorFromResource(code, errorMessage))
    }

    override fun onUnexpectedError() {
        showMessage(context.getString(R.string.unexpected_error))
    }

    override fun onNetworkError() {
        showMessage(context.getString(R.string.network_error))
    }

    override fun onFacebookLoginMissingEmail() {
        showMessage(context.getString(R.string.authentication_facebook_missing_email))
    }

    override fun onFacebookLoginCancel() {
        showMessage(context.getString(R.string.authentication_facebook_cancelled))
    }

    override fun onFacebookLoginError(errorMessage: String) {
        // SDK messages containing CONNECTION_FAILURE show the generic network error; any other
        // message is shown unchanged.
        if (errorMessage.contains("CONNECTION_FAILURE"))
            showMessage(context.getString(R.string.network_error))
        else
            showMessage(errorMessage)
    }

    override fun onFacebookLoginSuccess(token: String) {
        // Passes the Facebook token to the presenter for the app's own social login.
        presenter.socialLogin(token)
    }

    override fun socialLoginDone() {
        authButtonActionsListener.onAuthenticationSuccess()
    }
    //endregion

    fun onFacebookSignInResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without this call from the host's activity result handling, the registered Facebook
        // callback never receives the login result.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun showMessage(message: String) {
        // Every error path ends here, so the host shows all messages the same way.
        authButtonActionsListener.onAuthenticationError(message)
    }
}
