/*
 * Warns that a download would use mobile data and offers three paths: open the preferences,
 * download later on Wi-Fi, or cancel. The ids arrive through the arguments that newInstance builds
 * and are read back in onCreateDialog. On attach, the listener is taken from the host activity
 * first, then from the parent fragment. Every button path ends in closeDialog, which dismisses the
 * dialog and calls onDialogClosed. onDetach also calls onDialogClosed and then drops the listener.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.presentation.PreferencesNavigator
import com.audiencemedia.app2445.R
import javax.inject.Inject
import ui.extensions.LoadingDialogUtils

class ForbiddenDownloadDialogFragment : ForbiddenDownloadDialogBase() {

    @Inject
    lateinit var presenter: PreferencesNavigator

    private var publicationId: Int = 0
    private var issueId: Int = 0
    /**
     * null means no value was passed, which keeps it apart from a real 0.
     */
    private var pageIndex: Int? = null
    private var articleId: Int? = null
    private var listener: ForbiddenDownloadDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity wins: the parent fragment is checked only when the activity does not
        // implement the listener.
        if (context is ForbiddenDownloadDialogListener) {
            listener = context
        } else if (parentFragment != null &&
            parentFragment is ForbiddenDownloadDialogListener
        ) {
            listener = parentFragment as ForbiddenDownloadDialogListener
        }
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            publicationId = it.getInt(ARGS_PUBLICATION_ID, 0)
            issueId = it.getInt(ARGS_ISSUE_ID, 0)
            // containsKey is checked because getInt returns 0 for a missing key, which would turn
            // an absent index into 0.
            pageIndex = if (it.containsKey(ARGS_PAGE_INDEX))
                it.getInt(ARGS_PAGE_INDEX)
            else null
            articleId = if (it.containsKey(ARGS_ARTICLE_ID))
                it.getInt(ARGS_ARTICLE_ID)
            else null
        }

        // The empty lambdas only make the builder create the three buttons. The real handlers are
        // set in the show listener.
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.download_using_data_popup_title)
            .setMessage(R.string.download_using_data_popup_message)
            .setPositiveButton(R.string.download_using_data_popup_change_settings) { _, _ ->
            }
            .setNegativeButton(R.string.download_using_data_popup_download_in_wifi) { _, _ ->
            }
            .setNeutralButton(R.string.download_using_data_popup_cancel) { _, _ ->
            }
            .create()

        // Button handlers are replaced once shown so that clicks don't auto-dismiss the dialog
        alertDialog.setOnShowListener { dialog ->
            val shownDialog = getDialog() as AlertDialog
            // getButton returns the buttons only after the dialog is shown, which is why this runs
            // in the show listener.
            val positiveButton = shownDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                openChangeSettings()
                closeDialog()
            }

            // Download on Wi-Fi only closes the dialog and tells the listener it closed.
            val negativeButton = shownDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setOnClickListener {
                closeDialog()
            }

            val neutralButton = shownDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            neutralButton.setOnClickListener {
                // Cancel reports onDialogCancelIssueSuccess first, and closeDialog then reports
                // onDialogClosed.
                cancelDownload()
            }
        }
        return alertDialog
    }

    private fun openChangeSettings() {
        presenter.openPreferences()
    }

    override fun onDetach() {
        listener?.onDialogClosed()

        // Clearing the listener drops the reference to the host once this fragment leaves it.
        listener = null
        super.onDetach()
    }

    /**
     * When paused, any loading dialog shown on the host activity is dismissed. The nullable cast
     * skips this if there is no activity.
     */
    override fun onPause() {
        (activity as AppCompatActivity?)?.let { activity ->
            LoadingDialogUtils.dismissLoading(activity = activity)
        }

        super.onPause()
    }

    private fun closeDialog() {
        dismiss()
        listener?.onDialogClosed()
    }

    private fun cancelDownload() {
        listener?.onDialogCancelIssueSuccess()
        closeDialog()
    }

    interface ForbiddenDownloadDialogListener {
        fun onDialogClosed()
        fun onDialogCancelIssueSuccess()
    }

    companion object {
        private const val ARGS_PUBLICATION_ID = "PUBLICATION_ID"
        private const val ARGS_ISSUE_ID = "ISSUE_ID"
        private const val ARGS_PAGE_INDEX = "PAGE_INDEX"
        private const val ARGS_ARTICLE_ID = "ARGS_ARTICLE_ID"

        val TAG = ForbiddenDownloadDialogFragment::class.java.simpleName

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            publicationId: Int,
            issueId: Int,
            pageIndex: Int? = null,
            articleId: Int? = null
        ): ForbiddenDownloadDialogFragment {
            var fragment = ForbiddenDownloadDialogFragment()
            val args = Bundle()

            args.putInt(ARGS_PUBLICATION_ID, publicationId)
            args.putInt(ARGS_ISSUE_ID, issueId)
            // Optional ids are stored only when not null, so a missing key stands for null when
            // onCreateDialog reads it back.
            pageIndex?.let { args.putInt(ARGS_PAGE_INDEX, it) }
            articleId?.let { args.putInt(ARGS_ARTICLE_ID, it) }

            fragment.arguments = args

            return fragment
        }
    }
}
