/*
 * Shows the confirmation screen after an order and reports the purchase. Order data, campaign code
 * and promotion type are read from intent extras each time they are accessed. onCreate inflates
 * the binding, wires the two buttons, fills the cover, name and price, then hands the order to the
 * presenter; the purchase is then tracked. The presenter drives the IssueContentView callbacks:
 * loading, error snackbars, forbidden-download dialog, and single-issue or subscription layout.
 * EventBus registration lasts from onStart to onStop, so download errors are only forwarded to the
 * presenter while the activity is started.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import activityutils.formatPrice
import android.app.Activity
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsManager
import app.presentation.IssueContentView
import app.presentation.OrderDetailPresenter
import app.subscription.OrderResultView
import app.ui.binding.ActivityThankYouBinding
import com.audiencemedia.app2445.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.services.model.PromotionType
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.extensions.ImageLoader
import ui.extensions.LoadingDialogUtils
import extensions.gone
import util.toImageUrl

class ThankYouActivity : Hilt_ThankYouActivity(), IssueContentView, View.OnClickListener {

    @Inject
    public override lateinit var presenter: OrderDetailPresenter

    private var forbiddenDownloadDialog: ForbiddenDownloadDialogFragment? = null

    private lateinit var thankYouActivity: ActivityThankYouBinding

    private lateinit var toolbar: CalnovoToolbar

    /**
     * Rereads the intent on every access. The activity must be started with this parcelable extra,
     * or both non-null assertions throw.
     */
    private val orderResultView: OrderResultView
        get() {
            val extras = intent.extras
            return extras!!.getParcelable("EXTRA_ORDER_RESULT_VIEW")!!
        }

    /**
     * Null when there are no extras or the key is absent.
     */
    private val appliedCampaignCode: String?
        get() {
            val extras = this.intent.extras
            return extras?.getString("EXTRA_APPLIED_CAMPAIGN_CODE", null)
        }

    private val promoType: PromotionType?
        get() {
            val extras = intent.extras
            return extras?.getParcelable("EXTRA_ORDER_PROMO_TYPE")
        }

    /**
     * Every path that ends in finish reports RESULT_OK to the caller, including the toolbar's up
     * action and back navigation.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun hideLoading() {
        LoadingDialogUtils.hide(this)
    }

    /**
     * Each button is tracked before the presenter acts. Clicks from other view ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.read_button -> {
                trackClickOpenIssue()
                presenter.clickOnReadButton()
            }
            R.id.back_button -> {
                trackBackToShop()
                presenter.clickOnBackToShopButton()
            }
        }
    }

    /**
     * getViews must run first, because setViewsListener and setInitialData use the binding it
     * creates. trackPurchase runs last, once per onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViews()
        setViewsListener()
        setInitialData()
        trackPurchase()
    }

    /**
     * With POSTING mode, the handler runs on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDowloadErrorEvent(downloadErrorEvent: DownloadErrorEvent) {
        presenter.onReaderOpenError(
            downloadErrorEvent.publicationId,
            downloadErrorEvent.issueId,
            downloadErrorEvent.exception
        )
    }

    override fun onNetworkError() {
        // The snackbar stays until dismissed, and its retry action reruns the read flow. The safe
        // calls skip both steps when no snackbar is returned.
        LoadingDialogUtils.showSnackbar(
            this,
            getString(R.string.network_error),
            Snackbar.LENGTH_INDEFINITE
        )?.setAction(getString(R.string.retry)) {
            presenter.clickOnReadButton()
        }?.show()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onStart() {
        super.onStart()
        registerToSdkEvents()
    }

    override fun onStop() {
        super.onStop()
        unRegisterFromSdkEvents()
    }

    override fun onUnexpectedError() {
        LoadingDialogUtils.showSnackbar(
            this,
            getString(R.string.unexpected_error),
            Snackbar.LENGTH_INDEFINITE
        )?.setAction(getString(R.string.retry)) {
            presenter.clickOnReadButton()
        }?.show()
    }

    /**
     * EventBus throws if the same subscriber registers twice, so the check keeps repeated onStart
     * calls harmless.
     */
    override fun registerToSdkEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A new dialog is created only when both ids are present. Otherwise any earlier dialog is
     * shown again, and nothing appears if none exists.
     */
    override fun showForbiddenDownloadError(exception: Throwable?, publicationId: Int?, issueId: Int?) {
        if (publicationId != null && issueId != null) {
            forbiddenDownloadDialog = ForbiddenDownloadDialogFragment.newInstance(publicationId, issueId)
        }
        forbiddenDownloadDialog?.show(supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
    }

    override fun showLoading(willShow: Boolean) {
        LoadingDialogUtils.show(this)
    }

    override fun showSingleIssueData() {
        thankYouActivity.tvOrderContainsTitle.setText(R.string.issue_title)
        thankYouActivity.tvOrderContainsContent.text = orderResultView.issueName
        thankYouActivity.readButton.text = getString(R.string.read_issue)
    }

    /**
     * For a free-trial offer, the price set in setInitialData is replaced with zero in the order's
     * currency.
     */
    override fun showSubscriptionData() {
        promoType?.let {
            if (promoType is PromotionType.FreeTrialOffer) {
                thankYouActivity.tvTotalPrice.text =
                    formatPrice(orderResultView.currencyCode, 0.0)
            }
        }
        // The contents rows are hidden for zero issues or a free trial. Otherwise the count fills
        // the description; for example, 12 issues formats subscribe_description with 12.
        if ((orderResultView.numberOfIssues == 0) || (promoType != null && promoType is PromotionType.FreeTrialOffer)) {
            thankYouActivity.tvOrderContainsTitle.gone()
            thankYouActivity.tvOrderContainsContent.gone()
        } else {
            thankYouActivity.tvOrderContainsTitle.setText(R.string.package_title)
            thankYouActivity.tvOrderContainsContent.text =
                getString(R.string.subscribe_description, orderResultView.numberOfIssues)
        }
        thankYouActivity.readButton.text =
            getString(R.string.read_latest_issue)
    }

    override fun unRegisterFromSdkEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The toolbar is looked up inside the inflated layout, so setContentView must come before
     * findViewById.
     */
    private fun getViews() {
        thankYouActivity = ActivityThankYouBinding.inflate(layoutInflater)
        setContentView(thankYouActivity.root)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setupWithActivity(this)
            .setHomeAsUpEnabled(true)
            .setTitleVisible(true)
            .setTitleText(getString(R.string.title_thank_you_page))
    }

    /**
     * Views are filled before setOrderDetailData, so presenter callbacks can overwrite the price
     * or contents rows.
     */
    private fun setInitialData() {
        ImageLoader.load(
            thankYouActivity.ivPublicationCover,
            orderResultView.coverImage.toImageUrl(),
            RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
        )
        thankYouActivity.tvPublicationName.text = orderResultView.publicationName

        thankYouActivity.tvTotalPrice.text =
            formatPrice(orderResultView.currencyCode, orderResultView.orderAmount)
        presenter.setOrderDetailData(orderResultView)
    }

    private fun setViewsListener() {
        thankYouActivity.readButton.setOnClickListener(this)
        thankYouActivity.backButton.setOnClickListener(this)
    }

    private fun trackBackToShop() {
        AnalyticsManager.trackEvent(
            getString(R.string.an_action_click_thank_you_go_to_shop), trackingThankYouButtonsParams()
        )
    }

    private fun trackClickOpenIssue() {
        AnalyticsManager.trackEvent(
            getString(R.string.an_action_click_thank_you_open_issue), trackingThankYouButtonsParams()
        )
    }

    private fun trackPurchase() {
        // Both conditions are needed for the single-issue path. A single purchase holding 3 issues
        // is tracked as a subscription.
        if (orderResultView.isSinglePurchase && orderResultView.numberOfIssues <= 1) {
            presenter.apply {
                trackSingleIssuePurchase(getString(R.string.an_param_item_type_single_issue))
                trackBuyEventYusp(
                    orderResultView.publicationId,
                    orderResultView.issueId,
                    orderResultView.orderAmount,
                    orderResultView.currencyCode
                )
            }
        } else {
            presenter.apply {
                trackSubscriptionPurchase(
                    getString(R.string.an_param_item_type_subscription),
                    appliedCampaignCode,
                    promoType
                )
                trackSubscribeEventYusp(
                    orderResultView.publicationId,
                    orderResultView.orderAmount,
                    orderResultView.currencyCode,
                    orderResultView.numberOfIssues
                )
            }
        }
    }

    /**
     * Both thank-you button events share these two parameters.
     */
    private fun trackingThankYouButtonsParams(): Map<String, String> {
        val paramsMap = hashMapOf<String, String>().apply {
            put(getString(R.string.an_param_issue_id), orderResultView.issueId.toString())
            put(getString(R.string.an_param_publication_id), orderResultView.publicationId.toString())
        }
        return paramsMap
    }

    /**
     * The screen name depends only on isSinglePurchase, unlike trackPurchase, which also checks
     * the issue count. It runs on every onResume.
     */
    fun trackScreen(vararg params: String) {
        val paramsMap = hashMapOf<String, String>().apply {
            put(getString(R.string.an_param_issue_id), orderResultView.issueId.toString())
            put(getString(R.string.an_param_publication_id), orderResultView.publicationId.toString())
        }
        if (orderResultView.isSinglePurchase) {
            AnalyticsManager
                .trackScreen(getString(R.string.an_shop), getString(R.string.an_issue_thanks), paramsMap)
        } else {
            AnalyticsManager
                .trackScreen(getString(R.string.an_shop), getString(R.string.an_subs_thanks), paramsMap)
        }
    }
}
