/*
 * Exposes reader and account settings for the settings screen and saves changes to them, recording
 * an analytics action for most changes. Getters read straight through to configuration, reader
 * settings, the session or the SDK interactor on each access. The cellular and thumbnail savers
 * compare the requested value with the SDK interactor's current value, and they write and track
 * only when it differs. Auto-delete and auto-download changes are saved and tracked
 * unconditionally.
 */
package com.calnovo.baseapplication.settings.domain

import android.util.SparseArray
import analytics4.AnalyticsTracker
import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import config.ConfigurationRepository
import javax.inject.Inject
import reader.ReaderSettings
import user.UserSession

/**
 * Interactor in charge of interact with the repositories to set the user and the reader preferences.
 * Also contains the logic to do it.
 */
class SettingsInteractor @Inject constructor(private val userManagerRepository: UserSession,
                                             private val readerConfigurationRepository: ReaderSettings,
                                             private val calnovoSdkInteractor: CalnovoSdkInteractor,
                                             private val calnovoAnalyticsRepository: AnalyticsTracker,
                                             private val resourcesRepository: ResourceProvider,
                                             private val configurationRepository: ConfigurationRepository) {

  val readingModes: Array<String>
    get() = configurationRepository.getReadingModes()

  val readingModesNames: List<String>
    get() = configurationRepository.getReadingModesNames()

  val defaultReadingMode: Int
    get() = readerConfigurationRepository.getDefaultReadingMode()

  val isUserLogged: Boolean
    get() = userManagerRepository.isUserLogged()

  val isTextReadingModeEnable: Boolean
    get() = configurationRepository.isTextModeEnable()

  val isPdfReadingModeEnable: Boolean
      get() = configurationRepository.isPdfModeEnable()

  val downloadUsingCellular: Boolean
    get() = readerConfigurationRepository.canDownloadUsingCellular()

  val enableThumbnailNavigation: Boolean
    get() = readerConfigurationRepository.shouldEnableThumbnailNavigation()

  val autoDeleteMode: AutoDeleteMode
    get() = calnovoSdkInteractor.autoDeleteMode

  /**
   * Resolved from resources on each access, always as three names in the order never, one week,
   * one month.
   */
  val autoDeleteModesNames: List<String>
    get() = listOf(
        resourcesRepository.getString(R.string.preferences_auto_delete_never),
        resourcesRepository.getString(R.string.preferences_auto_delete_one_week),
        resourcesRepository.getString(R.string.preferences_auto_delete_one_month))

  val automaticallyDownloadIssues: Boolean
    get() = userManagerRepository.isSyncEnabled

  /**
   * The enable action is tracked for true and the disable action for false, whether or not the
   * stored value actually changed.
   */
  fun saveAutomaticallyDownloadIssues(active: Boolean) {
    userManagerRepository.setFirstLaunch(active)
    val analyticsCode = if (active) R.string.an_action_enable_auto_download
    else R.string.an_action_disable_auto_download
    calnovoAnalyticsRepository.trackAction(analyticsCode)
  }

  fun saveDefaultReadingMode(mode: ReadMode) {
    // Stores the mode's raw value. Unlike the other savers, it records no analytics action.
    readerConfigurationRepository.saveDefaultReadingMode(mode.value)
  }

  fun saveDownloadUsingCellular(downloadOverCellular: Boolean) {
    // Example: if the SDK interactor already allows mobile data downloads and true is passed,
    // nothing is saved or tracked.
    if (downloadUsingCellularValueHasChanged(downloadOverCellular)) {
      readerConfigurationRepository.saveDownloadUsingCellular(downloadOverCellular)
      trackingDownloadUsingCellular(downloadOverCellular)
    }
  }

  fun saveEnableThumbnailNavigation(enableThumbnails: Boolean) {
    if (saveEnableThumbnailValueHasChanged(enableThumbnails)) {
      readerConfigurationRepository.saveEnableThumbnailNavigation(enableThumbnails)
      trackingEnableThumbnailNavigation(enableThumbnails)
    }
  }

  fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
    calnovoSdkInteractor.saveAutoDeleteMode(autoDeleteMode)
    trackAutoDeleteTermChange(autoDeleteMode)
  }

  private fun downloadUsingCellularValueHasChanged(downloadOverCellular: Boolean): Boolean {
    // The current value comes from the SDK interactor, while the new value is written to
    // readerConfigurationRepository.
    return downloadOverCellular != calnovoSdkInteractor.allowMobileDataDownloads()
  }

  private fun saveEnableThumbnailValueHasChanged(enableThumbnails: Boolean): Boolean {
    return enableThumbnails != calnovoSdkInteractor.enableThumbnailsNavigation()
  }

  private fun trackAutoDeleteTermChange(autoDeleteMode: AutoDeleteMode) {
    // MONTH and WEEK get their own terms. Every other mode, including NEVER, is reported as
    // "Never".
    val term = when (autoDeleteMode) {
      AutoDeleteMode.MONTH -> "1 month"
      AutoDeleteMode.WEEK -> "1 week"
      else -> "Never"
    }
    // The extras are keyed by the string resource id of the parameter name, not by the name text.
    val extras = SparseArray<String?>()
    extras.put(R.string.an_param_term, term)
    calnovoAnalyticsRepository.trackAction(R.string.an_action_auto_delete_term_change, extras)
  }

  private fun trackingDownloadUsingCellular(downloadOverCellular: Boolean) {
    // true (cellular allowed) records the disable-wifi action, and false records enable-wifi. The
    // action names the Wi-Fi-only restriction, not cellular use.
    val analyticsCode = if (downloadOverCellular) R.string.an_action_disable_wifi
    else R.string.an_action_enable_wifi
    calnovoAnalyticsRepository.trackAction(analyticsCode)
  }

  private fun trackingEnableThumbnailNavigation(enableThumbnails: Boolean) {
    val analyticsCode = if (enableThumbnails) R.string.an_action_enable_thumb
    else R.string.an_action_disable_thumb
    calnovoAnalyticsRepository.trackAction(analyticsCode)
  }

  /**
   * Track the click performed on the preferences about email notifications.
   */
  fun trackEmailNotificationPreferences() {
    calnovoAnalyticsRepository.trackAction(R.string.an_click_notification_preferences)
  }

  val hasDeliveryEmailNotification: Boolean
    get() = configurationRepository.hasDeliveryEmailNotification()

  val hasMarketingEmailNotification: Boolean
    get() = configurationRepository.hasMarketingEmailNotification()

  /**
   * Read from configuration on each access. SettingsPresenter uses it to decide whether the
   * auto-download switch is listed.
   */
  val hasAutoDownload: Boolean
    get() = configurationRepository.hasAutoDownload()
}
