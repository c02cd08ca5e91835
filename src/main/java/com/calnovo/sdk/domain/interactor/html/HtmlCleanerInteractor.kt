package com.calnovo.sdk.domain.interactor.html

import com.calnovo.sdk.domain.repository.HtmlRepository

/**
 * Html interactor to manage html cleaning and splitting information
 */
class HtmlCleanerInteractor(
    private val html: HtmlRepository
) {

    /**
     * Clean a given html uncleanedContent
     *
     * @param uncleanedContent HTML content for cleaning
     * @return String with the clean content
     */
    fun cleanHtml(uncleanedContent: String): String =
        html.cleanHtml(uncleanedContent)

    /**
     * Clean a given html uncleanedContent and split in paragraphs
     *
     * @param uncleanedContent HTML content for cleaning and splitting
     * @return List of string with the clean content
     */
    fun cleanHtmlAndSplit(uncleanedContent: String): List<String> {
        val cleanContent = cleanHtml(uncleanedContent)
        return splitContentInParagraphs(cleanContent)
    }

    /**
     * Split html content in paragraphs
     *
     * @param cleanContent Clean html content
     * @return List of string with the clean content
     */
    fun splitContentInParagraphs(cleanContent: String) = cleanContent.split("\n\n")
        .filter {
            // Every paragraph must contain at least one word character, so a paragraph holding only
            // whitespace or punctuation is dropped. The blank and empty checks are already covered by
            // this match.
            it.isBlank().not() && it.isNotEmpty() && it.contains(regex = Regex(pattern = "[\\w\\d]+"))
        }
        .map {
            // Trimming runs after the filter, so surrounding whitespace never rescues a paragraph
            // from the regex.
            it.trim()
        }
}
