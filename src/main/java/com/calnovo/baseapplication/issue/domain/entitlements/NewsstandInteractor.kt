/*
 * Fetches issue and publication details from the catalog API, tagging each request with the stored
 * newsstand's id, the currency resolved from its currency code, the distribution platform, the
 * locale's country and a user-session value. Each detail call first reads the newsstand record
 * from the database, so requests reflect current local data. The combined call always fetches the
 * publication first, then reuses it or makes a second request for the issue.
 */
package com.calnovo.baseapplication.issue.domain.entitlements

import com.calnovo.baseapplication.domain.mapper.toNewsstandInfo
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import config.ConfigurationRepository
import data.NewsstandsDatabaseRepository
import javax.inject.Inject
import app.model2.NewsstandEntry
import app.network.api.CatalogApi
import payments.CountryCurrencyInteractor
import user.UserSession

class NewsstandInteractor
@Inject
constructor(
    private val newsstandsService: CatalogApi,
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val userManagerRepository: UserSession
) {

    // These are getters, not cached values, so country, platform and session token are re-read for
    // every request.
    private val countryCode: String
        get() = countryCurrencyInteractor.getCountryFromLocale()

    private val distributionPlatform: Int
        get() = configurationRepository.getDistributionPlatform()

    private suspend fun getNewsstandInfo(): NewsstandEntry = newsstandsDatabaseRepository
        .getNewsstandInfo().toNewsstandInfo()

    private val stateCode: String
        get() = userManagerRepository.getRefreshToken()

    /**
     * Falls back to the publication's latest issue when no issue id is given.
     */
    suspend fun getIssueAndPublicationDetails(
        publicationId: Int,
        issueId: Int? = null,
        modelName: String? = null
    ): Pair<IssueDetailsDto, PublicationDetailsDto> {
        return getPublicationDetails(publicationId, modelName).run {
            // With issueId null only one API call is made and latestIssue comes from the
            // publication response; with issueId 42 a second call fetches that issue.
            val issueDetails = if (issueId == null) latestIssue else getIssueDetails(issueId, modelName)
            Pair(issueDetails, this)
        }
    }

    suspend fun getIssueDetails(issueId: Int, modelName: String? = null): IssueDetailsDto {
        // The return inside the inline also lambda exits the whole function, so the value of also
        // itself is never used.
        getNewsstandInfo().also { newsstandInfo ->
            val currencySymbol = countryCurrencyInteractor.resolveCountryCurrency(newsstandInfo.currencyCode)
            // A null modelName is sent as an empty string.
            return newsstandsService.getIssueDetails(
                newsstandInfo.id,
                issueId,
                distributionPlatform,
                countryCode,
                stateCode,
                currencySymbol,
                modelName.orEmpty()
            )
        }
    }

    suspend fun getPublicationDetails(
        publicationId: Int,
        modelName: String? = null
    ): PublicationDetailsDto {
        getNewsstandInfo().also { newsstandInfo ->
            val currencySymbol = countryCurrencyInteractor.resolveCountryCurrency(newsstandInfo.currencyCode)
            // Arguments mirror getIssueDetails, with publicationId where the issue id would be.
            return newsstandsService.getPublicationDetails(
                newsstandInfo.id,
                publicationId,
                distributionPlatform,
                countryCode,
                stateCode,
                currencySymbol,
                modelName.orEmpty()
            )
        }
    }
}
