/*
 * Drives the forgot-password flow for a LoginView. The email is checked first, then the reset
 * request runs through runTask with the injected dispatchers while the view shows a loading
 * indicator. Outcomes reach the view as callbacks: success, incorrect email, authentication
 * failure with a code and message, network error, or unexpected error. The success message and
 * text overrides come from the interactor when it supplies them.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.Log
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.forgotpassword.ForgotPasswordInteractor
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.LoginView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.exception.GigyaException
import coroutine.CalnovoCoroutineDispatchers
import java.io.IOException
import javax.inject.Inject

class ForgotPasswordPresenterImpl @Inject constructor(
    private val viewContract: LoginView,
    private val forgotPasswordInteractor: ForgotPasswordInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), ForgotPasswordPresenter {

    override fun forgotPasswordProcess(email: String) {
        // An invalid email is reported to the view, and then no request is sent and no progress is
        // shown.
        if (validateFields(email)) {
            showProgress()
            // On success the view is told before loading is hidden; on error loading is hidden
            // first. A GigyaException passes its internal code, and a null message is sent as an
            // empty string.
            runTask(
                { forgotPasswordInteractor.forgotPassword(email) },
                onSuccess = {
                    handleSuccess()
                    hideProgress()
                },
                onError = {
                    hideProgress()
                    when (it) {
                        is CalnovoException -> handleCalnovoException(it)
                        is GigyaException -> notifyAuthenticationFailedError(it.internalCode, it.localizedMessage ?: "")
                        else -> notifyUnexpectedError()
                    }
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Uses the default reset message resource when the interactor returns null.
     */
    override fun forgotPasswordSuccessMessage(): Int =
        forgotPasswordInteractor.overridePasswordSuccessMessage() ?: R.string.password_reset_message

    override fun onLoadingCancelled() {
        hideProgress()
        onDestroy()
    }

    override fun getTextsToOverride(): Map<AuthTextKey, Int> = forgotPasswordInteractor.overrideTexts()

    private fun handleCalnovoException(e: CalnovoException) {
        // Only ApiError carries a code and message to the view, and a null for either becomes an
        // empty string. An IOException raised while notifying is logged and reported as an
        // unexpected error.
        when (e) {
            is CalnovoErrorType.ApiError -> try {
                notifyAuthenticationFailedError(e.zenithCode ?: "", e.sdkMessage ?: "")
            } catch (e: IOException) {
                Log.e(ForgotPasswordLogTag.TAG, "onError: ${e.message}", e)
                notifyUnexpectedError()
            }
            is CalnovoErrorType.NetworkError -> notifyNetworkError()
            else -> notifyUnexpectedError()
        }
    }

    private fun validateFields(email: String): Boolean {
        if (!forgotPasswordInteractor.validateEmail(email)) {
            notifyIncorrectEmail()
            return false
        }
        return true
    }

    private fun handleSuccess() = with(viewContract) {
        onSuccess()
    }

    private fun notifyUnexpectedError() = viewContract.onUnexpectedError()

    private fun notifyNetworkError() = viewContract.onNetworkError()

    private fun notifyAuthenticationFailedError(code: String, message: String) =
        viewContract.onAuthenticationFailed(code, message)

    private fun notifyIncorrectEmail() = viewContract.incorrectEmail()

    private fun showProgress() = viewContract.showLoading()

    private fun hideProgress() = viewContract.hideLoading()
}
