/*
 * Sends the given email to the Gigya account API's forgot-password call, then records a
 * reset-password analytics action. It supplies no auth options and maps five screen text keys to
 * Gigya string resources.
 */
package com.calnovo.baseapplication.user.domain.forgotpassword

import analytics4.AnalyticsTracker
import app.network.api.GigyaAccountApi
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import javax.inject.Inject

class GigyaForgotPasswordInteractor @Inject constructor(
    private val gigyaAuthenticationService: GigyaAccountApi,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : ForgotPasswordInteractor {
    override suspend fun forgotPassword(email: String) {
        gigyaAuthenticationService.forgotPassword(email)
        // Runs only after the request returns without throwing, so a failed request is never
        // tracked.
        calnovoAnalyticsRepository.trackAction(R.string.an_action_reset_password)
    }

    override fun getProperAuthOptions(): List<Int> = emptyList()

    override fun overrideTexts(): HashMap<AuthTextKey, Int> = hashMapOf(
        AuthTextKey.Title to R.string.gigya_forgot_password_title,
        AuthTextKey.Description to R.string.gigya_forgot_password_text,
        AuthTextKey.EmailHint to R.string.gigya_email_hint,
        AuthTextKey.SubmitButton to R.string.gigya_forgot_password_submit,
        AuthTextKey.SuccessMessage to R.string.gigya_forgot_password_check_email,
    )

    /**
     * Returns the same resource as the SuccessMessage entry in overrideTexts.
     */
    override fun overridePasswordSuccessMessage(): Int? = R.string.gigya_forgot_password_check_email
}
