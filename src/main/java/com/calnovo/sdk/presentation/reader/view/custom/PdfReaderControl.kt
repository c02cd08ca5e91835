/*
 * Shows an issue's PDF in a PDFTron view that fills in page by page as per-page files arrive. When
 * no full issue file exists, opening builds a document from one downloaded page plus blank
 * placeholders sized from it. An IO coroutine then takes file indices off a pending queue and
 * swaps each placeholder for that file's page. onPageDownloaded feeds the queue and marks pages
 * for a layout refresh, which onPageChange triggers when the view scrolls over them. Gesture and
 * page events go to a weakly held listener, and setIssue must run, through openCurrentIssue or
 * openIssue, before any member that reads issueInformation.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import analytics2.AnalyticsManager
import com.pdftron.common.PDFNetException
import com.pdftron.pdf.PDFDoc
import com.pdftron.pdf.PDFViewCtrl
import com.pdftron.pdf.Page
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Serves as its own PdfControlListener for the gesture tool manager and as its own page-change
 * listener, passing most events on to the outside listener.
 */
class PdfReaderControl : PDFViewCtrl, PdfControlListener, PDFViewCtrl.PageChangeListener {
    /**
     * Must be assigned before openCurrentIssue or openIssue, which read passwords through it;
     * reading a lateinit property before assignment throws.
     */
    lateinit var pdfPasswordRepository: PdfPasswordRepository

    private var ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private var mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * getPdfPage and getFullPdfFile read this with !!, so it must be set before an issue is
     * opened; only existAtLeastOnePage tolerates null.
     */
    var fileSystemRepository: FileSystemRepository? = null
    private lateinit var issueInformation: IssueInformation
    /**
     * Held weakly so this view does not keep the listener alive; each forward does nothing once
     * the reference is cleared or collected.
     */
    private var mPdfCtrlListeners: WeakReference<PdfControlListener>? = null
    /**
     * Zero-based page file indices still waiting to be inserted; both the IO loop and
     * onPageDownloaded touch it, hence a concurrent queue.
     */
    private val queuePendingPages = ConcurrentLinkedQueue<Int>()
    /**
     * Zero-based file indices already swapped into the document; its size is what ends the loading
     * loop.
     */
    private val pagesContentLoadedList = CopyOnWriteArrayList<Int>()
    /**
     * One-based page kept by setCurrentPage while no document exists, then used to pick the base
     * file and the first page shown.
     */
    private var requestedPage: Int = 0
    private var isLandscape: Boolean = false
    /**
     * One-based pages whose content has arrived and that get a layout refresh the next time the
     * view scrolls over them.
     */
    private val pagesToRenderList = mutableListOf<Int>()
    /**
     * Last page onPageChange reported, or -1 before the first event.
     */
    private var actualPage = -1

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Opens file pageNum, copies its first page into the document at one-based position pageNum +
     * 1 and records it as loaded. If the file is missing or fails to open, it only logs or does
     * nothing, and the index is not put back in the queue.
     */
    private fun addPageToDoc(pageNum: Int, pdfPasswords: List<String>) {
        try {
            getPdfPage(pageNum, pdfPasswords)
        } catch (ex: Exception) {
            Log.e(TAG, "Error while opening page file", ex)
            null
        }?.let {
            var page: Page? = null
            try {
                page = it.getPage(1)
                val pageNumber = pageNum + 1
                val doc = doc
                doc?.let {
                    // Skips indices past the end: in portrait a 10-page issue has 10 document
                    // pages, yet the queue also holds file 10, whose page 11 is dropped here.
                    if (page != null && pageNumber <= pageCount) {
                        Log.d(TAG, "${issueInformation.publicationName}[$pageNumber]")
                        // Swap the blank placeholder page for the downloaded one under the
                        // document's lock, which the view's reads of it also take
                        synchronized(doc) {
                            // Inserting at pageNumber pushes the placeholder to pageNumber + 1,
                            // which is then removed; file 4, for example, lands at page 5 and the
                            // old page 5, now at 6, goes.
                            doc.pageInsert(doc.getPageIterator(pageNumber), page)
                            doc.pageRemove(doc.getPageIterator(pageNumber + 1))
                        }

                        pagesContentLoadedList.add(pageNum)
                    }

                    // Refreshes only when the page is at or next to the one on screen: for file 4
                    // (page 5), an actualPage of 3, 4 or 5 triggers it.
                    if (pageNum == actualPage || pageNumber == actualPage || pageNum - 1 == actualPage) {
                        updateReaderView()
                    }
                }
            } catch (ex: PDFNetException) {
                Log.e(TAG, "Error while adding page to doc", ex)
            } catch (ex: IOException) {
                Log.e(TAG, "Error while adding page to doc", ex)
            } catch (ex: Exception) {
                Log.e(TAG, "addPageToDoc", ex)
            } finally {
                // Closes the single-page file's document whether or not the insert succeeded.
                try {
                    it.close()
                } catch (ex: PDFNetException) {
                    Log.e(TAG, "addPageToDoc finally", ex)
                } catch (e: Exception) {
                    Log.e(TAG, "addPageToDoc finally", e)
                }
            }
        }
    }

    /**
     * Runs on the IO scope until destroy clears doc or as many pages as numPdfPages are loaded; an
     * empty queue only makes poll return null, and the loop goes round again.
     */
    private fun chargeAllPagesContent(pdfPasswords: List<String>) {
        ioScope.launch {
            while (doc != null && pagesContentLoadedList.size < issueInformation.numPdfPages) {
                queuePendingPages.poll()?.let {
                    // Tells the listener, on the main thread, as soon as an index is taken off the
                    // queue and before its insert.
                    readyToRead()
                    addPageToDoc(it, pdfPasswords)
                }
            }
        }
    }

    /**
     * The requested page's file (document page n is file n - 1; page 0, none given, is file 0) is
     * opened as the base document, so its page 1 is real content and its box sizes every
     * placeholder. Returns null if that file does not exist. On an exception, it returns whatever
     * was built so far.
     */
    private fun createBlankDoc(pdfPasswords: List<String>): PDFDoc? {
        var doc: PDFDoc? = null
        try {
            doc = getPdfPage(maxOf(requestedPage - 1, 0), pdfPasswords)

            var pagesNum = issueInformation.numPdfPages
            // Landscape gets one extra page, so a 10-page issue becomes an 11-page document in the
            // facing layout.
            if (isLandscape) ++pagesNum

            val pdfRect = doc?.getPage(1)?.visibleContentBox
            val newPage = doc?.pageCreate(pdfRect)

            // Starts at 1 because the base file already supplies page 1: a pagesNum of 10 pushes 9
            // placeholders.
            var index = 1
            while (index < pagesNum) {
                doc?.pagePushBack(newPage)
                ++index
            }
        } catch (ex: FileNotFoundException) {
            AnalyticsManager.logError(TAG, "Error while creating blank pages, file not found ${ex.message}", ex)
            Log.e(TAG, "Error while creating blank pages, file not found", ex)
        } catch (ex: Exception) {
            Log.e(TAG, "Error while creating blank pages", ex)
        }
        return doc
    }

    /**
     * Candidate passwords for this issue, which openPdfPage tries in order.
     */
    private suspend fun getPasswordToReadPdf(): List<String> = pdfPasswordRepository.getPdfPassword(issueInformation.issueId)

    @Throws(IOException::class, PDFNetException::class, FileNotFoundException::class)
    private fun getPdfPage(pageNum: Int, pdfPasswords: List<String>): PDFDoc? {
        val file = fileSystemRepository!!.getPdfFile(issueInformation.publicationId, issueInformation.issueId, pageNum)
        if (file.exists()) return openPdfPage(file, pdfPasswords)
        return null
    }

    private fun init() {
        isLandscape = UIUtilsSDK.isLandscape(context)
        initializePdfTronSdk()
    }

    private fun initPendingQueue() {
        queuePendingPages.clear()
        // Queues every index from 0 to numPdfPages inclusive, so a 10-page issue queues 11
        // indices, 0 through 10.
        queuePendingPages.addAll((0..issueInformation.numPdfPages).toList())
    }

    private fun initializePdfTronSdk() {
        try {
            toolManager = PdfGestureToolManager(this, this)
            // The cache gets a third of the maximum heap in mebibytes: a 384 MiB heap gives 128.
            renderedContentCacheSize = Runtime.getRuntime().maxMemory() / 1048576 / 3
            isCaching = true
            isHighlightFields = true
            // Relative limits keep zoom between the fitted size and six times it.
            setZoomLimits(PDFViewCtrl.ZoomLimitMode.RELATIVE, 1.0, 6.0)
            setPageSpacing(0, 0, 0, 0)
            drawAnnotations = false
            setProgressiveRendering(true, 500, 100)
            addPageChangeListener(this)
            setClientBackgroundColor(0, 0, 0, false)
            setOrientation()
        } catch (e: Exception) {
            Log.e(TAG, "Unable to initialize PDFTron", e)
        }
    }

    /**
     * Builds the document and starts the progressive load only when the full issue file is absent;
     * if it exists, nothing is built here and true is returned. False means no base document could
     * be made.
     */
    private fun openCurrentIssueWithPassword(pdfPasswords: List<String>): Boolean {
        if (!getFullPdfFile().exists()) {
            initPendingQueue()
            doc = createBlankDoc(pdfPasswords) ?: return false
            chargeAllPagesContent(pdfPasswords)
            // Now that doc is set, this moves to the page held in requestedPage instead of only
            // storing it.
            setCurrentPage(requestedPage)
        }
        return true
    }

    @Throws(IOException::class, PDFNetException::class, FileNotFoundException::class)
    private fun openPdfPage(file: File, pdfPasswords: List<String>): PDFDoc {
        PDFDoc(FileInputStream(file)).apply {
            // Try each password until one unlocks the document
            var unlocked = false
            for (password in pdfPasswords) {
                if (!unlocked) {
                    unlocked = initStdSecurityHandler(password)
                }
            }
            return this
        }
    }

    private fun readyToRead() {
        mainScope.launch {
            mPdfCtrlListeners?.get()?.onSomeContentLoaded()
        }
    }

    private fun getFullPdfFile(): File = fileSystemRepository!!.getPdfFullFile(issueInformation.publicationId, issueInformation.issueId)

    private fun setIssue(issueInformation: IssueInformation) {
        this.issueInformation = issueInformation
    }

    /**
     * Landscape shows pages side by side with the cover alone, fitted to height; portrait shows
     * one page fitted to width.
     */
    private fun setOrientation() {
        if (isLandscape) {
            setPagePresentationMode(PDFViewCtrl.PagePresentationMode.FACING_COVER)
            pageViewMode = PDFViewCtrl.PageViewMode.FIT_HEIGHT
        } else {
            setPagePresentationMode(PDFViewCtrl.PagePresentationMode.SINGLE)
            pageViewMode = PDFViewCtrl.PageViewMode.FIT_WIDTH
        }
    }

    /**
     * Posts updatePageLayout to the main thread, since addPageToDoc calls this from the IO
     * coroutine.
     */
    private fun updateReaderView() {
        try {
            mainScope.launch {
                updatePageLayout()
            }
        } catch (ex: Exception) {
            Log.e(TAG, "Error while updating page layout", ex)
        }
    }

    /**
     * Cancelling both scopes stops the loader and any pending main-thread posts; clearing doc also
     * ends the loader's while condition.
     */
    @Synchronized
    override fun destroy() {
        super.destroy()
        ioScope.cancel()
        mainScope.cancel()
        removePageChangeListener(this)
        mPdfCtrlListeners = null
        doc = null
    }

    /**
     * True if either the full issue file or page file 0 is on disk; it reads issueInformation, so
     * an issue must already be set.
     */
    fun existAtLeastOnePage(): Boolean {
        return fileSystemRepository?.getPdfFullFile(issueInformation.publicationId, issueInformation.issueId)?.exists() ?: false ||
                fileSystemRepository?.getPdfFile(issueInformation.publicationId, issueInformation.issueId, 0)?.exists() ?: false
    }

    override fun onBeginPageChange() {
    }

    override fun onHyperLinkClicked(url: String) {
        mPdfCtrlListeners?.get()?.onHyperLinkClicked(url)
    }

    override fun onMailToLinkClicked(recipient: String) {
        mPdfCtrlListeners?.get()?.onMailToLinkClicked(recipient)
    }

    /**
     * actualPage is updated for every state, including BEGIN, so addPageToDoc compares against the
     * newest page.
     */
    override fun onPageChange(oldPage: Int, currentPage: Int, state: PDFViewCtrl.PageChangeState) {
        when (state) {
            PDFViewCtrl.PageChangeState.BEGIN ->
                mPdfCtrlListeners?.get()?.onBeginPageChange()
            PDFViewCtrl.PageChangeState.ONGOING -> {
                if (pagesToRenderList.contains(currentPage)) {
                    updateReaderView()
                    // Only one occurrence is removed, so a page reported downloaded twice gets a
                    // refresh on each of two passes.
                    pagesToRenderList.remove(currentPage)
                }
            }
            PDFViewCtrl.PageChangeState.END ->
                mPdfCtrlListeners?.get()?.onPageChanged(currentPage)
        }
        actualPage = currentPage
    }

    override fun onPageChanged(pos: Int) {
        mPdfCtrlListeners?.get()?.onPageChanged(pos)
    }

    override fun onPageClicked() {
        mPdfCtrlListeners?.get()?.onPageClicked()
    }

    override fun onPageDownloaded(pageNum: Int) {
        // This check stops a page from being queued twice. The page is still marked for a render
        // refresh either way, by its one-based document page, as onPageChange reports it.
        if (!pagesContentLoadedList.contains(pageNum) && !queuePendingPages.contains(pageNum)) {
            queuePendingPages.add(pageNum)
        }
        pagesToRenderList.add(pageNum + 1)
    }

    override fun onScale(prevScale: Float, maxScale: Float, currentScale: Double) {
        // Sends the view's own zoom rather than the currentScale argument.
        mPdfCtrlListeners?.get()?.onScale(prevScale, maxScale, this.zoom)
    }

    override fun onScaleEnd() {
        mPdfCtrlListeners?.get()?.onScaleEnd()
    }

    override fun onSomeContentLoaded() {
    }

    override fun onSwipeUp() {
        mPdfCtrlListeners?.get()?.onSwipeUp()
    }

    /**
     * Returns false when no base document could be built; openIssue does the same work but drops
     * that result.
     */
    suspend fun openCurrentIssue(issueInformation: IssueInformation): Boolean {
        setIssue(issueInformation)
        getPasswordToReadPdf().let {
            return openCurrentIssueWithPassword(it)
        }
    }

    suspend fun openIssue(issueInformation: IssueInformation) {
        setIssue(issueInformation)
        getPasswordToReadPdf().let { openCurrentIssueWithPassword(it) }
    }

    /**
     * Before a document exists, the page is only remembered and true is returned, so callers may
     * pick a page before opening.
     */
    override fun setCurrentPage(page: Int): Boolean {
        return if (doc != null) {
            super.setCurrentPage(page)
        } else {
            requestedPage = page
            true
        }
    }

    fun setPdfCtrlListeners(listeners: PdfControlListener?) {
        mPdfCtrlListeners = listeners?.let {
            WeakReference(it)
        }
    }

    /**
     * Maps a zero-based position to a one-based page; in landscape each position spans two pages,
     * so position 3 gives page 7 there and page 4 in portrait.
     */
    fun setPdfPageByRelativePosition(position: Int) {
        setCurrentPage((if (isLandscape) 2 * position else position) + 1)
    }
}
