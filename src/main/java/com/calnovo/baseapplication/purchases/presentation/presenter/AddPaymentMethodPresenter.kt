/*
 * Drives a payment-method form that adds or replaces a user's Braintree payment profile and
 * reports every result to paymentInfoView. isPaymentMethodBraintreeSupported starts the load: it
 * reads the stored profile, gets a Braintree token, collects device data, and preselects the
 * country and province. addPaymentMethod sorts incoming nonces by type and checks a card's country
 * of issuance. It then deletes any known profile and posts a new one built from the form, the
 * nonce and the collected device data. Three fields carry state between these steps: deviceData,
 * paymentProfileId and selectedCountryCode.
 */
package com.calnovo.baseapplication.purchases.presentation.presenter

import activityutils.isNetworkError
import app.payment.PaymentMethodFormView
import app.payment.PaymentMethodPresenter
import app.payment.convertUserPaymentProfileDtoToView
import com.calnovo.baseapplication.domain.mapper.toPaymentInfoForm
import com.calnovo.baseapplication.domain.mapper.toUserPaymentProfileView
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.purchases.domain.RegionsInteractor
import com.calnovo.baseapplication.purchases.domain.TimeInteractor
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import coroutine.CalnovoCoroutineDispatchers
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PaymentMethodNonce
import data.ProjectConfigurationRepository
import network.response.CalnovoErrorMapper.handleError
import payment.PaymentForm
import payment.UserPaymentProfileView
import payments.CountryCurrencyInteractor
import payments.PaymentInfoInteractor
import payments.PaymentInfoStorageInteractor
import payments.PaymentMethodsInteractor
import region.Region
import app.network.api.PaymentApi
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Each background step goes through runTask with the injected dispatchers. Its success and error
 * callbacks report back only through paymentInfoView.
 */
class AddPaymentMethodPresenter @Inject constructor(
    private val paymentInfoView: PaymentMethodFormView,
    private val paymentInfoInteractor: PaymentInfoInteractor,
    private val newsstandsInteractor: NewsstandsInteractor,
    private val projectConfigurationRepository: ProjectConfigurationRepository,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val regionsInteractor: RegionsInteractor,
    private val commerceService: PaymentApi,
    private val paymentInfoStorageInteractor: PaymentInfoStorageInteractor,
    private val timeInteractor: TimeInteractor,
    private val paymentMethodsInteractor: PaymentMethodsInteractor,
    @Named("projectId") private val projectId: Int,
    private val calnovoCoroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), PaymentMethodPresenter {

    /**
     * Set only when Braintree device data collection succeeds in getDeviceData. It stays null if
     * collection fails or no Braintree fragment was returned, and is copied as-is into every
     * profile body built afterwards.
     */
    private var deviceData: String? = null
    /**
     * Set only when the fetched profile is valid. While it is non-null, each addPaymentMethod call
     * deletes that profile on the server before adding the new one.
     */
    private var paymentProfileId: Long? = null
    /**
     * Filled from the stored profile in setRegionsAsSelected or from the user's pick in
     * updateProvinceSelector. A null value is exposed as an empty string.
     */
    private var selectedCountryCode: String? = null

    override fun getSelectedCountryCode(): String = selectedCountryCode.orEmpty()

    /**
     * Mutates the given body in place through apply and returns that same instance, adding the id
     * and email read from the user table.
     */
    private suspend fun constructAddPaymentProfileBodyDtoWith(paymentProfileBody: UserPaymentProfileBodyDto): UserPaymentProfileBodyDto {
        val user = paymentInfoInteractor.getUserTable()
        return paymentProfileBody.apply {
            userId = user.id
            email = user.email
        }
    }

    /**
     * The qualified this@AddPaymentMethodPresenter is needed because inside apply a bare projectId
     * resolves to the DTO's own property, so the assignment would copy the field onto itself.
     */
    private fun constructPaymentProfileBodyDto(paymentMethodNonce: String?, paymentForm: PaymentForm) =
        UserPaymentProfileBodyDto(paymentForm.toPaymentInfoForm(), paymentMethodNonce, deviceData).apply {
            paymentHandler = BRAINTREE
            projectId = this@AddPaymentMethodPresenter.projectId
        }

    /**
     * Local payment info is cleared only when the server reports the deletion. A false result
     * returns early, leaves local storage as it was, and lets the caller continue.
     */
    private suspend fun deletePaymentInformation(paymentProfileId: Long) {
        commerceService.deletePaymentProfile(paymentProfileId).let { isDeleted ->
            if (!isDeleted) return
            paymentInfoStorageInteractor.clearPaymentInfo()
        }
    }

    /**
     * The province list is loaded only for the US and Canada; any other country just hides the
     * selector. A network failure is reported separately from every other error.
     */
    private fun fetchProvincesAndSelect(country: Region, provinceCodeToSelect: String?) {
        val countryCode = country.code
        if (!countryCode.isUSOrCanada()) {
            paymentInfoView.setProvinceSelectorVisibility(false)
            return
        }
        paymentInfoView.setProvinceSelectorVisibility(true)
        runTask(
            {
                getCanadaOrUSStates(countryCode)
            },
            onSuccess = { provinces ->
                fillAndSelectProvinceBy(provinces, provinceCodeToSelect)
            },
            onError = { throwable ->
                if (throwable.isNetworkError()) {
                    paymentInfoView.onNetworkError()
                } else {
                    paymentInfoView.onUnexpectedError()
                }
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Runs user, profile, currency and token lookups in that order inside one task. A profile with
     * a null or empty countryCode takes the current newsstand's currency; otherwise the country's
     * associated currency is used. For example, a profile with countryCode "CA" asks
     * getDefaultCurrencyForCountry("CA"). A null currency is sent to the token request as an empty
     * string.
     */
    private fun fetchUserPaymentProfile() {
        paymentInfoView.showLoading()
        runTask(
            {
                val user = paymentInfoInteractor.getUserTable()
                val paymentProfileDto = paymentInfoInteractor.getUserPaymentProfile(user.id)
                val userPaymentProfileView = paymentProfileDto.toUserPaymentProfileView()
                val currencyCode = if (paymentProfileDto.countryCode.isNullOrEmpty()) {
                    newsstandsInteractor.getCurrentNewsstand().currencyCode
                } else {
                    getDefaultCurrencyForCountry(paymentProfileDto.countryCode.orEmpty())
                }
                val braintreeToken = paymentInfoInteractor.getBrainTreeToken(
                    user.id,
                    BRAINTREE,
                    currencyCode.orEmpty()
                )
                PaymentWrapper(braintreeToken, userPaymentProfileView)
            },
            onSuccess = { (braintreeToken, userPaymentProfileView) ->
                if (userPaymentProfileView.isValid) {
                    paymentProfileId = userPaymentProfileView.id.toLong()
                    setRegionsAsSelected(userPaymentProfileView.countryCode.orEmpty(), userPaymentProfileView.provinceCode)
                }
                paymentInfoView.onPaymentProfileReceived(userPaymentProfileView)
                paymentInfoView.onBrainTreeTokenReceived(braintreeToken)?.let { braintreeFragment ->
                    getDeviceData(braintreeFragment)
                } ?: run {
                    paymentInfoView.hideLoading()
                }
            },
            onError = { throwable ->
                paymentInfoView.hideLoading()
                if (throwable.isNetworkError()) {
                    paymentInfoView.onNetworkError()
                } else {
                    paymentInfoView.onUnexpectedError()
                }
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * The list must be shown before selection, because setProvinceSpinnerByProvinceCode selects by
     * an index into this same array.
     */
    private fun fillAndSelectProvinceBy(provinces: Array<Region>, provinceCode: String?) {
        paymentInfoView.showProvincesSelector(provinces)
        setProvinceSpinnerByProvinceCode(provinces, provinceCode)
    }

    /**
     * Anything that is not Canada, null included, gets US states. Both callers reach this only
     * after isUSOrCanada has passed.
     */
    private fun getCanadaOrUSStates(countryCode: String?): Array<Region> {
        return if (countryCode.isCanada()) {
            regionsInteractor.canadaStates()
        } else {
            regionsInteractor.uSStates()
        }
    }

    /**
     * Returns the index of the first region whose code matches case-insensitively, so "ca" finds a
     * region coded "CA". With no match it falls back to 0, which selects the first country.
     */
    private fun getCountrySelectedPositionByLocale(regionList: Array<Region>, countryCode: String): Int {
        regionList.forEachIndexed { index, region ->
            if (region.code.equals(countryCode, ignoreCase = true)) {
                return index
            }
        }
        return 0
    }

    /**
     * The project configuration supplies a default currency, and the interactor resolves the
     * currency tied to the country using that default. The result may be null.
     */
    private suspend fun getDefaultCurrencyForCountry(countryCode: String): String? {
        val defaultCurrencyForCountry = projectConfigurationRepository.getCurrencyCodeForCountry(countryCode)
        return countryCurrencyInteractor.getAssociatedCountryCurrency(countryCode, defaultCurrencyForCountry)
    }

    /**
     * suspendCoroutine turns the DataCollector callback into a suspending result that resumes once
     * the callback delivers the data. Success and failure both hide the loading indicator.
     */
    private fun getDeviceData(braintreeFragment: BraintreeFragment) {
        runTask(
            {
                return@runTask suspendCoroutine<String> { cont ->
                    DataCollector.collectDeviceData(braintreeFragment) { deviceData ->
                        cont.resume(deviceData)
                    }
                }
            },
            onSuccess = { deviceData ->
                this.deviceData = deviceData
                paymentInfoView.hideLoading()
            },
            onError = {
                paymentInfoView.hideLoading()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Device country codes are tried in order, so earlier codes win. For example, codes ["FR",
     * "US"] against regions [US, CA] find no FR, then match US at index 0 and return 0. With no
     * match the result is -1, which setSelectors passes straight to the view.
     */
    private fun getPositionOfSelectedCountry(regions: Array<Region>, countryCodes: Array<String>): Int {
        for (countryCode in countryCodes) {
            var selectedPosition = 0
            for (region in regions) {
                if (countryCode.equals(region.code, ignoreCase = true)) {
                    return selectedPosition
                }
                selectedPosition++
            }
        }
        return -1
    }

    /**
     * Compares case-insensitively with Locale.CANADA's country code, "CA". A null receiver never
     * matches.
     */
    private fun String?.isCanada() = Locale.CANADA.country.equals(this, ignoreCase = true)

    /**
     * Reads the alpha-three code map from the view, keyed by the card's issuing country. It
     * returns false without touching the selector when the map is missing, the selected position
     * is not below the map size, or the issuing code has no non-negative position. Otherwise it
     * compares the region codes at both positions. For example, a user who chose Canada but has a
     * card whose issuing position holds the US region gets false, and the selector is moved to the
     * US.
     */
    private fun isCorrectCountryOfIssuance(nonce: CardNonce): Boolean {
        val countryOfIssuance = nonce.binData.countryOfIssuance
        val selectedPosition = paymentInfoView.getCountrySpinnerPositionSelected()
        val selectedCountry = paymentInfoView.getRegionByPosition(selectedPosition)
        val selectedCountryCode = selectedCountry?.code
        val countryAlphaThreeCodes = paymentInfoView.getAlphaThreeCountryCodes()
        if (countryAlphaThreeCodes == null || selectedPosition >= countryAlphaThreeCodes.size) {
            return false
        }
        val countryAlphaThreeCodePosition = countryAlphaThreeCodes[countryOfIssuance]
        if (countryAlphaThreeCodePosition == null || countryAlphaThreeCodePosition < 0) {
            return false
        }
        val countryFromNonce = paymentInfoView.getRegionByPosition(countryAlphaThreeCodePosition)
        val isCorrectCountryOfIssuance = countryFromNonce?.code == selectedCountryCode
        // Point the country selector at the card's country when it differs from the chosen one
        if (!isCorrectCountryOfIssuance) {
            paymentInfoView.setCountrySelectorAtPosition(countryAlphaThreeCodePosition)
        }
        return isCorrectCountryOfIssuance
    }

    /**
     * True for "US" or "CA" in any letter case, and false for null.
     */
    private fun String?.isUSOrCanada() = isCanada() || Locale.US.country.equals(this, ignoreCase = true)

    /**
     * Selects only the first matching province. With no match, the selector is left as it was.
     */
    private fun setProvinceSpinnerByProvinceCode(provinces: Array<Region>, provinceCode: String?) {
        provinces.forEachIndexed { index, province ->
            if (province.code.equals(provinceCode, ignoreCase = true)) {
                paymentInfoView.setProvinceSelectorAtPosition(index)
                return
            }
        }
    }

    /**
     * Records the country code, selects its position (or 0 when it is absent), and then loads
     * provinces for the region at that position. Passing that region on is what keeps the province
     * list consistent with the shown country.
     */
    private fun setRegionsAsSelected(countryCode: String, provinceCode: String?) {
        runTask(
            {
                regionsInteractor.countries()
            },
            onSuccess = { regionsList ->
                selectedCountryCode = countryCode
                val selectedPosition = getCountrySelectedPositionByLocale(regionsList, countryCode)
                paymentInfoView.showCountrySelector(regionsList)
                paymentInfoView.setCountrySelectorAtPosition(selectedPosition)
                fetchProvincesAndSelect(regionsList[selectedPosition], provinceCode)
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * The country list is shown at once, and preselection follows when the device country codes
     * arrive. A position of -1 is passed through when none of them match.
     */
    private fun setSelectors(regions: Array<Region>) {
        paymentInfoView.showCountrySelector(regions)
        runTask(
            {
                val countryCodesFromDevice = regionsInteractor.getCountryCodesFromDevice()
                return@runTask getPositionOfSelectedCountry(regions, countryCodesFromDevice)
            },
            onSuccess = { selectedCountryPosition ->
                paymentInfoView.setCountrySelectorAtPosition(selectedCountryPosition)
            },
            onError = {
                paymentInfoView.onUnexpectedError()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * A PayPal nonce only updates the view and submits nothing here. A card is submitted when the
     * issuance check is skipped or passes; short-circuit evaluation means
     * isCorrectCountryOfIssuance, which can move the selector, runs only when the check is not
     * skipped. Any other nonce, null included, is submitted with its possibly null nonce string.
     * In every submitting branch, the form sent is re-read from the view, and the source screen
     * comes from the view.
     */
    override fun addPaymentMethod(paymentMethodNonce: PaymentMethodNonce?, paymentInfoFormView: PaymentForm, paymentProfileAction: String) {
        when {
            paymentMethodNonce is PayPalAccountNonce -> {
                paymentInfoView.updatePaypalInfo(paymentMethodNonce)
            }

            paymentMethodNonce is CardNonce -> {
                if (paymentMethodsInteractor.isCountryOfIssuanceSkipped() || isCorrectCountryOfIssuance(paymentMethodNonce)) {
                    addPaymentMethod(paymentMethodNonce.nonce, paymentInfoView.getPaymentInfoFormView(false), paymentProfileAction, paymentInfoView.getSourceScreen())
                } else {
                    paymentInfoView.showDifferentCountryOfIssuanceDialog()
                }
            }

            else -> {
                addPaymentMethod(paymentMethodNonce?.nonce, paymentInfoView.getPaymentInfoFormView(false), paymentProfileAction, paymentInfoView.getSourceScreen())
            }
        }
    }

    /**
     * The index of the given month becomes 0 when nothing matches or selectedMonth is null,
     * because indexOfFirst's -1 is raised by coerceAtLeast(0).
     */
    override fun fetchExpirationMonths(selectedYear: String, selectedMonth: String?) {
        runTask(
            {
                timeInteractor.getExpirationCreditCardMonths(selectedYear.toInt())
            },
            onSuccess = { months ->
                val selectedIndexMonth = months.indexOfFirst { month -> month.equals(selectedMonth, ignoreCase = true) }.coerceAtLeast(0)
                paymentInfoView.showExpirationMonthSelector(months, selectedIndexMonth)
            },
            onError = {
                paymentInfoView.onUnexpectedError()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Loads the card expiration years for the year selector.
     */
    override fun fetchExpirationYears() {
        runTask(
            {
                timeInteractor.getExpirationCreditCardYears()
            },
            onSuccess = { years ->
                paymentInfoView.showExpirationYearSelector(years)
            },
            onError = {
                paymentInfoView.onUnexpectedError()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Loads the country list, then hands it to setSelectors for display and device-based
     * preselection.
     */
    override fun fetchRegions() {
        runTask(
            {
                regionsInteractor.countries()
            },
            onSuccess = { regions ->
                setSelectors(regions)
            },
            onError = {
                paymentInfoView.onUnexpectedError()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * The view keeps these codes, and isCorrectCountryOfIssuance later reads them back through
     * getAlphaThreeCountryCodes.
     */
    override fun fetchRegionsAlphaThree() {
        runTask(
            {
                regionsInteractor.countriesAlphaThree()
            },
            onSuccess = { countryAlphaThreeCodes ->
                paymentInfoView.onCountryAlphaThreeCodesReceived(countryAlphaThreeCodes)
            },
            onError = {
                paymentInfoView.onUnexpectedError()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * When Braintree is supported, shows its section and starts the profile load and the
     * expiration-year load one after the other, without waiting on either.
     */
    override fun isPaymentMethodBraintreeSupported() {
        if (paymentMethodsInteractor.isBraintreeSupported()) {
            paymentInfoView.showPaymentMethodBraintree()
            fetchUserPaymentProfile()
            fetchExpirationYears()
        } else {
            paymentInfoView.hidePaymentMethodBraintree()
        }
    }

    override fun isPaymentMethodPaypalSupported() {
        if (paymentMethodsInteractor.isPaypalSupported()) {
            paymentInfoView.showPaymentMethodPaypal()
        } else {
            paymentInfoView.hidePaymentMethodPaypal()
        }
    }

    override fun trackClickPaymentMethod(
        paymentProfileAction: String,
        sourceScreen: String,
        paymentProfileType: String
    ) {
        paymentInfoInteractor.trackPaymentScreenEvent(paymentProfileAction, sourceScreen, paymentProfileType)
    }

    /**
     * Stores the picked country's code, or null when none is given. The province list for the US
     * or Canada is loaded without preselecting any province.
     */
    override fun updateProvinceSelector(country: Region?) {
        selectedCountryCode = country?.code

        if (!selectedCountryCode.isUSOrCanada()) {
            paymentInfoView.setProvinceSelectorVisibility(false)
            return
        }
        paymentInfoView.setProvinceSelectorVisibility(true)
        runTask(
            {
                getCanadaOrUSStates(selectedCountryCode)
            },
            onSuccess = { provinces ->
                paymentInfoView.showProvincesSelector(provinces)
            },
            onError = {
                paymentInfoView.onUnexpectedError()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Deletion of the known profile and the add run in that order within one task. The body is
     * built from the form, the nonce, deviceData, the handler and the project id, and then gets
     * the user id and email. A CalnovoException goes to handleError, which picks among the view's
     * error, unexpected and network callbacks; any other throwable is reported as unexpected.
     */
    override fun addPaymentMethod(
        paymentMethodNonce: String?,
        paymentInfoFormView: PaymentForm,
        paymentProfileAction: String,
        sourceScreen: String
    ) {
        paymentInfoView.showLoading()
        runTask(
            {
                paymentProfileId?.let { deletePaymentInformation(it) }
                return@runTask paymentInfoInteractor.addPaymentProfile(
                    constructPaymentProfileBodyDto(paymentMethodNonce, paymentInfoFormView).run {
                        constructAddPaymentProfileBodyDtoWith(this)
                    },
                    paymentProfileAction,
                    sourceScreen
                )
            },
            onSuccess = { userPaymentProfileDto ->
                paymentInfoView.hideLoading()
                paymentInfoView.onPaymentMethodUpdated(convertUserPaymentProfileDtoToView(userPaymentProfileDto))
            },
            onError = { throwable ->
                paymentInfoView.hideLoading()
                if (throwable is CalnovoException) {
                    handleError(throwable, paymentInfoView::onError, paymentInfoView::onUnexpectedError, paymentInfoView::onNetworkError)
                } else {
                    paymentInfoView.onUnexpectedError()
                }
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Carries the token and the profile out of the background block. As a data class, it supplies
     * the component functions used by the destructuring in onSuccess.
     */
    private data class PaymentWrapper(
        val braintreeToken: String,
        val userPaymentProfileView: UserPaymentProfileView
    )

    companion object {
        /**
         * Handler name placed in each profile body and sent with each Braintree token request.
         */
        private const val BRAINTREE = "braintree"
    }
}
