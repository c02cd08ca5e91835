/*
 * Declares presenter actions for adding a payment method: loading regions, alpha-three codes,
 * provinces and expiration dates, checking which methods are supported, and submitting the form.
 */
package app.payment

import com.braintreepayments.api.models.PaymentMethodNonce
import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask
import payment.PaymentForm
import region.Region

interface PaymentMethodPresenter : Presenter {
    /**
     * Overload for a Braintree nonce; the other overload takes PayPal JSON and an explicit payment
     * method type instead.
     */
    fun addPaymentMethod(
        paymentMethodNonce: PaymentMethodNonce?,
        paymentInfoFormView: PaymentForm,
        sourceScreen: String
    )

    fun updateProvinceSelector(region: Region?)
    fun addPaymentMethod(
        paypalJson: String?,
        paymentInfoFormView: PaymentForm,
        sourceScreen: String,
        paymentMethodType: String
    )

    fun fetchRegionsAlphaThree()
    fun fetchExpirationMonths(language: String, sourceScreen: String?)
    fun fetchRegions()
    fun getSelectedCountryCode(): String
    fun fetchExpirationYears()
    fun cancelTask(fetchExpirationMonths: CalnovoTask)
    override fun onDestroy()
    /**
     * Both support checks return Unit rather than a Boolean.
     */
    fun isPaymentMethodBraintreeSupported()
    fun isPaymentMethodPaypalSupported()
    fun trackClickPaymentMethod(action: String, paymentMethod: String, sourceScreen: String)
}
