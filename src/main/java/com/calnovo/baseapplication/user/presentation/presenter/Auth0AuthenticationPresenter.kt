/*
 * Signs the user in with a token, reporting progress and outcome to AuthenticationResultView.
 * Loading is shown, then the interactor's signIn call goes to runTask together with success and
 * error callbacks. On success the view is notified, loading is hidden and the sign-in is tracked
 * with the view's source screen. On error, loading is hidden and a CalnovoException goes through
 * CalnovoErrorMapper to the failure, unexpected or network callbacks; any other throwable goes to
 * onUnexpectedError.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.calnovo.baseapplication.user.domain.Auth0AuthenticationInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationResultView
import com.calnovo.baseapplication.user.presentation.view.activity.SignInPresenter
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import network.response.CalnovoErrorMapper
import tracking.AuthenticationTrackerInteractor
import javax.inject.Inject

class Auth0AuthenticationPresenter @Inject constructor(
        private val auth0AuthenticationContract: AuthenticationResultView,
        private val auth0AuthenticationInteractor: Auth0AuthenticationInteractor,
        private val authenticationTrackerInteractor: AuthenticationTrackerInteractor,
        private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), SignInPresenter {

    /**
     * projectId, applicationId and accessToken are passed unchanged to the interactor. Loading is
     * shown before the task starts because each callback below hides it again.
     */
    override fun signInProcess(projectId: Int, applicationId: Int, accessToken: String) {
        showProgress()

        // onSuccess tells the view before hiding loading, and tracks only after that, so a failed
        // signIn is never tracked. onError hides loading before it routes the error, so the view
        // is no longer loading when it shows the error.
        runTask({
            auth0AuthenticationInteractor.signIn( projectId, applicationId, accessToken)
        }, onSuccess = {
            notifyAuthenticationSuccess()
            hideProgress()
            authenticationTrackerInteractor.trackSignInAction(auth0AuthenticationContract.getSourceScreen())

        }, onError = { throwable ->
            hideProgress()
            if (throwable is CalnovoException) {
                // Only CalnovoException carries enough detail to route to failure, unexpected or
                // network callbacks; the view handles each case.
                CalnovoErrorMapper.handleError(throwable, auth0AuthenticationContract::onAuthenticationFailure, auth0AuthenticationContract::onUnexpectedError, auth0AuthenticationContract::onNetworkError)
            } else {
                notifyUnexpectedError()
            }
        }, coroutineDispatchers = coroutineDispatchers)
    }

    private fun notifyAuthenticationSuccess() {
        auth0AuthenticationContract.onAuthenticationSuccess()
    }

    private fun hideProgress() {
        auth0AuthenticationContract.hideLoading()
    }

    private fun notifyUnexpectedError() {
        auth0AuthenticationContract.onUnexpectedError()
    }

    private fun showProgress() {
        auth0AuthenticationContract.showLoading()
    }
}
