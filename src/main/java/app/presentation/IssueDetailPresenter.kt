package app.presentation

import android.view.View
import app.subscription.IssueItem
import app.subscription.IssueDetailView as IssueView
import com.calnovo.baseapplication.issue.domain.entitlements.validation.issue.IssueAccessState
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.services.model.request.PurchaseMode
import coroutine.CalnovoTask

/**
 * Presenter for the issue detail screen. Navigation and click handlers are returned as lambdas so
 * the view can bind them directly.
 */
interface IssueDetailPresenter : Presenter {

    fun makeFreePurchase()
    fun initializePresenter()
    /**
     * port and source are optional and default to null.
     */
    fun getIssueDetail(shortId: Int, port: Int? = null, source: String? = null)
    fun getOnClickSubscriptionButton(): (source: String) -> Unit
    fun getOnClickSingleIssueButton(): (inStoreVisibility: Boolean) -> Unit
    fun refreshMagazineStatus()
    fun cancelDownload()
    fun cancelTask(task: CalnovoTask)
    /**
     * Both callbacks are optional; skipLoading lets a caller run the check without showing the
     * loading indicator, for example during a background refresh.
     */
    fun getSubscriptionStatus(
        issueView: IssueView,
        source: String? = null,
        onSuccess: ((SubscriptionState) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        skipLoading: Boolean = false
    )
    /**
     * Same contract as getSubscriptionStatus, but it reports single issue access instead of
     * subscription state.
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
     * Null means no purchase mode is set.
     */
    var purchaseMode: PurchaseMode?
    fun isGooglePurchase(): Boolean
    fun getOpenTocStory(): (position: Int, shortId: Int, referenceType: String, page: Int, order: Int, tag: String) -> Unit
    fun getOpenTocList(): (shortId: Int, page: Int) -> Unit
    fun getOpenIssueCategory(): (categoryId: Int, categoryName: String, screenName: String, source: String) -> Unit
    fun getOpenPublicationIssueList(): (publicationId: Int, page: Int) -> Unit
    fun getOpenReader(): (showCurrentPageAlert: Boolean) -> Unit
    fun getOpenIssueDetail(): (IssueItem, image: View, screenName: String, publicationId: Int, renditionId: String) -> Unit
    fun getOpenIssueMoreInfo(): (publicationId: Int, issueId: Int) -> Unit
    fun getOpenIssueCover(): (image: View, imageUrl: String, source: String) -> Unit
    fun getOpenRecommendationsList(): (listUrl: String, listPosition: Int) -> Unit
    /**
     * Returns a handler that records the event when the recommendation action is shown.
     */
    fun getTrackShowRecommendActionEventYusp(): () -> Unit
}
