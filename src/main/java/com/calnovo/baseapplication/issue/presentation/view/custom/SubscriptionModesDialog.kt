/*
 * Shows a dialog listing subscription options for a publication and forwards the user's choice to
 * the injected presenter, which calls back through the SubscriptionListView methods to fill the
 * list, show legal text, report errors or finish. The arguments packed by newInstance are read in
 * onViewCreated and passed to presenter.getIssueDetail once a progress indicator is up;
 * showSubscriptionList later builds the adapter and hides that indicator. The binding exists only
 * between onCreateView and onDestroyView, so presenter callbacks that touch views must arrive in
 * that window. Outcomes go to an activity or StorefrontFragment listener found in onAttach, and
 * the error and completion callbacks end by dismissing the dialog. Screen rotation is locked in
 * onActivityCreated and restored in onStop.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import activityutils.blockRotation
import activityutils.restoreRotation
import activityutils.setTextViewWithSubstringBold
import app.presentation.MagazineSubscriptionPresenter
import app.presentation.SubscriptionListView
import app.subscription.IssueDetailView
import app.subscription.SubscriptionView
import app.ui.binding.SubscriptionOptionsBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialogFragment
import com.calnovo.baseapplication.base.presentation.extension.remove
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.baseapplication.issue.presentation.view.adapter.FilterOptionListener
import com.calnovo.baseapplication.issue.presentation.view.adapter.IssueOptionAdapter
import com.calnovo.core.presentation.navigation.DialogHelper
import extensions.gone
import ui.extensions.dismissProgress as hideProgress
import ui.extensions.showSnackbar
import ui.extensions.showProgress
import extensions.visible
import javax.inject.Inject

/**
 * Serves as both the presenter's view and the adapter's selection listener, so both the presenter
 * and the adapter call back into this instance.
 */
class SubscriptionModesDialog : SubscriptionModesDialogBase(), FilterOptionListener, SubscriptionListView {

    @Inject
    lateinit var presenter: MagazineSubscriptionPresenter

    @Inject
    lateinit var dialogNavigator: DialogHelper

    private lateinit var subscriptionOptionsAdapter: IssueOptionAdapter
    /**
     * Null when neither the activity nor a StorefrontFragment implements the interface; outcome
     * notifications are then dropped and option clicks never reach the presenter.
     */
    private var onSubscriptionOptionListener: SubscriptionModesDialogListener? = null

    private var _binding: SubscriptionOptionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    override val sourceScreen: String
        get() = getString(R.string.zsdk_an_value_sourcescreen_dialog)
    override val signInTitle: String
        get() = getString(R.string.sign_in_button)

    companion object {
        val TAG: String = SubscriptionModesDialog::class.java.simpleName
        const val ARGS_ISSUE_DETAIL = "ISSUE_DETAIL"
        const val ARGS_SUBS_STATE = "SUBS_STATE"
        const val ARGS_PUBLICATION_ID = "PUBLICATION_ID"
        const val ARGS_CAMPIGN_CODE = "ARGS_CAMPIGN_CODE"
        // Index of the option marked selected when the presenter marks none.
        const val SELECTED_OPTION_BY_DEFAULT = 0
        // Milliseconds waited before forwarding a selection and before hiding progress once the
        // list is bound.
        const val SELECTOR_DELAY = 200L

        @JvmStatic
        fun newInstance(
            issueDetail: IssueDetailView? = null,
            publicationId: Int,
            subscriptionState: SubscriptionState? = null,
            campaignCode: String? = null
        ):
            SubscriptionModesDialog {
            // Every input goes into the arguments bundle, which the framework keeps across
            // fragment recreation; onViewCreated reads it back with the same keys.
            val dialog = SubscriptionModesDialog()
            val args = Bundle()
            args.apply {
                putParcelable(ARGS_ISSUE_DETAIL, issueDetail)
                putParcelable(ARGS_SUBS_STATE, subscriptionState)
                putInt(ARGS_PUBLICATION_ID, publicationId)
                putString(ARGS_CAMPIGN_CODE, campaignCode)
            }
            dialog.arguments = args
            return dialog
        }
    }
    // Fragment Override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        // The presenter is initialised here, before onViewCreated asks it for issue details.
        presenter.initializePresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubscriptionOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as? AppCompatActivity)?.showProgress()
        // The progress shown just above stays until showSubscriptionList or dismissDialog hides
        // it; with no arguments, no request is made.
        arguments?.let {
            val issueDetail = it.getParcelable<IssueDetailView>(ARGS_ISSUE_DETAIL)
            val subsState = it.getParcelable<SubscriptionState>(ARGS_SUBS_STATE)
            // getInt yields 0 when the key is absent.
            val publicationId = it.getInt(ARGS_PUBLICATION_ID)
            val campaignCode = it.getString(ARGS_CAMPIGN_CODE)
            presenter.getIssueDetail(issueDetail, subsState, publicationId, campaignCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With _binding cleared, any presenter callback that reaches binding after this point
        // throws, so the presenter is torn down in the same step.
        _binding = null
        presenter.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity wins as listener; only if it does not implement the interface is
        // the first StorefrontFragment in the activity's fragment manager tried, and if that
        // fragment doesn't implement it either, the listener stays null.
        if (activity is SubscriptionModesDialogListener) {
            onSubscriptionOptionListener = activity as SubscriptionModesDialogListener
        } else {
            // Fall back to the storefront fragment as listener
            activity?.supportFragmentManager?.fragments?.find { it is StorefrontFragment }?.let {
                val storefrontFragment =
                    activity?.supportFragmentManager?.fragments?.find { it is StorefrontFragment }
                onSubscriptionOptionListener = storefrontFragment as? SubscriptionModesDialogListener
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference so a detached dialog keeps no link to its host.
        onSubscriptionOptionListener = null
    }

    override fun onStop() {
        // Pairs with blockRotation in onActivityCreated.
        activity?.restoreRotation()
        super.onStop()
    }

    // Option Filter Listener

    override fun onOptionSelected(optionSelected: SubscriptionView) {
        // The adapter is told to unselect the previous option first; the presenter call then runs
        // SELECTOR_DELAY ms later on this thread's looper.
        subscriptionOptionsAdapter.unselectOldOption(optionSelected)
        Handler().postDelayed({
            // Runs only if a listener is still set when the delay ends, passing the option's
            // product id and its price SKU.
            onSubscriptionOptionListener?.let {
                presenter.onClickMagazineMultiSubscriptionDialogOption(
                    optionSelected.productId,
                    optionSelected.price.sku
                )
            }
        }, SELECTOR_DELAY)
    }

    // Subscription presenter interface

    @Suppress("MagicNumber")
    override fun showSubscriptionList(
        subscriptionOptions: List<SubscriptionView>,
        subscriptionState: SubscriptionState
    ) {
        binding.scrollView.visible()
        // If no option is flagged selected, the one at index 0 is flagged; an empty list makes
        // that index throw.
        val selected = subscriptionOptions.filter { it.isSelected }
        if (selected.isEmpty()) {
            subscriptionOptions[SELECTED_OPTION_BY_DEFAULT].isSelected = true
        }
        // A new adapter is built on every call and replaces the previous one, taking two
        // background drawables and the presenter's Google-purchase flag.
        subscriptionOptionsAdapter =
            IssueOptionAdapter(
                subscriptionOptions,
                subscriptionState,
                this,
                R.drawable.rounded_rectangle_selected_bg,
                R.drawable.rounded_rectangle_bg,
                presenter.isGooglePurchase()
            )
        binding.rvSubscriptionOptions.layoutManager = LinearLayoutManager(context)
        binding.rvSubscriptionOptions.adapter = subscriptionOptionsAdapter
        subscriptionOptionsAdapter.notifyDataSetChanged()
        // Progress is hidden SELECTOR_DELAY ms after the list is bound, not at once.
        Handler().postDelayed({
            (context as? AppCompatActivity)?.hideProgress()
        }, SELECTOR_DELAY)
    }

    override fun onActivityCreated(onBundleChanged: Bundle?) {
        super.onActivityCreated(onBundleChanged)
        // Rotation stays locked from here until onStop restores it.
        activity?.blockRotation()
    }

    /**
     * Sets the disclaimer text in bold and makes it visible; every non-empty branch of
     * showTermsAndPrivacyOptions uses it.
     */
    private fun setLegalityText(txt: String) {
        binding.autorenewalDisclaimer.apply {
            text = txt
            typeface = Typeface.DEFAULT_BOLD
            visible()
        }
    }

    override fun showTermsAndPrivacyOptions(terms: Boolean, policy: Boolean) {
        // Both flags pick the combined disclaimer with both links, one flag picks its single-link
        // text, and neither hides the disclaimer; this method only ever makes links visible, and
        // their clicks reach the presenter through onClickTerms and onClickPolicy.
        if (terms && policy) {
            val termsPolicy = getString(
                R.string.autorenewal_disclaimer_tc_and_pp,
                getString(R.string.sign_up_terms_of_service),
                getString(R.string.sign_up_privacy_policy)
            )
            setLegalityText(termsPolicy)
            binding.termsLink.visible()
            binding.termsSeparator.visible()
            binding.privacyPolicyLink.visible()

            binding.termsLink.setOnClickListener {
                onClickTerms()
            }

            binding.privacyPolicyLink.setOnClickListener {
                onClickPolicy()
            }
        } else if (terms) {
            val termsOnly =
                getString(R.string.autorenewal_disclaimer_tc_only, getString(R.string.sign_up_terms_of_service))
            setLegalityText(termsOnly)
            binding.termsLink.visible()

            binding.termsLink.setOnClickListener {
                onClickTerms()
            }
        } else if (policy) {
            val policyOnly =
                getString(R.string.autorenewal_disclaimer_pp_only, getString(R.string.sign_up_privacy_policy))
            setLegalityText(policyOnly)
            binding.privacyPolicyLink.visible()

            binding.privacyPolicyLink.setOnClickListener {
                onClickPolicy()
            }
        } else {
            binding.autorenewalDisclaimer.gone()
        }
    }

    override fun onClickTerms() {
        presenter.onClickTermsConditions()
    }

    override fun onClickPolicy() {
        presenter.onClickPrivacyPolicy()
    }

    /**
     * Each outcome callback tells the listener, if there is one, and then closes the dialog, so
     * with no listener the dismissal is the only visible result.
     */
    override fun onNetworkError() {
        onSubscriptionOptionListener?.onNetworkError()
        dismissDialog()
    }

    override fun onUnexpectedError() {
        onSubscriptionOptionListener?.onUnexpectedError()
        dismissDialog()
    }

    override fun showLoading(loading: Boolean) {
        (activity as? AppCompatActivity)?.showProgress(loading)
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideProgress()
    }

    override fun onPurchaseCompleted() {
        onSubscriptionOptionListener?.onPurchaseCompleted()
        dismissDialog()
    }

    override fun showMagazineSubscriptionError() {
        onSubscriptionOptionListener?.showMagazineSubscriptionError()
        dismissDialog()
    }

    override fun showGoogleInAppError() {
        // The message is shown only while attached to an activity, but the dialog is dismissed
        // either way.
        if (activity != null) {
            dialogNavigator.showResMessage(
                R.string.error_google_iap_description,
                R.string.error_google_iap_title
            )
        }
        dismissDialog()
    }

    override fun showBillingUnavailableError() {
        // Billing errors appear as a snackbar before the dialog closes.
        showError(getString(R.string.google_iap_error_billing_unavailable))
        dismissDialog()
    }

    override fun showItemUnavailableError() {
        showError(getString(R.string.google_iap_error_item_unavailable))
        dismissDialog()
    }

    override fun showItemAlreadyOwnedError() {
        showError(getString(R.string.google_iap_error_item_already_owned))
        dismissDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK resumes the subscription flow only for request code 1006; any cancelled result
        // removes a ReadLatestIssueDialogFragment from the activity's fragment manager and closes
        // this dialog; other result codes are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == 1006) presenter.resumeMagazineSubscription()
            Activity.RESULT_CANCELED -> {
                activity?.supportFragmentManager?.remove(ReadLatestIssueDialogFragment.TAG)
                dismiss()
            }
        }
    }

    private fun showError(errorMsg: String) {
        // showSnackbar can return null, in which case nothing is shown.
        showSnackbar(errorMsg)?.run {
            show()
        }
    }

    /**
     * txt is a format resource and highlight a string resource inserted into it, then bolded; for
     * example, highlight resolving to "X" and txt to "Get %s" gives "Get X" with "X" in bold.
     */
    override fun setInfoText(txt: Int, highlight: Int) {
        val values = getString(highlight)
        binding.subscriptionInfo.text = getString(txt, values)
        binding.subscriptionInfo.setTextViewWithSubstringBold(values)
        binding.subscriptionInfo.visible()
    }

    override fun hideSubscriptionInfo() {
        binding.subscriptionInfo.gone()
    }

    override fun showForbiddenDownloadError(publicationId: Int, issueId: Int) {

        // The error dialog goes on the parent's fragment manager, so it outlives this dialog,
        // which is dismissed right after it is shown.
        ForbiddenDownloadDialogFragment
            .newInstance(
                publicationId = publicationId,
                issueId = issueId
            )
            .show(
                parentFragmentManager,
                ForbiddenDownloadDialogFragment.TAG
            )
        dismissDialog()
    }

    override fun openReadLatestIssueDialog(issueDetailView: IssueDetailView) {
        val dialog = ReadLatestIssueDialogFragment.newInstance(issueDetailView)
        // Shown on the activity's fragment manager so it outlives this dialog; without an activity
        // nothing is shown, yet the dialog is still dismissed.
        activity?.supportFragmentManager?.let {
            dialog.show(it, ReadLatestIssueDialogFragment.TAG)
        }
        dismissDialog()
    }

    /**
     * Shared exit path that hides the activity's progress indicator before dismissing, so progress
     * started in onViewCreated is not left showing.
     */
    override fun dismissDialog() {
        hideLoading()
        dismiss()
    }
}
