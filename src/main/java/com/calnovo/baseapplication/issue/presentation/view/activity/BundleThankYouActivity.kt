/*
 * Shows the thank-you screen after a bundle purchase and reports that purchase through the
 * presenter. The welcome and ready messages are both formatted with the application name. The
 * explore button hands navigation to the presenter's goToHome. onCreate inflates and attaches the
 * binding first, because the listener and text setup both write through that binding. It then
 * sends purchase tracking only when the launching intent carries both an order and a promotion
 * type.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import app.presentation.BundleCheckoutPresenter
import app.subscription.ProductOrder
import app.ui.binding.BundleThankYouBinding
import com.audiencemedia.app2445.R
import com.calnovo.services.model.PromotionType
import javax.inject.Inject

class BundleThankYouActivity : Hilt_BundleThankYouActivity() {

    @Inject
    public override lateinit var presenter: BundleCheckoutPresenter

    //region Variables
    private lateinit var activityBundleThankYouBinding: BundleThankYouBinding
    //endregion

    //region Activity methods
    private fun getViews() {
        // The binding is lateinit, so setViewsListener and setInitialData would throw if they ran
        // before this assignment.
        activityBundleThankYouBinding = BundleThankYouBinding.inflate(layoutInflater)
        setContentView(activityBundleThankYouBinding.root)
    }

    private fun setInitialData() {
        activityBundleThankYouBinding.tvWelcomeMessage.text = getString(
            R.string.yeah, getString(
                R.string.application_name))
        activityBundleThankYouBinding.tvReadyMessage.text = getString(
            R.string.aycr_ready_message, getString(
                R.string.application_name))
    }

    private fun setViewsListener() {
        activityBundleThankYouBinding.tyExploreButton.setOnClickListener { presenter.goToHome() }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViews()
        setViewsListener()
        setInitialData()

        // Tracking needs both keys. The order is force-unwrapped, so a present key holding null
        // throws, while a null promotion type is passed through. The check runs on every onCreate,
        // including a recreation that keeps the same intent.
        if (intent.extras != null
            && intent.extras!!.containsKey("EXTRA_ORDER_BUNDLE_RESULT")
            && intent.extras!!.containsKey("EXTRA_ORDER_PROMO_TYPE")) {
                presenter.trackBundlePurchase(intent.extras!!.getParcelable<ProductOrder>("EXTRA_ORDER_BUNDLE_RESULT")!!,
                    intent.extras!!.getParcelable<PromotionType>("EXTRA_ORDER_PROMO_TYPE"))
        }
    }
}
