/*
 * Handles Facebook sign-in for a SocialLoginView in two stages. As the Facebook SDK callback, it
 * checks each login result: it rejects the result when the email permission was just denied, and
 * otherwise passes the access token to the view. socialLogin exchanges a token through the login
 * interactor and keeps a loading indicator visible until the task ends. On failure it logs the
 * user out through the interactor and sorts the error into coded, unexpected or network cases for
 * the view. trackEvent separately records clicks tagged with their source screen.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import android.util.SparseArray
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.calnovo.baseapplication.user.domain.SocialLoginInteractor
import com.calnovo.baseapplication.user.presentation.view.custom.SocialLoginPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.SocialLoginView
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.R
import analytics4.AnalyticsTracker
import coroutine.CalnovoCoroutineDispatchers
import network.response.CalnovoErrorMapper
import user.UserSession
import javax.inject.Inject

class FacebookAuthPresenter @Inject constructor(
    private val userManagerRepository: UserSession,
    private val socialLoginInteractor: SocialLoginInteractor,
    private val view: SocialLoginView,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) :
    BasePresenter(),
    SocialLoginPresenter,
    FacebookCallback<LoginResult> {

    override fun socialLogin(token: String) {
        view.showLoading()
        // Analytics is switched on in the user session before the login request starts, whatever
        // its outcome.
        userManagerRepository.setAnalyticsEnabled(true)
        // The interactor login is handed to runTask with success and error callbacks. Both
        // callbacks hide the loading indicator, so it never stays up once the task settles.
        runTask(
            task = { socialLoginInteractor.loginUser(token) },
            onSuccess = {
                view.hideLoading()
                view.socialLoginDone()
            },
            onError = {
                socialLoginInteractor.logoutUser()
                view.hideLoading()
                when (it) {
                    is CalnovoException -> {
                        // The mapper routes a CalnovoException to the coded, unexpected or network
                        // handler below; any other throwable is always treated as unexpected.
                        CalnovoErrorMapper.handleError(
                            it,
                            ::onError,
                            ::onUnexpectedError,
                            ::onNetworkError
                        )
                    }
                    else -> onUnexpectedError()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * This is the Facebook SDK callback for a login the user cancelled. It only informs the view;
     * no backend call or logout happens.
     */
    override fun onCancel() {
        view.onFacebookLoginCancel()
    }

    override fun onError(error: FacebookException) {
        // If the exception has no localized message, the view gets an empty string instead of
        // null.
        view.onFacebookLoginError(error.localizedMessage.orEmpty())
    }

    override fun onSuccess(result: LoginResult) {
        // The login is rejected when the user denied access to the email address
        val deniedEmailPermissions = result.recentlyDeniedPermissions.filter {
            // Only the exact permission name "email" counts. For example, recently denied
            // ["email", "user_friends"] filters to ["email"], which is non-empty, so the
            // missing-email branch runs.
            it == "email"
        }
        if (deniedEmailPermissions.isNotEmpty()) {
            view.onFacebookLoginMissingEmail()
            // The view is told first, then the Facebook-side session is logged out through the
            // interactor, so the partial grant is not kept.
            socialLoginInteractor.logoutUser()
        } else {
            // Only the raw token string of the access token reaches the view.
            view.onFacebookLoginSuccess(result.accessToken.token)
        }
    }

    /**
     * This overload takes a code and a message, unlike the FacebookCallback onError, so the
     * ::onError reference given to the error mapper resolves to this one.
     */
    private fun onError(code: String, message: String) {
        view.onError(code, message)
    }

    private fun onUnexpectedError() {
        view.onUnexpectedError()
    }

    private fun onNetworkError() {
        view.onNetworkError()
    }

    /**
     * Click events are sent with a single parameter: the source screen, keyed by the SDK's string
     * resource id.
     */
    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        val analyticsParams = SparseArray<String?>()
        analyticsParams.put(
            R.string.an_param_source_screen, paramSourceScreen
        )
        calnovoAnalyticsRepository.trackClick(eventId, analyticsParams)
    }
}
