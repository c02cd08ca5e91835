/*
 * Presents an issue's table of contents and opens stories from it. Each action shows a loader,
 * runs interactor work through runTask with the injected dispatchers, and hides the loader on both
 * success and error before showing the list or an error on the view. Load failures go through
 * handleError, while story-open failures are matched on CalnovoErrorType directly. Screen and
 * click tracking go straight to the interactor.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.presentation.TocPresenter2
import app.presentation.TocView
import app.resources2.ResourceProvider
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.issue.domain.toc.TocListInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.R
import coroutine.CalnovoCoroutineDispatchers
import javax.inject.Inject
import network.response.CalnovoErrorMapper
import share.Section

class TocListPresenter @Inject constructor(
    private val view: TocView,
    private val tocListInteractor: TocListInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val calnovoCoroutineDispatchers: CalnovoCoroutineDispatchers,
    private val resources: ResourceProvider
) : BasePresenter(), TocPresenter2 {

    override fun getIssueTocInformationList(issueId: Int) {
        // Loading the list uses the showLoading/hideLoading pair, a different indicator from the
        // showProgressLoading pair used when opening a story.
        view.showLoading()
        runTask({
            tocListInteractor.getIssueTocInformationList(issueId)
        }, onSuccess = {
            view.showTocList(it)
            view.hideLoading()
        }, onError = {
            view.hideLoading()
            handleError(it)
        },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    override fun openStory(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        listName: String,
        position: Int,
        sourceScreen: String
    ) {
        view.showProgressLoading()
        runTask({
            // The article opens with Section.TOC, and the ctaUrl argument is a string resource
            // read each time a story is opened.
            calnovoSdkInteractor.openArticle(
                issueId,
                articleId,
                Section.TOC,
                ctaUrl = resources.getString(R.string.an_param_article_counter_cta_source_explore_issue_toc)
            )
        }, onSuccess = {
            view.hideProgressLoading()
        }, onError = {
            view.hideProgressLoading()
            when (it) {
                is CalnovoErrorType.MobileDataDownloadNotAllowed -> view.showForbiddenDownloadError(
                    publicationId, issueId
                )
                is CalnovoErrorType.NetworkError -> view.onNetworkError()
                else -> view.onUnexpectedError()
            }
        },
            dispatchers = calnovoCoroutineDispatchers
        )
        // Tracking sits outside the success and error handlers, so it runs whether opening the
        // article succeeds or fails.
        tocListInteractor.trackClick(publicationId, issueId, articleId, listName, position, sourceScreen)
    }

    override fun trackScreen(publicationId: Int, issueId: Int) {
        tocListInteractor.trackScreen(publicationId, issueId)
    }

    /**
     * Only CalnovoException goes through the error mapper, which maps two of its branches to the
     * unexpected error view and one to the network error view; any other throwable counts as
     * unexpected.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is CalnovoException) {
            CalnovoErrorMapper.handleError(
                throwable,
                { _, _ -> view.onUnexpectedError() },
                { view.onUnexpectedError() },
                { view.onNetworkError() }
            )
        } else {
            view.onUnexpectedError()
        }
    }
}
