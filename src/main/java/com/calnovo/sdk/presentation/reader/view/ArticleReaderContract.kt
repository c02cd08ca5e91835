/*
 * Extends the shared HTML reader view and presenter contracts with setting the article to display
 * and closing it.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.external.ArticleInformation

interface ArticleReaderContract {
    interface View : BaseHtmlReaderContract.View

    interface Presenter : BaseHtmlReaderContract.Presenter {

        fun setArticleInformation(articleInformation: ArticleInformation)

        fun closeArticle()
    }
}
