/*
 * Opens articles and issue readers. Article opening fetches full and preview data, copies the
 * caller's paywall text into each, logs an analytics action and navigates. Reader opening resolves
 * an issue from its stored download status, downloading it when needed, builds its search content,
 * then navigates. Every open method except the URL-based openArticle lets CalnovoException and
 * cancellation through and wraps other throwables as internal errors. The reader methods also
 * delete the issue when cancelled.
 */
package com.calnovo.sdk

import android.util.SparseArray

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.interactor.ArticleInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.model.DownloadStatus
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

import analytics4.AnalyticsTracker

import java.util.concurrent.CancellationException

/**
 * This class opens articles and issues, downloading an issue first when it is not yet available
 * locally. It translates failures into CalnovoException types.
 */
class ReaderManager(private val issueDownloaderInteractor: IssueDownloaderInteractor,
                    private val articleInteractor: ArticleInteractor,
                    private val sdkContentProvider: SdkContentProvider,
                    private val contentManager: CalnovoProContent,
                    private val calnovoAnalyticsRepository: AnalyticsTracker,
                    private val searchRepository: ReaderSearchRepository,
                    private val sdkNavigator: SdkNavigator) : CalnovoProReader {

    /**
     * Opens a full article, a preview, or both, depending on which of the two results
     * getArticleData returns. The boolean passed to it is true only when paywall info is given.
     */
    override suspend fun openArticle(
        publicationId: Int,
        articleId: Int,
        listId: String?,
        isFeaturedArticle: Boolean,
        meteredPaywallInfo: MeteredPaywallInfo?
    ) {
        // CalnovoException and cancellation are caught before the general Throwable clause. If the
        // Throwable clause came first, typed errors would be rewrapped as internal errors and a
        // coroutine cancellation would become a failure.
        try {
            val (articleInformation, previewArticleInformation) = articleInteractor.getArticleData(
                publicationId,
                articleId,
                meteredPaywallInfo != null
            )

            // The featured flag sent to analytics comes from the returned entity, with paywall
            // false. Paywall text is copied only when both the entity's paywall and the caller's
            // info exist, and listId replaces the entity's value only when it is non-null.
            articleInformation?.let {
                if (it.meteredPaywallEntity != null && meteredPaywallInfo != null) {
                    it.meteredPaywallEntity!!.actionCtaText = meteredPaywallInfo.actionCtaText
                    it.meteredPaywallEntity!!.sourceScreen = meteredPaywallInfo.sourceScreen
                }
                val actionOpenArticleParams = initActionOpenArticleParams(it.isFeaturedArticle, false)
                calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_open_article, actionOpenArticleParams)
                if (listId != null) {
                    it.listId = listId
                }
                sdkNavigator.navigateToArticle(it)
            }

            previewArticleInformation?.let {
                if (it.meteredPaywallEntity != null && meteredPaywallInfo != null) {
                    it.meteredPaywallEntity!!.actionCtaText = meteredPaywallInfo.actionCtaText
                    it.meteredPaywallEntity!!.sourceScreen = meteredPaywallInfo.sourceScreen
                }
                if (listId != null) {
                    it.listId = listId
                }
                // A preview is always tracked as paywalled and not featured, giving the params
                // featured=false and paywall=true.
                val actionOpenArticleParams = initActionOpenArticleParams(isFeaturedArticle = false, isPaywall = true)
                calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_open_article, actionOpenArticleParams)
                sdkNavigator.navigateToPreviewArticle(it)
            }
        } catch (error: CalnovoException) {
            // A CalnovoException or a cancellation passes through unchanged. Any other throwable
            // is wrapped as an internal error, with a null message becoming an empty string.
            throw error
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            throw CalnovoErrorType.InternalError(throwable.message.orEmpty())
        }
    }

    override suspend fun openReader(publicationId: Int) {
        try {
            // Suspends until the issue is available, which may mean a full download. A
            // cancellation during that wait reaches the clause below.
            val issueInformation: IssueInformation = getIssueInformation(publicationId)
            // Search content is built before navigation, so the reader opens with the issue
            // already indexed. It receives both the requested id and the id carried in the issue
            // information.
            searchRepository.createSearchableContentFromIssue(publicationId, issueInformation.publicationId)
            sdkNavigator.navigateToReader(issueInformation)
        } catch (e: CancellationException) {
            // A cancelled download leaves the issue incomplete, so it is removed
            contentManager.deleteIssues(listOf(publicationId))
            // A fresh CancellationException is thrown, so the caught one's message and cause are
            // not passed on. The page and story variants rethrow the caught exception instead.
            throw CancellationException()
        } catch (error: CalnovoException) {
            throw error
        } catch (throwable: Throwable) {
            throw CalnovoErrorType.InternalError(throwable.message.orEmpty())
        }
    }

    override suspend fun openReaderByPage(publicationId: Int, pageNumber: Int) {
        try {
            val issueInformation: IssueInformation = getIssueInformation(publicationId).apply {
                // The page is stored shifted by one, so pageNumber 4 gives lastItemRead 5. PDF
                // mode is set before the search content is built and navigation runs, so the
                // reader receives these values.
                lastItemRead = pageNumber + 1
                lastReaderMode = ReadMode.PDF
            }
            searchRepository.createSearchableContentFromIssue(publicationId, issueInformation.publicationId)
            sdkNavigator.navigateToReader(issueInformation)
        } catch (e: CancellationException) {
            contentManager.deleteIssues(listOf(publicationId))
            throw e
        } catch (error: CalnovoException) {
            throw error
        } catch (throwable: Throwable) {
            throw CalnovoErrorType.InternalError(throwable.message.orEmpty())
        }
    }

    override suspend fun openReaderByStory(publicationId: Int, storyNumber: Int) {
        try {
            val issueInformation: IssueInformation = getIssueInformation(publicationId).apply {
                // Unlike the page variant, the story number is stored unchanged and text mode is
                // chosen.
                lastItemRead = storyNumber
                lastReaderMode = ReadMode.TEXT
            }
            searchRepository.createSearchableContentFromIssue(publicationId, issueInformation.publicationId)
            sdkNavigator.navigateToReader(issueInformation)
        } catch (e: CancellationException) {
            contentManager.deleteIssues(listOf(publicationId))
            throw e
        } catch (error: CalnovoException) {
            throw error
        } catch (throwable: Throwable) {
            throw CalnovoErrorType.InternalError(throwable.message.orEmpty())
        }
    }

    /**
     * There is no try block here, so any failure from the navigator reaches the caller unwrapped.
     */
    override suspend fun openArticle(articleUrl: String, publicationName: String, ssoInfo: String?) {
        sdkNavigator.navigateToExternalArticle(publicationName, articleUrl, ssoInfo)
    }

    /**
     * The open time is recorded before the status is read, so it is updated even when the status
     * lookup or a later download fails.
     */
    private suspend fun getIssueInformation(publicationId: Int): IssueInformation {
        sdkContentProvider.updateLastTimeOpened(publicationId)
        val status: Int? = sdkContentProvider.getDownloadStatus(publicationId)
        return when {
            // A null status, an unrecognised ordinal, or a null from any branch all end in a
            // download through the elvis operator below.
            status == null -> null
            // Statuses are compared as enum ordinals, so reordering DownloadStatus would change
            // which branch each stored value takes. Downloaded and in-progress issues are read
            // from the provider without starting a download.
            status == DownloadStatus.DOWNLOADED.ordinal ||
                    status == DownloadStatus.DOWNLOADING.ordinal ->
                sdkContentProvider.getIssueInformation(publicationId)
            // Issues that were never downloaded, failed or were paused start their download again
            // from here.
            status == DownloadStatus.NOT_DOWNLOADED.ordinal ||
                    status == DownloadStatus.ERROR.ordinal ||
                    status == DownloadStatus.PAUSED.ordinal -> startIssueDownload(publicationId)
            // When mobile data downloads are not allowed, this throws instead of downloading. The
            // error reaches callers unwrapped because it is a CalnovoException.
            status == DownloadStatus.NOT_ALLOWED.ordinal -> throw CalnovoErrorType.MobileDataDownloadNotAllowed()
            else -> startIssueDownload(publicationId)
        } ?: startIssueDownload(publicationId)
    }

    /**
     * Builds the download request for the issue, then suspends until downloadIssue returns its
     * information. Failures propagate to the calling open method's catch clauses.
     */
    private suspend fun startIssueDownload(publicationId: Int): IssueInformation {
        val request = issueDownloaderInteractor.getDownloadIssueRequest(publicationId)
        return issueDownloaderInteractor.downloadIssue(request)
    }

    /**
     * Keys are string resource ids and values are the booleans as text. A featured article without
     * a paywall maps to "true" and "false".
     */
    private fun initActionOpenArticleParams(isFeaturedArticle: Boolean, isPaywall: Boolean): SparseArray<String?> {
        val actionParams = SparseArray<String?>()
        actionParams.put(R.string.zsdk_an_param_featured_article, isFeaturedArticle.toString())
        actionParams.put(R.string.zsdk_an_param_paywall, isPaywall.toString())
        return actionParams
    }

    private fun trackActionOpenArticleParams(isFeaturedArticle: Boolean, isPaywall: Boolean): SparseArray<String?> {
        val actionParams = SparseArray<String?>()
        actionParams.put(R.string.zsdk_an_param_featured_article, isFeaturedArticle.toString())
        actionParams.put(R.string.zsdk_an_param_paywall, isPaywall.toString())
        return actionParams
    }
}
