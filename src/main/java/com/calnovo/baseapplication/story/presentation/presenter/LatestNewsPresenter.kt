package com.calnovo.baseapplication.story.presentation.presenter

import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.story.domain.NewsRepositoryInteractor
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesViewExtended
import analytics4.AnalyticsTracker
import app.resources2.ResourceProvider
import coroutine.CalnovoCoroutineDispatchers

import javax.inject.Inject

/**
 * [ArticlesPagePresenter] implementation intended to provide latest news.
 */
class LatestNewsPresenter @Inject constructor(
  view: ExploreArticlesViewExtended,
  latestNewsInteractor: NewsRepositoryInteractor,
  calnovoSdkInteractor: CalnovoSdkInteractor,
  resources: ResourceProvider,
  newsstandsConverter: NewsstandsConverter,
  coroutineDispatchers: CalnovoCoroutineDispatchers,
  calnovoAnalyticsRepository: AnalyticsTracker
) : ArticlesPagePresenter(
    view,
    latestNewsInteractor,
    calnovoSdkInteractor,
    resources,
    newsstandsConverter,
    coroutineDispatchers,
    calnovoAnalyticsRepository
)
