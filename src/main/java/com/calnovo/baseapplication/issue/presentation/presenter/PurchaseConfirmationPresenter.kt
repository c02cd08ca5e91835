/*
 * Drives a checkout screen for buying a single issue, a subscription or a bundle: it loads the
 * user's payment profile and prices, applies coupons, places the order and navigates to a
 * thank-you page. productPurchaseView is the model shared by every step, and several steps read,
 * update or replace it; its type picks the branch in showProductInfo, updatePrice and
 * purchaseCallback. Asynchronous work runs through runTask with the injected dispatchers, and its
 * success or error lambda updates the view. paymentValidationView collects the amount and billing
 * fields that handle3DSecureOnPurchase sends, so the profile and price should be loaded before the
 * purchase button is pressed. Card payments get a 3D Secure request through the view, while
 * PayPal, free-trial bundles, or a disabled purchase flag go straight to doPurchase.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Activity
import android.util.Log
import app.issue.PurchaseType
import app.presentation.CheckoutPresenter
import app.presentation.CheckoutView
import app.navigation4.Navigator
import app.subscription.PriceView
import app.subscription.ProductOrder
import app.subscription.ProductPurchaseView
import activityutils.formatPrice
import activityutils.isNetworkError
import com.calnovo.baseapplication.domain.mapper.toCouponDdo
import com.calnovo.baseapplication.domain.mapper.toDdo
import com.calnovo.baseapplication.domain.mapper.toPriceView
import com.calnovo.baseapplication.domain.mapper.toUserPaymentProfileView
import com.calnovo.baseapplication.issue.domain.product.ProductPriceInteractor
import com.calnovo.baseapplication.user.domain.AuthOptionsInteractor
import com.calnovo.baseapplication.webview.navigator.LegalNoticeNavigator
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.SubscriptionDto
import coroutine.CalnovoCoroutineDispatchers
import com.audiencemedia.app2445.R
import com.braintreepayments.api.models.ThreeDSecurePostalAddress
import com.braintreepayments.api.models.ThreeDSecureRequest
import errorlog.ErrorLogRepository
import network.response.BundleBuilder as NavigationExtras
import payment.PaymentValidationView
import payment.UserPaymentProfileView
import payments.PaymentInfoInteractor
import payments.PurchaseInteractor
import purchase2.PurchaseMapper
import user.UserSession
import stringutils.isNotNullOrEmpty
import com.braintreepayments.api.BraintreeFragment
import javax.inject.Inject

/**
 * Presenter behind CheckoutView; it keeps the product model, payment mode, device data and applied
 * campaign code between calls, so the same instance must serve the whole checkout.
 */
class PurchaseConfirmationPresenter @Inject
constructor(internal val view: CheckoutView,
            private val purchaseInteractor: PurchaseInteractor,
            private val paymentInfoInteractor: PaymentInfoInteractor,
            private val userManagerRepository: UserSession,
            private val productPriceInteractor: ProductPriceInteractor,
            private val errorLogRepository: ErrorLogRepository,
            private val navigator: Navigator,
            private val webViewNavigator: LegalNoticeNavigator,
            private val productPurchaseViewMapper: PurchaseMapper,
            private val authenticationConfigurationInteractor: AuthOptionsInteractor,
            private val calnovoCoroutineDispatchers : CalnovoCoroutineDispatchers,
            private val priceMapper: PriceMapper) :
        BasePresenter(), CheckoutPresenter {

    // Holds the amount and billing fields for the 3D Secure request; fillPaymentValidationData,
    // showPriceAndTaxes and displayCouponRedeemedInfo write it, and handle3DSecureOnPurchase reads
    // it.
    private val paymentValidationView = PaymentValidationView()
    // The product being bought; while it is null, showProductInfo, updatePrice and
    // purchaseCallback do nothing, and doPurchase reports an unexpected error.
    internal var productPurchaseView : ProductPurchaseView? = null
    // Read by checkPriceWithCouponCode and getUserPaymentToken, so it must be assigned before
    // either runs, or Kotlin throws UninitializedPropertyAccessException.
    internal lateinit var countryCode: String
    // Set by showPaymentProfile; when true, onClickPurchaseButton skips 3D Secure.
    private var isInPayPalMode: Boolean = false
    // Filled only after getDeviceData succeeds, so a token request or purchase made earlier passes
    // null.
    private var deviceData: String? = null
    // Set only when a coupon matches in checkCouponRedeemed and cleared by couponNotApplied; it
    // goes to purchase tracking and to the thank-you page extras.
    private var appliedCampaignCode: String? = null

    override fun clickEditPaymentProfile() {
        navigator.navigateToPaymentSummary(view.getPaymentUpdateSourceScreen(), 1003)
    }

    // A null short code, or a price whose coupon does not match it, counts as not applied. On a
    // match, updatePriceAndTaxes must run before displayCouponRedeemedInfo, because the first sets
    // the 3D Secure amount to the full price and the second overwrites it with the after-coupon
    // price. The remembered code is the coupon's campaignCode from priceDto, not the short code
    // passed in.
    internal fun checkCouponRedeemed(priceDto: PriceDto, priceView: PriceView, campaignShortCode: String?, priceId: Int) {
        if (campaignShortCode == null) {
            couponNotApplied()
        } else if (isCouponApplied(campaignShortCode, priceDto)) {
            updatePriceAndTaxes(priceView)
            displayCouponRedeemedInfo(priceView, campaignShortCode)
            val campaignCode = priceDto.couponDto?.campaignCode
            appliedCampaignCode = campaignCode
            purchaseInteractor.trackApplyCoupon(campaignCode, priceId, productPurchaseView?.toDdo())
        } else {
            couponNotApplied()
        }
    }

    private fun checkIssueAvailabilityOnCountry(countryCode: String) {
        // Bundles are skipped; issues and subscriptions use their publication id, or 0 when it is
        // missing, and any other type uses 0.
        productPurchaseView?.takeIf { it.type != PurchaseType.BundlePurchaseType }?.run {
            val publicationId = if (type is PurchaseType.IssueType || type is PurchaseType.SubscriptionPurchaseType) {
                publicationId ?: 0
            } else {
                0
            }
            runTask({
                purchaseInteractor.isPublicationForPaymentCountryRestricted(publicationId, countryCode)
            }, onSuccess = { enabled ->
                if (enabled) {
                    view.showDisclaimerPublicationRestricted()
                }
            }, onError = { error ->
                Log.e(PurchaseConfirmationLog.TAG, error.message, error)
                view.showDisclaimerPublicationRestricted()
            }, dispatchers = calnovoCoroutineDispatchers)
        }
    }

    private fun checkProductPriceForBundle(countryCode: String, provinceCode: String?) {
        // Without a product id the bundle price is not requested; a null province is sent as an
        // empty string.
        val productId = productPurchaseView?.productId?.toLong() ?: return
        runTask({
            productPriceInteractor.getProductPrice(productId, countryCode, provinceCode.orEmpty())
        }, onSuccess = {
            productPriceForBundleCallback(it)
        }, onError = {
            view.showPriceError()
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    internal fun couponNotApplied() {
        view.hideLoading()
        view.onCouponNotApplied()
        // Clearing the code keeps a rejected coupon out of later purchase tracking and the
        // thank-you page extras.
        appliedCampaignCode = null
    }

    private fun displayCouponRedeemedInfo(priceView: PriceView, couponCode: String) {
        // Example: a tax-inclusive price of 10.0 and an after-coupon price of 7.5 give savePrice
        // -2.5, which is shown as the saving, and the 3D Secure amount becomes "7.5". For a
        // mini-subscription coupon the saving is passed as an empty string.
        val currency = priceView.currencyCode ?: ""
        val couponPrice = priceView.taxInclusiveDisplayPriceAfterCoupon
        val couponValue = formatPrice(currency, couponPrice)
        val savePrice = -(priceView.taxInclusiveDisplayPrice - couponPrice)
        val saveValue = if (priceView.coupon?.isMiniSubscription() == true) null else formatPrice(currency, savePrice)
        paymentValidationView.amount = couponPrice.toString()
        view.onCouponApplied(couponCode, saveValue ?: "", couponValue)
    }

    // Shows loading and fetches the profile for the logged-in user id. On success it first starts
    // the currency lookup that carries updatePrice, and then fills the payment, billing and
    // validation data from the same profile view.
    private fun fetchPaymentProfile(updatePrice: Boolean) {
        view.showLoading()
        runTask({
            purchaseInteractor.getUserPaymentProfile(userManagerRepository.getUserId())
        }, onSuccess = { userPaymentProfile ->
            val profileView = userPaymentProfile.toUserPaymentProfileView()
            addPaymentInfoToModel(profileView, PurchaseInfoLoadCallback(this, updatePrice))
            showPaymentProfile(profileView)
            showBillingInfo(profileView)
            fillPaymentValidationData(profileView)
        }, onError = { error ->
            view.hideLoading()
            if (error.isNetworkError()) {
                view.onPaymentProfileNetworkError()
            } else {
                view.onPaymentProfileUnexpectedError()
            }
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    // Only a valid profile triggers the currency lookup; PurchaseProfileCurrencyCallback, built
    // from the three-argument callback and the profile, is passed where a (String) -> Unit is
    // expected.
    private fun addPaymentInfoToModel(profileView: UserPaymentProfileView, mountPrice: (String, String, String) -> Unit) {
        if (profileView.isValid) {
            setCountryDefaultCurrency(profileView.countryCode,
                    PurchaseProfileCurrencyCallback(mountPrice, profileView))
        }
    }

    private fun fillPaymentValidationData(profileView: UserPaymentProfileView) {
        // Invalid profiles leave the validation fields untouched; null text fields become empty
        // strings, while nonce and bin are copied as they are.
        if (profileView.isValid) {
            paymentValidationView.nonce = profileView.paymentMethodNonce
            paymentValidationView.bin = profileView.paymentBin
            paymentValidationView.userName = profileView.firstName ?: ""
            paymentValidationView.userLastName = profileView.lastName ?: ""
            paymentValidationView.userAddress = profileView.address ?: ""
            paymentValidationView.userCity = profileView.city ?: ""
            paymentValidationView.userCountryCode = profileView.countryCode ?: ""
            paymentValidationView.userPostalCode = profileView.postalCode ?: ""
            paymentValidationView.userEmail = profileView.email ?: ""
        }
    }

    // A coupon goes with the order only for subscriptions, or for bundles marked as free trial,
    // and that flag is read from the presenter's own model. Every other case sends no coupon.
    private fun getCoupon(purchaseView: ProductPurchaseView): PriceView.CouponView? {
        val coupon = when (purchaseView.type) {
            is PurchaseType.SubscriptionPurchaseType -> purchaseView.price?.coupon
            is PurchaseType.BundlePurchaseType -> {
                val isFreeTrial = productPurchaseView?.bundlePurchaseView?.isFreeTrial
                if ( isFreeTrial == true)
                    purchaseView.price?.coupon
                else
                    null
            }
            else -> null
        }
        return coupon
    }

    // Hides loading whether or not the device data is obtained; on success the value is kept for
    // later token and purchase calls.
    private fun getDeviceData(braintreeFragment: BraintreeFragment) {
        runTask({ braintreeFragment.getDeviceData() }, onSuccess = {
            deviceData = it
            view.hideLoading()
        }, onError = {
            view.hideLoading()
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    // Example: a mini-subscription coupon whose amountOne is 3.0 gives 3 issues. Otherwise the
    // subscription's numberOfIssues is used, and a missing value gives 0.
    private fun getNumberOfIssues(): Int {
        val coupon = productPurchaseView?.price?.coupon
        return if (coupon.isMiniSubscription())
            coupon?.amountOne?.toInt() ?: 0
        else
            productPurchaseView?.subscriptionPurchaseView?.numberOfIssues ?: 0
    }

    // The token request uses the user table id, the current deviceData and countryCode. If the
    // view returns a BraintreeFragment for the token, device data is collected through it;
    // otherwise loading is hidden right away.
    internal fun getUserPaymentToken(currencyCode: String) {
        runTask({
            val userToken = paymentInfoInteractor.getUserTable().id
            val paymentProvider = paymentInfoInteractor.getBrainTreeToken(userToken, deviceData, countryCode)
            paymentProvider
        }, onSuccess = {
            val fragment = view.onBrainTreeTokenReceived(it)
            fragment?.run {
                getDeviceData(this)
            } ?: kotlin.run {
                view.hideLoading()
            }
        }, onError = {
            view.hideLoading()
            view.onPaymentProfileUnexpectedError()
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    // Coupon type 3 marks a mini subscription
    private fun PriceView.CouponView?.isMiniSubscription(): Boolean {
        return this?.type == 3
    }

    // A display price of exactly 0.0 marks the order as a free-trial offer for the thank-you page;
    // the screen then closes with RESULT_OK.
    private fun goToOrderResult(orderResult: OrderResponseDto, numberOfIssues: Int, isSinglePurchase: Boolean) {
        val orderResultView = productPurchaseViewMapper.mapToOrderResultView(orderResult, numberOfIssues, productPurchaseView, isSinglePurchase)
        val isFreeOnTrial = productPurchaseView?.price?.displayPrice == 0.0
        val promotionType = if (isFreeOnTrial) PromotionType.FreeTrialOffer else null
        navigator.navigateToThankYouPage(NavigationExtras(
                "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                "EXTRA_APPLIED_CAMPAIGN_CODE" to appliedCampaignCode,
                "EXTRA_ORDER_PROMO_TYPE" to promotionType)
        )
        navigator.closeScreen(Activity.RESULT_OK)
    }

    // Builds the Braintree 3D Secure request from paymentValidationView, requesting version "2",
    // so its amount is whatever price was last written there. The view runs the verification; this
    // method does not place the order.
    private fun handle3DSecureOnPurchase() {
        val billBuilder = ThreeDSecurePostalAddress()
        billBuilder.givenName(paymentValidationView.userName)
        billBuilder.surname(paymentValidationView.userLastName)
        billBuilder.streetAddress(paymentValidationView.userAddress)
        billBuilder.locality(paymentValidationView.userCity)
        billBuilder.countryCodeAlpha2(paymentValidationView.userCountryCode)
        billBuilder.postalCode(paymentValidationView.userPostalCode)
        val requestBuilder = ThreeDSecureRequest()
                .nonce(paymentValidationView.nonce)
                .amount(paymentValidationView.amount)
                .email(paymentValidationView.userEmail)
                .billingAddress(billBuilder)
                .versionRequested("2")

        view.performPaymentVerification(requestBuilder)
    }

    private fun isCouponApplied(campaignShortCode: String, priceDto: PriceDto): Boolean {
        // The comparison ignores case, so "SPRING" matches "spring"; a null coupon never matches.
        return priceDto.couponDto != null && priceDto.couponDto?.campaignShortCode.equals(campaignShortCode, ignoreCase = true)
    }

    // Without a price nothing is shown. The model is replaced by the mapper's result before the
    // availability check, so later steps see the rebuilt object; the free-trial flag for display
    // is read from the view's model.
    private fun prepareBundleInfoAndShow(countryCode: String) {
        val price = productPurchaseView?.price ?: return
        val isFreeTrial = productPurchaseView?.bundlePurchaseView?.isFreeTrial ?: false
        productPurchaseView = productPurchaseViewMapper.mapFromBundlePurchaseInfo(price, isFreeTrial)
        checkIssueAvailabilityOnCountry(countryCode)
        val isFreeTrialEnabled = view.productPurchaseView?.bundlePurchaseView?.isFreeTrial ?: false
        showPriceAndTaxes(price, isFreeTrialEnabled)
        view.showToolbarBundle()
    }

    // Example: a total of 0 gives "Free subscription", and any positive total gives "Paid
    // subscription"; a missing product id becomes 0 and a missing currency becomes "".
    private fun prepareBundleResult(orderResult: OrderResponseDto): ProductOrder {
        val productId = productPurchaseView?.productId ?: 0
        val currency = orderResult.currency?.code ?: ""
        val total = orderResult.total
        val status = if (total > 0) "Paid subscription" else "Free subscription"
        return ProductOrder(productId, status, currency, total)
    }

    private fun prepareSingleIssueInfoAndShow(countryCode: String) {
        val publicationId = productPurchaseView?.publicationId ?: 0
        val issueId = productPurchaseView?.issueId ?: 0
        // updateUser runs even when the model is null, with ids defaulting to 0.
        purchaseInteractor.updateUser(publicationId, issueId)
        productPurchaseView?.let { purchaseView ->
            checkIssueAvailabilityOnCountry(countryCode)
            purchaseView.price?.let { price -> showPriceAndTaxes(price) }
            view.showToolbarIssue()
        }
    }

    private fun prepareSubscriptionInfoAndShow(countryCode: String) {
        val publicationId = productPurchaseView?.publicationId ?: 0
        val issueId = productPurchaseView?.issueId ?: 0
        purchaseInteractor.updateUser(publicationId, issueId)
        productPurchaseView?.let { purchaseView ->
            checkIssueAvailabilityOnCountry(countryCode)
            // The coupon flag is true when the display price differs from the after-coupon price;
            // for example, 9.99 against 4.99 makes the 3D Secure amount the tax-inclusive
            // after-coupon price.
            purchaseView.subscriptionPurchaseView?.subscriptionView?.price?.let { subscriptionPrice ->
                showPriceAndTaxes(subscriptionPrice, isCoupon =  subscriptionPrice.displayPrice != subscriptionPrice.displayPriceAfterCoupon)
            }
            view.showToolbarSubscription()
            view.showAddCouponCode()
        }
    }

    // Writing the product id and price into the model is what lets doPurchase later find a price
    // id for the bundle.
    private fun productPriceForBundleCallback(productPrice: PriceView) {
        productPurchaseView?.apply {
            productId = productPrice.productId
            price = productPrice
        }
        val isFreeTrial = view.productPurchaseView?.bundlePurchaseView?.isFreeTrial ?: false
        showPriceAndTaxes(productPrice, isFreeTrial)
    }

    private fun purchaseCallback(orderResult: OrderResponseDto) {
        // Issues and subscriptions notify the view, using -1 for missing ids, and then wait for
        // entitlement verification, which opens the thank-you page. Bundles skip verification,
        // open their own thank-you page and close the screen without a result code.
        when (productPurchaseView?.type) {
            is PurchaseType.IssueType -> {
                val publicationId = productPurchaseView?.publicationId ?: -1
                val issueId = productPurchaseView?.issueId ?: -1
                view.notifyIssuePurchaseDone(publicationId, issueId)
                verifyEntitlement(orderResult)
            }
            is PurchaseType.SubscriptionPurchaseType -> {
                val publicationId = productPurchaseView?.publicationId ?: -1
                val issueId = productPurchaseView?.issueId ?: -1
                view.notifyMagazineSubscriptionPurchaseDone(publicationId, issueId)
                verifyEntitlement(orderResult)
            }
            is PurchaseType.BundlePurchaseType -> {
                view.hideLoading()
                view.allowRotationUI()
                val isFreeTrial = productPurchaseView?.bundlePurchaseView?.isFreeTrial
                val promotionType = if (isFreeTrial == true) PromotionType.FreeTrialOffer else null
                navigator.navigateToAycrThankYouPage(NavigationExtras(
                        "EXTRA_ORDER_BUNDLE_RESULT" to prepareBundleResult(orderResult),
                        "EXTRA_ORDER_PROMO_TYPE" to promotionType))
                navigator.closeScreen()
            }
            null -> Unit
        }
    }

    private fun purchaseError(error: Throwable) {
        view.allowRotationUI()
        view.hideLoading()
        // Only CalnovoErrorType.NetworkError gets the network message; every other throwable is
        // shown as unexpected.
        if (error is CalnovoErrorType.NetworkError) {
            view.onPurchaseNetworkError()
        } else {
            view.onPurchaseUnexpectedError()
        }
    }

    private fun setCountryDefaultCurrency(countryCode: String?, mountPrice: (String) ->  Unit) {
        runTask({
            // A null country code is sent as an empty string; a failed lookup shows a price error.
            purchaseInteractor.getDefaultCurrencyForCountry(countryCode.orEmpty())
        }, onSuccess = StringResultCallback(mountPrice), onError = {
            view.showPriceError()
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    private fun showBillingInfo(paymentProfileView: UserPaymentProfileView?) {
        paymentProfileView?.let {
            if (it.isValid) {
                val address = it.address ?: ""
                val city = it.city ?: ""
                val state = it.stateName ?: ""
                val country = it.countryName ?: ""
                view.showBillingInfo(address, city, state, country)
                // The state row is hidden when the profile has no state name.
                view.hideState(state.isEmpty())
            }
        }
    }

    private fun showPaymentProfile(paymentProfileView: UserPaymentProfileView?) {
        // A null or invalid profile sends the user to add a payment method. The elvis branch runs
        // only then, because run returns Unit for a valid profile.
        paymentProfileView?.takeIf { it.isValid }?.run {
            var payPalMode = true
            // The provider name is matched ignoring case. The PayPal name is shown only when both
            // first and last name exist, otherwise as "".
            if (provider.equals("PayPal", true)) {
                val first = firstName
                val last = lastName
                val name = if (first != null && last != null) "$first $last" else null
                view.showPaypalPaymentProfile(emailPaypal ?: "", name ?: "")
            } else {
                payPalMode = false
                view.showCreditCardPaymentProfile(this)
            }
            isInPayPalMode = payPalMode
        } ?: navigator.navigateToPaymentInformationForResult("ActionAddPaymentMethod", view.sourceScreen)
    }

    // A free-trial or coupon price puts the tax-inclusive after-coupon value in the 3D Secure
    // amount, and any other price puts the plain tax-inclusive value. The view receives an empty
    // string as its second price field.
    private fun showPriceAndTaxes(priceView: PriceView, isFreeTrial: Boolean = false, isCoupon: Boolean = false) {
        if (isFreeTrial || isCoupon) {
            paymentValidationView.amount = priceView.taxInclusiveDisplayPriceAfterCoupon.toString()
        } else {
            paymentValidationView.amount = priceView.taxInclusiveDisplayPrice.toString()
        }
        val priceInfo = productPurchaseViewMapper.mapFromPurchasePriceInfo(priceView, isFreeTrial, isCoupon)
        view.showPriceInfo(priceInfo.priceWithoutTax, "", priceInfo.taxAmount, priceInfo.totalAmount)
    }

    internal fun showProductInfo(countryCode: String) {
        when (productPurchaseView?.type) {
            is PurchaseType.IssueType -> prepareSingleIssueInfoAndShow(countryCode)
            is PurchaseType.SubscriptionPurchaseType -> prepareSubscriptionInfoAndShow(countryCode)
            is PurchaseType.BundlePurchaseType -> prepareBundleInfoAndShow(countryCode)
            null -> Unit
        }
    }

    // Only the first price of the issue details is used. The result is stored in the model before
    // it is shown, so a later purchase uses the refreshed price. Errors reuse the payment-profile
    // error messages.
    private fun updateIssuePrice(countryCode: String) {
        val issueId = productPurchaseView?.issueId ?: 0
        val publicationId = productPurchaseView?.publicationId ?: 0
        runTask({
            val issueAndPublication = purchaseInteractor.getIssueAndPublication(issueId, publicationId, countryCode)
            val priceDto = issueAndPublication.issuesDetails.priceDtos[0]
            priceMapper.mapToPriceDdo(priceDto)
        }, onSuccess = {
            productPurchaseView?.price = it.toPriceView()
            showPriceAndTaxes(it.toPriceView())
        }, onError = {
            if (it.isNetworkError()) {
                view.onPaymentProfileNetworkError()
            } else {
                view.onPaymentProfileUnexpectedError()
            }
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    internal fun updatePrice(countryCode: String, provinceCode: String?) {
        when (productPurchaseView?.type) {
            is PurchaseType.IssueType -> updateIssuePrice(countryCode)
            is PurchaseType.SubscriptionPurchaseType -> {
                // The current coupon's campaign code is resent, so a refreshed subscription price
                // keeps the coupon.
                val couponCode = productPurchaseView?.price?.coupon?.campaignCode
                updateSubscriptionPrice(countryCode, couponCode)
            }
            is PurchaseType.BundlePurchaseType -> checkProductPriceForBundle(countryCode, provinceCode)
            null -> Unit
        }
    }

    internal fun updatePriceAndTaxes(priceView: PriceView) {
        // Called without flags, this sets the 3D Secure amount to the full tax-inclusive price;
        // callers that need the coupon amount must overwrite it afterwards.
        productPurchaseView?.price = priceView
        showPriceAndTaxes(priceView)
    }

    // The subscription is the one whose product id equals the model's id as a Long. refreshCoupon
    // is passed on as the couponRedeemed flag. On failure, a coupon error is added to the network
    // or unexpected message whenever a coupon code was sent.
    private fun updateSubscriptionPrice(countryCode: String, couponCode: String?, refreshCoupon: Boolean = false) {
        val issueId = productPurchaseView?.issueId ?: 0
        val pubId = productPurchaseView?.publicationId ?: 0
        runTask({
            purchaseInteractor.getIssueAndPublication(issueId, pubId, countryCode, couponCode)
        }, onSuccess = { profile ->
            val subscription = profile.publicationDetails?.subscriptionDtos
                    ?.first { it.productId == productPurchaseView?.productId?.toLong() }
            view.hideLoading()
            subscription?.let {
                updateSubscriptionPriceAndModel(it, refreshCoupon, couponCode)
            }
        }, onError = {
            view.hideLoading()
            if (couponCode.isNotNullOrEmpty()) {
                view.onCouponUnexpectedError()
            }
            if (it.isNetworkError()) {
                view.onPaymentProfileNetworkError()
            } else {
                view.onPaymentProfileUnexpectedError()
            }
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    private fun updateSubscriptionPriceAndModel(subscriptionDto: SubscriptionDto, couponRedeemed: Boolean, couponCode: String? = null) {
        // Only the first price of the subscription is mapped. The result, the raw price, the
        // subscription, the redeemed flag and the coupon code (empty when null) go to
        // PriceUpdateCallback together with this presenter.
        val priceDto = subscriptionDto.prices[0]
        runTask({
            priceMapper.mapToPriceDdo(priceDto)
        }, onSuccess = PriceUpdateCallback(priceDto, subscriptionDto, couponRedeemed, couponCode.orEmpty(), this),
                onError = PriceMappingErrorLogger, dispatchers = calnovoCoroutineDispatchers)
    }

    // An issue counts as a single purchase with 0 issues. A subscription takes its issue count
    // from getNumberOfIssues. Any other type checks entitlement with ids 0.
    private fun verifyEntitlement(orderResponseDto: OrderResponseDto) {
        val type = productPurchaseView?.type
        var isSinglePurchase = false
        var numberOfIssues = 0
        var issueId = 0
        var publicationId = 0
        if (type == PurchaseType.IssueType) {
            issueId = productPurchaseView?.issueId ?: 0
            publicationId = productPurchaseView?.publicationId ?: 0
            isSinglePurchase = true
        } else if (type == PurchaseType.SubscriptionPurchaseType) {
            issueId = productPurchaseView?.issueId ?: 0
            publicationId = productPurchaseView?.publicationId ?: 0
            numberOfIssues = getNumberOfIssues()
        }
        runTask({
            purchaseInteractor.verifyEntitlement(issueId, publicationId)
        }, onSuccess = { done ->
            verifySuccess(done, orderResponseDto, numberOfIssues, isSinglePurchase)
        }, onError = {
            verifyError(it, orderResponseDto, numberOfIssues, isSinglePurchase)
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    // A failed check is logged with the publication and issue ids, but the user still reaches the
    // order result page.
    private fun verifyError(it: Throwable, orderResult: OrderResponseDto, numberOfIssues: Int, isSinglePurchase: Boolean) {
        val message = ("Unable to create entitlement for PublicationId: " + productPurchaseView?.publicationId
                + " - IssueId: " + productPurchaseView?.issueId)
        errorLogRepository.sendError(PurchaseConfirmationLog.TAG, message, it)
        view.hideLoading()
        view.allowRotationUI()
        goToOrderResult(orderResult, numberOfIssues, isSinglePurchase)
    }

    private fun verifySuccess(done: Boolean, orderResult: OrderResponseDto, numberOfIssues: Int, isSinglePurchase: Boolean) {
        view.hideLoading()
        view.allowRotationUI()
        // When the check returns false, loading is hidden and rotation unlocked, but the screen
        // stays open.
        if (done) {
            goToOrderResult(orderResult, numberOfIssues, isSinglePurchase)
        }
    }

    override fun checkPriceWithCouponCode(couponCode: String) {
        // The passed value is true, so the refreshed price is handled as a coupon redemption.
        updateSubscriptionPrice(countryCode, couponCode, true)
    }

    override fun doPurchase(purchaseNonce: String?) {
        // Rotation stays blocked until a result or error handler allows it again. Confirmation is
        // tracked before the order is placed, even when no price id exists.
        view.showLoading(false)
        view.blockRotationUI()
        val isFreeTrial = productPurchaseView?.bundlePurchaseView?.isFreeTrial ?: false
        purchaseInteractor.trackConfirmPurchase(isFreeTrial, productPurchaseView?.toDdo(), appliedCampaignCode)
        productPurchaseView?.price?.id?.let {
            productPurchaseView?.run {
                runTask({
                    val productId = productId
                    // The outer let runs only when a price id was present, and the id is read
                    // again inside the task.
                    val priceId = price?.id!!
                    val coupon = getCoupon(this)?.toCouponDdo()
                    purchaseInteractor.makePurchase(productId, priceId, coupon, purchaseNonce, deviceData)
                }, onSuccess = {
                    purchaseCallback(it)
                }, onError = {
                    purchaseError(it)
                    view.hideLoading()
                    view.allowRotationUI()
                }, dispatchers = calnovoCoroutineDispatchers)
            }
        } ?: run {
            view.onPurchaseUnexpectedError()
        }
    }

    override fun getPaymentProfile(couponRedeemed: Boolean) {
        // A logged-out user is sent to sign in instead; the flag becomes fetchPaymentProfile's
        // updatePrice.
        if (userManagerRepository.isUserLogged()) {
            fetchPaymentProfile(couponRedeemed)
        } else {
            navigator.navigateToSignInForResult(view.getSignInTitle(), view.sourceScreen)
        }
    }

    override fun getUpdatedPrice() {
        fetchPaymentProfile(true)
    }

    override fun onClickPurchaseButton() {
        // When purchases are not enabled, the order goes straight to doPurchase without 3D Secure.
        if (purchaseInteractor.isPurchaseEnabled()) {
            // PayPal payments and free-trial bundles skip the 3D Secure verification
            val isFreeTrial = productPurchaseView?.bundlePurchaseView?.isFreeTrial  == true
            if (isInPayPalMode || isFreeTrial) {
                doPurchase()
            } else {
                handle3DSecureOnPurchase()
            }
        } else {
            doPurchase()
        }
    }

    override fun openCancelAnytime() {
        webViewNavigator.navigateToCancelAnytime()
    }

    override fun openTermsOfService() {
        webViewNavigator.navigateToTermsOfService(R.string.legal_notices_item)
    }
}
