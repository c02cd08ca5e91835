package payments2

import app.issue.AndroidModule
import app.issue.BaseIssueListActivity
import app.issue.Frequency
import app.issue.LibraryServiceModule
import app.issue.ProductInfo
import app.issue.PurchasePrice
import app.issue.localizedFrequency
import app.issue.toProductInfo
import app.issue.toSkuDetails
import app.resources2.ResourceProvider
import billing.GiapRepository
import billing2.GiapManager
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import config.ConfigurationRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import ui.extensions.StringUtils2

private const val MICRONS = 1_000_000
private const val BILLING_RESPONSE_OK = 0

internal class GiapPaymentsRepository @Inject constructor(
    private val resourcesRepository: ResourceProvider,
    private val giapManager: GiapManager,
    private val configurationRepository: ConfigurationRepository
) : GiapRepository {

    override val resourceKeys = LibraryServiceModule
    override val priceConfig = AndroidModule

    private fun Date.toStringWithFormat(format: String) =
        SimpleDateFormat(format, Locale.getDefault()).format(this)

    /**
     * Prices arrive in micros. 4_990_000 / 1_000_000 = 4.99, passed through Float, so the result
     * can carry float rounding error.
     */
    private fun SkuDetails.toPriceInfo(): PurchasePrice =
        PurchasePrice(
            formattedPrice = price,
            price = priceAmountMicros.toFloat().div(MICRONS).toDouble(),
            code = priceCurrencyCode
        )

    private fun PurchaseMode.getSkuTypeWithPeriod() =
        if (this == PurchaseMode.SINGLE_ISSUE) resourceKeys.singleIssueKey else resourceKeys.subscriptionKey

    private fun SkuDetails.toSubscriptionInfo(): BaseIssueListActivity {
        // An empty free-trial period becomes "", never a parsed value.
        val formatedFreeTrialPeriod = freeTrialPeriod.formatFreeTrial()
        val subscriptionFrequency = subscriptionPeriod.computeIntroductoryPeriod()
        // A zero or negative micros amount means there is no introductory price, so null is passed
        // instead of 0.0.
        val introductoryPrice =
            if (introductoryPriceAmountMicros > 0) introductoryPriceAmountMicros * 1e-6 else null
        // Multiplying by the cycle count gives the whole introductory span, so "P1M" over 3 cycles
        // is 90 days.
        val introductoryPeriod = introductoryPricePeriod.computeIntroductoryPeriod(introductoryPriceCycles)
        return BaseIssueListActivity(
            sku,
            title,
            priceAmountMicros * 1e-6,
            introductoryPrice,
            introductoryPeriod.first,
            introductoryPeriod.second,
            introductoryPriceCycles > 1,
            priceCurrencyCode,
            formatedFreeTrialPeriod,
            subscriptionFrequency.first,
            subscriptionFrequency.second
        )
    }

    private fun String.formatFreeTrial(): String =
        if (StringUtils2.isEmpty(this)) {
            ""
        } else {
            parseIso8601Period(this).run {
                "$second " + first.localizedFrequency(resourcesRepository, second)
            }
        }

    private fun String.computeIntroductoryPeriod(
        multiplier: Int = 1
    ) =
        parseIso8601Period(this).run {
            // Gives the localized unit and an approximate day count. For "P1M" with multiplier 3
            // the result is Month, 3 × 1 × 30 = 90.
            first.localizedFrequency(resourcesRepository, second) to second * multiplier * when (first) {
                Frequency.Week -> 7
                Frequency.Month -> 30
                Frequency.Year -> 365
                else -> 1
            }
        }

    private suspend fun requestGooglePlayPrice(productId: String, productType: String): List<ProductInfo> {
        val skuList = listOf(productId)
        val params = SkuDetailsParams
            .newBuilder()
            .setSkusList(skuList)
            .setType(productType)
            .build()
        val priceCheckResult = giapManager.querySkuDetails(params)
        val responseCode = priceCheckResult.billingResult.responseCode
        // Any response other than OK is logged and rethrown as an InternalError, so callers never
        // see partial details.
        if (responseCode != BILLING_RESPONSE_OK) {
            Timber.tag(tag)
                .e("Unexpected error getting sku: $productId with BillingResponse: $responseCode")
            throw CalnovoErrorType.InternalError("GIAP error response code : $responseCode")
        }
        // A null or empty list throws EmptySku, so a successful result always has at least one
        // product.
        return priceCheckResult.skuDetailsList?.takeIf { it.isNotEmpty() }
            ?.map(SkuDetails::toProductInfo)
            ?: throw CalnovoErrorType.EmptySku("GIAP error: Empty sku price")
    }

    /**
     * Single-issue mode queries with the single-issue key, and every other mode uses the
     * subscription key.
     */
    override suspend fun getSkuDetails(productId: String, purchaseMode: PurchaseMode): ProductInfo =
        requestGooglePlayPrice(productId, purchaseMode.getSkuTypeWithPeriod())
            .firstOrNull()
            ?: throw CalnovoErrorType.InternalError("Google IAP error: no sku details found")


    override suspend fun requestPurchasesList(productId: String): List<GooglePurchase> =
        giapManager.queryPurchaseHistory(productId)
            .purchaseHistoryRecordList
            ?.map { purchase ->
                val productType: String = purchase.skus.first()
                val purchaseToken: String = purchase.purchaseToken
                val purchaseTime: String =
                    Date(purchase.purchaseTime).toStringWithFormat("yyyy-MM-dd HH:mm:ss")
                val packageName = configurationRepository.packageName
                GooglePurchase(
                    productId = productType,
                    purchaseToken = purchaseToken,
                    transactedDate = purchaseTime,
                    packageName = packageName
                )
            }
            ?: throw CalnovoErrorType.InternalError("Google purchase history result list is empty")


    override suspend fun consumeProduct(purchaseToken: String) =
        giapManager.consumeProduct(purchaseToken)


    override suspend fun acknowledgeProduct(purchaseToken: String) =
        giapManager.acknowledgeProduct(purchaseToken)

    override suspend fun requestGoogleSubscriptionPrice(productId: String): BaseIssueListActivity =
        requestGooglePlayPrice(productId, resourceKeys.subscriptionKey)
            .firstOrNull()
            ?.toSkuDetails()
            ?.toSubscriptionInfo()
            ?: throw CalnovoErrorType.InternalError("Google IAP error: no sku details found")

    override suspend fun requestSinglePurchaseGooglePlayPrice(productId: String): PurchasePrice =
        requestGooglePlayPrice(productId, resourceKeys.singleIssueKey)
            .firstOrNull()
            ?.toSkuDetails()
            ?.toPriceInfo()
            ?: throw CalnovoErrorType.InternalError("Google IAP error: no sku details found")


    // Sums an ISO-8601 period in days (months as 30, years as 365) and expresses it in the largest fitting unit.
    fun parseIso8601Period(iso8601: String): Pair<Frequency, Int> {
        // Splitting after each non-digit turns "P1Y2M" into "1Y", "2M"; the empty tail is filtered
        // out. A piece with no digits makes toInt() throw.
        return iso8601.substringAfter("P")
            .split("(?<=[^0-9])".toRegex())
            .filter { it.isNotEmpty() }
            .fold(0) { total, element ->
                val count = element.substring(0, element.length - 1).toInt()
                // Any unit letter other than Y, M, W or D, for example H after a T time part, adds
                // 0 days.
                total + when (element.substring(element.length - 1)) {
                    "Y" -> count * 365
                    "M" -> count * 30
                    "W" -> count * 7
                    "D" -> count
                    else -> 0
                }
            }
            .run {
                when {
                    // Zero days also matches here, so an empty period yields Year to 0. 365 days
                    // gives Year to 1 and 60 days gives Month to 2, but 90 days gives Month to 3,
                    // never Year.
                    this % 365 == 0 -> Frequency.Year to this / 365
                    this % 30 == 0 -> Frequency.Month to this / 30
                    this % 7 == 0 -> Frequency.Week to this / 7
                    else ->  Frequency.Day to this
                }
            }
    }
}
