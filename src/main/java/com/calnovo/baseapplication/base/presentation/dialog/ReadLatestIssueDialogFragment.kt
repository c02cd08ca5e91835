/*
 * Shows a dialog with one subscription's latest issue: its publication name, issue name and cover.
 * The issue arrives as a Parcelable in the arguments set by newInstance and is read back in
 * onViewCreated. Button taps go to the injected presenter. The presenter reports back through the
 * LatestIssueView callbacks, which close this dialog. Network and unexpected errors are first
 * passed to the host activity if it implements ReadLatestIssueDialogListener. The view binding
 * only exists between onCreateView and onDestroyView.
 */
package com.calnovo.baseapplication.base.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.subscription.IssueDetailView
import app.ui.binding.ReadLatestSubscriptionBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.R
import com.calnovo.baseapplication.base.presentation.view.HomeView
import com.calnovo.baseapplication.base.presentation.view.LatestIssueView
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import javax.inject.Inject
import ui.extensions.ImageLoader
import ui.extensions.LoadingDialogUtils
import util.parseUri

class ReadLatestIssueDialogFragment : ComponentDialogFragment(), LatestIssueView{

    /**
     * Filled from the arguments in onViewCreated. If no issue was passed, it stays null, the text
     * fields get null and the Read button does nothing.
     */
    private var issueDetailView: IssueDetailView? = null
    /**
     * Set only when the host activity implements the listener; otherwise the error callbacks just
     * dismiss.
     */
    private var onReadLatestIssueListener: ReadLatestIssueDialogListener? = null

    @Inject
    lateinit var presenter: HomeView

    private var _binding: ReadLatestSubscriptionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG: String = ReadLatestIssueDialogFragment::class.java.simpleName
        const val ARGS_ISSUE_DETAIL = "ISSUE_DETAIL"

        /**
         * The issue goes into the arguments Bundle rather than a constructor so that it survives
         * when the fragment is recreated.
         */
        fun newInstance(issueDetailView: IssueDetailView): ReadLatestIssueDialogFragment {
            val fragment = ReadLatestIssueDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_ISSUE_DETAIL, issueDetailView)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(activity is ReadLatestIssueDialogListener){
            this.onReadLatestIssueListener = activity as ReadLatestIssueDialogListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ReadLatestSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            issueDetailView = it.getParcelable(ARGS_ISSUE_DETAIL)
        }

        binding.subcriptionTitleText.text = issueDetailView?.publicationName
        // The publication name is the format argument of the string resource; a missing issue
        // passes null.
        binding.subscriptionInfoText.text = getString(com.audiencemedia.app2445.R.string.multi_subscription_read_latest_issue, issueDetailView?.publicationName)
        binding.issueName.text = issueDetailView?.issueName
        // The cover is loaded only when the image field is non-null and parseUri gives a URI;
        // otherwise the image view is left unchanged.
        issueDetailView?.coverImage?.let { coverImage->
            parseUri(coverImage)?.let {
                ImageLoader.load(
                    binding.subscriptionCover,
                    it,
                    RoundedCorners(resources.getDimensionPixelOffset(com.audiencemedia.app2445.R.dimen.rounded_image_corner))
                )
            }
        }
        binding.btnBackHome.setOnClickListener { onClickBackHome() }
        binding.btnReadIssue.setOnClickListener { onClickReadIssue() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onNetworkError() {
        this.onReadLatestIssueListener?.onNetworkError()
        dismiss()
    }

    override fun onUnexpectedError() {
        this.onReadLatestIssueListener?.onUnexpectedError()
        dismiss()
    }

    /**
     * Shown on the parent manager, so the forbidden-download dialog stays visible after this
     * dialog is dismissed.
     */
    override fun showForbiddenDownloadError(titleRes: Int, messageRes: Int) {
        val dialogFragment = ForbiddenDownloadDialogFragment.newInstance(titleRes, messageRes)
        // Shown before dismiss(), while parentFragmentManager is still reachable from this
        // fragment.
        dialogFragment.show(parentFragmentManager, ForbiddenDownloadDialogFragment.TAG)
        dismiss()
    }

    override fun showLoading(isLoading: Boolean) {
        (activity as? AppCompatActivity)?.let {
            // Does nothing when the host is not an AppCompatActivity; hideLoading uses the same
            // check.
            LoadingDialogUtils.show(it)
        }
    }

    override fun hide() {
        this.dismiss()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.let {
            LoadingDialogUtils.hide(it)
        }
    }

    private fun onClickBackHome(){
        // When the host is already HomeActivity, the tap only dismisses; otherwise the presenter
        // navigates home first.
        if(activity !is HomeActivity)
            presenter.navigateToBackHome()
        this.dismiss()
    }

    private fun onClickReadIssue(){
        // Does not dismiss the dialog; it closes only through hide() or one of the error
        // callbacks.
        issueDetailView?.let { presenter.navigateToReadLatestIssue(it)}
    }
}
