package recommendation

import app.recommendation.RecommendationItemDto

/**
 * Suspending calls for recommendations and analytics; callers must run them from a coroutine.
 */
interface RecommendationService {

  /**
   * niId defaults to 1; a null count or publicationId leaves that filter unset.
   */
  suspend fun getIssueRecommendations(
    issueId: Int,
    niId: Int = 1,
    userId: String,
    count: Int? = null,
    publicationId: Int? = null
  ): List<RecommendationItemDto>

  suspend fun sendAnalyticsEvent(
    eventCode: Int,
    issueId: Int,
    duration: Double,
    userId: String
  )

  suspend fun getReaderPages(issueId: Int)

  suspend fun getIssueStatus(userId: String, niId: Int, issueId: String)

  /**
   * issueId may be null, unlike the other calls that take an issue.
   */
  suspend fun updateIssueRating(rating: Int, issueId: Int?, niUserId: Int)

  suspend fun logPurchaseEvent(niId: Int, price: Double, currencyCode: String, publicationId: Int)

  suspend fun saveRecommendationFilter(
    recommendationFilterCriteria: String,
    issueIds: List<Int>,
  )

  suspend fun trackSearch(niId: Int, niUserId: Int)

}
