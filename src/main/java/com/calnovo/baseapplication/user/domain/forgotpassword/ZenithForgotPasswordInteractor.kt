/*
 * Sends the given email to the account API's forgot-password call, then tracks a reset-password
 * action. It supplies no auth options or text overrides and keeps the interface's null success
 * message.
 */
package com.calnovo.baseapplication.user.domain.forgotpassword

import analytics4.AnalyticsTracker
import app.network.api.AccountApi
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import javax.inject.Inject

class ZenithForgotPasswordInteractor @Inject constructor(
    private val authenticationService: AccountApi,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : ForgotPasswordInteractor {
    override suspend fun forgotPassword(email: String) {
        authenticationService
            .forgotPassword(email)
        // Skipped when the request throws, so only completed requests are tracked.
        calnovoAnalyticsRepository.trackAction(R.string.an_action_reset_password)
    }

    override fun getProperAuthOptions(): List<Int> = emptyList()

    override fun overrideTexts(): Map<AuthTextKey, Int> = mapOf()
}
