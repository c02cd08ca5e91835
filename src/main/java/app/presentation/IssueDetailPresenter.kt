/*
 * Declares the issue detail presenter: it loads an issue by short id and checks subscription and
 * single-issue access. It handles free purchase, cancelling a download, and the follow, share and
 * reader-clause actions. The access checks report through optional success and failure callbacks
 * and can skip the loading indicator. Click handlers and navigation are properties of function
 * type, so callers invoke them like functions and can pass them around as values.
 */
package app.presentation

import android.view.View
import app.subscription.IssueItem
import app.subscription.IssueDetailView as IssueView
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.IssueAccessState
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.services.model.request.PurchaseMode
import coroutine.CalnovoTask

interface IssueDetailPresenter : Presenter {

    fun makeFreePurchase()
    fun initializePresenter()
    /**
     * Port and source default to null for callers that only know the short id.
     */
    fun getIssueDetail(shortId: Int, port: Int? = null, source: String? = null)
    val onClickSubscriptionButton: (source: String) -> Unit
    val onClickSingleIssueButton: (inStoreVisibility: Boolean) -> Unit
    fun refreshMagazineStatus()
    fun cancelDownload()
    fun cancelTask(task: CalnovoTask)
    /**
     * Both callbacks default to null, so a caller may ignore the result; skipLoading defaults to
     * false.
     */
    fun getSubscriptionStatus(
        issueView: IssueView,
        source: String? = null,
        onSuccess: ((SubscriptionState) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        skipLoading: Boolean = false
    )
    /**
     * Mirrors getSubscriptionStatus, but its success callback receives an IssueAccessState.
     */
    fun getSingleIssueStatus(
        issueView: IssueView,
        source: String? = null,
        onSuccess: ((IssueAccessState) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        skipLoading: Boolean = false
    )

    fun onClickFollowPublicationButton()
    fun onClickShareButton()
    fun onClickReaderClauseButton()
    fun isReaderClausedApp(): Boolean
    override fun onDestroy()
    fun getHasFollowPublication(): Boolean
    fun getHasShareOption(): Boolean
    /**
     * Nullable and writable, so readers must handle the case where no purchase mode has been set.
     */
    var purchaseMode: PurchaseMode?
    fun isGooglePurchase(): Boolean
    val openTocStory: (position: Int, shortId: Int, referenceType: String, page: Int, order: Int, tag: String) -> Unit
    val openTocList: (shortId: Int, page: Int) -> Unit
    val openIssueCategory: (categoryId: Int, categoryName: String, screenName: String, source: String) -> Unit
    val openPublicationIssueList: (publicationId: Int, page: Int) -> Unit
    val openReader: (showCurrentPageAlert: Boolean) -> Unit
    val openIssueDetail: (IssueItem, image: View, screenName: String, publicationId: Int, renditionId: String) -> Unit
    val openIssueMoreInfo: (publicationId: Int, issueId: Int) -> Unit
    val openIssueCover: (image: View, imageUrl: String, source: String) -> Unit
    val openRecommendationsList: (listUrl: String, listPosition: Int) -> Unit
    val trackShowRecommendActionEventYusp: () -> Unit
}
