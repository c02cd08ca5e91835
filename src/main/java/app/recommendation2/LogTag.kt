/*
 * Holds the repository's simple class name as one shared log tag.
 */
package app.recommendation2

internal object LogTag {
    private val tag: String = RecommendationRepository::class.java.simpleName

    fun getTag(): String = tag
}
