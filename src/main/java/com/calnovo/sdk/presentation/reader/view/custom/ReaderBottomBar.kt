/*
 * Runs the reader's bottom toolbar: four ReaderBottomBarButton children (contents, bookmarks, text
 * tools, read mode) and a progress bar, all reached through one inflated binding. Taps arrive in
 * onClick, which forwards them by view id to the single BottomBarListeners registered with
 * setElementsListeners. A tap on the read-mode button first flips currentReadMode itself. The host
 * pushes state the other way: theme, bookmark status, progress, visibility and enabled flags. Only
 * loadBottomBarPreferences and setCurrentTheme change currentTheme, and setBookmarkStatus and
 * enableReadMode recolour with it, so it should be set before those calls.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkHtmlReaderBottomBarBinding

class ReaderBottomBar : ConstraintLayout, View.OnClickListener {

    /**
     * Stays null until setElementsListeners runs. Every forward uses a safe call, so taps before
     * then reach no one.
     */
    private var bottomBarListeners: BottomBarListeners? = null

    /**
     * Both constructors start these at S6, PDF and LIGHT, and the setters near the end replace
     * them.
     */
    private lateinit var currentFontSize: ReaderFontSize
    private lateinit var currentReadMode: ReadMode
    private lateinit var currentTheme: ReaderTheme

    private lateinit var readerBottomBar: ZsdkHtmlReaderBottomBarBinding

    /**
     * The host implements these callbacks. onReaderModeChanged receives the mode before and after
     * the toggle done in onReadModeChanged.
     */
    interface BottomBarListeners {
        fun onBookmarkClicked()
        fun onTableOfContentsClicked()
        fun onTextToolsClicked()
        fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode)
    }

    /**
     * This constructor wires the four buttons to onClick when the bar is built from code rather
     * than inflated from XML.
     */
    constructor(context: Context) : super(context) {
        readerBottomBar =
            ZsdkHtmlReaderBottomBarBinding.inflate(LayoutInflater.from(context), this, true)
        currentFontSize = ReaderFontSize.S6
        currentReadMode = ReadMode.PDF
        currentTheme = ReaderTheme.LIGHT
        readerBottomBar.contents.setOnClickListener(this)
        readerBottomBar.bookmarks.setOnClickListener(this)
        readerBottomBar.textTools.setOnClickListener(this)
        readerBottomBar.readMode.setOnClickListener(this)
    }

    /**
     * This XML constructor also wires the four buttons to onClick.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readerBottomBar =
            ZsdkHtmlReaderBottomBarBinding.inflate(LayoutInflater.from(context), this, true)
        currentFontSize = ReaderFontSize.S6
        currentReadMode = ReadMode.PDF
        currentTheme = ReaderTheme.LIGHT
        readerBottomBar.contents.setOnClickListener(this)
        readerBottomBar.bookmarks.setOnClickListener(this)
        readerBottomBar.textTools.setOnClickListener(this)
        readerBottomBar.readMode.setOnClickListener(this)
    }

    /**
     * Enables or disables only the read-mode button and leaves its colours as they are;
     * disableReadMode and enableReadMode also restyle it.
     */
    fun isViewModeActionEnabled(enabled: Boolean) {
        readerBottomBar.apply {
            readMode.setEnabled(enabled)
        }
    }

    fun isTextToolsActionEnabled(enabled: Boolean) {
        readerBottomBar.apply {
            textTools.setEnabled(enabled)
        }
    }

    /**
     * Acts on the same read-mode button as isViewModeActionEnabled, so whichever of the two runs
     * last decides its state.
     */
    fun isPdfModeActionEnabled(enabled: Boolean) {
        readerBottomBar.apply {
            readMode.setEnabled(enabled)
        }
    }

    /**
     * Recolours the bar background and all four buttons for LIGHT. When highlighted is true, the
     * bookmark button keeps its highlight colours and only its background changes. currentTheme is
     * not touched.
     */
    private fun changeBottomBarToLightMode(highlighted: Boolean) {
        readerBottomBar.apply {
            readerBottomBar.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            contents.updateWithTheme(ReaderTheme.LIGHT)
            bookmarks.updateBookmarksWithTheme(highlighted, ReaderTheme.LIGHT)
            readMode.updateWithTheme(ReaderTheme.LIGHT)
            textTools.updateWithTheme(ReaderTheme.LIGHT)
            bottomBarProgress.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar)
        }
    }

    /**
     * Takes the same steps as the light variant with the sepia colours, and it is the only theme
     * with its own progress drawable.
     */
    private fun changeBottomBarToSepiaMode(highlighted: Boolean) {
        readerBottomBar.apply {
            readerBottomBar.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.zsdk_sepia_bottombar_bkg
                )
            )
            contents.updateWithTheme(ReaderTheme.SEPIA)
            bookmarks.updateBookmarksWithTheme(highlighted, ReaderTheme.SEPIA)
            readMode.updateWithTheme(ReaderTheme.SEPIA)
            textTools.updateWithTheme(ReaderTheme.SEPIA)
            bottomBarProgress.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar_sepia)
        }
    }

    /**
     * Grey has its own background colour but shares the default progress drawable with light and
     * dark.
     */
    private fun changeBottomBarToGreyMode(highlighted: Boolean) {
        readerBottomBar.apply {
            readerBottomBar.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.zsdk_grey_bottombar_bkg
                )
            )
            contents.updateWithTheme(ReaderTheme.GREY)
            bookmarks.updateBookmarksWithTheme(highlighted, ReaderTheme.GREY)
            readMode.updateWithTheme(ReaderTheme.GREY)
            textTools.updateWithTheme(ReaderTheme.GREY)
            bottomBarProgress.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar)
        }
    }

    private fun changeBottomBarToDarkMode(highlighted: Boolean) {
        readerBottomBar.apply {
            readerBottomBar.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.zsdk_dark_mode_bkg
                )
            )
            contents.updateWithTheme(ReaderTheme.DARK)
            bookmarks.updateBookmarksWithTheme(highlighted, ReaderTheme.DARK)
            readMode.updateWithTheme(ReaderTheme.DARK)
            textTools.updateWithTheme(ReaderTheme.DARK)
            bottomBarProgress.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar)
        }
    }

    /**
     * The button shows the mode a tap will switch to. While currentReadMode is TEXT it offers PDF,
     * and for any other mode it offers text.
     */
    private fun updateReadModeIcon() {
        readerBottomBar.apply {
            readMode.setEnabled(true)
            var icon = R.drawable.ic_text_mode
            var title = context.getString(R.string.zsdk_bottom_bar_switch_to_text)
            if (currentReadMode == ReadMode.TEXT) {
                icon = R.drawable.ic_pdf_mode
                title = context.getString(R.string.zsdk_bottom_bar_switch_to_pdf)
            }
            // setNewState only stores the icon id, so the drawable is redrawn at the button's next
            // tinting call, such as updateWithTheme.
            readMode.setNewState(icon, title)
        }
    }

    /**
     * Toggles the mode: PDF becomes TEXT and any other mode becomes PDF, so from TEXT the listener
     * gets (TEXT, PDF). The icon is not refreshed here; it changes when setReadingMode is called.
     */
    private fun onReadModeChanged() {
        val oldMode = currentReadMode
        currentReadMode = ReadMode.PDF
        if (oldMode == ReadMode.PDF) {
            currentReadMode = ReadMode.TEXT
        }
        bottomBarListeners?.onReaderModeChanged(
            oldMode,
            currentReadMode
        )
    }

    /**
     * Dispatches by view id, so the layout ids must match these four, and a click from any other
     * view does nothing. A read-mode tap still flips currentReadMode when no listener is set.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.contents -> bottomBarListeners?.onTableOfContentsClicked()
            R.id.bookmarks -> bottomBarListeners?.onBookmarkClicked()
            R.id.text_tools -> bottomBarListeners?.onTextToolsClicked()
            R.id.read_mode -> onReadModeChanged()
        }
    }

    fun hideProgressBar() {
        readerBottomBar.bottomBarProgress.visibility = View.GONE
    }

    fun showProgressBar() {
        readerBottomBar.bottomBarProgress.visibility = View.VISIBLE
    }

    // region public methods
    fun setReadingProgress(currentProgress: Float) {
        readerBottomBar.bottomBarProgress.apply {
            progress = currentProgress.toInt()
        }
    }

    /**
     * Download progress is shown as the secondary layer of the same bar as reading progress.
     */
    fun setDownloadProgress(valueProgress: Int) {
        readerBottomBar.bottomBarProgress.apply {
            secondaryProgress = valueProgress
        }
    }

    /**
     * Only restyles the views. currentTheme is kept apart, so setBookmarkStatus and enableReadMode
     * keep using the old theme until setCurrentTheme or loadBottomBarPreferences changes it.
     */
    fun updateBottomBarTheme(theme: ReaderTheme, isBookmarkActive: Boolean) {
        when (theme) {
            ReaderTheme.LIGHT -> changeBottomBarToLightMode(isBookmarkActive)
            ReaderTheme.SEPIA -> changeBottomBarToSepiaMode(isBookmarkActive)
            ReaderTheme.GREY -> changeBottomBarToGreyMode(isBookmarkActive)
            ReaderTheme.DARK -> changeBottomBarToDarkMode(isBookmarkActive)
        }
    }

    fun setTableOfContentVisibility(isVisible: Boolean) {
        readerBottomBar.apply {
            contents.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setViewModeVisibility(isVisible: Boolean) {
        readerBottomBar.apply {
            readMode.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setElementsListeners(bottomBarListeners: BottomBarListeners) {
        this.bottomBarListeners = bottomBarListeners
    }

    /**
     * Re-enables the bookmark button and clears any disabled look left by disableBookmark, because
     * both the highlight and normal modes reset the button's disabled flag. It then colours the
     * button for currentTheme.
     */
    fun setBookmarkStatus(isInBookmarkList: Boolean) {
        readerBottomBar.apply {
            bookmarks.setEnabled(true)
            if (isInBookmarkList) {
                bookmarks.setHighlightMode(currentTheme)
            } else {
                bookmarks.setNormalMode(currentTheme)
            }
        }
    }

    /**
     * Each flag maps to VISIBLE or GONE. All flags default to false, so a call with no arguments
     * hides all four buttons and any flag left out is hidden.
     */
    fun setElements(
        contents: Boolean = false,
        bookmarks: Boolean = false,
        textTools: Boolean = false,
        readModeOption: Boolean = false
    ) {
        readerBottomBar.apply {
            this.contents.visibility = if (contents) View.VISIBLE else View.GONE
            this.bookmarks.visibility = if (bookmarks) View.VISIBLE else View.GONE
            this.textTools.visibility = if (textTools) View.VISIBLE else View.GONE
            readMode.visibility = if (readModeOption) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only stores the values; nothing is redrawn until a theme or status method runs.
     */
    fun loadBottomBarPreferences(
        fontSizeFromPreferences: ReaderFontSize,
        viewModeFromPreferences: ReaderTheme
    ) {
        currentTheme = viewModeFromPreferences
        currentFontSize = fontSizeFromPreferences
    }

    /**
     * setDisableMode greys the title and icon and marks the button disabled, so later theme
     * updates leave those colours alone.
     */
    fun disableReadMode() {
        readerBottomBar.readMode.apply {
            setDisableMode()
            setEnabled(false)
        }
    }

    /**
     * setNormalMode clears the disabled flag before it recolours the button with currentTheme.
     */
    fun enableReadMode() {
        readerBottomBar.readMode.apply {
            setNormalMode(currentTheme)
            setEnabled(true)
        }
    }

    /**
     * Once the bookmark button is disabled, setBookmarkStatus enables it again.
     */
    fun disableBookmark() {
        readerBottomBar.bookmarks.apply {
            setDisableMode()
            setEnabled(false)
        }
    }

    /**
     * Stores the mode and redraws the read-mode button's label and icon for it.
     */
    fun setReadingMode(readMode: ReadMode) {
        currentReadMode = readMode
        updateReadModeIcon()
    }

    fun setCurrentTheme(currentTheme: ReaderTheme) {
        this.currentTheme = currentTheme
    }

    fun setCurrentFontSize(currentFontSize: ReaderFontSize) {
        this.currentFontSize = currentFontSize
    }
    // endregion
}
