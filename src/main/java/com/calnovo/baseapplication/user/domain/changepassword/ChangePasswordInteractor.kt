package com.calnovo.baseapplication.user.domain.changepassword

import analytics4.AnalyticsTracker
import app.network.api.AccountApi
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.domain.mapper.convertUserResponseDto
import com.calnovo.baseapplication.user.domain.InputValidator
import data.AuthenticationDatabaseRepository
import javax.inject.Inject

/**
 * Changes the signed-in user's password, then refreshes the locally saved user and tracks the
 * action.
 */
@Suppress("LongParameterList")
class ChangePasswordInteractor @Inject constructor(
    private val authenticationService: AccountApi,
    private val authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) {

    /**
     * Tracking when change password is executed
     */
    private fun trackingActionChangePassword() = calnovoAnalyticsRepository
        .trackAction(R.string.an_action_change_password)

    suspend fun changePassword(
        password: String,
        passwordConfirmation: String
    ){
        // The stored user's email identifies the account; a null email is sent as an empty string
        // rather than failing here.
        val userData = authenticationDatabaseRepository.getUserTable()
        // Both password and confirmation are sent as given, so callers check matchPasswords and
        // validatePassword before calling.
        val response = authenticationService.changePassword(
            userData.email.orEmpty(),
            password,
            passwordConfirmation
        )
        // The stored user is replaced only after the request returns; if the call throws, the
        // saved user is left as it was and tracking is skipped.
        authenticationDatabaseRepository.saveUser(convertUserResponseDto(response))
        
        // Tracking
        trackingActionChangePassword()
    }

    /**
     * this method takes the password and the password confirmation and matches them
     * returns true if they are equal
     * @param password String
     * @param passwordConfirmation String
     * @return Boolean
     */
    fun matchPasswords(
        password: String,
        passwordConfirmation: String
    ): Boolean = password == passwordConfirmation

    /**
     * validate that the password matches the given regex
     * @param password String
     * @param regex String
     * @return Boolean
     */
    fun validatePassword(
        password: String,
        regex: String
    ): Boolean = InputValidator.validateRegex(password, regex)


    /**
     * Returns a string resource id describing the password rule, for display next to the field.
     */
    fun passwordValidationRule() = R.string.password_rule
}
