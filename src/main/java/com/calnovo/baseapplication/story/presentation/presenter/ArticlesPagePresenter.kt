/*
 * Loads paged article lists into an ExploreArticlesView and opens a tapped story, either as an
 * issue article through the SDK interactor or as an external URL. getExploreContent runs the
 * interactor call through runTask with the injected dispatchers, maps the DTOs with the converter
 * and renders Loading, Data, Idle or Error states. nextPageNum and articlesTab are the state every
 * fetch reads. articlesTab must be assigned before getExploreContent or openFeaturedArticle run,
 * because only getMeteredPaywallSourceScreen checks whether it is initialized. The subclasses
 * differ only in the interactor they pass, and a LatestNewsPresenter instance also switches screen
 * tracking and stops paging after the first page.
 */
package com.calnovo.baseapplication.story.presentation.presenter

import android.util.SparseArray
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.story.domain.ArticlesInteractor
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesPresenter
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesPresenterExtended
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesView
import com.calnovo.baseapplication.story.presentation.view.fragment.StoriesViewState
import com.calnovo.baseapplication.story.presentation.view.fragment.ExploreState
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.R as SdkR
import com.calnovo.services.model.response.ArticleItemDto
import share.Section
import analytics4.AnalyticsTracker
import app.resources2.ResourceProvider
import content.feed.FeaturedArticlesTab
import content.feed.StoryView
import content.feed.Tab
import content.feed.tabNameToExploreTab
import activityutils.isNetworkError
import coroutine.CalnovoCoroutineDispatchers

/**
 * Presenter created with the intention to be shared between
 * different articles list. Such as [LatestNewsPresenter] or [FeaturedArticlesPresenter].
 *
 * An instance of this presenter class will have lifecycle of the view ([ExploreArticlesView]) where is
 * to be implemented (instance of the class) to handle presentation logic.
 */
abstract class ArticlesPagePresenter(
  private val view: ExploreArticlesView,
  private val articlesInteractor: ArticlesInteractor,
  private val calnovoSdkInteractor: CalnovoSdkInteractor,
  private val resources: ResourceProvider,
  private val newsstandsConverter: NewsstandsConverter,
  private val coroutineDispatchers: CalnovoCoroutineDispatchers,
  private val calnovoAnalyticsRepository: AnalyticsTracker
) : BasePresenter(), ExploreArticlesPresenter, ExploreArticlesPresenterExtended {

  /**
   * Next page to request. It starts at 1 and advances only after a non-empty result, so after an
   * empty page a retry asks for the same page again.
   */
  override var nextPageNum = 1
  override lateinit var articlesTab: Tab

  // region View Logic

  override fun trackScreen() {
    // Latest-news instances use their own tracking call, and all other instances track the fixed
    // storefront list screen name.
    if (isLatestNews()) {
      articlesInteractor.trackLatestNewsScreen()
    } else {
      articlesInteractor.trackScreen("storefront_list_08")
    }
  }

  override fun getExploreContent() {
    // Latest news loads one page only. Once page 1 has returned results, nextPageNum is 2 and
    // later calls return without showing progress or fetching.
    if (isLatestNews() && nextPageNum > 1) {
      return
    }

    showProgress()
    runTask({
      // Requests page nextPageNum of the selected tab with a page size of 40.
      articlesInteractor.getArticlesContent(articlesTab, nextPageNum, 40)
    }, onSuccess = { resultList ->
      showResultsInView(resultList)
      hideProgress()

      if (resultList.isNotEmpty()) {
        // For example, page 1 returning 40 items moves this to 2, while an empty page leaves it at
        // 1.
        nextPageNum += 1
      }
    }, onError = { error ->
      showError(error)
      hideProgress()
    }, coroutineDispatchers = coroutineDispatchers)
  }

  override fun getExploreDefaultTab(): Tab =
      articlesInteractor.getFeaturedArticleTabFromId("free")

  /**
   * A type check on the runtime class, true only for LatestNewsPresenter instances.
   */
  private fun isLatestNews(): Boolean = this is LatestNewsPresenter

  private fun showProgress() {
    view.render(StoriesViewState.Loading(isBlocking = false))
  }

  private fun hideProgress() {
    view.render(StoriesViewState.Loaded(isBlocking = false))
  }

  private fun showResultsInView(resultList: List<ArticleItemDto>) {
    val articlesList = newsstandsConverter.transformFeaturedArticlesList(resultList)
    // This runs before nextPageNum is incremented, so a value of 1 means this was the first page.
    // An empty first page renders Idle, while an empty later page renders Data with an empty list.
    if (articlesList.isEmpty() && nextPageNum == 1) {
      view.render(StoriesViewState.Idle)
    } else {
      view.render(StoriesViewState.Data(featuredArticles = articlesList))
    }
  }

  private fun showError(throwable: Throwable) {
    // Network errors map to ErrorState and all other errors to ReadyState. Both states carry
    // whether the view already shows content.
    if (throwable.isNetworkError()) {
      view.render(StoriesViewState.Error(
          errorType = ExploreState.ErrorState, isContentLoaded = view.isContentLoaded()))
    } else {
      view.render(StoriesViewState.Error(
          errorType = ExploreState.ReadyState, isContentLoaded = view.isContentLoaded()))
    }
  }

  override fun onLoadingCancelled() {
    onDestroy()
  }

  override fun clickOnStoryItem(storyView: StoryView) {
    // The click is tracked with the latest-news call for every subclass, before the presenter
    // decides how to open the story.
    articlesInteractor.trackClickOnLatestNewsArticle(storyView.title)

    // A story with no related issue is opened by its URL. Otherwise the issue's id sends it
    // through the SDK article opener.
    with(storyView.relatedIssue) {
      if (this == null) {
        openExternalUrl(storyView.title, storyView)
      } else {
        openFeaturedArticle(issueId, storyView)
      }
    }
  }

  private fun openExternalUrl(title: String?, story: StoryView) {
    // Shows a blocking loader. Both the success and the error paths render a blocking Loaded to
    // release it before any error is reported.
    view.render(StoriesViewState.Loading(isBlocking = true))
    runTask({
      calnovoSdkInteractor.openExternalArticle(
          story.storyUrl,
          title.orEmpty(),
          story.author
      )
    }, onSuccess = {
      view.render(StoriesViewState.Loaded(isBlocking = true))
    }, onError = { throwable ->
      view.render(StoriesViewState.Loaded(isBlocking = true))
      onStoryRequestError(story, throwable)
    }, coroutineDispatchers = coroutineDispatchers)
  }

  private fun onStoryRequestError(story: StoryView, throwable: Throwable) {
    val exploreState = if (throwable.isNetworkError()) {
      ExploreState.ErrorState
    } else {
      ExploreState.ReadyState
    }

    view.render(StoriesViewState.GetStoryError(story, exploreState))
  }

  private fun openFeaturedArticle(issueId: Int, story: StoryView) {
    view.render(StoriesViewState.Loading(isBlocking = true))
    trackActionOpenExploreArticle(story)
    runTask({
      // Reads articlesTab inside the task, so the tab must already be initialized when a story is
      // opened.
      val tab = articlesTab.tabName.tabNameToExploreTab()
      calnovoSdkInteractor.openArticle(
        issueId = issueId,
        articleId = story.id,
        section = Section.EXPLORE,
        tab = tab,
        sourceScreen = getMeteredPaywallSourceScreen()
      )
    }, onSuccess = {
      view.render(StoriesViewState.Loaded(isBlocking = true))
    }, onError = { throwable ->
      view.render(StoriesViewState.Loaded(isBlocking = true))
      onStoryRequestError(story, throwable)
    }, coroutineDispatchers = coroutineDispatchers)
  }


  override fun trackActionOpenExploreArticle(storyView: StoryView) {
    // The keys are string resource ids. If relatedIssue is null, the publication and issue id
    // values become the text "null", because toString on a nullable receiver returns that.
    val sparseArray = SparseArray<String?>()
    with (sparseArray) {
      put(R.string.zsdk_an_param_publication_id, storyView.relatedIssue?.publicationId.toString())
      put(R.string.zsdk_an_param_issue_id, storyView.relatedIssue?.issueId.toString())
      put(R.string.zsdk_an_param_article_id, storyView.id.toString())
      put(R.string.zsdk_an_param_article_name, storyView.title)
      put(R.string.zsdk_an_param_publication_name, storyView.publicationName)
      // Uses the same source string that openFeaturedArticle passes to the SDK as sourceScreen.
      put(SdkR.string.an_param_list_id, getMeteredPaywallSourceScreen())
    }

    calnovoAnalyticsRepository.trackAction(
        R.string.an_action_open_explore_article,
        sparseArray)
  }

  override fun getMeteredPaywallSourceScreen(): String {
    // The tab may not be set yet; fall back to the storefront source then
    val listCode = if (this::articlesTab.isInitialized && articlesTab is FeaturedArticlesTab) {
      (articlesTab as FeaturedArticlesTab).listCode
    } else {
      ""
    }

    // For example, a FeaturedArticlesTab with listCode "trending_articles" yields the trending
    // source, and any other unrecognized non-blank code yields the free source.
    return when (listCode) {
      "" -> resources.getString(SdkR.string.an_param_article_counter_cta_source_storefront)
      "trending_articles" -> resources.getString(SdkR.string.an_param_article_counter_cta_source_explore_trending)
      "most_read_articles" -> resources.getString(SdkR.string.an_param_article_counter_cta_source_explore_most_read)
      else -> resources.getString(SdkR.string.an_param_article_counter_cta_source_explore_free)
    }
  }

  // endregion
}
