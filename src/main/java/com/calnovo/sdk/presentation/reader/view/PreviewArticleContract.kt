/*
 * Extends the shared HTML reader contracts for a preview article: set the article, close it, and
 * report a paywall event for it.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.external.PreviewArticleInformation

interface PreviewArticleContract {
    interface View : BaseHtmlReaderContract.View

    interface Presenter : BaseHtmlReaderContract.Presenter {

        fun setArticleInformation(previewArticleInformation: PreviewArticleInformation)

        fun closeArticle()

        fun trackEventPaywall(previewArticleInformation: PreviewArticleInformation)
    }
}
