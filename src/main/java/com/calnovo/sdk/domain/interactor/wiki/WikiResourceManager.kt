/*
 * Builds addresses on the Wikipedia or Wiktionary host whose subdomain is the locale's language
 * code. It also fetches query API responses from those hosts. getDefinition reads the API URL
 * synchronously and parses the whole body as one JSON object. getUserUrl gives the readable
 * article address for the same query.
 */
package com.calnovo.sdk.domain.interactor.wiki

import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject

class WikiResourceManager @Inject constructor() {
    private fun getApiUrl(query: String, language: Locale, source: WikiInteractor.SourceType): URL {
        val lang = language.language
        val host = when (source) {
            WikiInteractor.SourceType.WIKIPEDIA -> "wikipedia"
            WikiInteractor.SourceType.WIKTIONARY -> "wiktionary"
        }
        // The title is form-encoded, so a space would become +; the request asks for extracts,
        // templates and links as JSON.
        return URL(
            "https://$lang.$host.org/w/api.php?action=query&prop=extracts|templates|links&format=json&titles=${
                URLEncoder.encode(
                    query,
                    "UTF-8"
                )
            }"
        )
    }

    /**
     * The body is decoded with the platform default charset, not with a fixed UTF-8.
     */
    fun getDefinition(query: String, language: Locale, sourceType: WikiInteractor.SourceType) =
        JSONObject(getApiUrl(query, language, sourceType).readText(Charset.defaultCharset()))

    fun getUserUrl(query: String, language: Locale, sourceType: WikiInteractor.SourceType): String {
        val lang = language.language
        val host = when (sourceType) {
            WikiInteractor.SourceType.WIKIPEDIA -> "wikipedia"
            WikiInteractor.SourceType.WIKTIONARY -> "wiktionary"
        }
        return "https://$lang.$host.org/wiki/${URLEncoder.encode(query, "UTF-8")}"
    }
}
