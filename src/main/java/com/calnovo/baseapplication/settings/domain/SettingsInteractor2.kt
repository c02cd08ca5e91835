/*
 * Collects what the settings screen needs behind one injected class. It forwards analytics events,
 * login, connectivity and contact-link checks, and toggles the test-mode logger, each as a direct
 * call to one repository. The settings item list is read straight from the item provider on every
 * access. getDeviceMetadata combines a fresh snapshot of app and device information, the stored
 * user row when someone is logged in, and publisher details from the configuration repository into
 * one DeviceMetadataView. The class holds no state beyond the injected repositories.
 */
package com.calnovo.baseapplication.settings.domain

import android.util.SparseArray
import analytics4.AnalyticsTracker
import app.logging2.TogglableLogger
import app.metadata.DeviceMetadataView
import app.settings2.SettingsItem
import appinfo.AppInformationRepository
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import config.ConfigurationRepository
import data.AuthenticationDatabaseRepository
import app.appinfo.AppInformationData
import user.UserSession
import javax.inject.Inject

class SettingsInteractor2 @Inject constructor(
    private val authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val userManagerRepository: UserSession,
    private val appInformationRepository: AppInformationRepository,
    private val settingsConfigurationInteractor: SettingsItemProvider,
    private val analyticsRepository: AnalyticsTracker,
    private val connectivityRepository: ConnectivityRepository,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoLoggerRepository: TogglableLogger
) {

    /**
     * Rebuilt on every read, so each access queries the repository thirteen times and may see new
     * battery, storage or network values.
     */
    private val appInformation: AppInformationData
        get() = AppInformationData(
                appInformationRepository.getAppName(),
                appInformationRepository.getPlatform(),
                appInformationRepository.getDeviceInformation(),
                appInformationRepository.getAndroidVersion(),
                appInformationRepository.getDeviceModel(),
                appInformationRepository.getAppVersion(),
                appInformationRepository.getCoreVersion(),
                appInformationRepository.getBatteryLevel(),
                appInformationRepository.getTotalSpace(),
                appInformationRepository.getFreeSpace(),
                appInformationRepository.getNetworkType(),
                appInformationRepository.getCountryCode(),
                appInformationRepository.getLanguage())

    val settingsItem: List<SettingsItem>
        get() = settingsConfigurationInteractor.settingItems

    /**
     * Uses the single-argument overload when no values are given, so a null map is never passed to
     * the tracker; trackAnalyticsAction below follows the same rule.
     */
    fun trackAnalyticsClick(action: Int, values: SparseArray<String?>? = null) {
        if (values == null) {
            analyticsRepository.trackClick(action)
        } else {
            analyticsRepository.trackClick(action, values)
        }
    }

    fun trackAnalyticsAction(action: Int, values: SparseArray<String?>? = null) {
        if (values == null) {
            analyticsRepository.trackAction(action)
        } else {
            analyticsRepository.trackAction(action, values)
        }
    }

    fun isUserLogged() = userManagerRepository.isUserLogged()

    fun isConnectedToInternet() = connectivityRepository.isConnected()

    fun hasContactUsUrl() = configurationRepository.hasContactUsUrl()

    fun enableTestMode() {
        calnovoLoggerRepository.setEnabled(true)
    }

    /**
     * Unlike enabling, disabling also calls reset on the logger after switching it off.
     */
    fun disableTestMode() {
        calnovoLoggerRepository.setEnabled(false)
        calnovoLoggerRepository.reset()
    }

    fun isTestModeEnabled(): Boolean {
        return calnovoLoggerRepository.isEnabled()
    }

    suspend fun getUserInformation(): UserTable {
        return authenticationDatabaseRepository.getUserTable()
    }

    suspend fun getDeviceMetadata(): DeviceMetadataView {
        // Copied once into a local so all the fields below come from one snapshot, instead of
        // rebuilding it for each field.
        val appInformation = appInformation
        // The user table is read only when someone is logged in. With no user, toString on the
        // null id yields the text "null", and the email falls back to empty.
        val userInformation = if (isUserLogged()) getUserInformation() else null
        val userId = userInformation?.id.toString()
        val userEmail = userInformation?.email.orEmpty()
        return DeviceMetadataView(
                appInformation.appName,
                appInformation.platform,
                appInformation.deviceInformation,
                appInformation.androidVersion,
                appInformation.deviceModel,
                appInformation.appVersion,
                appInformation.coreVersion,
                appInformation.batteryLevel,
                appInformation.totalSpace,
                appInformation.freeSpace,
                appInformation.networkType,
                userId,
                userEmail,
                appInformation.countryCode,
                appInformation.language,
                configurationRepository.getPublisherId(),
                configurationRepository.getPublisherName(),
                configurationRepository.getPublicationId(),
                configurationRepository.getAuthOptions())
    }
}
