/*
 * Backs the SDK's preference interface. Reader feature flags start from CalnovoConfiguration, and
 * listeners are fetched from it on each access. Auto-delete mode, reader mode and newsstand id
 * read and write through UserRepository. Changing downloadUsingMobileData at once starts or stops
 * the downloader when the device is on a non-Wi-Fi connection. The thank-you page settings live in
 * private fields that setThankYouForReadingButtonAction and showThankYouPage update.
 */
package com.calnovo.sdk

import android.util.Log
import analytics4.AnalyticsTracker
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode
import share.ShareHandler

private val TAG = PreferencesManager::class.java.simpleName

internal class PreferencesManager(
  private val userRepository: UserRepository,
  private val connectivityRepository: ConnectivityRepository,
  private val calnovoConfiguration: CalnovoConfiguration,
  private val calnovoProEngine: CalnovoProEngine,
  private val calnovoAnalyticsRepository: AnalyticsTracker
) : CalnovoProPreferences {

  /**
   * Acts only when connected but not on Wi-Fi, since Wi-Fi downloads are allowed regardless of
   * this setting (see isDownloadAllowed). Turning the option off stops the downloader, and turning
   * it on tries to start it.
   */
  private fun checkConnectivityUsingConfiguration(value: Boolean) {
    if (!value) {
      if (!connectivityRepository.isWifi() && connectivityRepository.isConnected())
        calnovoProEngine.stopDownloader()
    } else {
      if (!connectivityRepository.isWifi() && connectivityRepository.isConnected()) {
        try {
          // A MobileDataDownloadNotAllowed thrown here is logged rather than propagated, so the
          // setter still completes with the new value stored.
          calnovoProEngine.startDownloader()
        } catch (me: MobileDataDownloadNotAllowed) {
          Log.e(TAG, me.message.orEmpty())
        }
      }
    }
  }

  /**
   * Each flag is read from the configuration once, at construction, and later assignments change
   * only this instance.
   */
  override var showThumbnailsBar: Boolean = calnovoConfiguration.enableThumbnailsNavigation()

  override var isPdfModeEnabled: Boolean = calnovoConfiguration.isPdfModeEnabled()

  override var isTextModeEnabled: Boolean = calnovoConfiguration.isTextModeEnabled()

  override var isBookmarkEnabled: Boolean = calnovoConfiguration.isBookmarkEnabled()

  override var isNotificationsEnabled: Boolean = calnovoConfiguration.isNotificationsEnabled()

  override var isTTSEnabled: Boolean = calnovoConfiguration.isTTSEnabled()

  /**
   * Example: off Wi-Fi, on mobile data, with downloadUsingMobileData false, this gives false;
   * switching that setting to true gives true.
   */
  override val isDownloadAllowed: Boolean get() =
    connectivityRepository.isWifi() || (connectivityRepository.isMobileData() && downloadUsingMobileData)

  override var downloadUsingMobileData: Boolean = calnovoConfiguration.allowMobileDataDownloads()
    set(value) {
      field = value
      // The field is written first, so anything reading the setting during the downloader call
      // sees the new value.
      checkConnectivityUsingConfiguration(value)
    }

  override val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener get() =
    calnovoConfiguration.getConversionBoxListener()

  override var defaultAutoDeleteMode: AutoDeleteMode
    get() = userRepository.defaultAutoDeleteMode
    set(value) { userRepository.defaultAutoDeleteMode = value }

  /**
   * The enum is stored as its value and mapped back with getReadMode on every read.
   */
  override var defaultReaderMode: ReadMode
    get() = getReadMode(userRepository.defaultReaderMode)
    set(value) { userRepository.defaultReaderMode = value.value }

  override val meteredPaywallBannerActionListener: CalnovoConfiguration.MeteredPaywallBannerActionListener get() =
    calnovoConfiguration.getMeteredPaywallBannerActionListener()

  /**
   * Reads come from the repository, while a write updates the field, the repository and the
   * analytics tracker in that order.
   */
  override var newsstandId: Int = 0
    get() = userRepository.newsstandId
    set(value) {
      field = value
      userRepository.newsstandId = value
      calnovoAnalyticsRepository.setNewsstandId(field)
    }

  override val paywallConversionButtonListener: CalnovoConfiguration.PaywallConversionButtonListener get() =
    calnovoConfiguration.getPaywallConversionButtonListener()

  override val shareActionListener: ShareHandler get() = calnovoConfiguration.getShareListener()

  private var thankYouAction: ((CalnovoProPreferences.IssueViewIdentifier) -> Unit)? = null
  override val thankYouForReadingButtonAction: ((CalnovoProPreferences.IssueViewIdentifier) -> Unit)?
    get() = thankYouAction

  private var thankYouTextRes: Int = R.string.zsdk_done
  override val thankYouForReadingButtonTextRes: Int
    get() = thankYouTextRes

  private var thankYouForReadingButtonActionMsg: Int? = null
  override val thankYouForReadingActionMessage: Int?
    get() = thankYouForReadingButtonActionMsg

  override fun setThankYouForReadingButtonAction(
    thankYouForReadingButtonTextRes: Int,
    action: ((CalnovoProPreferences.IssueViewIdentifier) -> Unit)?,
    thankYouForReadingButtonActionMsg: Int?
  ) {
    hasThankYouPage = true
    thankYouTextRes = thankYouForReadingButtonTextRes
    this.thankYouForReadingButtonActionMsg = thankYouForReadingButtonActionMsg
    // The wrapper makes the exposed action non-null after this call even when action is null, in
    // which case invoking it does nothing.
    thankYouAction = { identifier -> action?.invoke(identifier) }
  }

  private var hasThankYouPage = true

  override fun hasThankYouPage(): Boolean = hasThankYouPage

  override fun showThankYouPage(show: Boolean) {
    hasThankYouPage = show
  }
}
