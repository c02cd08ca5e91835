/*
 * Acts as the checkout view for CheckoutPresenter. onCreate binds the layout and footer, wires the
 * buttons and asks the presenter for the payment profile; from then on the presenter drives the
 * screen through CheckoutView callbacks that fill the payment, billing and price sections. For
 * card purchases the presenter obtains a Braintree client token, receives the fragment built from
 * it and asks for 3-D Secure verification. The resulting nonce or error comes back through the
 * Braintree listeners and goes to doPurchase or is shown as an error. hasPaymentProfile and
 * unlockedOrientation are the only state kept between callbacks.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import app.presentation.CheckoutPresenter
import app.presentation.CheckoutView
import app.subscription.ProductPurchaseView
import app.ui.binding.PurchaseConfirmationBinding
import app.ui.binding.PurchaseConfirmationFooterBinding
import com.audiencemedia.app2445.R
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.ThreeDSecure
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.models.ThreeDSecureRequest
import com.bumptech.glide.Glide
import com.calnovo.baseapplication.issue.presentation.view.custom.CouponCodeDialog
import com.calnovo.core.presentation.navigation.DialogHelper
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.google.android.material.snackbar.Snackbar
import payment.UserPaymentProfileView
import ui.extensions.dismissProgress
import ui.extensions.showProgress
import javax.inject.Inject

/**
 * Checkout screen: the product from EXTRA_PRODUCT_PURCHASE with its price and taxes, the saved
 * payment method and an optional coupon. Buying runs 3-D Secure for cards before the order; the
 * presenter opens the thank-you page and closes this screen with RESULT_OK.
 */
class PurchaseConfirmationActivity : Hilt_PurchaseConfirmationActivity(), CheckoutView,
    CouponCodeDialog.CouponCodeActionsListener, PaymentMethodNonceCreatedListener, BraintreeErrorListener {

    @Inject
    override lateinit var presenter: CheckoutPresenter

    @Inject
    lateinit var dialogNavigator: DialogHelper

    private lateinit var purchaseConfirmation: PurchaseConfirmationBinding
    private lateinit var footer: PurchaseConfirmationFooterBinding
    private lateinit var toolbar: CalnovoToolbar
    /**
     * Null until onBrainTreeTokenReceived succeeds; performPaymentVerification reads it.
     */
    private var braintreeFragment: BraintreeFragment? = null
    /**
     * Kept so coupon results can be reported back to the dialog; replaced each time the dialog is
     * opened.
     */
    private var couponCodeDialog: CouponCodeDialog? = null
    /**
     * Set by either show*PaymentProfile callback and never cleared. onActivityResult reads it to
     * decide whether a cancelled result closes the screen.
     */
    private var hasPaymentProfile = false
    /**
     * The orientation that allowRotationUI restores, saved by blockRotationUI. It stays
     * UNSPECIFIED until the first lock.
     */
    private var unlockedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    override val productPurchaseView: ProductPurchaseView
        get() = intent.getParcelableExtra("EXTRA_PRODUCT_PURCHASE")!!

    override val sourceScreen: String
        get() = getString(R.string.an_screen_checkout)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt performs field injection inside super.onCreate, so presenter and dialogNavigator
        // can only be used after this call.
        super.onCreate(savedInstanceState)
        purchaseConfirmation = PurchaseConfirmationBinding.inflate(layoutInflater)
        setContentView(purchaseConfirmation.root)
        // The footer is merged into its card, so it binds to the card and not to a root of its own.
        footer = PurchaseConfirmationFooterBinding.inflate(layoutInflater, purchaseConfirmation.llConfirmFooter!!)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setupWithActivity(this).setHomeAsUpEnabled(true).setTitleVisible(true)
        setListeners()
        // Loads the profile without the true flag that onActivityResult and the retry actions
        // pass.
        presenter.getPaymentProfile()
    }

    /**
     * Sign-in, adding a payment method and editing it come back here. A success reloads the
     * payment profile and the price for its country; a cancel before any payment method was shown
     * leaves nothing to buy with, so the screen closes.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            presenter.getPaymentProfile(true)
        } else if (!hasPaymentProfile) {
            // Once a profile has been shown, a cancelled sub-screen keeps that profile and the
            // screen stays open.
            finish()
        }
    }

    private fun setListeners() {
        footer.btnPurchase.setOnClickListener { presenter.onClickPurchaseButton() }
        footer.btnCancel.setOnClickListener {
            // Reports RESULT_CANCELED explicitly, so the caller can tell a user cancel from a
            // completed purchase, which sets RESULT_OK.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        footer.purchaseConsent.setOnClickListener { presenter.openTermsOfService() }
        purchaseConfirmation.purchasePaymentSummaryViewId.editPaymentInfo.setOnClickListener {
            presenter.clickEditPaymentProfile()
        }
        purchaseConfirmation.purchaseCartSummaryViewId.purchaseCartViewId.addCoupon.setOnClickListener {
            showCouponCodeDialog()
        }
    }

    private fun showCouponCodeDialog() {
        // Each tap creates a new dialog and overwrites couponCodeDialog, so later coupon results
        // reach only the latest dialog.
        couponCodeDialog = CouponCodeDialog.newInstance().apply {
            setCouponCodeActionsListener(this@PurchaseConfirmationActivity)
            show(supportFragmentManager, CouponCodeDialog.TAG)
        }
    }

    override fun onCouponCodeSubmitted(couponCode: String?) {
        // A null code from the dialog is ignored and no price check is made.
        couponCode?.let { presenter.checkPriceWithCouponCode(it) }
    }

    override fun getPaymentUpdateSourceScreen(): String = getString(R.string.an_value_payment_info_source_screen_checkout)

    override fun getSignInTitle(): String = getString(R.string.sign_in_button)

    override fun blockRotationUI() {
        // Remembers the current requested orientation before locking, so allowRotationUI restores
        // it instead of forcing unspecified.
        unlockedOrientation = requestedOrientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    override fun allowRotationUI() {
        requestedOrientation = unlockedOrientation
    }

    override fun showCreditCardPaymentProfile(paymentProfile: UserPaymentProfileView) {
        hasPaymentProfile = true
        with(purchaseConfirmation.purchasePaymentSummaryViewId.paymentInfoView) {
            // A PayPal profile shown earlier may have hidden the second row, so it is made visible
            // again.
            secondRow.visibility = View.VISIBLE
            tvPaymentMethod.text = getString(R.string.payment_summary_credit_card, paymentProfile.provider)
            tvFirstRowLabel.text = getString(R.string.payment_summary_card_holder)
            tvFirstRowItem.text = "${paymentProfile.firstName} ${paymentProfile.lastName}"
            tvSecondRowLabel.text = getString(R.string.payment_summary_card_number)
            // The card-number row shows only the last four digits, formatted through the mask
            // string.
            tvSecondRowItem.text = getString(R.string.payment_summary_credit_card_mask, paymentProfile.last4)
        }
    }

    override fun showPaypalPaymentProfile(email: String, name: String) {
        hasPaymentProfile = true
        with(purchaseConfirmation.purchasePaymentSummaryViewId.paymentInfoView) {
            // PayPal has only an email address to show, so the card-number row is hidden.
            secondRow.visibility = View.GONE
            tvPaymentMethod.text = getString(R.string.payment_info_paypal)
            tvFirstRowLabel.text = getString(R.string.payment_summary_email_address)
            tvFirstRowItem.text = email
        }
    }

    override fun showBillingInfo(address: String, city: String, state: String, country: String) {
        with(purchaseConfirmation.purchasePaymentSummaryViewId.paymentInfoView) {
            tvAddress.text = address
            tvCity.text = city
            tvState.text = state
            tvCountry.text = country
        }
    }

    override fun hideState(showHidden: Boolean) {
        // True hides the state row and false shows it.
        purchaseConfirmation.purchasePaymentSummaryViewId.paymentInfoView.rowState.visibility =
            if (showHidden) View.GONE else View.VISIBLE
    }

    override fun onPaymentProfileNetworkError() {
        // The retry action reloads the profile with the same true flag that onActivityResult uses.
        showError(getString(R.string.network_error)) { presenter.getPaymentProfile(true) }
    }

    override fun onPaymentProfileUnexpectedError() {
        showError(getString(R.string.unexpected_error)) { presenter.getPaymentProfile(true) }
    }

    /**
     * Without a Braintree client there is nothing to verify the card with, so the purchase stops.
     */
    override fun performPaymentVerification(paymentRequest: ThreeDSecureRequest) {
        // The loading call comes before verification, which runs through the Braintree fragment
        // and reports back through onPaymentMethodNonceCreated or onError.
        showLoading(false)
        braintreeFragment?.let { ThreeDSecure.performVerification(it, paymentRequest) } ?: onVerificationUnexpectedError()
    }

    /**
     * The return value tells the presenter whether a Braintree client is available; it is null
     * only when no token has ever been accepted.
     */
    override fun onBrainTreeTokenReceived(clientToken: String): BraintreeFragment? {
        try {
            braintreeFragment = BraintreeFragment.newInstance(this, clientToken)
        } catch (e: InvalidArgumentException) {
            // The previous client, if any, stays in use
        }
        return braintreeFragment
    }

    /**
     * The verified card nonce pays the order.
     */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        // Only the nonce string goes to the presenter; the nonce's type and other details are not
        // passed on.
        presenter.doPurchase(paymentMethodNonce.nonce)
    }

    override fun onError(error: Exception) {
        // Every Braintree error, whatever its type, is shown as the same unexpected-error message.
        onVerificationUnexpectedError()
    }

    override fun onVerificationUnexpectedError() {
        // The progress is dismissed and the error is shown without a retry action.
        hideLoading()
        showError(getString(R.string.unexpected_error))
    }

    override fun notifyMagazineSubscriptionPurchaseDone(issueId: Int, issueItemPosition: Int) {
        // Both ids are ignored; the caller sees only RESULT_OK.
        setResult(Activity.RESULT_OK)
    }

    override fun notifyIssuePurchaseDone(issueId: Int, issueItemPosition: Int) {
        setResult(Activity.RESULT_OK)
    }

    override fun onPurchaseNetworkError() {
        showError(getString(R.string.network_error))
    }

    override fun onPurchaseUnexpectedError() {
        showError(getString(R.string.unexpected_error))
    }

    override fun onCouponNotApplied() {
        // Hides any earlier applied-coupon summary, so a rejected code doesn't leave an old
        // discount on screen.
        purchaseConfirmation.purchaseCartSummaryViewId.purchaseCartViewId.couponAppliedContainer.visibility = View.GONE
        // The dialog is told only while it is still attached; once it has been dismissed, the
        // result is dropped.
        couponCodeDialog?.takeIf { it.isAdded }?.onCouponCodeError()
    }

    override fun onCouponApplied(message: String, discount: String, total: String) {
        with(purchaseConfirmation.purchaseCartSummaryViewId.purchaseCartViewId) {
            couponCodeAppliedTitle.text = message
            couponApplied.text = discount
            // An empty discount string hides the discount line, while the title and total still
            // show.
            couponApplied.visibility = if (discount.isEmpty()) View.GONE else View.VISIBLE
            couponAppliedTotal.text = total
            couponAppliedContainer.visibility = View.VISIBLE
        }
        // The dialog closes only after a successful coupon; on failure it stays open to show its
        // error.
        couponCodeDialog?.takeIf { it.isAdded }?.dismissAfterCouponApplied()
    }

    override fun onCouponUnexpectedError() {
        couponCodeDialog?.takeIf { it.isAdded }?.onCouponCodeError()
    }

    override fun showNumberOfIssues(numberOfIssues: Int) {
        // The quantity string picks the singular or plural form from numberOfIssues and also
        // inserts the number; for example, 3 selects the plural form and shows 3.
        purchaseConfirmation.purchaseCartSummaryViewId.purchaseCartViewId.tvCartSubtitle.text =
            resources.getQuantityString(R.plurals.purchase_confirmation_issues, numberOfIssues, numberOfIssues)
    }

    override fun showPriceInfo(price: String, discount: String, taxes: String, total: String) {
        with(purchaseConfirmation.purchaseCartSummaryViewId.purchaseCartViewId) {
            tvOrderPrice.text = price
            tvVat.text = taxes
            tvTotal.text = total
        }
    }

    /**
     * The product can't be sold in the payment method's country, so buying is turned off.
     */
    override fun showDisclaimerPublicationRestricted() {
        // Nothing on this screen re-enables the button, so buying stays off until the screen is
        // opened again.
        footer.btnPurchase.isEnabled = false
        dialogNavigator.showResMessage(R.string.purchase_confirmation_publication_restricted)
    }

    override fun hideLoading() {
        dismissProgress()
    }

    override fun showLoading(show: Boolean) {
        showProgress(show)
    }

    override fun showPriceError() {
        // Retry asks the presenter for the price again, not for the whole profile.
        showError(getString(R.string.unexpected_error)) { presenter.getUpdatedPrice() }
    }

    override fun showToolbarIssue() {
        toolbar.setTitleText(getString(R.string.purchase_confirmation_title_issue))
        // Name and cover come from the issue part of the product. If that part is null, both are
        // null and the subtitle is cleared.
        showCart(productPurchaseView.issuePurchaseView?.issueName, productPurchaseView.issuePurchaseView?.coverImage)
    }

    override fun showToolbarBundle() {
        toolbar.setTitleText(getString(R.string.purchase_confirmation_title_bundle))
        with(purchaseConfirmation.purchaseCartSummaryViewId.purchaseCartViewId) {
            // A bundle shows these description lines instead of the cart subtitle and cover that
            // showCart fills.
            tvAycrBrand.visibility = View.VISIBLE
            tvAycrDesc.visibility = View.VISIBLE
        }
    }

    override fun showToolbarSubscription() {
        toolbar.setTitleText(getString(R.string.purchase_confirmation_title_subscription))
        val subscription = productPurchaseView.subscriptionPurchaseView
        // A subscription's cart shows the name and cover of its latest issue.
        showCart(subscription?.latestIssueName, subscription?.latestIssueCover)
    }

    override fun showAddCouponCode() {
        purchaseConfirmation.purchaseCartSummaryViewId.purchaseCartViewId.addCoupon.visibility = View.VISIBLE
    }

    private fun showCart(subtitle: String?, cover: String?) {
        purchaseConfirmation.purchaseCartSummaryViewId.purchaseCartViewId.tvCartTitle.text = productPurchaseView.publicationName
        purchaseConfirmation.purchaseCartSummaryViewId.purchaseCartViewId.tvCartSubtitle.text = subtitle
        // Glide ties the image request to this activity's lifecycle, so the request is cancelled
        // when the activity is destroyed.
        Glide.with(this).load(cover).into(purchaseConfirmation.purchaseCartSummaryViewId.ivCover)
    }

    /**
     * Without a retry lambda the snackbar has no action; with one, the Retry action invokes it.
     */
    private fun showError(message: String, retry: (() -> Unit)? = null) {
        val snackbar = Snackbar.make(purchaseConfirmation.root, message, Snackbar.LENGTH_LONG)
        retry?.let { snackbar.setAction(R.string.retry) { it() } }
        snackbar.show()
    }
}
