/*
 * Turns the configured list of auth option strings into integer view-type lists for the sign-in
 * and sign-up screens, and exposes other configuration flags and strings. Every property is a
 * getter, so each read queries the configuration again and nothing is cached.
 */
package com.calnovo.baseapplication.user.domain

import com.audiencemedia.app2445.R
import config.ConfigurationRepository
import mapper.toAuthViewType
import app.resources2.ResourceProvider
import javax.inject.Inject

class AuthOptionsInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourceProvider,
) {

    val authViewTypeSignInOptions
        get() = filterOnlySignInAuthViewTypes(authenticationAvailableOptions)

    val authViewTypeSignUpZenith
        get() = filterOnlySignUpZenithAuthViewType(authenticationAvailableOptions)

    val authViewTypeSignUpGigya
        get() = filterOnlySignUpGigyaAuthViewType(authenticationAvailableOptions)

    val authenticationAvailableOptions
        get() = configurationRepository.getAuthOptions()

    val publisherName: String
        get() = configurationRepository.getPublisherName()

    /**
     * Keeps the options listed in SIGN_IN_OPTIONS in their configured order and converts them,
     * then may append one sign-up link type. Example: ["facebook", "signup"] gives facebook's view
     * type followed by 8.
     */
    private fun filterOnlySignInAuthViewTypes(availableAuthViewOptions: List<String>): List<Int> {
        val options = availableAuthViewOptions
            .filter { SignInOptions.SIGN_IN_OPTIONS.contains(it) }
            .map { it.toAuthViewType() }
            .toMutableList()

        // Add the sign-up link only when no sign-in label already offers it
        if (availableAuthViewOptions.contains("signup") &&
            !availableAuthViewOptions.contains("signin_label")
        ) {
            options.add(8)
        } else if (availableAuthViewOptions.contains("gigya_signup") &&
            !availableAuthViewOptions.contains("gigya_signin_label")
        ) {
            // Reached only when the Zenith condition fails, so at most one link is appended. With
            // "signup" and "gigya_signup" both present and no labels, only 8 is added.
            options.add(12)
        }

        return options
    }

    /**
     * Yields [9] when "signup" is configured, otherwise an empty list; unlike the sign-in filter,
     * no label check applies.
     */
    private fun filterOnlySignUpZenithAuthViewType(availableAuthViewOptions: List<String>): List<Int> {
        val options = mutableListOf<Int>()

        if (availableAuthViewOptions.contains("signup")) {
            options.add(9)
        }

        return options
    }

    /**
     * Same shape as the Zenith filter, yielding [13] only for "gigya_signup".
     */
    private fun filterOnlySignUpGigyaAuthViewType(availableAuthViewOptions: List<String>): List<Int> {
        val options = mutableListOf<Int>()

        if (availableAuthViewOptions.contains("gigya_signup")) {
            options.add(13)
        }

        return options
    }

    val isSignUpAllowed
        get() = configurationRepository.isSignUpAllowed()

    val isFacebookSignUpAllowed
        get() = configurationRepository.isFacebookLoginEnabled()

    /**
     * An empty publisher name counts as absent.
     */
    fun existsPublisherName() = publisherName.isNotEmpty()

    val cancelAnytimeUrl
        get() = resourcesRepository.getString(R.string.cancel_anytime)

    fun hasCustomPrivacyPolicyUrl() = configurationRepository.getCustomPrivacyPolicyUrl().isNotEmpty()

    fun hasCustomTermsOfServiceUrl() = configurationRepository.getCustomTermsOfServiceUrl().isNotEmpty()
}
