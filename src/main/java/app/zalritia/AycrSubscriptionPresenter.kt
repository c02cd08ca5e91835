/*
 * Prepares text and view data for an access-bundle subscription offer and reports its screen view
 * and purchase click. Perk lists come from string resources split into paragraphs.
 * mapIssueViewToAycrView turns an issue's default subscription product and a subscription state
 * into the offer's trial flag, period and price, and the tracking methods send fixed names to the
 * injected AnalyticsTracker.
 */
package app.zalritia

import com.audiencemedia.app2445.R
import analytics4.AnalyticsTracker
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.BundleType
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import config.ConfigurationRepository
import app.issue.localizedFrequency
import app.issue.parseFrequency
import app.resources2.ResourceProvider
import app.subscription.IssueDetailView
import app.subscription.AycrView as SubscriptionOffer
import javax.inject.Inject

class AycrSubscriptionPresenter @Inject constructor(
    private val resources: ResourceProvider,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) {
    // region Presentation logic
    fun freeTrialPerks(
        period: String,
        price: String,
        perPeriod: String
    ): List<String> =
        resources.getString(R.string.aycr_subscription_page_description_free_trial, period, price, perPeriod)
            .split("\n\n")
    fun subscriptionPerks(): List<String> =
        resources.getString(R.string.aycr_subscription_page_description).split("\n\n")
    fun shouldHandleGooglePurchase(): Boolean = configurationRepository.isGoogleIapEnabled()

    fun mapIssueViewToAycrView(
        issueDetailView: IssueDetailView,
        subscriptionState: SubscriptionState
    ): SubscriptionOffer {

        // Any missing link in the chain gives a null frequency, and termAmount falls back to 0, so
        // the free-trial period then starts with "0 ".
        val frequency = issueDetailView.defaultSubscriptionView?.product?.termUnits?.let { parseFrequency(it) }
        val termAmount = issueDetailView.defaultSubscriptionView?.product?.termAmount ?: 0
        val localizedValue = frequency.localizedFrequency(resources, termAmount)
        // Throws ClassCastException unless the state is SubscriptionState.Access, so callers
        // must only pass bundle states here.
        val freeTrial = (subscriptionState as SubscriptionState.Access).typeBundle == BundleType.FreeTrial

        // freeTrialPeriod is the term amount, a space and the localized frequency.
        // subscriptionPeriod is the localized frequency alone, and a missing price becomes an
        // empty string.
        return SubscriptionOffer(
            isFreeTrial = freeTrial,
            freeTrialPeriod = "$termAmount $localizedValue",
            subscriptionPeriod = localizedValue,
            subscriptionPrice = issueDetailView.defaultSubscriptionView?.priceText ?: ""
        )
    }

    fun trackScreen() {
        calnovoAnalyticsRepository.trackScreen(
            name = "ScreenAYCRSubscriptionOffer",
            screenId = "Shop"
        )
    }

    fun trackClickAycrAccessBundle(
        issueId: Int,
        newsstandId: Int,
        publicationName: String,
        isFreeTrial: Boolean
    ) {
        // An id of -1 becomes an empty string, so issueId 42 is sent as "42" and -1 as "".
        val singleProductProperties = mapOf(
            "PublicationId" to if (newsstandId == -1) "" else newsstandId.toString(),
            "IssueId" to if (issueId == -1) "" else issueId.toString(),
            "PublicationName" to publicationName,
            "FreeTrialFlag" to isFreeTrial.toString(),
            "SourceScreen" to "IssueProfile",
            "ItemType" to "AccessBundle",
            "SubscriptionType" to MagazineProfileInteractor.SubscriptionType.Access.name
        )
        // The same property map goes out under a screen-specific key and then under the generic
        // ClickPurchase key, so one click is counted by both events.
        calnovoAnalyticsRepository.trackEvent(
            key = "ClickPurchaseAccessBundleIssueProfile",
            params = singleProductProperties
        )
        calnovoAnalyticsRepository.trackEvent(
            key = "ClickPurchase",
            params = singleProductProperties
        )
    }
    //endregion
}
