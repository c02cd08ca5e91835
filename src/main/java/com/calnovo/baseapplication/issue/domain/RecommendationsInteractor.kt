/*
 * Supplies recommended issues as an issue list and forwards recommendation tracking events, all
 * gated on the recommendations switch in configuration. getIssues turns the type argument into a
 * product id, fetches recommendation items for a fixed block id, maps them into issue DTOs and
 * converts those to issue items. Each tracking method re-reads the switch on every call and does
 * nothing when it is off.
 */
package com.calnovo.baseapplication.issue.domain

import app.recommendation.RecommendationItemDto
import app.subscription.IssueItem
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.PublicationDto
import config.ConfigurationRepository
import javax.inject.Inject
import recommendation.RecommendationService

class RecommendationsInteractor @Inject constructor(
    private val recommendationsRepository: RecommendationService,
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsConverter: NewsstandsConverter
) : IssueInteractor {

    /**
     * Only the id, name, publication id, cover, publication name and recommendation id are carried
     * over; the publication DTO gets just its name.
     */
    private fun mapRecommendationItem(recommendationItemDto: RecommendationItemDto) =
        IssueItemDto(
            recommendationItemDto.id,
            recommendationItemDto.name,
            recommendationItemDto.publicationId,
            recommendationItemDto.coverImage,
            PublicationDto(name = recommendationItemDto.publicationName),
            recommendationItemDto.recommendationId
        )

    /**
     * Arguments go positionally: type as product id, size as the maximum and page as the minimum
     * count, so "42" becomes product 42; a non-numeric type throws NumberFormatException.
     */
    override suspend fun getIssues(type: String, page: Int, size: Int, groupId: String?, since: Long): List<IssueItem> {
        val issues = getRecommendations(type.toInt(), size, page, RECOMMENDATIONS_KEY)
        // A null result, meaning recommendations are off, becomes an empty list.
        return issues?.let {
            newsstandsConverter.transformPublicationIssueList(issues)
        } ?: listOf()
    }

    /**
     * Returns null when the switch is off, so callers can tell disabled from an empty result;
     * otherwise each returned item is mapped to an issue DTO.
     */
    suspend fun getRecommendations(productId: Int, maxRecommendations: Int, minRecommendations: Int = 1, recommendationBlockId: String): List<IssueItemDto>? {
        return if (!configurationRepository.isRecommendationsEnabled()) {
            null
        } else {
            recommendationsRepository.getIssueRecommendations(
                maxRecommendations,
                minRecommendations,
                recommendationBlockId,
                productId
            ).map { mapRecommendationItem(it) }
        }
    }

    // Read once when the interactor is created
    val areRecommendationsEnabled: Boolean = configurationRepository.isRecommendationsEnabled()

    // region Recommendation event tracking

    suspend fun trackBuyEvent(issueId: Int, publicationId: Int, price: Double, priceCurrencyCode: String) {
        // The switch is checked on every call rather than through areRecommendationsEnabled, so a
        // change after construction is honoured here.
        if (configurationRepository.isRecommendationsEnabled()) {
            recommendationsRepository.sendAnalyticsEvent(issueId, publicationId, price, priceCurrencyCode)
        }
    }

    suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) {
        if (configurationRepository.isRecommendationsEnabled()) {
            recommendationsRepository.updateIssueRating(publicationId, issueId, productType)
        }
    }

    suspend fun trackReadEvent(issueId: Int, publicationId: Int) {
        if (configurationRepository.isRecommendationsEnabled()) {
            recommendationsRepository.getReaderPages(issueId, publicationId)
        }
    }

    suspend fun trackRecClickEvent(trackId: String?, productId: Int, recommendationId: String?) {
        if (configurationRepository.isRecommendationsEnabled()) {
            recommendationsRepository.trackSearch(trackId, productId, recommendationId)
        }
    }

    /**
     * The block id and product ids are passed on unchanged; an empty list is forwarded as it is.
     */
    suspend fun trackShowRecommendActionEvent(recommendationBlockId: String, productIdList: List<Int>) {
        if (configurationRepository.isRecommendationsEnabled()) {
            recommendationsRepository.saveRecommendationFilter(recommendationBlockId, productIdList)
        }
    }

    suspend fun trackSubscribeEvent(issueId: Int, price: Double, priceCurrencyCode: String, publicationId: Int) {
        if (configurationRepository.isRecommendationsEnabled()) {
            recommendationsRepository.logPurchaseEvent(issueId, price, priceCurrencyCode, publicationId)
        }
    }

    suspend fun trackViewEvent(issueId: Int) {
        if (configurationRepository.isRecommendationsEnabled()) {
            recommendationsRepository.getIssueStatus(issueId)
        }
    }

    // endregion Recommendation event tracking
}

/**
 * Block id used by getIssues for every request.
 */
private const val RECOMMENDATIONS_KEY = "A_MAIN_RECO"
