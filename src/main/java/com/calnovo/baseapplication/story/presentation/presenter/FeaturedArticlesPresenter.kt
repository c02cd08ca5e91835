package com.calnovo.baseapplication.story.presentation.presenter

import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.story.domain.ArticlesRepositoryInteractor
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesView
import analytics4.AnalyticsTracker
import app.resources2.ResourceProvider
import coroutine.CalnovoCoroutineDispatchers

import javax.inject.Inject

/**
 * [ArticlesPagePresenter] implementation intended to show featured/storefront [ArticleItemDto]
 */
class FeaturedArticlesPresenter @Inject constructor(
  view: ExploreArticlesView,
  featuredArticlesInteractor: ArticlesRepositoryInteractor,
  calnovoSdkInteractor: CalnovoSdkInteractor,
  resources: ResourceProvider,
  newsstandsConverter: NewsstandsConverter,
  coroutineDispatchers: CalnovoCoroutineDispatchers,
  calnovoAnalyticsRepository: AnalyticsTracker
) : ArticlesPagePresenter(
    view,
    featuredArticlesInteractor,
    calnovoSdkInteractor,
    resources,
    newsstandsConverter,
    coroutineDispatchers,
    calnovoAnalyticsRepository
)
