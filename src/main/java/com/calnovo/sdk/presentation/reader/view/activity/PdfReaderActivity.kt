/*
 * Shows one issue as a paged PDF inside an activity, wiring the reader view, the table of
 * contents, the bottom bar and the themed dialogs to an injected presenter that makes the
 * decisions and calls back into this view. onCreate builds the views, restores or chooses the
 * start page and launches the issue load on a main-thread coroutine scope that onDestroy cancels.
 * Download progress, page and error events come from EventBus while the activity is started and
 * are filtered to this issue's publication and issue ids. Page changes drive download priority,
 * reading-time and page-read analytics, and the hiding or showing of the toolbar and bottom
 * navigation.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import analytics2.AnalyticsManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.common.extension.getScreenBrightness
import com.calnovo.sdk.common.extension.setScreenBrightness
import com.calnovo.sdk.databinding.ZsdkPdfActivityReaderBinding
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadPdfPageCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.sdk.presentation.reader.event.BookmarkEvent
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.OnClickPdfToBookmarkItemListener
import com.calnovo.sdk.presentation.reader.view.custom.OnClickStoryItemListener
import com.calnovo.sdk.presentation.reader.view.custom.PdfControlListener
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.StoriesAvailableOnPageDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.SwitchToTextModeDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsListener
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import com.calnovo.sdk.presentation.utils.AnimationUtils
import com.calnovo.sdk.presentation.utils.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import views.hide
import views.hideVisible

/**
 * Activity for the PDF reading mode that acts as the presenter's view and as the listener for the
 * reader view, bottom bar, text tools and the story, bookmark and switch-to-text dialogs. Several
 * themed dialogs follow one pattern: build the fragment, ask the presenter for the current theme,
 * then show it from the matching theme callback.
 */
@Suppress("TooManyFunctions")
@AndroidEntryPoint
internal class PdfReaderActivity : Hilt_PdfReaderActivity(), PdfControlListener,
    PdfReaderContract.View,
    PdfReaderView.PdfReaderViewListeners, OnClickStoryItemListener,
    OnClickPdfToBookmarkItemListener, ReaderBottomBar.BottomBarListeners,
    TextToolsListener.PdfModeActions, SwitchToTextModeDialogFragment.SwitchToTextModeActionsListener {

    /**
     * Receives user actions and calls back into this activity through the contract's view methods.
     */
    @Inject
    lateinit var presenter: PdfReaderContract.ViewActions

    /**
     * Not used directly here; setupPdfView hands it to the reader view.
     */
    @Inject
    lateinit var fileSystemRepository: FileSystemRepository

    /**
     * Handed to the reader view in setupPdfView, like the file system repository.
     */
    @Inject
    lateinit var pdfPasswordRepository: PdfPasswordRepository

    /**
     * Enables the how-to-navigate menu entry, handled in onClickMenuHowToNavigate.
     */
    override var showMenuHowToNavigate = true

    /**
     * View binding inflated in onCreate; every view access below goes through it, so nothing may
     * touch it before onCreate.
     */
    private lateinit var pdfReaderActivity: ZsdkPdfActivityReaderBinding

    /**
     * Each dialog field holds the last fragment built and stays null until its flow first runs,
     * hence the safe calls wherever they are used.
     */
    private var storiesAtThisPageDialogFragment: StoriesAvailableOnPageDialogFragment? = null
    private var bookmarkPdfPageDialogFragment: BookmarkPdfPageDialogFragment? = null
    private var switchToTextModeDialogFragment: SwitchToTextModeDialogFragment? = null

    /**
     * Set before the super call in onPause and cleared in onResume; while true, hideComponents
     * leaves a visible toolbar in place.
     */
    private var isPaused = false
    /**
     * True when onCreate runs with a saved state, that is, after the activity was recreated.
     */
    private var recreatedView = false

    /**
     * Brightness loaded from preferences; -1 means keep the current screen brightness, which
     * loadScreenBrightness then reads into this field.
     */
    private var currentBrightness = 0

    /**
     * Set when the user scrolls the navigation bar and cleared by toggleComponents; while set,
     * hideComponents skips its auto-hide of the toolbar.
     */
    @Volatile
    private var autoHideCancelled = false

    /**
     * Start of the current reading span in epoch milliseconds; reset on resume and on each page
     * change and read back by calculateReadingTimeValue.
     */
    private var readingTimeStart = 0L

    /**
     * Main-dispatcher scope for the issue load; it is cancelled in onDestroy, so the load cannot
     * outlive the activity.
     */
    private lateinit var readerScope: CoroutineScope

    /**
     * Orientation captured in onCreate; onSaveInstanceState compares it with the orientation at
     * save time to detect a rotation.
     */
    private var currentOrientation: Int = 0

    override fun getSource(): String = getString(R.string.zsdk_an_value_source_reader)

    // In the PDF reader the page shown stands for the story index the presenter tracks.
    override fun getCurrentStoryIndex(): Int = pdfReaderActivity.readerView.getCurrentPage()

    /**
     * Counts as showing an error only while the error snackbar exists and is on screen; a null
     * snackbar reads as false.
     */
    override val isShowingError: Boolean
        get() = errorSnackBar?.isShown ?: false

    /**
     * Order matters: the reader view gets its listeners and repositories before initIssue, and the
     * issue is initialised before the start page is set and selected. The page comes from the
     * intent extra on a fresh start and from the saved bundle after recreation, both falling back
     * to the issue's last item read or 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before anything that launches into it; onDestroy cancels this scope.
        readerScope = CoroutineScope(Dispatchers.Main)

        recreatedView = savedInstanceState != null

        currentOrientation = resources.configuration.orientation

        pdfReaderActivity = ZsdkPdfActivityReaderBinding.inflate(layoutInflater)
        setContentView(pdfReaderActivity.root)

        setupToolbar()
        setupPdfView()
        setupTocLayout()
        pdfReaderActivity.readerView.initIssue(issueInformation, presenter.thumbnails)

        val lastPageRead = issueInformation.lastItemRead ?: 0

        // Fresh start: an explicit page in the intent wins over the last page read.
        if (savedInstanceState == null) {
            val intentPage = intent.getIntExtra("EXTRA_CURRENT_RELATIVE_PAGE", lastPageRead)
            pdfReaderActivity.readerView.setCurrentPage(intentPage)
            onPageSelected(intentPage)
        } else {
            // After recreation the saved page is corrected for the orientation it was saved in
            // before it is applied.
            val lastPage = savedInstanceState.getInt("EXTRA_CURRENT_RELATIVE_PAGE", lastPageRead)
            val page = setPdfReaderCurrentPage(savedInstanceState, lastPage)
            pdfReaderActivity.readerView.setCurrentPage(page)
            onPageSelected(page)
        }

        // A restored error state brings back the retry snackbar instead of tracking a new opening.
        if (errorInReader(savedInstanceState)) {
            showRetrySnackBar()
        } else {
            ReaderTrackerHelper.trackActionReaderOpening(this, issueInformation)
        }

        // Lets the presenter decide text-mode availability and load theme and brightness, which
        // come back through loadTextToolsPreferences.
        presenter.isTextModeEnable()
        presenter.loadPreferences()

        // Loads the issue off the creation path; on the main dispatcher the failure handler can
        // touch the UI directly.
        readerScope.launch {
            try {
                pdfReaderActivity.readerView.loadIssue(issueInformation)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                // Any other load failure shows a connection error toast and leaves the reader.
                Toast.makeText(
                    this@PdfReaderActivity,
                    R.string.zsdk_connection_error_message,
                    Toast.LENGTH_LONG,
                ).show()
                onBackPressed()
            }
        }
    }

    /**
     *  This method will set the current page to the actual readable page, adjusted for the
     *  orientation that was saved before the activity was recreated.
     */
    private fun setPdfReaderCurrentPage(savedInstanceState: Bundle?, lastPage: Int): Int {
        // Worked example: saved in portrait, page 4 becomes 5 and page 5 stays 5; saved in
        // landscape, page 5 becomes 4. With no saved orientation, which happens when no rotation
        // was detected on save, the page is returned unchanged.
        var page = lastPage
        if (savedInstanceState?.containsKey(SAVED_ORIENTATION) == true) {
            val savedOrientation = savedInstanceState.getInt(SAVED_ORIENTATION)
            if (Configuration.ORIENTATION_PORTRAIT == savedOrientation) {
                if (page % 2 == 0) {
                    page++
                }
            } else if (Configuration.ORIENTATION_LANDSCAPE == savedOrientation) {
                page--
            }
        }
        pdfReaderActivity.readerView.setCurrentPage(page)
        return page
    }

    /**
     * Passes progress from the presenter straight to the reader view.
     */
    override fun setReadingProgress(progress: Float) {
        pdfReaderActivity.readerView.setReadingProgress(progress)
    }

    /**
     * Leaving resets the stored brightness to -1, the keep-current value, and tracks the reader
     * closing in PDF mode.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter.setScreenBrightness(-1)
        ReaderTrackerHelper.trackActionReaderClosing(this, issueInformation, ReadMode.PDF)
    }

    /**
     * Stops the progress indicator, puts the reader view in its download-error state and offers a
     * retry.
     */
    override fun showRetryView() {
        pdfReaderActivity.readerView.hideProgressBar()
        pdfReaderActivity.readerView.onDownloadError()
        showRetrySnackBar()
    }

    /**
     * Unexpected errors get only a short toast for the user; the exception goes to the log.
     */
    override fun showError(exception: Exception) {
        Toast.makeText(this, R.string.zsdk_unexpected_error_message, Toast.LENGTH_SHORT).show()
        Log.e(TAG, "Pdf Reader Unexpected Error", exception)
    }

    override fun showPage(carouselPosition: Int, pageNumber: Int) {}

    override fun close() {
        finish()
    }

    override fun showForbiddenDownloadError(mobileDataDownloadNotAllowed: MobileDataDownloadNotAllowed) {
    }

    /**
     * The old orientation is stored only when it differs from the current one, so
     * setPdfReaderCurrentPage adjusts the page only after a rotation. The visible page and the
     * error flag are always saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val newOrientation = resources.configuration.orientation
        if (currentOrientation != newOrientation) {
            outState.putInt(SAVED_ORIENTATION, currentOrientation)
        }
        outState.putInt("EXTRA_CURRENT_RELATIVE_PAGE", pdfReaderActivity.readerView.currentVisiblePage)
        outState.putBoolean("EXTRA_SHOW_ERROR", isShowingError)
    }

    override fun lockOrientationOnPhone() {}

    /**
     * The title starts empty and is set to the publication name only when the issue name is
     * neither empty nor null.
     */
    private fun setupToolbar() {
        var title = ""
        if (!StringUtils.isEmptyOrNull(issueInformation.issueName)) {
            title = issueInformation.publicationName
        }
        pdfReaderActivity.pdfToolbarTitle.text = title
        setSupportActionBar(pdfReaderActivity.pdfToolbar)
        // Shows the up arrow and hides the default title, since the title goes into the custom
        // toolbar text view.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Registers this activity as page control, reader and bottom bar listener and passes the
     * repositories to the reader view; onCreate calls it before initIssue.
     */
    private fun setupPdfView() {
        pdfReaderActivity.readerView.apply {
            setPdfCtrlListeners(this@PdfReaderActivity)
            pdfReaderViewListeners = this@PdfReaderActivity
            setFileSystemRepository(this@PdfReaderActivity.fileSystemRepository)
            setPdfPasswordRepository(this@PdfReaderActivity.pdfPasswordRepository)
            showBottomNavigation()
            setBottomBarListeners(this@PdfReaderActivity)
        }
    }

    /**
     * Tapping a story with a first page jumps to that page plus one, for example a first page of 3
     * opens page 4, then closes the table of contents. Stories without a first page only close it.
     */
    private fun setupTocLayout() {
        pdfReaderActivity.tocLayout.setup(
            issueInformation,
            currentReaderTheme,
            object : TocLayout.OnClickTocItemListener {
                override fun onClicked(tocStoryView: TocStoryView) {
                    tocStoryView.firstPage?.let {
                        pdfReaderActivity.readerView.setCurrentPage(it.toInt() + 1)
                        onPageSelected(it.toInt() + 1)
                    }
                    pdfReaderActivity.tocLayout.hide()
                }
            },
        )
    }

    /**
     * With the default argument the toolbar is hidden only when it is shown, the activity is not
     * paused and the user has not scrolled the navigation bar; passing false hides it
     * unconditionally. Either way the toolbar slides up and the bottom navigation and page sheet
     * slide away.
     */
    private fun hideComponents(ignorePdfToolbar: Boolean = true) {
        if (!ignorePdfToolbar) {
            hide(pdfReaderActivity.pdfToolbar)
        } else if (!autoHideCancelled && !isPaused && pdfReaderActivity.pdfToolbar.isShown) {
            hideVisible(pdfReaderActivity.pdfToolbar)
            autoHideCancelled = false
        }
        AnimationUtils.slideUpTop(pdfReaderActivity.pdfToolbar)
        pdfReaderActivity.readerView.hideBottomNavigation()
        val readerPagesBottomSheetView = pdfReaderActivity.readerView.pdfReaderView.pdfPagesBottomSheet.root
        AnimationUtils.slideDownBottom(readerPagesBottomSheetView)
    }

    /**
     * Progress events for other issues are ignored; for this issue the progress bar is shown and
     * set to the whole percent, e.g. 42.7 becomes 42.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEventCompleted(event: DownloadProgressEvent) {
        if (!(issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId)) {
            return
        }
        pdfReaderActivity.readerView.showProgressBar()
        if (event.issueId == issueInformation.issueId && event.publicationId == issueInformation.publicationId) {
            pdfReaderActivity.readerView.setDownloadProgress(event.issuePercent.toInt())
        }
    }

    /**
     * Marks both HTML and PDF parts as downloaded and clears the progress shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadFinished(event: DownloadIssueCompletedEvent) {
        // Completion events arrive for every issue, so only this issue's sets the completion flags.
        if (issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId) {
            issueInformation.isHtmlDownloadCompleted = true
            issueInformation.isPdfDownloadCompleted = true
            pdfReaderActivity.readerView.setDownloadProgress(0)
        }
    }

    /**
     * Only this issue's download errors go to the presenter, which can answer with showRetryView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadError(event: DownloadErrorEvent) {
        if (issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId) {
            presenter.onDownloadError(event.exception)
        }
    }

    /**
     * When a download starts for a different issue, any visible error snackbar or open error
     * dialog is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIssueStarted(event: DownloadIssueStartedEvent) {
        if (event.issueId != issueInformation.issueId) {
            errorSnackBar?.dismiss()
            errorDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Both reader view calls get the finished page number, so the page can be shown once its file
     * is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadPdfPageCompleted(event: DownloadPdfPageCompletedEvent) {
        if (!(issueInformation.publicationId == event.publicationId && issueInformation.issueId == event.issueId)) {
            return
        }
        pdfReaderActivity.readerView.downloaderResponseEvent(issueInformation, event.pageNumber)
        pdfReaderActivity.readerView.onPageDownloaded(event.pageNumber)
    }

    //  From Listeners
    override fun onPageChanged(pdfPageIndex: Int) {
        presenter.onPageSelected(pdfReaderActivity.readerView.convertPdfIndexToRelativeIndex(pdfPageIndex))
        readingTimeStart = System.currentTimeMillis()
    }

    /**
     * Until the issue is fully downloaded, every selected page is posted as a priority change so
     * the downloader favours that page; once complete, the progress is cleared instead. Page 0
     * tracks the issue start, and the page equal to numPdfPages, e.g. 40 of 40, marks the issue as
     * finished reading.
     */
    override fun onPageSelected(currentPage: Int) {
        if (!issueInformation.isFullDownloaded) {
            EventBus.getDefault().post(
                DownloadChangePriorityEvent(
                    issueInformation.publicationId,
                    issueInformation.issueId,
                    0,
                    currentPage,
                ),
            )
        } else {
            pdfReaderActivity.readerView.setDownloadProgress(0)
        }
        when (currentPage) {
            0 -> {
                trackEventPdfIssueStart(issueInformation)
                trackScreenPdfIssueStart(issueInformation)
            }
            issueInformation.numPdfPages -> issueInformation.isFinishedReading = true
        }
    }

    /**
     * Runs before the page changes, so the page-read event covers the page being left and the time
     * since the last page change or resume.
     */
    override fun onBeginPageChange() {
        hideComponents()
        trackEventPageRead()
    }

    override fun onSwipeUp() {
    }

    override fun onSomeContentLoaded() {
    }

    override fun onPageDownloaded(page: Int) {
    }

    override fun onScaleEnd() {
    }

    /**
     * Builds the folio text sent with page-read events. In landscape it joins the folios of
     * indices current-1 and current, e.g. page 4 gives the folios of 3 and 4 separated by a comma;
     * on a cover no comma is added. In portrait only index current-1 is used.
     */
    private fun calculateFolioNumbers(): String {
        val folioNumbers = StringBuilder()
        if (UIUtilsSDK.isLandscape(baseContext)) {
            folioNumbers.append(
                presenter.getFolioNumberFromPageIndex(
                    issueInformation.issueId,
                    pdfReaderActivity.readerView.getCurrentPage() - 1,
                ),
            )
            if (!isFrontOrBackCover()) {
                folioNumbers.append(",")
            }
            folioNumbers.append(
                presenter.getFolioNumberFromPageIndex(
                    issueInformation.issueId,
                    pdfReaderActivity.readerView.getCurrentPage(),
                ),
            )
        } else {
            folioNumbers.append(
                presenter.getFolioNumberFromPageIndex(
                    issueInformation.issueId,
                    pdfReaderActivity.readerView.getCurrentPage() - 1,
                ),
            )
        }
        return folioNumbers.toString()
    }

    /**
     * True on page 0 and on the page equal to numPdfPages, the spread positions that hold a single
     * cover page.
     */
    private fun isFrontOrBackCover() = pdfReaderActivity.readerView.getCurrentPage() == 0 ||
        pdfReaderActivity.readerView.getCurrentPage() == issueInformation.numPdfPages

    /**
     * Whole seconds elapsed since readingTimeStart, truncated; 12 500 ms gives "12".
     */
    private fun calculateReadingTimeValue(): String {
        val readingTime = System.currentTimeMillis() - readingTimeStart
        return TimeUnit.MILLISECONDS.toSeconds(readingTime).toString()
    }

    override fun onPageClicked() {
        toggleComponents()
    }

    override fun onScale(focX: Float, focY: Float, scale: Double) {
    }

    /**
     * Tracks the thumbnail tap and updates download priority; it does not move the reader view
     * itself.
     */
    override fun onThumbnailPressed(page: Int) {
        trackClickPageThumbnailBar(issueInformation)
        onPageSelected(page)
    }

    /**
     * Choosing a story from the stories dialog opens it in the HTML reader through the presenter.
     */
    override fun onClickStoryItem(articleId: Int, itemView: View) {
        trackActionChangePDFtoTextPopUp(articleId)
        presenter.navigateToHtmlReader(articleId)
    }

    override fun onClickOtherStories(
        storiesAvailableOnPage: List<StoriesAvailableOnPageViewItem>,
        itemView: View,
    ) {
        showStoriesAtThisPageDialog(
            storiesAvailableOnPage,
            R.string.zsdk_articles_at_this_page,
        )
    }

    /**
     * The reader view is released and pending loads are cancelled before the base class is
     * destroyed.
     */
    override fun onDestroy() {
        pdfReaderActivity.readerView.destroy()
        readerScope.cancel()
        super.onDestroy()
    }

    /**
     * Clearing isPaused lets auto-hide work again, and the reading timer restarts so time spent
     * paused is not counted.
     */
    override fun onResume() {
        isPaused = false
        super.onResume()
        pdfReaderActivity.readerView.resume(issueInformation)
        readingTimeStart = System.currentTimeMillis()
    }

    /**
     * The text tools dialog is dismissed on pause and a page-read event is sent for time up to
     * now.
     */
    override fun onPause() {
        isPaused = true
        super.onPause()
        pdfReaderActivity.readerView.pause()
        if (textToolsDialog?.isVisible == true) {
            textToolsDialog?.dismiss()
        }
        trackEventPageRead()
    }

    override fun onPdfBookmarkFromDialogClicked(pdfPage: Int) {
        presenter.onBookmarkItemSelected(pdfPage)
    }

    /**
     * A null list becomes an empty dialog list; the dialog is shown only after the presenter
     * answers with a theme callback.
     */
    override fun showPdfBookmarkDialog(pagesToBookmark: List<PdfToBookmarkViewItem>?) {
        bookmarkPdfPageDialogFragment = BookmarkPdfPageDialogFragment.newInstance(pagesToBookmark.orEmpty())
        presenter.checkCurrentThemeToShowPdfBookmarksDialog()
    }

    /**
     * Each bookmark theme callback sets the dialog's title and background colours for its theme,
     * then shows it.
     */
    override fun showPdfBookmarkDialogInLightTheme() {
        bookmarkPdfPageDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_light_theme,
            R.color.zsdk_bookmarks_page_dialog_background_light_theme,
        )
        showPdfBookmarksDialog()
    }

    override fun showPdfBookmarkDialogInDarkTheme() {
        bookmarkPdfPageDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_dark_theme,
            R.color.zsdk_bookmarks_page_dialog_background_dark_theme,
        )
        showPdfBookmarksDialog()
    }

    override fun showPdfBookmarkDialogInGreyTheme() {
        bookmarkPdfPageDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_grey_theme,
            R.color.zsdk_bookmarks_page_dialog_background_grey_theme,
        )
        showPdfBookmarksDialog()
    }

    override fun showPdfBookmarkDialogInSepiaTheme() {
        bookmarkPdfPageDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_sepia_theme,
            R.color.zsdk_bookmarks_page_dialog_background_sepia_theme,
        )
        showPdfBookmarksDialog()
    }

    /**
     * The stories dialog takes three colours: title, card item background and dialog background.
     */
    override fun showSelectStoryDialogInLightTheme() {
        storiesAtThisPageDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_light_theme,
            R.color.zsdk_select_story_dialog_card_item_background_light_theme,
            R.color.zsdk_select_story_dialog_background_light_theme,
        )
        showSelectStoryDialog()
    }

    override fun showSelectStoryDialogInDarkTheme() {
        storiesAtThisPageDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_dark_theme,
            R.color.zsdk_select_story_dialog_card_item_background_dark_theme,
            R.color.zsdk_select_story_dialog_background_dark_theme,
        )
        showSelectStoryDialog()
    }

    override fun showSelectStoryDialogInGreyTheme() {
        storiesAtThisPageDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_grey_theme,
            R.color.zsdk_select_story_dialog_card_item_background_grey_theme,
            R.color.zsdk_select_story_dialog_background_grey_theme,
        )
        showSelectStoryDialog()
    }

    override fun showSelectStoryDialogInSepiaTheme() {
        storiesAtThisPageDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_sepia_theme,
            R.color.zsdk_select_story_dialog_card_item_background_sepia_theme,
            R.color.zsdk_select_story_dialog_background_sepia_theme,
        )
        showSelectStoryDialog()
    }

    /**
     * The flag is always stored, but the bookmark icon is updated only when bookmarks are enabled
     * in the SDK preferences.
     */
    override fun toggleBookmarks(hasBookmarks: Boolean) {
        currentPageHasBookmarks = hasBookmarks
        if (CalnovoPro.sdk().preferences.isBookmarkEnabled) {
            pdfReaderActivity.readerView.setBookmarkStatus(currentPageHasBookmarks)
        }
    }

    /**
     * Builds the dialog and its click listener now, then asks the presenter for the theme; one of
     * the showSelectStoryDialog theme callbacks then shows it.
     */
    override fun showStoriesAtThisPageDialog(
        storiesAtThisPage: List<StoriesAvailableOnPageViewItem>,
        titleResId: Int,
    ) {
        storiesAtThisPageDialogFragment = StoriesAvailableOnPageDialogFragment.newInstance(
            storiesAtThisPage,
            R.layout.zsdk_stories_available_on_page_dialog,
            getString(titleResId),
        )
        storiesAtThisPageDialogFragment?.initializeOnClickStoryItemListener(this)
        presenter.checkCurrentThemeToShowSelectStoryDialog()
    }

    override fun onTextToolsClicked() {
        presenter.onTextToolsClicked()
    }

    override fun onTableOfContentsClicked() {
        pdfReaderActivity.tocLayout.show()
        trackClickOverview()
    }

    /**
     * Skipped while a text tools dialog is already added, so repeated taps do not add a second
     * one.
     */
    override fun showTextTools() {
        if (textToolsDialog?.isAdded != true) {
            showTextToolsDialog()
        }
    }

    /**
     * Applies the saved theme and brightness from preferences; a brightness of -1 keeps the
     * screen's current value.
     */
    override fun loadTextToolsPreferences(viewModeFromPreferences: ReaderTheme, currentBrightness: Int) {
        currentReaderTheme = viewModeFromPreferences
        this.currentBrightness = currentBrightness
        pdfReaderActivity.readerView.setCurrentTheme(currentReaderTheme)
        loadScreenBrightness()
    }

    override fun onHyperLinkClicked(url: String) {
        presenter.navigateToUrl(url)
    }

    /**
     * Only a missing email app is caught, and it is just logged.
     */
    override fun onMailToLinkClicked(mailToUrl: String) {
        try {
            presenter.sendEmailToRecipients(mailToUrl)
        } catch (ignored: ActivityNotFoundException) {
            Log.w(TAG, "There are no email clients installed")
        }
    }

    /**
     * Keys and fixed values are localized resource strings; the map is mutable so callers can add
     * entries, as trackDeletePdfBookmark does.
     */
    private fun getTrackingParamsForPdfBookmarks(issueInformation: IssueInformation, page: Int): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params[getString(R.string.zsdk_an_param_reading_mode_origin)] = getString(R.string.zsdk_an_value_pdf_mode)
        params[getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
        params[getString(R.string.zsdk_an_param_publication_id)] = issueInformation.publicationId.toString()
        params[getString(R.string.zsdk_an_param_page_number)] = page.toString()
        return params
    }

    /**
     * Saving goes to the presenter for storage, while onBrightnessChanged only applies the value
     * on screen.
     */
    override fun onBrightnessSaved(brightness: Int) {
        presenter.setScreenBrightness(brightness)
    }

    override fun onBrightnessChanged(brightness: Int) {
        setScreenBrightness(brightness)
    }

    /**
     * The visible page is tracked and then used as the start page for text mode.
     */
    override fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode) {
        val currentPage = pdfReaderActivity.readerView.currentVisiblePage
        trackActionChangePDFtoTextToolbar(issueInformation, currentPage)
        switchToTextReaderMode(currentPage)
    }

    override fun trackOnTextToolsClicked() {
        val params: MutableMap<String, String> = HashMap()
        params[getString(R.string.zsdk_an_param_reading_mode_origin)] = getString(R.string.zsdk_an_click_text_tools)
        params[getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
        params[getString(R.string.zsdk_an_param_publication_id)] = issueInformation.publicationId.toString()
        params[getString(R.string.zsdk_an_param_reading_mode)] = ReadMode.PDF.toString()
        params[getString(R.string.zsdk_an_param_page_number)] = pdfReaderActivity.readerView.currentVisiblePage.toString()
    }

    override fun animateBookmarkSet(page: Int) {
        pdfReaderActivity.readerView.animateBookmarkSet(page)
    }

    override fun onClickMenuHowToNavigate() {
        super.onClickMenuHowToNavigate()
        val sourceScreen = getString(R.string.zsdk_an_value_sourcescreen_pdf_reader)
        presenter.navigateToHowTo(sourceScreen)
    }

    /**
     * In landscape the page is shifted back by one before the presenter opens text mode, e.g. page
     * 6 becomes 5; portrait passes it unchanged.
     */
    private fun switchToTextReaderMode(currentPage: Int) {
        val initialHtmlPage = if (UIUtilsSDK.isLandscape(this)) (currentPage - 1) else currentPage
        presenter.onTextModeClicked(initialHtmlPage)
    }

    /**
     * Portrait bookmarks the visible page. In landscape, page 0 bookmarks page 1; otherwise the
     * presenter lists the pages of the spread: more than one opens the choice dialog, exactly one
     * bookmarks current-1, and an empty list does nothing.
     */
    private fun onBookmarkSelected() {
        val currentPage = pdfReaderActivity.readerView.currentVisiblePage
        if (UIUtilsSDK.isLandscape(applicationContext)) {
            if (currentPage == 0) {
                presenter.onBookmarkItemSelected(currentPage + 1)
            } else {
                val pdfToBookmark = presenter.getPdfThumbnailToBookmark(currentPage)
                if (pdfToBookmark.size > 1) {
                    showPdfBookmarkDialog(pdfToBookmark)
                } else if (pdfToBookmark.size == 1) {
                    presenter.onBookmarkItemSelected(currentPage - 1)
                }
            }
        } else {
            presenter.onBookmarkItemSelected(currentPage)
        }
    }

    private fun showSelectStoryDialog() {
        storiesAtThisPageDialogFragment?.show(supportFragmentManager, StoriesAvailableOnPageDialogFragment.TAG)
    }

    /**
     * A value of -1 reads the screen's brightness into the field so the text tools dialog shows
     * it; any other value is applied to the screen.
     */
    private fun loadScreenBrightness() {
        if (currentBrightness == -1) {
            currentBrightness = getScreenBrightness()
        } else {
            setScreenBrightness(currentBrightness)
        }
    }

    /**
     * When a text tool is unavailable in PDF mode, the switch-to-text dialog is built and shown
     * through the same theme callback flow as the other dialogs.
     */
    override fun onTextToolFeatureNotAvailable() {
        switchToTextModeDialogFragment = SwitchToTextModeDialogFragment.newInstance()
        presenter.checkCurrentThemeToShowSwitchToTextModeDialog()
    }

    override fun showSwitchToTextModeDialogInLightTheme() {
        switchToTextModeDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_light_theme,
            R.color.zsdk_select_story_dialog_background_light_theme,
        )
        showSwitchToTextModeDialog()
    }

    override fun showSwitchToTextModeDialogInDarkTheme() {
        switchToTextModeDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_dark_theme,
            R.color.zsdk_select_story_dialog_background_dark_theme,
        )
        showSwitchToTextModeDialog()
    }

    override fun showSwitchToTextModeDialogInGreyTheme() {
        switchToTextModeDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_grey_theme,
            R.color.zsdk_select_story_dialog_background_grey_theme,
        )
        showSwitchToTextModeDialog()
    }

    override fun showSwitchToTextModeDialogInSepiaTheme() {
        switchToTextModeDialogFragment?.setThemePalette(
            R.color.zsdk_dialog_title_sepia_theme,
            R.color.zsdk_select_story_dialog_background_sepia_theme,
        )
        showSwitchToTextModeDialog()
    }

    /**
     * Same text-mode switch as onReaderModeChanged, but tracked as coming from the dialog.
     */
    override fun onSwitchToTextModeClicked() {
        val currentPage = pdfReaderActivity.readerView.currentVisiblePage
        trackActionChangePdfToTextPopUp(issueInformation, currentPage)
        switchToTextReaderMode(currentPage)
    }

    override fun trackAddPdfBookmark(page: Int) {
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_action_add_pdf_bookmark), getTrackingParamsForPdfBookmarks(issueInformation, page))
    }

    /**
     * Same parameters as adding a bookmark, plus the source screen.
     */
    override fun trackDeletePdfBookmark(page: Int) {
        val params = getTrackingParamsForPdfBookmarks(issueInformation, page)
        params[getString(R.string.zsdk_an_param_sourcescreen)] = getString(R.string.zsdk_an_value_sourcescreen_reader)
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_action_delete_pdf_bookmark), params)
    }

    override fun trackChangesScreenBrightness() {
        trackActionChangeScreenBrightness()
    }

    /**
     * Parameters are keyed by string resource ids, not resolved strings; a null adPage is sent as
     * the text "null".
     */
    override fun trackClickReaderHyperlink(
        issueInformation: IssueInformation,
        page: Int,
        articleId: Int,
        url: String,
        readingMode: ReadMode,
        adPage: Boolean?,
    ) {
        val params = SparseArray<String?>()
        params.put(R.string.zsdk_an_param_issue_id, issueInformation?.issueId.toString())
        params.put(R.string.zsdk_an_param_publication_id, issueInformation?.publicationId.toString())
        params.put(R.string.zsdk_an_param_article_id, articleId.toString())
        params.put(R.string.zsdk_an_param_page, page.toString())
        params.put(R.string.zsdk_an_param_url, url)
        params.put(R.string.zsdk_an_param_reading_mode, readingMode.toString())
        params.put(R.string.zsdk_an_param_AdPage, adPage.toString())
        presenter.trackClickHyperlink(params)
    }

    /**
     * The click listener is attached to the fragment right after show is requested.
     */
    private fun showPdfBookmarksDialog() {
        bookmarkPdfPageDialogFragment?.show(supportFragmentManager, BookmarkPdfPageDialogFragment.TAG)
        bookmarkPdfPageDialogFragment?.onClickPdfToBookmarkItemListener = this
    }

    /**
     * The listener is set before showing, so the dialog's switch action reaches
     * onSwitchToTextModeClicked.
     */
    private fun showSwitchToTextModeDialog() {
        switchToTextModeDialogFragment?.setSwitchToTextModeActionsListener(this)
        switchToTextModeDialogFragment?.show(supportFragmentManager, SwitchToTextModeDialogFragment.TAG)
    }

    /**
     * Retry re-posts the current page's download priority, restarts the downloader and hides the
     * reader's error view.
     */
    private fun showRetrySnackBar() {
        showRetrySnackbar(pdfReaderActivity.coordinatorLayout) {
            onPageSelected(pdfReaderActivity.readerView.getCurrentPage())
            presenter.startDownloader()
            pdfReaderActivity.readerView.hideErrorView()
        }
    }

    /**
     * Every tap clears autoHideCancelled, then hides the toolbar and navigation if the toolbar is
     * shown or slides them back in otherwise.
     */
    private fun toggleComponents() {
        autoHideCancelled = false
        if (pdfReaderActivity.pdfToolbar.isShown) {
            hideComponents()
        } else {
            AnimationUtils.slideDownFromTop(pdfReaderActivity.pdfToolbar)
            pdfReaderActivity.readerView.showBottomNavigation()
            val readerPagesBottomSheetView = pdfReaderActivity.readerView.pdfReaderView.pdfPagesBottomSheet.root
            AnimationUtils.slideUpFromBottom(readerPagesBottomSheetView)
        }
    }

    override fun onNavBarScrolled() {
        autoHideCancelled = true
    }

    /**
     * The bookmark event is posted sticky, so a subscriber that registers later still receives it.
     */
    override fun onBookmarkClicked() {
        onBookmarkSelected()
        EventBus.getDefault().postSticky(BookmarkEvent)
    }

    /**
     * The dialog opens with the current theme and brightness; it is limited to PDF mode when the
     * issue does not allow HTML.
     */
    private fun showTextToolsDialog() {
        textToolsDialog = TextToolsDialogFragment.newInstance(
            currentReaderTheme,
            currentReadMode = ReadMode.PDF,
            currentScreenBrightness = currentBrightness,
            isOnlyPdfMode = !issueInformation.isAllowHtml,
            isTTSEnabled = CalnovoPro.sdk().preferences.isTTSEnabled,
        )
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    /**
     * Each theme callback applies the shared toolbar and bottom bar styling through the base
     * class, then sets the PDF bottom sheet colour, page background and table of contents style
     * for that theme.
     */
    override fun onLightThemeSelected() {
        val bottomBar = pdfReaderActivity.readerView.findViewById<ReaderBottomBar>(R.id.bottom_bar)
        super.onLightThemeSelected(
            bottomBar,
            pdfReaderActivity.pdfToolbar,
            pdfReaderActivity.pdfToolbarTitle,
        )
        pdfReaderActivity.readerView.setPdfNavigationBottomSheetColorMode(R.color.zsdk_pdf_day_mode_bottom_sheet_bkg)
        pdfReaderActivity.readerView.setPdfBackground(android.R.color.white)
        pdfReaderActivity.tocLayout.onLightThemeSelected()
    }

    override fun onDarkThemeSelected() {
        val bottomBar = pdfReaderActivity.readerView.findViewById<ReaderBottomBar>(R.id.bottom_bar)
        super.onDarkThemeSelected(
            bottomBar,
            pdfReaderActivity.pdfToolbar,
            pdfReaderActivity.pdfToolbarTitle,
        )
        pdfReaderActivity.readerView.setPdfNavigationBottomSheetColorMode(R.color.zsdk_pdf_night_mode_bottom_sheet_bkg)
        pdfReaderActivity.readerView.setPdfBackground(android.R.color.black)
        pdfReaderActivity.tocLayout.onDarkThemeSelected()
    }

    override fun onGreyThemeSelected() {
        val bottomBar = pdfReaderActivity.readerView.findViewById<ReaderBottomBar>(R.id.bottom_bar)
        super.onGreyThemeSelected(
            bottomBar,
            pdfReaderActivity.pdfToolbar,
            pdfReaderActivity.pdfToolbarTitle,
        )
        pdfReaderActivity.readerView.setPdfNavigationBottomSheetColorMode(R.color.zsdk_pdf_grey_mode_bottom_sheet_bkg)
        pdfReaderActivity.readerView.setPdfBackground(R.color.zsdk_grey_mode_bkg)
        pdfReaderActivity.tocLayout.onGreyThemeSelected()
    }

    override fun onSepiaThemeSelected() {
        val bottomBar = pdfReaderActivity.readerView.findViewById<ReaderBottomBar>(R.id.bottom_bar)
        super.onSepiaThemeSelected(
            bottomBar,
            pdfReaderActivity.pdfToolbar,
            pdfReaderActivity.pdfToolbarTitle,
        )
        pdfReaderActivity.readerView.setPdfNavigationBottomSheetColorMode(R.color.zsdk_pdf_sepia_mode_bottom_sheet_bkg)
        pdfReaderActivity.readerView.setPdfBackground(R.color.zsdk_sepia_mode_bkg)
        pdfReaderActivity.tocLayout.onSepiaThemeSelected()
    }

    /**
     * The presenter gets the old and new themes before the field is updated; the reader view then
     * follows the new theme.
     */
    override fun onThemeModeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme) {
        presenter.onReaderThemeChanged(oldTheme, newTheme)
        currentReaderTheme = newTheme
        pdfReaderActivity.readerView.setCurrentTheme(newTheme)
    }

    /**
     * Subscriptions last only from start to stop, so download events arriving while stopped are
     * not delivered to this activity.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Lets the reader view free what it holds when the system runs low on memory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        pdfReaderActivity.readerView.purgeMemory()
    }

    /**
     * A new intent reuses this activity and jumps to its page extra, falling back to the last item
     * read or 0, as on a fresh start.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val realPage = issueInformation.lastItemRead ?: 0

        val intentPage = intent.getIntExtra("EXTRA_CURRENT_RELATIVE_PAGE", realPage)
        pdfReaderActivity.readerView.setCurrentPage(intentPage)
        onPageSelected(intentPage)
    }

    private fun trackClickPageThumbnailBar(issueInformation: IssueInformation) {
        val params = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_click_page_thumbnail_bar), params)
    }

    /**
     * Adds the folio text and the seconds since readingTimeStart to the complete issue parameters.
     */
    private fun trackEventPageRead() {
        val params = ReaderTrackerHelper.getIssueCompleteInformationRelatedTrackParams(this, issueInformation)
        params[getString(R.string.zsdk_an_param_page_number)] = calculateFolioNumbers()
        params[getString(R.string.zsdk_an_param_reading_time)] = calculateReadingTimeValue()
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_event_page_read), params)
    }

    private fun trackScreenPdfIssueStart(issueInformation: IssueInformation) {
        val params = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
        AnalyticsManager.trackScreen(
            getString(R.string.zsdk_an_screen_group_reader),
            getString(R.string.zsdk_an_screen_reader_pdf_issue_start),
            params,
        )
    }

    private fun trackEventPdfIssueStart(issueInformation: IssueInformation) {
        val params = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_event_pdf_issue_start), params)
    }

    private fun trackActionChangePDFtoTextToolbar(issueInformation: IssueInformation, page: Int) {
        val params = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
        params[getString(R.string.zsdk_an_param_page)] = page.toString()
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_action_change_pdf_to_text_toolbar), params)
    }

    /**
     * Tracks a switch to text mode made from the dialog, with the page and the dialog as source
     * screen.
     */
    private fun trackActionChangePdfToTextPopUp(issueInformation: IssueInformation, page: Int) {
        val params = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
        params[getString(R.string.zsdk_an_param_page)] = page.toString()
        params[getString(R.string.zsdk_an_param_sourcescreen)] = getString(
            R.string.zsdk_an_value_sourcescreen_dialog,
        )
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_action_change_pdf_to_text_popup), params)
    }

    /**
     * Same event as the dialog switch, but carries the chosen article id and the reader's current
     * page.
     */
    private fun trackActionChangePDFtoTextPopUp(articleId: Int) {
        val params = ReaderTrackerHelper.getIssueInformationRelatedTrackParams(this, issueInformation)
        params[getString(R.string.zsdk_an_param_article_id)] = articleId.toString()
        params[getString(R.string.zsdk_an_param_page)] = pdfReaderActivity.readerView.getCurrentPage().toString()
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_action_change_pdf_to_text_popup), params)
    }

    private fun trackActionChangeScreenBrightness() {
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_action_change_screen_brightness))
    }
}

/**
 * Bundle key for the orientation saved on rotation, read back in setPdfReaderCurrentPage.
 */
private const val SAVED_ORIENTATION = "extra_last_orientation"
/**
 * Log tag used by the error and email handlers.
 */
private val TAG = PdfReaderActivity::class.java.simpleName
