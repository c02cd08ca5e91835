/*
 * Offers a free trial for one product whose id comes from the "EXTRA_TARGET_KEY" extra. onCreate
 * inflates the binding, asks the presenter to validate the trial action for that id and tracks the
 * screen. The presenter then calls back through FreeTrialView with loading, errors, the trial
 * offer with a priced disclaimer, or a subscription alert that leads to the shop. Any result from
 * a launched activity is stored and set as this activity's result again on back press. Request
 * code 1001 with RESULT_OK makes the presenter recheck the user's subscriptions.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import activityutils.formatPrice
import analytics2.AnalyticsManager
import com.audiencemedia.app2445.R
import app.ui.binding.ActivityFreeTrialBinding
import extensions.hide
import extensions.show
import ui.extensions.showSnackbar
import app.presentation.FreeTrialPresenter
import app.presentation.FreeTrialView
import javax.inject.Inject

class FreeTrialActivity : FreeTrialHiltBase(), FreeTrialView {

    @Inject
    lateinit var presenter: FreeTrialPresenter

    /**
     * Holds the last result code received; it is 0 (RESULT_CANCELED) until onActivityResult runs.
     */
    private var activityResultCode: Int = 0

    private lateinit var freeTrialActivity: ActivityFreeTrialBinding

    /**
     * Read on every access; !! throws if the intent has no extras, and a missing key yields 0.
     */
    private val appProductId: Long
        get() = intent.extras?.getLong("EXTRA_TARGET_KEY")!!

    override fun getSignInTitle(): String = getString(R.string.start_reading)

    override fun getSourceScreen(): String = getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_issue_profile)

    override fun hideLoading() {
        freeTrialActivity.activityFreeTrialLoadingContainerLl.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultCode = resultCode
        setResult(resultCode)
        // Any other result is only propagated through setResult, with no recheck.
        if (RESULT_OK == resultCode && 1001 == requestCode) {
            presenter.checkUserSubscriptionsForTrialAction(appProductId)
        }
    }

    override fun onBackPressed() {
        setResult(activityResultCode)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated before validateFreeTrialAction, so a synchronous view callback finds the
        // lateinit binding set instead of throwing.
        freeTrialActivity = ActivityFreeTrialBinding.inflate(layoutInflater)
        setContentView(freeTrialActivity.root)
        presenter.validateFreeTrialAction(appProductId)
        trackScreen()
    }

    override fun onNetworkError() {
        // showSnackbar returns a nullable value, so show runs only when a snackbar was created.
        val snackBar = showSnackbar(
            getString(R.string.network_error),
            actionText = getString(R.string.retry))
        snackBar?.show()
    }

    override fun onUnexpectedError() {
        showSnackbar(
            getString(R.string.unexpected_error),
            actionText = getString(R.string.retry))
    }

    /**
     * Fills the same card that showSubscriptionAlert uses, wiring the button to start the trial.
     */
    override fun showFreeTrialInformationAlert(offerPrice: Double, displayCurrency: String) {
        freeTrialActivity.activityFreeTrialContainerCv.show()

        freeTrialActivity.activityFreeTrialMessageTv.text =
            getString(R.string.free_trial_description, getString(R.string.application_name))
        freeTrialActivity.activityFreeTrialCtaB.text = getString(R.string.free_trial_activity_button)
        freeTrialActivity.activityFreeTrialCtaB.setOnClickListener {
            presenter.performFreeTrialAction()
        }

        // formatPrice combines the offer price and the currency string into the text inserted into
        // the disclaimer.
        val formattedPrice = displayCurrency.formatPrice(offerPrice)
        freeTrialActivity.activityFreeTrialDisclaimerTv.text = getString(R.string.aycr_free_trial_text, formattedPrice)
        freeTrialActivity.activityFreeTrialDisclaimerTv.show()
    }

    override fun showLoading(isLoading: Boolean) {
        freeTrialActivity.activityFreeTrialLoadingContainerLl.show()
    }

    override fun showSubscriptionAlert() {
        freeTrialActivity.activityFreeTrialContainerCv.show()

        freeTrialActivity.activityFreeTrialMessageTv.text =
            getString(R.string.free_trial_description, getString(R.string.application_name))
        freeTrialActivity.activityFreeTrialCtaB.text = getString(R.string.back_to_shop)
        freeTrialActivity.activityFreeTrialCtaB.setOnClickListener {
            presenter.navigateToShop()
        }
        // Hidden so a disclaimer shown earlier by the trial offer does not stay visible on this
        // alert.
        freeTrialActivity.activityFreeTrialDisclaimerTv.hide()
    }

    fun trackScreen(vararg params: String?) {
        // The map carries only the product id, under a localized key, and is sent with the shop
        // and product-page names.
        val trackingCodesMap = HashMap<String, String>()
        trackingCodesMap[getString(R.string.an_param_product_id)] = appProductId.toString()

        AnalyticsManager.trackScreen(
            this.getString(R.string.an_shop), this.getString(R.string.an_screen_product_page),
            trackingCodesMap
        )
    }
}
