/*
 * Completes a sign-in carried out in a web page. Console messages from the page are turned into an
 * external authentication response and handed to the sign-in interactor. Only LOG-level messages
 * are considered, and a message the mapper cannot parse is logged as a warning and dropped. The
 * sign-in runs through runTask. On success it records a sign-in event when a source screen is
 * known and notifies the view. On any failure it shows the generic unexpected-error string.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import android.util.Log
import android.webkit.ConsoleMessage
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.signin.FHSignInInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginPresenter
import com.calnovo.baseapplication.user.presentation.view.activity.FhLoginView
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.response.ExternalAuthResponseDto
import coroutine.CalnovoCoroutineDispatchers
import app.mapping.ConsoleMessageMapper
import app.resources2.ResourceProvider
import tracking.AuthenticationTrackerInteractor
import javax.inject.Inject

class FhLoginPresenterImpl @Inject constructor(
    val view: FhLoginView,
    private val resourcesRepository: ResourceProvider,
    private val fhSignInInteractor: FHSignInInteractor,
    val authenticationTrackerInteractor: AuthenticationTrackerInteractor,
    private val consoleResponseMapper: ConsoleMessageMapper,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers,
) : BasePresenter(), FhLoginPresenter {

    override fun handleConsoleMessage(consoleMessage: ConsoleMessage, sourceScreen: String?) {
        // The authentication result arrives as a log message of the web page console
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
            // The elvis branch runs only when the mapper returns null. The let block returns Unit
            // from handleSignIn, so a parsed message never reaches the warning.
            consoleResponseMapper.mapToExternalAuthResponse(consoleMessage.message())?.let {
                handleSignIn(it, sourceScreen)
            } ?:
            Log.w(FhLoginPresenterConstants.TAG, "Can't parse console log message: $consoleMessage")
        }
    }

    private fun handleSignIn(externalAuthResponseDto: ExternalAuthResponseDto, sourceScreen: String?) {
        // Any error from the interactor reaches the view as the same localized unexpected-error
        // text, and the underlying cause is not passed on.
        runTask(
            task = {
                fhSignInInteractor.handleSignIn(externalAuthResponseDto)
            },
            onSuccess = {
                sourceScreen?.let {
                    // The tracking call is skipped when sourceScreen is null, so those sign-ins
                    // still succeed but go untracked.
                    authenticationTrackerInteractor.trackSignInAction(sourceScreen)
                }
                view.onLoginSuccess()
            },
            onError = {
                view.onLoginError(
                    resourcesRepository.getString(R.string.unexpected_error)
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

}
