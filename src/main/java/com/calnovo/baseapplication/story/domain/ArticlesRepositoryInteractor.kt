/*
 * Builds the featured-articles interactor, injected with the ArticlesApi named
 * "ArticlesRepository". Because it is not NewsRepositoryInteractor, the base class gives it the
 * configured featured tabs rather than the latest-news tab.
 */
package com.calnovo.baseapplication.story.domain

import app.network.api.ArticlesApi
import analytics4.AnalyticsTracker
import app.resources2.ResourceProvider
import config.ConfigurationRepository
import data.NewsstandsDatabaseRepository
import javax.inject.Inject
import javax.inject.Named

class ArticlesRepositoryInteractor @Inject constructor(
    @Named("ArticlesRepository")
    articlesService: ArticlesApi,
    newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    calnovoAnalyticsRepository: AnalyticsTracker,
    configurationRepository: ConfigurationRepository,
    resourcesRepository: ResourceProvider
) : ArticlesInteractor(
    articlesService,
    newsstandsDatabaseRepository,
    calnovoAnalyticsRepository,
    configurationRepository,
    resourcesRepository
)
