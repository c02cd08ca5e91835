/*
 * Presenter for the latest-issue dialog: it either switches to the home tab or opens the reader
 * for a chosen issue through CalnovoSdkInteractor, and reports progress and failures to
 * LatestIssueView. A read request shows loading, runs openReader through runTask, and then hides
 * loading and the dialog on success. On failure it sorts the error into a forbidden-download,
 * network or unexpected callback.
 */
package com.calnovo.baseapplication.base.presentation.presenter

import activityutils.isMobileDataNotAllowedError
import activityutils.isNetworkError
import app.navigation2.HomeNavigator
import app.subscription.IssueDetailView
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.base.presentation.view.HomeView
import com.calnovo.baseapplication.base.presentation.view.LatestIssueView
import com.calnovo.core.presentation.presenter.BasePresenter
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject

class ReadLatestIssueDialogPresenter @Inject constructor(
    private val view: LatestIssueView,
    private val homeNavigator: HomeNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BasePresenter(), HomeView {

    override fun navigateToBackHome() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeTabHome())
    }

    override fun navigateToReadLatestIssue(issueDetailView: IssueDetailView) {
        // Both the success and error callbacks call hideLoading, so this indicator is cleared on
        // every outcome.
        view.showLoading()
        runTask(
            methodToExecute = {
                calnovoSdkInteractor.openReader(issueDetailView.publicationId, issueDetailView.issueId)
            },
            onSuccess = {
                view.hideLoading()
                view.hide()
            },
            onError = {
                view.hideLoading()
                if (it.isMobileDataNotAllowedError()) {
                    // Passes the same ids as the request, so the view can refer to the issue that
                    // failed.
                    view.showForbiddenDownloadError(publicationId = issueDetailView.publicationId, issueId = issueDetailView.issueId)
                } else {
                    handleReaderException(it)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Network errors go to onNetworkError; every other throwable goes to onUnexpectedError.
     */
    private fun handleReaderException(e: Throwable) {
        when {
            e.isNetworkError() -> {
                view.onNetworkError()
            }
            else -> {
                view.onUnexpectedError()
            }
        }
    }
}
