/*
 * Shares articles and magazine issues through the Android share sheet and records analytics for
 * each share. Article shares go through the ShareHandler objects returned by currentStep and
 * nextStep. Each builds a deep link from a URL template chosen by the section held in the
 * FlowStateStore, then wraps it in a plain-text ACTION_SEND intent. handleEvent does the same for
 * an issue using the application context, then logs a click. URL templates come from
 * ConfigurationRepository, and their placeholders are filled by plain string replacement.
 */
package com.calnovo.sharing.basic.repository

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.SparseArray
import analytics4.AnalyticsTracker
import config.ConfigurationRepository
import app.flow.FlowController
import app.flow.FlowStateStore
import com.audiencemedia.app2445.R
import share.ListId
import share.Section
import share.ShareArticleData
import share.ShareDestination
import share.ShareHandler
import share.ShareMagazineEntity

open class BasicSharingRepositoryImpl(
        private val configurationRepository: ConfigurationRepository,
        private val sharingConfigurationRepository: FlowStateStore,
        private val calnovoAnalyticsRepository: AnalyticsTracker,
        private val application: Application
) : FlowController {

    /**
     * The getter creates a new handler on every access. buildArticleShareText records the
     * analytics event before the intent is built, so the event is recorded before the chooser
     * opens.
     */
    override val currentStep: ShareHandler get() = object : ShareHandler {
        override fun share(context: Context, shareArticleData: ShareArticleData) {
            val url = buildArticleShareText(shareArticleData)
            startShareChooser(context, createArticleShareIntent(context, url,
                    shareArticleData.articleName, shareArticleData.issueName,
                    shareArticleData.publicationName))
        }
    }

    /**
     * The application context is used here, so starting the chooser depends on the new-task flag
     * added in startShareChooser. The click is tracked only after startActivity returns without
     * throwing.
     */
    override fun handleEvent(shareMagazineData: ShareMagazineEntity) {
        val context = application
        startShareChooser(context, createMagazineShareIntent(context,
                fillIssueUrl(configurationRepository.getIssueShareUrl(), shareMagazineData.issueId.toString()),
                shareMagazineData.publicationName, shareMagazineData.issueName))
        trackMagazineShareClick(shareMagazineData)
    }

    /**
     * Behaves the same as currentStep: it tracks the share, then opens the chooser with the
     * article link.
     */
    override val nextStep: ShareHandler get() = object : ShareHandler {
        override fun share(context: Context, shareArticleData: ShareArticleData) {
            val url = buildArticleShareText(shareArticleData)
            startShareChooser(context, createArticleShareIntent(context, url,
                    shareArticleData.articleName, shareArticleData.issueName,
                    shareArticleData.publicationName))
        }
    }

    /**
     * Nothing is kept between calls, so there is nothing to clear.
     */
    override fun reset() { }

    protected fun startShareChooser(context: Context, intent: Intent) {
        val chooser = Intent.createChooser(intent, context.resources.getText(R.string.send_button))
        // Without this flag, starting an activity from a non-activity context such as the
        // Application throws, and handleEvent always passes the Application.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    // Tracks the share and returns the deep link for the article.
    private fun buildArticleShareText(articleData: ShareArticleData): String =
            when (resolveShareDestination()) {
                // The default destination fills the article template with the list id's name, the
                // issue id and the article id.
                ShareDestination.ShareDestinationDefault -> {
                    trackFeaturedArticleShare(articleData)
                    fillArticleUrl(configurationRepository.getArticleShareUrl(),
                            articleData.listId.name, articleData.issueId.toString(),
                            articleData.articleId.toString())
                }
                // TOC and SEARCH shares use the separate shareLink template, which has no
                // explore-tab slot.
                ShareDestination.ShareDestinationOther -> {
                    trackSingleArticleShare(articleData)
                    fillSingleArticleUrl(
                            configurationRepository.shareLink,
                            articleData.issueId.toString(), articleData.articleId.toString())
                }
            }

    /**
     * Each replace swaps every occurrence, and any placeholder the template lacks is left as is.
     * For example, "x/EXPLORE_TAB/ISSUE_ID/ARTICLE_ID" with "free", "12" and "34" gives
     * "x/free/12/34".
     */
    protected fun fillArticleUrl(redirectUrl: String, exploreTab: String,
                                 issueId: String, articleId: String): String =
            redirectUrl.replace("EXPLORE_TAB", exploreTab)
                    .replace("ISSUE_ID", issueId).replace("ARTICLE_ID", articleId)

    /**
     * Issue templates use the ISSUEID placeholder without an underscore, so "s?i=ISSUEID" with "7"
     * gives "s?i=7".
     */
    protected fun fillIssueUrl(redirectUrl: String, issueId: String): String =
            redirectUrl.replace("ISSUEID", issueId)

    protected fun createArticleShareIntent(context: Context, deepLink: String,
                                           articleName: String, issueName: String,
                                           publicationName: String): Intent {
        val resources = context.resources
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The subject is formatted with the article name and then the application name.
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.zsdk_share_article_subject,
                articleName, resources.getString(R.string.application_name)))
        intent.putExtra(Intent.EXTRA_TEXT, articleShareBody(resources, deepLink, articleName, issueName, publicationName))
        intent.type = "text/plain"
        return intent
    }

    private fun articleShareBody(resources: Resources, deepLink: String, articleName: String,
                                 issueName: String, publicationName: String): String {
        val text = resources.getString(R.string.zsdk_share_article_body,
                resources.getString(R.string.application_name))
        // The body is laid out as the intro text, a blank line, then the article, publication,
        // issue and link, each on its own line.
        return "$text\n\n$articleName\n$publicationName\n$issueName\n$deepLink"
    }

    protected fun fillSingleArticleUrl(redirectUrl: String, issueId: String, articleId: String): String =
            redirectUrl.replace("ISSUE_ID", issueId)
                    .replace("ARTICLE_ID", articleId)

    protected fun createMagazineShareIntent(context: Context, deepLink: String,
                                            publicationName: String, issueName: String): Intent {
        val resources = context.resources
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_magazine_subject,
                publicationName, resources.getString(R.string.application_name)))
        // Arguments are passed as issueName then publicationName, which matches the order of
        // magazineShareBody's parameters.
        intent.putExtra(Intent.EXTRA_TEXT, magazineShareBody(resources, deepLink, issueName, publicationName))
        intent.type = "text/plain"
        return intent
    }

    private fun magazineShareBody(resources: Resources, deepLink: String,
                                  issueName: String, publicationName: String): String {
        val text = resources.getString(R.string.share_magazine_text,
                resources.getString(R.string.application_name))
        val issue = resources.getString(R.string.share_magazine_issue, issueName)
        val publication = resources.getString(R.string.share_magazine_publication, publicationName)
        // Unlike the article body, this has no blank line after the intro text.
        return "$text\n$issue\n$publication\n$deepLink"
    }

    /**
     * Only TOC and SEARCH map to the single-article link. Any other state, including one not
     * listed, gets the default featured-article link.
     */
    protected fun resolveShareDestination(): ShareDestination =
            when (sharingConfigurationRepository.state) {
                Section.TOC, Section.SEARCH -> ShareDestination.ShareDestinationOther
                else -> ShareDestination.ShareDestinationDefault
            }

    protected fun trackFeaturedArticleShare(articleData: ShareArticleData) {
        // Keys are string resource ids, which the tracker receives. The 3 is only an initial
        // capacity, and the array grows to hold the fourth entry.
        val parameters = SparseArray<String?>(3)
        parameters.put(R.string.an_param_publication_id, articleData.publicationId.toString())
        parameters.put(R.string.an_param_issue_id, articleData.issueId.toString())
        parameters.put(R.string.an_param_article_id, articleData.articleId.toString())
        // For UnspecifiedListId this sends an empty string rather than a looked-up key.
        parameters.put(R.string.an_param_list_id, articleData.listId.exploreTabParam())
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_share_featured_article, parameters)
    }

    protected fun trackMagazineShareClick(shareMagazineEntity: ShareMagazineEntity) {
        val parameters = SparseArray<String?>(3)
        parameters.put(R.string.an_param_publication_id, shareMagazineEntity.publicationId.toString())
        parameters.put(R.string.an_param_issue_id, shareMagazineEntity.issueId.toString())
        parameters.put(R.string.an_param_publication_name, shareMagazineEntity.publicationName)
        // Issue shares are reported through trackClick, whereas both article shares use
        // trackAction.
        calnovoAnalyticsRepository.trackClick(R.string.zsdk_an_action_share_issue_profile, parameters)
    }

    protected fun trackSingleArticleShare(articleData: ShareArticleData) {
        val parameters = SparseArray<String?>(4)
        parameters.put(R.string.an_param_publication_id, articleData.publicationId.toString())
        parameters.put(R.string.an_param_issue_id, articleData.issueId.toString())
        parameters.put(R.string.an_param_article_id, articleData.articleId.toString())
        parameters.put(R.string.an_param_article_name, articleData.articleName)
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_share_single_article, parameters)
    }

    /**
     * Maps each list to its tracking key from the analytics repository. Because this extension is
     * declared inside the class, it can only be called where an instance is in scope.
     */
    fun ListId.exploreTabParam(): String? =
            when (this) {
                ListId.TrendingListId ->
                    calnovoAnalyticsRepository.getTrackingKey(R.string.an_param_article_counter_cta_source_explore_trending)
                ListId.MostReadListId ->
                    calnovoAnalyticsRepository.getTrackingKey(R.string.an_param_article_counter_cta_source_explore_most_read)
                ListId.FreeListId ->
                    calnovoAnalyticsRepository.getTrackingKey(R.string.an_param_article_counter_cta_source_explore_free)
                ListId.UnspecifiedListId -> ""
            }
}
