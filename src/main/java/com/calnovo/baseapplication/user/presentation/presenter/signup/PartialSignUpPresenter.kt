/*
 * Drives partial sign-up: it checks an account id or an email with the verification interactor,
 * then uses the returned registration status to send the view to sign-in or to sign-up with fields
 * prefilled. Both checks show loading first and hide it in either outcome before the result or
 * error is routed. Errors become an unregistered notice, a network message or a generic failure.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signup

import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthOptionsInteractor
import com.calnovo.baseapplication.user.domain.signup.SignUpVerificationInteractor
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.response.RemoteUserDto
import coroutine.CalnovoCoroutineDispatchers as CoroutineDispatchers
import user.UserSession
import javax.inject.Inject
import javax.inject.Named

class PartialSignUpPresenter @Inject constructor(
    private val view: AuthView,
    private val partialSignUpInteractor: SignUpVerificationInteractor,
    private val userManagerRepository: UserSession,
    @Named("directoryId") private val directoryId: Int,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val authenticationConfigurationInteractor: AuthOptionsInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), AuthPresenter {

    /**
     * The extra auth options are shown only when the configured list is non-empty; otherwise the
     * whole options area is hidden.
     */
    override fun getAuthExtraOptions() {
        val isAuthAddExtraOptionsSignInZenith =
            authenticationConfigurationInteractor.authViewTypeSignUpZenith
        if (isAuthAddExtraOptionsSignInZenith.isNotEmpty()) {
            view.addExtraAuthOptions(isAuthAddExtraOptionsSignInZenith)
        } else {
            view.hideExtraAuthOptions()
        }
    }

    override fun trackScreen() {
        calnovoAnalyticsRepository.trackScreen(R.string.an_authentication, R.string.an_partial_sign_up)
    }

    /**
     * The account id is verified against the injected directory id, while the email check below
     * uses the session's newsstand id instead.
     */
    override fun validatePartialAccountId(accountId: String) {
        view.showLoading()
        // The interactor call runs through the base presenter's runTask with the injected
        // dispatchers, and each callback hides loading before it navigates or reports the error.
        runTask(task = {
            partialSignUpInteractor.verifyIdentity(directoryId, accountId)
        },
            onSuccess = { response ->
                view.hideLoading()
                handlePartialUser(accountId, response)
            },
            onError = { error ->
                view.hideLoading()
                handleZenithVerificationException(error)
            },
            coroutineDispatchers = coroutineDispatchers)
    }

    override fun validatePartialEmail(email: String) {
        view.showLoading()
        runTask(task = {
            partialSignUpInteractor.verifyEmail(userManagerRepository.newsstandId, email)
        },
            onSuccess = { response ->
                view.hideLoading()
                handlePartialEmail(email, response)
            },
            onError = { error ->
                view.hideLoading()
                handleZenithVerificationException(error)
            },
            coroutineDispatchers = coroutineDispatchers)
    }

    // Registration status 0 leads to sign-up, 1 leads to sign-in
    private fun handlePartialUser(accountId: String, userDto: RemoteUserDto) {
        // Any status other than 0 or 1 matches no branch, so the view is left as it is with
        // loading already hidden.
        when (userDto.registrationStatus) {
            1 -> view.goToSignIn(userDto.email)
            // For status 0, an empty email in the response means only the account id is prefilled;
            // otherwise both the account id and the returned email are passed on.
            0 -> if (userDto.email.isEmpty()) {
                view.goToSignUpWithPrefilledAccountId(accountId)
            } else {
                view.goToSignUpWithPrefilledAccountIdAndEmail(accountId, userDto.email)
            }
        }
    }

    private fun handlePartialEmail(email: String, userDto: RemoteUserDto) {
        when (userDto.registrationStatus) {
            // Unlike the account-id path, sign-in gets the email the user typed, not the one in
            // the response.
            1 -> view.goToSignIn(email)
            0 -> view.goToSignUpWithPrefilledEmail(
                email)
        }
    }

    /**
     * Only an API error with one of the two listed zenith codes shows the unregistered message;
     * API errors with other codes and any error that is neither API nor network fall through to
     * the generic error.
     */
    private fun handleZenithVerificationException(exception: Throwable) {
        if (exception is CalnovoErrorType.ApiError) {
            if (exception.zenithCode == "004.008.007" ||
                exception.zenithCode == "002.002.012") {

                view.showUnregisteredInfoMessage()
            } else {
                view.onUnexpectedError()
            }
        } else if (exception is CalnovoErrorType.NetworkError) {
            view.onNetworkError()
        } else {
            view.onUnexpectedError()
        }
    }
}
