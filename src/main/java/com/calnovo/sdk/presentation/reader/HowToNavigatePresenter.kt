/*
 * Turns reader customization state into what a how-to-navigate view shows. It picks a theme setup
 * call for the selected reader theme. It also maps each navigation option to a triple of title
 * string, description string and drawable resource ids. The list of triples follows the order and
 * any duplicates of the interactor's option list.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.R
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor.HowToNavigateOption
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract
import javax.inject.Inject

class HowToNavigatePresenter @Inject constructor(
  private val view: HowToNavigateContract.View,
  private val readerCustomizationInteractor: ReaderCustomizationInteractor
) : HowToNavigateContract.ViewActions {

  /**
   * Checks run in the order light, sepia, grey, dark, and the first true one wins. If none is
   * true, no setup method is called and the view keeps its current look.
   */
  override fun checkCurrentThemeForDisplay() {
    if (readerCustomizationInteractor.isReaderLightThemeSelected()) {
      view.setupLightTheme()
    } else if (readerCustomizationInteractor.isReaderSepiaThemeSelected()) {
      view.setupSepiaTheme()
    } else if (readerCustomizationInteractor.isReaderGreyThemeSelected()) {
      view.setupGreyTheme()
    } else if (readerCustomizationInteractor.isReaderDarkThemeSelected()) {
      view.setupDarkTheme()
    }
  }

  /**
   * Returns one Triple(title, description, icon) per option returned by the interactor.
   */
  override fun getHowToNavigateOptions() =
      readerCustomizationInteractor.getHowToNavigateOptions().map { getHowToNavigateItem(it) }

  /**
   * This when is used as an expression with no else branch, so every HowToNavigateOption value
   * must have a branch for it to compile.
   */
  private fun getHowToNavigateItem(option: HowToNavigateOption) = when (option) {
    HowToNavigateOption.TAP_ON -> Triple(
        R.string.tap_on_title, R.string.tap_on_description,
        R.drawable.ic_how_to_nav_tap_on_screen)

    HowToNavigateOption.SWIPE -> Triple(
        R.string.swipe_title, R.string.swipe_desc,
        R.drawable.ic_how_to_nav_swipe_right_to_left)

    HowToNavigateOption.PDF_MODE -> Triple(
        R.string.pdf_mode_title, R.string.pdf_mode_description,
        R.drawable.ic_how_to_nav_pdf_mode)

    HowToNavigateOption.TEXT_MODE -> Triple(
        R.string.text_mode_title, R.string.text_mode_description,
        R.drawable.ic_how_to_nav_text_mode)

    HowToNavigateOption.TEXT_TOOLS -> Triple(
        R.string.text_tools_title, R.string.text_tools_description,
        R.drawable.ic_how_to_nav_text_tools)

    HowToNavigateOption.BOOKMARK -> Triple(
        R.string.bookmark_title, R.string.bookmark_description,
        R.drawable.ic_how_to_nav_bookmarks)

    // CONTENT_OVERVIEW is shown with the pages-overview title and description strings.
    HowToNavigateOption.CONTENT_OVERVIEW -> Triple(
        R.string.pages_overview_title, R.string.pages_overview_description,
        R.drawable.ic_how_to_nav_content_overview)

  }
}
