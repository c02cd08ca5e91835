/*
 * Builds the notification-preferences screen as a list of navigation items. getItems fetches the
 * stored preferences, maps them into a view model held in a shared field, then returns a title
 * plus one switch per notification type that the settings interactor reports as offered. Flipping
 * a switch writes the new value into that shared model, sends the whole mapped model back through
 * runTask, and records an analytics action with the new state. getItems must have completed before
 * any switch is built or toggled, because both read and write the shared model.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.SparseArray
import app.mapping.NotificationPreferencesMapper
import app.navigation4.Navigator
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.navigation5.SwitchNavigationItem
import app.navigation5.TitleSectionNavigationItem
import app.resources2.ResourceProvider
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.domain.NotificationPreferencesInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import com.calnovo.baseapplication.settings.presentation.NotificationPreferencesView
import com.calnovo.core.domain.exception.CalnovoErrorType
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationPreferencesPresenter @Inject constructor(
    view: ProfileView,
    private val resourcesRepository: ResourceProvider,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor2,
    private val preferencesInteractor: SettingsInteractor,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val notificationPreferencesMapper: NotificationPreferencesMapper,
    private val notificationPreferencesInteractor: NotificationPreferencesInteractor,
    appNavigator: Navigator,
    coroutineDispatchers: CalnovoCoroutineDispatchers
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {
    /**
     * Assigned only in getItems; building or toggling a switch before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationPreferences: NotificationPreferencesView
    override val screenId: Int? = R.string.an_screen_notification_preferences
    /**
     * The title string is resolved once, when the presenter is constructed, and the same item is
     * reused on every getItems call.
     */
    private val titleSection =
        TitleSectionNavigationItem(resourcesRepository.getString(R.string.profile_preferences_notifications))

    /**
     * Returns null when marketing email notifications are not offered. The callback writes the
     * flag into the shared model before calling updateNotificationPreferences, so the DTO that is
     * sent already carries the new value.
     */
    private fun marketingNotificationsItem(): NavigationItem? {
        return if (preferencesInteractor.hasMarketingEmailNotification) {
            SwitchNavigationItem(
                resourcesRepository.getString(R.string.profile_preferences_notifications_marketing_title),
                resourcesRepository.getString(R.string.profile_preferences_notifications_marketing_description),
                { isChecked ->
                    notificationPreferences.allowMarketingNotification = isChecked
                    updateNotificationPreferences()
                    trackAction(R.string.an_action_change_marketing_notifications, isChecked)
                },
                notificationPreferences.allowMarketingNotification
            )
        } else {
            null
        }
    }

    /**
     * Same pattern as the marketing switch, but gated on and writing the delivery flag.
     */
    private fun newIssuesNotificationsItem(): NavigationItem? {
        return if (preferencesInteractor.hasDeliveryEmailNotification) {
            SwitchNavigationItem(
                resourcesRepository.getString(R.string.profile_preferences_notifications_new_issue_title),
                resourcesRepository.getString(R.string.profile_preferences_notifications_new_issue_description),
                { isChecked ->
                    notificationPreferences.allowDeliveryNotification = isChecked
                    updateNotificationPreferences()
                    trackAction(R.string.an_action_change_delivery_notifications, isChecked)
                },
                notificationPreferences.allowDeliveryNotification
            )
        } else {
            null
        }
    }

    private fun trackAction(actionResId: Int, isFlagEnabled: Boolean) {
        val sparseArray = SparseArray<String?>()
        // The new state is sent as text keyed by a string resource id, for example "true" when the
        // switch is turned on.
        sparseArray.put(R.string.an_param_changed_to, isFlagEnabled.toString())
        calnovoAnalyticsRepository.trackAction(actionResId, sparseArray)
    }

    /**
     * Sends the complete mapped preferences, not only the changed flag. Loading is shown here and
     * hidden on both success and error. A NetworkError gets its own view message, and every other
     * error falls back to the generic one.
     */
    private fun updateNotificationPreferences() {
        view.showLoading()
        runTask({
            notificationPreferencesInteractor.setNotificationPreferences(
                notificationPreferencesMapper.mapToNotificationPreferencesDto(notificationPreferences)
            )
        }, onSuccess = {
            view.hideLoading()
        }, onError = {
            view.hideLoading()
            when (it) {
                is CalnovoErrorType.NetworkError -> view.onNetworkError()
                else -> view.onUnexpectedError()
            }
        })
    }

    override suspend fun getItems(): List<NavigationItem> {
        // View calls are made on Dispatchers.Main because this suspend function's own context is
        // not assumed to be the main thread.
        withContext(Dispatchers.Main) {
            view.showLoading()
        }
        try {
            notificationPreferences = notificationPreferencesInteractor
                .getNotificationPreferences()
                .let {
                    notificationPreferencesMapper.mapToNotificationPreferencesView(
                        it
                    )
                }
        } finally {
            // Runs even if fetching or mapping throws, so the loader never stays visible. The
            // exception still propagates, and no items are returned.
            withContext(Dispatchers.Main) {
                view.hideLoading()
            }
        }
        // An item is null when its notification type is not offered and is left out; the order
        // here is the order shown.
        return listOfNotNull(
            titleSection,
            newIssuesNotificationsItem(),
            marketingNotificationsItem()
        )
    }
}
