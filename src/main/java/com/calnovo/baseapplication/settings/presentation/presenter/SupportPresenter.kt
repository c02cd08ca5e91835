/*
 * Builds the support screen's entries for a navigation-list base class, which obtains them through
 * getItems. Each entry is created lazily, so its label is read once on first access and then
 * reused; for the external link, the config check is also read once. The FAQ and contact entries
 * first fetch device metadata through runTask and then choose a destination in onComplete. When
 * online, that destination is the help centre, and when offline a network error is shown on the
 * view. For contact, a URL or an e-mail fallback carries that metadata instead when the
 * help-centre form is off.
 */
package com.calnovo.baseapplication.settings.presentation.presenter

import app.help.HelpNavigator
import app.navigation4.Navigator
import app.navigation5.ClickableNavigationItem
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.resources2.ResourceProvider
import app.settings2.DeviceMetadataMapper
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import com.calnovo.baseapplication.user.presentation.presenter.NavigationListPresenter
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import com.calnovo.baseapplication.webview.navigator.LegalNoticeNavigator
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import navigation.ActivityNavigator
import javax.inject.Inject

class SupportPresenter @Inject constructor(
    view: ProfileView,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourceProvider,
    private val settingsInteractor: SettingsInteractor2,
    private val zendeskNav: HelpNavigator,
    calnovoAnalyticsRepository: AnalyticsTracker,
    private val deviceMetadataMapper: DeviceMetadataMapper,
    appNavigator: Navigator,
    private val webViewNavigator: LegalNoticeNavigator,
    private val externalLinksNavigator: ActivityNavigator,
    coroutineDispatchers: CalnovoCoroutineDispatchers,
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers,
) {

    /**
     * Overrides the base class's screen id with a string resource id.
     */
    override val screenId: Int = R.string.an_screen_support

    private val howToNavigateItem: NavigationItem by lazy {
        ClickableNavigationItem(
            resourcesRepository.getString(R.string.profile_support_howtonavigate),
            onClick = {
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_support_howtonavigate),
                    PreferencesScreen.HOW_TO_NAVIGATE,
                )
            },
        )
    }

    /**
     * Connectivity is checked only after the metadata has loaded, inside onComplete, so a
     * connection lost during the fetch still leads to onNetworkError instead of the help screen.
     */
    private val faqsItem: NavigationItem by lazy {
        ClickableNavigationItem(
            resourcesRepository.getString(R.string.profile_support_faq),
            onClick = {
                runTask(
                    task = { settingsInteractor.getDeviceMetadata() },
                    onComplete = { deviceMetadata ->
                        if (settingsInteractor.isConnectedToInternet()) {
                            // All help-centre settings, the category array and the contact-us flag
                            // are passed as resource ids rather than resolved values.
                            zendeskNav.navigateToHelp(
                                R.string.zendesk_label,
                                R.string.zendesk_url,
                                R.string.application_name,
                                R.string.zendesk_application_id,
                                R.string.zendesk_oauth_client_id,
                                R.array.zendesk_category_list,
                                R.bool.zendesk_show_contact_us,
                                deviceMetadata,
                            )
                        } else {
                            view.onNetworkError()
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers,
                )
            },
        )
    }

    /**
     * The entry is nullable so that getItems can drop it through listOfNotNull. The enabled check
     * runs once, on first access, so a later config change neither adds nor removes the entry for
     * this presenter instance.
     */
    private val externalLinkItem: NavigationItem? by lazy {
        if (configurationRepository.isExternalUrlEnabled()) {
            ClickableNavigationItem(
                resourcesRepository.getString(R.string.external_url_title),
                onClick = { webViewNavigator.navigateToExternalUrl() },
            )
        } else {
            null
        }
    }

    private val contactUsItem: NavigationItem by lazy {
        ClickableNavigationItem(
            resourcesRepository.getString(R.string.profile_support_contactus),
            onClick = {
                runTask(
                    task = { settingsInteractor.getDeviceMetadata() },
                    onComplete = { deviceMetadata ->
                        // Zendesk contact form if enabled, otherwise the contact URL or, lacking one, an e-mail
                        if (resourcesRepository.getBoolean(R.bool.zendesk_show_contact_us)) {
                            if (settingsInteractor.isConnectedToInternet()) {
                                // Unlike the FAQ path, this call passes no category list or
                                // contact-us flag, since this branch is reached only when that
                                // flag is already true.
                                zendeskNav.navigateToContactUs(
                                    R.string.zendesk_url,
                                    R.string.application_name,
                                    R.string.zendesk_application_id,
                                    R.string.zendesk_oauth_client_id,
                                    deviceMetadata,
                                )
                            } else {
                                view.onNetworkError()
                            }
                        } else {
                            if (settingsInteractor.hasContactUsUrl()) {
                                // Only this URL branch records a click event; the help-centre and
                                // e-mail branches never call trackClick.
                                trackClick(R.string.an_click_contact_us)
                                webViewNavigator.navigateToContactUsUrl(deviceMetadataMapper.mapDeviceMetadataToQueryParams(deviceMetadata))
                            } else {
                                // This fallback is used when the contact form is off and no
                                // contact URL exists. Here the metadata is mapped to e-mail
                                // content rather than to query parameters.
                                externalLinksNavigator.navigateToContactUsEmail(deviceMetadataMapper.mapDeviceMetadataToEmailContent(deviceMetadata))
                            }
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers,
                )
            },
        )
    }

    /**
     * Items are returned in this fixed order. When the external link is disabled, listOfNotNull
     * omits it, giving three entries instead of four.
     */
    override suspend fun getItems(): List<NavigationItem> = listOfNotNull(
        howToNavigateItem,
        faqsItem,
        externalLinkItem,
        contactUsItem,
    )
}
