package com.calnovo.baseapplication.library.presentation.presenter

import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.library.domain.LibrarySyncManager
import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.LibraryItemUtils
import com.calnovo.baseapplication.library.presentation.model.LibraryIssueItem
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.LibraryPresenterView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTab
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryViewState
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryErrorType
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import app.navigation2.HomeNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import user.UserSession
import app.library.tracking.LibraryTracker
import app.navigation4.Navigator
import app.resources2.ResourceProvider
import coroutine.CalnovoCoroutineDispatchers
import java.util.Queue
import kotlin.jvm.internal.Ref

/**
 * Presenter for the library screen. It also serves as the downloader listener and maps download
 * events onto per-issue states: started becomes Downloading, stopped becomes Queued, error becomes
 * Error, and hidden becomes Idle.
 */
class LibraryPresenter(
    private val view: LibraryView,
    private val userManagerRepository: UserSession,
    private val libraryTracker: LibraryTracker,
    private val navigator: Navigator,
    private val homeNavigator: HomeNavigator,
    private val resourcesRepository: ResourceProvider,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers,
    private val librarySyncManager: LibrarySyncManager
) : BasePresenter(),
    LibraryPresenterView,
    DownloaderListener {

    private var itemsToDownloadList: Queue<IssueItem>? = null
    private var publicationId: Int? = null
    private var searchQuery: String? = null

    /**
     * Returns 0 when there is no current state.
     */
    private val issueListSize: Int
        get() = currentState?.getAllIssues()?.size ?: 0

    /**
     * Loads library items for the current sorting, search and publication filter. When saveState
     * is true the result is stored without rendering; otherwise it is rendered.
     */
    private fun checkLibrarySync(saveState: Boolean) {
        presenterTask {
            val currentSorting = getCurrentSorting()
            val currentSearch = getSearchQuery()
            // The loading indicator is suppressed while a refresh is already in progress.
            val shouldShowLoading = isRefreshing.not()

            val libraryItems = librarySyncManager.getLibraryItems(
                currentSorting = currentSorting,
                currentSearch = currentSearch,
                publicationId = publicationId,
                showLoading = shouldShowLoading
            )

            // The screen-loaded event is tracked only for a non-empty result outside edit mode.
            // The amount sent is the size of the previous state, read before the new state is
            // saved.
            if (libraryItems.isEmpty().not() && isNotEditMode()) {
                libraryTracker.trackScreenLoaded(
                    publicationId = publicationId?.toString() ?: ScreenConstants.LibraryConstants.ALL,
                    libraryAmount = issueListSize,
                    sortOption = currentSorting.option.name
                )
            }

            val viewState = LibraryViewState.LibraryState(
                libraryData = libraryItems,
                selectedSorting = currentSorting,
                publicationId = publicationId,
                searchQuery = currentSearch
            )

            // The refresh flag is cleared before state handling. The error path clears it as well,
            // so a failed load never leaves it set.
            isRefreshing = false

            if (saveState) {
                saveCurrentState(viewState)
            } else {
                render(viewState)
            }

            return@presenterTask
        }.handleResultInMainThread(
            onSuccessAction = {},
            onErrorAction = {
                view.loadingIcon.hide()
                view.showError(it)
                isRefreshing = false
            }
        ).subscribeDefault()

        // This runs right after the task is subscribed, not after it completes, so it sees the
        // state from before this load.
        publishNewIssuesForLibrarySize()
    }

    private fun render(currentState: LibraryViewState) {
        // Only LibraryState is drawn here. An ErrorState passed in, as loadMyLibrary does, is
        // ignored.
        if (currentState !is LibraryViewState.LibraryState) return

        val dataSet = currentState.libraryData

        if (dataSet.isEmpty()) {
            showAddPublicationsEmptyState()
        } else {
            view.showLibraryList()
            view.updateTabsCounter(getLibraryTabCounters())
            view.updateTabsAtPosition(view.viewPagerPosition)
        }

        if (!isEditMode) {
            view.updateSelectedFilterTexts(
                currentState.selectedSorting.option.getSelectedRadioTextId()
            )
            view.updateSearchActionVisibility(currentState.selectedSorting.option)
            view.updateMyLibraryToolbar()
        } else {
            view.updateMyLibraryToolbarForMultiSelectionMode(getTotalSelectedIssues())
        }
    }

    private fun showAddPublicationsEmptyState() {
        view.showAddPublicationsEmptyState()

        // Tab counters are refreshed on the empty state only in the all-publications view.
        if (publicationId == null) {
            view.updateTabsCounter(getLibraryTabCounters())
        }
    }

    private fun getCurrentSorting(): SortOption =
        currentState?.selectedSorting?.option ?: SortOption.DefaultOption

    // region LibraryPresenterView

    override fun loadMyLibrary(publicationId: Int?, saveState: Boolean) {
        // A logged-out user gets an unknown-error state, and the publication id is left unchanged.
        if (userManagerRepository.isUserLogged().not()) {
            render(LibraryViewState.ErrorState(LibraryErrorType.UnknownError))
            return
        }

        this.publicationId = publicationId

        // The toolbar menu is shown only in the all-publications view, that is, when the id is
        // null.
        if (publicationId == null) {
            view.setToolbarMenuVisibility(true)
        } else {
            view.setToolbarMenuVisibility(false)
        }

        checkLibrarySync(saveState)
    }

    /**
     * A null pager position falls back to the first tab.
     */
    override fun getLibraryTabId(): LibraryTab =
        view.getLibraryTabIdByPosition(view.viewPagerPosition ?: 0)

    override fun onFilterActionSelected() = view.showFiltersDialog(selectedSorting = getSortingSelected())

    override fun getSortingSelected(): SortOption = getCurrentSorting()

    override fun goBackToMyLibrary() = navigator.goBack()

    override fun goBackToShop() = homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabHome())

    override fun getDeletionMessage(
        libraryTabId: LibraryTab,
        deletedCount: Int,
        publicationName: String?,
        issueName: String?
    ): String = when (libraryTabId) {
        LibraryTab.BOOKMARKS -> resourcesRepository.getQuantityString(
            R.plurals.my_library_bookmarks_deletion_success,
            deletedCount,
            deletedCount
        )
        else -> if (deletedCount == 1) {
            resourcesRepository.getString(
                R.string.my_library_issue_single_deletion_success,
                publicationName,
                issueName
            )
        } else {
            resourcesRepository.getString(
                R.string.my_library_issue_multiple_deletion_success,
                deletedCount
            )
        }
    }

    override fun getCloudLibraryList() = getAllIssues().filter { LibraryItemUtils.isCloudLibrary(it) }

    override fun getDownloadedDataSet(): List<LibraryIssueItem>? =
        getAllIssues().filter(LibraryItemUtils.filterDownloaded).sortList(getCurrentSorting())

    override fun getSearchQuery() = searchQuery

    override fun getItemsToDownloadList() = itemsToDownloadList
    // endregion

    // region DownloaderListener callbacks
    override fun hideDownloadedIndicator(publicationId: Int, issueId: Int) {
        updateIssueViewDownloadStatus(issueId, DownloadState.Idle)
    }

    override fun onIssueStarted(publicationId: Int, issueId: Int) {
        runTask(
            {
                // The status update runs on the IO dispatcher. Tracking runs afterwards, on the
                // task's own dispatcher.
                withContext(coroutineDispatchers.ioDispatcher) {
                    updateIssueViewDownloadStatus(issueId, DownloadState.Downloading)
                }
                libraryTracker.trackActionDownloadStarted(publicationId, issueId)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onIssueStopped(publicationId: Int, issueId: Int) {
        runTask(
            {
                withContext(coroutineDispatchers.ioDispatcher) {
                    updateIssueViewDownloadStatus(issueId, DownloadState.Queued)
                }
                libraryTracker.trackActionDownloadStopped(publicationId, issueId)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onIssueCompleted(publicationId: Int, issueId: Int) {
        // Ref.ObjectRef carries the issue found on the IO dispatcher out of the task body into
        // onSuccess. A plain local val could not be reassigned from inside the lambda.
        val issue = Ref.ObjectRef<IssueItem?>()
        runTask(
            {
                withContext(coroutineDispatchers.ioDispatcher) {
                    issue.element = updateIssueDownloaded(issueId)
                }

                // Waits three seconds after the issue is marked downloaded and before the next
                // download starts. onSuccess runs only after this delay.
                delay(3000)
            },
            onSuccess = {
                val currentState = currentState
                if (currentState is LibraryViewState.LibraryState) {
                    // If the library list holds an item whose id equals the publication id, the
                    // rest of that publication's issues are downloaded. Otherwise only this issue
                    // continues.
                    if (currentState.libraryData.any { item -> item.id == publicationId }) {
                        startDownloadIssuesForPublication(
                            issue.element ?: throw IllegalStateException(
                                "Illegal download attempt on onIssueCompleted. Issue not found for id : $issueId"
                            )
                        )
                    } else {
                        startDownloadOnlyIssue(
                            issue.element ?: throw IllegalStateException(
                                "Illegal download attempt on onIssueCompleted. Issue not found for id : $issueId"
                            )
                        )
                    }
                }
            },
            onError = {
                onOnError()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onError(publicationId: Int, issueId: Int, e: Exception) {
        runTask(
            {
                // The error-hiding coroutine is launched before the Error status is written, so
                // both are queued for the same issue.
                launchHideErrorCoroutine(publicationId = publicationId, issueId = issueId)
                withContext(coroutineDispatchers.ioDispatcher) {
                    updateIssueViewDownloadStatus(issueId, DownloadState.Error)
                }
                libraryTracker.trackActionDownloadStopped(publicationId, issueId)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }
    // endregion
}
