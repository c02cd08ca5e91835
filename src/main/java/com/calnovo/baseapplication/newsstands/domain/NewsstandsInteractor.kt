/*
 * Coordinates the choice of newsstand and its language list between the remote catalog service and
 * the local database. Newsstand lists always come from the service, while the current newsstand is
 * read from the database. Changing newsstand writes the choice to the database, the user session,
 * the SDK interactor and the analytics tracker. Languages are read from the database, and the
 * service fills them in only when none are stored.
 */
package com.calnovo.baseapplication.newsstands.domain

import app.model2.Language
import app.model2.NewsstandEntry
import app.network.api.CatalogApi
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.domain.mapper.toDdo
import com.calnovo.baseapplication.domain.mapper.toLanguage
import com.calnovo.baseapplication.domain.mapper.toNewsstandInfo
import com.calnovo.database_app.mapper.LanguageMapper
import com.calnovo.database_app.model.ddo.LanguageDdo
import data.NewsstandsDatabaseRepository
import user.UserSession
import java.sql.SQLException
import javax.inject.Inject

class NewsstandsInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val userManagerRepository: UserSession,
    private val languageMapper: LanguageMapper,
) {
    @Throws(SQLException::class)
    private suspend fun getLocalLanguages(): List<LanguageDdo> {
        return newsstandsDatabaseRepository
            .getLanguages()
            .map { languageMapper.mapToDomain(it) }
    }

    /**
     * Entries without a locale code are dropped, and duplicate codes are kept as returned.
     */
    private suspend fun getRemoteLanguages(): List<String> {
        return newsstandsService
            .getNewsstandInfos()
            .mapNotNull { it.localeCode }
    }

    suspend fun changeNewsstand(newsstand: NewsstandEntry) {
        val newsstandDdo = newsstand.toDdo()
        // The database save runs first, so if it throws, the session, SDK and analytics keep the
        // old newsstand.
        newsstandsDatabaseRepository.saveNewsstandInfo(newsstandDdo)
        userManagerRepository.newsstandId = newsstand.id
        userManagerRepository.setLanguageCode(newsstand.localeCode)
        calnovoSdkInteractor.setNewsstandId(newsstand.id)
        calnovoAnalyticsRepository.setNewsstandId(newsstand.id)
        // The action is tracked only after the tracker has been given the new newsstand id.
        calnovoAnalyticsRepository.trackAction(R.string.an_action_change_newsstand, null)
    }

    suspend fun getCurrentNewsstand(): NewsstandEntry {
        val newsstandDdo = newsstandsDatabaseRepository.getNewsstandInfo()
        return newsstandDdo.toNewsstandInfo()
    }

    suspend fun getNewsstands(): List<NewsstandEntry> {
        val newsstands = newsstandsService.getNewsstandInfos()
        return newsstands.map { it.toNewsstandInfo() }
    }

    suspend fun getNewsstandsLanguages(): List<Language> {
        var languages = getLocalLanguages()
        // No languages stored yet: fetch them from the service and store them first
        if (languages.isEmpty()) {
            val remoteLanguages = getRemoteLanguages()
            newsstandsDatabaseRepository.saveLanguages(remoteLanguages)
            // The stored rows are read back so that both branches go through the same mapping. If
            // the service returned no codes, this stays empty and the next call fetches again.
            languages = getLocalLanguages()
        }
        return languages.map { it.toLanguage() }
    }
}
