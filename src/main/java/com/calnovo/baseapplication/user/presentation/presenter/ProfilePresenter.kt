/*
 * Builds the profile screen's navigation list from the login state, the configuration flags and
 * the current newsstand, and hands it to the inherited list presenter through getItems. Items that
 * never change are built lazily once and reused, while the account, store and newsstand items are
 * rebuilt on each call so their titles and subtitles stay current. Each item's click handler
 * records an analytics click where one is tracked, then opens a screen through the navigator or
 * the inherited screen navigation.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import analytics4.AnalyticsTracker
import android.util.SparseArray
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor2
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.PreferencesScreen
import config.ConfigurationRepository
import config.RegionsRepository
import coroutine.CalnovoCoroutineDispatchers
import app.navigation5.ClickableNavigationItem
import app.navigation5.NavigationIcon
import app.navigation5.NavigationItem
import app.navigation5.ProfileView
import app.navigation4.Navigator
import app.resources2.ResourceProvider
import user.UserSession
import javax.inject.Inject

/**
 * Receives view, settings and dispatchers only to pass them on to NavigationListPresenter, except
 * that view is also read inside the favorites click handler.
 */
class ProfilePresenter @Inject constructor(
    view: ProfileView,
    private val resourcesRepository: ResourceProvider,
    private val userRepository: UserSession,
    private val newsstandsInteractor: NewsstandsInteractor,
    private val configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor2,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val appNavigator: Navigator,
    private val regionsRepository: RegionsRepository,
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
     * Overrides the inherited screen id with null.
     */
    override val screenId: Int? = null

    /**
     * Lazy items resolve their strings on first access, so the title and the two arguments are
     * fixed for this presenter's lifetime. getItems shows this item only to logged-out users.
     */
    private val signInItem: NavigationItem by lazy {
        ClickableNavigationItem(
            title = resourcesRepository.getString(R.string.profile_signin),
            icon = NavigationIcon.SecondaryIcon(R.drawable.ic_account),
            onClick = {
                appNavigator.navigateToSignInForResult(
                    resourcesRepository.getString(R.string.start_reading),
                    resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings)
                )
            }
        )
    }

    /**
     * Shares its title with paymentProfileItem but has a different icon and destination. getItems
     * adds it only for a logged-in user when IAP is not disabled and GIAP migration is enabled.
     */
    private val giapMigrationInfoItem: NavigationItem by lazy {
        ClickableNavigationItem(
            title = resourcesRepository.getString(R.string.profile_paymentinformation),
            icon = NavigationIcon.SecondaryIcon(R.drawable.ic_restore_purchases),
            onClick = {
                appNavigator.navigateToGiapMigrationInfo()
            }
        )
    }

    /**
     * Listed only for a logged-in user when IAP is not disabled and payment options other than
     * Google IAP alone are configured, as decided by isOnlyGoogleIapSupported.
     */
    private val paymentProfileItem: NavigationItem by lazy {
        ClickableNavigationItem(
            title = resourcesRepository.getString(R.string.profile_paymentinformation),
            icon = NavigationIcon.SecondaryIcon(R.drawable.ic_subscriptions),
            onClick = {
                // 1003 is the payment-information request code of the navigator.
                appNavigator.navigateToPaymentSummary(
                    resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings),
                    1003
                )
            }
        )
    }

    /**
     * The click is tracked before the login check, so both branches record it. getItems lists this
     * item whenever IAP is not disabled and Google IAP is enabled, even for logged-out users,
     * which is why the handler checks login again.
     */
    private val restorePurchasesItem: NavigationItem by lazy {
        ClickableNavigationItem(
            title = resourcesRepository.getString(R.string.profile_restore_purchases),
            icon = NavigationIcon.SecondaryIcon(R.drawable.ic_restore_purchases),
            onClick = {
                trackClick(R.string.an_click_restore_purchases)
                if (userRepository.isUserLogged()) {
                    appNavigator.navigateToRestorePurchases()
                } else {
                    appNavigator.navigateToSignInForResult(
                        resourcesRepository.getString(R.string.start_reading),
                        resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings)
                    )
                }
            }
        )
    }

    /**
     * Passes the view's current source screen as an extra analytics value, keyed by a resource id
     * in a SparseArray. It then opens the followed-publications list for the current user id.
     * getItems lists it only when the user is logged in and favorites are enabled.
     */
    private val favoritesItem: NavigationItem by lazy {
        ClickableNavigationItem(
            title = resourcesRepository.getString(R.string.profile_favorites),
            icon = NavigationIcon.SecondaryIcon(R.drawable.ic_favorite),
            onClick = {
                trackClick(
                    R.string.an_click_favorites_list,
                    SparseArray<String?>().apply {
                        put(
                            R.string.an_storefront,
                            view.getSourceScreen()
                        )
                    }
                )
                appNavigator.navigateToFollowedList(
                    "followed_publications",
                    resourcesRepository.getString(R.string.profile_favorites),
                    "issue",
                    0,
                    userRepository.getUserId(),
                    true
                )
            }
        )
    }

    /**
     * Preferences, support and about share one pattern: track a click, then call the inherited
     * navigateToScreen with the item's title and a PreferencesScreen value. All three are always
     * included in the list.
     */
    private val preferencesItem: NavigationItem by lazy {
        ClickableNavigationItem(
            title = resourcesRepository.getString(R.string.profile_preferences),
            icon = NavigationIcon.SecondaryIcon(R.drawable.ic_settings),
            onClick = {
                trackClick(R.string.an_click_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    PreferencesScreen.PREFERENCES
                )
            }
        )
    }

    private val supportItem: NavigationItem by lazy {
        ClickableNavigationItem(
            title = resourcesRepository.getString(R.string.profile_support),
            icon = NavigationIcon.SecondaryIcon(R.drawable.ic_help),
            onClick = {
                trackClick(R.string.an_click_support)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_support),
                    PreferencesScreen.SUPPORT
                )
            }
        )
    }

    private val aboutItem: NavigationItem by lazy {
        ClickableNavigationItem(
            title = resourcesRepository.getString(R.string.profile_about),
            icon = NavigationIcon.SecondaryIcon(R.drawable.ic_info),
            onClick = {
                trackClick(R.string.an_click_about)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_about),
                    PreferencesScreen.ABOUT
                )
            }
        )
    }

    // Splits a "language_country" locale code; both parts are empty when there is no separator.
    private fun getCountryAndLanguageCodeFromLocale(localeCode: String): Pair<String, String> {
        var country = ""
        var language = ""
        if (localeCode.contains("_")) {
            // Destructuring reads only the first two parts, so a code such as "en_US_x" still
            // yields "en" and "US". A trailing separator, as in "en_", gives an empty country.
            val (parsedLanguage, parsedCountry) = localeCode.split("_".toRegex()).toTypedArray()
            country = parsedCountry
            language = parsedLanguage
        }
        // The country comes first in the pair. For "en_US" this returns ("US", "en"), and
        // getNewsstandIcon destructures it in that order.
        return country to language
    }

    /**
     * Fetches the current newsstand separately from getNewsstandName, so each store item build
     * queries the interactor twice. The icon resource comes from the regions repository, keyed by
     * country and language.
     */
    private suspend fun getNewsstandIcon(): NavigationIcon {
        val newsstand = newsstandsInteractor.getCurrentNewsstand()
        val (country, language) = getCountryAndLanguageCodeFromLocale(newsstand.localeCode)
        return NavigationIcon.PrimaryIcon(
            regionsRepository.getLocaleResId(country, language)
        )
    }

    private suspend fun getNewsstandName(): String {
        return newsstandsInteractor.getCurrentNewsstand().name
    }

    /**
     * Returns null when the store is unavailable, which listOfNotNull in getItems then drops.
     * Otherwise a fresh item is built with the current newsstand's name and flag icon.
     */
    private suspend fun getStoreItem(): NavigationItem? {
        return if (configurationRepository.isStoreAvailable()) {
            ClickableNavigationItem(
                title = resourcesRepository.getString(R.string.profile_store),
                subtitle = getNewsstandName(),
                icon = getNewsstandIcon(),
                onClick = {
                    trackClick(R.string.an_click_international_stores)
                    appNavigator.navigateToInternationalStore()
                }
            )
        } else null
    }

    /**
     * True only when Google IAP is on and both alternative and external payments are off. For
     * example, Google IAP plus an enabled external payment gives false, so paymentProfileItem is
     * shown.
     */
    private fun isOnlyGoogleIapSupported(): Boolean =
        with(configurationRepository) {
            isGoogleIapEnabled() && !isAlternativePaymentEnabled() && !isExternalPaymentEnabled()
        }

    /**
     * Uses the inherited hasSocialAccount and getEmail. A social account gets the fixed account
     * label, and any other account is titled by getEmail's value.
     */
    private suspend fun getUserProfileItemTitle(): String {
        return if (hasSocialAccount())
            resourcesRepository.getString(R.string.profile_account)
        else
            getEmail()
    }

    /**
     * Built anew on each getItems call, unlike the lazy items, so the title follows the current
     * account. A click always opens the ACCOUNT screen under the account label, whatever the title
     * shows.
     */
    private suspend fun userProfileItem(): NavigationItem {
        return ClickableNavigationItem(
            title = getUserProfileItemTitle(),
            icon = NavigationIcon.SecondaryIcon(R.drawable.ic_account),
            onClick = {
                trackClick(R.string.an_click_user_profile)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_account),
                    PreferencesScreen.ACCOUNT
                )
            }
        )
    }

    /**
     * Login and the IAP-disabled flag are read once per call, and the other flags are read inline.
     * The list order is fixed. For example, a logged-out user with IAP enabled, Google IAP on and
     * no store gets sign-in, restore purchases, preferences, support and about.
     */
    override suspend fun getItems(): List<NavigationItem> {
        val userLogged = userRepository.isUserLogged()
        val isIapDisabled = configurationRepository.isIapDisabled()
        // Each conditional entry becomes null when its condition fails, and listOfNotNull removes
        // it without changing the order of the rest.
        return listOfNotNull(
            if (!userLogged) signInItem else userProfileItem(),
            if (!isIapDisabled && userLogged && configurationRepository.isGiapMigrationEnabled()) giapMigrationInfoItem else null,
            if (!isIapDisabled && userLogged && !isOnlyGoogleIapSupported()) paymentProfileItem else null,
            if (!isIapDisabled && configurationRepository.isGoogleIapEnabled()) restorePurchasesItem else null,
            if (userLogged && configurationRepository.isFavoritesEnabled()) favoritesItem else null,
            preferencesItem,
            supportItem,
            aboutItem,
            getStoreItem()
        )
    }

    /**
     * Records a screen view with the more category and the profile screen name, and is not called
     * from getItems.
     */
    fun trackProfileScreenEvent() {
        calnovoAnalyticsRepository.trackScreen(R.string.an_more, R.string.an_screen_profile)
    }
}
