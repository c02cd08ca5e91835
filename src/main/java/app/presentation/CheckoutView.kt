/*
 * Declares what the checkout screen renders for its presenter: the payment profile as card or
 * PayPal, billing details, price, issue count, coupon results, purchase outcomes and one of three
 * toolbar styles. It also takes Braintree work: a client token comes in, a BraintreeFragment may
 * come back, and 3-D Secure verification starts from a request object. Rotation locking is offered
 * as a separate block and allow pair, apart from the loading calls.
 */
package app.presentation

import app.subscription.ProductPurchaseView
import com.calnovo.baseapplication.base.presentation.view.LoadingView
import payment.UserPaymentProfileView
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.models.ThreeDSecureRequest

interface CheckoutView : LoadingView {
    val productPurchaseView: ProductPurchaseView
    val sourceScreen: String
    fun getPaymentUpdateSourceScreen(): String
    fun getSignInTitle(): String
    fun blockRotationUI()
    fun allowRotationUI()
    fun showCreditCardPaymentProfile(paymentProfile: UserPaymentProfileView)
    fun onPaymentProfileNetworkError()
    fun onPaymentProfileUnexpectedError()
    fun performPaymentVerification(paymentRequest: ThreeDSecureRequest)
    /**
     * The return is nullable, so callers must handle the case where no fragment is produced.
     */
    fun onBrainTreeTokenReceived(clientToken: String): BraintreeFragment?
    fun hideState(showHidden: Boolean)
    fun onVerificationUnexpectedError()
    fun notifyMagazineSubscriptionPurchaseDone(issueId: Int, issueItemPosition: Int)
    fun notifyIssuePurchaseDone(issueId: Int, issueItemPosition: Int)
    fun onPurchaseNetworkError()
    fun onPurchaseUnexpectedError()
    fun onCouponNotApplied()
    /**
     * Coupon results arrive as already formatted strings, not as numbers.
     */
    fun onCouponApplied(
        message: String,
        discount: String,
        total: String
    )
    fun onCouponUnexpectedError()
    fun showBillingInfo(city: String, firstName: String, lastName: String, postalCode: String)
    fun showPaypalPaymentProfile(email: String, token: String)
    fun showNumberOfIssues(numberOfIssues: Int)
    fun showPriceInfo(title: String, currencyIso: String, currencySymbol: String, value: String)
    fun showDisclaimerPublicationRestricted()
    override fun hideLoading()
    override fun showLoading(show: Boolean)
    fun showPriceError()
    fun showToolbarIssue()
    fun showToolbarBundle()
    fun showToolbarSubscription()
    fun showAddCouponCode()
}
