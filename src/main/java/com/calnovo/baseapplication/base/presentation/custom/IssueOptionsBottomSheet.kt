/*
 * Shows a bottom sheet of actions for one library issue: download, delete, archive, unarchive and
 * remove. newInstance packs the issue and its library tab into the fragment arguments.
 * onViewCreated reads them back and has the injected presenter drive the view, which calls back
 * into setHeader, setIssueSize, setOptions and setListeners. Which rows are visible depends on the
 * tab, the issue's access mode, its download state and its archived flag. Each row click hands the
 * issue to the optional listener and then closes the sheet after a short delay.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.Mode
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTab
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import app.ui.binding.BottomSheetIssueOptionsBinding
import javax.inject.Inject

class IssueOptionsBottomSheet : ComponentBottomSheetFragment(),
    IssueOptionsView {

    companion object {
        val TAG: String = IssueOptionsBottomSheet::class.java.simpleName
        const val ISSUE = "issue"
        const val LIBRARY_TAB_ID = "library_tab_id"

        /**
         * Build the sheet through this factory. configureViews force-unwraps both arguments, so a
         * sheet created without them throws in onViewCreated.
         */
        fun newInstance(
            issueItem: IssueItem,
            libraryTabId: LibraryTab,
        ): IssueOptionsBottomSheet {
            val issueOptionsBottomSheet = IssueOptionsBottomSheet()
            val args = Bundle()

            args.putParcelable(ISSUE, issueItem)
            args.putParcelable(LIBRARY_TAB_ID, libraryTabId)

            issueOptionsBottomSheet.arguments = args

            return issueOptionsBottomSheet
        }
    }

    /**
     * Both fields are assigned in configureViews. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var issueItem: IssueItem
    private lateinit var libraryTabId: LibraryTab

    /**
     * Must be injected before onViewCreated, because configureViews calls it there.
     */
    @Inject
    lateinit var presenter: IssueOptionsPresenter

    /**
     * May stay null. Clicks then only dismiss the sheet.
     */
    private var issueOptionsListener: IssueOptionsListener? = null

    private var _binding: BottomSheetIssueOptionsBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView. Outside that window the force-unwrap
     * throws.
     */
    private val binding get() = _binding!!

    fun setIssueOptionsListener(issueOptionsListener: IssueOptionsListener?) {
        this.issueOptionsListener = issueOptionsListener
    }

    /**
     * Reads the arguments before calling loadView, because the presenter's callbacks use issueItem
     * and libraryTabId.
     */
    private fun configureViews() {
        issueItem = arguments?.getParcelable(ISSUE)!!
        libraryTabId = arguments?.getParcelable(LIBRARY_TAB_ID)!!

        presenter.loadView()
    }

    /**
     * Exactly one of Archive and Unarchive is visible. An archived issue offers Unarchive.
     */
    private fun setArchived(archived: Boolean) {
        binding.run {
            if (archived) {
                bottomSheetItemUnarchive.visibility = View.VISIBLE
                bottomSheetItemArchive.visibility = View.GONE
            } else {
                bottomSheetItemArchive.visibility = View.VISIBLE
                bottomSheetItemUnarchive.visibility = View.GONE
            }
        }
    }

    /**
     * Decides from the issueItem field rather than the parameter. Downloaded, DownloadError and
     * InProgress show Delete, and every other state shows Download.
     */
    private fun setDownloadedOrDeletedOption(issueDownloadState: DownloadState) {
        binding.run {
            if (issueItem.downloadStatus == DownloadState.Downloaded ||
                issueItem.downloadStatus == DownloadState.DownloadError ||
                issueItem.downloadStatus == DownloadState.InProgress) {
                bottomSheetItemDownload.visibility = View.GONE
                bottomSheetItemDelete.visibility = View.VISIBLE
            } else {
                bottomSheetItemDelete.visibility = View.GONE
                bottomSheetItemDownload.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The Remove row is hidden only for EmptyMode. Every other mode shows it.
     */
    private fun setRemoveOption(issueAccessType: Mode) {
        binding.bottomSheetItemRemove.isVisible = when (issueAccessType) {
            Mode.EmptyMode -> false
            else -> true
        }
    }

    /**
     * Posts dismiss to the main thread 50 ms later, so the listener call in the click handler
     * finishes before the sheet closes.
     */
    fun dismissDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 50)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = BottomSheetIssueOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to run before configureViews, because the click lambdas read issueItem only when
        // clicked. loadView later calls setListeners again and replaces these handlers.
        setListeners()
        configureViews()
    }

    override fun setHeader() {
        binding.zbshHeader.setTitle(issueItem.publicationName)
        binding.zbshHeader.setSubTitle(issueItem.name)
    }

    override fun setIssueSize() {
        binding.run {
            // NotDownloaded hides the size and Downloaded shows it. Other states leave the
            // container as the layout defines it.
            if (issueItem.downloadStatus == DownloadState.NotDownloaded) {
                bsSizeContainer.visibility = View.GONE
            } else if (issueItem.downloadStatus == DownloadState.Downloaded) {
                bsSizeContainer.visibility = View.VISIBLE
                bsSizeValue.text = context!!.getString(R.string.my_library_issue_size,
                    issueItem.size)
            }
        }
    }

    override fun setListeners() {
        binding.run {
            bottomSheetItemDownload.setOnClickListener {
                issueOptionsListener?.onItemDownloaded(issueItem)
                dismissDelayed()
            }
            bottomSheetItemDelete.setOnClickListener {
                issueOptionsListener?.onItemDeleted(issueItem)
                dismissDelayed()
            }
            bottomSheetItemArchive.setOnClickListener {
                // The Boolean is the new archived state: true here, false from Unarchive.
                issueOptionsListener?.onItemArchived(issueItem, true)
                dismissDelayed()
            }
            bottomSheetItemUnarchive.setOnClickListener {
                issueOptionsListener?.onItemArchived(issueItem, false)
                dismissDelayed()
            }
            bottomSheetItemRemove.setOnClickListener {
                issueOptionsListener?.onItemRemoved(issueItem)
                dismissDelayed()
            }
        }
    }

    override fun setOptions() {
        // On the issues tab, Remove follows the access mode. The downloaded and archived tabs hide
        // it, and any other tab keeps the layout's visibility.
        when (libraryTabId.id) {
            LibraryTabId.ISSUES -> setRemoveOption(issueItem.accessType)
            LibraryTabId.DOWNLOADED, LibraryTabId.ARCHIVED -> binding.bottomSheetItemRemove.visibility = View.GONE
            else -> Unit
        }
        setDownloadedOrDeletedOption(issueItem.downloadStatus)
        setArchived(issueItem.isArchived)
    }
}
