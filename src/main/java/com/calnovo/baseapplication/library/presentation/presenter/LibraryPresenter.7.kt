/*
 * Drives the library screen. It keeps the current tab, the current sort option and a snapshot of
 * library items taken from the provider, and turns them into view models that the LibraryView
 * pulls through loadData. onResume refreshes the snapshot and onPause clears the provider; resume,
 * refreshLibrary and loadBookmarkLibrary set the tab and ask the view to redraw. Bulk selection
 * lives as flags on the shared item objects, which enableBulkMode, the select methods and
 * flushBulkMode change in place before the view reloads. Because tabId, currentSorting and
 * allItems are lateinit, they must be assigned before loadData, the selection methods or
 * getBulkModeTitle run.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.BookmarkedIssue
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryBookmarkView
import com.calnovo.baseapplication.library.presentation.model.LibraryIssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.model.PublicationBookmarksView
import com.calnovo.baseapplication.library.presentation.model.PublicationIssuesView
import com.calnovo.baseapplication.library.presentation.model.SingleIssueView
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.model.filterArchived
import com.calnovo.baseapplication.library.presentation.model.filterNotArchived
import com.calnovo.baseapplication.library.presentation.model.sortedByAddedDate
import com.calnovo.baseapplication.library.presentation.model.sortedByBookmarkAddedDate
import com.calnovo.baseapplication.library.presentation.model.sortedByIssueAddedDate
import com.calnovo.baseapplication.library.presentation.model.sortedByPublicationTitle
import com.calnovo.baseapplication.library.presentation.model.sortedByPublishDate
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTab
import com.calnovo.core.presentation.presenter.LauncherBasePresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import javax.inject.Inject

/**
 * libraryView is nullable, so every view call uses a safe call and is skipped when there is no
 * view; environment is only passed on to the base presenter.
 */
class LibraryPresenter @Inject constructor(
        private val libraryView: LibraryView?,
        private val downloader: Downloader,
        private val loadLibraryUseCase: LoadLibraryUseCase,
        private val buyWithExternalIdUseCase: BuyIssueWithExternalIdUseCase,
        private val staffToken: StaffToken,
        private val getBookmarksUseCase: GetBookmarksUseCase,
        private val reloadLibraryUseCase: ReloadLibraryUseCase,
        private val redeemCodeUseCase: RedeemCodeUseCase,
        private val getCssTokenUseCase: GetCssTokenUseCase,
        environment: Environment,
        private val archiveIssueUseCase: ArchiveIssueUseCase,
        private val checkIfIssueIsBookmarkedUseCase: CheckIfIssueIsBookmarkedUseCase,
        private val removeBookmarkUseCase: RemoveBookmarkUseCase,
        private val checkIfSubscriptionStatusUseCase: CheckIfSubscriptionStatusUseCase,
        private val deleteSyncInteractor: DeleteSyncInteractor,
        private val loadPreviewFreeUseCase: LoadPreviewFreeUseCase,
        private val trackCurrentContentUseCase: TrackCurrentContentUseCase,
        private val provider: LibraryItemProvider,
        private val libraryTabTypeProvider: LibraryTabTypeProvider,
        private val userDetailsProvider: UserDetailsProvider,
        private val getUserIdUseCase: GetUserIdUseCase,
        private val mapFromPluralValueUseCase: MapFromPluralValueUseCase,
        private val resourcesRepository: ResourceProvider
) : LauncherBasePresenter(reloadLibraryUseCase, buyWithExternalIdUseCase, staffToken, redeemCodeUseCase, checkIfSubscriptionStatusUseCase, getCssTokenUseCase, environment, loadPreviewFreeUseCase, resourcesRepository),
        LibraryPresenterView, DownloaderListener {

    // Both lists are rebuilt by filtering allItems on every access, so they throw if allItems has
    // not been assigned yet and always reflect the latest flag changes.
    internal val allIssues: List<IssueItem> get() = allItems.filterIsInstance<IssueItem>()
    private val allBookmarks: List<BookmarkItem> get() = allItems.filterIsInstance<BookmarkItem>()

    // Read by toDataSet on every loadData; set by setSorting, refreshLibrary and the three sort
    // click handlers.
    private lateinit var currentSorting: SortOption

    private lateinit var tabId: LibraryTab
    val libraryTabId: LibraryTab get() = tabId

    // A pending request is consumed once by resume, which then skips setLibraryTab for that call.
    private var bulkModeRequested = false
    // The items are mutable and their isSelected and isBulkSelectable flags are changed in place,
    // while toDataSet hands the view copies of them.
    internal lateinit var allItems: List<LibraryItem>

    // Each sort click handler needs an entry with its icon id here, otherwise first throws
    // NoSuchElementException.
    lateinit var sortOptions: Array<SortOption>

    // Only records the option and posts analytics; the view is not reloaded here.
    fun setSorting(sortOption: SortOption) {
        currentSorting = sortOption
        postSortEvent(currentSorting)
    }

    // Non-staff users reload the library; staff users start the predefined download unless the
    // archive tab is shown, which reads tabId and so requires it to be set before this runs.
    override fun onResume() {
        super.onResume()

        if (!userDetailsProvider.hasStaffUser) {
            requestLoadLibrary()
        }
        else if (tabId != LibraryTab.ARCHIVE) {
            predefinedDownloadAllUseCase()
        }

        allItems = provider.getLibraryItems()
        libraryView?.loadData()
    }

    // The provider is cleared here and read again in onResume.
    override fun onPause() {
        super.onPause()

        provider.clear()
    }

    fun onBulkCancel() {
        flushBulkMode()
        libraryView?.loadData()
    }

    // Selection is captured before flushBulkMode because the flush clears isSelected. The ids go
    // out as a set, so three selected issues from publications 4, 4 and 7 yield {4, 7}.
    fun deleteSelectedItems() {
        val selectedIssues = allIssues.filter { it.isSelected }
        flushBulkMode()

        libraryView?.deleteSelectedIssues(selectedIssues.map { it.publicationId }.toSet())
    }

    // Unlike deleteSelectedItems this passes issue ids as a list in allIssues order, without
    // removing duplicates.
    fun removeSelectedIssues() {
        val selectedIssues = allIssues.filter { it.isSelected }
                .map { it.issueId }

        flushBulkMode()
        libraryView?.removeSelectedIssues(selectedIssues)
    }

    // isAlive is false only when a bulk request was pending; in that case the tab is not
    // re-applied, and the view is told so through the second argument.
    fun resume(tabType: LibraryTab) {
        this.tabId = tabType

        val isAlive = !bulkModeRequested
        bulkModeRequested = false

        if (isAlive) setLibraryTab(this.tabId)
        libraryView?.changeLibraryView(this.tabId, isAlive)

        when (tabId) {
            LibraryTab.BOOKMARKS -> libraryView?.loadBookmarkLibrary()
            else -> libraryView?.loadLibrary()
        }

        libraryView?.loadData()
        libraryView?.loadBulkModeTitle(getBulkModeTitle())
    }

    fun requestLoadLibrary() {
        loadLibrary()
    }

    // STORE, LIBRARY and any other tab fall to the else branch and show non-archived issues.
    fun loadData(): List<LibraryIssueItem>? = when (tabId) {
        LibraryTab.BOOKMARKS -> getBookmarksDataSet()
        LibraryTab.ARCHIVE -> getArchivedDataSet()
        else -> getDataSet()
    }

    override fun getArchivedDataSet(): List<LibraryIssueItem>? =
            allIssues.filter(filterArchived).toDataSet<IssueItem, LibraryIssueItem>()

    override fun getBookmarksDataSet(): List<BookmarkedIssue>? =
            allBookmarks.toDataSet<BookmarkItem, BookmarkedIssue>()

    override fun getDataSet(): List<LibraryIssueItem>? =
            allIssues.filter(filterNotArchived).toDataSet<IssueItem, LibraryIssueItem>()

    // Sorts by the current option and wraps copies of the items into views;
    // the title sort groups the items per publication.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : LibraryItem, R> List<T>.toDataSet(): List<R>? = when (currentSorting) {
        // The mapped list is cast to List<R> unchecked; entries that are neither IssueItem nor
        // BookmarkItem are dropped by mapNotNull.
        SortOption.PublishDateSortOption -> sortedByPublishDate()
                .mapNotNull { item ->
                    when (item) {
                        is IssueItem -> SingleIssueView(item.copy())
                        is BookmarkItem -> LibraryBookmarkView(item.copy())
                        else -> null
                    }
                } as List<R>
        // The comparator is chosen from the reified element type, not from the items: getDataSet
        // passes IssueItem and gets sortedByIssueAddedDate, getBookmarksDataSet gets
        // sortedByBookmarkAddedDate.
        SortOption.AddedDateSortOption -> when (T::class) {
            IssueItem::class -> sortedByIssueAddedDate()
            BookmarkItem::class -> sortedByBookmarkAddedDate()
            else -> sortedByAddedDate()
        }.mapNotNull { item ->
            when (item) {
                is IssueItem -> SingleIssueView(item.copy())
                is BookmarkItem -> LibraryBookmarkView(item.copy())
                else -> null
            }
        } as List<R>
        // groupBy keeps the order in which publications first appear, so issues with publicationId
        // 4, 7, 4 give a group of two for 4 and a group of one for 7, which are then reordered by
        // publication title.
        SortOption.TitleSortOption -> groupBy { it.publicationId }
                .mapNotNull { (_, items) ->
                    when (T::class) {
                        IssueItem::class -> PublicationIssuesView((items as List<IssueItem>).map { it.copy() })
                        BookmarkItem::class -> PublicationBookmarksView((items as List<BookmarkItem>).map { it.copy() })
                        else -> null
                    }
                }
                .sortedByPublicationTitle() as? List<R>
    }

    // Intentionally empty; tab visibility is not handled by this presenter.
    override fun setMenuTabVisibility(libraryItemsMap: Map<LibraryTab, Boolean>) {}

    // The incoming id is mapped through mapFromPluralValueUseCase and converted to Int before
    // archiving; on completion the predefined download runs, and the subscription is held in
    // disposables.
    override fun sendArchiveAction(issueId: Int) {
        val modifiedId = mapFromPluralValueUseCase(issueId)
        archiveIssueUseCase(modifiedId.toInt())
                .subscribeBy(onComplete = this::predefinedDownloadAllUseCase)
                .addTo(disposables)
    }

    // Unlocking is delegated entirely to the view.
    override fun sendUnlockAction(store: CalnovoStore) {
        libraryView?.unlockIssue(store)
    }

    override fun hasBulkModeFeatureEnabled() = true

    // A new downloader task is reported to the view as a successful content purchase.
    override fun onDownloaderTaskAdded() {
        libraryView?.onContentPurchaseSucceeded()
    }

    // Clears every selection and marks only non-archived issues as bulk-selectable; the archive
    // analytics event is posted once for each IssueItem in the snapshot. The view then reloads the
    // list matching the current tab.
    fun enableBulkMode() {
        allItems.forEach { item ->
            item.isSelected = false
            if (item is IssueItem) {
                item.isBulkSelectable = item.isArchived.not()
                postArchiveEvent()
            }
        }

        when (tabId) {
            LibraryTab.STORE -> libraryView?.loadMagazines()
            LibraryTab.LIBRARY -> libraryView?.loadLibrary()
            LibraryTab.BOOKMARKS -> libraryView?.loadBookmarkLibrary()
            LibraryTab.ARCHIVE -> libraryView?.loadArchive()
            else -> {}
        }

        libraryView?.loadData()
        libraryView?.loadBulkModeTitle(getBulkModeTitle())
    }

    // Looks through all items, bookmarks included, and opens the first with a matching issueId;
    // when none matches, the deleted-issue error is shown instead.
    fun requestOpenLibraryItem(itemId: Int) {
        val item = allItems.find { it.issueId == itemId }
        if (item == null) {
            libraryView?.showErrorMessage(resourcesRepository.getString(R.string.downloads_error_bookmark_sync_issue_deleted))
            return
        }
        openLibraryItem(item)
    }

    // Loads only when the base presenter's shouldLoadLibrary check allows it, unlike
    // requestLoadLibrary which always loads.
    fun checkLoadLibrary() {
        if (shouldLoadLibrary()) {
            loadLibrary()
        }
    }

    // Runs only when shouldReload is true; success reloads the alert item and failures go to
    // handlePreviewFreeIssueError.
    fun checkLoadPreviewFree() {
        if (shouldReload()) {
            reloadLibraryUseCase()
                    .subscribeBy(
                            onSuccess = {
                                alertItemProvider.reloadItem()
                            },
                            onError = ::handlePreviewFreeIssueError
                    ).addTo(disposables)
        }
    }

    // The tab comes from libraryTabTypeProvider's active tab, not from a parameter, and the
    // snapshot is re-read before the view reloads.
    override fun refreshLibrary(sorting: SortOption) {
        currentSorting = sorting
        postSortEvent(currentSorting)
        libraryTabTypeProvider.activeTab.let {
            setLibraryTab(it)
            tabId = it
        }

        allItems = provider.getLibraryItems()
        libraryView?.loadData()
        libraryView?.loadBulkModeTitle(getBulkModeTitle())
    }

    // On success the bookmark flag is set, the tab is synced to the provider's active tab and the
    // snapshot is refreshed before the view redraws; errors are forwarded to the view.
    fun loadBookmarkLibrary() {
        getBookmarksUseCase()
                .compose(applySchedulers())
                .subscribeBy(
                        onSuccess = {
                            setBookmarkLoadFlag()
                            libraryTabTypeProvider.activeTab.let {
                                setLibraryTab(it)
                                tabId = it
                            }
                            allItems = provider.getLibraryItems()
                            libraryView?.loadBookmarkLibrary()
                            libraryView?.loadData()

                        },
                        onError = ::handleBookmarkLibraryError
                ).addTo(disposables)
    }

    // Bulk mode takes priority over closing the news stand; when neither applies, back press does
    // nothing here.
    override fun onBackPressed() {
        when {
            isBulkMode() -> onBulkCancel()
            libraryView?.isNewsStandActive() == true -> libraryView?.closeNewsStand()
        }
    }

    // Each click handler picks its option by drawable id: ic_pub_date for date, ic_view_headline
    // for title, ic_plus_sign for added date.
    override fun onDateSortClicked() {
        currentSorting = sortOptions.first { it.iconId == R.drawable.ic_pub_date }
        postSortEvent(currentSorting)
        libraryView?.loadData()
    }

    override fun onTitleSortClicked() {
        currentSorting = sortOptions.first { it.iconId == R.drawable.ic_view_headline }
        postSortEvent(currentSorting)
        libraryView?.loadData()
    }

    override fun onAddSortClicked() {
        currentSorting = sortOptions.first { it.iconId == R.drawable.ic_plus_sign }
        postSortEvent(currentSorting)
        libraryView?.loadData()
    }

    // Clears selection on every item regardless of tab, then refreshes the list and the bulk
    // title.
    override fun unselectAllItems() {
        allItems.forEach { it.isSelected = false }
        libraryView?.loadData()
        libraryView?.loadBulkModeTitle(getBulkModeTitle())
    }

    override fun selectAllItems() {
        when (tabId) {
            LibraryTab.STORE -> allItems.forEach { it.isSelected = true }
            // In this tab archived issues stay unselected; in ARCHIVE only non-IssueItem entries
            // become selected, so every issue stays unselected.
            LibraryTab.LIBRARY -> allItems.forEach { item ->
                // do not select archived items for deletion
                item.isSelected = (item is IssueItem && item.isArchived).not()
            }
            LibraryTab.BOOKMARKS -> allItems.forEach { it.isSelected = true }
            LibraryTab.ARCHIVE -> allItems.forEach { item ->
                // do not select archived items for deletion
                item.isSelected = (item is IssueItem).not()
            }
            else -> {}
        }
        libraryView?.loadData()
        libraryView?.loadBulkModeTitle(getBulkModeTitle())
    }

    // Does not reload the view; callers such as onBulkCancel do that themselves.
    private fun flushBulkMode() {
        allItems.forEach {
            it.isSelected = false
            if (it is IssueItem) {
                it.isBulkSelectable = false
            }
        }
    }

    // The event carries the analytics constant chosen by typeLocalizedString.
    fun postSortEvent(sort: SortOption) {
        CalnovoAnalytics.with(applicationContext).postSortSelectedEvent(typeLocalizedString(sort))
    }

    fun postLongPressEvent() {
        CalnovoAnalytics.with(applicationContext).postLongPressEvent()
    }

    private fun postArchiveEvent() {
        CalnovoAnalytics.with(applicationContext).postArchiveEvent()
    }

    // Counts selections across all items in the snapshot, not only those shown in the tab. With 3
    // selected the title is my_lib_n_selected formatted with 3; with none, the bookmarks tab gets
    // its own hint and every other tab gets the issues hint.
    override fun getBulkModeTitle(): String {
        val selectedItems = allItems.count { it.isSelected }
        return when (libraryTabId) {
            LibraryTab.BOOKMARKS -> when {
                selectedItems > 0 -> resourcesRepository.getString(R.string.my_lib_n_selected, selectedItems)
                else -> resourcesRepository.getString(R.string.bulk_select_hint_bookmarks)
            }
            else -> when {
                selectedItems > 0 -> resourcesRepository.getString(R.string.my_lib_n_selected, selectedItems)
                else -> resourcesRepository.getString(R.string.bulk_select_hint_issues)
            }
        }
    }

    // The when has no else branch, so it covers every SortOption case and a new option needs a
    // branch here to compile.
    private fun typeLocalizedString(sorting: SortOption) = when (sorting) {
        is SortOption.PublishDateSortOption -> ANALYTICS_DATE_SORT
        is SortOption.TitleSortOption -> ANALYTICS_TITLE_SORT
        is SortOption.AddedDateSortOption -> ANALYTICS_ADDED_DATE_SORT
    }

    // Every call passes the IS_PREDEFINED_DOWNLOAD flag to the downloader.
    fun predefinedDownloadAllUseCase() {
        downloader.download(IS_PREDEFINED_DOWNLOAD)
    }

    // Bulk mode is read from libraryTabTypeProvider's tab state, not from bulkModeRequested or the
    // item flags.
    fun isBulkMode() = libraryTabTypeProvider.libraryTabState == LibraryTabState.BULK_MODE

    private fun handleBookmarkLibraryError(error: Throwable) {
        libraryView?.handleBookmarkLibraryError(error)
    }

}
