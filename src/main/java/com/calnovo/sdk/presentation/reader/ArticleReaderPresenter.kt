/*
 * Drives an article reader view from a single ArticleInformation. It builds the title and a
 * one-item story list, and it reads and saves the text-tool preferences (font size, theme,
 * brightness) through the interactor. Changes are reported to the view's tracking methods, and
 * text-to-speech is routed to the navigator. setArticleInformation must run before loadStories,
 * the change handlers or onTextToSpeechClicked, since they read the lateinit field. closeArticle,
 * loadViewMode, onTextToolsClicked and saveScreenBrightnessValue do not touch it.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import javax.inject.Inject

class ArticleReaderPresenter @Inject constructor(
  private val view: ArticleReaderContract.View,
  private val readerInteractor: ArticleReaderInteractor,
  private val sdkNavigator: SdkNavigator
) : ArticleReaderContract.Presenter {

  /**
   * Unset until setArticleInformation is called; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var articleInformation: ArticleInformation

  /**
   * Always returns a list holding exactly one ArticleViewItem, copied field by field from the
   * stored article.
   */
  private fun createStoryViewItems(): ArrayList<BaseStoryViewItem> {
    val readerStories = ArrayList<BaseStoryViewItem>()

    readerStories.add(
        ArticleViewItem(
            articleInformation.publicationId,
            articleInformation.issueId,
            articleInformation.id,
            articleInformation.issueName,
            articleInformation.issueCover,
            articleInformation.publicationName,
            articleInformation.title,
            articleInformation.isFeaturedArticle
        )
    )

    return readerStories
  }

  override fun closeArticle() {
    // Only delegates to the interactor; the stored article information is left in place.
    readerInteractor.deleteArticle()
  }

  override fun loadStories() {
    // The title comes from the publication and issue names, and is set before the story list is
    // handed to the view.
    view.setTitle(articleInformation.publicationName, articleInformation.issueName)
    view.loadStories(createStoryViewItems())
  }

  override fun loadViewMode() {
    // Reads all three preferences on each call; nothing is cached in this presenter.
    view.loadTextToolsPreferences(
        readerInteractor.getFontSizeFromPreferences(),
        readerInteractor.getReaderThemeFromPreferences(),
        readerInteractor.getReaderScreenBrightnessFromPreferences()
    )
  }

  override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
    // The new size is saved first and applied to the view last. The tracking call in between
    // receives the publication, issue and article ids plus both the old and the new size.
    readerInteractor.saveFontSizeOnPreferences(newFontSize)
    view.trackChangeFontSize(
        articleInformation.publicationId,
        articleInformation.issueId,
        articleInformation.id,
        oldFontSize,
        newFontSize
    )
    view.changeFontSize(newFontSize)
  }

  override fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme) {
    readerInteractor.saveReaderThemeOnPreferences(newViewMode)
    view.trackChangeMode(
        articleInformation.publicationId,
        articleInformation.issueId,
        articleInformation.id,
        oldViewMode,
        newViewMode
    )
    // Unlike changeFontSize, the view gets both the old and the new theme here.
    view.changeThemeMode(oldViewMode, newViewMode)
  }

  override fun onTextToSpeechClicked() {
    // The story type passed is always FEATURED, whatever isFeaturedArticle holds on the article.
    sdkNavigator.navigateToTextToSpeech(
        StoryType.FEATURED,
        articleInformation.publicationId,
        articleInformation.issueId,
        articleInformation.id,
        articleInformation.publicationName,
        articleInformation.issueName,
        articleInformation.title,
        articleInformation.image
    )
  }

  override fun onTextToolsClicked() {
    // The tools are shown before the click is tracked.
    view.showTextTools()
    view.trackOnTextToolsClicked()
  }

  override fun saveScreenBrightnessValue(brightness: Int) {
    // Only persists the value; the view is not told to apply it here.
    readerInteractor.saveScreenBrightnessOnPreferences(brightness)
  }

  override fun setArticleInformation(articleInformation: ArticleInformation) {
    this.articleInformation = articleInformation
  }
}
