/*
 * Finds a definition for a phrase by trying an ordered series of Wikipedia queries, then one
 * Wiktionary query, and returns the first that yields text. getDefinition builds the query list
 * and tries the queries one at a time. fetchFromServer gets the API JSON from WikiResourceManager
 * and turns the first page into a WikiDefinition, flagged when any template title mentions
 * disambiguation. A host lookup failure becomes NetworkError after a short pause, and any other
 * exception becomes InternalError. When nothing matches, a definition holding only the joined
 * words comes back.
 */
package com.calnovo.sdk.domain.interactor.wiki

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.domain.model.WikiDefinition
import java.net.UnknownHostException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val NETWORK_ERROR_TIMEOUT = 500L

class WikiInteractor @Inject constructor(
    private val resourceManager: WikiResourceManager
) {
    enum class SourceType {
        WIKIPEDIA, WIKTIONARY
    }

    data class WikiDto(
        val title: String,
        val query: String,
        val language: Locale,
        val source: SourceType
    )

    private fun fetchFromServer(dto: WikiDto): WikiDefinition? {
        val response = resourceManager.getDefinition(
            dto.query,
            dto.language,
            dto.source
        )

        val queryItem = response.getJSONObject("query")
        if (queryItem.isNull("pages")) return null
        val pages = queryItem.getJSONObject("pages")
        val names = pages.names() ?: return null
        if (names.length() > 0) {
            // Only the first page is used; a -1 key, which the query API gives for a missing
            // title, yields null.
            if (names[0] as String == "-1") return null
            var isDisambiguation = false
            val noun = pages.getJSONObject(names[0] as String)
            // A page without an extract throws JSONException here, outside the try, so
            // getDefinition reports it as InternalError.
            val extract = noun.getString("extract")
            // Only the templates read is guarded; when the array is absent the result is simply
            // not flagged as a disambiguation.
            try {
                val templates = noun.getJSONArray("templates")
                templates.forEach<JSONObject> {
                    if (isDisambiguation.not()) {
                        val title = it.getString("title")
                        if (title.contains("disambiguation", ignoreCase = true)) {
                            isDisambiguation = true
                        }
                    }
                }
            } catch (exp: JSONException) {
                // no templates found
            }
            // An empty extract gives null, so getDefinition moves on to the next query.
            if (!extract.isNullOrEmpty())
                return WikiDefinition(
                    dto.title,
                    extract,
                    resourceManager.getUserUrl(dto.query, dto.language, dto.source),
                    isDisambiguation,
                    dto.source
                )
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> JSONArray.forEach(action: (T) -> Unit) {
        for (i in 0 until this.length()) {
            action(this.get(i) as T)
        }
    }

    suspend fun getDefinition(
        words: List<String>,
        language: Locale
    ): WikiDefinition {
        // An empty word list returns at once with an empty title and makes no request.
        if (words.isEmpty()) return WikiDefinition(words.joinToString(" "))

        val addedWords = words.first()
        val queries = mutableListOf<WikiDto>()
        var builderToCheck = words

        // For every suffix of the words: the query as given, with capitalized words and in lowercase
        while (builderToCheck.isNotEmpty()) {
            // For ["new","YORK"] the queries are new_YORK, New_York and new_york, then YORK, York
            // and york, then Wiktionary new: 3n+1 queries for n words.
            val query = builderToCheck.joinToString("_")
            val queryWikistar = builderToCheck.joinToString(" ") {
                it.lowercase().capitalize()
            }.replace(" ", "_")
            val display = builderToCheck.joinToString(" ")
            queries.add(WikiDto(display, query, language, SourceType.WIKIPEDIA))
            queries.add(WikiDto(display, queryWikistar, language, SourceType.WIKIPEDIA))
            queries.add(WikiDto(display, query.lowercase(), language, SourceType.WIKIPEDIA))
            builderToCheck = builderToCheck.drop(1)
        }
        // Only the first word goes to Wiktionary, lowercased with the given locale, while the
        // lowercase() above uses the root locale.
        val singleWordAdded = addedWords.lowercase(language)
        queries.add(WikiDto(addedWords, singleWordAdded, language, SourceType.WIKTIONARY))

        // Queries run in order; the first result whose definition field is non-null ends the loop.
        repeat(queries.size) { i ->
            var definition: WikiDefinition? = null
            try {
                definition = fetchFromServer(queries[i])
                if (definition?.definition != null) return definition
            } catch (e: UnknownHostException) {
                // The pause comes before throwing, and the remaining queries are never tried.
                delay(NETWORK_ERROR_TIMEOUT)
                throw CalnovoErrorType.NetworkError()
            } catch (e: Exception) {
                throw CalnovoErrorType.InternalError()
            }
        }
        // When no query yields a definition, the fallback carries the searched words as its title.
        return WikiDefinition(words.joinToString(" "))
    }
}
