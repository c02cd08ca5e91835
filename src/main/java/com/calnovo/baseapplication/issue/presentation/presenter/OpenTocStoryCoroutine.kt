/*
 * Sets the sharing configuration state to the TOC section, opens the article with a carousel
 * position string taken from resources, then tracks the issue profile card click along with the
 * view's current source screen.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.sdk.R
import share.Section

/**
 * Starts the flow to access and track the corresponding toc story
 * */
internal suspend fun openTocStoryCoroutine(
    presenter: MagazineProfilePresenter,
    issueId: Int,
    articleId: Int,
    publicationId: Int,
    recommendationId: String,
    position: Int,
    listName: String
) {
    // The state is set before openArticle runs, so it is already in place when the article opens.
    presenter.sharingConfigurationRepository.state = Section.TOC
    presenter.magazineProfileInteractor.openArticle(
        issueId,
        articleId,
        carouselPosition = presenter.resources.getString(R.string.an_param_article_counter_cta_source_explore_issue_profile)
    )
    presenter.magazineProfileInteractor.trackClickIssueProfileCard(
        publicationId,
        issueId,
        recommendationId,
        position,
        listName,
        presenter.view.getSourceScreen(),
        articleId
    )
}
