/*
 * Answers the app's configuration questions from bundled Android resources, with a few values
 * taken from Firebase Remote Config when an instance is supplied. Most getters read their resource
 * again on every call. The payment provider, recommendation flag, table-of-contents flag,
 * remote-config presence and Snowplow strings are read once, when the object is built. Several
 * checks build on others: the sign-up, Facebook, Auth0 and Gigya checks all go through
 * getAuthOptions. The three sharing flags fall back to redirect URLs when Branch is off, and the
 * PDF and text mode checks scan getReadingModes.
 */
package app.settings

import android.content.res.Resources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.audiencemedia.app2445.R.array as ArrayRes
import com.audiencemedia.app2445.R.bool as BoolRes
import com.audiencemedia.app2445.R.integer as IntegerRes
import com.audiencemedia.app2445.R.string as StringRes
import java.net.URI
import java.util.Locale
import config.ConfigurationRepository
import od.HomeSection

/**
 * remoteConfig may be null. In that case the review settings fall back to fixed defaults, and both
 * isPaymentEnabled and isRemoteConfigEnabled return false.
 */
class ResourceAppConfig(
        private val resources: Resources,
        private val remoteConfig: FirebaseRemoteConfig?
) : ConfigurationRepository {
    /**
     * Always true: nothing here waits for a load before its values can be read.
     */
    override val isConfigLoaded: Boolean
        get() = true

    // 3 when Google in-app billing is supported, otherwise 1; resolved once at construction
    private val paymentProvider: Int = if (isGoogleIapEnabled()) 3 else 1

    override fun getPaymentProvider(): Int = paymentProvider

    /**
     * Read once at construction, so these flags keep the value the resources had at that moment.
     */
    private val yuspRecommendations: Boolean = resources.getBoolean(BoolRes.yusp_recommendations)
    override val isHideToc: Boolean = resources.getBoolean(BoolRes.hide_toc)
    /**
     * True whenever an instance was passed in; it does not check whether any remote values were
     * ever fetched.
     */
    private val hasRemoteConfigFlag = remoteConfig != null

    override fun isRecommendationsEnabled(): Boolean = yuspRecommendations

    override fun isRemoteConfigEnabled(): Boolean = hasRemoteConfigFlag

    private val snowplowAppId: String = resources.getString(StringRes.snowplow_app_id)
    private val snowplowCollectorUrl: String = resources.getString(StringRes.snowplow_collector_url)
    private val snowplowNamespace: String = resources.getString(StringRes.snowplow_namespace)
    private val snowplowSchema: String = resources.getString(StringRes.snowplow_schema)

    /**
     * Branch being on is enough by itself. Otherwise story sharing needs a non-empty
     * single-article redirect URL, the same one shareLink returns.
     */
    override val isStoryShareEnabled: Boolean get() {
        return isBranchIoEnabled() || resources.getString(StringRes.share_redirect_singlearticle_url).isNotEmpty()
    }

    /**
     * Issue sharing follows the same rule, using the magazine redirect URL that getIssueShareUrl
     * returns.
     */
    override fun isSharingEnabled(): Boolean {
        return isBranchIoEnabled() || resources.getString(StringRes.share_redirect_magazine_url).isNotEmpty()
    }

    /**
     * Article sharing uses the plain redirect URL that getArticleShareUrl returns.
     */
    override val isShareEnabled: Boolean get() {
        return isBranchIoEnabled() || resources.getString(StringRes.share_redirect_url).isNotEmpty()
    }

    /**
     * Gigya alone also allows sign-up, because getAuthOptions appends "gigya_signup" whenever
     * "gigya" is configured.
     */
    override fun isSignUpAllowed(): Boolean {
        return getAuthOptions().any { it == "signup" || it == "gigya_signup" }
    }

    override fun isFacebookLoginEnabled(): Boolean {
        return getAuthOptions().contains("facebook")
    }

    /**
     * Either the plain "auth0" key or the "auth0_label" key turns Auth0 on.
     */
    override fun isAuth0Enabled(): Boolean {
        return getAuthOptions().contains("auth0") || getAuthOptions().contains("auth0_label")
    }

    override fun isGigyaEnabled(): Boolean {
        return getAuthOptions().contains("gigya")
    }

    override fun getExploreLists(): List<String> {
        return resources.getStringArray(ArrayRes.explore_lists).toList()
    }

    /**
     * The items are compared with HomeSection labels by exact string match in isLatestNewsIncluded
     * and hasExploreTab.
     */
    fun getTabItems(): List<String> = resources.getStringArray(ArrayRes.tab_items).toList()

    override fun getReadingModes(): Array<String> {
        // The isTablet bool resource picks the tablet or phone array, and it is checked on each
        // call.
        return if (resources.getBoolean(BoolRes.isTablet)) {
            resources.getStringArray(ArrayRes.reader_mode_tablet)
        } else {
            resources.getStringArray(ArrayRes.reader_mode_phone)
        }
    }

    override fun getReadingModesNames(): List<String> {
        // The labels keep the order and length of getReadingModes, so index i here names
        // option i there. An exact "pdf" gets the PDF label, and any other entry gets the text
        // label.
        return getReadingModes().map {
            if (it == "pdf") {
                resources.getString(StringRes.pdf_reading_mode)
            } else {
                resources.getString(StringRes.text_reading_mode)
            }
        }
    }

    override fun hasContactUsEmail(): Boolean {
        return resources.getString(StringRes.contact_us_email).isNotEmpty()
    }

    override fun hasContactUsUrl(): Boolean {
        return resources.getString(StringRes.contact_us_url).isNotEmpty()
    }

    override fun isFollowPublicationEnabled(): Boolean {
        return resources.getBoolean(BoolRes.has_follow_publication)
    }

    override fun hasFaqs(): Boolean {
        return resources.getBoolean(BoolRes.has_faqs)
    }

    override fun isLatestNewsIncluded(): Boolean {
        // The match is exact and case-sensitive, so a tab item that differs from the label only in
        // case does not count.
        return getTabItems().contains(HomeSection.LATEST_NEWS.label)
    }

    override fun hasExploreTab(): Boolean {
        return getTabItems().contains(HomeSection.EXPLORE.label)
    }

    override fun isPdfModeEnable(): Boolean {
        // The match is case-insensitive and works on substrings, so entries such as "PDF_only"
        // also enable PDF mode. This differs from the exact "pdf" check in getReadingModesNames.
        return getReadingModes().any { it.contains("pdf", true) }
    }

    override fun isTextModeEnable(): Boolean {
        // Uses the same case-insensitive substring rule as PDF mode, looking for "html". A mode
        // list such as ["pdf", "html"] enables both checks.
        return getReadingModes().any { it.contains("html", true) }
    }

    /**
     * Returns a constant false; no resource or remote value is consulted.
     */
    override fun isDebugTrackerEnabled(): Boolean {
        return false
    }

    /**
     * Also a constant false, independent of the Snowplow strings read at construction.
     */
    override fun isSnowplowEnabled(): Boolean {
        return false
    }

    /**
     * Keeps only entries found in authOptionKeys, in the resource array's order and with any
     * duplicates, then appends "gigya_signup" when "gigya" survived the filter. For example,
     * ["gigya", "x", "signin"] becomes ["gigya", "signin", "gigya_signup"]. If the array already
     * lists "gigya_signup", the result holds it twice, which the contains and any checks tolerate.
     */
    override fun getAuthOptions(): List<String> {
        val options =
            resources.getStringArray(ArrayRes.auth_options)
                .filter { authOptionKeys.contains(it) }
                .toMutableList()
        if (options.contains("gigya")) {
            options.add("gigya_signup")
        }
        // toList returns a read-only copy, so callers get a List they cannot append to.
        return options.toList()
    }

    override fun hasAutoDownload(): Boolean {
        return resources.getBoolean(BoolRes.has_auto_download)
    }

    override fun isExternalPaymentEnabled(): Boolean {
        return resources.getBoolean(BoolRes.supports_braintree)
    }

    override fun isAlternativePaymentEnabled(): Boolean {
        return resources.getBoolean(BoolRes.supports_paypal)
    }

    override fun isGiapMigrationEnabled(): Boolean {
        return resources.getBoolean(BoolRes.giap_migration_info)
    }

    /**
     * Besides its direct callers, this is read once during construction to fix paymentProvider.
     */
    override fun isGoogleIapEnabled(): Boolean {
        return resources.getBoolean(BoolRes.supports_google_iap)
    }

    override fun isPaymentCountryCheckDisabled(): Boolean {
        return resources.getBoolean(BoolRes.braintree_ignore_country)
    }

    override fun getSearchOptions(): Array<String> {
        return resources.getStringArray(ArrayRes.search_options)
    }

    override fun sortingOptions(): Array<String> {
        return resources.getStringArray(ArrayRes.library_sort)
    }

    override fun isCategoriesVisible(): Boolean {
        return resources.getBoolean(BoolRes.show_categories)
    }

    override fun isCategoriesEnabled(): Boolean {
        return resources.getBoolean(BoolRes.show_categories_storefront)
    }

    override fun getOnboardingCardsCount(): Int {
        return resources.getInteger(IntegerRes.number_onboarding_cards)
    }

    override fun isStoreAvailable(): Boolean {
        return resources.getBoolean(BoolRes.has_multi_newsstand)
    }

    override fun isBranchIoEnabled(): Boolean {
        return resources.getBoolean(BoolRes.has_branch_io)
    }

    override fun getDoNotSellMyDataUrl(): String {
        return resources.getString(StringRes.do_not_sell_data_url)
    }

    override fun isMeteredPaywallEnabled(): Boolean {
        return resources.getBoolean(BoolRes.metered_paywall_is_available)
    }

    override fun getMeteredPaywallCtaTarget(): String {
        return resources.getString(StringRes.metered_paywall_cta_target)
    }

    override fun getPublisherName(): String {
        return resources.getString(StringRes.publisher_name)
    }

    override fun getPublicationId(): String {
        return resources.getString(StringRes.publication_id)
    }

    override fun getPublisherId(): String {
        return resources.getString(StringRes.publisher_id)
    }

    override fun getCustomPrivacyPolicyUrl(): String {
        return resources.getString(StringRes.custom_privacy_policy_url)
    }

    // Appends the default locale as a query parameter to the configured login URL
    override val fhLoginUrl: String get() {
        var loginUrl = resources.getString(StringRes.fh_login_url)
        // An empty login URL is returned unchanged, without a locale parameter.
        if (loginUrl.isNotEmpty()) {
            // A non-empty query in the parsed resource means parameters already exist, so "&"
            // joins; otherwise "?" does. For example, "login" becomes "login?locale=en_US" and
            // "login?a=1" becomes "login?a=1&locale=en_US". A string that java.net.URI cannot
            // parse throws URISyntaxException here.
            val joinChar = if (URI(resources.getString(StringRes.fh_login_url)).query?.isNotEmpty() == true) "&" else "?"
            // Locale.toString gives language and region joined by an underscore, such as en_US. It
            // is evaluated on each access, so it follows the current default locale.
            val locale = Locale.getDefault().toString()
            loginUrl = loginUrl + joinChar + "locale=" + locale
        }
        return loginUrl
    }

    override fun isExternalUrlEnabled(): Boolean {
        return resources.getString(StringRes.external_url).isNotEmpty()
    }

    override fun isFirebaseAnalyticsEnabled(): Boolean {
        return resources.getBoolean(BoolRes.enable_firebase_analytics)
    }

    override fun getLatestNewsUrl(): String {
        return resources.getString(StringRes.latest_news_url)
    }

    override fun getArticleShareUrl(): String {
        return resources.getString(StringRes.share_redirect_url)
    }

    override fun getIssueShareUrl(): String {
        return resources.getString(StringRes.share_redirect_magazine_url)
    }

    override val shareLink: String get() {
        return resources.getString(StringRes.share_redirect_singlearticle_url)
    }

    override fun getReviewEventCount(): Int {
        // Without remote config this falls back to 10. With one, the fetched long is used as-is
        // and narrowed by toInt, which keeps only the low 32 bits.
        return remoteConfig?.getLong("play_store_review_event_count")?.toInt()
                ?: 10
    }

    /**
     * Follows the same pattern as getReviewEventCount, with a fallback of 90 days.
     */
    override fun getReviewWaitDays(): Int {
        return remoteConfig?.getLong("play_store_review_wait_days")?.toInt()
                ?: 90
    }

    override fun hasInAppReviews(): Boolean {
        return resources.getBoolean(BoolRes.in_app_reviews)
    }

    override fun getDoNotSellMyDataTitle(): String {
        return resources.getString(StringRes.do_not_sell_data_title)
    }

    override fun getCcpaUrl(): String {
        return resources.getString(StringRes.ccpa_url)
    }

    override fun getCustomTermsOfServiceUrl(): String {
        return resources.getString(StringRes.terms_and_conditions_url)
    }

    override val packageName: String get() {
        return resources.getString(StringRes.app_package_name)
    }

    override fun getCcpaTitle(): String {
        return resources.getString(StringRes.ccpa_title)
    }

    override fun hasMarketingEmailNotification(): Boolean {
        return resources.getBoolean(BoolRes.allow_marketing_emails)
    }

    override fun hasDeliveryEmailNotification(): Boolean {
        return resources.getBoolean(BoolRes.allow_delivery_emails)
    }

    override fun isReaderClausedApp(): Boolean {
        return resources.getBoolean(BoolRes.is_reader_clause_app)
    }

    override fun isPaymentEnabled(): Boolean {
        // Reads the "is_3ds_enabled" remote flag; with no remote config the answer is false.
        return remoteConfig?.getBoolean("is_3ds_enabled") ?: false
    }

    override val projectId: Int
        get() = resources.getInteger(IntegerRes.zenith_project_id)

    override val isSharingBlocked: Boolean
        get() = resources.getBoolean(BoolRes.sharing_blocked)

    // Prices carry the platform they are sold on, numbered like the payment provider.
    override fun getDistributionPlatform(): Int = paymentProvider

    override fun featuredCategories(): List<String> = resources.getStringArray(ArrayRes.featured_categories).toList()

    override fun getEditionCode(): String = resources.getString(StringRes.edition_code)

    /**
     * Returns the explore_lists array, the same as getExploreLists, not the tab_items array that
     * getTabItems reads.
     */
    override fun getTabIds(): List<String> = getExploreLists()

    override fun getFeatureFlags(): List<String> = resources.getStringArray(ArrayRes.feature_flags).toList()

    override fun getFhClientId(): String = resources.getString(StringRes.fh_client_id)

    override fun isAmazonIapSupported(): Boolean = resources.getBoolean(BoolRes.supports_amazon_iap)

    override fun isSamsungIapSupported(): Boolean = resources.getBoolean(BoolRes.supports_samsung_iap)

    override fun isCountryCodeEnabled(): Boolean = resources.getBoolean(BoolRes.country_code_enabled)

    override fun isEditionManagerEnabled(): Boolean = resources.getBoolean(BoolRes.has_edition_manager)

    override fun isExternalLoginEnabled(): Boolean = resources.getBoolean(BoolRes.external_login_enabled)

    override fun isSsoEnabled(): Boolean = resources.getBoolean(BoolRes.sso_enabled)

    override fun isFavoritesEnabled(): Boolean = resources.getBoolean(BoolRes.has_favorites)

    override fun isGuestUserMergeEnabled(): Boolean = resources.getBoolean(BoolRes.guest_user_merge_enabled)

    override fun isIapDisabled(): Boolean = resources.getBoolean(BoolRes.iap_disabled)

    override fun isNewsstandDisabled(): Boolean = resources.getBoolean(BoolRes.newsstand_disabled)

    override fun isNotificationsEnabled(): Boolean = resources.getBoolean(BoolRes.has_notifications)

    override fun isRecommendedSortEnabled(): Boolean = resources.getBoolean(BoolRes.recommended_sort_enabled)

    override fun isRestoreEnabled(): Boolean = resources.getBoolean(BoolRes.has_restore_purchases)

    override fun isTwitterLoginEnabled(): Boolean = resources.getBoolean(BoolRes.has_twitter_login)

    override fun newsstandPaymentEnabled(): Boolean = resources.getBoolean(BoolRes.newsstand_payment_enabled)

    override fun oneClickEnabled(): Boolean = resources.getBoolean(BoolRes.one_click_enabled)

    override fun savedCardsEnabled(): Boolean = resources.getBoolean(BoolRes.saved_cards_enabled)

    override fun hasLibrarySync(): Boolean = resources.getBoolean(BoolRes.has_library_sync)

    override fun hasExternalLibrarySync(): Boolean = resources.getBoolean(BoolRes.has_external_library_sync)

    override fun isFeatureEnabled(): Boolean = resources.getBoolean(BoolRes.featured_categories_enabled)

    override fun isTabOrderOverridden(): Boolean = resources.getBoolean(BoolRes.tab_order_overridden)

    companion object {
        // Allow-list of the eleven auth keys that getAuthOptions accepts; configured entries
        // outside it are dropped without notice.
        private val authOptionKeys = listOf(
            "signin",
            "facebook",
            "auth0",
            "auth0_label",
            "fh_signup",
            "fh_signin",
            "signin_label",
            "signup",
            "gigya",
            "gigya_signin_label",
            "gigya_signup"
        )
    }
}
