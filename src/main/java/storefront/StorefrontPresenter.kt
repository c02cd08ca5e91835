/*
 * Contract for the storefront presenter, which receives user actions from the view. It extends
 * Presenter and RetryRefreshListener and redeclares their refresh, retry and destroy callbacks. It
 * also adds loading the storefront, click handlers for issues, categories, recommendations,
 * banners and stories, and view-all navigation. Task cancellation, a subscription check and
 * loading cancellation round it out.
 */
package storefront

import app.banner.ArticleEntity
import app.banner.BannerEntity
import app.subscription.IssueItem
import app.magazine.CategoryEntity
import com.calnovo.baseapplication.base.presentation.view.RetryRefreshListener
import com.calnovo.core.presentation.presenter.Presenter
import coroutine.CalnovoTask

/**
 * Handles user actions from view
 */
interface StorefrontPresenter : Presenter, RetryRefreshListener {
    fun loadStorefront()

    override fun onSwipedToRefresh()

    val hasCategories: Boolean

    /**
     * The view is typed Any?, so callers may pass any view object or null.
     */
    fun onClickIssueItem(
        view: Any?,
        issue: IssueItem,
        sourceScreen: String,
    )

    fun onClickCategory(
        category: CategoryEntity,
        position: Int,
    )

    fun onClickRecommendationItem(
        view: Any?,
        issue: IssueItem,
        sourceScreen: String,
    )

    fun onClickBannerItem(banner: BannerEntity)

    override fun onClickRetryButton()

     /**
      * Position is the list's view type on the storefront, which picks the screen "View all" opens.
      */
     fun onViewAllClicked(
        listCode: String,
        listTitle: String,
        listType: String,
        position: Int,
    )

    fun onClickStoryItem(article: ArticleEntity)

    fun cancelTask(task: CalnovoTask)

    fun checkIfIsNotActiveSubscription()

    fun trackActionOpenExploreArticle(article: ArticleEntity)

    fun onLoadingCancelled()

    override fun onDestroy()
}
