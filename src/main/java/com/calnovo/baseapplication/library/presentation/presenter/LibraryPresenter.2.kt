package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.presentation.model.DownloadState
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.core.presentation.presenter.BasePresenter
import kotlin.jvm.internal.Ref
import javax.inject.Inject

class LibraryPresenter @Inject constructor(

        private val view: LibraryView,
        private val libraryTracker: LibraryTracker) : BasePresenter() {

    private fun onPauseCoroutine(issueId: Int): IssueItem {
        return updateIssueViewDownloadStatus(issueId, DownloadState.InProgress, 0f)
    }

    private fun onErrorDownloadStatusCoroutine(issueId: Int): IssueItem {
        return updateIssueViewDownloadStatus(issueId, DownloadState.DownloadError, 0f)
    }

    private fun onProgressChangedCoroutine(issueId: Int, issuePercent: Float) {
        updateIssueViewDownloadStatus(issueId, DownloadState.InProgress, issuePercent)
        view.dismissForbiddenDialogError()
    }

    private fun onIssueStartedCoroutine(issueId: Int): IssueItem {
        // 0.01 rather than 0 marks the issue as visibly started, so it does not look the same as a
        // paused or stopped issue, which both report InProgress at 0.
        return updateIssueViewDownloadStatus(issueId, DownloadState.InProgress, 0.01f)
    }

    private fun onIssueStoppedCoroutine(issueId: Int): IssueItem {
        return updateIssueViewDownloadStatus(issueId, DownloadState.InProgress, 0f)
    }

    /**
     * The result is written into the shared ref so the finished and error handlers created with
     * the same ref can read the completed item afterwards.
     */
    private fun onIssueCompletedCoroutine(issueItem: Ref.ObjectRef<IssueItem?>, issueId: Int) {
        issueItem.element = updateIssueViewDownloadStatus(issueId, DownloadState.JustDownloaded)
    }

    private fun onDownloadFinishedHandler(issueItem: Ref.ObjectRef<IssueItem?>,
                                          publicationId: Int, issueId: Int): (Unit) -> Unit = {
        issueItem.element?.let {
            view.showIssueDownloadComplete(it.publicationName, it.name)
        }
        libraryTracker.trackActionDownloadFinished(publicationId, issueId)
        hideDownloadedIndicator(publicationId, issueId)
        onItemsChanged()
        itemsToDownloadList.remove(itemsToDownloadList.first {
            it.issueId == issueId && it.publicationId == publicationId
        })
    }

    private fun onDownloadErrorHandler(issueItem: Ref.ObjectRef<IssueItem?>):
            (Throwable) -> Unit = { throwable ->
        issueItem.element?.let {
            view.showDownloadUnexpectedError(throwable, it)
        }
        onItemsChanged()
    }
}
