package com.calnovo.baseapplication.user.presentation.presenter.signup

import android.util.Log
import android.util.SparseArray
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthOptionsInteractor
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.domain.signup.SignUpInteractor
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInView
import com.calnovo.baseapplication.webview.navigator.LegalNoticeNavigator
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.exception.GigyaException
import coroutine.CalnovoCoroutineDispatchers
import app.resources2.ResourceProvider
import mapper.AuthViewTypeMapper
import tracking.AuthenticationTrackerInteractor
import java.io.IOException
import javax.inject.Inject

/**
 * Sign up presenter.
 */
class SignUpPresenter @Inject constructor(
    private var signUpContract: SignInView,
    private val signUpInteractor: SignUpInteractor,
    private val authenticationTrackerInteractor: AuthenticationTrackerInteractor,
    private val authenticationConfigurationInteractor: AuthOptionsInteractor,
    private val resourcesRepository: ResourceProvider,
    private val webViewNavigator: LegalNoticeNavigator,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter() {

    /**
     * Resolved on first use and then reused, so the rule string is looked up once per presenter;
     * the first sign-up attempt pays the resource lookup.
     */
    private val passwordValidationRule: String by lazy {
        resourcesRepository.getString(signUpInteractor.passwordValidationRule())
    }

    /**
     * Checks whether the current newsstand requires explicit consent and tells the view.
     * Explicit consent is assumed when the check fails.
     */
    fun checkCurrentNewsstandRequiresExplicitConsent() {
        showProgress()
        // Both outcomes hide the progress shown above, so the loading indicator never stays up
        // after the check finishes.
        runTask(
            block = {
                signUpInteractor.currentNewsstandRequiresExplicitConsent()
            },
            onSuccess = {
                hideProgress()
                signUpContract.checkConsent(permitPublisher = it)
            },
            onError = {
                hideProgress()
                signUpContract.checkConsent(permitPublisher = true)
            },
            scope = coroutineDispatchers
        )
    }

    /**
     * Executes the registrarion process using an email and a password.
     */
    fun signUpProcess(
        email: String,
        password: String,
        passwordConfirmation: String,
        optOutMarketing: Boolean,
        accountId: String?,
        firstName: String?,
        lastName: String?
    ) {
        // Nothing is shown or sent unless every field passes; an invalid form only triggers the
        // matching view notification.
        if (validateFields(email, password, passwordConfirmation, firstName, lastName)) {
            showProgress()
            // On failure the progress is hidden before the error is routed, so the view reports
            // the error with loading already gone.
            runTask(
                block = {
                    signUpInteractor.doSignUp(email, password, optOutMarketing, accountId.orEmpty(), firstName, lastName)
                },
                onSuccess = {
                    authenticationTrackerInteractor.trackSignUpAction(signUpContract.getSourceScreen())
                    handleSuccess()
                    hideProgress()
                },
                onError = {
                    hideProgress()
                    when (it) {
                        is CalnovoException -> {
                            // Calnovo exceptions are split further into API, network and other
                            // errors.
                            handleCalnovoException(exception = it)
                        }
                        is GigyaException -> {
                            // Only one Gigya code pair reaches the view; any other Gigya error
                            // ends here with the progress hidden and no message shown.
                            handleGigyaException(exception = it)
                        }
                        else -> {
                            notifyUnexpectedError()
                        }
                    }
                },
                scope = coroutineDispatchers
            )
        }
    }

    /**
     ** Validates the fields in the registration process.
     *
     * @param email The email to use in the registration process.
     * @param password The password for the registration process.
     * @param passwordConfirmation The password confirmation.
     *
     * @return True if the email, password and password confirmation pass the requirements or false if they don't.
     */

    private fun validateFields(
        email: String,
        password: String,
        passwordConfirmation: String,
        firstName: String?,
        lastName: String?
    ): Boolean = when {
        // Checks run in a fixed order and stop at the first failure, so the user sees one error at
        // a time: email, first name, last name, password format, then confirmation.
        !signUpInteractor.validateEmail(email = email) -> {
            notifyIncorrectEmail()
            false
        }
        // A null name means the field is not part of this form and is skipped; only a present name
        // is validated.
        firstName != null && !signUpInteractor.validateFirstName(firstName) -> {
            notifyEmptyFirstName()
            false
        }
        lastName != null && !signUpInteractor.validateLastName(lastName) -> {
            notifyEmptyLastName()
            false
        }
        // The rule comes from the lazily loaded resource string rather than being passed in by the
        // caller.
        !signUpInteractor.validatePassword(password = password, regex = passwordValidationRule) -> {
            notifyIncorrectPasswordFormat()
            false
        }
        // Matching is checked last, so a confirmation mismatch is reported only once the password
        // itself has a valid format.
        !signUpInteractor.matchPasswords(password = password, passwordConfirmation = passwordConfirmation) -> {
            notifyPasswordMissmatch()
            false
        }
        else -> true
    }

    /**
     * Check the publisher name.
     */
    fun checkExistsPublisherName() {
        if (authenticationConfigurationInteractor.existsPublisherName()) {
            // Both custom URLs select the combined text; a custom privacy policy alone selects the
            // privacy-only text; every other case, including a custom terms URL alone, falls back
            // to the terms-only text.
            val defaultTermsTextRes: Int = when {
                authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl() &&
                    authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl() -> {
                    R.string.sign_up_terms_and_conditions_privacy_policy_publisher
                }

                authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl() -> {
                    R.string.sign_up_privacy_policy_publisher
                }

                else -> {
                    R.string.sign_up_terms_and_conditions_publisher
                }
            }

            // An override from the interactor always wins over the default chosen above, for both
            // the legal text and the opt-in text.
            signUpContract.showPublisherLegalInformation(
                signUpInteractor.overrideLegalText() ?: defaultTermsTextRes,
                signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in_publisher
            )
        } else {
            // Without a publisher name the custom URL checks are not consulted at all.
            val legalNoticesResource = signUpInteractor.overrideLegalText()
                ?: R.string.sign_up_terms_and_conditions_and_cookies

            signUpContract.showLegalInformation(
                legalNoticesResource,
                signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in
            )
        }
    }

    /**
     * Get the publisher name from the configurator.
     *
     * @return The publisher name.
     */
    fun getPublisherName(): String = authenticationConfigurationInteractor.publisherName

    /**
     * Shows the extra sign up options, or hides them when there are none.
     */
    fun getSignUpExtraOptions() {
        val options = signUpInteractor.getProperAuthOptions()

        // An empty list hides the options area instead of adding nothing to it.
        if (options.isNotEmpty()) {
            signUpContract.addExtraSignUpOptions(options = options)
        } else {
            signUpContract.hideExtraSignUpOptions()
        }
    }

    fun getTextsToOverride(): Map<AuthTextKey, Int> = signUpInteractor.overrideTexts()

    /**
     * Hide the loading progress.
     */
    internal fun hideProgress() {
        signUpContract.hideLoading()
    }

    /**
     * Notify unexpected errors.
     */
    internal fun notifyUnexpectedError() {
        signUpContract.onUnexpectedError()
    }

    fun openSignUpCookies() {
        webViewNavigator.navigateToCookiesPolicy()
    }

    /**
     * Open the privacy policy.
     */
    fun openSignUpPrivacyPolicy(sourceScreen: String) {
        // Navigation happens before tracking, so the event is sent after the page is requested.
        webViewNavigator.navigateToPrivacyPolicy(titleRes = R.string.legal_notices_item)
        trackOpenPrivacyPolicyEvent(sourceScreen = sourceScreen)
    }

    /**
     * Open the publisher terms and conditions.
     */
    fun openSignUpPublisherTermsAndConditions() {
        // Unlike the terms of service entry, this one sends no analytics event.
        webViewNavigator.navigateToTermsOfService(titleRes = R.string.legal_notices_item)
    }

    /**
     * Open the terms of service.
     */
    fun openSignUpTermsOfService(sourceScreen: String) {
        webViewNavigator.navigateToTermsOfService(titleRes = R.string.legal_notices_item)
        trackOpenTermsOfServiceEvent(sourceScreen = sourceScreen)
    }

    fun toViewType(authOption: String): Int = AuthViewTypeMapper.toAuthViewType(authOption)

    /**
     * During the sign up process verify if has errors according to diferent cases.
     *
     * @param exception The Gigya exception containing all the error information.
     */
    @Suppress("MagicNumber")
    private fun handleGigyaException(exception: GigyaException) {
        when (exception.errorCode) {
            400009 -> {
                // The item must be present and equal to the inner code; a null item or any other
                // value under the outer code leaves the view without a message.
                if (exception.errorItem != null) {
                    when (exception.errorItem) {
                        400003 -> {
                            // The message falls back to an empty string when the exception has no
                            // localized message.
                            notifyAuthenticationFailedError(
                                errorCode = exception.internalCode,
                                errorMessage = exception.localizedMessage.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Handle the sign up success.
     */
    private fun handleSuccess() {
        signUpContract.onSuccess()
    }

    /**
     * During the sign up process verify if the type of exception is an API or network erro.
     *
     * @param exception The CalnovoException containing all the error information.
     */
    private fun handleCalnovoException(exception: CalnovoException) {
        when (exception) {
            is CalnovoErrorType.ApiError -> {
                try {
                    // A missing code or SDK message becomes an empty string, so the view always
                    // receives non-null values.
                    val localError = exception.zenithCode.orEmpty()
                    notifyAuthenticationFailedError(errorCode = localError, errorMessage = exception.sdkMessage.orEmpty())
                } catch (e: IOException) {
                    Log.e(SignUpPresenterLog.TAG, "onError: ${e.message}", e)
                    notifyUnexpectedError()
                }
            }

            is CalnovoErrorType.NetworkError -> {
                notifyNetworkError()
            }

            else -> {
                notifyUnexpectedError()
            }
        }
    }

    private fun notifyAuthenticationFailedError(errorCode: String, errorMessage: String) {
        signUpContract.onAuthenticationFailed(code = errorCode, message = errorMessage)
    }

    /**
     * Notify the first name is empty.
     */
    private fun notifyEmptyFirstName() {
        signUpContract.firstNameEmpty()
    }

    /**
     * Notify the last name is empty.
     */
    private fun notifyEmptyLastName() {
        signUpContract.lastNameEmpty()
    }

    /**
     * Notify about an incorrect email format.
     */
    private fun notifyIncorrectEmail() {
        signUpContract.incorrectEmail()
    }

    /**
     * Notify the password doesn't match the format requirements.
     */
    private fun notifyIncorrectPasswordFormat() {
        signUpContract.incorrectPasswordFormat()
    }

    private fun notifyNetworkError() {
        signUpContract.onNetworkError()
    }

    /**
     * Notify the passwords doesn't match.
     */
    private fun notifyPasswordMissmatch() {
        signUpContract.passwordsMismatch()
    }

    /**
     * Show the loading.
     */
    private fun showProgress() {
        signUpContract.showLoading()
    }

    /**
     * Triggers an analytics event that will keep track of the privacy policy that was opened
     * from which screen.
     */
    private fun trackOpenPrivacyPolicyEvent(sourceScreen: String) {
        val parameters = SparseArray<String?>()
        // The parameter key comes from the SDK's resources, while the event name comes from this
        // app's resources.
        parameters.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        authenticationTrackerInteractor.trackClickOnConditionsLink(R.string.an_click_privacy_policy, parameters)
    }

    /**
     * Triggers an analytics event that will keep track of the terms of service that was opened
     * from which screen.
     */
    private fun trackOpenTermsOfServiceEvent(sourceScreen: String) {
        val parameters = SparseArray<String?>()
        parameters.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        authenticationTrackerInteractor.trackClickOnConditionsLink(R.string.an_click_terms_and_conditions, parameters)
    }
}
