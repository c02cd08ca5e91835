/*
 * A story page's single request to the single-article reader.
 */
package com.calnovo.sdk.presentation.reader.view.activity

/**
 * What a story page asks of the single-article reader.
 */
interface ArticleReaderInterface {
    fun clickOnNavigateToIssueProfile(openProfile: Boolean)
}
