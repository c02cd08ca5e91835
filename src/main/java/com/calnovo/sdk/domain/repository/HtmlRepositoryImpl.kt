/*
 * Converts HTML to plain text via HtmlCompat legacy mode, dropping tags and decoding entities.
 */
package com.calnovo.sdk.domain.repository

import androidx.core.text.HtmlCompat

internal class HtmlRepositoryImpl : HtmlRepository {

    override fun cleanHtml(uncleanedContent: String): String {
        return HtmlCompat.fromHtml(uncleanedContent, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }

}
