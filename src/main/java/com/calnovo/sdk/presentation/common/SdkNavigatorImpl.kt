/*
 * Opens the SDK's screens and outside apps from a plain Context. Each method builds an explicit or
 * implicit Intent, packs the needed values as extras under fixed string keys and calls
 * startActivity. Every intent started here carries FLAG_ACTIVITY_NEW_TASK, which Android requires
 * when the Context is not an Activity. navigateToReader is the only method that chooses its target
 * activity. It picks the PDF or HTML reader from the issue's remembered reading mode, its allowed
 * formats and the SDK preferences. Email goes through a system chooser and URLs through
 * ACTION_VIEW, so both hand off to apps outside the SDK.
 */
package com.calnovo.sdk.presentation.common

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri

import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity
import com.calnovo.sdk.presentation.reader.view.activity.ExternalArticleActivity
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity

/**
 * Implementation of [SdkNavigator].
 *
 */
class SdkNavigatorImpl(private val context: Context) : SdkNavigator {

    override fun navigateToArticle(articleInformation: ArticleInformation) {
        val navigatesToArticle = Intent(context, ArticleReaderActivity::class.java)
        // The article reader can read this value back only under this exact key string.
        // ArticleInformation must be a type an Intent can store for this putExtra overload to
        // apply.
        navigatesToArticle.putExtra("EXTRA_ARTICLE_INFORMATION", articleInformation)
        // Assigning flags replaces any flags already set instead of adding to them; none are set
        // before this point.
        navigatesToArticle.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(navigatesToArticle)
    }

    override fun navigateToExternalArticle(title: String, url: String, authorName: String?) {
        val externalIntent = Intent(context, ExternalArticleActivity::class.java)
        externalIntent.putExtra("EXTRA_TITLE", title)
        // authorName may be null; the extra is still stored and reads back as null.
        externalIntent.putExtra("EXTRA_AUTHOR", authorName)
        externalIntent.putExtra("EXTRA_URL", url)
        externalIntent.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(externalIntent)
    }

    override fun navigateToGalleryActivity(galleryImageArrayList: List<GalleryImage>, imageName: String) {
        val galleryIntent = Intent(context, GalleryActivity::class.java)

        galleryIntent.putExtra("EXTRA_IMAGE_NAME", imageName)
        // putParcelableArrayListExtra accepts only an ArrayList, so the List is copied into one,
        // and GalleryImage has to be Parcelable.
        galleryIntent.putParcelableArrayListExtra("EXTRA_GALLERY_IMAGE_LIST", ArrayList(galleryImageArrayList))

        galleryIntent.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(galleryIntent)
    }

    override fun navigateToHowTo() {
        val howToIntent = Intent(context, HowToNavigateActivity::class.java)
        howToIntent.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(howToIntent)
    }

    override fun navigateToHtmlReader(storyId: Int, issueInformation: IssueInformation, showError: Boolean) {
        val readerIntent = Intent(context, HtmlReaderActivity::class.java)

        // The story id, issue and error flag go under separate keys that the HTML reader reads one
        // by one.
        readerIntent.putExtra("EXTRA_STORY_ID", storyId)
        readerIntent.putExtra("EXTRA_ISSUE_INFORMATION", issueInformation)
        readerIntent.putExtra("EXTRA_SHOW_ERROR", showError)

        readerIntent.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(readerIntent)
    }

    override fun navigateToPdfReader(issueInformation: IssueInformation, currentRelativePage: Int, showError: Boolean) {
        val readerIntent = Intent(context, PdfReaderActivity::class.java)

        // The same EXTRA_ISSUE_INFORMATION and EXTRA_SHOW_ERROR keys are used as for the HTML
        // reader, plus the page to open.
        readerIntent.putExtra("EXTRA_ISSUE_INFORMATION", issueInformation)
        readerIntent.putExtra("EXTRA_CURRENT_RELATIVE_PAGE", currentRelativePage)
        readerIntent.putExtra("EXTRA_SHOW_ERROR", showError)

        readerIntent.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(readerIntent)
    }

    override fun navigateToPreviewArticle(previewArticleInformation: PreviewArticleInformation) {
        val readerIntent = Intent(context, PreviewArticleReaderActivity::class.java)
        readerIntent.putExtra("EXTRA_PREVIEW_ARTICLE_INFORMATION", previewArticleInformation)
        readerIntent.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(readerIntent)
    }

    override fun navigateToReader(information: IssueInformation) {
        // The branches are tried in order. A remembered lastReaderMode wins, and the allow flags
        // are then not consulted. With no remembered mode, both formats allowed falls back to the
        // preference, exactly one allowed picks that reader, and neither allowed yields null.
        val intent: Intent? = when {
            // Any remembered mode other than PDF opens the HTML reader.
            information.lastReaderMode != null -> if (information.lastReaderMode == ReadMode.PDF) {
                Intent(context, PdfReaderActivity::class.java)
            } else {
                Intent(context, HtmlReaderActivity::class.java)
            }
            information.isAllowHtml && information.isAllowPdf -> {
                val intentPdfReader = Intent(context, PdfReaderActivity::class.java)
                val intentHtmlReader = Intent(context, HtmlReaderActivity::class.java)
                // The preference is read only on this path. Any default other than PDF opens the
                // HTML reader.
                val defaultMode: ReadMode = CalnovoPro.sdk().preferences.defaultReaderMode
                if (defaultMode == ReadMode.PDF) intentPdfReader else intentHtmlReader
            }
            information.isAllowHtml && !information.isAllowPdf -> Intent(context, HtmlReaderActivity::class.java)
            information.isAllowPdf && !information.isAllowHtml -> Intent(context, PdfReaderActivity::class.java)
            else -> null
        }
        // Every reader opened this way also gets EXTRA_OPEN set to true next to the issue.
        intent?.let {
            it.putExtra("EXTRA_ISSUE_INFORMATION", information)
            it.putExtra("EXTRA_OPEN", true)
        }
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // When no branch matched, intent is null: no activity starts and nothing reports it.
        intent?.let { context.startActivity(it) }
    }

    override fun navigateToTextToSpeech(storyType: StoryType, publicationId: Int, issueId: Int,
                                        storyId: Int, publicationTitle: String, issueTitle: String,
                                        storyTitle: String, coverImage: String) {
        // Ids and titles travel as separate extras, each under its own key, instead of as one
        // object.
        val intent = Intent(context, ArticlePlayerActivity::class.java)

        intent.putExtra("EXTRA_STORY_TYPE", storyType)
        intent.putExtra("EXTRA_PUBLICATION_ID", publicationId)
        intent.putExtra("EXTRA_ISSUE_ID", issueId)
        intent.putExtra("EXTRA_STORY_ID", storyId)

        intent.putExtra("EXTRA_PUBLICATION_TITLE", publicationTitle)
        intent.putExtra("EXTRA_ISSUE_TITLE", issueTitle)
        intent.putExtra("EXTRA_STORY_TITLE", storyTitle)
        intent.putExtra("EXTRA_COVER_IMAGE", coverImage)

        intent.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToUrl(url: String) {
        // Uri.parse does not validate the string. If no installed app handles the resulting VIEW
        // request, startActivity throws ActivityNotFoundException to the caller.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        browserIntent.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(browserIntent)
    }

    override fun sendEmailToRecipients(vararg recipients: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // EXTRA_EMAIL takes the vararg as a String array, so every recipient is placed in the
        // address field; with no arguments the array is empty.
        intent.type = "vnd.android.cursor.item/email"
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)

        val chooserIntent = Intent.createChooser(intent, context.getString(R.string.zsdk_send_email_using))
        // The flag goes on the chooser rather than the inner intent, because the chooser is what
        // starts from this Context.
        chooserIntent.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooserIntent)
    }
}
