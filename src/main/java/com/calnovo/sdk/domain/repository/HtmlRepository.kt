/*
 * Input and result are both non-null String values.
 */
package com.calnovo.sdk.domain.repository

/**
 * Turns story HTML into plain text.
 */
interface HtmlRepository {
    fun cleanHtml(uncleanedContent: String): String
}
