/*
 * Declares the view side of a payment-method form that takes either a card through Braintree or a
 * PayPal account. The presenter feeds it regions, provinces, expiration months and years, and
 * Braintree tokens. It reads back the filled form, the source screen and the selected country
 * position. Visibility toggles switch between the two payment methods, and loading and error hooks
 * come from LoadingView and ErrorListener.
 */
package app.payment

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.models.PayPalAccountNonce
import com.calnovo.baseapplication.base.presentation.view.ErrorListener
import com.calnovo.baseapplication.base.presentation.view.LoadingView
import payment.PaymentForm
import payment.UserPaymentProfileView
import region.Region

interface PaymentMethodFormView : LoadingView, ErrorListener {

    /**
     * payPalAccountNonce defaults to null when the caller omits it.
     */
    fun getPaymentInfoFormView(
        isPaypal: Boolean,
        payPalAccountNonce: PayPalAccountNonce? = null
    ): PaymentForm

    fun getSourceScreen(): String

    fun onCountryAlphaThreeCodesReceived(alphaThreeRegions: Map<String, Int>)
    /**
     * Accepts a null token and may return no fragment.
     */
    fun onBrainTreeTokenReceived(token: String?): BraintreeFragment?
    fun getAlphaThreeCountryCodes(): Map<String, Int>?
    fun getRegionByPosition(position: Int): Region?
    fun onPaymentProfileReceived(userPaymentProfileView: UserPaymentProfileView)
    fun showCountrySelector(regions: Array<Region>)
    fun getCountrySpinnerPositionSelected(): Int
    fun showExpirationMonthSelector(
        expirationMonthsDescription: Array<String>,
        expirationMonthSelected: Int
    )

    fun showExpirationYearSelector(expirationYears: Array<String>)
    fun onPaymentMethodUpdated(userPaymentProfileView: UserPaymentProfileView)
    fun showProvincesSelector(regions: Array<Region>)
    fun setCountrySelectorAtPosition(position: Int)
    fun setProvinceSelectorAtPosition(position: Int)
    fun setProvinceSelectorVisibility(isVisible: Boolean)
    fun showDifferentCountryOfIssuanceDialog()
    fun showPaymentMethodPaypal()
    fun hidePaymentMethodPaypal()
    fun showPaymentMethodBraintree()
    fun hidePaymentMethodBraintree()
    fun updatePaypalInfo(payPalAccountNonce: PayPalAccountNonce)

    override fun hideLoading()
    override fun showLoading(shouldShowLoading: Boolean)
    override fun onNetworkError()
    override fun onUnexpectedError()
    /**
     * Takes explicit title and message text, unlike the parameterless error hooks above.
     */
    fun onError(errorTitle: String, errorMessage: String)
}
