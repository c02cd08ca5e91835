/*
 * Presenter for the story reader screen. It holds the story being read in storyViewItem, and
 * loadStory chooses how to load it from that value's runtime type. Issue stories go through
 * launchTask with a download check; featured and preview stories are loaded directly. It also
 * reacts to web view callbacks: gallery taps build a gallery list from stored image rows, and link
 * and mailto taps go to SdkNavigator. storyViewItem must be set before loadStory, the gallery
 * handler or the hyperlink handler run, since they dereference it with !!.
 */
package com.calnovo.sdk.presentation.reader

import android.net.Uri
import android.util.Log

import com.calnovo.core.domain.exception.CalnovoErrorType.ContentError
import com.calnovo.sdk.R
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.domain.interactor.StoryViewInteractor
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.StoryViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView
import com.calnovo.sdk.presentation.utils.StringUtils

import java.net.MalformedURLException
import java.net.URL
import java.sql.SQLException

import javax.inject.Inject

import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask

internal class StoryViewPresenter @Inject
constructor(
    private val view: StoryViewContract.View,
    private val interactor: StoryViewInteractor,
    private val sdkNavigator: SdkNavigator,
    private val fileSystemRepository: FileSystemRepository,
    private val calnovoCoroutineDispatchers: CalnovoCoroutineDispatchers
) : StoryViewContract.ViewActions, ReaderWebView.ReaderWebViewListener {

    // Set from outside and null until then. Only StoryViewItem, ArticleViewItem and
    // PreviewArticleViewItem values lead to a load in loadStory.
    var storyViewItem: BaseStoryViewItem? = null

    // Looks up stored rows for this image URL in the current issue and story. The loop overwrites
    // both values on each pass, so the last row wins, and local and thumbnail paths are always the
    // same string. With no rows, or on a caught exception, both stay empty.
    private fun createGalleryImageItem(imageUrl: String): GalleryImage {
        var localUrl = ""
        var thumbnailUrl = ""
        try {
            val storiesImageTables = interactor.getStoryImageByImageUrl(storyViewItem!!.issueId, storyViewItem!!.storyId, imageUrl)
            for (storiesImageTable in storiesImageTables) {
                localUrl = getImageLocalUrl(storiesImageTable)
                thumbnailUrl = getImageLocalUrl(storiesImageTable)
            }
        } catch (exception: SQLException) {
            Log.e(TAG, "Error generating gallery", exception)
        } catch (exception: MalformedURLException) {
            // This comes from the URL constructor in getImageLocalUrl when a stored image URL
            // cannot be parsed.
            Log.e(TAG, "Error generating gallery", exception)
        }

        val imageName = getImageNameFromUrl(imageUrl)
        return GalleryImage(imageName, imageUrl, localUrl, thumbnailUrl)
    }

    // Compares by substring against the second component of each item (bound to id here), so a
    // shorter name also matches any value that contains it.
    private fun galleryImageListContains(imageName: String, galleryImageList: List<GalleryImage>): Boolean {
        for ((_, id) in galleryImageList) {
            if (id.contains(imageName)) {
                return true
            }
        }
        return false
    }

    // Keeps the row order, adds one entry per row, and does not remove duplicates.
    private fun generateGalleryImages(storiesImageTables: List<StoriesImageTable>): List<GalleryImage> {
        val galleryImageList = mutableListOf<GalleryImage>()

        for (storiesImageTable in storiesImageTables) {
            val imageUrl = storiesImageTable.imageUrl
            galleryImageList.add(createGalleryImageItem(imageUrl))
        }

        return galleryImageList
    }

    // The path is the story directory for the current publication, issue and story, then "/", then
    // the file name the repository derives from the URL.
    private fun getImageLocalUrl(storiesImageTable: StoriesImageTable): String {
        val imageUrl = URL(storiesImageTable.imageUrl)
        val fileName = fileSystemRepository.getFileNameFromUrl(imageUrl)
        val storyDirectory = fileSystemRepository.getStoryDir(storyViewItem!!.publicationId, storyViewItem!!.issueId, storyViewItem!!.storyId)
        return storyDirectory.path + "/" + fileName
    }

    // Returns the part of the last path segment before the split delimiter. A null segment makes
    // the !! throw, which is caught, and the method returns "".
    private fun getImageNameFromUrl(imageUrl: String): String {
        try {
            val imageName = Uri.parse(imageUrl).lastPathSegment
            return imageName!!.split("\\.").toTypedArray()[0]
        } catch (ex: NullPointerException) {
            Log.e(TAG, "Error getting imageName from Image url: $imageUrl")
        } catch (ex: IndexOutOfBoundsException) {
            Log.e(TAG, "Error getting imageName from Image url: $imageUrl")
        }

        return ""
    }

    private fun loadArticle(storyViewItem: StoryViewItem) {
        view.showLoading()

        // The block either throws ContentError or returns the story URL, which onSuccess receives.
        // Errors of any other type hide the loading indicator and show the generic error; a
        // ContentError is only logged.
        launchTask({
            val storyDownloaded = interactor.isStoryDownloaded(storyViewItem.publicationId, storyViewItem.issueId, storyViewItem.storyId)
            // A story still downloading sends control to onError, which keeps the loading
            // indicator; the fragment loads the story again once it is available.
            if (!storyDownloaded) {
                throw ContentError("Story ${storyViewItem.storyId} not downloaded")
            }

            interactor.getStoryUrl(StoryType.ISSUE_PAGE, storyViewItem.publicationId, storyViewItem.issueId, storyViewItem.storyId)
        }, onSuccess = { storyUrl ->
            view.loadStory(storyUrl, interactor.getReaderThemeFromPreferences(), interactor.getFontSizeFromPreferences())
            view.hideLoading()
        }, onError = {
            Log.w(TAG, it.message ?: "")
            if (it !is ContentError) {
                view.hideLoading()
                view.showUnexpectedError()
            }
        }, dispatchers = calnovoCoroutineDispatchers)
    }

    private fun loadFeaturedArticle(articleViewItem: ArticleViewItem) {
        // Unlike loadArticle, this runs synchronously with no download check and no showLoading
        // call, so hideLoading only clears an indicator shown elsewhere.
        val storyUrl = interactor.getStoryUrl(StoryType.FEATURED, articleViewItem.publicationId, articleViewItem.issueId, articleViewItem.storyId)
        view.loadStory(storyUrl, interactor.getReaderThemeFromPreferences(), interactor.getFontSizeFromPreferences())
        view.hideLoading()
    }

    private fun loadPreviewArticle(previewArticleViewItem: PreviewArticleViewItem) {
        // Same as the featured path except for StoryType.PREVIEW.
        val storyUrl = interactor.getStoryUrl(StoryType.PREVIEW, previewArticleViewItem.publicationId, previewArticleViewItem.issueId, previewArticleViewItem.storyId)
        view.loadStory(storyUrl, interactor.getReaderThemeFromPreferences(), interactor.getFontSizeFromPreferences())
        view.hideLoading()
    }

    private fun setViewsViewMode(newTheme: ReaderTheme? = null) {
        // With no argument, the saved preference decides. Any theme not listed here leaves the
        // background unchanged.
        when (newTheme ?: interactor.getReaderThemeFromPreferences()) {
            ReaderTheme.LIGHT -> view.setViewsViewMode(android.R.color.white)
            ReaderTheme.SEPIA -> view.setViewsViewMode(R.color.zsdk_sepia_mode_bkg)
            ReaderTheme.GREY -> view.setViewsViewMode(R.color.zsdk_grey_mode_bkg)
            ReaderTheme.DARK -> view.setViewsViewMode(android.R.color.black)
            else -> {
                // nothing to change
            }
        }
    }

    // The background colour is applied before the content is loaded. If storyViewItem is null or
    // of another type, only the colour changes.
    override fun loadStory() {
        setViewsViewMode()

        when (storyViewItem) {
            is StoryViewItem -> loadArticle(storyViewItem as StoryViewItem)
            is ArticleViewItem -> loadFeaturedArticle(storyViewItem as ArticleViewItem)
            is PreviewArticleViewItem -> loadPreviewArticle(storyViewItem as PreviewArticleViewItem)
        }
    }

    // This pairs with onDefinitionBSOpened: rotation is blocked while that sheet is open and
    // allowed again when it closes.
    override fun onDefinitionBSClosed() {
        view.allowRotation()
    }

    override fun onDefinitionBSOpened() {
        view.blockRotation()
    }

    // Only issue stories open a gallery; taps in other story types are ignored.
    override fun onGalleryClicked(url: String) {
        if (storyViewItem is StoryViewItem) {
            launchTask({
                val imageList = interactor.getImageList(storyViewItem!!.issueId, storyViewItem!!.storyId)
                generateGalleryImages(imageList)
            }, onSuccess = { galleryImageList ->
                val imageName = getImageNameFromUrl(url)
                if (!StringUtils.isEmptyOrNull(imageName) && galleryImageListContains(imageName, galleryImageList)) {
                    sdkNavigator.navigateToGalleryActivity(galleryImageList, imageName)
                } else if (StringUtils.isEmptyOrNull(imageName) && !galleryImageList.isEmpty()) {
                    sdkNavigator.navigateToGalleryActivity(galleryImageList, imageName)
                } else {
                    view.showUnexpectedError()
                    Log.e(TAG, "Error opening gallery: imageName not found")
                }
            }, onError = {
                view.showUnexpectedError()
                Log.e(TAG, "Error opening gallery", it)
            }, dispatchers = calnovoCoroutineDispatchers)
        }
    }

    // Empty and relative URLs are ignored, so only absolute links are opened and tracked.
    override fun onHyperLinkClickedEvent(url: String) {
        if (!StringUtils.isEmptyOrNull(url) && StringUtils.isAbsoluteUrl(url)) {
            sdkNavigator.navigateToUrl(url)
            view
                .trackClickReaderHyperlink(storyViewItem!!,
                view.currentStoryIndex,
                url,
                ReadMode.TEXT,
                false)
        }
    }

    override fun onHyperLinkMailToClickedEvent(mailTo: String) {
        val email = mailTo.split("mailto:").toTypedArray()[1]
        if (StringUtils.isEmail(email)) {
            sdkNavigator.sendEmailToRecipients(email)
        }
    }

    // Only the indicator is cleared; no error message is shown.
    override fun onLoadingError() {
        view.hideLoading()
    }

    override fun onMeteredPaywallLoaded(meteredPaywallEntity: MeteredPaywallEntity?, baseStoryViewItem: BaseStoryViewItem?) {
        // The free-articles header needs both the paywall data and the story. A null in either
        // hides the header.
        if (meteredPaywallEntity != null && baseStoryViewItem != null) {
            view.showFreeArticlesAvailableHeader(meteredPaywallEntity, baseStoryViewItem.publicationId, baseStoryViewItem.issueId)
        } else {
            view.hideFreeArticlesAvailableHeader()
        }
    }

    override fun onScroll() {
        view.onScrollHtmlBody()
    }

    // The conversion box only applies to featured articles. It is shown first and then its opening
    // is tracked.
    override fun onScrollEndReached() {
        if (storyViewItem is ArticleViewItem) {
            view.showConversionBox(storyViewItem as ArticleViewItem)
            view.trackConversionBoxOpened(storyViewItem as ArticleViewItem)
        }
    }

    override fun onThemeChanged(newTheme: ReaderTheme) {
        setViewsViewMode(newTheme)
    }

    override fun onWebViewClicked() {
        view.onWebViewClicked()
    }
}

/**
 * Top-level and private to this file, so the log tag is the presenter's simple class name.
 */
private val TAG = StoryViewPresenter::class.java.simpleName
