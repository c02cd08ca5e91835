/*
 * Backs a magazine issue profile screen by gating features on configuration flags and forwarding
 * actions to injected services. Sharing, recommendations, the metered paywall and the table of
 * contents each depend on a flag from configurationRepository. Opening the reader or an article
 * goes through the download service and then resets the review prompt state. Most analytics events
 * are built as a SparseArray keyed by string resource ids and sent through the tracker. The Yusp
 * helpers wrap recommendation tracking in launchTask using the injected dispatchers, so callers of
 * the public tracking methods never wait on them.
 */
package com.calnovo.baseapplication.issue.domain.magazineprofile

import android.util.SparseArray
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto
import share.ShareMagazineEntity
import app.magazine.IssueTocInformationList
import mapper.IssueTocMapper
import config.ConfigurationRepository
import analytics4.AnalyticsTracker
import analytics2.AnalyticsManager
import reader.DownloadService
import app.resources2.ResourceProvider
import app.flow.FlowController
import data.NewsstandsDatabaseRepository
import app.network.api.CatalogApi
import app.review.ReviewPrompter
import app.subscription.IssueItem
import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask
import javax.inject.Inject

/**
 * Interactor handling MagazineProfile related tasks
 */
class MagazineProfileInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val calnovoSdkRepository: DownloadService,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val resourcesRepository: ResourceProvider,
    private val sharingRepository: FlowController,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: CatalogApi,
    private val reviewInteractor: ReviewPrompter,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) {

    /**
     * When sharing is disabled in configuration the call does nothing, and the caller gets no
     * signal that the share was skipped.
     */
    fun shareMagazine(issueId: Int, issueName: String, publicationId: Int, publicationName: String) {
        if (configurationRepository.isSharingEnabled()) {
            val data = ShareMagazineEntity(issueId, issueName, publicationId, publicationName)
            sharingRepository.handleEvent(data)
        }
    }

    /**
     * A null result means recommendations are switched off, which the caller can tell apart from a
     * list the interactor returned. The block id literal must match the one used by
     * trackRecClickEventYusp and trackShowRecommendActionEventYusp.
     */
    suspend fun getRecommendations(publicationId: Int): List<IssueItemDto>? {
        return if (recommendationsInteractor.areRecommendationsEnabled)
            recommendationsInteractor.getRecommendations(
                productId = publicationId,
                maxRecommendations = 25,
                minRecommendations = 1,
                recommendationBlockId = "A_ITEM_YMAL"
            )
        else null
    }

    /**
     * The reader is opened first, then the read click is tracked with the publication id as a
     * string, then the read tracking task is launched, and last the review prompt state is reset.
     */
    suspend fun openReader(issueId: Int, publicationId: Int, isCheckout: Boolean) {
        calnovoSdkRepository.openReader(issueId)
        trackOpenIssueClickEvent(issueId, publicationId.toString(), isCheckout)
        trackReadEventYusp(issueId, publicationId)
        reviewInteractor.resetReviewState()
    }

    fun cancelDownload(issueId: Int) {
        // Runs on a fresh set of default dispatchers, not the injected ones
        launchTask({
            calnovoSdkRepository.cancelDownload(issueId)
        }, dispatchers = CalnovoCoroutineDispatchers())
    }

    suspend fun openArticle(
        issueId: Int,
        articleId: Int,
        upSellOverrideText: String? = null,
        carouselPosition: String = ""
    ) {
        // The paywall info is built only when the metered paywall is enabled. A null or empty
        // override falls back to the resource CTA text, so both null and "" give the default. The
        // carousel position becomes sourceScreen and is "" when the caller omits it.
        val upSellOverrideMessage = if (configurationRepository.isMeteredPaywallEnabled()) {
            MeteredPaywallInfo(
                actionCtaText = if (upSellOverrideText.isNullOrEmpty()) {
                    resourcesRepository.getString(R.string.meteredpaywall_cta)
                } else {
                    upSellOverrideText
                },
                sourceScreen = carouselPosition
            )
        } else {
            null
        }
        // upSellOverrideMessage is null when the metered paywall is disabled, so the download
        // service gets no paywall info in that case.
        calnovoSdkRepository.openArticle(issueId, articleId, meteredPaywallInfo = upSellOverrideMessage)
        reviewInteractor.resetReviewState()
    }

    /**
     * Returns null without any database or network access when the newsstand is disabled.
     * Otherwise the stored newsstand id and the issue id go to the catalog API, and the response
     * is mapped into an IssueTocInformationList.
     */
    suspend fun getIssueTocInformationList(issueId: Int): IssueTocInformationList? {
        return if (configurationRepository.isNewsstandDisabled()) {
            null
        } else {
            val newsstandInfo = newsstandsDatabaseRepository.getNewsstandInfo()
            val issueToc = newsstandsService.getIssueToc(newsstandInfo.id, issueId, 10)
            IssueTocMapper.transformToIssueTocList(issueToc)
        }
    }

    /**
     * Unlike the other tracking methods, this one keys its parameters by the resolved resource
     * strings in a HashMap and sends them through the static AnalyticsManager, not through the
     * injected tracker. The keys mix the app's R resources with the SDK's.
     */
    fun trackOpenIssueProfileEvent(issueId: Int, publicationId: Int, publicationName: String, sourceScreen: String) {
        val entries = hashMapOf(
            resourcesRepository.getString(R.string.an_param_publication_id) to publicationId.toString(),
            resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_publication_name) to publicationName,
            resourcesRepository.getString(R.string.an_param_issue_id) to issueId.toString(),
            resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_source_screen) to sourceScreen
        )
        AnalyticsManager.trackEvent(
            resourcesRepository.getString(R.string.an_event_open_issue_profile), entries
        )
        // A view event for the publication is also launched as a background recommendation
        // tracking task.
        trackViewEventYusp(publicationId)
    }

    private fun trackOpenIssueClickEvent(issueId: Int, publicationId: String, isCheckout: Boolean) {
        val analyticsParams = SparseArray<String?>()
        analyticsParams.put(R.string.an_param_publication_id, publicationId)
        analyticsParams.put(R.string.an_param_issue_id, issueId.toString())
        // The access type is chosen from isCheckout. For example, true sends the checkout tracking
        // key and false sends the entitlement key.
        analyticsParams.put(
            R.string.an_param_access_type,
            if (isCheckout) {
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_checkout)
            } else {
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_entitlement)
            }
        )
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_read, analyticsParams)
    }

    /**
     * Both clicks use one array. When the profile buy click is sent it holds only the issue and
     * publication ids. Source screen and item type are added afterwards, so only the purchase
     * click carries all four values.
     */
    private fun trackOnClickSingleIssueEvents(issueId: Int, publicationId: Int, productType: Int, sourceScreen: String) {
        trackBuyInitEventYusp(publicationId, issueId, productType)
        val entries = SparseArray<String?>()
        entries.put(R.string.an_param_issue_id, issueId.toString())
        entries.put(R.string.an_param_publication_id, publicationId.toString())
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_buy, entries)

        entries.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        entries.put(
            R.string.an_param_item_type, resourcesRepository.getString(R.string.an_param_item_type_single_issue)
        )
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_purchase, entries)
    }

    private fun trackOnClickSubscriptionEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        subscriptionDto: SubscriptionDto?,
        bannerCampaignId: String?,
        renewalFrequency: String,
        sourceScreen: String
    ) {
        // Subscriptions are not tied to an issue, so the buy init event gets a null issue id here,
        // while the single issue path passes the real one.
        trackBuyInitEventYusp(publicationId, null, productType)

        val analyticParams = SparseArray<String?>()
        analyticParams.put(R.string.an_param_issue_id, issueId.toString())
        analyticParams.put(R.string.an_param_publication_id, publicationId.toString())
        analyticParams.put(
            R.string.an_param_item_type, resourcesRepository.getString(R.string.an_param_item_type_subscription)
        )
        analyticParams.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)

        // A non-empty bannerCampaignId takes priority and skips every subscription detail below.
        // For example, "X" gives a campaign id of "X" and no subscription name or type. With no
        // banner id and a null subscriptionDto, none of these values are added.
        if (!bannerCampaignId.isNullOrEmpty()) {
            analyticParams.put(com.calnovo.sdk.R.string.an_param_banner_campaign_id, bannerCampaignId)
        } else {
            subscriptionDto?.let {
                // Only the first price's coupon is checked, and its campaign code is used only
                // when it is non-empty.
                it.prices?.firstOrNull()?.couponDto?.let { couponDto ->
                    if (!couponDto.campaignCode.isNullOrEmpty()) {
                        analyticParams.put(com.calnovo.sdk.R.string.an_param_banner_campaign_id, couponDto.campaignCode)
                    }
                }

                analyticParams.put(com.calnovo.sdk.R.string.an_param_subscription_name, it.product.name)
                // The numeric product type is mapped through SubscriptionType, and the constant's
                // name is sent. For example, type 3 is sent as "Time".
                analyticParams.put(
                    R.string.an_param_subscription_type,
                    SubscriptionType.getType(it.product.type).name
                )
                analyticParams.put(com.calnovo.sdk.R.string.an_param_renewal_frequency, renewalFrequency)
                // A product with no credits value is reported as 1 issue.
                val credits = it.product.credits ?: 1
                analyticParams.put(com.calnovo.sdk.R.string.an_param_campaign_num_issues, credits.toString())
            }
        }

        analyticParams.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_subscribe, analyticParams)

        // The promotion type is added after the subscribe click has been sent, so only the later
        // purchase click includes it. A null dto or any other promotion type adds nothing.
        when (subscriptionDto?.promotionType) {
            PromotionType.FreeTrialOffer -> analyticParams.put(
                R.string.an_param_promotion_type,
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_promotion_free_trial)
            )
            PromotionType.SinglePaymentIntroductoryOffer -> analyticParams.put(
                R.string.an_param_promotion_type,
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_promotion_single_payment)
            )
            PromotionType.RecurrentPaymentIntroductoryOffer -> analyticParams.put(
                R.string.an_param_promotion_type,
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_promotion_recurrent_payment)
            )
            else -> {
                // No-op
            }
        }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_purchase, analyticParams)
    }

    /**
     * The article id is added only when the caller supplies one, and the card click is always
     * tracked.
     */
    fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        recommendationId: String?,
        clickedPosition: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int? = null
    ) {
        val analyticsParams = SparseArray<String?>()
        analyticsParams.put(R.string.an_param_publication_id, publicationId.toString())
        analyticsParams.put(R.string.an_param_issue_id, issueId.toString())
        articleId?.let {
            analyticsParams.put(R.string.zsdk_an_param_article_id, it.toString())
        }
        analyticsParams.put(R.string.an_param_clicked_card_position, clickedPosition.toString())
        analyticsParams.put(R.string.an_param_clicked_list_name, listName)
        analyticsParams.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_card, analyticsParams)
        // The match is case sensitive. A list named "Recommended picks" triggers the
        // recommendation click, but "recommended picks" does not, because it contains neither
        // substring. A null recommendationId is passed on as is.
        if (listName.contains("Recommended") || listName.contains("recommendation")) {
            trackRecClickEventYusp(publicationId, recommendationId)
        }
    }

    fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String) {
        val analyticsParams = SparseArray<String?>()
        analyticsParams.put(R.string.an_param_publication_id, publicationId.toString())
        analyticsParams.put(R.string.an_param_issue_id, issueId.toString())
        analyticsParams.put(com.calnovo.sdk.R.string.an_param_publication_name, publicationName)

        // This event goes through trackAction, not trackClick like the other events in this class.
        calnovoAnalyticsRepository.trackAction(R.string.an_click_issue_add_library, analyticsParams)
    }

    fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        issueType: Int,
        publicationName: String,
        subscription: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        campaignCode: String?,
        sourceScreen: String
    ) {
        // Only single issue and subscription modes produce events, and any other mode records
        // nothing. The issueType argument is forwarded as productType for the buy init event.
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE ->
                trackOnClickSingleIssueEvents(issueId, publicationId, issueType, sourceScreen)
            PurchaseMode.SUBSCRIPTION ->
                trackOnClickSubscriptionEvents(
                    issueId,
                    publicationId,
                    issueType,
                    subscription,
                    campaignCode,
                    frequency,
                    sourceScreen
                )
            else -> {
                // No-op
            }
        }
    }

    /**
     * The ids arrive as strings and are stored without conversion.
     */
    fun trackOnOpenCategoryClick(issueId: String, publicationId: String) {
        val analyticsParams = SparseArray<String?>()
        analyticsParams.put(R.string.an_param_issue_id, issueId)
        analyticsParams.put(R.string.an_param_publication_id, publicationId)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_category, analyticsParams)
    }

    fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int) {
        val analyticsParams = SparseArray<String?>()
        analyticsParams.put(R.string.an_param_publication_id, publicationId.toString())
        analyticsParams.put(R.string.an_param_issue_id, issueId.toString())
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_detail_more, analyticsParams)
    }

    fun shouldHandleGooglePurchase(): Boolean {
        return configurationRepository.isGoogleIapEnabled()
    }

    fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        val params = SparseArray<String?>()
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(R.string.an_param_issue_id, issueId.toString())
        params.put(
            R.string.an_param_list_type,
            calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_issue_profile_list_type_articles)
        )
        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_issue_profile_view_all, params
        )
    }

    fun trackStartPurchase() {
        // The event name is a raw string, not a resource id like the other events.
        calnovoAnalyticsRepository.trackClick("ClickStartPurchase")
    }

    fun trackClickStartReadingReaderAppEvent() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_start_reading_reader_app)
    }

    fun trackClickSignInReaderAppEvent() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_sign_in_reader_app)
    }

    /**
     * Each Yusp helper hands its tracking call to launchTask with the injected dispatchers, so
     * none of them suspends or blocks the method that calls it.
     */
    private fun trackBuyInitEventYusp(publicationId: Int, issueId: Int?, productType: Int) {
        launchTask({
            recommendationsInteractor.trackBuyInitEvent(publicationId, issueId, productType)
        }, dispatchers = coroutineDispatchers)
    }

    private fun trackReadEventYusp(issueId: Int, publicationId: Int) {
        launchTask({
            recommendationsInteractor.trackReadEvent(publicationId, issueId)
        }, dispatchers = coroutineDispatchers)
    }

    private fun trackViewEventYusp(publicationId: Int) {
        launchTask({
            recommendationsInteractor.trackViewEvent(publicationId)
        }, dispatchers = coroutineDispatchers)
    }

    private fun trackRecClickEventYusp(productId: Int, recommendationId: String?) {
        launchTask({
            // The track id is the same block id literal used when requesting recommendations, so
            // clicks are reported against that block.
            recommendationsInteractor.trackRecClickEvent(
                trackId = "A_ITEM_YMAL",
                productId = productId,
                recommendationId = recommendationId
            )
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * Tracks that the given recommendations were shown.
     *
     * @param recommendations contains the list of recommended products to analyse.
     */
    fun trackShowRecommendActionEventYusp(recommendations: List<IssueItem>) {
        launchTask({
            // The mapping runs inside the launched task and keeps the list's order and any
            // repeated publication ids. An empty input yields an empty id list.
            val productIdList = recommendations.map { it.publicationId }
            recommendationsInteractor.trackShowRecommendActionEvent(
                recommendationBlockId = "A_ITEM_YMAL", productIdList = productIdList
            )
        }, dispatchers = coroutineDispatchers)
    }

    /**
     *  Represents the subscription type of a product.
     */
    enum class SubscriptionType {
        SingleIssue,
        Access,
        Time,
        Count;

        companion object {
            /**
             * Only 2, 3 and 4 map to specific types. Every other value, including 0, 1 and
             * negatives, falls back to SingleIssue.
             */
            fun getType(typeId: Int): SubscriptionType {
                return when (typeId) {
                    2 -> Count
                    3 -> Time
                    4 -> Access
                    else -> SingleIssue
                }
            }
        }
    }
}
