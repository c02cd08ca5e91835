/*
 * Shows one library tab's items in a grid backed by a LibraryAdapter that survives view
 * recreation, and forwards clicks, long presses and bulk actions to listeners set by the host. The
 * host pushes data and state in through setDataSet, showLoading, showEmptyView and the error
 * methods. Calls that arrive before the view and adapter exist are either dropped or parked in
 * status, and onViewCreated replays the parked one through render. The tab id and grouping by
 * publication together choose the adapter view type, which in turn sets the grid's column count.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

import activityutils.closeKeyBoard
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.LibraryItemsBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsListener
import com.calnovo.baseapplication.base.presentation.fragment.BindingFragment
import com.calnovo.baseapplication.base.presentation.view.SelectAllView
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.model.SelectableItem
import com.calnovo.baseapplication.library.presentation.view.LibraryEmptyState
import com.calnovo.baseapplication.library.presentation.view.MyLibraryNavigationView
import com.calnovo.baseapplication.library.presentation.view.adapter.LibraryAdapter
import com.calnovo.baseapplication.library.presentation.view.adapter.LibraryItemClickListener
import com.calnovo.baseapplication.library.presentation.view.adapter.LibraryViewType
import com.calnovo.baseapplication.library.presentation.view.adapter.PublicationItemClickListener
import com.calnovo.baseapplication.library.presentation.view.custom.LibraryActionModeCallback.LibraryActionModeListener
import com.calnovo.core.presentation.presenter.Presenter
import app.ui.SpaceItemDecoration
import extensions.hide
import util.hideShimmer
import util.setupRecyclerView
import extensions.show
import util.showRecyclerViewContent
import util.showShimmer

class LibraryItemFragment : BindingFragment<LibraryItemsBinding>(),
    LibraryActionModeListener,
    LibraryItemClickListener,
    SelectAllView.OnSelectAllChangedListener,
    PublicationItemClickListener,
    LibraryEmptyState {
    /**
     * Host navigation callbacks. Null until setLibraryIssuesListener is called, and every forward
     * through it is skipped while it is null.
     */
    private var libraryListener: MyLibraryNavigationView? = null
    /**
     * Receives bulk action clicks; they are dropped silently until a listener is set.
     */
    private var libraryActionModeListener: LibraryActionModeListener? = null
    /**
     * Handed to each options sheet as it opens, so a sheet opened before this is set gets null.
     */
    private var issueOptionsListener: IssueOptionsListener? = null
    /**
     * There is no presenter; the host drives this fragment directly.
     */
    override val presenter: Presenter? = null
    /**
     * Throws when the argument is missing or of another type. A null can't be cast to the non-null
     * LibraryTabId, so the fragment must always be created with this extra.
     */
    val libraryTabId: LibraryTabId by lazy { arguments?.get("LIBRARY_TAB_ID_EXTRA") as LibraryTabId }

    /**
     * Built once, on the first onViewCreated, and kept across view recreation; several methods
     * check isInitialized before touching it.
     */
    private lateinit var libraryAdapter: LibraryAdapter

    // Pending state, applied by render() once the view has been created
    private var status: LibraryViewState? = LibraryViewState.LoadingState(true)

    /**
     * Changes here go through setGroupingByPublication(), which also swaps the adapter view type
     * and column count.
     */
    private var isGroupingByPublication = false

    /**
     * Adds the single binding this fragment uses, passing attachToRoot through unchanged.
     */
    override fun attachBinding(
        list: MutableList<LibraryItemsBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        val downloadsBinding =
            LibraryItemsBinding.inflate(layoutInflater, container, attachToRoot)
        list.add(downloadsBinding)
    }

    /**
     * The getter reads the error view from the inflated stub, and the setter ignores any value, so
     * the error view always follows the current binding.
     */
    override var errorView: View?
        get() = unsafeBinding?.viewstubErrorView?.errorView
        set(_) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before render(), because replayed errors call isEmptyLibrary() and clear(),
        // which read the lateinit adapter.
        toggleSwipeToRefresh(enabled = true)
        initRecyclerView()
        render()
    }

    /**
     * Select-all changes are ignored by this fragment.
     */
    override fun onSelectAllChanged(selectAll: Boolean) = Unit

    override fun onClickLibraryView(libraryItem: LibraryItem) {
        libraryListener?.onClickItem(libraryItem)
    }

    override fun onPublicationItemClicked(position: Int, publicationName: String) {
        libraryListener?.onPublicationClicked(position, publicationName)
    }

    fun onNetworkError() {
        // isAdded alone is not enough, because the adapter exists only after the first
        // onViewCreated.
        if (isAdded && ::libraryAdapter.isInitialized) {
            // An empty list gets a full-screen error with retry; a list with rows keeps them and
            // shows a snackbar through the host instead.
            if (isEmptyLibrary()) {
                showNetworkErrorView {
                    refreshList()
                }
            } else {
                libraryListener?.showMyLibrarySnackBar(
                    getString(R.string.network_error),
                    getString(R.string.retry)
                ) {
                    refreshList()
                }
            }
            // Runs in both branches, so the empty-state view never shows together with an error.
            hideEmptyView()
        } else {
            // Before the fragment is added and its view is created there is nothing to show an
            // error in, so the state is parked and replayed by render() from onViewCreated().
            status = LibraryViewState.ErrorState(LibraryErrorType.ServerError)
        }
    }

    fun onUnexpectedError() {
        if (isAdded && ::libraryAdapter.isInitialized) {
            if (isEmptyLibrary()) {
                // Makes the same layout choice as onNetworkError, only with the unexpected-error
                // view and text.
                showUnexpectedErrorView {
                    refreshList()
                }
            } else {
                libraryListener?.showMyLibrarySnackBar(
                    getString(R.string.unexpected_error),
                    getString(R.string.retry)
                ) {
                    refreshList()
                }
            }
            hideEmptyView()
        } else {
            // Parked like onNetworkError(), and replayed by render() once the view exists.
            status = LibraryViewState.ErrorState(LibraryErrorType.ConnectionError)
        }
    }

    override fun isEmptyLibrary(): Boolean {
        // Throws UninitializedPropertyAccessException if called before initRecyclerView() has
        // built the adapter.
        return libraryAdapter.itemCount == 0
    }

    override fun onBulkDeleteClicked() {
        libraryActionModeListener?.onBulkDeleteClicked()
    }

    override fun onBulkArchivedClicked() {
        libraryActionModeListener?.onBulkArchivedClicked()
    }

    /**
     * Only issue items can be cancelled; any other LibraryItem is ignored.
     */
    override fun onStopDownloadingContent(libraryItem: LibraryItem) {
        (libraryItem as? IssueItem)?.let { issue ->
            libraryListener?.onCancelDownloadingIssue(issue)
        }
    }

    override fun onClickMoreOptions(libraryItem: LibraryItem) {
        context?.closeKeyBoard(view)
        activity?.let { activity ->
            val issueItem = libraryItem as? IssueItem
            issueItem?.let {
                // Skips opening a second options sheet if one is already attached to the
                // activity's fragment manager.
                if (getOptionsBottomSheet() == null) {
                    // The sheet is told which tab it was opened from, along with the item.
                    val bottomSheet = IssueOptionsBottomSheet.newInstance(issueItem, LibraryTab(libraryTabId))
                    bottomSheet.setIssueOptionsListener(issueOptionsListener)
                    // Shown on the activity's fragment manager, which is where
                    // getOptionsBottomSheet looks it up by tag.
                    bottomSheet.show(activity.supportFragmentManager, IssueOptionsBottomSheet.TAG)
                }
            }
        }
    }

    override fun onBulkDownloadClicked() {
        libraryActionModeListener?.onBulkDownloadClicked()
    }

    override fun onBulkUnArchivedClicked() {
        libraryActionModeListener?.onBulkUnArchivedClicked()
    }

    override fun onLongClickLibraryView(libraryItem: LibraryItem) {
        // Bulk mode is switched on before the click is forwarded, so the long-pressed item counts
        // as the first selection, not as an open request.
        libraryListener?.toggleBulkMode(true, true)
        // Set on the adapter directly, without the full rebind that toggleEditMode does.
        libraryAdapter.isInBulkMode = true
        onClickLibraryView(libraryItem)
    }

    override fun onDestroyActionMode() {
        libraryActionModeListener?.onDestroyActionMode()
    }

    fun hideLoading() {
        // Stops both loading indicators, the pull-to-refresh spinner and the shimmer; each is
        // skipped if the view is gone.
        unsafeBinding?.swipeRefreshLayout?.isRefreshing = false
        unsafeBinding?.recyclerView?.let { hideShimmer(it) }
    }

    fun showLoading(showLoading: Boolean) {
        unsafeBinding?.recyclerView?.let {
            // A false argument does nothing here; the shimmer is removed only by hideLoading.
            if (showLoading) {
                showShimmer(it)
                // Empty and error views are hidden, so the shimmer is the only thing shown.
                hideEmptyView()
                hideErrorView()
            }
        }
    }

    fun clear() {
        if (::libraryAdapter.isInitialized) {
            // Emptying the list keeps the adapter and its listeners. Only the rows go.
            libraryAdapter.submitList(emptyList())
        } else {
            // With no adapter yet there is nothing to clear, so render() replays this once the
            // view is created.
            status = LibraryViewState.ErrorState(LibraryErrorType.UnknownError)
        }
    }

    /**
     * Called from onViewCreated with true; does nothing before the view exists.
     */
    fun toggleSwipeToRefresh(enabled: Boolean) {
        unsafeBinding?.let {
            with(it.swipeRefreshLayout) {
                // The colour is set on every call, whether enabling or disabling.
                setColorSchemeResources(R.color.colorAccent)
                if (enabled) {
                    setOnRefreshListener { refreshList() }
                } else {
                    // Swapped for a no-op rather than removed, so a late gesture can't trigger
                    // refreshList().
                    setOnRefreshListener { }
                }
                // Setting isEnabled to false also stops the pull gesture itself.
                isEnabled = enabled
            }
        }
    }

    fun setIssueOptionsListener(issueOptionsListener: IssueOptionsListener) {
        // Affects only sheets opened after this call; a sheet that is already open keeps its
        // listener.
        this.issueOptionsListener = issueOptionsListener
    }

    fun setDataSet(data: List<SelectableItem>?) {
        data?.let {
            if (::libraryAdapter.isInitialized) {
                // Null data, or data arriving before the adapter exists, is dropped and not
                // queued. Callers must resend after the view is created.
                libraryAdapter.submitList(data)
                // Makes the list visible again after a shimmer or empty state.
                binding.recyclerView.showRecyclerViewContent()
            }
        }
    }

    fun setLibraryBulkActionsListener(libraryBulkActionsListener: LibraryActionModeListener) {
        libraryActionModeListener = libraryBulkActionsListener
    }

    fun setLibraryIssuesListener(libraryListener: MyLibraryNavigationView) {
        this.libraryListener = libraryListener
    }

    fun isGroupingByPublication(): Boolean = isGroupingByPublication

    fun setGroupingByPublication(isGroupingByPublication: Boolean) {
        // The flag is stored first because getViewType reads it.
        this.isGroupingByPublication = isGroupingByPublication
        if (::libraryAdapter.isInitialized) {
            // With no adapter yet, the new view type is picked up later, when initializeAdapter
            // builds the adapter.
            libraryAdapter.libraryViewType = getViewType()
        }
        // Runs even without an adapter, but does nothing until one exists. The span count comes
        // from the adapter, which depends on the view type set just above.
        setRecyclerViewColumnCount()
    }

    fun toggleEditMode(inEditMode: Boolean) {
        // Expects the adapter to exist; called before the first onViewCreated, this throws
        // UninitializedPropertyAccessException.
        libraryAdapter.isInBulkMode = inEditMode
        // Every row changes its selection look, so the whole list is rebound instead of diffed.
        libraryAdapter.notifyDataSetChanged()
    }

    fun showEmptyView(
        title: String,
        message: String? = null,
        @DrawableRes imageRes: Int,
        showTextButton: Boolean = false
    ) {
        // Any error view is hidden first, so only the empty state shows.
        hideErrorView()
        unsafeBinding?.let {
            it.recyclerView.hide()
            // The enter transition may be waiting for list content. With the list hidden it would
            // never start, so it is released here.
            startPostponedEnterTransition()
            with(it.viewstubEmptyLibrary) {
                viewEmptyLibraryId.visibility = View.VISIBLE
                // Image, title and message are set on every call, so each empty state fully
                // replaces the previous one.
                ivEmptyLibrary.setImageResource(imageRes)
                tvTitle.text = title

                // A null message hides the text view, so old text from an earlier empty state
                // never shows.
                message?.let {
                    tvMessage.text = message
                    tvMessage.show()
                } ?: tvMessage.hide()
                // The button is shown only on request, but its click listener, which calls
                // goBackToShop on the host, is set every time.
                buttonCtaEmptyLibrary.visibility = if (showTextButton) View.VISIBLE else View.GONE
                buttonCtaEmptyLibrary.setOnClickListener {
                    libraryListener?.goBackToShop()
                }
            }
        }
    }

    fun hideEmptyView() {
        // Both calls skip quietly when the view is gone.
        unsafeBinding?.recyclerView?.show()
        unsafeBinding?.viewstubEmptyLibrary?.viewEmptyLibraryId?.hide()
    }

    private fun initRecyclerView() {
        // The adapter outlives the view, so when the view is recreated it is reused with its
        // current list instead of being rebuilt.
        if (!::libraryAdapter.isInitialized) {
            initializeAdapter(requireContext())
        }
        withBinding {
            with(recyclerView) {
                // Reattaching the kept adapter restores the current rows at once on a recreated
                // view.
                adapter = libraryAdapter
                // Zero change duration stops rows from cross-fading each time an item, for example
                // download progress, is updated.
                itemAnimator?.changeDuration = 0
                show()
                // Declares that adapter changes don't change the RecyclerView's own size, so it
                // can skip a full layout request on each change.
                setHasFixedSize(true)
                // Each new view gets one decoration. The recycler view is new after each view
                // creation, so decorations don't pile up.
                addItemDecoration(SpaceItemDecoration(requireContext(), com.calnovo.sdk.R.dimen.grid_item_margin))
            }
            // The column count comes from the adapter, so it follows the view type the adapter was
            // built with.
            setRecyclerViewColumnCount()
            recyclerView.setupRecyclerView()
        }
    }

    private fun initializeAdapter(context: Context) {
        // The view type is read from libraryTabId and isGroupingByPublication when the adapter is
        // created, and updated later by setGroupingByPublication().
        libraryAdapter = LibraryAdapter(context, getViewType()).apply {
            singleListener = this@LibraryItemFragment
        }
        // Publication clicks also come back to this fragment, which forwards them to the host.
        libraryAdapter.publicationListenerLibrary = this@LibraryItemFragment
    }

    private fun getViewType(): LibraryViewType {
        // Only BOOKMARKS gets bookmark layouts. Every other tab id falls back to the issue
        // layouts.
        return when (libraryTabId) {
            LibraryTabId.BOOKMARKS -> {
                if (isGroupingByPublication) LibraryViewType.VIEW_TYPE_PUBLICATION_BOOKMARKS
                else LibraryViewType.VIEW_TYPE_SINGLE_BOOKMARK
            }
            else -> {
                // For example, BOOKMARKS with grouping gives VIEW_TYPE_PUBLICATION_BOOKMARKS, and
                // any other tab without grouping gives VIEW_TYPE_SINGLE_ISSUE.
                if (isGroupingByPublication) LibraryViewType.VIEW_TYPE_PUBLICATION_ISSUES
                else LibraryViewType.VIEW_TYPE_SINGLE_ISSUE
            }
        }
    }

    private fun setRecyclerViewColumnCount() {
        // Without an adapter this does nothing; a null shimmerSpanCount gives a single-column
        // grid.
        if (::libraryAdapter.isInitialized) {
            // A new GridLayoutManager is set each time, so a span change takes effect without any
            // old layout state.
            binding.recyclerView.layoutManager = GridLayoutManager(
                context,
                libraryAdapter.shimmerSpanCount ?: 1
            )
            binding.recyclerView.showRecyclerViewContent()
        }
    }

    private fun getOptionsBottomSheet(): IssueOptionsBottomSheet? {
        // Returns null when the activity is gone or no sheet with that tag is attached.
        return activity?.supportFragmentManager?.findFragmentByTag(IssueOptionsBottomSheet.TAG)
                as? IssueOptionsBottomSheet
    }

    /**
     * The default shows no shimmer, because the swipe refresh and retry paths already give their
     * own feedback.
     */
    private fun refreshList(showLoading: Boolean = false) {
        showLoading(showLoading)
        // The empty view is hidden before fetching, so the list area shows while the host reloads.
        hideEmptyView()
        // Nothing is fetched while no host listener is set.
        libraryListener?.fetchItems()
    }

    private fun render() {
        // status is cleared before each branch runs, so a parked state is shown only once, even if
        // the handler calls back into this fragment.
        status?.let {
            when (it) {
                is LibraryViewState.LoadingState -> {
                    status = null
                    // On a first creation status starts as LoadingState(true), so the shimmer
                    // shows until the host sends data or an error.
                    showLoading(it.showLoading)
                }
                is LibraryViewState.ErrorState -> {
                    status = null
                    // The shimmer and refresh spinner are stopped before the parked error is
                    // shown.
                    hideLoading()
                    when (it.errorType) {
                        // Each parked error type is sent to the handler that parked it, so the
                        // replay matches what the handler would have done if the fragment had been
                        // added.
                        LibraryErrorType.ConnectionError -> onUnexpectedError()
                        LibraryErrorType.ServerError -> onNetworkError()
                        LibraryErrorType.UnknownError -> clear()
                    }
                }
                else -> status = null
            }
        }
    }
}
