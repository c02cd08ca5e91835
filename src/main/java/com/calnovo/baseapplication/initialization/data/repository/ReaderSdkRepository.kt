/*
 * Implements ReaderController by configuring and starting the CalnovoPro reader SDK. A lazily
 * built configuration builder collects feature flags from ReaderSettings and
 * ConfigurationRepository. It also registers callbacks that open the magazine profile or the
 * subscription screen and log a CTA analytics event. addAnalyticTracker adds trackers to that same
 * builder, which initializeReader then builds. initializeReader passes the result, with the API
 * credentials, to CalnovoPro.initialize and then sets the download notification intents.
 * setThankYouCallbackAction reads CalnovoPro.sdk(), so it depends on initializeReader having run
 * first.
 */
package com.calnovo.baseapplication.initialization.data.repository

import android.app.Application
import android.content.Intent
import app.analytics.Tracker
import com.audiencemedia.app2445.R
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences
import config.ConfigurationRepository
import analytics2.AnalyticsManager
import app.subscription.IssueItem
import javax.inject.Inject
import paywall.PaywallType
import paywall.PaywallTypeResolver
import reader.ReaderSettings
import app.reader.ReaderController
import app.resources2.ResourceProvider
import share.ShareHandler
import strings.ensureValid
import user.UserSession

/**
 * firebaseNaturalLanguage defaults to null and is only handed on to CalnovoPro.initialize.
 */
class ReaderSdkRepository @Inject constructor(
    private val application: Application,
    private val userManagerRepository: UserSession,
    private val readerConfigurationRepository: ReaderSettings,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourceProvider,
    private val sharingRepositoryInteractor: SharingRepositoryProvider,
    private val firebaseNaturalLanguage: FirebaseNaturalLanguage? = null
) : ReaderController {

    /**
     * The builder is created once, on first access from getReaderConfiguration, addAnalyticTracker
     * or initializeReader. The settings are read at that moment, so later changes in the
     * repositories do not reach it.
     */
    private val readerConfigurationBuilder: CalnovoConfiguration.Builder by lazy {
        CalnovoConfiguration.Builder(application)
            .enableBookmark(true)
            .enableNotifications(true)
            .enableTTS(true)
            .allowMobileDataDownloads(readerConfigurationRepository.canDownloadUsingCellular())
            .enableThumbnailsNavigation(readerConfigurationRepository.shouldEnableThumbnailNavigation())
            .setDefaultReaderMode(readerConfigurationRepository.getDefaultReadingModeForReaderSDK())
            .setDefaultAutoDeleteMode(readerConfigurationRepository.getAutoDeleteMode())
            .enablePdfMode(configurationRepository.isPdfModeEnable())
            .enableTextMode(configurationRepository.isTextModeEnable())
            .enableShareStoryLink(getShareArticleListener())
            .enableConversionBoxAction { _, information, openReader ->
                startMagazineProfileFromConvertBox(information.issueId, information.publicationId, openReader)
                // A conversion-box tap opens the profile, asking it to open the reader when
                // openReader is true, then logs a CTA with paywall set to false.
                trackClickCTAArticleReader(information.publicationId,
                    information.issueId,
                    information.id,
                    information.title,
                    information.publicationName,
                    resourcesRepository.getString(R.string.an_screen_article_reader),
                    openReader,
                    paywall = false,
                    featuredArticle = information.isFeaturedArticle)
            }.enablePaywallConversionButtonAction { _, information ->
                startMagazineProfileFromConvertBox(information.issueId, information.publicationId, false)
                // The paywall button never opens the reader and always logs paywall true with
                // featuredArticle false.
                trackClickCTAArticleReader(information.publicationId,
                    information.issueId,
                    information.id,
                    information.title,
                    information.publicationName,
                    resourcesRepository.getString(R.string.an_screen_article_reader),
                    false,
                    paywall = true,
                    featuredArticle = false)
            }.enableMeteredPaywallBannerAction { _, publicationId, issueId ->
                val paywallType = PaywallTypeResolver().resolve(configurationRepository)
                if (paywallType is PaywallType.Metered) {
                    startMagazineProfileFromMeteredPaywallConvertBox(issueId, publicationId)
                } else if (paywallType is PaywallType.Aycr) {
                    startAycrSubscriptionPage(issueId, publicationId)
                }
            }
    }

    /**
     * Returns the live builder rather than a built configuration, so callers can still change it.
     */
    override fun getReaderConfiguration(): CalnovoConfiguration.Builder = readerConfigurationBuilder

    private fun getLibraryIntent(): Intent {
        return Intent(application, HomeActivity::class.java).apply {
            // The tab to select is given as the SDK's menu_read item id.
            putExtra("SELECTED_TAB", com.calnovo.sdk.R.id.menu_read)
        }
    }

    private fun getProfileIntent(): Intent {
        // Opens HomeActivity on its account tab, which hosts the profile fragment.
        return HomeActivity.getCallingIntent(application, com.calnovo.sdk.R.id.menu_account)
    }

    private fun getCalnovoApiConfiguration(): CalnovoApiConfiguration {
        // The arguments go positionally: client id, client secret, the newsstand id from the user
        // session, application id, project id and host, all read from resources except the
        // newsstand id.
        return CalnovoApiConfiguration(
            resourcesRepository.getString(R.string.zenith_client_id).ensureValid(),
            resourcesRepository.getString(R.string.zenith_client_secret).ensureValid(),
            userManagerRepository.newsstandId,
            resourcesRepository.getInt(R.integer.zenith_application_id),
            resourcesRepository.getInt(R.integer.zenith_project_id),
            resourcesRepository.getString(R.string.zenith_host)
        )
    }

    private fun startAycrSubscriptionPage(issueId: Int, publicationId: Int) {
        val intent = Intent()
        // The activity is named by a string instead of a class reference, so a wrong name only
        // shows up when startActivity fails to resolve it.
        intent.setClassName(application,
            "com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity")
        // NEW_TASK is required because the activity is started from the Application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EXTRA_ISSUE_ID", issueId)
        intent.putExtra("EXTRA_PUBLICATION_ID", publicationId)
        application.startActivity(intent)
    }

    private fun startMagazineProfileFromConvertBox(issueId: Int, publicationId: Int, openReader: Boolean) {
        val intent = Intent(application, MagazineProfileActivity::class.java).apply {
            // Only the issue and publication ids are known here; the other three IssueItem fields
            // stay null.
            putExtra("EXTRA_ISSUE_VIEW", IssueItem(issueId, publicationId, null, null, null))
            // The open-reader extra is present only when true and absent otherwise.
            if (openReader) {
                putExtra("EXTRA_OPEN_READER", true)
            }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        application.startActivity(intent)
    }

    private fun startMagazineProfileFromMeteredPaywallConvertBox(issueId: Int, publicationId: Int) {
        val intent = Intent(application, MagazineProfileActivity::class.java).apply {
            putExtra("EXTRA_ISSUE_VIEW", IssueItem(issueId, publicationId, null, null, null))
            // The origin extra tells the profile screen that the metered counter CTA opened it.
            putExtra("EXTRA_PARAM_ORIGIN", resourcesRepository.getString(com.calnovo.sdk
                .R.string.zsdk_an_value_sourcescreen_article_counter_cta))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        application.startActivity(intent)
    }

    private fun getShareArticleListener(): ShareHandler? {
        // With sharing and story sharing both on, a non-empty link and sharing not blocked, the
        // result is currentStep. With both on and an empty link, it is nextStep whatever the
        // blocked flag says. Otherwise it is null: for example, both on with a non-empty link but
        // blocked gives null, which is what gets passed to enableShareStoryLink.
        return if (configurationRepository.isShareEnabled &&
            configurationRepository.isStoryShareEnabled &&
            configurationRepository.shareLink.isNotEmpty() &&
            !configurationRepository.isSharingBlocked) {
            sharingRepositoryInteractor.getSharingRepository().currentStep
        } else if (configurationRepository.isShareEnabled &&
            configurationRepository.isStoryShareEnabled &&
            configurationRepository.shareLink.isEmpty()) {
            sharingRepositoryInteractor.getSharingRepository().nextStep
        } else {
            null
        }
    }

    private fun trackClickCTAArticleReader(publicationId: Int,
                                           issueId: Int,
                                           articleId: Int,
                                           articleName: String,
                                           publicationName: String,
                                           sourceScreen: String,
                                           openReader: Boolean,
                                           paywall: Boolean,
                                           featuredArticle: Boolean) {
        // Every key is a resource string and every value is a string, so ids and booleans are
        // converted with toString.
        val dataMap: MutableMap<String, String> = HashMap()
        dataMap[resourcesRepository.getString(R.string.an_param_publication_id)] = publicationId.toString()
        dataMap[resourcesRepository.getString(R.string.an_param_issue_id)] = issueId.toString()
        dataMap[resourcesRepository.getString(R.string.an_param_article_id)] = articleId.toString()
        dataMap[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_article_name)] = articleName
        dataMap[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_publication_name)] = publicationName
        dataMap[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_source_screen)] = sourceScreen
        // The destination screen follows openReader: the issue reader when true, the issue profile
        // when false.
        if (openReader) {
            dataMap[resourcesRepository.getString(R.string.an_param_dest_screen)] =
                resourcesRepository.getString(R.string.an_screen_issue_reader)
        } else {
            dataMap[resourcesRepository.getString(R.string.an_param_dest_screen)] =
                resourcesRepository.getString(R.string.an_screen_issue_profile)
        }
        dataMap[resourcesRepository.getString(R.string.an_param_paywall)] = paywall.toString()
        dataMap[resourcesRepository.getString(R.string.an_param_featured_article)] = featuredArticle.toString()

        // The event name is the an_click_cta resource string.
        AnalyticsManager.trackEvent(
            resourcesRepository.getString(R.string.an_click_cta),
            dataMap)
    }

    override fun addAnalyticTracker(tracker: Tracker) {
        // Reads through the lazy property, so this call creates the builder if nothing has touched
        // it yet.
        readerConfigurationBuilder.addTracker(tracker)
    }

    override fun initializeReader() {
        // The SDK must be initialized before CalnovoPro.sdk() is used below.
        val calnovoApiConfiguration = getCalnovoApiConfiguration()
        // build() is the step that forces the lazy builder into existence if no earlier call did.
        val builtReaderConfiguration = readerConfigurationBuilder.build()
        CalnovoPro.initialize(
            application,
            calnovoApiConfiguration,
            builtReaderConfiguration,
            firebaseNaturalLanguage)
        // Each getLibraryIntent call makes a fresh Intent. Completed, error, progress and
        // no-internet notifications open the library tab, while a download paused for mobile data
        // opens the account tab.
        CalnovoPro.sdk().engine.downloadCompletedPendingIntent = getLibraryIntent()
        CalnovoPro.sdk().engine.downloadErrorPendingIntent = getLibraryIntent()
        CalnovoPro.sdk().engine.downloadProgressPendingIntent = getLibraryIntent()
        CalnovoPro.sdk().engine.downloadPausedMobileDataPendingIntent = getProfileIntent()
        CalnovoPro.sdk().engine.downloadPausedNoInternetPendingIntent = getLibraryIntent()
    }

    override fun setThankYouCallbackAction(callback: (CalnovoProPreferences.IssueViewIdentifier) -> Unit) {
        // CalnovoPro.sdk() is only usable after initializeReader has called CalnovoPro.initialize.
        val preferences = CalnovoPro.sdk().preferences
        // The button is labelled archive_this_issue, its action calls the caller's callback with
        // the issue identifier, and archived_successfully is its success message.
        preferences.setThankYouForReadingButtonAction(
            R.string.archive_this_issue,
            { callback(it) },
            R.string.archived_successfully
        )
    }
}
