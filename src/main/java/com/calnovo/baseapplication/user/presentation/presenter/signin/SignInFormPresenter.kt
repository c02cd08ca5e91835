/*
 * Runs a sign-in form: field checks first, then a background sign-in task whose result drives the
 * view. A valid submit turns analytics off on the session, shows loading and hands the composed
 * sign-in to BasePresenter.runTask with the injected dispatchers. On success the sign-in is
 * tracked with the view's source screen, then loading is hidden and success reported. On failure
 * onError hides loading and picks a view error callback. The remaining public methods pass sign-up
 * permission, auth options and text overrides from interactors straight to the caller.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import activityutils.handleGigyaException
import network.response.CalnovoErrorMapper.handleError
import user.UserSession
import com.calnovo.baseapplication.user.domain.AuthOptionsInteractor
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor
import com.calnovo.baseapplication.user.presentation.view.fragment.ZenithLoginView
import tracking.AuthenticationTrackerInteractor
import coroutine.CalnovoCoroutineDispatchers
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.exception.GigyaException

import javax.inject.Inject

class SignInFormPresenter @Inject constructor(
    private val view: ZenithLoginView,
    private val signInComposedInteractor: SignInComposedInteractor,
    private val authenticationTrackerInteractor: AuthenticationTrackerInteractor,
    private val authenticationConfigurationInteractor: AuthOptionsInteractor,
    private val userManagerRepository: UserSession,
    private var signInInteractor: SignInInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers,
) : BasePresenter() {

    /**
     * Called only from the sign-in success callback, after tracking, so the event is recorded
     * before the view is told of success.
     */
    private fun onComplete() {
        view.hideLoading()
        view.onSuccess()
    }

    /**
     * Loading is hidden before the error is dispatched, so every failure path clears it.
     * CalnovoException and GigyaException each map to failed-auth, unexpected or network callbacks.
     * Any other throwable counts as unexpected.
     */
    private fun onError(throwable: Throwable) {
        view.hideLoading()
        when (throwable) {
            is CalnovoException -> handleError(
                throwable, view::onAuthenticationFailed, view::onUnexpectedError, view::onNetworkError
            )
            is GigyaException -> handleGigyaException(
                throwable, view::onAuthenticationFailed, view::onUnexpectedError, view::onNetworkError
            )
            else -> {
                view.onUnexpectedError()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so at most one field error reaches the
     * view; a bad email with an empty password yields only incorrectEmail.
     */
    private fun validateFields(email: String, password: String): Boolean {
        return when {
            !signInInteractor.validateEmail(email) -> {
                view.incorrectEmail()
                false
            }
            !signInInteractor.validateNotEmpty(password) -> {
                view.emptyPassword()
                false
            }
            else -> true
        }
    }

    /**
     * Reads the flag on each call, so the view follows its current value.
     */
    fun checkIsAllowedZenithSignUp() {
        if (authenticationConfigurationInteractor.isSignUpAllowed)
            view.showZenithSignUp()
        else
            view.hideZenithSignUp()
    }

    fun getSignUpOption(): List<Int> {
        return signInInteractor.getProperAuthOptions()
    }

    fun getTextsToOverride(): Map<AuthTextKey, Int> {
        return signInInteractor.overrideTexts()
    }

    /**
     * If validation fails nothing else runs: analytics, loading state and the network are left
     * untouched.
     */
    fun signInProcess(email: String, password: String) {
        if (validateFields(email, password)) {
            // Analytics are switched off before the request, and nothing in this class switches
            // them back on.
            userManagerRepository.setAnalyticsEnabled(false)
            view.showLoading()

            // Both outcomes end by hiding loading, through onComplete on success and onError on
            // failure.
            this.runTask(
                task = {
                    signInComposedInteractor.signIn(email, password)
                },
                onSuccess = {
                    authenticationTrackerInteractor.trackSignInAction(view.sourceScreen)
                    onComplete()
                },
                error = ::onError,
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }
}
