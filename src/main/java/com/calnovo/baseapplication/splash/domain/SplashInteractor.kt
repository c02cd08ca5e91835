/*
 * Runs the startup work for the splash screen. checkInitialData starts six concurrent groups that
 * resolve the newsstand, check the minimum core version, and push the user's locale, payment
 * country, remote id, external sign-in sync and guest entitlements. Most steps catch and log their
 * own exceptions, so one failing call does not stop the others. Errors from the newsstand group
 * and from verifyVersion do reach the caller. The remaining public methods read configuration and
 * session flags that decide which screen follows the splash.
 */
package com.calnovo.baseapplication.splash.domain

import android.util.Log
import data.NewsstandsDatabaseRepository
import appinfo.AppInformationRepository
import com.audiencemedia.app2445.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calnovo.baseapplication.base.domain.EnvironmentInfo
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.user.domain.guestuser.GuestUserMigrationInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType.AndroidVersionException
import com.calnovo.sdk.CalnovoPro
import analytics2.AnalyticsManager
import analytics4.AnalyticsTracker
import javax.inject.Inject
import javax.inject.Named
import payments.PaymentProfileMatchCountryInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import config.ConfigurationRepository
import app.resources2.ResourceProvider
import user.UserSession
import app.network.api.AccountApi
import app.network.api.CatalogApi
import app.network.api.MinCoreVersionApi
import java.util.Locale

class SplashInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val authenticationService: AccountApi,
    private val versionService: MinCoreVersionApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val userManagerRepository: UserSession,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
    private val resourcesRepository: ResourceProvider,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val remoteIdInteractor: RemoteIdInteractor,
    private val appInformationRepository: AppInformationRepository,
    @Named("projectId") private val projectId: Int,
    private val environmentRepository: EnvironmentInfo
) {
    /**
     * Does nothing when remote config is disabled. The Tasks returned by the settings and fetch
     * calls are not awaited, so this returns at once and fetched values are activated later in the
     * background.
     */
    internal fun getRemoteConfigParameters() {
        if (configurationRepository.isRemoteConfigEnabled()) {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(CONFIGURATION_RETRIEVAL_INTERVAL)
                .build()
            FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings)
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }

    internal fun initializeDownloaderEngine() {
        CalnovoPro.startDownloader()
    }

    /**
     * Returns true when the first version is not newer than the second. verifyVersion passes
     * (minimum, app core). For example, minimum "2.3.0" against core "2.10.1" compares 2=2, then
     * 3<10, which gives true. Minimum "2.3" against core "2.2" compares 3>2, which gives false and
     * makes verifyVersion throw.
     */
    private fun isAllowedVersion(currentVersion: String, apiVersion: String): Boolean {
        if (currentVersion == apiVersion) {
            return true
        }
        // Each part is compared by its leading number (the digits before a suffix), so "1.10" is
        // newer than "1.9" and "5.0.3-beta2" is compared as 5.0.3.
        val compareVersionsMobileArray = currentVersion.split(".").map { it.takeWhile(Char::isDigit) }
        // The split is done on dots only, so "2.3.0" gives three parts and "2.3" gives two.
        val compareVersionsApiArray = apiVersion.split(".").map { it.takeWhile(Char::isDigit) }
        if (compareVersionsMobileArray.size == compareVersionsApiArray.size) {
            compareVersionsMobileArray.forEachIndexed { index, part ->
                if (part.toInt() < compareVersionsApiArray[index].toInt()) {
                    return true
                }
                if (part.toInt() > compareVersionsApiArray[index].toInt()) {
                    return false
                }
            }
            // Every part's number matches (only a suffix differs): the versions count as equal.
            return true
        } else {
            // Versions with a different number of parts, such as "2.3" against "2.3.1", are not
            // compared at all and always pass.
            return true
        }
    }

    private fun isFHSignInAvailable(): Boolean {
        // Matches only a flag string exactly equal to FEATURE_FLAG_FH_SIGN_IN. Case and
        // surrounding text are not ignored.
        return configurationRepository.getFeatureFlags().any { it == FEATURE_FLAG_FH_SIGN_IN }
    }

    internal suspend fun checkExternalSyncNeeded() {
        // The sync is skipped unless the flag is on and an email is stored. The numeric user id is
        // sent as a string.
        if (isFHSignInAvailable() && userManagerRepository.getUserEmail().isNotEmpty()) {
            try {
                authenticationService.callSyncTrigger(
                    userManagerRepository.getUserEmail(),
                    userManagerRepository.getUserId().toString(),
                    userManagerRepository.getLanguageCode(),
                    userManagerRepository.getUserName()
                )
            } catch (e: Exception) {
                Log.w(TAG, "Error Calling Sync trigger", e)
            }
        }
    }

    internal suspend fun checkGuestUserMergeNeeded() {
        try {
            // The screen label from resources is passed as the source of the merge request.
            val source = resourcesRepository.getString(R.string.an_screen_splash)
            guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(source)
        } catch (e: Exception) {
            Log.w(TAG, "Error Merging Guest user", e)
        }
    }

    internal suspend fun checkMatchedCountry() {
        try {
            // The current subscription status and refresh token are handed over as they are, and
            // the payment interactor stores the matched country from them.
            val subscriptionStatus = userManagerRepository.getSubscriptionStatus()
            val refreshToken = userManagerRepository.getRefreshToken()
            paymentProfileMatchCountryInteractor.savePaymentProfileMatchedCountry(subscriptionStatus, refreshToken)
        } catch (e: Exception) {
            Log.w(TAG, "Error checking Matched Country", e)
        }
    }

    internal suspend fun getNewsstandInfo() {
        // Once a newsstand is saved, later launches only push its id to analytics and the SDK. The
        // session's newsstandId and language are left as earlier set.
        if (newsstandsDatabaseRepository.hasStoredNewsstandInfo()) {
            val newsstandInfo = newsstandsDatabaseRepository.getNewsstandInfo()
            calnovoAnalyticsRepository.setNewsstandId(newsstandId = newsstandInfo.id)
            calnovoSdkInteractor.setNewsstandId(newsstandInfo.id)
        } else {
            // The device's region code, such as "US", picks the newsstand. An empty region is sent
            // as it is.
            val countryCode = Locale.getDefault().country
            val newsstandInfo = newsstandsService.getNewsstandInfoDdo(countryCode)
            userManagerRepository.newsstandId = newsstandInfo.id
            // A missing locale code is stored as an empty language code.
            userManagerRepository.setLanguageCode(newsstandInfo.localeCode.orEmpty())
            calnovoAnalyticsRepository.setNewsstandId(newsstandInfo.id)
            calnovoSdkInteractor.setNewsstandId(newsstandInfo.id)
            // Saving last means that if any earlier call throws, nothing is stored and the next
            // launch fetches again.
            newsstandsDatabaseRepository.saveNewsstandInfo(newsstandInfo)
        }
    }

    internal suspend fun sendUserLocale() {
        if (userManagerRepository.isUserLogged()) {
            try {
                val id = userManagerRepository.getUserId()
                // The full locale string, such as "en_US", is sent, not just the language.
                val locale = Locale.getDefault().toString()
                authenticationService.setUserPreferences(projectId, id, locale)
            } catch (e: Exception) {
                Log.w(TAG, "Error sending User locale", e)
            }
        }
    }

    internal fun setDefaultTrackProperties() {
        AnalyticsManager.setDefaultTrackProperties()
    }

    internal suspend fun updateRemoteIdIfNeeded() {
        try {
            // Both early returns skip startSession as well as the remote id refresh.
            if (!userManagerRepository.isUserLogged()) {
                return
            }

            if (userManagerRepository.isRememberMe()) {
                return
            }

            val id = userManagerRepository.getUserId()
            val userResponse = authenticationService.userInfo(id)
            // When the server returns no remote identifier, the stored auth token and analytics
            // user name stay unchanged, but the session still starts.
            userResponse.remoteIdentifier?.let {
                val formattedRemoteId = remoteIdInteractor.format(it)
                userManagerRepository.saveAuthToken(formattedRemoteId)
                calnovoAnalyticsRepository.setUserName(formattedRemoteId)
            }

            userManagerRepository.startSession()
        } catch (e: Exception) {
            // Any failure, including in startSession, is only logged.
            Log.w(TAG, "Error trying to update the remote id: ${e.localizedMessage}", e)
        }
    }

    /**
     * supervisorScope keeps one failing group from cancelling its siblings. awaitAll, however,
     * rethrows the first failure, which leaves the scope and cancels any groups still running.
     */
    suspend fun checkInitialData() =
        supervisorScope {
            listOf(
                async {
                    // These steps run in order, so the newsstand id is set before tracking
                    // properties, the downloader and remote config. If the lookup throws, the rest
                    // of this group does not run.
                    getNewsstandInfo()
                    setDefaultTrackProperties()
                    initializeDownloaderEngine()
                    getRemoteConfigParameters()
                },
                async {
                    verifyVersion()
                },
                async {
                    sendUserLocale()
                },
                async {
                    checkMatchedCountry()
                },
                async {
                    // The remote id refresh finishes before the external sync starts. Both catch
                    // their own errors, so the sync still runs if the refresh fails.
                    updateRemoteIdIfNeeded()
                    checkExternalSyncNeeded()
                },
                async {
                    checkGuestUserMergeNeeded()
                }
            ).awaitAll()
        }

    fun hasBranchIo() = configurationRepository.isBranchIoEnabled()

    /**
     * A count of zero or less means no onboarding cards.
     */
    fun hasOnboardingCards() = configurationRepository.getOnboardingCardsCount() > 0

    /**
     * Onboarding counts as seen exactly when the user has accepted the terms.
     */
    fun hasSeenOnboarding() = userManagerRepository.hasAcceptedTerms

    suspend fun verifyVersion() {
        // Only a failure to fetch the minimum version is ignored; an outdated version is reported
        val version = try {
            val environmentName = environmentRepository.localEnvironmentShortName
            // The minimum version is looked up for the local environment's short name and this
            // project.
            versionService.getMinCoreVersion(environmentName, projectId).getMinVersion()
        } catch (e: Exception) {
            return
        }
        val currentVersion = appInformationRepository.getCoreVersion()
        if (!isAllowedVersion(version, currentVersion)) {
            throw AndroidVersionException()
        }
    }

    companion object {
        /**
         * One hour in seconds. Remote config fetches within this interval are served from cache.
         */
        private const val CONFIGURATION_RETRIEVAL_INTERVAL = 3_600L
        const val FEATURE_FLAG_FH_SIGN_IN = "fh_signin"
        private const val TAG = "SplashInteractorImpl"
    }
}
