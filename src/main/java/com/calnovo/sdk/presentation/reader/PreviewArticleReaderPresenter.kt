/*
 * Drives the reader screen for one preview article, turning view events into calls on the
 * interactor, the view and the navigator. setArticleInformation stores the article, and
 * loadStories then sets the title and gives the view a one-item story list. Theme and font-size
 * changes are saved through the interactor, tracked through the view and then applied to the view.
 * loadViewMode reads the stored font size, theme and brightness and passes them to the view in one
 * call.
 */
package com.calnovo.sdk.presentation.reader

import android.util.SparseArray
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.interactor.PreviewArticleReaderInteractor
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import javax.inject.Inject

class PreviewArticleReaderPresenter @Inject constructor(
    private val view: PreviewArticleContract.View,
    private val previewArticleReaderInteractor: PreviewArticleReaderInteractor,
    private val sdkNavigator: SdkNavigator
) : PreviewArticleContract.Presenter {

    /**
     * Set only by setArticleInformation. Any method that reads it before that call throws
     * UninitializedPropertyAccessException, so that call must come first.
     */
    private lateinit var previewArticleInformation: PreviewArticleInformation

    override fun setArticleInformation(articleInformation: PreviewArticleInformation) {
        this.previewArticleInformation = articleInformation
    }

    override fun loadStories() {
        view.setTitle(previewArticleInformation.publicationName, previewArticleInformation.issueName)
        view.loadStories(createStoryViewItems())
    }

    /**
     * Always returns exactly one PreviewArticleViewItem, built from the stored article's
     * publication id, issue id, article id, excerpt and title.
     */
    private fun createStoryViewItems(): ArrayList<BaseStoryViewItem> {
        val readerViewItems = arrayListOf<BaseStoryViewItem>()

        previewArticleInformation.run {
            val previewArticleViewItem = PreviewArticleViewItem(
                publicationId, issueId, id, excerpt, title
            )
            readerViewItems.add(previewArticleViewItem)
        }

        return readerViewItems
    }

    /**
     * The new theme is saved before tracking and applying it. The view gets both the old and new
     * theme so it can switch from one to the other.
     */
    override fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme) {
        previewArticleReaderInteractor.saveReaderThemeOnPreferences(newViewMode)
        view.trackChangeMode(previewArticleInformation.publicationId, previewArticleInformation.issueId,
                previewArticleInformation.id, oldViewMode, newViewMode)
        view.changeThemeMode(oldViewMode, newViewMode)
    }

    /**
     * Unlike the theme change, only the new size reaches the view; the old size is used just for
     * tracking.
     */
    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        previewArticleReaderInteractor.saveFontSizeOnPreferences(newFontSize)
        view.trackChangeFontSize(previewArticleInformation.publicationId, previewArticleInformation.issueId,
                previewArticleInformation.id, oldFontSize, newFontSize)
        view.changeFontSize(newFontSize)
    }

    /**
     * StoryType.PREVIEW tells the navigator which kind of story it is opening, along with the
     * stored article's ids, names, title and image.
     */
    override fun onTextToSpeechClicked() {
        sdkNavigator.navigateToTextToSpeech(StoryType.PREVIEW, previewArticleInformation.publicationId,
                previewArticleInformation.issueId, previewArticleInformation.id, previewArticleInformation.publicationName,
                previewArticleInformation.issueName, previewArticleInformation.title, previewArticleInformation.image)
    }

    override fun saveScreenBrightnessValue(screenBrightness: Int) {
        previewArticleReaderInteractor.saveScreenBrightnessOnPreferences(screenBrightness)
    }

    override fun loadViewMode() {
        val fontSize = previewArticleReaderInteractor.getFontSizeFromPreferences()
        val readerTheme = previewArticleReaderInteractor.getReaderThemeFromPreferences()
        val currentScreenBrightness = previewArticleReaderInteractor.getReaderScreenBrightnessFromPreferences()

        view.loadTextToolsPreferences(fontSize, readerTheme, currentScreenBrightness)
    }

    override fun onTextToolsClicked() {
        view.showTextTools()
        view.trackOnTextToolsClicked()
    }

    /**
     * Uses the article passed in, not the stored field, so it works even if setArticleInformation
     * was never called.
     */
    override fun trackEventPaywall(previewArticleInformation: PreviewArticleInformation) {
        val anParams: SparseArray<String?> = obtainIssueTocInformationParams(previewArticleInformation)
        previewArticleReaderInteractor.trackEventPaywallAction(anParams)
    }

    override fun closeArticle() {
        previewArticleReaderInteractor.deleteArticle()
    }

    /**
     * Keys are string resource ids, not text. Numeric ids are turned into strings, while
     * publicationName and title go in as they are, so the map allows null values.
     */
    private fun obtainIssueTocInformationParams(previewArticleInformation: PreviewArticleInformation): SparseArray<String?> {
        val params = SparseArray<String?>()
        previewArticleInformation.run {
            params.put(R.string.zsdk_an_param_publication_id, publicationId.toString())
            params.put(R.string.zsdk_an_param_publication_name, publicationName)
            params.put(R.string.zsdk_an_param_issue_id, issueId.toString())
            params.put(R.string.zsdk_an_param_article_id, id.toString())
            params.put(R.string.zsdk_an_param_article_name, title)
        }
        return params
    }
}
