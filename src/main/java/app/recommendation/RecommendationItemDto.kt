/*
 * Immutable value holder for one recommended item and its publication.
 */
package app.recommendation

data class RecommendationItemDto(
    val id: Int,
    val name: String,
    val publicationId: String,
    val publicationName: String,
    val coverImage: String,
    val recommendationId: String
)
