/*
 * Each call opens one destination from plain data. Issue screens take an IssueInformation,
 * articles take their own information objects, and outside targets take a URL or email recipients.
 */
package com.calnovo.sdk.presentation.common

import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.model.GalleryImage

/**
 * Opens the reader screens and outside apps.
 */
interface SdkNavigator {
    fun navigateToArticle(articleInformation: ArticleInformation)
    fun navigateToExternalArticle(title: String, url: String, authorName: String?)
    fun navigateToGalleryActivity(galleryImageArrayList: List<GalleryImage>, imageName: String)
    fun navigateToHowTo()
    fun navigateToHtmlReader(storyId: Int, issueInformation: IssueInformation, showError: Boolean)
    fun navigateToPdfReader(issueInformation: IssueInformation, currentRelativePage: Int, showError: Boolean)
    fun navigateToPreviewArticle(previewArticleInformation: PreviewArticleInformation)
    fun navigateToReader(information: IssueInformation)
    /**
     * StoryType says where the story comes from. The titles and cover image travel as plain
     * strings alongside the ids.
     */
    fun navigateToTextToSpeech(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int,
                               publicationTitle: String, issueTitle: String, storyTitle: String, coverImage: String)
    fun navigateToUrl(url: String)
    /**
     * The vararg accepts any number of addresses, including none.
     */
    fun sendEmailToRecipients(vararg recipients: String)
}
