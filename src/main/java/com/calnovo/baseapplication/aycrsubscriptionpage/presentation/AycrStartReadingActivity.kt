/*
 * Shows the subscription offer screen: it reads the launch intent, passes that data to the
 * injected AycrPresenter, and draws each SubscriptionState handed to render. onCreate inflates the
 * binding and sets up the window and toolbar. It then takes one of two paths based on the
 * storefront flag: a product price lookup, or issue data followed by either a ready offer or a
 * load. A success result from either launched flow closes the screen with RESULT_OK.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.ViewGroup
import android.widget.Toast
import app.ui.binding.AycrStartReadingBinding
import app.subscription.AycrView as SubscriptionOffer
import com.audiencemedia.app2445.R
import com.calnovo.core.presentation.navigation.DialogHelper
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import javax.inject.Inject
import perks.PerksAdapter
import ui.extensions.LoadingDialogUtils
import utils.ViewVisibility
import java.util.Locale
import kotlin.math.roundToInt

class AycrStartReadingActivity :
    AycrStartReadingBaseActivity(),
    AycrView {

    /**
     * Computed through getString on every read, not cached.
     */
    override val signInTitle: String
        get() = this@AycrStartReadingActivity.getString(R.string.start_reading)

    override val sourceScreen: String
        get() = this@AycrStartReadingActivity.getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_issue_profile)

    /**
     * Field-injected and must be set before onCreate runs, because onCreate calls it at once and
     * reading an unset lateinit throws.
     */
    @Inject
    lateinit var presenter: AycrPresenter

    /**
     * Used only for the Google IAP error dialog in render.
     */
    @Inject
    lateinit var dialogNavigator: DialogHelper

    private lateinit var binding: AycrStartReadingBinding
    /**
     * Created empty on first use in onCreate; showLoadedView later replaces its contents through
     * updatePerks.
     */
    private val adapter by lazy {
        PerksAdapter(listOf())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Close once one of the launched flows reports success
        if (resultCode == Activity.RESULT_OK && (requestCode == 1007 || requestCode == 1010)) {
            // RESULT_OK is set before finishing so the screen that launched this one also sees the
            // success.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar, the adapter assignment and the click
        // listener, because all of them read it.
        binding = AycrStartReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.initializePresenter()
        presenter.trackScreen()
        setupScreenSize()
        setupToolbar()
        binding.perksList.adapter = adapter
        intent?.let {
            // Storefront path. getLong returns 0 when the product id key is absent, so once extras
            // exist the let always runs and a missing id reaches the presenter as 0.
            if (it.extras?.getFromHome() == true) {
                val productId = it.extras?.getProductId()
                productId?.let { id ->
                    presenter.navigationIsFromStorefront(true)
                    presenter.getPriceAfterTrialInformation(id, it.extras?.isFreeTrial() ?: false)
                }
            } else {
                // Issue path. Absent ids arrive as -1 and an absent campaign as null. An intent
                // from getCallingIntent with fromStorefront false lands here with publicationId
                // -1, issueId -1 and a null campaign, and then calls load().
                val publicationId = it.getIntExtra("EXTRA_PUBLICATION_ID", -1)
                val issueId = it.getIntExtra("EXTRA_ISSUE_ID", -1)
                val campaignCode = it.getStringExtra("EXTRA_CAMPAIGN_CODE")
                presenter.setIssueData(publicationId, issueId, campaignCode)

                // Both keys must be present, and a single one is ignored. The values themselves
                // are asserted non-null.
                if (it.hasExtra("EXTRA_ISSUE_DETAIL") && it.hasExtra("EXTRA_SUBSCRIPTION_STATE")) {
                    presenter.setIssueAndSubscription(it.getParcelableExtra("EXTRA_ISSUE_DETAIL")!!, it.getParcelableExtra("EXTRA_SUBSCRIPTION_STATE")!!)
                }

                // A ready offer in the intent replaces the load call, so this path runs exactly
                // one of renderWithAycrView or load.
                if (it.hasExtra("EXTRA_AYCR_VIEW")) {
                    presenter.renderWithAycrView(it.getParcelableExtra("EXTRA_AYCR_VIEW")!!)
                } else {
                    presenter.load()
                }
            }
        }
        // Every subscribe tap goes to the presenter; the activity keeps no click state of its own.
        binding.subscribeButton.setOnClickListener {
            presenter.onClick()
        }
    }

    companion object {
        private const val EXTRA_FROM_STOREFRONT = "EXTRA_FROM_STOREFRONT"
        private const val EXTRA_DEEPLINK = "EXTRA_DEEPLINK"
        private const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
        private const val EXTRA_IS_FREE_TRIAL = "EXTRA_IS_FREE_TRIAL"

        /**
         * Writes only the four storefront keys; none of the issue keys that onCreate reads are set
         * here.
         */
        fun getCallingIntent(context: Context, productId: Long, fromStorefront: Boolean, isFreeTrial: Boolean, deeplink: Boolean): Intent =
            Intent(context, AycrStartReadingActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_FROM_STOREFRONT, fromStorefront)
                putExtra(EXTRA_IS_FREE_TRIAL, isFreeTrial)
                putExtra(EXTRA_DEEPLINK, deeplink)
            }

        private fun Bundle.isFreeTrial() = this.getBoolean(EXTRA_IS_FREE_TRIAL, false)

        private fun Bundle.getProductId() = this.getLong(EXTRA_PRODUCT_ID)

        private fun Bundle.getFromHome() = this.getBoolean(EXTRA_FROM_STOREFRONT, false)

        private fun Bundle.getDeeplink() = this.getBoolean(EXTRA_DEEPLINK, false)
    }

    private fun setupScreenSize() {
        if (UIUtilsSDK.isTablet(this)) {
            // On tablets the window becomes a fixed-width panel. The width is the dimension
            // rounded to whole pixels, the height wraps its content, and a touch outside finishes
            // the activity. Phones keep the default window.
            window.setLayout(resources.getDimension(R.dimen.aycr_dialog_width).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setFinishOnTouchOutside(true)
        }
    }

    private fun setupToolbar() {
        binding.aycrToolbar.setupWithActivity(this)
        binding.aycrToolbar.setHomeAsUpEnabled(true)
        binding.aycrToolbar.setTitleRes(R.string.issue_profile_aycr_cta)

        if (UIUtilsSDK.isTablet(this)) {
            // On tablets the home button shows a close icon, to match the panel-style window from
            // setupScreenSize.
            binding.aycrToolbar.setHomeIcon(R.drawable.ic_close)
        }
    }

    /**
     * Idle and Loading both show the loading dialog. Loaded and the error states hide it.
     */
    override fun render(state: SubscriptionState) {
        when (state) {
            is SubscriptionState.Idle, is SubscriptionState.Loading -> {
                LoadingDialogUtils.showLoading(this)
            }

            // Nothing to show; the loading dialog stays as it is.
            is SubscriptionState.Empty -> Unit

            is SubscriptionState.Loaded -> {
                showLoadedView(state.aycrView, state.perks, state.termsConditions)
            }

            is SubscriptionState.Error -> {
                LoadingDialogUtils.hideLoading(this)
                // The stack trace is printed, then the throwable's localized message is shown in a
                // long toast.
                state.throwable.printStackTrace()
                Toast.makeText(this, state.throwable.localizedMessage, Toast.LENGTH_LONG).show()
            }

            is SubscriptionState.InternalError -> {
                LoadingDialogUtils.hideLoading(this)
                // Lists every AycrError object. Each one maps to a snackbar except GoogleIapError,
                // which opens a titled dialog instead.
                when (state.error) {
                    AycrError.NetworkError -> {
                        // showSnackbar can return null, and in that case nothing is shown.
                        LoadingDialogUtils.showSnackbar(this, this.getString(R.string.network_error))?.show()
                    }

                    AycrError.BillingUnavailableError -> {
                        LoadingDialogUtils.showSnackbar(this, this.getString(R.string.google_iap_error_billing_unavailable))?.show()
                    }

                    AycrError.ItemAlreadyOwnedError -> {
                        LoadingDialogUtils.showSnackbar(this, this.getString(R.string.google_iap_error_item_already_owned))?.show()
                    }

                    AycrError.ItemUnavailableError -> {
                        LoadingDialogUtils.showSnackbar(this, this.getString(R.string.google_iap_error_item_unavailable))?.show()
                    }

                    // Both errors fall back to the same generic message.
                    AycrError.UnknownError, AycrError.GenericError -> {
                        LoadingDialogUtils.showSnackbar(this, this.getString(R.string.unexpected_error))?.show()
                    }

                    AycrError.GoogleIapError -> {
                        dialogNavigator.showResMessage(R.string.error_google_iap_description, R.string.error_google_iap_title)
                    }
                }
            }
        }
    }

    private fun showLoadedView(aycrView: SubscriptionOffer, perks: List<String>, termsConditions: String?) {
        LoadingDialogUtils.hideLoading(this)
        adapter.updatePerks(perks)
        binding.disclaimerText.apply {
            // Null terms hide the disclaimer completely. Otherwise the disclaimer is shown, and
            // any web addresses in its text become tappable links.
            termsConditions?.let {
                ViewVisibility.visible(binding.disclaimerText)
                binding.disclaimerText.text = termsConditions
                Linkify.addLinks(binding.disclaimerText, Linkify.WEB_URLS)
            } ?: ViewVisibility.gone(binding.disclaimerText)
        }
        // A free trial shows the trial button and places the price inside the trial text resource.
        // Otherwise the label is the price, a slash and the quantity-one plural in lowercase: a
        // price "4.99" with the plural "Month" gives "4.99/month".
        if (aycrView.isFreeTrial) {
            binding.subscribeButton.text = this@AycrStartReadingActivity.getString(R.string.free_aycr_button)
            binding.pricePerMonth.text = this@AycrStartReadingActivity.getString(R.string.aycr_free_trial_text, aycrView.subscriptionPrice)
        } else {
            binding.subscribeButton.text = this@AycrStartReadingActivity.getString(R.string.subscribe_aycr_button)
            binding.pricePerMonth.text =
                "${aycrView.subscriptionPrice}/${resources.getQuantityText(R.plurals.months, 1).toString().lowercase(Locale.getDefault())}"
        }
    }
}
