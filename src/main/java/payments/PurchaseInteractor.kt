package payments

import analytics4.AnalyticsTracker
import app.issue.IssueDetailsDdo
import app.issue.PriceDdo
import app.issue.Product
import app.issue.ProductPurchaseDdo
import app.issue.PurchaseType
import app.network.api.CatalogApi
import app.network.api.PaymentApi
import billing.GiapRepository
import com.calnovo.services.model.exception.CalnovoVerificationException
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.MagazineProfileDto
import com.calnovo.services.model.response.OrderResponseDto
import config.ConfigurationRepository
import config.RegionsRepository
import data.AuthenticationDatabaseRepository
import data.NewsstandsDatabaseRepository
import data.ProjectConfigurationRepository
import kotlinx.coroutines.delay
import user.UserSession
import ui.extensions.StringUtils2

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

/**
 * Manages all purchasing operations.
 *
 * @property commerceService                the commerce service.
 * @property newsstandsService              The calnovo service.
 * @property newsstandsDatabaseRepository   The database repository.
 * @property userManagerRepository          The user manager repository.
 * @property configurationRepository        The configuration repository.
 * @property projectConfigurationRepository The project configuration repository.
 * @property countryCurrencyInteractor      The countryCurrencyInteractor.
 * @property regionsRepository              The regions repository.
 * @property projectId                      The project id.
 * @property applicationId                  The application id.
 * @constructor Builds a new purchase interactor.
 */
class PurchaseInteractor @Inject constructor(
    commerceService: PaymentApi,
    authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val newsstandsService: CatalogApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserSession,
    private val configurationRepository: ConfigurationRepository,
    private val projectConfigurationRepository: ProjectConfigurationRepository,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val regionsRepository: RegionsRepository,
    paymentMethodsInteractor: PaymentMethodsInteractor,
    private val giapRepository: GiapRepository,
    @Named("projectId")
    projectId: Int,
    @Named("applicationId")
    private val applicationId: Int,
) : BasePaymentInteractor(
    commerceService,
    authenticationDatabaseRepository,
    configurationRepository,
    paymentMethodsInteractor,
    regionsRepository,
    projectId
) {

    /**
     * The injected project id, read once on first access.
     */
    private val projectIdLazy by lazy { projectId }

    /* ------------------------------------------ Public methods ----------------------------------------- */
    /**
     * Purchases issue via in-app purchase.
     *
     * @param date         The date.
     * @param purchase     The in-app purchase.
     * @param mode         The purchase mode.
     * @param issueDetails The issue details.
     * @return The order response.
     */
    suspend fun postGoogleIapPurchaseByMode(
        date: Date?,
        purchase: GooglePurchase,
        mode: PurchaseMode,
        issueDetails: IssueDetailsDdo
    ): OrderResponseDto {
        var product: Product? = null
        var price: PriceDdo? = null
        when (mode) {
            PurchaseMode.SINGLE_ISSUE -> {
                product = issueDetails.productDdo
                price = issueDetails.price
                // Writes back into the issue's own price object, replacing a null amount with 0.0;
                // a null price object is left null.
                price?.displayPrice = issueDetails.price?.displayPrice ?: 0.0
            }
            else -> {
                // Picks the first subscription whose price product identifier matches the store
                // product id; with no match, product and price stay null and the order goes out
                // without priceId or productId.
                val subscriptionView = issueDetails.subscriptionViews.firstOrNull {
                    it.price.sku == purchase.productId
                }
                product = subscriptionView?.product
                price = subscriptionView?.price
            }
        }

        // The currency code is copied from the price only when present, so a null price or
        // currency leaves the request's own default.
        val baseOrderRequest = buildOrderRequest(price, date)
        val request = GoogleIapOrderRequestDto(baseOrderRequest, price?.displayPrice)
        val items = OrderRequestDto.Items()
        price?.let {
            items.priceId = it.id
        }
        product?.let {
            items.productId = it.id
        }
        request.items = listOf(items)
        request.googlePurchase = purchase
        return postGoogleIapOrder(request)
    }


    /**
     * Purchases issue via in-app purchase.
     *
     * @param date              The date.
     * @param purchase          The in-app purchase.
     * @param productId         The product id.
     * @param price             The price.
     * @return The order response.
     */
    suspend fun postGoogleIapPurchase(
        date: Date?,
        purchase: GooglePurchase,
        productId: Int,
        price: PriceDdo
    ): OrderResponseDto {
        val baseOrderRequest = buildOrderRequest(price, date)
        val request = GoogleIapOrderRequestDto(baseOrderRequest, price.displayPrice)
        val items = OrderRequestDto.Items()
        items.priceId = price.id
        items.productId = productId
        request.items = listOf(items)
        request.googlePurchase = purchase
        return postGoogleIapOrder(request)
    }


    /**
     * Shared base for Google Play orders; distributionPlatform 3 and handler "google_play" tell
     * them apart from the Braintree orders built in makePurchase with platform 1.
     */
    private fun buildOrderRequest(price: PriceDdo?, date: Date?) =
        OrderRequestDto().apply {
            userId = userManagerRepository.getUserId()
            countryCode = countryCurrencyInteractor.getCountryFromLocale()
            // The state code field is filled from the refresh token, as in makePurchase and
            // executeGetIssueAndPublication.
            stateCode = userManagerRepository.getRefreshToken()
            sourceApplicationId = applicationId
            type = 2
            sourceType = 1
            // A null date is passed through as is; makePurchase instead always stamps the current
            // time.
            transactedDate = date
            distributionPlatform = 3
            paymentHandler = "google_play"
            price?.currencyCode?.let {
                currencyCode = it
            }
        }

    /**
     * Posts a Google IAP order.
     *
     * @param requestDto The request Dto.
     * @return The response Dto.
     */
    suspend fun postGoogleIapOrder(requestDto: GoogleIapOrderRequestDto): OrderResponseDto {
        // Newsstand id and source project are filled in here rather than by callers, so both IAP
        // entry points and any direct caller get the same values.
        val newsstandInfo = newsstandsDatabaseRepository.getNewsstandInfo()
        requestDto.newsstandId = newsstandInfo.id
        requestDto.sourceProjectId = newsstandInfo.projectId

        // The store purchase is consumed or acknowledged only after the order call returns; if
        // postGoogleIapOrder throws, neither step runs.
        val order = getCommerceService().postGoogleIapOrder(requestDto)
        // An order with no items is returned without consuming or acknowledging the Google
        // purchase, and so is a request with no purchase token.
        if (order.items?.firstOrNull() == null) return order
        val purchaseToken = requestDto.googlePurchase?.purchaseToken ?: return order

        // Consumable items are consumed, all others are acknowledged
        when (order.items?.firstOrNull()?.isConsumable) {
            true -> {
                giapRepository.consumeProduct(purchaseToken)
            }
            else -> {
                giapRepository.acknowledgeProduct(purchaseToken)
            }
        }
        return order
    }


    /**
     * Posts a regular order.
     *
     * @param request The request Dto.
     * @return The response Dto.
     */
    suspend fun postOrder(request: RegularOrderRequestDto): OrderResponseDto {
        val newsstandInfo = newsstandsDatabaseRepository.getNewsstandInfo()
        request.newsstandId = newsstandInfo.id
        return getCommerceService().postOrder(request)
    }


    /**
     * Posts a promo order.
     *
     * @param request The request Dto.
     * @return The response Dto.
     */
    suspend fun postPromoOrder(request: PromoOrderRequestDto): OrderResponseDto {
        val newsstandInfo = newsstandsDatabaseRepository.getNewsstandInfo()
        request.newsstandId = newsstandInfo.id
        return getCommerceService().postPromoOrder(request)
    }


    /**
     * Makes a Braintree purchase: a promo order when a coupon is given, a regular order otherwise.
     *
     * @param productId          The product id.
     * @param priceId            The price id.
     * @param coupon             The coupon, if any.
     * @param paymentMethodNonce The payment method nonce.
     * @param deviceData         The device data.
     * @return The response Dto.
     */
    suspend fun makePurchase(
        productId: Int,
        priceId: Int,
        coupon: PriceDdo.CouponDdo? = null,
        paymentMethodNonce: String? = null,
        deviceData: String? = null
    ): OrderResponseDto {
        val countryCode = countryCurrencyInteractor.getCountryFromLocale()
        // Currency comes from the project configuration for the country, not from the price,
        // unlike the Google Play path.
        val currencyCode = getDefaultCurrencyForCountry(countryCode)
        val baseOrderRequest = OrderRequestDto().apply {
            distributionPlatform = 1
            paymentHandler = "braintree"
            sourceApplicationId = applicationId
            type = 2
            sourceType = 1
            userId = userManagerRepository.getUserId()
            this.countryCode = countryCode
            stateCode = userManagerRepository.getRefreshToken()
            transactedDate = Date()
            this.currencyCode = currencyCode
            // Nonce and device data are set only when given, so a null argument keeps whatever the
            // request already holds.
            if (paymentMethodNonce != null) {
                this.paymentMethodNonce = paymentMethodNonce
            }
            if (deviceData != null) {
                this.deviceData = deviceData
            }
        }

        // Without a coupon a regular order is posted; with one, a promo order whose single item
        // carries the coupon id.
        if (coupon == null) {
            val request = RegularOrderRequestDto(baseOrderRequest)
            val items = ArrayList<OrderRequestDto.Items>(1)
            val item = OrderRequestDto.Items()
            item.priceId = priceId
            item.productId = productId
            items.add(item)
            request.items = items
            return postOrder(request)
        }

        val request = PromoOrderRequestDto(baseOrderRequest)
        val items = ArrayList<OrderRequestDto.DiscountItems>(1)
        val item = OrderRequestDto.DiscountItems()
        item.priceId = priceId
        item.productId = productId
        item.couponId = coupon.id
        items.add(item)
        request.items = items
        return postPromoOrder(request)
    }


    /**
     * Updates user's last reading position.
     *
     * @param catalogItemId The catalog item id.
     * @param position      The last reading position.
     */
    fun updateUser(catalogItemId: Int, position: Int) {
        userManagerRepository.setLastReadPosition(catalogItemId, position)
    }

    /**
     * Verifies entitlement, retrying a few times with a delay between attempts.
     *
     * @param publicationId        The publication id.
     * @param issueId              The issue id.
     * @return True when the entitlement is allowed.
     * @throws CalnovoVerificationException when no attempt is allowed.
     */
    suspend fun verifyEntitlement(
        publicationId: Int,
        issueId: Int
    ): Boolean {
        val userId = userManagerRepository.getUserId()
        val times = 4
        // Up to 4 attempts with a 10000 ms delay before every attempt but the first, so a caller
        // can wait about 30 seconds before the exception.
        for (i in 0 until times) {
            if (i != 0) delay(10000L)
            val entitlementVerification = newsstandsService.getEntitlementVerification(
                userId,
                issueId,
                publicationId
            )
            // A null response is treated like a denial and leads to another attempt, not to an
            // early failure.
            if (entitlementVerification != null && entitlementVerification.isAllow) {
                return true
            }
        }
        // Reached only after every attempt was null or not allowed; the method never returns
        // false.
        throw CalnovoVerificationException()
    }

    /**
     * Tracks applying coupon.
     *
     * @param couponCode          The coupon code.
     * @param numberOfSubIssues   The number of subsequent issues.
     * @param mediaProduct        The media product dto.
     */
    fun trackApplyCoupon(
        couponCode: String?,
        numberOfSubIssues: Int?,
        mediaProduct: ProductPurchaseDdo?
    ) {
        // Only subscription purchases are tracked; anything else, or a null product, sends no
        // event.
        if (mediaProduct?.subscriptionPurchase == null) return

        val params = LinkedHashMap<String, String>().apply {
            this["IssueId"] =
                mediaProduct.issueId.toString()
            this["PublicationId"] =
                mediaProduct.publicationId.toString()
            // Null coupon code or issue count leaves the key out of the event instead of sending
            // "null".
            if (couponCode != null) {
                this["CampaignId"] = couponCode
            }
            if (numberOfSubIssues != null) {
                this["NumberOfIssues"] =
                    numberOfSubIssues.toString()
            }
        }

        calnovoAnalyticsRepository.trackClick("ClickApplyCoupon", params)
    }

    /* =============================================================================================
    UTILS
    ============================================================================================= */
    /**
     * Gets the default currency from the country code.
     *
     * @param countryCode The country code.
     * @return The default currency.
     */
    suspend fun getDefaultCurrencyForCountry(countryCode: String): String =
        projectConfigurationRepository.getCurrencyCodeForCountry(countryCode)
            .let { defaultCurrency ->
                countryCurrencyInteractor.getAssociatedCountryCurrency(countryCode, defaultCurrency)
            }

    /**
     * Gets an issue and publication.
     *
     * @param issueId       The issue id.
     * @param publicationId The publication id.
     * @param countryCode   The country code.
     * @param roomsId       The rooms id.
     * @return The magazine profile.
     */
    suspend fun getIssueAndPublication(
        issueId: Int,
        publicationId: Int,
        countryCode: String,
        roomsId: String? = null
    ): MagazineProfileDto {
        // A null rooms id is sent as an empty string.
        return executeGetIssueAndPublication(issueId, publicationId, countryCode, roomsId.orEmpty())
    }

    private suspend fun executeGetIssueAndPublication(
        issueId: Int,
        publicationId: Int,
        countryCode: String,
        roomsId: String
    ): MagazineProfileDto {
        // Newsstand, state code and currency are read once and shared by both detail calls so the
        // issue and publication are priced alike.
        val newsstandInfo = newsstandsDatabaseRepository.getNewsstandInfo()
        val stateCode = userManagerRepository.getRefreshToken()
        val currencyCode = getDefaultCurrencyForCountry(countryCode)
        val issueDetails = newsstandsService.getIssueDetails(
            newsstandInfo.id,
            issueId,
            projectIdLazy,
            countryCode,
            stateCode,
            currencyCode,
            roomsId
        )

        // The two calls run one after another; a failure in either throws and no profile is built.
        val publicationDetails = newsstandsService.getPublicationDetails(
            newsstandInfo.id,
            publicationId,
            projectIdLazy,
            countryCode,
            stateCode,
            currencyCode,
            roomsId
        )
        return MagazineProfileDto(issueDetails, publicationDetails)
    }

    /* =============================================================================================
    VALIDATIONS
    ============================================================================================= */
    /**
     * Checks if purchases are enabled.
     *
     * @return Boolean indicating whether purchases are enabled.
     */
    fun isPurchaseEnabled(): Boolean = configurationRepository.isPaymentEnabled()

    /**
     * Asynchronously checks if a publication for payment country is restricted.
     *
     * @param publicationId The publication id.
     * @param countryCode   The country code.
     * @return Boolean indicating whether the publication is restricted.
     */
    suspend fun isPublicationForPaymentCountryRestricted(
        publicationId: Int,
        countryCode: String
    ): Boolean {
        val countryRestrictions = newsstandsService.getCountryRestrictions(publicationId, countryCode)
        // Restricted only when the returned list holds an entry for this exact country code; an
        // empty list means not restricted.
        return if (countryRestrictions.isNotEmpty()) {
            val countryCodes = countryRestrictions.map { it.country.code }
            countryCodes.contains(countryCode)
        } else {
            false
        }
    }


    /**
     * Tracks confirm purchase events for one of the following:
     *
     *  - Single Issue Purchase
     *  - Magazine Subscription Purchase
     *  - Bundle Purchase
     *
     * @param isFreeTrial    Used on one of the following screens:
     *                       - Subscription Terms Screen: Indicates if the user is requesting
     *                         a subscription purchase as a free trial.
     *                       - Bundle Confirm Screen: Indicates if the user is requesting
     *                         a subscription bundle as a free trial.
     * @param productDdo     The mediaProduct
     * @param campaignId     The campaign id
     */
    @Suppress("UNCHECKED_CAST")
    fun trackConfirmPurchase(isFreeTrial: Boolean?, productDdo: ProductPurchaseDdo?, campaignId: String?) {
        if (productDdo == null) {
            return
        }

        // The same map is reused for the type-specific event and then extended for the general
        // ClickConfirmPurchase event, so that event carries every key added above.
        val params = LinkedHashMap<String, String?>().apply {
            if (productDdo.publicationId != null) {
                this["PublicationId"] = productDdo.publicationId.toString()
            }

            if (productDdo.issueId != null) {
                this["IssueId"] = productDdo.issueId.toString()
            }
        }


        val purchaseType = productDdo.purchaseType
        when {
            purchaseType == PurchaseType.IssueType -> {
                // ClickConfirmPurchaseIssue event
                calnovoAnalyticsRepository.trackClick("ClickConfirmPurchaseIssue", params as Map<String, String>)
            }
            // For subscriptions the campaignId argument, when not empty, overrides the coupon's
            // campaign code.
            purchaseType == PurchaseType.SubscriptionPurchaseType -> {
                // ClickConfirmPurchaseSubs event
                params["PublicationName"] = productDdo.publicationName

                var campaignCode: String? = null
                if (productDdo.price?.coupon != null) {
                    campaignCode = productDdo.price?.coupon?.campaignCode
                }

                if (campaignCode != null) {
                    params["CampaignId"] = campaignCode
                }

                // The argument wins because it is written after the coupon code.
                if ((campaignId != null) && !StringUtils2.isEmpty(campaignId)) {
                    params["CampaignId"] = campaignId
                }

                calnovoAnalyticsRepository.trackClick("ClickConfirmPurchaseSubs", params as Map<String, String>)
            }
            // FreeTrialFlag is sent here only when given; the general event below always sends it,
            // defaulting to false.
            purchaseType == PurchaseType.BundlePurchaseType -> {
                // ClickConfirmPurchaseAccessBundle event
                if (isFreeTrial != null) {
                    params["FreeTrialFlag"] = isFreeTrial.toString()
                }

                calnovoAnalyticsRepository.trackClick("ClickConfirmPurchaseAccessBundle", params as Map<String, String>)
            }
        }

        // ClickConfirmPurchase event
        if (productDdo.purchaseType is PurchaseType.BundlePurchaseType) {
            // These may be stored as null values, which the map's nullable value type allows.
            params["BundleId"] = productDdo.price?.coupon?.id?.toString()
            params["BundleName"] = productDdo.price?.coupon?.name
        }

        if (productDdo.purchaseType is PurchaseType.SubscriptionPurchaseType) {
            params["SubscriptionName"] = productDdo.subscriptionPurchase?.subscription?.product?.name
            params["RenewalFrequency"] = productDdo.subscriptionPurchase?.frequency
            // toString on a null count yields the text "null", which is sent as is.
            params["NumberOfIssues"] = productDdo.subscriptionPurchase?.subscription?.product?.credits.toString()
        }

        params["FreeTrialFlag"] = (isFreeTrial ?: false).toString()
        calnovoAnalyticsRepository.trackClick("ClickConfirmPurchase", params as Map<String, String>)
    }
}
