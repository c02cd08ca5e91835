/*
 * Builds the ordered list of settings entries from configuration flags, asking the factory for
 * items by number. The list order follows the order of the add calls, and optional items are
 * simply skipped.
 */
package com.calnovo.baseapplication.settings.domain

import app.settings2.SettingsItem
import app.settings2.SettingsItemFactory
import config.ConfigurationRepository
import javax.inject.Inject

class SettingsItemProvider @Inject constructor(
  private val factory: SettingsItemFactory,
  private val configurationRepository: ConfigurationRepository
) {

  /**
   * Rebuilt from the flags on every access, so configuration changes appear the next time it is
   * read.
   */
  val settingItems: List<SettingsItem>
    get() {
      val settings = ArrayList<SettingsItem>()
      // Exactly one of items 12 and 11 always comes first. Item 12 is used when external login,
      // SSO or the Google-only purchase case applies, otherwise item 11.
      if (configurationRepository.isExternalLoginEnabled() || isOnlyGoogleIapSupported || configurationRepository.isSsoEnabled()) {
        settings.add(factory.getSettingsItem(12))
      } else {
        settings.add(factory.getSettingsItem(11))
      }
      settings.add(factory.getSettingsItem(1))
      if (configurationRepository.isNotificationsEnabled()) {
        settings.add(factory.getSettingsItem(15))
      }
      if (configurationRepository.isEditionManagerEnabled()) {
        settings.add(factory.getSettingsItem(2))
      }
      if (configurationRepository.hasLibrarySync() || configurationRepository.hasExternalLibrarySync()) {
        settings.add(factory.getSettingsItem(13))
      }
      settings.add(factory.getSettingsItem(3))
      settings.add(factory.getSettingsItem(4))
      settings.add(factory.getSettingsItem(5))
      settings.add(factory.getSettingsItem(6))
      // Item 7 is left out only in the Google-only purchase case.
      if (!isOnlyGoogleIapSupported) {
        settings.add(factory.getSettingsItem(7))
      }
      if (configurationRepository.isRestoreEnabled()) {
        settings.add(factory.getSettingsItem(9))
      }
      settings.add(factory.getSettingsItem(10))
      return settings
    }

  /**
   * True only when Google IAP is on and both alternative and external payment are off. For
   * example, Google IAP on with external payment on gives false.
   */
  private val isOnlyGoogleIapSupported: Boolean
    get() = configurationRepository.isGoogleIapEnabled() && !configurationRepository.isAlternativePaymentEnabled() && !configurationRepository.isExternalPaymentEnabled()
}
