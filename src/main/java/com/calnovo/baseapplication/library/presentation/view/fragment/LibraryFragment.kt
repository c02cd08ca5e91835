/*
 * Shows the user's library as a tabbed pager with one item fragment per tab id from the arguments,
 * and draws whatever state the injected presenter pushes through render() and the show/hide
 * callbacks. onActivityCreated builds the pager adapter and waits until it has created a fragment
 * for every tab. It then wires each fragment's listeners back to this fragment and loads the
 * library. Taps from the tabs, the options menu, the bulk-edit action mode, the search view and
 * the sort bottom sheet go to the presenter, which answers with dialogs, snackbars, empty views
 * and notifications. Confirmation dialogs are dismissed in onPause with restore flags set; those
 * flags, the selection, the pager position and the sort are written in onSaveInstanceState and
 * read back in onViewStateRestored.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.DataSetObserver
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsListener
import com.calnovo.baseapplication.base.presentation.view.SelectAllView
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.LibraryEmptyState
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.MyLibraryNavigationView
import com.calnovo.baseapplication.library.presentation.view.adapter.LibraryFragmentPagerAdapter
import com.calnovo.baseapplication.library.presentation.view.custom.LibraryActionModeCallback
import com.calnovo.baseapplication.library.presentation.view.custom.LibrarySortBottomSheet
import com.calnovo.baseapplication.library.presentation.view.SortListener
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.core.presentation.navigation.DialogHelper
import com.calnovo.sdk.presentation.content.event.ExpiredIssuesDeletedEvent
import com.calnovo.sdk.presentation.reader.event.BookmarkEvent
import app.notifications.LibraryNotifier
import app.ui.binding.LibraryFragmentBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.fragment.BindingFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.RefreshLibraryEvent
import extensions.gone
import ui.extensions.dismissProgress as hideProgressDialog
import extensions.invisible
import extensions.isVisible
import extensions.onPageSelected
import ui.extensions.showProgress as showProgressDialog
import extensions.visible

/**
 * Implements many listener interfaces, so the tab fragments, the dialogs, the action mode callback
 * and the sort sheet all call back into this one object, which mostly passes the call on to the
 * presenter.
 */
class LibraryFragment : LibraryHiltFragment<LibraryFragmentBinding>(), LibraryView,
    DialogInterface.OnCancelListener, MyLibraryNavigationView, LibrarySearchViewListener, SortListener,
    SelectAllView.OnSelectAllChangedListener, LibraryActionModeCallback.LibraryActionModeListener,
    ForbiddenDownloadDialogFragment.ForbiddenDownloadDialogListener, ConnectionListener,
    IssueOptionsListener {

    /**
     * Used only as the log tag when a deletion error is logged.
     */
    private val TAG = LibraryFragment::class.java.simpleName

    /**
     * Assigned in onActivityCreated from the host activity's layout; collapsingToolbarScroll reads
     * it, so it must not run before that assignment or when there was no activity.
     */
    private lateinit var collapsingToolbar: CollapsingToolbarLayout
    /**
     * Exposed through the presenter override below, so the base class and every method here use
     * this same instance.
     */
    @Inject
    lateinit var injectedPresenter: LibraryPresenterView

    @Inject
    lateinit var dialogNavigator: DialogHelper
    @Inject
    lateinit var pushNotificationManager: LibraryNotifier

    /**
     * Holds the running bulk-edit action mode: set in enableEditMode and finished in
     * disableEditMode. While it is null, the menu-item setters and the title refresh do nothing.
     */
    private var editActionMode: ActionMode? = null

    override val presenter: LibraryPresenterView
        get() = injectedPresenter

    /**
     * Created in setUpViewPager; it supplies the tab fragments looked up by tab id and reports
     * when it has created all of them.
     */
    private var pagerAdapter: LibraryFragmentPagerAdapter? = null
    /**
     * Non-null while a forbidden-download dialog is shown; the show method checks it so that only
     * one such dialog can exist at a time.
     */
    private var forbiddenDownloadDialog: ForbiddenDownloadDialogFragment? = null
    private var searchView: SearchView? = null
    /**
     * True when the arguments carry a publication id, the same key loadLibrary reads. When true,
     * refreshIsGroupingByPublication leaves the fragments' grouping untouched.
     */
    private val isInPublicationDetail: Boolean by lazy {
        arguments?.containsKey("EXTRA_PUBLICATION_ID") ?: false
    }

    /**
     * The restore flags are set to true in onPause for each dialog that was showing, reset to
     * false by the dialogs' dismiss and cancel listeners, and written to the saved state in
     * onSaveInstanceState.
     */
    private var restoreDeleteDialogState = false
    private var restoreBulkDeleteDialog = false
    private var restoreFilterDialogState = false
    /**
     * The dialog references are kept so that onPause can check isShowing and dismiss them.
     */
    private var removeCheckoutDialog: AlertDialog? = null
    private var restoreRemoveCheckoutDialogState = false
    private var deletionDialog: AlertDialog? = null
    private var bulkDeletionDialog: AlertDialog? = null
    private var bookmarkDeletionDialog: AlertDialog? = null
    private var restoreDeleteBookmarksDialog = false
    private var restoreBulkDeleteDialogState = false
    /**
     * Action mode callback created fresh in each enableEditMode; it holds the enabled state of the
     * bulk menu items that the setters below change.
     */
    private var multipleSelectionModeListener: LibraryActionModeCallback? = null

    /**
     * Starts at the publish-date sort value and is overwritten from the saved state.
     */
    private var sortingSelectedValue = SortOption.PublishDateSortOption.value
    /**
     * The item a delete, remove-checkout or bookmark-delete dialog concerns. The click handlers
     * set it, and it is saved so the dialog's item survives recreation.
     */
    private var currentDeleteIssueItem: IssueItem? = null
    /**
     * Restored from and saved back to the saved state as an integer list.
     */
    private var selectedIssuesIds: List<Int> = ArrayList()
    /**
     * Kept so that a second call to doOnAdapterCompletedRenderingFragments can unregister the
     * earlier observer before adding a new one.
     */
    private var adapterDataSetObserver: DataSetObserver? = null

    /**
     * These four getters read the current state from the action mode callback and report false
     * when no edit mode has been started yet.
     */
    private val archiveMenuItemEnabled: Boolean
        get() = multipleSelectionModeListener?.isArchiveMenuItemEnabled() ?: false

    private val unarchiveMenuItemEnabled: Boolean
        get() = multipleSelectionModeListener?.isUnarchiveMenuItemEnabled() ?: false

    private val downloadMenuItemEnabled: Boolean
        get() = multipleSelectionModeListener?.isDownloadMenuItemEnabled() ?: false

    private val deleteMenuItemEnabled: Boolean
        get() = multipleSelectionModeListener?.isDeleteMenuItemEnabled() ?: false

    /**
     * Null when the binding is no longer available, for example after the view is destroyed.
     */
    override fun getViewPagerPosition(): Int? = unsafeBinding?.libraryViewPager?.currentItem

    /**
     * Tab ids in the order the pager shows them. The !! throws when the tabs argument is missing,
     * and tabs whose id is null are dropped. Position lookups and the "all fragments created"
     * check both rely on this list.
     */
    private val fragmentKeys by lazy {
        arguments?.getParcelableArrayList<LibraryTab>("EXTRA_LIBRARY_TABS")!!.mapNotNull { libraryTab ->
            libraryTab.id
        }
    }

    /**
     * The tab strip is shown only with two or more tabs; with a single key, showTabsIfNeeded sets
     * it to GONE.
     */
    private val areTabsEnabled by lazy { fragmentKeys.size > 1 }

    /**
     * Adds the inflated binding to the list the base class hands in, rather than returning it.
     */
    override fun attachBinding(
        list: MutableList<LibraryFragmentBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        LibraryFragmentBinding.inflate(layoutInflater, container, attachToRoot).let { binding ->
            list.add(binding)
        }
    }

    /**
     * Registers with EventBus once the fragment is visible; the isRegistered check matters because
     * EventBus throws when the same subscriber registers twice, and onResume registers too.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (isVisible && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Null when the binding is gone or the pager adapter is missing or of another type.
     */
    private fun getFragment(tabId: LibraryTabId) =
        (unsafeBinding?.libraryViewPager?.adapter as? LibraryFragmentPagerAdapter)?.getFragment(tabId)

    /**
     * Recomputed on every access in fragmentKeys order. Tabs whose fragment isn't available yet
     * are skipped, so an index into this list matches the pager position only when every tab
     * fragment exists.
     */
    private val fragments: List<LibraryItemFragment>
        get() = fragmentKeys.mapNotNull { key -> getFragment(key) }

    /**
     * Registers the download listener here and unregisters it in onDestroy, so downloads are heard
     * for the whole life of the fragment, not just while its view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment
        // at all.
        setHasOptionsMenu(true)
        presenter.registerDownloadListener()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_library, menu)
    }

    /**
     * Runs again after each invalidateOptionsMenu (from loadLibrary, a sort choice or a collapsed
     * search), so the items follow the presenter's current sort and search query.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        configureMenuItems(menu)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpViewPager()
        // Deferred until the adapter has a fragment for every key, because grouping, listener
        // wiring and the first load all walk the fragments list; loadLibrary(true) marks this as
        // the first load.
        doOnAdapterCompletedRenderingFragments {
            refreshIsGroupingByPublication()
            setFragmentsListeners()
            loadLibrary(true)
        }
        // The collapsing toolbar belongs to the activity's layout, not this fragment's binding.
        activity?.let {
            collapsingToolbar = it.findViewById(R.id.collapsing_toolbar)
        }
    }

    /**
     * Reads back the values written in onSaveInstanceState, so the pager lands on the saved tab
     * and dialogs can be shown again.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            selectedIssuesIds = it.getIntegerArrayList("SELECTED_ITEMS") as List<Int>
            // The saved position is -1 when no pager position was available at save time.
            binding.libraryViewPager.currentItem = it.getInt("EDIT_MODE_POSITION")
            val showFilterDialog = it.getBoolean("SHOW_FILTER_DIALOG")
            sortingSelectedValue = it.getInt("SORTING_SELECTED")
            restoreFilterDialogState = showFilterDialog

            // The restore flags are read back from the saved state here.
            restoreDeleteDialogState = it.getBoolean("SHOW_DELETE_DIALOG")
            currentDeleteIssueItem =
                it.getParcelable("CURRENT_ENTITLEMENT_TO_DELETE")

            restoreRemoveCheckoutDialogState = it.getBoolean(
                "CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT"
            )
            currentDeleteIssueItem =
                it.getParcelable("CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT")

            restoreDeleteBookmarksDialog = it.getBoolean(
                "CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS"
            )
            currentDeleteIssueItem =
                it.getParcelable("CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS")

            restoreBulkDeleteDialog = it.getBoolean("SHOW_BULK_DELETE_DIALOG")
        }
        // The adapter restores its state first, and then listeners are set again so that tab
        // fragments recreated by the child fragment manager also call back into this fragment.
        pagerAdapter?.restore()
        setFragmentsListeners()
    }

    /**
     * Called after the first load and after state restore; each tab sends its issue, bulk-action
     * and issue-option events to this fragment.
     */
    private fun setFragmentsListeners() {
        fragments.forEach { fragment ->
            fragment.setLibraryIssuesListener(this)
            fragment.setLibraryBulkActionsListener(this)
            fragment.setIssueOptionsListener(this)
        }
    }

    /**
     * Acts only while the search view exists and is expanded (not iconified); clicking its close
     * button runs the handler installed in configureMenuItems, which clears the query and
     * collapses the view.
     */
    private fun clearSearchView() {
        if (searchView != null && searchView?.isIconified?.not() == true) {
            // The cast throws if no view with that id is found inside the search view.
            val closeButton =
                searchView?.findViewById<View>(com.facebook.R.id.search_close_btn) as ImageView
            closeButton.performClick()
            presenter.toggleSearchAction(false)
        }
    }

    /**
     * Runs onCompleted at once if the adapter already reports completion. Otherwise it registers
     * an observer that fires once the adapter count reaches the number of keys. With no adapter,
     * nothing runs. The observer stays registered, so onCompleted runs again on each later change
     * notification while the count still matches.
     */
    private fun doOnAdapterCompletedRenderingFragments(onCompleted: () -> Unit) {
        pagerAdapter?.let {
            if (!it.isCompleted()) {
                // Removes the observer from any earlier call so that two pending callbacks never
                // exist at once.
                adapterDataSetObserver?.let {
                    pagerAdapter?.unregisterDataSetObserver(it)
                }
                adapterDataSetObserver = object : DataSetObserver() {
                    override fun onChanged() {
                        super.onChanged()
                        pagerAdapter?.let {
                            // Example: with three tab keys, a change notice with count 2 is
                            // ignored and the one with count 3 triggers the callback.
                            if (it.count == fragmentKeys.size) {
                                onCompleted()
                            }
                        }
                    }
                }
                adapterDataSetObserver?.let { observer ->
                    pagerAdapter?.registerDataSetObserver(observer)
                }
            } else {
                onCompleted()
            }
        }
    }

    /**
     * Invalidates the menu first so the items are set up again for the new load. The publication
     * id is passed only when it is among the arguments and is null otherwise.
     */
    private fun loadLibrary(loadFirst: Boolean) {
        activity?.invalidateOptionsMenu()
        val publicationId =
            if (arguments?.containsKey("EXTRA_PUBLICATION_ID") == true) arguments?.getInt(
                "EXTRA_PUBLICATION_ID"
            ) else null
        presenter.loadMyLibrary(publicationId, loadFirst)
    }

    /**
     * Only RESULT_OK results are handled: the listed request codes reload with loadFirst false,
     * 1011 reloads with loadFirst true, and every other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001, 64206,
                1004, 1005, 1006, 1007, 1008, 1009, 1010, 1012 -> loadLibrary(false)
                1011 -> loadLibrary(true)
            }
        }
    }

    /**
     * Pairs with the registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unregisterDownloadListener()
    }

    /**
     * Clears any snackbar shown through the base class before the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        clearSnackBar()
    }

    /**
     * Reapplies the query the presenter holds and turns search off; the menu invalidation makes
     * onPrepareOptionsMenu show the filter and edit items again if the query is empty.
     */
    override fun onLibrarySearchViewCollapsed() {
        activity?.invalidateOptionsMenu()
        executeSearch(presenter.getSearchQuery())
        presenter.toggleSearchAction(false)
    }

    /**
     * The delete and remove-checkout flags are saved only together with their item; the
     * bookmark-delete flag is saved whenever it is set, with whatever item is current.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (restoreDeleteDialogState && currentDeleteIssueItem != null) {
            outState.putParcelable("CURRENT_ENTITLEMENT_TO_DELETE", currentDeleteIssueItem)
            outState.putBoolean("SHOW_DELETE_DIALOG", true)
        }

        if (restoreRemoveCheckoutDialogState && currentDeleteIssueItem != null) {
            outState.putParcelable(
                "CURRENT_ENTITLEMENT_TO_REMOVE_CHECKOUT",
                currentDeleteIssueItem
            )
            outState.putBoolean("SHOW_REMOVE_CHECKOUT_DIALOG", true)
        }

        if (restoreDeleteBookmarksDialog) {
            outState.putParcelable("CURRENT_ENTITLEMENT_TO_REMOVE_BOOKMARKS", currentDeleteIssueItem)
            outState.putBoolean("SHOW_DELETE_BOOKMARK_DIALOG", true)
        }

        outState.putBoolean("SHOW_BULK_DELETE_DIALOG", restoreBulkDeleteDialogState)
        outState.putBoolean("SHOW_FILTER_DIALOG", restoreFilterDialogState)
        // The sort is taken from the sort sheet if one is attached, otherwise the publish-date
        // value is saved; for example, with no sheet open the publish-date value is written
        // regardless of the presenter's sort.
        outState.putInt(
            "SORTING_SELECTED",
            sortBottomSheet?.selectedSortType?.value ?: SortOption.PublishDateSortOption.value
        )
        outState.putString("QUERY_SEARCH", presenter.getSearchQuery())
        outState.putIntegerArrayList("SELECTED_ITEMS", ArrayList(selectedIssuesIds))
        // Saves -1 when the pager position is unavailable.
        outState.putInt("EDIT_MODE_POSITION", getViewPagerPosition() ?: -1)
        super.onSaveInstanceState(outState)
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for statusBarColor to take effect; nothing
     * happens when the fragment has no activity or context.
     */
    private fun changeStatusBarColor(color: Int) {
        activity?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            context?.let { context -> window.statusBarColor = ContextCompat.getColor(context, color) }
        }
    }

    /**
     * A new callback is built for the current tab before the action mode starts, because
     * startActionMode uses it and the title refresh and menu setters need both it and
     * editActionMode.
     */
    override fun enableEditMode() {
        multipleSelectionModeListener =
            LibraryActionModeCallback(
                context,
                presenter.getLibraryTabId(),
                this
            )
        changeStatusBarColor(R.color.surface_border_color)
        // Stays null when the fragment has no view, in which case the title and menu-item updates
        // skip silently.
        editActionMode = this.view?.startActionMode(multipleSelectionModeListener)
        refreshBulkModeTitle()
        showSelectAllView()
        // Swiping is locked and the tabs are hidden, so the selection stays on one tab while
        // editing.
        toggleViewPagerSwipe(false)
        fragments.forEach { fragment ->
            fragment.toggleEditMode(true)
        }
    }

    /**
     * Hiding the select-all view also clears the selection through onSelectAllChanged(false)
     * before the tabs leave edit mode.
     */
    override fun disableEditMode() {
        changeStatusBarColor(R.color.quinary_label)
        editActionMode?.finish()
        hideSelectAllView()
        toggleViewPagerSwipe(true)
        fragments.forEach { fragment ->
            fragment.toggleEditMode(false)
        }
    }

    /**
     * Invalidating the action mode makes it rebuild its menu and title from the callback's current
     * state.
     */
    private fun refreshBulkModeTitle() {
        this.editActionMode?.let { actionMode ->
            actionMode.title = presenter.getBulkModeTitle()
            actionMode.invalidate()
        }
    }

    /**
     * Each setter changes the flag in the callback and then invalidates the action mode so the
     * menu item redraws; outside edit mode nothing changes.
     */
    private fun setDeleteMenuItemEnabled(enabled: Boolean) {
        this.editActionMode?.let { actionMode ->
            multipleSelectionModeListener?.setDeleteMenuItemEnabled(enabled)
            actionMode.invalidate()
        }
    }

    private fun setArchiveMenuItemEnabled(enabled: Boolean) {
        this.editActionMode?.let { actionMode ->
            multipleSelectionModeListener?.setArchiveMenuItemEnabled(enabled)
            actionMode.invalidate()
        }
    }

    private fun setUnarchiveMenuItemEnabled(enabled: Boolean) {
        this.editActionMode?.let { actionMode ->
            multipleSelectionModeListener?.setUnarchiveMenuItemEnabled(enabled)
            actionMode.invalidate()
        }
    }

    private fun setDownloadMenuItemEnabled(enabled: Boolean) {
        this.editActionMode?.let { actionMode ->
            multipleSelectionModeListener?.setDownloadMenuItemEnabled(enabled)
            actionMode.invalidate()
        }
    }

    /**
     * These visibility checks are used by onPause to decide which dialogs to dismiss and mark for
     * restore.
     */
    private fun isDeletionDialogVisible(): Boolean = deletionDialog?.isShowing ?: false

    private fun isRemoveCheckoutDialogVisible(): Boolean =
        removeCheckoutDialog?.isShowing ?: false

    /**
     * The sort sheet is found by tag, so this reports false when no sheet is attached.
     */
    private fun isSortDialogVisible(): Boolean = sortBottomSheet?.isVisible ?: false

    private fun isBookmarkDeletionDialogVisible(): Boolean =
        bookmarkDeletionDialog?.isShowing ?: false

    private fun isBulkDeletionDialogVisible(): Boolean = bulkDeletionDialog?.isShowing ?: false

    /**
     * With one tab the strip is removed from layout (GONE) rather than hidden.
     */
    private fun showTabsIfNeeded() {
        binding.libraryTabLayout.visibility = if (areTabsEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Uses the child fragment manager so the tab fragments are nested in this fragment and
     * restored with it.
     */
    private fun setUpViewPager() {
        val fragmentManager: FragmentManager = childFragmentManager
        val titles = resources.getStringArray(R.array.my_library_tabs)
        pagerAdapter = LibraryFragmentPagerAdapter(fragmentManager, titles, fragmentKeys)
        // Keeping every tab alive offscreen lets the fragments list reach all tabs, not only the
        // ones next to the current page.
        binding.libraryViewPager.offscreenPageLimit = fragmentKeys.size
        binding.libraryViewPager.adapter = pagerAdapter
        // On each page change the presenter is told and the toolbar scroll behaviour is recomputed
        // for the newly shown tab.
        binding.libraryViewPager.onPageSelected {
            presenter.onPageChanged()
            setCollapsingToolbar()
        }
        binding.libraryTabLayout.setupWithViewPager(binding.libraryViewPager)
        // Tablets get fixed-width tabs; other devices get scrollable tabs.
        if (resources.getBoolean(R.bool.isTablet)) {
            binding.libraryTabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            binding.libraryTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
        showTabsIfNeeded()
    }

    /**
     * Asks the system to show or drop this fragment's options menu.
     */
    override fun setToolbarMenuVisibility(visibility: Boolean) {
        setHasOptionsMenu(visibility)
    }

    /**
     * Marks the host activity's result as OK so its caller can react when the activity finishes.
     */
    override fun informParent() {
        activity?.setResult(Activity.RESULT_OK)
    }

    /**
     * Falls back to ISSUES for a position outside the list; for example, keys [ISSUES, DOWNLOADED]
     * with position 5 give ISSUES.
     */
    override fun getLibraryTabIdByPosition(position: Int) =
        fragmentKeys.getOrElse(position, { LibraryTabId.ISSUES })

    /**
     * A filtered empty list shows the shared "nothing found" texts; an unfiltered one shows the
     * downloads tab's own texts. Nothing happens if that tab has no fragment.
     */
    override fun showEmptyDownloads(isFiltered: Boolean) {
        getFragment(LibraryTabId.DOWNLOADED)?.let { fragment ->
            if (isFiltered) {
                fragment.showEmptyView(
                    getString(R.string.no_entitlements_found_title),
                    getString(R.string.no_entitlements_found_message),
                    R.drawable.ic_empty_downloads
                )
            } else {
                fragment.showEmptyView(
                    getString(R.string.no_issues_downloaded_title),
                    getString(R.string.no_issues_downloaded),
                    R.drawable.ic_empty_downloads
                )
            }
        }
    }

    /**
     * Same choice between filtered and unfiltered texts as for downloads, using the archive texts
     * and icon.
     */
    override fun showEmptyArchived(isFiltered: Boolean) {
        getFragment(LibraryTabId.ARCHIVED)?.let { fragment ->
            if (isFiltered) {
                fragment.showEmptyView(
                    getString(R.string.no_entitlements_found_title),
                    getString(R.string.no_entitlements_found_message),
                    R.drawable.ic_empty_archived
                )
            } else {
                fragment.showEmptyView(
                    getString(R.string.no_issues_archived_title),
                    getString(R.string.no_issues_archived),
                    R.drawable.ic_empty_archived
                )
            }
        }
    }

    /**
     * Same choice of texts for the bookmarks tab, with the bookmarks icon.
     */
    override fun showEmptyBookmarks(isFiltered: Boolean) {
        getFragment(LibraryTabId.BOOKMARKS)?.let { fragment ->
            if (isFiltered) {
                fragment.showEmptyView(
                    getString(R.string.no_entitlements_found_title),
                    getString(R.string.no_entitlements_found_message),
                    R.drawable.ic_empty_bookmarks
                )
            } else {
                fragment.showEmptyView(
                    getString(R.string.no_articles_bookmarked_title),
                    getString(R.string.no_articles_bookmarked),
                    R.drawable.ic_empty_bookmarks
                )
            }
        }
    }

    /**
     * Unlike the other tabs, the issues tab's empty view is shown only while that fragment is both
     * added and visible. The unfiltered case shows a text button and no separate message.
     */
    override fun showEmptyLibrary(isFiltered: Boolean) {
        getFragment(LibraryTabId.ISSUES)?.let { fragment ->
            if (fragment.isAdded && fragment.isVisible) {
                if (isFiltered) {
                    fragment.showEmptyView(
                        getString(R.string.no_entitlements_found_title),
                        getString(R.string.no_entitlements_found_message),
                        R.drawable.ic_empty_entitlements
                    )
                } else {
                    fragment.showEmptyView(
                        getString(R.string.no_entitlements),
                        imageRes = R.drawable.ic_empty_entitlements,
                        showTextButton = true
                    )
                }
            }
        }
    }

    /**
     * The hide methods only require the tab fragment to be added, not visible.
     */
    override fun hideEmptyLibrary() {
        getFragment(LibraryTabId.ISSUES)?.let { fragment ->
            if (fragment.isAdded) {
                fragment.hideEmptyView()
            }
        }
    }

    override fun hideEmptyDownloads() {
        getFragment(LibraryTabId.DOWNLOADED)?.let { fragment ->
            if (fragment.isAdded) {
                fragment.hideEmptyView()
            }
        }
    }

    override fun hideEmptyArchived() {
        getFragment(LibraryTabId.ARCHIVED)?.let { fragment ->
            if (fragment.isAdded) {
                fragment.hideEmptyView()
            }
        }
    }

    override fun hideEmptyBookmarks() {
        getFragment(LibraryTabId.BOOKMARKS)?.let { fragment ->
            if (fragment.isAdded) {
                fragment.hideEmptyView()
            }
        }
    }

    /**
     * The edit item starts bulk mode without matching all; the filter item lets the presenter
     * decide whether to open the sort sheet.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.edit_action -> {
                toggleBulkMode(true, false)
                true
            }
            R.id.filter_action -> {
                presenter.onFilterActionSelected()
                true
            }
            R.id.search_action -> {
                // The current visibility of the search view, or false when there is none, is
                // passed to the presenter.
                presenter.toggleSearchAction(searchView?.isVisible() ?: false)
                // the item is reported as handled only while the search view is not shown
                searchView?.isVisible() != true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }

    /**
     * Runs on every menu preparation: the edit item is enabled per sort, and the search view is
     * set up again with executeSearch as its query callback. If the presenter still holds a query,
     * the search is expanded with it and the filter and edit items are hidden.
     */
    private fun configureMenuItems(menu: Menu) {
        val filterItem = menu.findItem(R.id.filter_action)
        val editElement = menu.findItem(R.id.edit_action)
        configureEditModeEnableConfig(menu.findItem(R.id.edit_action))
        val searchItem = menu.findItem(R.id.search_action)
        searchItem?.let {
            searchView = searchItem.actionView as? SearchView
            searchView?.let { searchView ->
                searchView.initializeForLibrary(
                    menu,
                    R.string.search_library_hint,
                    ::executeSearch,
                    this
                )
                if (presenter.getSearchQuery().isNotEmpty()) {
                    // Below API level N the expansion is posted to run after the current
                    // main-thread work, instead of running immediately.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        searchView.post {
                            expandActionView(searchItem, presenter.getSearchQuery())
                        }
                    } else {
                        expandActionView(searchItem, presenter.getSearchQuery())
                    }
                    filterItem?.isVisible = false
                    editElement?.isVisible = false
                } else {
                    filterItem?.isVisible = true
                    editElement?.isVisible = true
                }
                // The close button clears the stored query, collapses the view and the menu item,
                // and turns search off; clearSearchView relies on this handler by simulating a
                // click.
                val closeButton =
                    searchView.findViewById<View>(com.facebook.R.id.search_close_btn) as ImageView
                closeButton.setOnClickListener {
                    executeSearch("")
                    searchView.onActionViewCollapsed()
                    searchItem.collapseActionView()
                    presenter.toggleSearchAction(false)
                }
            }
        }

        // The search item is shown whatever the query state.
        searchItem?.isVisible = true
    }

    /**
     * Only stores the query in the presenter, which does the actual filtering; it is called by the
     * search view, the close button and the collapse callback.
     */
    internal fun executeSearch(query: String) {
        presenter.setSearchQuery(query)
    }

    /**
     * Does nothing unless the item's action view is a SearchView; the query is set without
     * submitting it and focus is then removed from the field.
     */
    private fun expandActionView(menuItem: MenuItem, query: String) {
        (menuItem.actionView as? SearchView)?.let {
            menuItem.expandActionView()
            it.setQuery(query, false)
            it.clearFocus()
        }
    }

    /**
     * Applies the same swipe-to-refresh setting to every tab fragment.
     */
    override fun toggleSwipeToRefresh(enabled: Boolean) {
        fragments.forEach { fragment ->
            fragment.toggleSwipeToRefresh(enabled)
        }
    }

    /**
     * Disabling pager swipe also hides the tab strip but keeps its space (invisible), so the tab
     * can't be changed; enabling it shows the strip again according to the tab count.
     */
    override fun toggleViewPagerSwipe(enabled: Boolean) {
        binding.libraryViewPager.setSwipeable(enabled)
        if (enabled) {
            showTabsIfNeeded()
        } else {
            binding.libraryTabLayout.invisible()
        }
    }

    /**
     * Title sort disables the edit item and shows the disabled icon; publish-date and added-date
     * sorts enable it. Grouping is refreshed afterwards because it also depends on the sort.
     */
    private fun configureEditModeEnableConfig(editModeMenuItem: MenuItem) {
        when (presenter.getSortingSelected()) {
            SortOption.TitleSortOption -> {
                editModeMenuItem.isEnabled = false
                setEditModeIcon(editModeMenuItem, false)
            }
            SortOption.PublishDateSortOption,
            SortOption.AddedDateSortOption -> {
                editModeMenuItem.isEnabled = true
                setEditModeIcon(editModeMenuItem, true)
            }
        }
        refreshIsGroupingByPublication()
    }

    /**
     * Each tab groups by publication only under title sort; in publication detail the grouping is
     * left as it is.
     */
    private fun refreshIsGroupingByPublication() {
        if (!isInPublicationDetail) {
            fragments.forEach { fragment ->
                fragment.setGroupingByPublication(presenter.getSortingSelected() is SortOption.TitleSortOption)
            }
        }
    }

    /**
     * Skipped while the fragment has no context.
     */
    private fun setEditModeIcon(editModeMenuItem: MenuItem?, enabled: Boolean) {
        context?.let {
            val iconResId =
                if (enabled) R.drawable.ic_action_edit_enabled else R.drawable.ic_action_edit_disabled
            editModeMenuItem?.setIcon(iconResId)
        }
    }

    /**
     * Looked up by tag in the activity's fragment manager on every access, so a sheet recreated by
     * the system is found again.
     */
    private val sortBottomSheet: LibrarySortBottomSheet?
        get() = activity?.supportFragmentManager?.findFragmentByTag(LibrarySortBottomSheet.TAG)
                as? LibrarySortBottomSheet

    /**
     * A new sheet is shown only when none is attached yet, so repeated taps don't stack sheets; a
     * null sort opens it on publish date.
     */
    override fun showFiltersDialog(sorting: SortOption?) {
        val fManager: FragmentManager? = activity?.supportFragmentManager
        if (fManager != null && sortBottomSheet == null) {
            LibrarySortBottomSheet.newInstance(sorting ?: SortOption.PublishDateSortOption)
                .apply {
                    setLibrarySortListener(this@LibraryFragment)
                }.show(fManager, LibrarySortBottomSheet.TAG)
        }
    }

    /**
     * Invalidating the menu makes onPrepareOptionsMenu update the edit item and grouping for the
     * new sort.
     */
    override fun onSortSelected(sortingSelected: SortOption) {
        presenter.setSortingSelected(sortingSelected)
        activity?.invalidateOptionsMenu()
    }

    /**
     * The sheet closed, so it must not be reopened on restore.
     */
    override fun onDismissLibrarySort() {
        restoreFilterDialogState = false
    }

    /**
     * Stops event delivery and leaves bulk mode, then dismisses each dialog that is showing and
     * sets its restore flag right after the dismiss, so onSaveInstanceState can record it.
     */
    override fun onPause() {
        EventBus.getDefault().unregister(this)
        presenter.toggleBulkMode(false)
        if (isDeletionDialogVisible()) {
            deletionDialog?.dismiss()
            restoreDeleteDialogState = true
        }
        if (isBulkDeletionDialogVisible()) {
            bulkDeletionDialog?.dismiss()
            restoreBulkDeleteDialogState = true
        }
        if (isRemoveCheckoutDialogVisible()) {
            removeCheckoutDialog?.dismiss()
            restoreRemoveCheckoutDialogState = true
        }
        if (isSortDialogVisible()) {
            sortBottomSheet?.dismiss()
            restoreFilterDialogState = true
        }

        if (isBookmarkDeletionDialogVisible()) {
            bookmarkDeletionDialog?.dismiss()
            restoreDeleteBookmarksDialog = true
        }
        super.onPause()
    }

    /**
     * The isRegistered check avoids a double registration when setMenuVisibility has already
     * registered.
     */
    override fun onResume() {
        super.onResume()
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A sticky subscription, so an event posted before registration is still delivered on
     * registering; the presenter builds the message from the current tab, the count and the names.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onExpiredIssuesCompleted(issuesDeleted: ExpiredIssuesDeletedEvent) {
        showMessage(
            presenter.getDeletionMessage(
                presenter.getLibraryTabId(),
                issuesDeleted.size,
                issuesDeleted.issueName,
                issuesDeleted.publicationName
            )
        )
    }

    /**
     * Reloads the items and leaves bulk mode; a regained connection triggers the same path.
     */
    override fun fetchItems() {
        presenter.fetchLibraryItems(true)
        presenter.toggleBulkMode(false)
    }

    override fun onPublicationClicked(position: Int, publicationName: String) {
        presenter.onPublicationItemClicked(publicationName, position)
    }

    override fun onClickItem(item: LibraryItem) {
        presenter.onLibraryItemClicked(item)
    }

    /**
     * Called when the loading dialog is cancelled, and tells the presenter to stop loading.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        presenter.onLoadingCancelled()
    }

    /**
     * The presenter's state picks which view updates run; IdleState and EmptyState both push fresh
     * data sets to the tabs, and only IdleState also hides loading and shows the pager.
     */
    override fun render(state: LibraryViewState) {
        when (state) {
            is LibraryViewState.LoadingState -> {
                showLoading(state.showLoading)
            }
            is LibraryViewState.IdleState -> {
                setFragmentsDataSets()
                hideLoading()
                showLibrary()
            }
            is LibraryViewState.EmptyState -> {
                setFragmentsDataSets()
            }
            is LibraryViewState.SyncState -> {
                // The sync view is hidden for every sync status first; only SYNCING shows it
                // again, after locking swipes and pushing the data sets.
                hideSyncInProgress()
                when (state.syncStatus) {
                    SyncStatus.SYNCING -> {
                        toggleSwipeToRefresh(false)
                        toggleViewPagerSwipe(false)
                        setFragmentsDataSets()
                        showSyncInProgress()
                    }
                    SyncStatus.SYNCED -> {
                        toggleSwipeToRefresh(true)
                        toggleViewPagerSwipe(true)
                        showLibrary()
                    }
                    SyncStatus.ERROR -> {
                        showSyncError()
                    }
                }
            }
            is LibraryViewState.ErrorState -> {
                hideLoading()
                when (state.errorType) {
                    LibraryErrorType.ConnectionError -> {
                        onUnexpectedError()
                    }
                    LibraryErrorType.ServerError -> {
                        onNetworkError()
                    }
                    LibraryErrorType.UnknownError -> {
                        clear()
                    }
                }
            }
        }
    }

    /**
     * Sticky as well, so a bookmark change posted while the fragment was paused still refetches
     * the items on return.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBookmarkEvent(bookmarkEvent: BookmarkEvent) {
        presenter.fetchLibraryItems(false)
    }

    override fun onConnectionLost() {
    }

    override fun onConnectionAvailable() {
        fetchItems()
    }

    private fun onUnexpectedError() {
        fragments.forEach { fragment ->
            fragment.onUnexpectedError()
        }
    }

    private fun onNetworkError() {
        fragments.forEach { fragment ->
            fragment.onNetworkError()
        }
    }

    /**
     * The retry action calls loadMyLibrary directly with a null publication id and loadFirst true,
     * rather than going through loadLibrary.
     */
    override fun showSyncError() {
        showSnackbar(
            getString(R.string.library_sync_error),
            getString(R.string.retry),
            View.OnClickListener {
                presenter.loadMyLibrary(
                    null,
                    true
                )
            }
        )
    }

    /**
     * Each tab gets the presenter's data set that matches its tab id.
     */
    private fun setFragmentsDataSets() {
        fragments.forEach { fragment ->
            when (fragment.libraryTabId) {
                LibraryTabId.ISSUES -> fragment.setDataSet(presenter.getDataSet())
                LibraryTabId.DOWNLOADED -> fragment.setDataSet(presenter.getDownloadedDataSet())
                LibraryTabId.ARCHIVED -> fragment.setDataSet(presenter.getArchivedDataSet())
                LibraryTabId.BOOKMARKS -> fragment.setDataSet(presenter.getBookmarksDataSet())
            }
        }
    }

    /**
     * The fragments list is indexed by pager position after a bounds check. For example, at
     * position 1 with an empty second tab that reports isEmptyLibrary, toolbar scrolling is
     * switched off; in every other case it is switched on.
     */
    private fun setCollapsingToolbar() {
        getViewPagerPosition()?.let { position ->
            if (fragments.size > position) {
                if ((fragments[position] as? LibraryEmptyState)?.isEmptyLibrary() == true) {
                    collapsingToolbarScroll(false)
                    return
                }
            }
            collapsingToolbarScroll(true)
        }
    }

    override fun onRefreshResetSearch() {
        clearSearchView()
    }

    /**
     * Hides the tabs and the pager entirely and clears each tab's content.
     */
    private fun clear() {
        binding.libraryTabLayout.gone()
        binding.libraryViewPager.gone()
        fragments.forEach { fragment -> fragment.clear() }
    }

    /**
     * Reads the lateinit collapsingToolbar, so this must not run before onActivityCreated has
     * assigned it.
     */
    private fun collapsingToolbarScroll(shouldScroll: Boolean = true) {
        val appBarLayoutParams = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // 5 = scroll | enterAlways, 0 = no scrolling
        if (shouldScroll) appBarLayoutParams.scrollFlags =
            5 else appBarLayoutParams.scrollFlags =
            0
    }

    /**
     * Shows the tabs again according to the tab count, together with the pager.
     */
    private fun showLibrary() {
        showTabsIfNeeded()
        binding.libraryViewPager.visible()
    }

    private fun showLoading(showLoading: Boolean) {
        fragments.forEach { fragment -> fragment.showLoading(showLoading) }
    }

    private fun hideLoading() {
        fragments.forEach { fragment -> fragment.hideLoading() }
    }

    /**
     * The pager is hidden while syncing; showLibrary makes it visible again once the sync has
     * finished.
     */
    private fun showSyncInProgress() {
        binding.libraryViewPager.gone()
        binding.librarySyncView.visible()
        binding.librarySyncProgressBar.isIndeterminate = true
    }

    private fun hideSyncInProgress() {
        binding.librarySyncView.gone()
    }

    /**
     * Each bulk action is started in the presenter and bulk mode is then left.
     */
    override fun onBulkDownloadClicked() {
        presenter.bulkDownloadIssues()
        presenter.toggleBulkMode(false)
    }

    override fun onBulkArchivedClicked() {
        presenter.bulkArchivingIssues(true)
        presenter.toggleBulkMode(false)
    }

    override fun onBulkUnArchivedClicked() {
        presenter.bulkArchivingIssues(false)
        presenter.toggleBulkMode(false)
    }

    /**
     * The count is formatted into the message, and the duration value is passed through to the
     * base showSnackbar.
     */
    override fun showBulkDownloadStart(numberOfIssues: Int) {
        showSnackbar(
            getString(R.string.bulk_items_downloading, numberOfIssues),
            duration = 2
        )
    }

    /**
     * The presenter decides which confirmation dialog, if any, to show for the current selection.
     */
    override fun onBulkDeleteClicked() {
        presenter.bulkDeleteItems()
    }

    /**
     * The message uses the plural resource for the item count. Confirming deletes with the flag
     * true and leaves bulk mode; cancelling cancels the dialog and leaves bulk mode too.
     * Dismissing or cancelling clears restoreBulkDeleteDialog.
     */
    override fun showBulkDeleteDialog(itemsToDelete: List<IssueItem>) {
        val numberOfIssues = itemsToDelete.size
        val message = resources.getQuantityString(
            R.plurals.my_library_entitlements_deletion_confirmation,
            numberOfIssues,
            numberOfIssues
        )
        val okListener = DialogInterface.OnClickListener { _, _ ->
            presenter.deleteIssues(itemsToDelete, true)
            presenter.toggleBulkMode(false)
        }
        val cancelListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.cancel()
            presenter.toggleBulkMode(false)
        }

        bulkDeletionDialog =
            dialogNavigator.createDialog(
                message,
                positiveRes = R.string.confirm,
                positiveListener = okListener,
                negativeListener = cancelListener
            )
        bulkDeletionDialog?.setOnDismissListener { restoreBulkDeleteDialog = false }
        bulkDeletionDialog?.setOnCancelListener { restoreBulkDeleteDialog = false }
    }

    /**
     * The positive button deletes with the flag false and the neutral button with true; both leave
     * bulk mode, as cancelling does. No dismiss or cancel listener is attached to this dialog.
     */
    override fun showBulkDeleteWithBookmarksDialog(itemsToDelete: List<IssueItem>) {
        val positiveListener = DialogInterface.OnClickListener { _, _ ->
            presenter.deleteIssues(itemsToDelete, false)
            presenter.toggleBulkMode(false)
        }
        val neutralListener = DialogInterface.OnClickListener { _, _ ->
            presenter.deleteIssues(itemsToDelete, true)
            presenter.toggleBulkMode(false)
        }
        val negativeListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.cancel()
            presenter.toggleBulkMode(false)
        }
        bookmarkDeletionDialog = dialogNavigator.createDialogFromResource(
            R.string.delete_issues_bookmark,
            R.string.delete_issues,
            R.string.keep_bookmarks,
            R.string.delete_bookmarks,
            R.string.cancel,
            positiveListener,
            neutralListener,
            negativeListener
        )
    }

    /**
     * Counts only the selected rows that hold a bookmark item, and that count picks the plural
     * message. Nothing is shown when the presenter has no bookmarks data set. The dialog is stored
     * as deletionDialog, so it shares that dialog's restore flag and onDeletionDone dismisses it.
     */
    override fun showDeletionBookmarksDialog() {
        presenter.getBookmarksDataSet()?.let { bookmarks ->
            val itemsToDelete = bookmarks.filter { it.isSelected }

            val bookmarksToDelete = itemsToDelete.mapNotNull { it.bookmarkItem }
            val numberOfBookmarks = bookmarksToDelete.size
            val message = resources.getQuantityString(
                R.plurals.my_lib_bookmark_deletion_confirmation,
                numberOfBookmarks,
                numberOfBookmarks
            )

            val okListener = DialogInterface.OnClickListener { _, _ ->
                presenter.deleteBookmarks(
                    bookmarksToDelete
                )
            }

            deletionDialog = dialogNavigator.createDialog(
                message,
                R.string.my_library_issue_deletion_title,
                R.string.confirm,
                positiveListener = okListener
            )
            deletionDialog?.setOnDismissListener { restoreDeleteDialogState = false }
            deletionDialog?.setOnCancelListener { restoreDeleteDialogState = false }
        }
    }

    /**
     * Clearing the reference lets the next forbidden-download error open a new dialog.
     */
    override fun onDialogClosed() {
        forbiddenDownloadDialog = null
    }

    /**
     * The reference is dropped only when the dialog was added and has been dismissed.
     */
    override fun dismissForbiddenDialogError() {
        forbiddenDownloadDialog?.let { dialog ->
            if (dialog.isAdded) {
                dialog.dismiss()
                forbiddenDownloadDialog = null
            }
        }
    }

    /**
     * Calls the overload with only the two ids, so the article id and coordinates take that
     * overload's default values.
     */
    override fun showForbiddenDownloadByUserPreferencesError(issueItem: IssueItem) {
        showForbiddenDownloadByUserPreferencesError(issueItem.publicationId, issueItem.issueId)
    }

    override fun showForbiddenDownloadByUserPreferencesError(
        publicationId: Int,
        issueId: Int,
        articleId: Int?,
        articleCoords: Int?
    ) {
        // Shows only while this fragment is visible, not being removed, and has no such dialog
        // open; it goes through the child fragment manager.
        if (isVisible && !isRemoving && forbiddenDownloadDialog == null) {
            forbiddenDownloadDialog =
                ForbiddenDownloadDialogFragment.newInstance(
                    publicationId,
                    issueId,
                    articleId,
                    articleCoords
                )
            forbiddenDownloadDialog?.show(
                childFragmentManager,
                ForbiddenDownloadDialogFragment.TAG
            )
        }
    }

    /**
     * The success message gets a "publication, issue" string as its single argument.
     */
    override fun showIssueDownloadComplete(publicationName: String, issueName: String) {
        showSnackbar(
            getString(
                R.string.my_library_issue_download_success,
                "$publicationName, $issueName"
            )
        )
    }

    /**
     * One issue names it in the message; two or more give a count message; an empty list shows
     * nothing. For example, three archived issues show the bulk-archived text with 3.
     */
    override fun showBulkArchiveSuccess(archived: Boolean, issues: List<IssueItem>) {
        if (issues.size == 1) {
            val issue = issues.first()
            showSnackbar(
                getString(
                    if (archived) R.string.my_library_issue_archive_success else R.string.my_library_issue_unarchive_success,
                    issue.publicationName, issue.name
                )
            )
        } else if (issues.size > 1) {
            showSnackbar(
                getString(
                    if (archived) R.string.my_library_bulk_items_archived
                    else R.string.my_library_bulk_items_unarchived, issues.size
                )
            )
        }
    }

    /**
     * Shown only while attached to an activity; the retry opens the same issue item again.
     */
    override fun showDownloadUnexpectedError(
        exception: Throwable,
        issueItem: IssueItem
    ) {
        activity?.let {
            showSnackbar(getString(R.string.unexpected_error), getString(R.string.retry),
                { presenter.openIssueItem(issueItem) })
        }
    }

    override fun showDownloadNetworkError(
        exception: Throwable,
        issueItem: IssueItem
    ) {
        activity?.let {
            showSnackbar(getString(R.string.network_error), getString(R.string.retry),
                { presenter.openIssueItem(issueItem) })
        }
    }

    /**
     * Shown through the dialog helper only while attached to an activity.
     */
    override fun showUserOfflineForReadingACheckoutError() {
        activity?.let {
            dialogNavigator.showResMessage(R.string.error_checkouts_no_internet)
        }
    }

    override fun showDeleteIssueDialog(issueItem: IssueItem) {
        showDeleteDialogFor(issueItem)
    }

    override fun showDeleteIssueWithBookmarksDialog(issueItem: IssueItem) {
        showDeleteDialogCheckingBookmarksFor(issueItem)
    }

    /**
     * Confirming deletes the single issue with the flag true; dismissing or cancelling clears the
     * delete restore flag.
     */
    private fun showDeleteDialogFor(issueItem: IssueItem) {
        val onOkListener = DialogInterface.OnClickListener { _, _ ->
            presenter.deleteIssue(issueItem, true)
        }

        deletionDialog = dialogNavigator.createDialogFromResource(
            R.string.my_library_entitlement_deletion_confirmation,
            R.string.my_library_issue_deletion_title,
            R.string.confirm,
            positiveListener = onOkListener
        )
        deletionDialog?.setOnDismissListener { restoreDeleteDialogState = false }
        deletionDialog?.setOnCancelListener { restoreDeleteDialogState = false }
    }

    /**
     * The message includes "publication - issue". Yes deletes with the flag false and No with
     * true, while Cancel only cancels; dismissing or cancelling clears the bookmark-delete restore
     * flag.
     */
    private fun showDeleteDialogCheckingBookmarksFor(issueItem: IssueItem) {
        val message =
            getString(
                R.string.delete_issue_bookmark,
                "${issueItem.publicationName} - ${issueItem.name}"
            )
        val positiveListener = DialogInterface.OnClickListener { _, _ ->
            presenter.deleteIssue(issueItem, false)
        }

        val neutralListener = DialogInterface.OnClickListener { _, _ ->
            presenter.deleteIssue(issueItem, true)
        }
        val cancelListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.cancel()
        }

        bookmarkDeletionDialog = dialogNavigator.createDialog(
            message,
            R.string.my_library_issue_deletion_title,
            R.string.yes,
            R.string.no,
            R.string.cancel,
            positiveListener,
            neutralListener,
            cancelListener
        )
        bookmarkDeletionDialog?.setOnDismissListener { restoreDeleteBookmarksDialog = false }
        bookmarkDeletionDialog?.setOnCancelListener { restoreDeleteBookmarksDialog = false }
    }

    /**
     * Renew passes a source-screen string to the presenter together with the ids.
     */
    override fun showCheckoutExpiredMessage(publicationId: Int, issueId: Int) {
        dialogNavigator.createDialogFromResource(
            R.string.expired_checkout_message,
            positiveRes = R.string.renew,
            positiveListener = DialogInterface.OnClickListener { _, _ ->
                val cameFrom =
                    getString(R.string.an_value_open_issue_profile_source_screen_renew_sub)
                presenter.renewSubscription(
                    publicationId,
                    issueId,
                    cameFrom
                )
            }
        )
    }

    /**
     * Confirming removes the checkout. The negative button and the dismiss and cancel listeners
     * all clear the remove-checkout restore flag.
     */
    private fun showRemoveCheckoutDialogFor(issueItem: IssueItem) {
        val onOkListener = DialogInterface.OnClickListener { _, _ ->
            presenter.uncheckout(issueItem)
        }
        val onCancelListener = DialogInterface.OnClickListener { _, _ ->
            restoreRemoveCheckoutDialogState = false
        }

        removeCheckoutDialog = dialogNavigator.createDialogFromResource(
            R.string.my_library_remove_checkout_confirmation,
            R.string.my_library_remove_checkout_title,
            R.string.confirm,
            positiveListener = onOkListener,
            negativeListener = onCancelListener
        )
        removeCheckoutDialog?.setOnDismissListener { restoreRemoveCheckoutDialogState = false }
        removeCheckoutDialog?.setOnCancelListener { restoreRemoveCheckoutDialogState = false }
    }

    override fun onCancelDownloadingIssue(issueItem: IssueItem?) {
        presenter.onLoadingIssueCancelled(issueItem)
    }

    override fun goBackToShop() {
        presenter.goBackToShop()
    }

    /**
     * Runs when the action mode closes for any reason, so the presenter leaves bulk mode even when
     * the user closes the bar directly.
     */
    override fun onDestroyActionMode() {
        presenter.toggleBulkMode(false)
    }

    /**
     * Re-renders as idle: the tabs get fresh data sets, loading is hidden and the pager is shown.
     */
    override fun onSomethingChanged() {
        render(LibraryViewState.IdleState)
    }

    override fun onDialogCancelIssueSuccess() {
        presenter.updateIssueAsCancelled()
    }

    override fun showFetchZenithIdError() {
        Toast.makeText(activity, getString(R.string.error_retrieving_google_account), Toast.LENGTH_SHORT).show()
    }

    /**
     * Logs the throwable and shows a short generic error toast.
     */
    override fun showUnexpectedError(e: Throwable) {
        Log.e(TAG, "deletion error", e)
        Toast.makeText(context, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The cast accepts a null activity and then skips the progress dialog.
     */
    override fun showProgress() {
        (activity as AppCompatActivity?)?.let {
            it.showProgressDialog(false)
        }
    }

    override fun showMyLibrarySnackBar(message: String, titleButton: String, listener: View.OnClickListener) {
        showSnackbar(message, titleButton, listener)
    }

    override fun hideProgress() {
        (activity as AppCompatActivity?)?.let {
            it.hideProgressDialog()
        }
    }

    override fun showMessage(message: String) {
        showSnackbar(message)
    }

    /**
     * Dismisses the delete dialog, posts the refresh event object on EventBus, then leaves bulk
     * mode.
     */
    override fun onDeletionDone() {
        val event = RefreshLibraryEvent
        deletionDialog?.dismiss()
        EventBus.getDefault().post(event)
        presenter.toggleBulkMode(false)
    }

    /**
     * The revoke and hide notices go to the notifier, with either a single issue name or a number.
     */
    override fun notifyIssueRevoked(issueName: String) {
        pushNotificationManager.showRevokedIssueNotification(issueName)
    }

    override fun notifyIssuesRevoked(text: Int) {
        pushNotificationManager.showRevokedIssuesNotification(text)
    }

    override fun notifyIssueHidden(issueName: String) {
        pushNotificationManager.showHiddenIssueNotification(issueName)
    }

    override fun notifyIssuesHidden(numberofIssuesHidden: Int) {
        pushNotificationManager.showHiddenIssuesNotification(numberofIssuesHidden)
    }

    override fun toggleBulkMode(value: Boolean, matchAll: Boolean) {
        presenter.toggleBulkMode(value, matchAll)
    }

    /**
     * A document id takes precedence, then an article id, then a plain deeplink open; each
     * fallback runs only when the earlier let expression yields null.
     */
    override fun openReader(
        publicationId: Int,
        issueId: Int,
        docId: Int?,
        articleId: Int?
    ) {
        docId?.let {
            presenter.openPdfIssuePage(publicationId, issueId, docId)
        }
                ?: articleId?.let {
            presenter.openIssueArticleById(publicationId, issueId, articleId)
                }
                ?: presenter.openIssueItemFromDeeplink(publicationId, issueId)
    }

    /**
     * Sets this fragment as the listener each time before the view is shown.
     */
    override fun showSelectAllView() {
        binding.librarySelectAll.setOnSelectAllListener(this)
        binding.librarySelectAll.show()
    }

    /**
     * Clears the selection before hiding, so no items stay selected after leaving edit mode.
     */
    override fun hideSelectAllView() {
        onSelectAllChanged(false)
        binding.librarySelectAll.hide()
    }

    /**
     * The presenter updates the selection and then refreshes the view from it.
     */
    override fun onSelectAllChanged(checked: Boolean) {
        presenter.toggleSelectAll(checked)
        presenter.refreshViewAfterSelect()
    }

    /**
     * A null flag leaves that menu item as it is. Each non-null flag is applied and the action
     * mode invalidated, and the title is refreshed last from the presenter.
     */
    override fun updateBulkModeView(
        libraryTabId: LibraryTabId,
        deleteMenuItemEnabled: Boolean?,
        archiveMenuItemEnabled: Boolean?,
        unarchiveMenuItemEnabled: Boolean?,
        downloadMenuItemEnabled: Boolean?
    ) {
        downloadMenuItemEnabled?.let {
            setDownloadMenuItemEnabled(it)
        }
        deleteMenuItemEnabled?.let {
            setDeleteMenuItemEnabled(it)
        }
        archiveMenuItemEnabled?.let {
            setArchiveMenuItemEnabled(it)
        }

        unarchiveMenuItemEnabled?.let {
            setUnarchiveMenuItemEnabled(it)
        }

        refreshBulkModeTitle()
    }

    /**
     * These four adapter callbacks pass the item on to the matching click handler below.
     */
    override fun onItemArchived(issueItem: IssueItem, isArchived: Boolean) {
        onArchiveEntitlementViewClicked(issueItem, isArchived)
    }

    override fun onItemRemoved(issueItem: IssueItem) {
        onRemoveEntitlementViewClicked(issueItem)
    }

    override fun onItemDownloaded(issueItem: IssueItem) {
        onDownloadEntitlementViewClicked(issueItem)
    }

    override fun onItemDeleted(issueItem: IssueItem) {
        onDeleteEntitlementViewClicked(issueItem)
    }

    /**
     * Sends the single item to the presenter as a one-item list with the wanted archive state.
     */
    fun onArchiveEntitlementViewClicked(issueItem: IssueItem, isArchived: Boolean) {
        presenter.changeArchivedStateIssueItems(listOf(issueItem), isArchived)
    }

    /**
     * The item is stored first so that the dialog's state can be saved; the presenter then checks
     * for bookmarks and calls showDeleteIssueDialog or showDeleteIssueWithBookmarksDialog.
     */
    fun onDeleteEntitlementViewClicked(issueItem: IssueItem) {
        currentDeleteIssueItem = issueItem
        presenter.checkForIssueBookmarksWhenDeleteClicked(issueItem)
    }

    /**
     * The item is stored for saved state before the confirmation dialog is built.
     */
    fun onRemoveEntitlementViewClicked(issueItem: IssueItem) {
        currentDeleteIssueItem = issueItem
        showRemoveCheckoutDialogFor(issueItem)
    }

    fun onDownloadEntitlementViewClicked(issueItem: IssueItem) {
        presenter.downloadIssueItem(issueItem)
    }

    /**
     * This overload deletes by id through the presenter directly, with no confirmation dialog.
     */
    fun onDeleteEntitlementViewClicked(entitlementId: Int) {
        presenter.deleteIssue(entitlementId)
    }
}
