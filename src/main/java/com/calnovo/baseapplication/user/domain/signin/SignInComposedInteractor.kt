/*
 * Runs a sign-in through whichever SignInInteractor is injected and then updates the user's
 * payment profile, unless configuration disables the payment country check. The user id,
 * subscription status and refresh token are read from UserSession only after the delegate's signIn
 * returns.
 */
package com.calnovo.baseapplication.user.domain.signin

import config.ConfigurationRepository
import javax.inject.Inject
import payments.PaymentCountryInfoInteractor
import payments.PaymentProfileMatchCountryInteractor
import user.UserSession

class SignInComposedInteractor @Inject constructor(
    private val signInInteractor: SignInInteractor,
    private val paymentCountryInfoInteractor: PaymentCountryInfoInteractor,
    private val userManagerRepository: UserSession,
    private val configurationRepository: ConfigurationRepository,
    private val paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor
) {

    suspend fun signIn(email: String, password: String) {
        // If this throws, none of the payment profile steps run.
        signInInteractor.signIn(email, password)
        if (!configurationRepository.isPaymentCountryCheckDisabled()) {
            val userId = userManagerRepository.getUserId()
            paymentCountryInfoInteractor.saveCountryAndStateToUserPaymentProfile(userId)
            val subscriptionStatus = userManagerRepository.getSubscriptionStatus()
            // With an empty subscription status the matched-country save is skipped, but the
            // country and state save above has already run.
            if (subscriptionStatus.isNotEmpty()) {
                val refreshToken = userManagerRepository.getRefreshToken()
                paymentProfileMatchCountryInteractor.savePaymentProfileMatchedCountry(subscriptionStatus, refreshToken)
            }
        }
    }
}
