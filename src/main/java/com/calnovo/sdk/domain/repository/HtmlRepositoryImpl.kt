package com.calnovo.sdk.domain.repository

import wd.o_2

/**
 * Strips markup from stored story HTML so it can be indexed as plain text.
 */
internal class HtmlRepositoryImpl : HtmlRepository {

    override fun cleanHtml(uncleanedContent: String): String {
        // The result is turned into a String with toString before returning.
        return o_2.b(uncleanedContent).toString()
    }

}
