/*
 * Hosts a LibraryFragment for one publication's items and forwards the issue actions from the
 * bottom sheet to it. onCreate inflates the binding, titles the toolbar when the intent carries a
 * title, reads an optional publication id and tab id from the extras, builds the fragment with a
 * one-tab list and places it in the fragment container. The bottom sheet reports back through
 * IssueOptionsListener, and each callback delegates to libraryFragment, so onCreate must have set
 * that field before any callback arrives. The activity supplies no presenter of its own.
 */
package com.calnovo.baseapplication.library.presentation.view.activity

import android.os.Bundle
import android.view.View

import app.ui.binding.ActivityPublicationItemsBinding

import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsListener
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment
import com.calnovo.baseapplication.library.presentation.view.fragment.newInstanceOfLibraryFragment
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTab
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.core.presentation.view.CalnovoToolbar

class PublicationLibraryItemsActivity : PublicationLibraryItemsHiltActivity(), IssueOptionsListener {

    /**
     * lateinit, so any access before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var libraryFragment: LibraryFragment
    private lateinit var publicationListItemsActivity: ActivityPublicationItemsBinding
    /**
     * Looked up by tag on every read, so it reflects the fragment manager's current state. It is
     * null when no sheet is attached or when the tagged fragment is some other type.
     */
    private val optionsBottomSheet: IssueOptionsBottomSheet?
        get() = supportFragmentManager.findFragmentByTag(IssueOptionsBottomSheet.TAG) as? IssueOptionsBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val view = ActivityPublicationItemsBinding.inflate(layoutInflater)
        publicationListItemsActivity = view
        setContentView(view.root)

        // Without a title extra, the toolbar is left unconfigured.
        intent.getStringExtra("EXTRA_PUBLICATION_TITLE")?.let { title ->
            setToolbar(title)
        }
        // The hasExtra check makes a missing extra give null rather than -1. The -1 fallback
        // applies only when the extra exists but does not hold an int.
        val publicationId = if (intent.hasExtra("EXTRA_PUBLICATION_ID"))
            intent.getIntExtra("EXTRA_PUBLICATION_ID", -1)
        else null
        // A missing tab extra falls back to the ISSUES tab, so the list always has exactly one
        // entry.
        val tabId = intent.getParcelableExtra<LibraryTabId>("LIBRARY_TAB_ID_EXTRA")?.let { LibraryTab(it) } ?: LibraryTab(LibraryTabId.ISSUES)

        libraryFragment =
            newInstanceOfLibraryFragment(
                listOf(tabId),
                publicationId

            )

        // replace swaps out whatever fragment the container already holds, so the container ends
        // up showing this new instance.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_container, libraryFragment).commit()
        }
    }

    private fun setToolbar(title: String) {
        (findViewById<View>(R.id.toolbar) as? CalnovoToolbar)?.apply {
            setupWithActivity(this@PublicationLibraryItemsActivity)
            setHomeAsUpEnabled(true)
            setTitleVisible(true)
            setTitleText(title)
        }
    }

    override fun onItemDownloaded(issueItem: IssueItem) {
        libraryFragment.onDownloadEntitlementViewClicked(issueItem)
    }

    override fun onItemDeleted(issueItem: IssueItem) {
        libraryFragment.onDeleteEntitlementViewClicked(issueItem)
    }

    override fun onItemRemoved(issueItem: IssueItem) {
        libraryFragment.onRemoveEntitlementViewClicked(issueItem)
    }

    override fun onItemArchived(issueItem: IssueItem, isArchived: Boolean) {
        libraryFragment.onItemArchived(issueItem, isArchived)
    }

    fun setupBottomSheetElements(issueItem: IssueItem) {
        // Opens a sheet only when none is attached, so a second request while one is showing is
        // dropped together with its issueItem.
        if (optionsBottomSheet == null) {
            IssueOptionsBottomSheet
                .newInstance(
                    issueItem = issueItem,
                    libraryTabId = LibraryTab(LibraryTabId.ISSUES),
                ).apply {
                    // Routes the sheet's actions back to the onItem* overrides above, which hand
                    // them on to libraryFragment.
                    setIssueOptionsListener(this@PublicationLibraryItemsActivity)
                }.show(supportFragmentManager, IssueOptionsBottomSheet.TAG)
        }
    }

    /**
     * Returns null on every read.
     */
    override val presenter: Presenter?
        get() = null

}
