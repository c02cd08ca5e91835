/*
 * Holds one language code string, compared by value as a data class.
 */
package app.model2

data class Language(
    val code: String
)
