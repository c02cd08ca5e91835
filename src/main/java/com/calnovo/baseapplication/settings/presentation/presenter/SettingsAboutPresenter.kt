/*
 * Builds the rows of the settings about screen for a NavigationListPresenter, which receives them
 * from getItems. Each clickable row is created once at construction; its click first records an
 * analytics event and then opens a web page or screen through a navigator. Which legal rows appear
 * depends on configuration URLs that getItems reads again on every call. The version row keeps a
 * tap counter in the presenter and switches test mode on or off through the settings interactor.
 */
package com.calnovo.baseapplication.settings.presentation.presenter

import android.util.SparseArray
import app.navigation4.Navigator
import app.navigation5.ClickableNavigationItem
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.navigation5.VersionNavigationItem
import app.resources2.ResourceProvider
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import com.calnovo.baseapplication.settings.presentation.AppVersionFragment
import com.calnovo.baseapplication.user.presentation.presenter.NavigationListPresenter
import com.calnovo.baseapplication.webview.navigator.LegalNoticeNavigator
import config.ConfigurationRepository
import coroutine.CalnovoCoroutineDispatchers
import settings.SettingsNavigator
import tracking.AuthenticationTrackerInteractor
import javax.inject.Inject

class SettingsAboutPresenter @Inject constructor(
    view: ProfileView,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourceProvider,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val settingsInteractor: SettingsInteractor2,
    private val authenticationTrackerInteractor: AuthenticationTrackerInteractor,
    private val appNavigator: Navigator,
    private val webViewNavigator: LegalNoticeNavigator,
    private val settingsNavigator: SettingsNavigator,
    coroutineDispatchers: CalnovoCoroutineDispatchers
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    override val screenId = R.string.an_screen_about

    /**
     * A configuration URL counts as set only when its string is non-empty; these four helpers are
     * the only inputs getItems uses to decide which optional rows to show.
     */
    private fun hasCustomTermsOfServiceUrl(): Boolean {
        return configurationRepository.getCustomTermsOfServiceUrl().isNotEmpty()
    }

    private fun hasCustomPrivacyPolicyUrl(): Boolean {
        return configurationRepository.getCustomPrivacyPolicyUrl().isNotEmpty()
    }

    private fun hasCCPA(): Boolean {
        return configurationRepository.getCcpaUrl().isNotEmpty()
    }

    private fun hasDoNotSellMyData(): Boolean {
        return configurationRepository.getDoNotSellMyDataUrl().isNotEmpty()
    }

    /**
     * Terms clicks go through the authentication tracker, while privacy policy clicks go straight
     * to the analytics tracker; both put the source screen under the SDK's source-screen parameter
     * id.
     */
    private fun trackOpenTermsOfServiceEvent(sourceScreen: String) {
        val map = SparseArray<String?>()
        map.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        authenticationTrackerInteractor.trackClickOnConditionsLink(R.string.an_click_terms_and_conditions, map)
    }

    private fun trackOpenPrivacyPolicyEvent(sourceScreen: String) {
        val map = SparseArray<String?>()
        map.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_privacy_policy, map)
    }

    private fun trackOpenThirdPartiesLibrariesEvent() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_third_parties_licenses)
    }

    /**
     * Titles are resolved from resources once, while the presenter is built, and getItems adds
     * these same instances on every call.
     */
    private val termsAndConditions = ClickableNavigationItem(title = resourcesRepository.getString(R.string.profile_about_terms_of_service), onClick = {
        trackOpenTermsOfServiceEvent(resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings))
        webViewNavigator.navigateToTermsOfService(R.string.profile_about_terms_of_service)
    })

    private val privacyPolicy = ClickableNavigationItem(title = resourcesRepository.getString(R.string.profile_about_privacy_policy), onClick = {
        trackOpenPrivacyPolicyEvent(resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings))
        webViewNavigator.navigateToPrivacyPolicy(R.string.profile_about_privacy_policy)
    })

    private val thirdParty = ClickableNavigationItem(title = resourcesRepository.getString(R.string.profile_about_third_party_libraries), onClick = {
        trackOpenThirdPartiesLibrariesEvent()
        settingsNavigator.navigateToThirdPartyLibraries()
    })

    /**
     * The CCPA and do-not-sell titles are read from configuration even when their URLs are empty;
     * those rows are simply left out of the list then.
     */
    private val ccpa = ClickableNavigationItem(title = configurationRepository.getCcpaTitle(), onClick = {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_ccpa)
        webViewNavigator.navigateToCCPA()
    })

    private val doNotSellMyData = ClickableNavigationItem(title = configurationRepository.getDoNotSellMyDataTitle(), onClick = {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_do_not_sell_data)
        webViewNavigator.navigateToDoNotSellMyData()
    })

    /**
     * Lives as long as the presenter, so taps add up across separate getItems calls.
     */
    private var clicksOnVersion: Int = 0

    /**
     * Only an AppVersionFragment view supplies the version subtitle; any other view gets an empty
     * subtitle.
     */
    private val appVersion = VersionNavigationItem(
            subtitle = (view as? AppVersionFragment)?.version ?: "",
            title = "${resourcesRepository.getString(R.string.powered_by_calnovo_pro)} v1.51.4",
            onClick = {
                // Repeated taps on the version row toggle test mode
                if (clicksOnVersion == 10) {
                    // The check runs before the increment, so the toggle needs 11 taps: taps 1 to
                    // 10 raise the counter from 0 to 10 and do nothing else, and tap 11 flips the
                    // state held by the interactor.
                    if (!settingsInteractor.isTestModeEnabled()) {
                        settingsInteractor.enableTestMode()
                        // Test mode changes whatever the view type; only the on-screen
                        // confirmation needs an AppVersionFragment.
                        val appCompatActivity = view
                        if (appCompatActivity is AppVersionFragment) {
                            appCompatActivity.showTestModeEnabled()
                        }
                    } else {
                        settingsInteractor.disableTestMode()
                        val appCompatActivity = view
                        if (appCompatActivity is AppVersionFragment) {
                            appCompatActivity.showTestModeDisabled()
                        }
                    }
                    // The reset means the next toggle again needs 11 taps.
                    clicksOnVersion = 0
                } else {
                    clicksOnVersion++
                }
            }
    )

    /**
     * Rows come in a fixed order: terms, privacy, third-party libraries, CCPA, do-not-sell, then
     * version, which is always last. If neither custom legal URL is set, both default legal rows
     * are shown. Otherwise only the configured ones appear; for example, a custom terms URL with
     * an empty privacy URL gives terms without privacy.
     */
    public override suspend fun getItems(): List<NavigationItem> {
        val list: MutableList<NavigationItem> = mutableListOf()
        if (!hasCustomTermsOfServiceUrl() && !hasCustomPrivacyPolicyUrl()) {
            list += termsAndConditions
            list += privacyPolicy
        } else {
            if (hasCustomTermsOfServiceUrl()) {
                list += termsAndConditions
            }

            if (hasCustomPrivacyPolicyUrl()) {
                list += privacyPolicy
            }
        }
        list += thirdParty
        if (hasCCPA()) {
            list += ccpa
        }
        if (hasDoNotSellMyData()) {
            list += doNotSellMyData
        }
        list += appVersion
        return list
    }
}
