/*
 * Hosts the PDF reader controller together with a bottom bar and a bottom sheet of page
 * thumbnails, and keeps the thumbnail strip in step with the page the controller shows. A host
 * wires it up in order: it builds the view, sets the theme and repositories, calls initIssue and
 * then loadIssue, and calls resume, which builds the bottom-sheet behaviour. The controller
 * reports page changes and gestures through PdfControlListener. This view re-centres the strip and
 * passes each event on to a weakly held outside listener. While the first page is not yet
 * openable, waitForFirstPage makes download events, resume and download errors retry the open or
 * show the error view.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pdftron.common.PDFNetException
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkPdfReaderViewBinding
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.common.view.LinearLayoutManagerRTLSupport
import com.calnovo.sdk.presentation.reader.view.adapter.PagesBaseOverviewAdapter
import com.calnovo.sdk.presentation.reader.view.adapter.PagesLandscapeOverviewAdapter
import com.calnovo.sdk.presentation.reader.view.adapter.PagesPortraitOverviewAdapter
import com.calnovo.sdk.presentation.reader.view.util.ItemOffsetDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.extensions.ImageLoader
import utils.ViewVisibility
import java.lang.ref.WeakReference

class PdfReaderView : RelativeLayout, PagesLandscapeOverviewAdapter.OnClickThumbnailItemListener, PagesPortraitOverviewAdapter.OnClickThumbnailItemListener, PdfControlListener {

    /**
     * Callbacks for the host: page selection, the first scroll of the thumbnail strip after setup,
     * and thumbnail taps, which carry the page value the adapter supplied.
     */
    interface PdfReaderViewListeners {
        fun onPageSelected(pageIndex: Int)
        fun onNavBarScrolled()
        fun onThumbnailPressed(index: Int)
    }

    var pdfReaderViewListeners: PdfReaderViewListeners? = null

    var pdfReaderView: ZsdkPdfReaderViewBinding

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var HALF_SCREEN_OFFSET = 0.0f
    private var STATE_UNDEFINED = 0
    private var layoutManager: LinearLayoutManager? = null
    private var listThumbnailItems: List<ThumbnailItem>? = null
    private var navigationAdapter: PagesBaseOverviewAdapter<*>? = null
    private lateinit var ctx: Context
    private var pdfCtrlListeners: WeakReference<PdfControlListener>? = null
    /**
     * Set from the result of the controller's openCurrentIssue: true while the first page could
     * not be opened and a later download or resume should retry.
     */
    private var waitForFirstPage = false
    private var issueHandler: Handler? = null
    var currentReaderTheme: ReaderTheme? = null
        private set
    private var enableThumbnailsNavigation = false
    private var recyclerScrollListener: RecyclerView.OnScrollListener? = null
    private var isRightToLeft: Boolean = false
    private var bottomPullDetector: GestureDetectorCompat? = null
    private var landscapeOverviewListener: PagesLandscapeOverviewAdapter.OnClickThumbnailItemListener? = null
    private var portraitOverviewListener: PagesPortraitOverviewAdapter.OnClickThumbnailItemListener? = null
    /**
     * Tracks whether the thumbnail sheet is showing its expanded adapter, so the adapter is
     * rebuilt only on a real change between the two sizes.
     */
    private var isExpanded = false
    /**
     * True from STATE_SETTLING until the next drag, so onSlide does not rebuild adapters while the
     * sheet animates to rest on its own.
     */
    private var isSettling = false

    /**
     * A page index clamped to zero or more, from getCurrentPage or onPageChanged. In portrait the
     * strip shows it one position earlier.
     */
    var currentVisiblePage = 0
        private set

    constructor(context: Context) : super(context) {
        pdfReaderView = ZsdkPdfReaderViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        ctx = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        pdfReaderView = ZsdkPdfReaderViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        ctx = context
    }

    /**
     * Only this constructor creates the handler, reads the thumbnail preference, attaches the pull
     * detector and sets the overview listeners. The other two constructors only inflate the
     * layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        pdfReaderView = ZsdkPdfReaderViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        ctx = context

        issueHandler = Handler()

        val sdk = CalnovoPro.sdk()

        enableThumbnailsNavigation = sdk.preferences.showThumbnailsBar
        if (enableThumbnailsNavigation) {
            // Removes itself after its first scroll-state change, so onNavBarScrolled reaches the
            // host once per setup, not on every scroll.
            recyclerScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (this@PdfReaderView.pdfReaderViewListeners != null)
                        this@PdfReaderView.pdfReaderViewListeners?.onNavBarScrolled()
                    pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.removeOnScrollListener(this)
                }
            }
            pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.addOnScrollListener(recyclerScrollListener!!)
        }
        else {
            ViewVisibility.hide(pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView)
        }

        isRightToLeft = false

        bottomPullDetector = GestureDetectorCompat(context, BottomPullGestureListener())

        pdfReaderView.bottomBar.setReadingMode(ReadMode.PDF)
        pdfReaderView.bottomBar.setElements(true, CalnovoPro.sdk().preferences.isBookmarkEnabled, true, true)

        // Every touch on the bar is fed to the pull detector and consumed, so an upward drag on
        // the bar can bring back a hidden thumbnail sheet.
        pdfReaderView.bottomBar.setOnTouchListener { v, event ->
            bottomPullDetector!!.onTouchEvent(event)
            return@setOnTouchListener true
        }

        landscapeOverviewListener = this
        portraitOverviewListener = this

        isExpanded = false
        isSettling = false
    }

    /**
     * The error view is cleared and the loader shown until onSomeContentLoaded hides it. The
     * right-to-left setting is applied only once the controller reports the document loaded.
     */
    fun initIssue(issueInformation: IssueInformation, thumbnailItems: List<ThumbnailItem>) {
        pdfReaderView.zsdkErrorViewId.errorView.visibility = View.GONE

        initRecycler(thumbnailItems, issueInformation.isRightToLeft)
        listThumbnailItems = thumbnailItems

        pdfReaderView.bottomBar.setViewModeVisibility(issueInformation.isAllowHtml)
        pdfReaderView.bottomBar.setTableOfContentVisibility(issueInformation.isAllowHtml)

        showLoading()

        pdfReaderView.pdfReaderController.addDocumentLoadListener {
            try {
                pdfReaderView.pdfReaderController.setRightToLeftLanguage(issueInformation.isRightToLeft)
            } catch (e: PDFNetException) {
                Log.e(TAG, "Error with right to left config: " + e.message)
            }
        }
    }

    /**
     * The adapter takes currentReaderTheme as it is now, so setCurrentTheme should come before
     * initIssue, or the strip starts without a theme until the next update. This also registers
     * this view as the controller's listener, which drives onPageChanged and the forwarding
     * methods.
     */
    private fun initRecycler(list: List<ThumbnailItem>, isRightToLeft: Boolean) {
        layoutManager = LinearLayoutManagerRTLSupport(context, LinearLayoutManager.HORIZONTAL, isRightToLeft)
        pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.layoutManager = layoutManager
        this.isRightToLeft = isRightToLeft

        if (enableThumbnailsNavigation) {
            pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.addItemDecoration(ItemOffsetDecoration(context, R.dimen.zsdk_item_margin))
            // A change duration of 0 stops the animator from cross-fading a thumbnail when its
            // highlight changes.
            if (pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.itemAnimator != null) {
                pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.itemAnimator?.setChangeDuration(0)
            }

            // Orientation is read once here. The landscape adapter also gets the reading
            // direction, while the portrait one does not.
            navigationAdapter = if (Configuration.ORIENTATION_LANDSCAPE == this.resources.configuration.orientation)
                PagesLandscapeOverviewAdapter(context, list, R.layout.zsdk_bottom_navigation_thumbnail_item_landscape, currentReaderTheme, true, this, isRightToLeft, 4)
            else
                PagesPortraitOverviewAdapter(context, list, R.layout.zsdk_bottom_navigation_thumbnail_item_portrait, currentReaderTheme, true, this, 4)

            pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.setHasFixedSize(false)
            pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.adapter = navigationAdapter
        }

        pdfReaderView.pdfReaderController.setPdfCtrlListeners(this)
    }

    private fun initializeBottomSheet() {
        // Set recycler view visible height //
        pdfReaderView.transitionsContainer.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once per call, because it removes itself. The peek height becomes the sheet's
            // full measured height, so the collapsed state shows the whole strip.
            override fun onGlobalLayout() {
                pdfReaderView.transitionsContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val observerHeight = pdfReaderView.pdfPagesBottomSheet.pdfPagesBottomSheetId.measuredHeight
                bottomSheetBehavior?.setPeekHeight(observerHeight)
                pdfReaderView.bookmarkAnimation.x = pdfReaderView.bottomBar.findViewById<View>(R.id.bookmarks).x
            }
        })
        // Set bottom sheet behavior //
        bottomSheetBehavior = BottomSheetBehavior.from(pdfReaderView.pdfPagesBottomSheet.pdfPagesBottomSheetId)
        // Hideable lets the sheet reach STATE_HIDDEN, which the pull gesture later reverses.
        bottomSheetBehavior?.setHideable(true)
        bottomSheetBehavior?.addBottomSheetCallback(object:BottomSheetBehavior.BottomSheetCallback()  {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (!isSettling) {
                    // HALF_SCREEN_OFFSET stays 0.0f in this class, so this means the sheet has
                    // moved below its collapsed position. BottomSheetBehavior reports offsets from
                    // -1 to 0 between hidden and collapsed.
                    if (isExpanded && (slideOffset < HALF_SCREEN_OFFSET || slideOffset.isNaN())) {
                        refreshNavigationRecyclerView(4)
                        isExpanded = false
                    }
                    else if(!isExpanded && slideOffset.isNaN()){
                        refreshNavigationRecyclerView(3)
                        isExpanded = true
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when(newState) {
                    BottomSheetBehavior.STATE_DRAGGING ->
                        isSettling = false
                    BottomSheetBehavior.STATE_SETTLING ->
                        isSettling = true
                    BottomSheetBehavior.STATE_EXPANDED ->
                        isExpanded = true
                    // Rebuilds the small adapter only when leaving an expanded state, which avoids
                    // resetting the strip on a collapse it was already in.
                    BottomSheetBehavior.STATE_COLLAPSED ->{
                        if (isExpanded) {
                            refreshNavigationRecyclerView(4)
                        }
                        isExpanded = false
                    }
                    BottomSheetBehavior.STATE_HIDDEN ->
                        isExpanded = false
                }
            }
        })
    }

    /**
     * Swaps in a fresh adapter whose last argument is thumbSize. A landscape phone returns before
     * any change, so there the strip keeps its first adapter. Re-applying the current page marks
     * it in the new adapter, and also sets the controller to the page it already shows.
     */
    private fun refreshNavigationRecyclerView(thumbSize: Int) {
        val adapter = if (Configuration.ORIENTATION_PORTRAIT == this.resources.configuration.orientation)
            PagesPortraitOverviewAdapter(context, listThumbnailItems, R.layout.zsdk_bottom_navigation_thumbnail_item_portrait, currentReaderTheme, true, this.portraitOverviewListener, thumbSize)
        else if (Configuration.ORIENTATION_LANDSCAPE == this.resources.configuration.orientation && this.resources.getBoolean(R.bool.zsdk_isTablet))
            PagesLandscapeOverviewAdapter(context, listThumbnailItems, R.layout.zsdk_bottom_navigation_thumbnail_item_landscape, currentReaderTheme, true, this.landscapeOverviewListener, isRightToLeft, thumbSize)
        else
            return
        navigationAdapter = adapter
        pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.adapter = adapter
        setCurrentPage(getCurrentPage())
    }

    private fun showLoading() {
        pdfReaderView.pbLoading.visibility = View.VISIBLE
        pdfReaderView.pdfReaderController.visibility = View.INVISIBLE
        pdfReaderView.bottomBar.visibility = View.INVISIBLE
    }

    /**
     * A fully downloaded issue is opened directly. Otherwise openCurrentIssue starts a partial
     * open, which waitForFirstPage may have to retry.
     */
    suspend fun loadIssue(issueInformation: IssueInformation) {
        if (issueInformation.isPdfDownloadCompleted) {
            pdfReaderView.pdfReaderController.openIssue(issueInformation)
        } else {
            openCurrentIssue(issueInformation)
        }
    }

    /**
     * The strip position comes from the page. In landscape, page 5 gives position 2 (5 / 2). In
     * portrait, page 5 gives position 4. The page is stored even when no scroll happens.
     */
    private fun syncNavBarPageIndexWithPdfCtrlPageIndex(currentVisiblePage: Int) {
        val scrollToPage: Int = if (UIUtilsSDK.isLandscape(context)) {
            currentVisiblePage / 2
        } else {
            currentVisiblePage - 1
        }

        this.currentVisiblePage = currentVisiblePage

        val layoutManager = pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.layoutManager
        // If no item is completely visible, the position is RecyclerView.NO_POSITION, the view
        // lookup gives null, and the strip is left where it is.
        val firstVisiblePosition = this.layoutManager!!.findFirstCompletelyVisibleItemPosition()
        val viewAtPosition = layoutManager!!.findViewByPosition(firstVisiblePosition)

        if (enableThumbnailsNavigation && viewAtPosition != null) {
            val itemWidth = viewAtPosition.width
            val halfItem = itemWidth / 2

            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val widthScreen = wm.defaultDisplay.width
            val halfScreen = widthScreen / 2
            // The offset centres the item on screen. With a screen 1080 wide and an item 200 wide,
            // the offset is 540 - 100 = 440 from the left edge.
            val offset = halfScreen - halfItem

            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scrollToPage, offset)

            if (navigationAdapter != null) {
                navigationAdapter!!.setCurrentVisiblePage(this.currentVisiblePage)
            }
        }
    }

    fun hideLoading() {
        pdfReaderView.pbLoading.visibility = View.GONE
        pdfReaderView.pdfReaderController.visibility = View.VISIBLE
        pdfReaderView.bottomBar.visibility = View.VISIBLE
    }

    override fun onSomeContentLoaded() {
        hideLoading()
    }

    /**
     * The error view appears only while the first page is still awaited. Failures after content is
     * shown leave the reader as it is.
     */
    fun onDownloadError() {
        if (waitForFirstPage) {
            pdfReaderView.pbLoading.visibility = View.GONE
            pdfReaderView.zsdkErrorViewId.errorView.visibility = View.VISIBLE
        }
    }

    private fun openCurrentIssue(issueInformation: IssueInformation) {

        // Runs on the main thread without being awaited, so waitForFirstPage is updated some time
        // after this method returns.
        CoroutineScope(Dispatchers.Main).launch {
            waitForFirstPage = !pdfReaderView.pdfReaderController.openCurrentIssue(issueInformation)
        }
    }

    /**
     * Only a report for page 0 triggers a retry, and only while waiting. It is posted to the
     * handler, which exists only when the two-argument constructor was used.
     */
    fun downloaderResponseEvent(issueInformation: IssueInformation, currentPage: Int) {
        run {
            if (waitForFirstPage && currentPage == 0)
                this.issueHandler?.post{
                    openCurrentIssue(issueInformation)
                }
        }
    }

    fun purgeMemory() {
        pdfReaderView.pdfReaderController.purgeMemory()
    }

    fun destroy() {
        pdfReaderView.pdfReaderController.destroy()
    }

    fun pause() {
        pdfReaderView.pdfReaderController.pause()
    }

    /**
     * Builds the bottom-sheet behaviour, so the sheet callbacks and pull gesture act only after
     * the first resume. A pending first-page open is retried once the controller has at least one
     * page.
     */
    fun resume(issueInformation: IssueInformation) {
        initializeBottomSheet()
        pdfReaderView.pdfReaderController.resume()
        if (waitForFirstPage && pdfReaderView.pdfReaderController.existAtLeastOnePage()) {
            openCurrentIssue(issueInformation)
        }
    }

    fun getCurrentPage(): Int {
        return convertPdfIndexToRelativeIndex(pdfReaderView.pdfReaderController.currentPage)
    }

    /**
     * Moves the controller and the highlighted thumbnail, but unlike onPageChanged it does not
     * scroll the strip.
     */
    fun setCurrentPage(currentPage: Int) {
        pdfReaderView.pdfReaderController.setCurrentPage(currentPage)
        this.currentVisiblePage = currentPage
        if (enableThumbnailsNavigation && navigationAdapter != null) {
            navigationAdapter?.setCurrentVisiblePage(currentPage)
        }
    }

    /**
     * Held weakly, so this view does not keep the listener alive. After it is collected, every
     * forwarded callback does nothing.
     */
    fun setPdfCtrlListeners(listeners: PdfControlListener?) {
        pdfCtrlListeners = if (listeners != null) WeakReference(listeners)  else null
    }

    fun setFileSystemRepository(fileSystemRepository: FileSystemRepository?) {
        pdfReaderView.pdfReaderController.fileSystemRepository = fileSystemRepository
    }

    fun setPdfPasswordRepository(pdfPasswordRepository: PdfPasswordRepository) {
        pdfReaderView.pdfReaderController.pdfPasswordRepository = pdfPasswordRepository
    }

    fun setBottomBarListeners(listeners: ReaderBottomBar.BottomBarListeners) {
        pdfReaderView.bottomBar.setElementsListeners(listeners)
    }

    /**
     * The theme must not be null, because the bottom bar call asserts it. The stored value is also
     * used for every adapter built later.
     */
    fun setCurrentTheme(currentTheme: ReaderTheme?) {
        currentReaderTheme = currentTheme
        pdfReaderView.bottomBar.setCurrentTheme(currentTheme!!)
        if (enableThumbnailsNavigation) {
            if (navigationAdapter != null) {
                navigationAdapter?.updateCurrentTheme(currentTheme)
            }
        }
    }

    /**
     * The controller gets the strip position, and the host gets the page value, which the adapter
     * supplies separately.
     */
    override fun onClickThumbnailItem(position: Int, page: Int) {
        pdfReaderView.pdfReaderController.setPdfPageByRelativePosition(position)
        pdfReaderView.pdfReaderController.onPageClicked()
        this.pdfReaderViewListeners?.onThumbnailPressed(page)
    }

    fun hideErrorView() {
        pdfReaderView.zsdkErrorViewId.errorView.visibility = View.GONE
    }

    fun setPdfNavigationBottomSheetColorMode(colorMode: Int) {
        pdfReaderView.pdfPagesBottomSheet.pdfPagesBottomSheetId.setBackgroundColor(ContextCompat.getColor(context, colorMode))
    }

    fun setBookmarkStatus(isBookmarked: Boolean) {
        pdfReaderView.bottomBar.setBookmarkStatus(isBookmarked)
    }

    /**
     * Stopping first restarts the animation when it is already playing. The image is the thumbnail
     * file at the given index.
     */
    fun animateBookmarkSet(index: Int) {
        pdfReaderView.bookmarkAnimation.stop()
        val file = if (listThumbnailItems == null) null
        else listThumbnailItems!![index]?.imageFile
        val myUri = Uri.fromFile(file)
        ImageLoader.load(pdfReaderView.bookmarkAnimation, myUri)
        pdfReaderView.bookmarkAnimation.play()
    }

    fun setReadingProgress(progress: Float) {
        pdfReaderView.bottomBar.setReadingProgress(progress)
    }

    fun setDownloadProgress(currentPage: Int) {
        pdfReaderView.bottomBar.setDownloadProgress(currentPage)
    }

    fun setPdfBackground(drawableId: Int) {
        pdfReaderView.pdfReaderController.setBackgroundColor(ContextCompat.getColor(context, drawableId))
    }

    fun showBottomNavigation() {
        ViewVisibility.show(pdfReaderView.bottomBar)
        // The bar is made visible before sliding back to translationY 0, and hideBottomNavigation's
        // listener is cleared: a hide slide this cancels also ends, and would hide the bar.
        pdfReaderView.bottomBar.animate()
            ?.setListener(null)
            ?.translationY(0F)
            ?.setInterpolator(DecelerateInterpolator(2F))
            ?.start()
    }

    /**
     * Stops the one-time strip-scroll callback before sliding the bar down by its own height.
     */
    fun hideBottomNavigation() {
        if (enableThumbnailsNavigation) {
            if (recyclerScrollListener != null) {
                pdfReaderView.pdfPagesBottomSheet.navigationRecyclerView.removeOnScrollListener(recyclerScrollListener!!)
            }
        }

        pdfReaderView.bottomBar.animate()
            ?.translationY(pdfReaderView.bottomBar.height.toFloat())
            ?.setInterpolator(AccelerateInterpolator(2f))
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator?) {}
                override fun onAnimationEnd(animator: Animator?) {
                    // The bar is hidden only when the animation that ended used an
                    // AccelerateInterpolator, which is the hide animation; a hide slide that a
                    // show cancels never gets here, as showBottomNavigation clears this listener.
                    if (animator!!.interpolator.javaClass == AccelerateInterpolator::class.java) {
                        ViewVisibility.hide(pdfReaderView.bottomBar)
                    }
                }

                override fun onAnimationCancel(animator: Animator?) {}
                override fun onAnimationRepeat(animator: Animator?) {}
            })?.start()
    }

    override fun onBeginPageChange() {
        pdfCtrlListeners?.get()?.onBeginPageChange()
    }

    /**
     * The strip is synced with the clamped index, but the outside listener receives the
     * controller's index unchanged.
     */
    override fun onPageChanged(pageIndex: Int) {
        syncNavBarPageIndexWithPdfCtrlPageIndex(convertPdfIndexToRelativeIndex(pageIndex))
        pdfCtrlListeners?.get()?.onPageChanged(pageIndex)
    }

    /**
     * Handed back to the controller rather than to the outside listener.
     */
    override fun onPageDownloaded(pageDownloaded: Int) {
        pdfReaderView.pdfReaderController.onPageDownloaded(pageDownloaded)
    }

    override fun onHyperLinkClicked(url: String) {
        pdfCtrlListeners?.get()?.onHyperLinkClicked(url)
    }

    override fun onMailToLinkClicked(sendTo: String) {
        pdfCtrlListeners?.get()?.onMailToLinkClicked(sendTo)
    }

    override fun onPageClicked() {
        pdfCtrlListeners?.get()?.onPageClicked()
    }

    override fun onScale(newScale: Float, maxScale: Float, milliSeconds: Double) {
        pdfCtrlListeners?.get()?.onScale(newScale, maxScale, milliSeconds)
    }

    override fun onScaleEnd() {
        pdfCtrlListeners?.get()?.onScaleEnd()
    }

    override fun onSwipeUp() {
        pdfCtrlListeners?.get()?.onSwipeUp()
    }

    /**
     * Negative indices become 0, so -1 gives 0 and 7 stays 7.
     */
    fun convertPdfIndexToRelativeIndex(realIndex: Int): Int {
        var realIndex = realIndex
        // The orientation is queried, but the index is not halved in landscape
        UIUtilsSDK.isLandscape(context)
        if (realIndex < 0) {
            realIndex = 0
        }
        return realIndex
    }

    fun hideProgressBar() {
        pdfReaderView.bottomBar.hideProgressBar()
    }

    fun showProgressBar() {
        pdfReaderView.bottomBar.showProgressBar()
    }

    /**
     * Watches drags on the bottom bar, for which the detector's onDown returns true. Its only
     * action is to reveal the hidden thumbnail sheet.
     */
    private inner class BottomPullGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent?) {
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Goes on only when a behaviour exists and its state is 5 (STATE_HIDDEN) or
            // STATE_UNDEFINED (0). In every other state, and before the first resume, the drag is
            // consumed and does nothing.
            if ((bottomSheetBehavior == null || bottomSheetBehavior!!.state != 5) && (bottomSheetBehavior == null || bottomSheetBehavior!!.state != STATE_UNDEFINED)) return true
            // e1.y greater than e2.y means the finger moved up. The small adapter is restored and
            // the sheet set to 4 (STATE_COLLAPSED).
            if (!isExpanded && e1.y > e2.y) {
                refreshNavigationRecyclerView(4)
                bottomSheetBehavior?.setState(4)
                isExpanded = false
            }
            return true
        }

        override fun onLongPress(e: MotionEvent?) {
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            return true
        }
    }
}
