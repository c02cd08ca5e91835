/*
 * Declares suspend calls that fetch issue recommendations and report reads, ratings, purchases,
 * searches and filters back to the recommendation service.
 */
package recommendation

import app.recommendation.RecommendationItemDto

interface RecommendationService {

  /**
   * A null itemId or categoryId leaves that filter unset.
   */
  suspend fun getIssueRecommendations(
    itemCount: Int,
    pagination: Int,
    scenarioId: String,
    itemId: Int? = null,
    categoryId: Int? = null
  ): List<RecommendationItemDto>

  /**
   * Apart from getIssueRecommendations, every call here returns Unit, so callers get no response
   * data.
   */
  suspend fun sendAnalyticsEvent(
    itemId: Int,
    issueId: Int,
    issuePrice: Double,
    currencyCode: String
  )

  suspend fun getReaderPages(itemId: Int, issueId: Int)

  suspend fun getIssueStatus(itemId: Int)

  suspend fun updateIssueRating(itemId: Int, issueId: Int?, productType: Int)

  suspend fun logPurchaseEvent(itemId: Int, price: Double, currencyCode: String, credits: Int)

  suspend fun saveRecommendationFilter(
    scenarioId: String,
    publicationIds: List<Int>,
  )

  /**
   * scenarioId and recommendationId may be null, while itemId is required.
   */
  suspend fun trackSearch(scenarioId: String?, itemId: Int, recommendationId: String?)

}
