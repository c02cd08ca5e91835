/*
 * Registers a new account against the catalog API for the locally stored newsstand, then saves the
 * returned user and hands the new user id to the session, the SDK and both analytics trackers. The
 * other members answer the sign-up screen's configuration questions: whether explicit consent is
 * needed, which auth options to show, and which text overrides and password rule resource to use.
 */
package com.calnovo.baseapplication.user.domain.signup

import android.app.Application

import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.baseapplication.domain.mapper.convertSignUpResponseDto
import com.calnovo.baseapplication.user.domain.AuthOptionsInteractor
import com.calnovo.baseapplication.user.domain.AuthTextKey
import data.AuthenticationDatabaseRepository
import data.NewsstandsDatabaseRepository
import data.ProjectConfigurationRepository
import network.controlSpecificResponses
import app.network.api.CatalogApi
import user.AccessLevel
import user.UserSession
import analytics4.AnalyticsTracker

import javax.inject.Inject

class ZenithSignUpInteractor @Inject constructor(
    private val application: Application,
    private val newsstandsService: CatalogApi,
    private val authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val authenticationConfigurationInteractor: AuthOptionsInteractor,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserSession,
    private val projectConfigurationRepository: ProjectConfigurationRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val analyticsTrackerManager: AnalyticsTrackerManager,
) : SignUpInteractor {
    override suspend fun doSignUp(
        email: String,
        password: String,
        optOutMarketing: Boolean,
        accountId: String,
        lastName: String?,
        zipCode: String?,
    ) {
        // The stored newsstand is read before the request because its id is the first argument of
        // the sign-up call.
        val newsstand = newsstandsDatabaseRepository.getNewsstandInfo()
        val signUpType = application.getString(R.string.an_value_sign_in_type_calnovo)
        controlSpecificResponses {
            val response = newsstandsService
                .signUp(
                    newsstand.id,
                    email,
                    password,
                    accountId,
                    optOutMarketing,
                )
            // Every step after the request takes the server-assigned user id from the response,
            // not any id on the device, so all of them only run once the call has returned.
            authenticationDatabaseRepository.saveUser(convertSignUpResponseDto(response))
            calnovoSdkInteractor.signIn(response.user.id)
            userManagerRepository.setUserId(response.user.id)
            userManagerRepository.setAccessLevel(AccessLevel.USER)
            calnovoAnalyticsRepository.setUserId(response.user.id)
            analyticsTrackerManager.login(response.user.id)
            userManagerRepository.setUserEmail(signUpType)
        }
    }

    /**
     * The country code comes from the subscription token; a token "abc_US" yields "US", and a
     * token without '_' yields an empty code.
     */
    override suspend fun currentNewsstandRequiresExplicitConsent(): Boolean =
        projectConfigurationRepository.requiresExplicitConsent(
            userManagerRepository
                .getSubscriptionToken()
                .extractCountryCode()
        )

    override fun getProperAuthOptions() = authenticationConfigurationInteractor.authViewTypeSignInOptions

    /**
     * An empty map and the null returns below mean no text replacements are supplied by this
     * interactor.
     */
    override fun overrideTexts(): Map<AuthTextKey, Int> = emptyMap()

    override fun overrideLegalText(): Int? = null

    override fun overrideOptInText(): Int? = null

    override fun passwordValidationRule(): Int = R.string.password_rule

    // Returns the segment after the first '_', or an empty string when there is no '_'.
    private fun String.extractCountryCode(): String =
        if (this.contains("_")) {
            // For "a_b_c" the split gives ["a","b","c"] and index 1 returns "b", the second
            // segment.
            split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        } else {
            ""
        }
}
