/*
 * Builds the latest-news interactor, injected with the ArticlesApi named "NewsRepository". The
 * base class checks for this exact type, so it offers a single latest-news tab keyed by the
 * edition code.
 */
package com.calnovo.baseapplication.story.domain

import app.network.api.ArticlesApi
import analytics4.AnalyticsTracker
import app.resources2.ResourceProvider
import config.ConfigurationRepository
import data.NewsstandsDatabaseRepository
import javax.inject.Inject
import javax.inject.Named

class NewsRepositoryInteractor @Inject constructor(
    @Named("NewsRepository")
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
