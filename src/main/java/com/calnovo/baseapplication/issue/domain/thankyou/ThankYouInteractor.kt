/*
 * Records analytics for completed single-issue and subscription purchases. Each tracking call
 * fetches exchange rates for the given currency and divides the price by the first rate. It then
 * builds a SparseArray of parameters keyed by string-resource ids and sends two action events and
 * one purchase event to the analytics tracker. If no rate comes back, nothing is tracked and an
 * error is logged under TAG instead. The only state read is the user session, and calls need no
 * particular order.
 */
package com.calnovo.baseapplication.issue.domain.thankyou

import android.util.SparseArray
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.services.model.PromotionType
import app.network.api.PaymentApi
import activityutils.formatPrice
import errorlog.ErrorLogRepository
import purchase.PurchaseItem
import user.UserSession
import javax.inject.Inject

class ThankYouInteractor @Inject constructor(
    private val commerceService: PaymentApi,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val userManagerRepository: UserSession,
    private val errorLogRepository: ErrorLogRepository,
) {

    /**
     * Its only effect is delegating to markTermsAccepted on the user session; no purchase data is
     * cleared here.
     */
    fun cleanUpLastIssueProfileToPurchaseData() {
        userManagerRepository.markTermsAccepted()
    }

    suspend fun trackSingleIssuePurchase(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
        price: Double,
        itemType: String,
        currency: String,
    ) {
        // This is a suspend network call, and only the first returned rate is ever used.
        val exchangedRateList = commerceService.getExchangeRates(currency)
        if (exchangedRateList.isNotEmpty()) {
            // For example, a price of 10.0 with a rate of 2.0 gives 5.0, and that converted value
            // feeds both the params and the PurchaseItem.
            val realPriceExchanged = exchangeAmount(exchangedRateList[0].exchangeRate, price)
            val params = getTrackSinglePurchaseParams(
                issueId,
                issueName,
                publicationId,
                publicationName,
                realPriceExchanged,
                currency,
                itemType
            )
            // The same params map goes to the issue-specific action and then to the generic
            // purchase-complete action.
            calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_issue, params)
            calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_complete, params)
            // The purchase is reported with a quantity of 1 and the converted price as a raw
            // Double, not the formatted string.
            calnovoAnalyticsRepository.trackPurchase(
                R.string.an_action_purchase_complete, PurchaseItem(
                    issueName, issueId.toString(),
                    realPriceExchanged, currency, itemType, 1L
                )
            )
        } else {
            // This is the empty-list path, where no analytics event of any kind is sent.
            errorLogRepository.sendError(
                TAG,
                "Unable to get exchangedRateList. Target currency: $currency"
            )
        }
    }

    suspend fun trackSubscriptionPurchase(
        publicationId: Int,
        publicationName: String,
        price: Double,
        itemType: String,
        currency: String,
        campaignId: String?,
        campaignNumIssues: String,
        promotionType: PromotionType?,
    ) {
        val exchangedRateList = commerceService.getExchangeRates(currency)
        if (exchangedRateList.isNotEmpty()) {
            val realPriceExchanged = exchangeAmount(exchangedRateList[0].exchangeRate, price)
            val params = getTrackSubscriptionParams(
                publicationId,
                publicationName,
                realPriceExchanged,
                currency,
                itemType,
                campaignId,
                campaignNumIssues,
                promotionType
            )
            calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_subs, params)
            calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_complete, params)
            // campaignNumIssues.toLong() throws NumberFormatException for non-numeric text, and by
            // then both trackAction calls have already run.
            calnovoAnalyticsRepository.trackPurchase(
                R.string.an_action_purchase_complete,
                PurchaseItem(
                    publicationName, publicationId.toString(), realPriceExchanged, currency, itemType,
                    campaignNumIssues.toLong()
                )
            )
        } else
            errorLogRepository.sendError(
                TAG,
                "Unable to get exchangedRateList. Target currency: $currency"
            )
    }

    /**
     * This is plain Double division, so 12.0 / 1.5 = 8.0, and a rate of 0.0 yields Infinity rather
     * than throwing.
     */
    private fun exchangeAmount(exchangeRate: Double, amount: Double): Double {
        return amount / exchangeRate
    }

    private fun getTrackSinglePurchaseParams(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
        price: Double,
        currency: String,
        itemType: String,
    ): SparseArray<String?> {
        var readParams = SparseArray<String?>()
        // The price is stored as text formatted by the currency's formatPrice extension, unlike
        // the numeric amount in PurchaseItem.
        val checkoutPrice: String = currency.formatPrice(price)
        readParams.put(R.string.an_param_issue_id, issueId.toString())
        readParams.put(R.string.an_param_issue_name, issueName)
        readParams.put(R.string.an_param_publication_id, publicationId.toString())
        readParams.put(com.calnovo.sdk.R.string.an_param_publication_name, publicationName)
        readParams.put(R.string.an_param_item_type, itemType)
        readParams.put(R.string.an_param_price, checkoutPrice)
        // The timestamp is taken when the params are built, after the rate fetch has completed.
        readParams.put(R.string.an_param_timestamp, System.currentTimeMillis().toString())

        val deviceId = userManagerRepository.getSessionExpiry()
        // The device-id param is added only when getSessionExpiry returns -1L, so when present its
        // value is always "-1".
        if (deviceId == -1L) {
            readParams.put(R.string.an_param_device_id, deviceId.toString())
        }
        return readParams
    }

    private fun getTrackSubscriptionParams(
        id: Int,
        publicationName: String,
        price: Double,
        currency: String,
        itemType: String,
        campaignId: String?,
        campaignNumIssues: String,
        promotionType: PromotionType?,
    ): SparseArray<String?> {
        var readParams = SparseArray<String?>()
        val checkoutPrice: String = currency.formatPrice(price)
        readParams.put(R.string.an_param_publication_id, id.toString())
        readParams.put(com.calnovo.sdk.R.string.an_param_publication_name, publicationName)
        readParams.put(R.string.an_param_item_type, itemType)
        readParams.put(R.string.an_param_price, checkoutPrice)
        readParams.put(R.string.an_param_timestamp, System.currentTimeMillis().toString())
        readParams.put(com.calnovo.sdk.R.string.an_param_campaign_num_issues, campaignNumIssues)
        // The free-trial flag is always written, as "true" only for a FreeTrialOffer and "false"
        // for null or any other promotion type.
        if (promotionType != null && promotionType is PromotionType.FreeTrialOffer) { // Flag of Free Trial
            readParams.put(com.calnovo.sdk.R.string.an_param_free_trial, "true")
        } else {
            readParams.put(com.calnovo.sdk.R.string.an_param_free_trial, "false")
        }
        // The banner campaign id is left out entirely when it is null or empty, rather than stored
        // as an empty value.
        if (campaignId != null && campaignId.isNotEmpty()) {
            readParams.put(com.calnovo.sdk.R.string.an_param_banner_campaign_id, campaignId)
        }

        val deviceId = userManagerRepository.getSessionExpiry()
        // As in the single-purchase params, this is added only for -1L and then holds "-1".
        if (deviceId == -1L) {
            readParams.put(R.string.an_param_device_id, deviceId.toString())
        }
        return readParams
    }
}
