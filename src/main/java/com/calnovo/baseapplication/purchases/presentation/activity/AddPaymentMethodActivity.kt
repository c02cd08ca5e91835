/*
 * Collects either card details with a billing address or a PayPal account, turns them into a
 * Braintree payment nonce and hands it to the injected presenter, which saves the payment method.
 * onCreate binds the views, wires the listeners and asks the presenter what is supported; the
 * presenter answers through the PaymentMethodFormView callbacks, which show or hide sections, fill
 * the region and expiry spinners and supply the Braintree token. On save, the card path checks the
 * required fields and then tokenizes, and the nonce comes back in onPaymentMethodNonceCreated. The
 * PayPal path reuses the nonce stored by updatePaypalInfo. Both card tokenizing and PayPal need
 * braintreeFragment, so onBrainTreeTokenReceived must run before either. A successful update ends
 * the screen with RESULT_OK.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ScrollView
import android.widget.Toast
import android.util.Log
import app.payment.PaymentMethodFormView
import app.payment.PaymentMethodPresenter
import app.payment.TextInputErrorClearingWatcher
import app.payment.braintree.BraintreeErrorView
import app.ui.adapters.RegionArrayAdapter
import app.ui.binding.ActivityAddPaymentMethodBinding
import app.ui.binding.CardCvvExpiryBinding
import app.ui.binding.PaymentButtonsFooterBinding
import activityutils.getErrorFromResource
import analytics2.AnalyticsManager
import textwatchers.CardNumberTextWatcher
import com.audiencemedia.app2445.R
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.calnovo.core.presentation.navigation.DialogHelper
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import payment.PaymentForm
import payment.UserPaymentProfileView
import region.Region
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.Card
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import utils.ViewVisibility.hide
import utils.ViewVisibility.show
import ui.extensions.showSnackbar
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Screen for adding or modifying a payment method.
 */
class AddPaymentMethodActivity : AddPaymentMethodHiltActivity(), PaymentMethodFormView, CompoundButton.OnCheckedChangeListener, BraintreeCancelListener, BraintreeErrorListener, PaymentMethodNonceCreatedListener {

    /**
     * Drives this screen: the activity forwards user actions to it, and it calls back into the
     * PaymentMethodFormView overrides below.
     */
    @Inject
    override lateinit var presenter: PaymentMethodPresenter

    @Inject
    lateinit var dialogNavigator: DialogHelper

    /**
     * Inflated in onCreate; the two bindings below are bound to this binding's root, so they look
     * up their views inside the same hierarchy.
     */
    private lateinit var activityBinding: ActivityAddPaymentMethodBinding
    private lateinit var cardFormViewExpiresCvvBinding: CardCvvExpiryBinding
    private lateinit var paymentInfoFooterBinding: PaymentButtonsFooterBinding
    /**
     * Stays null until the presenter calls showCountrySelector. Readers use safe calls, so a save
     * made before then leaves the country code unset.
     */
    private var countryAdapter: RegionArrayAdapter? = null
    /**
     * Set by showProvincesSelector. getPaymentInfoFormView reads it only while the province
     * spinner is visible.
     */
    private var provinceAdapter: RegionArrayAdapter? = null
    /**
     * Set by updatePaypalInfo. While it is null, the PayPal save path does nothing.
     */
    private var paypalNonce: PayPalAccountNonce? = null
    private lateinit var toolbar: CalnovoToolbar
    /**
     * Created from the presenter's token in onBrainTreeTokenReceived. If it is null, card
     * tokenizing is skipped silently and the PayPal button shows the unexpected-error message.
     */
    private var braintreeFragment: BraintreeFragment? = null
    /**
     * Assigned only in managePaypalProcess, so getSourceScreen returns an empty string until a
     * PayPal save has been attempted.
     */
    private var sourceScreenFromIntent: String? = null

    /**
     * Filled by onCountryAlphaThreeCodesReceived after fetchRegionsAlphaThree is requested in
     * checkPaymentMethodsAvailable. It is null before that.
     */
    private var alphaThreeCountryCodes: Map<String, Int>? = null

    override fun getAlphaThreeCountryCodes(): Map<String, Int>? = alphaThreeCountryCodes

    /**
     * Set by showExpirationMonthSelector. getCreditCardNonceFromBraintree and addCardDataTo read
     * the month spinner through it.
     */
    private var monthAdapter: ArrayAdapter<String>? = null

    /**
     * Set by showExpirationYearSelector. Each year selection uses it to ask the presenter for that
     * year's months.
     */
    private var yearAdapter: ArrayAdapter<String>? = null

    /**
     * The order matters. All bindings exist before any listener touches them, and setContentView
     * runs before setToolbar's findViewById. The presenter requests come last, so its callbacks
     * find every view ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityAddPaymentMethodBinding.inflate(layoutInflater)
        val contentView: View = activityBinding.root
        cardFormViewExpiresCvvBinding = CardCvvExpiryBinding.bind(contentView)
        paymentInfoFooterBinding = PaymentButtonsFooterBinding.bind(contentView)
        setContentView(contentView)

        setToolbar(getString(R.string.payment_info_title))
        initListeners()
        initTextWatchers()
        initRadioButtons()
        checkPaymentMethodsAvailable()
    }

    /**
     * isChecked is set after the listeners are attached, so the change runs onCheckedChanged's
     * card branch and the card form starts visible.
     */
    private fun initRadioButtons() {
        activityBinding.radioCards.setOnCheckedChangeListener(this)
        activityBinding.radioPaypal.setOnCheckedChangeListener(this)
        activityBinding.radioCards.isChecked = true
    }

    private fun setToolbar(title: String) {
        toolbar = findViewById(R.id.toolbar)
        toolbar.setupWithActivity(this).setHomeAsUpEnabled(true).setTitleVisible(true).setTitleText(title)
    }

    /**
     * Cancel finishes with RESULT_CANCELED and no data. Save picks its path from the radio
     * buttons, and the PayPal button starts the billing-agreement flow.
     */
    private fun initListeners() {
        paymentInfoFooterBinding.btnCancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED, null)
            finish()
        }

        paymentInfoFooterBinding.btnSave.setOnClickListener {
            savePaymentConfiguration()
        }

        activityBinding.paypalFormViewId.btnPaypal.setOnClickListener {
            showPayPalConfiguration()
        }
    }

    /**
     * Each listed layout gets a TextInputErrorClearingWatcher on its edit text. The card number
     * field gets CardNumberTextWatcher instead, so cardNumberTip is not in this list.
     */
    private fun initTextWatchers() {
        addDefaultTextWatcher(activityBinding.billingInfoFormViewId.addressTip)
        addDefaultTextWatcher(activityBinding.billingInfoFormViewId.cityTip)
        addDefaultTextWatcher(cardFormViewExpiresCvvBinding.cardCvvTip)
        addDefaultTextWatcher(activityBinding.cardFormViewId.cardFirstNameTip)
        addDefaultTextWatcher(activityBinding.cardFormViewId.lastNameTip)
        addDefaultTextWatcher(activityBinding.billingInfoFormViewId.zipPostCodeTip)
        initCardNumberTextWatcher()
    }

    private fun initCardNumberTextWatcher() {
        activityBinding.cardFormViewId.cardNumberField.addTextChangedListener(CardNumberTextWatcher())
    }

    /**
     * Null-safe on purpose: a null layout, or a layout without an edit text, is skipped instead of
     * throwing.
     */
    private fun addDefaultTextWatcher(textInputLayout: TextInputLayout?) {
        textInputLayout?.editText?.addTextChangedListener(TextInputErrorClearingWatcher(textInputLayout))
    }

    /**
     * Errors are cleared first, so only the fields that are empty on this attempt get flagged
     * again by getFirstCardFieldEmpty.
     */
    private fun savePaymentConfiguration() {
        resetFormErrors()

        if (activityBinding.radioCards.isChecked) {
            manageCreditCardProcess()
        } else {
            managePaypalProcess()
        }
    }

    /**
     * Without a stored PayPal nonce the save does nothing and shows no message. The action extra
     * falls back to an empty string, whether it is absent or null.
     */
    private fun managePaypalProcess() {
        paypalNonce?.let { nonce ->
            val buttonAction = if (intent.hasExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION")) {
                intent.getStringExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION") ?: ""
            } else {
                ""
            }

            // Stored in the field, so the getSourceScreen call in the tracking below reports the
            // same value passed to addPaymentMethod.
            sourceScreenFromIntent = intent.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN")
            val paymentMethodNonce = nonce.nonce
            // isFromPaypal = true makes the form take the address and names from the nonce, not
            // from the input fields.
            val paymentInfoFormView = getPaymentInfoFormView(true, nonce)
            presenter.addPaymentMethod(
                paymentMethodNonce,
                paymentInfoFormView,
                buttonAction,
                sourceScreenFromIntent ?: ""
            )

            presenter.trackClickPaymentMethod(
                "ClickSavePaymentMethod",
                getSourceScreen(),
                getString(R.string.an_value_payment_method_type_paypal)
            )
        }
    }

    /**
     * focusOn returns Unit, which is non-null, so the elvis branch tokenizes only when no required
     * field is empty. The click is tracked in both cases.
     */
    private fun manageCreditCardProcess() {
        getFirstCardFieldEmpty()?.let {
            focusOn(it)
        } ?: getCreditCardNonceFromBraintree()

        presenter.trackClickPaymentMethod(
            "ClickSavePaymentMethod",
            getSourceScreen(),
            getString(R.string.an_value_payment_method_type_creditcard)
        )
    }

    /**
     * Brings back the PayPal button and hides its spinner after a cancel or an error, undoing
     * showPayPalConfiguration.
     */
    private fun resetPaypalUi() {
        hide(activityBinding.paypalFormViewId.paypalProgress)
        show(activityBinding.paypalFormViewId.btnPaypal)
    }

    /**
     * Covers every layout that getFirstCardFieldEmpty can flag, including cardNumberTip, which has
     * no clearing watcher.
     */
    private fun resetFormErrors() {
        activityBinding.cardFormViewId.cardFirstNameTip.error = null
        activityBinding.cardFormViewId.lastNameTip.error = null
        activityBinding.cardFormViewId.cardNumberTip.error = null
        cardFormViewExpiresCvvBinding.cardCvvTip.error = null
        activityBinding.billingInfoFormViewId.addressTip.error = null
        activityBinding.billingInfoFormViewId.cityTip.error = null
        activityBinding.billingInfoFormViewId.zipPostCodeTip.error = null
    }

    /**
     * The list order decides which field gets focus. For example, with last name and city both
     * empty, both show the error and last name is returned.
     */
    private fun getFirstCardFieldEmpty(): TextInputLayout? {
        val obligatoryFields: List<FormFieldPair> = listOf(
            FormFieldPair(
                    activityBinding.cardFormViewId.cardFirstNameTip,
                    activityBinding.cardFormViewId.cardFirstNameField
            ),
            FormFieldPair(
                    activityBinding.cardFormViewId.lastNameTip,
                    activityBinding.cardFormViewId.cardLastNameField
            ),
            FormFieldPair(
                    activityBinding.cardFormViewId.cardNumberTip,
                    activityBinding.cardFormViewId.cardNumberField
            ),
            FormFieldPair(
                    cardFormViewExpiresCvvBinding.cardCvvTip,
                    cardFormViewExpiresCvvBinding.cardCvvField
            ),
            FormFieldPair(
                    activityBinding.billingInfoFormViewId.addressTip,
                    activityBinding.billingInfoFormViewId.addressField
            ),
            FormFieldPair(
                    activityBinding.billingInfoFormViewId.cityTip,
                    activityBinding.billingInfoFormViewId.cityField
            ),
            FormFieldPair(
                    activityBinding.billingInfoFormViewId.zipPostCodeTip,
                    activityBinding.billingInfoFormViewId.zipPostCodeField
            )
        )

        return obtainFirstEmptyFieldFrom(obligatoryFields)
    }

    /**
     * Every empty field is flagged, not just the first. Only the first one found in list order is
     * kept and returned.
     */
    private fun obtainFirstEmptyFieldFrom(obligatoryFields: List<FormFieldPair>): TextInputLayout? {
        var firstEmptyField: TextInputLayout? = null

        obligatoryFields.forEach { pair ->
            if (isEmptyField(pair.textInputEditText)) {
                pair.textInputLayout.error = getString(R.string.obligatory_field_cannot_be_empty)
                if (firstEmptyField == null) {
                    firstEmptyField = pair.textInputLayout
                }
            }
        }

        return firstEmptyField
    }

    /**
     * Only a zero-length text counts as empty, so a field holding just spaces passes.
     */
    private fun isEmptyField(editText: TextInputEditText): Boolean {
        return editText.text.toString().isEmpty()
    }

    /**
     * Posting to the ScrollView queues the scroll to run after the current message, once the error
     * text has been applied.
     */
    private fun focusOn(field: TextInputLayout) {
        val body = activityBinding.scrollView
        body.post(ScrollToFieldTask(body, field))
    }

    /**
     * Month and year are null if their adapters were never set. The tokenize result arrives
     * asynchronously through onPaymentMethodNonceCreated or onError, not as a return value.
     */
    private fun getCreditCardNonceFromBraintree() {
        val month = monthAdapter?.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.selectedItemPosition)
        val year = yearAdapter?.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.selectedItemPosition)

        val cardBuilder = CardBuilder()
            .cardNumber(activityBinding.cardFormViewId.cardNumberField.text.toString())
            .cvv(cardFormViewExpiresCvvBinding.cardCvvField.text.toString())
            .firstName(activityBinding.cardFormViewId.cardFirstNameField.text.toString())
            .lastName(activityBinding.cardFormViewId.cardLastNameField.text.toString())
            .expirationMonth(month)
            .expirationYear(year)

        braintreeFragment?.let {
            Card.tokenize(it, cardBuilder)
        }
    }

    /**
     * Card-path completion. isFromPaypal = false makes getPaymentInfoFormView read the billing and
     * card fields at this moment, so edits made during tokenizing are included.
     */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce?) {
        val buttonAction = if (intent.hasExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION")) {
            intent.getStringExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION") ?: ""
        } else {
            ""
        }
        presenter.addPaymentMethod(paymentMethodNonce, getPaymentInfoFormView(false), buttonAction)
    }

    /**
     * Returns the updated profile to the caller under "PAYMENT_INFO_RESULT" with RESULT_OK, then
     * closes the screen.
     */
    override fun onPaymentMethodUpdated(userPaymentProfileView: UserPaymentProfileView) {
        Toast.makeText(this, R.string.payment_info_updated, Toast.LENGTH_SHORT).show()
        val intent = Intent()
        intent.putExtra("PAYMENT_INFO_RESULT", userPaymentProfileView)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A valid profile means edit mode: the fields are prefilled and the radio is switched to match
     * the provider. Otherwise the screen is tracked as "add" and regions are requested.
     */
    override fun onPaymentProfileReceived(currentPaymentProfileView: UserPaymentProfileView) {
        if (currentPaymentProfileView.isValid) {
            trackScreen("TRACK_ANALYTICS_EDIT")
            activityBinding.cardFormViewId.cardFirstNameField.setText(currentPaymentProfileView.firstName)
            activityBinding.cardFormViewId.cardLastNameField.setText(currentPaymentProfileView.lastName)
            activityBinding.billingInfoFormViewId.addressField.setText(currentPaymentProfileView.address)
            activityBinding.billingInfoFormViewId.zipPostCodeField.setText(currentPaymentProfileView.postalCode)
            activityBinding.billingInfoFormViewId.cityField.setText(currentPaymentProfileView.city)
            checkProvider(currentPaymentProfileView)
        } else {
            trackScreen("TRACK_ANALYTICS_ADD")
            presenter.fetchRegions()
        }
    }

    private fun checkProvider(currentPaymentProfileView: UserPaymentProfileView) {
        // The comparison ignores case, so a provider of "paypal" or "PAYPAL" also selects the
        // PayPal radio. Checking it runs onCheckedChanged to swap the forms.
        if (!currentPaymentProfileView.provider.isNullOrEmpty() && currentPaymentProfileView.provider.equals("PayPal", true)) {
            activityBinding.radioPaypal.isChecked = true
        }
    }

    override fun onCountryAlphaThreeCodesReceived(alphaThreeCountriesCodes: Map<String, Int>) {
        alphaThreeCountryCodes = alphaThreeCountriesCodes
    }

    /**
     * The content and the progress bar are toggled in opposite directions, so only one of them
     * shows at a time.
     */
    override fun hideLoading() {
        show(activityBinding.mainContent)
        hide(activityBinding.progressBar)
    }

    override fun showLoading(cancellable: Boolean) {
        hide(activityBinding.mainContent)
        show(activityBinding.progressBar)
    }

    override fun showPaymentMethodBraintree() {
        show(activityBinding.creditCardRl)
    }

    override fun showPaymentMethodPaypal() {
        show(activityBinding.paypalRl)
    }

    override fun hidePaymentMethodBraintree() {
        hide(activityBinding.creditCardRl)
    }

    override fun hidePaymentMethodPaypal() {
        hide(activityBinding.paypalRl)
    }

    /**
     * Replaces the country adapter. Every selection asks the presenter to update the provinces,
     * passing null if the position has no item.
     */
    override fun showCountrySelector(countries: Array<Region>) {
        countryAdapter = RegionArrayAdapter(this, R.layout.simple_payment_info_item, countries.asList())
        activityBinding.billingInfoFormViewId.spCountry.adapter = countryAdapter

        activityBinding.billingInfoFormViewId.spCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.updateProvinceSelector(countryAdapter?.getItem(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Nothing to do
            }
        }
    }

    /**
     * Replaces the province list. The spinner's visibility is controlled separately through
     * setProvinceSelectorVisibility.
     */
    override fun showProvincesSelector(provinces: Array<Region>) {
        provinceAdapter = RegionArrayAdapter(this, R.layout.simple_payment_info_item, provinces.asList())
        activityBinding.billingInfoFormViewId.spProvince.adapter = provinceAdapter
    }

    override fun getCountrySpinnerPositionSelected() = activityBinding.billingInfoFormViewId.spCountry.selectedItemPosition

    override fun setProvinceSelectorVisibility(vFlag: Boolean) {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout. It also stops
        // getPaymentInfoFormView from reading a state.
        activityBinding.billingInfoFormViewId.spProvince.visibility = if (vFlag) View.VISIBLE else View.INVISIBLE
    }

    override fun setCountrySelectorAtPosition(countrySelected: Int) {
        activityBinding.billingInfoFormViewId.spCountry.setSelection(countrySelected)
    }

    override fun setProvinceSelectorAtPosition(regionSelected: Int) {
        activityBinding.billingInfoFormViewId.spProvince.setSelection(regionSelected)
    }

    /**
     * The position is read against the country adapter. It is null before showCountrySelector or
     * when the position has no item.
     */
    override fun getRegionByPosition(positionSelectedItemRecycler: Int): Region? {
        return countryAdapter?.getItem(positionSelectedItemRecycler)
    }

    override fun getSourceScreen(): String {
        return sourceScreenFromIntent ?: ""
    }

    /**
     * Builds the form from one of two sources. For PayPal, everything comes from the nonce, so a
     * null nonce leaves those fields null. For cards, it comes from the inputs and spinners.
     */
    override fun getPaymentInfoFormView(isFromPaypal: Boolean, paypalAccountNonce: PayPalAccountNonce?): PaymentForm {
        return PaymentForm().apply {
            if (isFromPaypal) {
                paypalEmail = paypalAccountNonce?.email
                address = paypalAccountNonce?.billingAddress?.streetAddress
                zipCode = paypalAccountNonce?.billingAddress?.postalCode
                city = paypalAccountNonce?.billingAddress?.locality
                countryCode = paypalAccountNonce?.billingAddress?.countryCodeAlpha2
                firstName = paypalAccountNonce?.firstName
                lastName = paypalAccountNonce?.lastName
            } else {
                address = activityBinding.billingInfoFormViewId.addressField.text.toString()
                zipCode = activityBinding.billingInfoFormViewId.zipPostCodeField.text.toString()
                city = activityBinding.billingInfoFormViewId.cityField.text.toString()
                // State is set only when a province list exists and is visible. Otherwise it keeps
                // PaymentForm's default.
                if (provinceAdapter != null) {
                    if (activityBinding.billingInfoFormViewId.spProvince.visibility == View.VISIBLE) {
                        provinceAdapter?.getItem(activityBinding.billingInfoFormViewId.spProvince.selectedItemPosition)?.let {
                            state = it.code
                        }
                    }
                }
                countryAdapter?.getItem(activityBinding.billingInfoFormViewId.spCountry.selectedItemPosition)?.let {
                    countryCode = it.code
                }
                addCardDataTo(this)
            }
        }
    }

    /**
     * Expiry strings are parsed with toInt, so "07" becomes 7. Each is set only once its adapter
     * exists.
     */
    private fun addCardDataTo(paymentInfoForm: PaymentForm) {
        paymentInfoForm.firstName = activityBinding.cardFormViewId.cardFirstNameField.text.toString()
        paymentInfoForm.lastName = activityBinding.cardFormViewId.cardLastNameField.text.toString()
        paymentInfoForm.cardNumber = activityBinding.cardFormViewId.cardNumberField.text.toString()
        monthAdapter?.let {
            paymentInfoForm.expirationMonth = it.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.selectedItemPosition)!!.toInt()
        }
        yearAdapter?.let {
            paymentInfoForm.expirationYear = it.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.selectedItemPosition)!!.toInt()
        }
    }

    /**
     * Three presenter requests. Their results come back asynchronously through the show and hide
     * overrides, the token callback and onCountryAlphaThreeCodesReceived.
     */
    private fun checkPaymentMethodsAvailable() {
        presenter.run {
            isPaymentMethodBraintreeSupported()
            isPaymentMethodPaypalSupported()
            fetchRegionsAlphaThree()
        }
    }

    override fun showDifferentCountryOfIssuanceDialog() {
        dialogNavigator.showResMessage(R.string.different_country_dialog_description, R.string.different_country_dialog_title)
    }

    /**
     * Each call swaps in a new month list and applies the presenter's chosen position.
     */
    override fun showExpirationMonthSelector(months: Array<String>, selectedPosition: Int) {
        monthAdapter = ArrayAdapter(this, R.layout.simple_payment_info_item, months)
        cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.adapter = monthAdapter
        cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.setSelection(selectedPosition)
    }

    override fun showExpirationYearSelector(years: Array<String>) {
        yearAdapter = ArrayAdapter(this, R.layout.simple_payment_info_item, years)
        cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.adapter = yearAdapter
        // Selecting a year asks the presenter for that year's months, passing the currently
        // selected month, which is null if no month adapter exists yet.
        cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.fetchExpirationMonths(
                        yearAdapter?.getItem(position)!!,
                        monthAdapter?.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.selectedItemPosition)
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Nothing to do
            }
        }
    }

    /**
     * If InvalidArgumentException is thrown, the field keeps its earlier value, possibly null.
     * That value is returned to the presenter.
     */
    override fun onBrainTreeTokenReceived(token: String?): BraintreeFragment? {
        try {
            braintreeFragment = BraintreeFragment.newInstance(this, token)
        } catch (e: InvalidArgumentException) {
            // The previously created fragment, if any, stays in use
        }
        return braintreeFragment
    }

    /**
     * A cancelled PayPal flow only restores the PayPal button. No message is shown.
     */
    override fun onCancel(requestCode: Int) {
        resetPaypalUi()
    }

    /**
     * The PayPal UI is reset for any Braintree error, card errors included. Errors carrying a
     * response body are parsed, and all others show the generic message.
     */
    override fun onError(error: Exception?) {
        Log.e(AddPaymentMethodConstants.TAG, "Braintree error", error)
        resetPaypalUi()
        when (error) {
            is ErrorWithResponse -> handleBraintreeError(error)
            else -> showError(getString(R.string.unexpected_error))
        }
    }

    /**
     * Only the newly checked button is handled. Unchecking its partner fires this callback again
     * with false, which is ignored, so the two buttons do not bounce each other.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            when (buttonView?.id) {
                // The billing section is hidden for PayPal because the PayPal form takes its
                // address from the nonce.
                R.id.radio_paypal -> {
                    activityBinding.radioCards.isChecked = false
                    hide(activityBinding.cardFormContainer)
                    show(activityBinding.paypalFormContainer)
                    hide(activityBinding.billingInfoRl)
                }
                R.id.radio_cards -> {
                    activityBinding.radioPaypal.isChecked = false
                    show(activityBinding.cardFormContainer)
                    hide(activityBinding.paypalFormContainer)
                    show(activityBinding.billingInfoRl)
                    // The billing inputs are re-enabled each time the card option is chosen.
                    enableBillingAddressInfo()
                }
            }
        }
    }

    private fun enableBillingAddressInfo() {
        with (activityBinding.billingInfoFormViewId) {
            spCountry.isEnabled = true
            zipPostCodeField.isEnabled = true
            addressField.isEnabled = true
            cityField.isEnabled = true
        }
    }

    /**
     * Maps the presenter's code and message to display text. A null or empty result shows nothing.
     */
    override fun onError(errorCode: String, errorMessage: String) {
        getErrorFromResource(errorCode, errorMessage).let {
            if (!it.isNullOrEmpty()) {
                showError(it)
            }
        }
    }

    /**
     * Ignores a null message, so a missing resource or error text produces no snackbar.
     */
    private fun showError(message: String?) {
        message?.let {
            showSnackbar(message)?.show()
        }
    }

    override fun onUnexpectedError() {
        showError(getString(R.string.unexpected_error))
    }

    override fun onNetworkError() {
        showError(getString(R.string.network_error))
    }

    /**
     * Storing the nonce here is what enables managePaypalProcess. The email replaces the PayPal
     * button.
     */
    override fun updatePaypalInfo(payPalAccountNonce: PayPalAccountNonce) {
        activityBinding.paypalFormViewId.run {
            hide(paypalProgress)
            paypalNonce = payPalAccountNonce
            tvEmailPaypal.text = payPalAccountNonce.email
            show(tvEmailPaypal)
            hide(btnPaypal)
        }
    }

    /**
     * With no Braintree fragment, no progress is shown and the generic error appears instead.
     */
    private fun showPayPalConfiguration() {
        braintreeFragment?.let {
            show(activityBinding.paypalFormViewId.paypalProgress)
            hide(activityBinding.paypalFormViewId.btnPaypal)
            startBillingAgreement()
        } ?: onUnexpectedError()
    }

    /**
     * The locale comes from the presenter's selected country. Cancel and error outcomes come back
     * through onCancel and onError.
     */
    private fun startBillingAgreement() {
        PayPal.requestBillingAgreement(braintreeFragment, PayPalRequest()
                .localeCode(presenter.getSelectedCountryCode()))
    }

    /**
     * Reads the error response JSON with Gson and takes the first error's legacy code. Code 81707
     * puts a message on the CVV field. Any other code shows the exception's message in a snackbar.
     */
    private fun handleBraintreeError(error: ErrorWithResponse) {
        try {
            val response = Gson().fromJson(error.errorResponse, BraintreeErrorView::class.java)
            val errorCode = response.errors[0].extensions.legacyCode
            when (errorCode) {
                81707 -> cardFormViewExpiresCvvBinding.cardCvvTip.error = getString(R.string.incorrect_cvv)
                else -> showError(error.message)
            }
        } catch (e: Exception) {
            showError(getString(R.string.unexpected_error))
        }
    }

    /**
     * Only the first argument is inspected. Values other than the two listed are ignored.
     */
    fun trackScreen(vararg params: String) {
        when (params[0]) {
            "TRACK_ANALYTICS_ADD" -> AnalyticsManager.trackScreen(getString(R.string.an_more), getString(R.string.an_add_payment_method))
            "TRACK_ANALYTICS_EDIT" -> AnalyticsManager.trackScreen(getString(R.string.an_more), getString(R.string.an_edit_payment_method))
        }
    }

    /**
     * Pairs the layout that shows the error with the edit text whose content is checked.
     */
    private class FormFieldPair(val textInputLayout: TextInputLayout, val textInputEditText: TextInputEditText)

    /**
     * Holds the views through weak references, so a queued task does not keep them reachable. If
     * either has been collected, run does nothing.
     */
    private class ScrollToFieldTask(scrollView: ScrollView, textInputLayout: TextInputLayout) : Runnable {
        private var scrollView: WeakReference<ScrollView>
        private var textInputLayout: WeakReference<TextInputLayout>

        init {
            this.scrollView = WeakReference(scrollView)
            this.textInputLayout = WeakReference(textInputLayout)
        }

        override fun run() {
            val scrollView = this.scrollView.get()
            val textInputLayout = this.textInputLayout.get()
            if (scrollView != null && textInputLayout != null) {
                // Scrolls vertically to the layout's bottom coordinate within its parent, then
                // gives the layout focus.
                scrollView.scrollTo(0, textInputLayout.bottom)
                textInputLayout.requestFocus()
            }
        }
    }
}
