/*
 * Runs the library screen by keeping one mutable list of issues and bookmarks, deriving the
 * filtered and sorted data set for each tab from it, and pushing view states to the view. Data
 * arrives through fetchLibraryItems, which syncs or reads bookmarks and merges each emitted issue
 * list with the download state of the issues already held. User actions such as selecting,
 * archiving, deleting, downloading or opening, along with the downloader callbacks, mutate those
 * items in place and then call onItemsChanged. That method either closes a publication-scoped
 * screen whose tab became empty, or renders IdleState and re-evaluates the empty views. Suspending
 * work is handed to runTask from BasePresenter with success and error callbacks, and downloader
 * callbacks switch to the main dispatcher before touching items. Items are fetched only once the
 * sync manager reports the library as synced; otherwise the sync service is bound and its success
 * listener starts the fetch.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.util.Log
import activityutils.isMobileDataNotAllowedError
import activityutils.isNetworkError
import app.issue2.IssueViewIdentifier
import app.library.tracking.LibraryTracker
import app.navigation2.HomeNavigator
import app.navigation4.Navigator
import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.domain.mapper.mapArchiveDto
import com.calnovo.baseapplication.library.data.LibrarySyncManagerImpl
import com.calnovo.baseapplication.library.domain.ArchiveInteractor
import com.calnovo.baseapplication.library.domain.LibraryBookmarksInteractor
import com.calnovo.baseapplication.library.domain.LibraryIssuesInteractor
import com.calnovo.baseapplication.library.domain.LibrarySyncManager
import com.calnovo.baseapplication.library.presentation.model.BookmarkItem
import com.calnovo.baseapplication.library.presentation.model.BookmarkedIssue
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.DownloadState.DownloadError
import com.calnovo.baseapplication.library.presentation.model.DownloadState.Downloaded
import com.calnovo.baseapplication.library.presentation.model.DownloadState.Requested
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryIssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItem
import com.calnovo.baseapplication.library.presentation.model.SelectableItem
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.model.filterArchived
import com.calnovo.baseapplication.library.presentation.model.filterBy
import com.calnovo.baseapplication.library.presentation.model.filterDownloaded
import com.calnovo.baseapplication.library.presentation.model.filterNotArchived
import com.calnovo.baseapplication.library.presentation.model.sort
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryErrorType
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryErrorType.ConnectionError
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryErrorType.ServerError
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState.EmptyState
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState.IdleState
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState.LoadingState
import com.calnovo.baseapplication.library.presentation.view.fragment.SyncStatus
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoErrorType.CheckoutExpiredException
import com.calnovo.core.domain.exception.CalnovoErrorType.NetworkError
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.utils.IssueIdentifier
import coroutine.CalnovoCoroutineDispatchers
import data.NewsstandsDatabaseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.response.BundleBuilder
import user.UserSession
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.subscription.IssueItem as SubscriptionIssueItem

/**
 * Presenter for the library screen. It also serves as the downloader listener and maps download
 * events onto per-issue states.
 */
class LibraryPresenter @Inject constructor(
    val view: LibraryView,
    private val userManagerRepository: UserSession,
    val issuesInteractor: LibraryIssuesInteractor,
    val bookmarksInteractor: LibraryBookmarksInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    val libraryTracker: LibraryTracker,
    private val navigator: Navigator,
    private val homeNavigator: HomeNavigator,
    private val archiveInteractor: ArchiveInteractor,
    private val syncLibraryServiceRepository: LibrarySyncManager,
    private val resourcesRepository: ResourceProvider,
    val coroutineDispatchers: CalnovoCoroutineDispatchers,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository
) : BasePresenter(), LibraryPresenterView, DownloaderListener {

    /**
     * The unfiltered list of issues and bookmarks. Readers normally go through getAllItems, which
     * applies searchQuery and publicationId. Status, selection and archived flags are changed on
     * these objects directly, so every mutation is followed by onItemsChanged to rebuild the
     * sorted tab data sets from them.
     */
    private var allItems: List<LibraryItem> = emptyList()
    /**
     * The last state passed to render. isPublicationDataEmpty reads it to skip the empty-tab check
     * while a LoadingState is showing.
     */
    private var currentState: LibraryViewState = LibraryViewState.LoadingState(false)
    /**
     * FIFO of issues requested for download. It holds the objects handed in by callers, which are
     * not necessarily the instances in allItems. Entries are removed by ids when a download
     * finishes, by equality when a single download is cancelled, and by polling in
     * updateIssueAsCancelled.
     */
    private var itemsToDownloadList: Queue<IssueItem> = LinkedList()
    /**
     * Null means the whole library. A non-null id limits getAllItems to one publication, fixes
     * sorting to publish date, hides the toolbar menu, and lets onItemsChanged close the screen
     * once the current tab has nothing left.
     */
    private var publicationId: Int? = null
    /**
     * Scope of the most recent fetch. fetchLibraryItems cancels it before creating a new one, so
     * an older fetch cannot overwrite allItems after a newer one has started.
     */
    private var fetchIssuesScope: CoroutineScope? = null
    /**
     * An empty string means no search is active. A non-empty query filters getAllItems and tells
     * the empty views that the emptiness comes from a search.
     */
    private var searchQuery = ""
    /**
     * When true, clicks toggle selection instead of opening items. toggleBulkMode acts only when
     * the requested value differs from this one.
     */
    private var isInBulkMode = false

    /**
     * Error callback whose invoke does nothing, so any Throwable passed to it is dropped without a
     * message or a status change.
     */
    object IgnoreThrowableAction : Function1<Throwable, Unit> {
        override fun invoke(e: Throwable) {
            // Errors are intentionally ignored.
        }
    }

    /**
     * Error callback for the download started in downloadIssueItem. It turns the failure type into
     * a per-issue state on the allItems instance and refreshes the list. An expired checkout
     * becomes MetadataError and shows the offline-checkout error. A mobile-data refusal becomes
     * MobileDataError. Any other error becomes MetadataError and is reset to NotDownloaded after
     * the three-second delay.
     */
    private inner class DownloadErrorHandler(val realIssueItem: IssueItem) : Function1<Throwable, Unit> {

        override fun invoke(error: Throwable) {
            when (error) {
                is CalnovoErrorType.CheckoutExpiredException -> {
                    realIssueItem.downloadStatus = DownloadState.MetadataError
                    view.showUserOfflineForReadingACheckoutError()
                    onItemsChanged()
                }
                is CalnovoErrorType.MobileDataDownloadNotAllowed -> {
                    realIssueItem.downloadStatus = DownloadState.MobileDataError
                    // The preferences dialog appears only when no queued item still has Requested
                    // status, so a refusal does not open it while other queued issues are still
                    // waiting in Requested.
                    if (itemsToDownloadList.none { item -> item.downloadStatus == DownloadState.Requested }) {
                        view.showForbiddenDownloadByUserPreferencesError(realIssueItem)
                    }
                    onItemsChanged()
                }
                else -> {
                    // The reset is scheduled before the status is written; it runs only after the
                    // delay, so the MetadataError set next is visible in the meantime.
                    launchHideErrorCoroutine(realIssueItem.publicationId, realIssueItem.issueId)
                    realIssueItem.downloadStatus = DownloadState.MetadataError
                    onItemsChanged()
                }
            }
        }
    }

    /**
     * Success callback for changeArchivedStateIssueItems. The update sent copies of the items, so
     * only here is the new archived flag written onto the matching allItems instances, found by
     * issueId. The returned Boolean is not read. Progress is then hidden, the success message is
     * shown and the list is refreshed.
     */
    private inner class BulkArchiveCallback(
        private val issueItems: List<IssueItem>,
        private val archived: Boolean
    ) : Function1<Boolean, Unit> {

        override fun invoke(success: Boolean) {
            issueItems.forEach { issueItem ->
                (allItems.firstOrNull { it is IssueItem && it.issueId == issueItem.issueId } as? IssueItem)?.isArchived = archived
            }
            view.hideProgress()
            view.showBulkArchiveSuccess(archived, issueItems)
            view.informParent()
            onItemsChanged()
        }
    }

    /**
     * Pulls issues and merges them with local bookmarks. The flow is asked for the inverse of
     * showLoadingStatus. Errors raised inside the flow are handled by catch, while failures from
     * the bookmark calls or the collector reach the outer catch. Both paths call
     * handleFetchIssuesException on the main dispatcher.
     */
    private suspend fun fetchLibraryItemsCoroutine(showLoadingStatus: Boolean) {
        try {
            // Bookmarks are synced remotely only on a visible (loading) refresh; a silent refresh
            // reads the issues locally.
            if (showLoadingStatus) bookmarksInteractor.syncBookmarks()
            // Bookmarks are read once before collecting, so every emission of the issue flow is
            // merged with the same bookmark snapshot.
            bookmarksInteractor.getBookmarksLocally().let { localBookmarks ->
                issuesInteractor.fetchIssues(!showLoadingStatus)
                    .catch {
                        withContext(coroutineDispatchers.main) {
                            handleFetchIssuesException(it)
                        }
                    }
                    .collect(MergeBookmarksCollector(localBookmarks))
            }
        } catch (error: Exception) {
            withContext(coroutineDispatchers.main) {
                handleFetchIssuesException(error)
            }
        }
    }

    /**
     * Collector that receives each emitted issue list. For every new issue it copies the download
     * status, progress and size from the issue with the same issueId currently visible through
     * getAllIssues. Issues hidden by the search or publication filter therefore contribute no
     * state. It then replaces allItems and refreshes on the main dispatcher.
     */
    private inner class MergeBookmarksCollector(
        val bookmarks: List<BookmarkItem>
    ) : FlowCollector<List<IssueItem>> {
        override suspend fun emit(issues: List<IssueItem>) {
            issues.forEach { newLibraryIssue ->
                getAllIssues().firstOrNull { it.issueId == newLibraryIssue.issueId }?.let { currentLibraryIssue ->
                    val downloadState = when {
                        // Failed states are not carried across a refresh. An issue held in
                        // DownloadError, MetadataError or MobileDataError arrives as
                        // NotDownloaded, so the user can retry it.
                        currentLibraryIssue.downloadStatus == DownloadState.DownloadError ||
                                currentLibraryIssue.downloadStatus == DownloadState.MetadataError ||
                                currentLibraryIssue.downloadStatus == DownloadState.MobileDataError -> {
                            DownloadState.NotDownloaded
                        }
                        // JustDownloaded becomes plain Downloaded on refresh. Every other status,
                        // such as InProgress or Requested, is kept as it is along with its
                        // progress.
                        currentLibraryIssue.downloadStatus == DownloadState.JustDownloaded -> DownloadState.Downloaded
                        else -> currentLibraryIssue.downloadStatus
                    }
                    newLibraryIssue.downloadStatus = downloadState
                    newLibraryIssue.progress = currentLibraryIssue.progress
                    newLibraryIssue.size = currentLibraryIssue.size
                }
            }
            // allItems is replaced wholesale. isSelected and isArchived come from the new objects;
            // only the download status, progress and size were copied across above.
            allItems = (issues + bookmarks)
            // Revoked and hidden checks and the re-render run on the main dispatcher because they
            // call the view.
            withContext(coroutineDispatchers.main) {
                checkRevokedIssues()
                checkHiddenIssues()
                onItemsChanged()
            }
        }
    }

    /**
     * Success callback for downloadIssue. Once the SDK call returns, the issue moves from
     * Requested to InProgress and the list is re-rendered.
     */
    private inner class DownloadStartedCallback(
        private val realIssueItem: IssueItem
    ) : Function1<Unit, Unit> {

        override fun invoke(success: Unit) {
            realIssueItem.downloadStatus = DownloadState.InProgress
            onItemsChanged()
        }
    }

    /**
     * Fixed 3000 ms wait. launchHideErrorCoroutine uses its completion to reset an errored issue
     * to NotDownloaded.
     */
    private suspend fun hideErrorDelayCoroutine() {
        delay(3000L)
    }

    /**
     * A paused download stays InProgress with progress 0. Because 0 is at or below the threshold,
     * updateIssueViewDownloadStatus does a full onItemsChanged refresh.
     */
    private fun onPauseCoroutine(issueId: Int): IssueItem? {
        return updateIssueViewDownloadStatus(issueId, DownloadState.InProgress, 0f)
    }

    private fun onErrorDownloadStatusCoroutine(issueId: Int): IssueItem? {
        return updateIssueViewDownloadStatus(issueId, DownloadState.DownloadError, 0f)
    }

    /**
     * Progress strictly between 0 and 100 takes the lighter onItemsProgressChanged path; for
     * example, 42.5 renders EmptyState instead of rebuilding the empty views. Any
     * forbidden-download dialog is dismissed once progress arrives.
     */
    private fun onProgressChangedCoroutine(issueId: Int, issuePercent: Float) {
        updateIssueViewDownloadStatus(issueId, DownloadState.InProgress, issuePercent)
        view.dismissForbiddenDialogError()
    }

    /**
     * 0.01 rather than 0 puts a started issue on the progress path, since 0.01 is above 0 and
     * below 100, instead of triggering a full refresh.
     */
    private fun onIssueStartedCoroutine(issueId: Int): IssueItem? {
        return updateIssueViewDownloadStatus(issueId, DownloadState.InProgress, 0.01f)
    }

    /**
     * A stopped download is shown as InProgress with progress 0, which goes through the full
     * onItemsChanged refresh.
     */
    private fun onIssueStoppedCoroutine(issueId: Int): IssueItem? {
        return updateIssueViewDownloadStatus(issueId, DownloadState.InProgress, 0f)
    }

    /**
     * Stores the updated issue, or null if it is not in allItems, in the ref so that the finished
     * and error handlers built for the same runTask can read it.
     */
    private fun onIssueCompletedCoroutine(issueItem: Ref.ObjectRef<IssueItem?>, issueId: Int) {
        issueItem.element = updateIssueViewDownloadStatus(issueId, DownloadState.JustDownloaded)
    }

    /**
     * Builds the success callback for onIssueCompleted. It shows the completion message only if an
     * issue was found, tracks the finish, and moves the status from JustDownloaded to Downloaded
     * through hideDownloadedIndicator. It then refreshes the list and drops the matching entry
     * from the download queue.
     */
    private fun onDownloadFinishedHandler(issueItem: Ref.ObjectRef<IssueItem?>,
                                          publicationId: Int, issueId: Int): (Unit) -> Unit = {
        issueItem.element?.let {
            view.showIssueDownloadComplete(it.publicationName, it.name)
        }
        libraryTracker.trackActionDownloadFinished(publicationId, issueId)
        hideDownloadedIndicator(publicationId, issueId)
        onItemsChanged()
        itemsToDownloadList.firstOrNull {
            // The queue may hold objects other than the allItems instance, so the entry is matched
            // by both ids instead of by equality.
            it.issueId == issueId && it.publicationId == publicationId
        }?.let { itemsToDownloadList.remove(it) }
    }

    /**
     * Builds the error callback for onIssueCompleted. It shows the unexpected-error message with
     * the stored issue when one was found, and in every case re-renders the list.
     */
    private fun onDownloadErrorHandler(issueItem: Ref.ObjectRef<IssueItem?>):
            (Throwable) -> Unit = { throwable ->
        issueItem.element?.let {
            view.showDownloadUnexpectedError(throwable, it)
        }
        onItemsChanged()
    }

    /**
     * Counts visible selected issues that are NotDownloaded; only a count from 1 to 20 yields
     * true. For example, 0 or 21 selected issues pass false to updateBulkModeView.
     */
    private fun areItemsToDownloadSelected(): Boolean {
        return getAllIssues().filter { it.isSelected && it.downloadStatus == DownloadState.NotDownloaded }.size in 1..20
    }

    private fun areArchivedItemsSelected(): Boolean {
        // Only the ARCHIVED and DOWNLOADED tabs can report selected archived issues; on the other
        // tabs this is false whatever is selected.
        return (getLibraryTabId() == LibraryTabId.ARCHIVED || getLibraryTabId() == LibraryTabId.DOWNLOADED) && getAllIssues().filter { it.isSelected }.filter(filterArchived).isNotEmpty()
    }

    private fun areUnarchivedItemsSelected(): Boolean {
        // Only the ISSUES and DOWNLOADED tabs can report selected unarchived issues.
        return (getLibraryTabId() == LibraryTabId.ISSUES || getLibraryTabId() == LibraryTabId.DOWNLOADED) && getAllIssues().filter { it.isSelected }.filter(filterNotArchived).isNotEmpty()
    }

    private fun areDownloadedItemsSelected(): Boolean {
        // Considers only issues visible under the current search and publication filter.
        return getAllIssues().filter { it.isSelected }.filter(filterDownloaded).isNotEmpty()
    }

    private fun areBookmarksSelected(): Boolean {
        // Returns false for an empty bookmark list, otherwise true as soon as any visible bookmark
        // is selected.
        return if (getAllBookmarks().isEmpty()) false else getAllBookmarks().map { it.isSelected }.any { it }
    }

    /**
     * Opens a non-checkout bookmark. On success the progress started by the caller is hidden. A
     * mobile-data refusal shows the preferences dialog for the bookmark's publication and issue,
     * and any other failure hides progress and shows the generic error.
     */
    private fun addOpenBookmarkSubscription(bookmarkItem: BookmarkItem) {
        runTask(
            {
                openBookmark(bookmarkItem)
            }, onSuccess = {
                view.hideProgress()
            }, onError = {
                if (it is CalnovoErrorType.MobileDataDownloadNotAllowed) {
                    view.showForbiddenDownloadByUserPreferencesError(
                        bookmarkItem.publicationId,
                        bookmarkItem.issueId
                    )
                } else {
                    view.hideProgress()
                    view.showUnexpectedError(it)
                }
            }, dispatchers = coroutineDispatchers
        )
    }

    /**
     * Starts bulk deletion of issues. Of the visible selected issues, only those in Downloaded
     * state are passed on. Whether any of them has bookmarks decides which confirmation dialog
     * receives them, and tracking and informParent run on success.
     */
    private fun bulkDeleteIssues() {
        val itemsToDelete = getAllIssues().filter { it.isSelected }
        val issuesToDelete = itemsToDelete.filter { it.downloadStatus == DownloadState.Downloaded }
        runTask(
            {
                // any stops at the first issue that has bookmarks, so hasBookmarks is queried at
                // most once per issue and often fewer times.
                hasAnyBookmark(issuesToDelete)
            },
            onSuccess = { hasBookmark ->
                if (hasBookmark) {
                    view.showBulkDeleteWithBookmarksDialog(issuesToDelete)
                } else {
                    view.showBulkDeleteDialog(issuesToDelete)
                }
                libraryTracker.trackBulkDelete(getLibraryTabId())
                view.informParent()
            },
            onError = {
                view.showUnexpectedError(it)
                view.informParent()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Asks the interactor which issues became hidden. One issue is announced by name, several by
     * count, and an empty result shows nothing. A failure shows the sync error.
     */
    fun checkHiddenIssues() {
        runTask(
            { issuesInteractor.updateHiddenIssues() },
            onSuccess = { hiddenIssues: List<LibraryIssueTable> ->
                if (hiddenIssues.size == 1) {
                    view.notifyIssueHidden(hiddenIssues.first().name)
                } else if (hiddenIssues.size > 1) {
                    view.notifyIssuesHidden(hiddenIssues.size)
                }
            },
            onError = {
                view.showSyncError()
            }, dispatchers = coroutineDispatchers
        )
    }

    /**
     * All four tabs' empty views are re-evaluated, not only the current tab's, so switching tabs
     * shows an up-to-date state.
     */
    private fun checkLibraryEmptyViews() {
        checkShowEmptyLibrary()
        checkShowEmptyDownloaded()
        checkShowEmptyStateArchived()
        checkShowEmptyBookmarks()
    }

    /**
     * The syncing flag is forwarded as fetchLibraryItems' forceRefresh, which also decides whether
     * bookmarks are synced remotely.
     */
    private fun checkLibrarySync(syncing: Boolean) {
        // Items are fetched only once the library is synced; otherwise the empty views are reset
        // and the sync service is bound.
        if (syncLibraryServiceRepository.isLibrarySynced()) {
            fetchLibraryItems(syncing)
        } else {
            restoreDefaultInitialState()
            createServiceIntent()
        }
    }

    /**
     * Same reporting rule as checkHiddenIssues, but for revoked issues: one is named, several are
     * counted, and none shows nothing.
     */
    fun checkRevokedIssues() {
        runTask(
                { issuesInteractor.updateRevokedIssues() },
                onSuccess = { list ->
                    when {
                        list.size == 1 -> view.notifyIssueRevoked(list.first().name)
                        list.size > 1 -> view.notifyIssuesRevoked(list.size)
                    }
                },
                onError = { view.showSyncError() },
                dispatchers = coroutineDispatchers
        )
    }

    /**
     * The Boolean tells the view whether the tab is empty because of an active search query rather
     * than because the library has no bookmarks.
     */
    private fun checkShowEmptyBookmarks() {
        if (getBookmarksDataSet().isNullOrEmpty()) {
            view.showEmptyBookmarks(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyBookmarks()
        }
    }

    /**
     * Uses the same search flag rule for the downloaded tab.
     */
    private fun checkShowEmptyDownloaded() {
        if (getDownloadedDataSet().isNullOrEmpty()) {
            view.showEmptyDownloads(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyDownloads()
        }
    }

    /**
     * Uses the same search flag rule for the main issues tab, which lists only unarchived issues.
     */
    private fun checkShowEmptyLibrary() {
        if (getDataSet().isNullOrEmpty()) {
            view.showEmptyLibrary(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyLibrary()
        }
    }

    /**
     * Uses the same search flag rule for the archived tab.
     */
    private fun checkShowEmptyStateArchived() {
        if (getArchivedDataSet().isNullOrEmpty()) {
            view.showEmptyArchived(searchQuery.isNotEmpty())
        } else {
            view.hideEmptyArchived()
        }
    }

    /**
     * Clears the items and shows SYNCING, then binds the sync service. The connected listener is
     * registered before bindLibrarySyncService is called. When it fires, it installs the listeners
     * that render ERROR, render SYNCED and fetch, or clear the items and show SYNCING again
     * whenever a new sync starts.
     */
    private fun createServiceIntent() {
        allItems = emptyList()
        render(LibraryViewState.SyncState(SyncStatus.SYNCING))

        syncLibraryServiceRepository.setOnSyncServiceConnectedListener(
                object : LibrarySyncManagerImpl.OnSyncServiceConnectedListener {
                    override fun onSyncServiceConnected() {
                        syncLibraryServiceRepository.setOnSyncErrorListener { render(LibraryViewState.SyncState(SyncStatus.ERROR)) }
                        syncLibraryServiceRepository.setOnSyncSuccessListener {
                            render(LibraryViewState.SyncState(SyncStatus.SYNCED))
                            // A successful sync is what triggers the first fetch when the library
                            // was not yet synced at load time.
                            fetchLibraryItems()
                        }
                        syncLibraryServiceRepository.setOnSyncStartedListener {
                            // Each new sync empties the list, so stale items are not shown while
                            // the service rebuilds the library.
                            allItems = emptyList()
                            render(LibraryViewState.SyncState(SyncStatus.SYNCING))
                        }
                    }
                })
        syncLibraryServiceRepository.bindLibrarySyncService()
    }

    /**
     * Deletes the local copies of issues. The Boolean passed in goes to the SDK and the tracker as
     * deleteBookmarks. Issues not in Requested, InProgress, Downloaded or DownloadError state are
     * dropped first. If none remain, the message is still shown with an empty id set; on a
     * non-bookmark tab, size 0 selects the multiple-deletion text with the number 0.
     */
    private fun deleteIssuesCheckingBookmarks(issueItems: List<IssueItem>, deleteBookmarks: Boolean) {
        val successfullyDeletedIds = HashSet<Int>()

        val filteredItemsToDelete = filterOnlyDownloadedIssues(issueItems)
        if (filteredItemsToDelete.isEmpty()) {
            showDeletedIssueMessage(successfullyDeletedIds, filteredItemsToDelete)
        } else {
            // The same identifier list is passed to deleteIssuesWith for both the SDK deletion and
            // the local status reset.
            val issueIdentifiers = filteredItemsToDelete.map { IssueIdentifier(it.issueId, it.publicationId) }
            val issueViewIdentifier = issueIdentifiers.map { IssueViewIdentifier(it.publicationId, it.issueId) }

            runTask(
                    { this.deleteIssuesWith(issueViewIdentifier, deleteBookmarks, issueViewIdentifier) },
                    onSuccess = { deletedIssuesList ->
                        for (deletedIssue in deletedIssuesList) {
                            // Ids go into a set, so the message count is the number of distinct
                            // deleted issues.
                            successfullyDeletedIds.add(deletedIssue.issueId)
                            trackActionDeleteIssue(deletedIssue, deleteBookmarks)
                        }
                        view.onDeletionDone()
                        view.informParent()

                        showDeletedIssueMessage(successfullyDeletedIds, filteredItemsToDelete)
                        onItemsChanged(deletedIssuesList.firstOrNull()?.issueId)
                    },
                    onError = {},
                    dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Deletes the given issue ids through the SDK and then marks the matching visible issues as
     * NotDownloaded. It returns those items, so issues hidden by the current search or publication
     * filter are deleted in the SDK but are neither reset nor returned.
     */
    private suspend fun deleteIssuesWith(
            issuesIdentifiers: List<IssueViewIdentifier>,
            deleteBookmarks: Boolean,
            issuesToRemove: List<IssueViewIdentifier>
    ): List<IssueItem> {
        val selectedIds = issuesIdentifiers.map { it.issueId }
        calnovoSdkInteractor.deleteIssues(selectedIds, deleteBookmarks)

        val issueIdsToRemove = issuesToRemove.map { it.issueId }
        val deletedIssuesList = getAllIssues().filter { issueIdsToRemove.contains(it.issueId) }

        deletedIssuesList.forEach { it.downloadStatus = DownloadState.NotDownloaded }
        return deletedIssuesList
    }

    /**
     * Keeps issues whose status is Requested, InProgress, Downloaded or DownloadError.
     * NotDownloaded, JustDownloaded, MetadataError and MobileDataError issues are excluded.
     */
    private fun filterOnlyDownloadedIssues(itemList: List<IssueItem>): List<IssueItem> =
            itemList.filter {
                listOf(DownloadState.Requested, DownloadState.InProgress, DownloadState.Downloaded, DownloadState.DownloadError).contains(it.downloadStatus)
            }

    /**
     * Runs the suspending bookmark lookups one after another and returns true at the first issue
     * that has any bookmark.
     */
    private suspend fun hasAnyBookmark(issues: List<IssueItem>): Boolean {
        return issues.any {
            calnovoSdkInteractor.hasBookmarks(it.publicationId, it.issueId)
        }
    }

    /**
     * Bookmarks visible under the current search and publication filter.
     */
    private fun getAllBookmarks(): List<BookmarkItem> {
        return getAllItems().filterIsInstance<BookmarkItem>()
    }

    /**
     * Issues visible under the current search and publication filter; allItems itself is not
     * narrowed.
     */
    fun getAllIssues(): List<IssueItem> {
        return getAllItems().filterIsInstance<IssueItem>()
    }

    /**
     * Applies filterBy with the current query and publication id, so every tab data set and most
     * lookups see the same visible subset.
     */
    fun getAllItems(): List<LibraryItem> {
        return allItems.filterBy(searchQuery, publicationId)
    }

    /**
     * A publication-scoped screen always sorts by publish date and ignores the saved sort option.
     */
    private fun getCurrentSorting(): SortOption {
        return if (publicationId == null) {
            issuesInteractor.getSortTypeFilter()
        } else {
            SortOption.PublishDateSortOption
        }
    }

    /**
     * Either kind of cancellation, which arrives when a newer fetch cancels the old scope, is
     * treated as a normal end: the revoked and hidden checks run and the current items are
     * re-rendered. Any other error renders an error state and prints its stack trace.
     */
    fun handleFetchIssuesException(error: Throwable) {
        if (error is CancellationException || error is CalnovoErrorType.CancellationException) {
            checkRevokedIssues()
            checkHiddenIssues()
            onItemsChanged()
        } else {
            onIssuesRequestError(error)
            error.printStackTrace()
        }
    }

    /**
     * After the three-second delay, resets the issue to NotDownloaded through setNotDownloaded,
     * which looks it up by issueId among the visible issues.
     */
    internal fun launchHideErrorCoroutine(publicationId: Int, issueId: Int) {
        runTask(
            { hideErrorDelayCoroutine() },
            onSuccess = {
                setNotDownloaded(publicationId, issueId)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Finds the issue in the unfiltered allItems by issueId and writes the status and progress,
     * with null progress stored as 0. Progress at or below 0, or at or above 100, triggers a full
     * onItemsChanged refresh; anything in between triggers only onItemsProgressChanged. If no
     * issue matches, it returns null and renders nothing.
     */
    internal fun updateIssueViewDownloadStatus(
        issueId: Int,
        status: DownloadState,
        progress: Float? = null
    ): IssueItem? =
        allItems.filterIsInstance<IssueItem>().find { currentIssue ->
            currentIssue.issueId == issueId
        }?.apply {
            downloadStatus = status
            this.progress = progress ?: 0f
            if (this.progress >= 100f || this.progress <= 0f) {
                onItemsChanged()
            } else {
                onItemsProgressChanged()
            }
        }

    /**
     * Returns false while a LoadingState is showing, so a publication screen is not closed during
     * a load. Otherwise it checks whether the data set of the current tab is empty, with the
     * ISSUES tab falling to the else branch.
     */
    private fun isPublicationDataEmpty(): Boolean {
        val isLoadingOrProcessingView = currentState is LoadingState
        return when {
            isLoadingOrProcessingView -> false
            else -> when (getLibraryTabId()) {
                LibraryTabId.BOOKMARKS -> getBookmarksDataSet().isNullOrEmpty()
                LibraryTabId.ARCHIVED -> getArchivedDataSet().isNullOrEmpty()
                LibraryTabId.DOWNLOADED -> getDownloadedDataSet().isNullOrEmpty()
                else -> getDataSet().isNullOrEmpty()
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun onIssuesRequestError(error: Throwable) {
        // A CalnovoException that is a NetworkError renders ServerError. Every other error,
        // CalnovoException or not, renders ConnectionError.
        if (error is CalnovoException) {
            if (error is NetworkError) {
                render(LibraryViewState.ErrorState(ServerError))
            } else {
                render(LibraryViewState.ErrorState(ConnectionError))
            }
        } else {
            render(LibraryViewState.ErrorState(ConnectionError))
        }
    }

    /**
     * Central refresh point after any change. On a publication-scoped screen whose current tab has
     * become empty, the screen closes with RESULT_OK. The extras carry the deleted issue id when
     * one is given, and no map when it is null. Otherwise IdleState is rendered and the empty
     * views are re-evaluated.
     */
    private fun onItemsChanged(deletedIssueId: Int? = null) {
        if (publicationId != null && isPublicationDataEmpty()) {
            navigator.closeScreen(
                RESULT_OK,
                deletedIssueId?.let { hashMapOf(EXTRA_ACTION_DELETE_ISSUE to it) })
        } else {
            render(IdleState)
            checkLibraryEmptyViews()
        }
    }

    /**
     * Progress-only updates render EmptyState and skip both the empty-view checks and the
     * publication-close check done by onItemsChanged.
     */
    private fun onItemsProgressChanged() {
        render(EmptyState)
    }

    /**
     * Maps a reader-open failure onto the issue. A mobile-data refusal only shows the preferences
     * dialog and leaves the status for the caller to set. Network and other errors first mark the
     * issue DownloadError and then show their own messages.
     */
    @SuppressLint("SwitchIntDef")
    private fun onOpenIssueRequestError(issueItem: IssueItem, error: Throwable) {
        when {
            error.isMobileDataNotAllowedError() ->
                view.showForbiddenDownloadByUserPreferencesError(issueItem)

            error.isNetworkError() -> {
                setDownloadErrorStatus(issueItem)
                view.showDownloadNetworkError(error, issueItem)
            }

            else -> {
                setDownloadErrorStatus(issueItem)
                view.showDownloadUnexpectedError(error, issueItem)
            }
        }
    }

    /**
     * Opens a bookmark at its PDF page or its story. A PDF bookmark without pdfIndex, or a story
     * bookmark without storyId, makes no SDK call and completes normally. The checkout argument is
     * passed as checkExpiration.
     */
    private suspend fun openBookmark(bookmarkItem: BookmarkItem, checkout: Boolean = false) {
        if (bookmarkItem.isPdf) {
            bookmarkItem.pdfIndex?.let { pdfIndex ->
                calnovoSdkInteractor.openPdfByPage(
                    publicationId = bookmarkItem.publicationId,
                    issueId = bookmarkItem.issueId,
                    pageNumber = pdfIndex,
                    checkExpiration = checkout
                )
            }
        } else {
            bookmarkItem.storyId?.let { storyId ->
                calnovoSdkInteractor.openStoryById(
                    publicationId = bookmarkItem.publicationId,
                    issueId = bookmarkItem.issueId,
                    storyId = storyId,
                    checkExpiration = checkout
                )
            }
        }
    }

    /**
     * The view is rendered before currentState is stored; isPublicationDataEmpty reads the stored
     * value on the next onItemsChanged.
     */
    private fun render(currentState: LibraryViewState) {
        view.render(currentState)
        this.currentState = currentState
    }

    /**
     * Sets the default state of the Initial layout views
     */
    private fun restoreDefaultInitialState() {
        // Shows all four empty views at once, each told whether a search is active, because no
        // items exist before the library has synced.
        val isRenderingOnSearchQuery = searchQuery.isNotEmpty()
        with(view) {
            showEmptyLibrary(isRenderingOnSearchQuery)
            showEmptyBookmarks(isRenderingOnSearchQuery)
            showEmptyDownloads(isRenderingOnSearchQuery)
            showEmptyArchived(isRenderingOnSearchQuery)
        }
    }

    private fun setDownloadErrorStatus(issueItem: IssueItem) {
        (allItems.firstOrNull {
            // Issues match by issueId alone. If nothing matches, no status changes but the list is
            // still refreshed.
            it is IssueItem && it.issueId == issueItem.issueId
        } as IssueItem?)?.downloadStatus = DownloadError
        onItemsChanged()
    }

    /**
     * Marks the issue Requested unless the passed item is already Downloaded. The status is read
     * from the argument, but the write goes to the allItems instance with the same issueId, and
     * the list is then refreshed.
     */
    private fun setDownloadProgressStatus(issueItem: IssueItem) {
        when (issueItem.downloadStatus) {
            Downloaded -> {
                // Do nothing if the Issue status already Downloaded
            }
            else -> {
                (allItems.firstOrNull {
                    it is IssueItem && it.issueId == issueItem.issueId
                } as IssueItem?)?.downloadStatus = Requested
                onItemsChanged()
            }
        }
    }

    /**
     * Call this to display the Checkout expired renew message
     */
    private fun showCheckoutExpiredMessage(issueItem: IssueItem) {
        // Tracks the renew popup before asking the view to show the expired-checkout message for
        // the issue's publication and issue ids.
        trackShowRenewPopup(issueItem.publicationId, issueItem.issueId)
        view.showCheckoutExpiredMessage(issueItem.publicationId, issueItem.issueId)
    }

    /**
     * Call this to display the Bulked issues deletion successful message
     */
    private fun showDeletedIssueMessage(issueIds: HashSet<Int>, issues: List<IssueItem>) {
        // Builds the deletion message from the set of deleted ids. The first id in the set's
        // iteration order names the issue; for example, {7} gives the single-deletion text with
        // issue 7's publication name and name. A set such as {3, 7} gives the multiple-deletion
        // text with count 2.
        with(view) {
            val deletedIssueId = issueIds.toList().firstOrNull()
            val issueItemAffected = issues.firstOrNull { it.issueId == deletedIssueId }
            showMessage(
                message = getDeletionMessage(
                    getLibraryTabId(),
                    issueIds.size,
                    issueItemAffected?.publicationName,
                    issueItemAffected?.name
                )
            )
        }
    }

    /**
     * Start Checkout issue renewal flow
     */
    private fun startCheckoutFlow(bookmarkItem: BookmarkItem) {
        // Progress is shown before the checkout-checked open starts, and both outcomes hide it. An
        // expired checkout gets the offline-checkout error; other errors get the generic error.
        with(view) {
            showProgress()
            runTask(
                { openBookmark(bookmarkItem, true) },
                onSuccess = {
                    hideProgress()
                },
                onError = { error ->
                    hideProgress()
                    if (error is CheckoutExpiredException) {
                        showUserOfflineForReadingACheckoutError()
                    } else {
                        showUnexpectedError(error)
                    }
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Records the deletion with both ids, whether bookmarks were deleted too, and whether the
     * issue is a checkout.
     */
    private fun trackActionDeleteIssue(issueItem: IssueItem, deleteAll: Boolean) {
        libraryTracker.trackActionDeleteIssue(
            issueItem.publicationId,
            issueItem.issueId,
            deleteAll,
            issueItem.isCheckout
        )
    }

    private fun trackClickRenewSubscription(publicationId: Int, issueId: Int) {
        libraryTracker.trackClickRenewSubscription(
            publicationId = publicationId,
            issueId = issueId
        )
    }

    private fun trackOpenBookmark(bookmarkItem: BookmarkItem) {
        libraryTracker.trackOpenBookmark(
            bookmarkItem.publicationId,
            bookmarkItem.issueId,
            bookmarkItem.isCheckout(),
            bookmarkItem.isPdf,
            bookmarkItem.pdfIndex,
            bookmarkItem.storyId
        )
    }

    private fun trackOpenIssueClickEvent(issueItem: IssueItem) {
        libraryTracker.trackOpenIssueClick(
            issueItem.publicationId,
            issueItem.issueId,
            issueItem.isCheckout
        )
    }

    /**
     * Records the renew popup through the same tracker call that trackClickRenewSubscription uses.
     */
    private fun trackShowRenewPopup(publicationId: Int, issueId: Int) {
        libraryTracker.trackClickRenewSubscription(
            publicationId = publicationId,
            issueId = issueId
        )
    }

    // Sorts by the current option and wraps copies of the items into views; the title sort
    // groups the items per publication.
    private inline fun <reified T : LibraryItem, R : SelectableItem> List<T>.toDataSet(): List<R> =
        sort<T, R>(getCurrentSorting()) ?: emptyList()

    // region LibraryPresenterView

    override fun bulkArchivingIssues(archive: Boolean) {
        // Tracking runs right away, while the archive update is still pending in
        // changeArchivedStateIssueItems. Only visible selected issues are changed.
        changeArchivedStateIssueItems(getAllIssues().filter { it.isSelected }, archive)
        if (archive) {
            libraryTracker.trackBulkArchive(getLibraryTabId())
        } else {
            libraryTracker.trackBulkUnarchive(getLibraryTabId())
        }
    }

    /**
     * Bookmarks go straight to the view's confirmation dialog. Issue tabs go through
     * bulkDeleteIssues, which first checks for bookmarks.
     */
    override fun bulkDeleteItems() {
        when (getLibraryTabId()) {
            LibraryTabId.BOOKMARKS -> view.showDeletionBookmarksDialog()
            else -> bulkDeleteIssues()
        }
    }

    /**
     * Starts a download for every visible selected NotDownloaded issue; no 1 to 20 limit applies
     * here. An expired checkout among them shows the renew message instead of downloading, yet the
     * count given to showBulkDownloadStart still includes it.
     */
    override fun bulkDownloadIssues() {
        val issuesToDownload = getAllIssues()
            .filter(IssueItem::isSelected)
            .filter { it.downloadStatus == DownloadState.NotDownloaded }

        issuesToDownload.forEach(::downloadIssueItem)

        getLibraryTabId().let(libraryTracker::trackBulkDownload)
        view.showBulkDownloadStart(issuesToDownload.size)
        view.informParent()
        onItemsChanged()
    }

    /**
     * Changes the archived state of the selected items
     */
    override fun changeArchivedStateIssueItems(items: List<IssueItem>, selectedAsArchived: Boolean) {
        // Progress is shown first. Copies with the new flag are mapped and sent, so allItems stays
        // unchanged until BulkArchiveCallback applies the flag on success.
        view.showProgress()
        runTask(
            {
                items.map {
                    mapArchiveDto(it.copy(isArchived = selectedAsArchived))
                }.run {
                    archiveInteractor.updateArchiveState(this)
                }
            },
            onSuccess = BulkArchiveCallback(items, selectedAsArchived),
            onError = {
                view.showUnexpectedError(it)
                view.hideProgress()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Checks if issue being deleted has bookmarks
     */
    override fun checkForIssueBookmarksWhenDeleteClicked(item: IssueItem) {
        // Picks the confirmation dialog based on whether the issue has bookmarks. If the lookup
        // fails, the plain delete dialog is shown, so deletion is still possible.
        runTask(
            {
                calnovoSdkInteractor.hasBookmarks(
                    item.publicationId,
                    item.issueId
                )
            },
            onSuccess = { hasBookmarks ->
                if (hasBookmarks) {
                    view.showDeleteIssueWithBookmarksDialog(item)
                } else {
                    view.showDeleteIssueDialog(item)
                }
            },
            onError = { view.showDeleteIssueDialog(item) },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Deletes the bookmarks through the interactor. On success it tracks a bulk delete only when
     * more than one bookmark was removed, drops the matching items from allItems, refreshes, and
     * shows a pluralised message for the count passed in.
     */
    override fun deleteBookmarks(collectToRemove: List<BookmarkItem>) {
        view.showProgress()
        runTask(
            { bookmarksInteractor.deleteAllBookmarks(collectToRemove) },
            onSuccess = {
                view.onDeletionDone()
                view.hideProgress()

                if (collectToRemove.size > 1) {
                    libraryTracker.trackBulkDelete(LibraryTabId.BOOKMARKS)
                }
                allItems = allItems - collectToRemove.mapNotNull { bookmarkItem: BookmarkItem ->
                    // Each selected bookmark is matched against allItems by ids rather than by
                    // equality, and only matches are removed.
                    allItems.firstOrNull {
                        it is BookmarkItem &&
                                it.issueId == bookmarkItem.issueId &&
                                it.storyId == bookmarkItem.storyId &&
                                it.pdfIndex == bookmarkItem.pdfIndex
                    } as BookmarkItem?
                }
                onItemsChanged()

                view.showMessage(
                    getDeletionMessage(
                        LibraryTabId.BOOKMARKS,
                        collectToRemove.size
                    )
                )
                view.informParent()
            },
            onError = {
                view.showUnexpectedError(it)
                view.hideProgress()
                view.informParent()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * The isPreview flag is passed on unchanged and ends up as the deleteBookmarks argument of
     * deleteIssuesCheckingBookmarks.
     */
    override fun deleteIssue(issueItem: IssueItem, isPreview: Boolean) {
        deleteIssues(listOf(issueItem), isPreview)
    }

    override fun deleteIssues(
        issueItems: List<IssueItem>,
        isSingleIssue: Boolean
    ) {
        deleteIssuesCheckingBookmarks(issueItems, isSingleIssue)
    }

    /**
     * Looks up the allItems instance by issueId, and does nothing if there is none. An expired
     * checkout, as read from the passed item, only shows the renew message. Otherwise the instance
     * becomes Requested, the passed item joins the queue, and the SDK download starts with the
     * started and error callbacks bound to the instance.
     */
    override fun downloadIssueItem(issueItem: IssueItem) {
        val issue = allItems.firstOrNull {
            it is IssueItem && it.issueId == issueItem.issueId
        } as? IssueItem

        issue?.run {
            if (issueItem.isAnExpiredCheckout) {
                showCheckoutExpiredMessage(this)
            } else {
                downloadStatus = DownloadState.Requested
                itemsToDownloadList.add(issueItem)
                onItemsChanged()

                runTask(
                    { calnovoSdkInteractor.downloadIssue(this.issueId, this.isCheckout) },
                    onSuccess = DownloadStartedCallback(this),
                    onError = DownloadErrorHandler(this),
                    dispatchers = coroutineDispatchers
                )
            }
        }
    }

    /**
     * Renders loading, cancels any running fetch scope and starts the fetch in a new
     * main-dispatcher scope. Replacing the scope is what makes an earlier fetch end through the
     * cancellation branch of handleFetchIssuesException.
     */
    override fun fetchLibraryItems(forceRefresh: Boolean) {
        render(LibraryViewState.LoadingState(forceRefresh))
        fetchIssuesScope?.cancel()
        val internalScope = CoroutineScope(coroutineDispatchers.main)
        fetchIssuesScope = internalScope
        fetchIssuesScope?.launch {
            fetchLibraryItemsCoroutine(forceRefresh)
        }
    }

    /**
     * The archived tab: visible issues with the archived filter, sorted and wrapped by toDataSet.
     */
    override fun getArchivedDataSet(): List<LibraryIssueItem> =
            getAllIssues().filter(filterArchived).toDataSet<IssueItem, LibraryIssueItem>()

    override fun getBookmarksDataSet(): List<BookmarkedIssue> =
            getAllBookmarks().toDataSet<BookmarkItem, BookmarkedIssue>()

    /**
     * The main issues tab lists only visible issues that are not archived.
     */
    override fun getDataSet(): List<LibraryIssueItem> =
            getAllIssues().filter(filterNotArchived).toDataSet<IssueItem, LibraryIssueItem>()

    /**
     * Counts selected items across the unfiltered allItems, so selections hidden by a search still
     * count. For example, 3 selected give the n-selected text with 3, and 0 gives the tab's hint
     * text.
     */
    override fun getBulkModeTitle(): String {
        val selectedItems = allItems.count { it.isSelected }
        return when (getLibraryTabId()) {
            LibraryTabId.BOOKMARKS -> when {
                selectedItems > 0 -> resourcesRepository.getString(R.string.my_lib_n_selected, selectedItems)
                else -> resourcesRepository.getString(R.string.bulk_select_hint_bookmarks)
            }
            else -> when {
                selectedItems > 0 -> resourcesRepository.getString(R.string.my_lib_n_selected, selectedItems)
                else -> resourcesRepository.getString(R.string.bulk_select_hint_issues)
            }
        }
    }

    /**
     * A user who is not logged in gets the UnknownError state and nothing else runs. Otherwise the
     * publication scope is stored before the sync check, because fetching and filtering depend on
     * it, and saveState is forwarded as the sync flag.
     */
    override fun loadMyLibrary(publicationId: Int?, saveState: Boolean) {
        if (userManagerRepository.isUserLogged().not()) {
            render(LibraryViewState.ErrorState(LibraryErrorType.UnknownError))
            return
        }

        this.publicationId = publicationId

        if (publicationId == null) {
            view.setToolbarMenuVisibility(true)
        } else {
            view.setToolbarMenuVisibility(false)
        }

        checkLibrarySync(saveState)
    }

    /**
     * A null pager position is treated as position 0.
     */
    override fun getLibraryTabId(): LibraryTabId =
        view.getLibraryTabIdByPosition(view.getViewPagerPosition() ?: 0)

    override fun onFilterActionSelected() = view.showFiltersDialog(getSortingSelected())

    override fun getSortingSelected(): SortOption = getCurrentSorting()

    override fun goBackToMyLibrary() = navigator.closeScreen()

    override fun goBackToShop() = homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabHome())

    /**
     * Bookmark deletions use a plural resource with size as both the quantity and the argument.
     * Issue deletions use the single text with the two strings, or empty strings when they are
     * null, only when size is 1; any other size, including 0, uses the multiple text with the
     * count.
     */
    override fun getDeletionMessage(
        tabId: LibraryTabId,
        size: Int,
        nullablePublicationId: String?,
        nullableIssueId: String?
    ): String = when (tabId) {
        LibraryTabId.BOOKMARKS -> resourcesRepository.getQuantityString(
            R.plurals.my_library_bookmarks_deletion_success,
            size,
            size
        )
        else -> if (size == 1) {
            resourcesRepository.getString(
                R.string.my_library_issue_single_deletion_success,
                nullablePublicationId.orEmpty(),
                nullableIssueId.orEmpty()
            )
        } else {
            resourcesRepository.getString(
                R.string.my_library_issue_multiple_deletion_success,
                size
            )
        }
    }

    override fun getDownloadedDataSet(): List<LibraryIssueItem> =
        getAllIssues().filter(filterDownloaded).toDataSet<IssueItem, LibraryIssueItem>()

    override fun getSearchQuery() = searchQuery

    override fun getItemsToDownloadList() = itemsToDownloadList

    /**
     * Moves the issue to Downloaded, which replaces JustDownloaded; the lookup uses only issueId,
     * and publicationId is not read.
     */
    override fun hideDownloadedIndicator(publicationId: Int, issueId: Int) {
        updateIssueViewDownloadStatus(issueId, DownloadState.Downloaded)
    }

    /**
     * In bulk mode, the visible item with the same ids is found and its isSelected is set to the
     * opposite of the clicked item's flag, then the bulk bar and list are refreshed. Outside bulk
     * mode, issues open unless their checkout expired. Bookmarks show the expiry message, start
     * the checkout flow, or open directly, and every bookmark click is tracked.
     */
    override fun onLibraryItemClicked(item: LibraryItem) {
        if (isInBulkMode) {
            getAllItems()
                .firstOrNull {
                    when (it) {
                        is IssueItem -> item is IssueItem && it.issueId == item.issueId
                        is BookmarkItem -> item is BookmarkItem &&
                            it.issueId == item.issueId &&
                            it.storyId == item.storyId &&
                            it.pdfIndex == item.pdfIndex
                        else -> false
                    }
                }
                ?.isSelected = !item.isSelected
            refreshViewAfterSelect()
        } else {
            when (item) {
                is IssueItem -> {
                    if (item.isAnExpiredCheckout) {
                        showCheckoutExpiredMessage(item)
                    } else {
                        openIssueItem(item)
                    }
                }

                is BookmarkItem -> {
                    when {
                        item.isFromAnExpiredCheckout() -> {
                            view.showCheckoutExpiredMessage(item.publicationId, item.issueId)
                        }

                        item.isCheckout() -> {
                            startCheckoutFlow(item)
                        }

                        else -> {
                            view.showProgress()
                            addOpenBookmarkSubscription(item)
                        }
                    }
                    trackOpenBookmark(item)
                }
            }
        }
    }

    /**
     * Cancelling the loading screen calls onDestroy from BasePresenter.
     */
    override fun onLoadingCancelled() {
        onDestroy()
    }

    /**
     * Ignores a null item. Otherwise it removes the item from the queue by equality, shows it as
     * NotDownloaded at once, and then cancels the SDK download through deleteIssue(Int).
     */
    override fun onLoadingIssueCancelled(selectedItem: IssueItem?) {
        selectedItem ?: return
        getItemsToDownloadList().remove(selectedItem)
        updateIssueViewDownloadStatus(selectedItem.issueId, DownloadState.NotDownloaded)
        deleteIssue(selectedItem.issueId)
    }

    override fun onPageChanged() {
        libraryTracker.trackActionOnPageChanged(getLibraryTabId())
    }

    /**
     * Opens the publication's own library screen with its id, title and the current tab, which
     * loadMyLibrary there receives as the publication scope.
     */
    override fun onPublicationItemClicked(publicationTitle: String, publicationId: Int) {
        navigator.navigateToPublicationLibraryItems(
            BundleBuilder(
                "EXTRA_PUBLICATION_ID" to publicationId,
                "EXTRA_PUBLICATION_TITLE" to publicationTitle,
                "LIBRARY_TAB_ID_EXTRA" to getLibraryTabId(),
            ),
        )
    }

    /**
     * Saves and tracks the option; the refresh re-sorts through getCurrentSorting, although a
     * publication-scoped screen keeps sorting by publish date.
     */
    override fun onSortFilterSelected(sortOption: SortOption) {
        issuesInteractor.saveSortTypeFilter(sortOption)
        libraryTracker.trackSorting(sortOption)
        onItemsChanged()
    }

    /**
     * Opens a story by id. Only a mobile-data refusal is reported, through the preferences dialog
     * carrying the article id; other errors show nothing.
     */
    override fun openIssueArticleById(publicationId: Int, issueId: Int, articleId: Int) {
        runTask(
            {
                calnovoSdkInteractor.openStoryById(
                    publicationId = publicationId,
                    issueId = issueId,
                    storyId = articleId,
                )
            },
            onError = {
                if (it.isMobileDataNotAllowedError()) {
                    view.showForbiddenDownloadByUserPreferencesError(
                        publicationId = publicationId,
                        issueId = issueId,
                        articleId = articleId,
                    )
                }
            },
            dispatchers = coroutineDispatchers,
        )
    }

    /**
     * Opens an issue found by issueId among the visible items. It tracks the click, marks the
     * issue Requested unless Downloaded, and queues it when Requested before opening the reader
     * with the passed item's checkout flag. Failures other than an expired checkout go through
     * onOpenIssueRequestError and then get a follow-up status.
     */
    override fun openIssueItem(item: IssueItem) {
        val issue = getAllItems().firstOrNull {
            it is IssueItem && it.issueId == item.issueId
        }
        (issue as IssueItem?)?.let {
            trackOpenIssueClickEvent(it)
            setDownloadProgressStatus(it)
            if (it.downloadStatus == DownloadState.Requested) {
                getItemsToDownloadList().add(it)
            }
            runTask(
                {
                    calnovoSdkInteractor.openReader(
                        publicationId = it.publicationId,
                        issueId = it.issueId,
                        checkExpiration = item.isCheckout,
                    )
                },
                onError = { error ->
                    when (error) {
                        is CalnovoErrorType.CheckoutExpiredException -> view.showUserOfflineForReadingACheckoutError()
                        else -> {
                            onOpenIssueRequestError(it, error)
                            when (error) {
                                is CalnovoErrorType.MobileDataDownloadNotAllowed -> {
                                    // After a mobile-data refusal the issue is shown as InProgress
                                    // at 0, which triggers a full refresh.
                                    updateIssueViewDownloadStatus(it.issueId, DownloadState.InProgress, 0f)
                                }

                                else -> {
                                    // Overrides the DownloadError set by onOpenIssueRequestError
                                    // with MetadataError, which the three-second task then resets
                                    // to NotDownloaded.
                                    it.downloadStatus = DownloadState.MetadataError
                                    launchHideErrorCoroutine(it.publicationId, it.issueId)
                                }
                            }
                            onItemsChanged()
                        }
                    }
                },
                dispatchers = coroutineDispatchers,
            )
        }
    }

    /**
     * Waits for the interactor to resolve the issue, but opens the matching item from the current
     * visible list; the returned value is not used, and nothing opens if the issue is not listed.
     */
    override fun openIssueItemFromDeeplink(publicationId: Int, issueId: Int) {
        runTask(
            { issuesInteractor.getIssueItem(issueId, publicationId) },
            onSuccess = {
                getAllItems()
                    .filterIsInstance<IssueItem>()
                    .firstOrNull { it.issueId == issueId }
                    ?.let { openIssueItem(it) }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Opens a PDF page. Only a mobile-data refusal is reported, through the dialog carrying the
     * page number.
     */
    override fun openPdfIssuePage(publicationId: Int, issueId: Int, pageIndex: Int) {
        runTask(
            {
                calnovoSdkInteractor.openPdfByPage(publicationId, issueId, pageIndex)
            },
            onError = {
                if (it.isMobileDataNotAllowedError()) {
                    view.showForbiddenDownloadByUserPreferencesError(
                        publicationId = publicationId,
                        issueId = issueId,
                        pageNumber = pageIndex
                    )
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Updates the bulk-mode bar. The second flag is areBookmarksSelected on the bookmarks tab and
     * areDownloadedItemsSelected elsewhere; the remaining flags are the same on both paths. The
     * list is then refreshed.
     */
    override fun refreshViewAfterSelect() {
        when {
            getLibraryTabId() == LibraryTabId.BOOKMARKS ->
                view.updateBulkModeView(
                    getLibraryTabId(),
                    areBookmarksSelected(),
                    areUnarchivedItemsSelected(),
                    areArchivedItemsSelected(),
                    areItemsToDownloadSelected()
                )
            else ->
                view.updateBulkModeView(
                    getLibraryTabId(),
                    areDownloadedItemsSelected(),
                    areUnarchivedItemsSelected(),
                    areArchivedItemsSelected(),
                    areItemsToDownloadSelected()
                )
        }

        onItemsChanged()
    }

    /**
     * Registers this presenter for the downloader callbacks below; unregisterDownloadListener
     * removes it.
     */
    override fun registerDownloadListener() {
        calnovoSdkInteractor.registerDownloaderListener(this)
    }

    /**
     * Tracks the renew click and opens issue detail with a subscription issue item built from the
     * two ids and three nulls, plus the source screen value.
     */
    override fun renewSubscription(publicationId: Int, issueId: Int, sourceScreen: String) {
        trackClickRenewSubscription(publicationId, issueId)
        navigator
            .navigateToIssueDetail(
                null,
                BundleBuilder(
                    "EXTRA_ISSUE_VIEW" to SubscriptionIssueItem(issueId, publicationId, null, null, null),
                    "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
                )
            )
    }

    /**
     * Sets the flag on the passed objects, which come from allItems in toggleSelectAll, then
     * refreshes once for the whole batch.
     */
    override fun selectItems(itemsToSelect: List<LibraryItem>) {
        itemsToSelect.forEach { it.isSelected = true }
        onItemsChanged()
    }

    /**
     * Uses the filtered list, so an issue hidden by the current search or publication filter keeps
     * its status and no refresh happens.
     */
    override fun setNotDownloaded(publicationId: Int, issueId: Int) {
        getAllItems().filterIsInstance<IssueItem>().firstOrNull { it.issueId == issueId }
            ?.also {
                it.downloadStatus = DownloadState.NotDownloaded
                onItemsChanged()
            }
    }

    override fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
        onItemsChanged()
    }

    override fun setSortingSelected(sortingSelected: SortOption) {
        onSortFilterSelected(sortingSelected)
    }

    /**
     * Acts only on a real change and returns Unit either way. Entering bulk mode enables edit mode
     * and tracks it. Leaving unselects only the visible issues, so bookmark selections are kept,
     * before disabling edit mode.
     */
    override fun toggleBulkMode(
        isInBulkMode: Boolean,
        isFromIssuesTab: Boolean
    ) =
        if (this.isInBulkMode != isInBulkMode) {
            this.isInBulkMode = isInBulkMode
            if (isInBulkMode) {
                view.enableEditMode()
                libraryTracker.trackActionStartEditActionMode(getLibraryTabId(), isFromIssuesTab)
            } else {
                unselectItems(getAllIssues())
                view.disableEditMode()
            }
        } else {
            Unit
        }

    /**
     * Swipe-to-refresh is disabled while search is active and enabled again when it ends; only
     * enabling search is tracked.
     */
    override fun toggleSearchAction(enable: Boolean) {
        view.toggleSwipeToRefresh(!enable)
        if (enable) {
            libraryTracker.trackSearchAction()
        }
    }

    /**
     * The tab decides which visible items are affected: downloaded issues, unarchived issues,
     * archived issues or bookmarks. Only selecting all is tracked.
     */
    override fun toggleSelectAll(select: Boolean) {
        val items: List<LibraryItem> = when (getLibraryTabId()) {
            LibraryTabId.DOWNLOADED -> getAllIssues().filter(filterDownloaded)
            LibraryTabId.ISSUES -> getAllIssues().filter(filterNotArchived)
            LibraryTabId.ARCHIVED -> getAllIssues().filter(filterArchived)
            LibraryTabId.BOOKMARKS -> getAllBookmarks()
        }
        if (select) {
            selectItems(items)
            libraryTracker.trackActionSelectAll(getLibraryTabId())
        } else {
            unselectItems(items)
        }
    }

    override fun uncheckout(issueItem: IssueItem) {
        // Loading is rendered first. Success refetches with forceRefresh true, which also syncs
        // bookmarks; failure renders ConnectionError and logs the error.
        render(LibraryViewState.LoadingState(false))
        runTask(
            {
                calnovoSdkInteractor.run {
                    // The checkout is released first, then the local copy and the stored library
                    // row are deleted. All run in one task, so a failure in any takes the error path.
                    checkout(issueItem.publicationId, issueItem.issueId, false)
                    deleteIssue(issueItem.issueId, true)
                    newsstandsDatabaseRepository.removeIssuesByIds(listOf(issueItem.issueId))
                }
            },
            onSuccess = {
                fetchLibraryItems(true)
            },
            onError = { error ->
                render(LibraryViewState.ErrorState(LibraryErrorType.ConnectionError))
                Log.e(PresenterLogTag.TAG, "Unexpected error making unCheckout", error)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Stops this presenter from receiving downloader callbacks.
     */
    override fun unregisterDownloadListener() {
        calnovoSdkInteractor.unregisterDownloaderListener(this)
    }

    /**
     * Clears the flag on the passed objects and then refreshes once.
     */
    override fun unselectItems(itemsToUnselect: List<LibraryItem>) {
        itemsToUnselect.forEach { it.isSelected = false }
        onItemsChanged()
    }

    override fun updateIssueAsCancelled() {
        // Drains the pending download queue, cancelling each queued issue
        while ((itemsToDownloadList.size) > 0) {
            // poll removes the head; each removed issue's SDK download is cancelled and the issue
            // is set to NotDownloaded asynchronously.
            itemsToDownloadList.poll()?.let { issue -> deleteIssue(issue.issueId) }
        }
    }

    // Cancels the download; the issue is shown as not downloaded whether or not that succeeds
    override fun deleteIssue(issueId: Int) {
        runTask(
            { calnovoSdkInteractor.cancelDownload(issueId) },
            onSuccess = {
                updateIssueViewDownloadStatus(issueId, DownloadState.NotDownloaded)
            },
            onError = { _ ->
                updateIssueViewDownloadStatus(issueId, DownloadState.NotDownloaded)
            },
            dispatchers = coroutineDispatchers
        )
    }
    // endregion

    // region DownloaderListener callbacks
    override fun onIssueStarted(publicationId: Int, issueId: Int) {
        // Downloader callbacks run their item updates on the main dispatcher because those updates
        // call the view; tracking follows inside the same task.
        runTask(
            {
                withContext(coroutineDispatchers.main) { onIssueStartedCoroutine(issueId) }
                libraryTracker.trackActionDownloadStarted(publicationId, issueId)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Same pattern for a stopped download: status update on main, then tracking.
     */
    override fun onIssueStopped(publicationId: Int, issueId: Int) {
        runTask(
            {
                withContext(coroutineDispatchers.main) { onIssueStoppedCoroutine(issueId) }
                libraryTracker.trackActionDownloadStopped(publicationId, issueId)
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun onIssueCompleted(publicationId: Int, issueId: Int) {
        // Ref.ObjectRef carries the issue found in the task body into the finished and error
        // handlers.
        val issue = Ref.ObjectRef<IssueItem?>()
        runTask(
            { withContext(coroutineDispatchers.main) { onIssueCompletedCoroutine(issue, issueId) } },
            onSuccess = onDownloadFinishedHandler(issue, publicationId, issueId),
            onError = onDownloadErrorHandler(issue),
            dispatchers = coroutineDispatchers
        )
    }

    override fun onError(publicationId: Int, issueId: Int, e: Exception) {
        runTask(
            {
                // The error-hiding coroutine is launched before the error status is written, so
                // both are queued for the same issue.
                withContext(coroutineDispatchers.main) {
                    launchHideErrorCoroutine(publicationId = publicationId, issueId = issueId)
                    onErrorDownloadStatusCoroutine(issueId)
                }
                libraryTracker.trackActionDownloadStopped(publicationId, issueId)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * A pause is shown as InProgress at 0 through the main dispatcher.
     */
    override fun onPause(pubId: Int, issueId: Int) {
        runTask(
            {
                withContext(coroutineDispatchers.main) {
                    onPauseCoroutine(issueId)
                }
            },
            dispatchers = coroutineDispatchers,
        )
    }

    /**
     * Every progress event starts its own task that writes the percent on the main dispatcher; the
     * file argument is not used.
     */
    override fun onProgressChanged(pubId: Int, issueId: Int, issuePercent: Float, file: String) {
        runTask(
            {
                withContext(coroutineDispatchers.main) {
                    onProgressChangedCoroutine(issueId, issuePercent)
                }
            },
            dispatchers = coroutineDispatchers,
        )
    }

    override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
        // NOP
    }

    override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) {
        // NOP
    }

    override fun onFinished() {
        // NOP
    }

    override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int) {
        // NOP
    }

    override fun onStoryCompleted(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int,
        storyIndex: Int
    ) {
        // NOP
    }
    // endregion

    companion object {
        /**
         * Key under which onItemsChanged returns the deleted issue id when a publication-scoped
         * screen closes.
         */
        private const val EXTRA_ACTION_DELETE_ISSUE = "EXTRA_ACTION_DELETE_ISSUE"
    }
}
