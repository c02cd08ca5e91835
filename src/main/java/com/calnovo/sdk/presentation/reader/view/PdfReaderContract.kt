/*
 * Declares the two sides of the PDF reader screen. View covers rendering, progress, dialogs, error
 * and retry states, and analytics tracking. ViewActions holds the entry points the screen
 * triggers: page, bookmark, theme and hyperlink events, the downloader, and navigation. Each of
 * the three checkCurrentThemeTo… actions has a matching set of four show…In…Theme methods on View,
 * one for each of the light, dark, grey and sepia themes. Page positions appear both as a page
 * number and as an index within the selected story.
 */
package com.calnovo.sdk.presentation.reader.view

import android.util.SparseArray
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface PdfReaderContract {
    interface View : BaseReaderViewContract {
        val isShowingError: Boolean

        fun setReadingProgress(progress: Float)

        fun showTextTools()

        fun trackOnTextToolsClicked()

        fun loadTextToolsPreferences(theme: ReaderTheme, fontSize: Int)

        fun close()

        fun toggleBookmarks(show: Boolean)

        fun showPdfBookmarkDialog(bookmarks: List<PdfToBookmarkViewItem>?)

        fun showPdfBookmarkDialogInLightTheme()

        fun showPdfBookmarkDialogInDarkTheme()

        fun showPdfBookmarkDialogInGreyTheme()

        fun showPdfBookmarkDialogInSepiaTheme()

        fun showSelectStoryDialogInLightTheme()

        fun showSelectStoryDialogInDarkTheme()

        fun showSelectStoryDialogInGreyTheme()

        fun showSelectStoryDialogInSepiaTheme()

        fun showSwitchToTextModeDialogInLightTheme()

        fun showSwitchToTextModeDialogInDarkTheme()

        fun showSwitchToTextModeDialogInGreyTheme()

        fun showSwitchToTextModeDialogInSepiaTheme()

        /**
         * The selected story index is passed with the list so the dialog receives which of the
         * listed stories is the current one.
         */
        fun showStoriesAtThisPageDialog(storiesAvailableOnPageViewItems: List<StoriesAvailableOnPageViewItem>, selectedStoryIndex: Int)

        fun showPage(page: Int, index: Int)

        fun trackAddPdfBookmark(page: Int)

        fun trackDeletePdfBookmark(page: Int)

        fun animateBookmarkSet(page: Int)

        fun getCurrentStoryIndex(): Int

        fun showError(e: Exception)

        fun showRetryView()

        /**
         * isInternal is nullable, so callers may report a hyperlink click without knowing whether
         * the link is internal.
         */
        fun trackClickReaderHyperlink(issueInfo: IssueInformation, page: Int, index: Int, url: String, readMode: ReadMode, isInternal: Boolean?)
    }

    interface ViewActions {
        val thumbnails: MutableList<ThumbnailItem>

        /**
         * The folio is returned as a String, so a folio need not be purely numeric.
         */
        fun getFolioNumberFromPageIndex(index: Int, selectedStoryIndex: Int): String

        fun checkCurrentThemeToShowPdfBookmarksDialog()

        fun checkCurrentThemeToShowSelectStoryDialog()

        fun checkCurrentThemeToShowSwitchToTextModeDialog()

        /**
         * Builds bookmark candidates starting from firstIndex and returns a concrete
         * java.util.ArrayList rather than a read-only List.
         */
        fun getPdfThumbnailToBookmark(firstIndex: Int): java.util.ArrayList<PdfToBookmarkViewItem>

        fun isTextModeEnable()

        fun onBookmarkItemSelected(readerPageNumber: Int)

        fun onReaderThemeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme)

        fun onDownloadError(e: Exception)

        fun onPageSelected(page: Int)

        fun onTextToolsClicked()

        fun onTextModeClicked(page: Int)

        fun loadPreferences()

        fun startDownloader()

        fun setScreenBrightness(screenBrightness: Int)

        fun navigateToHowTo(howToUrl: String)

        fun navigateToUrl(url: String)

        /**
         * The links are keyed by an Int in a SparseArray and each value may be null.
         */
        fun trackClickHyperlink(hyperlinks: SparseArray<String?>)

        fun navigateToHtmlReader(page: Int)

        fun sendEmailToRecipients(email: String)
    }
}
