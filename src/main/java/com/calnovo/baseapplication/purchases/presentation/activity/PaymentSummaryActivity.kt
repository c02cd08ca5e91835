/*
 * Shows the user's stored payment profile and lets them add, edit or delete it, acting as the view
 * that ManagePaymentMethodPresenter drives. onCreate builds the layout, attaches button listeners
 * and asks the presenter for the profile. The presenter answers through the view callbacks, which
 * switch between the progress bar, the summary panel, the add-payment call to action and the error
 * view. The id and type taken from the last received profile are reused by the delete, retry and
 * navigation calls. A returning result with request code 1003 and RESULT_OK reloads the profile
 * and is reported back as this activity's own result when the user leaves.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import activityutils.maskEmail
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import analytics2.AnalyticsManager
import app.ui.binding.ActivityPaymentSummaryBinding
import com.audiencemedia.app2445.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.navigation.DialogHelper
import com.calnovo.core.presentation.view.CalnovoToolbar
import ui.extensions.showSnackbar as createSnackbar
import extensions.hide
import extensions.show
import javax.inject.Inject
import app.payment.DeletePaymentMethodView
import app.payment.ManagePaymentMethodPresenter
import payment.UserPaymentProfileView

class PaymentSummaryActivity : PaymentSummaryHiltActivity(), DeletePaymentMethodView {

    @Inject lateinit var dialogNavigator: DialogHelper
    /**
     * -1 means no profile is loaded or it was just deleted; this value is still what the delete
     * and retry calls send.
     */
    private var userPaymentProfileId: Long = -1
    /**
     * Filled from an analytics string resource chosen by provider, and empty until a profile
     * arrives; passed to the navigation, tracking and delete calls.
     */
    private var userPaymentProfileType: String = ""
    private var sourceScreen: String = ""
    /**
     * Becomes true only after a 1003/RESULT_OK result. Any other activity result sets it back to
     * false, so only the most recent result decides what returnIfPaymentUpdated reports.
     */
    private var isPaymentUpdated: Boolean = false
    private lateinit var paymentSummaryActivity: ActivityPaymentSummaryBinding
    /**
     * Used only as a null check before a delete-error snackbar is shown.
     */
    private var rootView: View? = null
    private lateinit var toolbar: CalnovoToolbar

    @Inject
    override lateinit var presenter: ManagePaymentMethodPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = findViewById(android.R.id.content)
        paymentSummaryActivity = ActivityPaymentSummaryBinding.inflate(layoutInflater)
        setContentView(paymentSummaryActivity.root)
        setToolbar()
        setListeners()
        // The fetch starts before sourceScreen is read from the intent. This is harmless because
        // the click listeners read sourceScreen when clicked, not when attached.
        presenter.fetchUserPaymentProfile()
        trackScreen()
        if (intent.hasExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN")) {
            sourceScreen = intent.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN") ?: ""
        }
    }

    /**
     * The result has to be set before super.onBackPressed finishes the activity, or the caller
     * would not receive it.
     */
    override fun onBackPressed() {
        returnIfPaymentUpdated()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up item sets the result and consumes the event; other items go to the
        // default handling.
        return if (item.itemId == android.R.id.home) {
            returnIfPaymentUpdated()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, (1003, RESULT_OK) reloads the profile and marks it updated, while (1003,
        // RESULT_CANCELED) or any other request code clears the flag.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            presenter.fetchUserPaymentProfile()
            isPaymentUpdated = true
        } else {
            isPaymentUpdated = false
        }
    }

    /**
     * The vararg params are not read; the screen is always reported with the same two analytics
     * string resources.
     */
    fun trackScreen(vararg params: String) {
        AnalyticsManager.trackScreen(getString(R.string.an_more), getString(R.string.an_payment_info))
    }

    override fun showPaymentMethodCallToAction() {
        paymentSummaryActivity.progressBar.hide()
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.hide()
        paymentSummaryActivity.paymentMethodCallToActionId.paymentMethodCallToActionRoot.show()
    }

    /**
     * Shows a single-button message, filled with the application name, whose button only dismisses
     * it.
     */
    override fun showAutoRenewableSubscriptionAlert() {
        val autoRenewableSubscriptionMessage = getString(R.string.payment_summary_auto_renewable_subscription,
                                                         getString(R.string.application_name))
        dialogNavigator.showMessage(autoRenewableSubscriptionMessage,
                                    positiveListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    /**
     * The positive button dismisses the dialog and then deletes, using the id and type stored by
     * the last onPaymentProfileReceived.
     */
    override fun showDeleteConfirmationDialog() {
        dialogNavigator.createDialogFromResource(messageRes = R.string.payment_summary_delete,
                                                 titleRes = R.string.confirm,
                                                 positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                                                     dialog.dismiss()
                                                     presenter.deletePaymentMethod(userPaymentProfileId,
                                                                                   userPaymentProfileType)
                                                 },
                                                 negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                                                     dialog.dismiss()
                                                 }
        )
    }

    /**
     * Ignores isLoading. Every call shows the progress bar and hides all three content panels.
     */
    override fun showLoading(isLoading: Boolean) {
        paymentSummaryActivity.progressBar.show()
        paymentSummaryActivity.paymentMethodCallToActionId.paymentMethodCallToActionRoot.hide()
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.hide()
        paymentSummaryActivity.errorViewId.errorView.hide()
    }

    /**
     * Reveals only the summary panel. The call to action and the error view stay as showLoading
     * left them, which is hidden.
     */
    override fun hideLoading() {
        paymentSummaryActivity.progressBar.hide()
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.show()
    }

    override fun onPaymentProfileReceived(creditCardPayment: UserPaymentProfileView) {
        paymentSummaryActivity.paymentMethodCallToActionId.paymentMethodCallToActionRoot.hide()
        paymentSummaryActivity.errorViewId.errorView.hide()
        if (creditCardPayment != null) {
            userPaymentProfileId = creditCardPayment.id.toLong()
            // The provider match ignores case, so "paypal" or "PAYPAL" gets the PayPal layout. Any
            // other provider, such as "Visa", gets the credit card layout. Billing fields are
            // filled in both cases.
            if (creditCardPayment.provider.equals("PayPal", ignoreCase = true)) {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_paypal)
                setupPaypalFields(creditCardPayment)
            } else {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_creditcard)
                setupCreditCardFields(creditCardPayment)
            }
            setupBillingInfoFields(creditCardPayment)
        }
    }

    override fun onPaymentMethodDeleted() {
        // Resetting to -1 and "" means a later add-payment navigation carries no stale type.
        userPaymentProfileId = -1
        userPaymentProfileType = ""
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.hide()
        paymentSummaryActivity.paymentMethodCallToActionId.paymentMethodCallToActionRoot.show()
    }

    override fun onUnexpectedError() {
        showErrorView()
    }

    override fun onNetworkError() {
        showErrorView()
    }

    /**
     * Delete failures leave the summary visible and report the error in a snackbar rather than
     * switching to the error view.
     */
    override fun onDeletePaymentMethodNetworkError() {
        showDeletePaymentSnackbarWithMessage(
            message = getString(R.string.network_error)
        )
    }

    override fun onDeletePaymentMethodUnexpectedError() {
        showDeletePaymentSnackbarWithMessage(
            message = getString(R.string.unexpected_error)
        )
    }

    private fun returnIfPaymentUpdated() {
        // Any path that never received a 1003/RESULT_OK result reports RESULT_CANCELED to the
        // caller.
        if (isPaymentUpdated) setResult(Activity.RESULT_OK) else setResult(Activity.RESULT_CANCELED)
    }

    /**
     * These lambdas read sourceScreen, userPaymentProfileId and userPaymentProfileType when
     * clicked, so they see values assigned after setListeners runs.
     */
    private fun setListeners() {
        paymentSummaryActivity.paymentMethodCallToActionId.addPaymentButton.setOnClickListener {
            presenter.navigateToUpdatePaymentInfo("ActionAddPaymentMethod", sourceScreen, userPaymentProfileType)
            presenter.trackClickPaymentMethod("ClickAddPaymentMethod", sourceScreen)
        }
        paymentSummaryActivity.paymentSummaryViewId.btnUpdate.setOnClickListener {
            presenter.navigateToUpdatePaymentInfo("ActionEditPaymentMethod", sourceScreen, userPaymentProfileType)
        }
        paymentSummaryActivity.paymentSummaryViewId.btnDelete.setOnClickListener {
            // Delete does not call deletePaymentMethod directly. It starts a subscription fetch,
            // and the delete itself is sent only from the confirmation dialog or the snackbar
            // retry.
            presenter.fetchAutoRenewableSubscriptions()
            presenter.trackClickPaymentMethod("ClickDeletePaymentMethod", sourceScreen, userPaymentProfileType)
        }
        // The error view's button repeats the initial profile fetch.
        paymentSummaryActivity.errorViewId.emptyStateViewCtaB.setOnClickListener {
            presenter.fetchUserPaymentProfile()
        }
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        // The toolbar is looked up inside the inflated layout, so this must run after
        // setContentView.
        toolbar.setupWithActivity(this)
            .setHomeAsUpEnabled(true)
            .setTitleVisible(true)
            .setTitleText(getString(R.string.payment_info_title))
    }

    private fun setupBillingInfoFields(creditCardPayment: UserPaymentProfileView) {
        // Billing fields are copied as received, with no formatting or null handling here.
        with(paymentSummaryActivity.paymentSummaryViewId.paymentInformationViewId) {
            tvAddress.text = creditCardPayment.address
            tvCity.text = creditCardPayment.city
            tvState.text = creditCardPayment.provinceCode
            tvCountry.text = creditCardPayment.countryCode
        }
    }

    private fun setupCreditCardFields(creditCardPayment: UserPaymentProfileView) {
        with(paymentSummaryActivity.paymentSummaryViewId.paymentInformationViewId) {
            // secondRow is shown again because a previous PayPal profile may have hidden it.
            secondRow.show()
            tvPaymentMethod.text = getString(R.string.payment_summary_credit_card, creditCardPayment.provider)
            tvFirstRowLabel.text = getString(R.string.payment_summary_card_holder)
            tvFirstRowItem.text = "${creditCardPayment.firstName} ${creditCardPayment.lastName}"
            tvSecondRowLabel.text = getString(R.string.payment_summary_card_number)
            // A last4 of "0000" gets the fully masked string. Otherwise, for example, "4242" is
            // inserted into the card mask format.
            if(creditCardPayment.last4 == "0000"){
                tvSecondRowItem.text = getString(R.string.payment_summary_credit_all_card_mask)
            }else{
                tvSecondRowItem.text = getString(R.string.payment_summary_credit_card_mask, creditCardPayment.last4)
            }
        }
    }

    private fun setupPaypalFields(creditCardPayment: UserPaymentProfileView) {
        with(paymentSummaryActivity.paymentSummaryViewId.paymentInformationViewId) {
            // PayPal shows only the email row, so the card-number row is hidden.
            secondRow.hide()
            tvPaymentMethod.text = getString(R.string.payment_info_paypal)
            tvFirstRowLabel.text = getString(R.string.payment_summary_email_address)
            // When emailPaypal is null, the first-row item keeps whatever text it already had.
            if (creditCardPayment.emailPaypal != null) {
                tvFirstRowItem.text = (creditCardPayment.emailPaypal ?: "").maskEmail()
            }
        }
    }

    /**
     * With no root view nothing is shown. LENGTH_INDEFINITE keeps the snackbar up until it is
     * dismissed or its action is tapped.
     */
    private fun showDeletePaymentSnackbarWithMessage(message: String) {
        if (rootView != null) {
            val snackbar = createSnackbar(message = message,
                                          length = Snackbar.LENGTH_INDEFINITE)
            // Retry re-sends the delete with the id and type current at the moment of the tap.
            snackbar?.setAction(getString(R.string.retry)) { view ->
                presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
            }
            snackbar?.show()
        }
    }

    private fun showErrorView() {
        // Hides both content panels so only the error view is visible. The progress bar is not
        // touched here.
        paymentSummaryActivity.paymentMethodCallToActionId.paymentMethodCallToActionRoot.hide()
        paymentSummaryActivity.paymentSummaryViewId.paymentSummaryRoot.hide()
        paymentSummaryActivity.errorViewId.errorView.show()
    }

}
