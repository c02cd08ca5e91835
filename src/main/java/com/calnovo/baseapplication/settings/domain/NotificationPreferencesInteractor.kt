/*
 * Reads and updates the current user's notification preferences through the account API, keyed by
 * the user id from the session. It also forwards analytics actions and exposes two
 * email-notification flags from configuration. The user id is fetched at call time, so each
 * request uses whoever is signed in when it runs.
 */
package com.calnovo.baseapplication.settings.domain

import android.util.SparseArray
import analytics4.AnalyticsTracker
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import config.ConfigurationRepository
import javax.inject.Inject
import app.network.api.AccountApi
import user.UserSession

/**
 * Interactor in charge of interact with the repositories to set the notification preferences.
 * Also contains the logic to do it.
 */
class NotificationPreferencesInteractor @Inject constructor(private val userManagerRepository: UserSession,
                                                            private val authenticationService: AccountApi,
                                                            private val analyticsRepository: AnalyticsTracker,
                                                            private val configurationRepository: ConfigurationRepository) {

  suspend fun getNotificationPreferences(): NotificationPreferencesDto =
      authenticationService.getNotificationPreferences(
          userManagerRepository.getUserId())

  /**
   * Errors from the API call are not caught here and propagate to the coroutine caller.
   */
  suspend fun setNotificationPreferences(notificationPreferencesDto: NotificationPreferencesRequestDto) {
    authenticationService.updateNotificationPreferences(
        userManagerRepository.getUserId(),
        notificationPreferencesDto)
  }

  fun trackAnalyticsAction(actionName: Int, extraParams: SparseArray<String?>?) {
    // A non-null extras array selects the two-argument trackAction. When extraParams is null, the
    // action is tracked with no parameters.
    extraParams?.let { analyticsRepository.trackAction(actionName, extraParams) }
        ?: analyticsRepository.trackAction(actionName)
  }

  /**
   * Both flags are read from configuration on every access and are not cached.
   */
  val hasDeliveryEmailNotification: Boolean
    get() = configurationRepository.hasDeliveryEmailNotification()

  val hasMarketingEmailNotification: Boolean
    get() = configurationRepository.hasMarketingEmailNotification()
}
