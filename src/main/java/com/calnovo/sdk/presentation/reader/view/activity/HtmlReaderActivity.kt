/*
 * Shows an issue's stories, ads and a closing thank-you page as swipeable pages in a ViewPager,
 * and passes user actions to an injected presenter, which calls back through the view contract to
 * move pages and update the bottom bar. The story list arrives through loadStories, which builds
 * the pager adapter and then asks the presenter to open storyId. storyId is seeded from the
 * launching intent or the issue's last item read, is changed by table-of-contents taps and is
 * saved across recreation. Page scroll callbacks record the last item read on the issue and time
 * each article for analytics. Between onStart and onStop the activity listens on the default
 * EventBus for download events of its issue, updating progress, story completion and error state.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import analytics2.AnalyticsManager
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryAdCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryCompletedEvent
import com.calnovo.sdk.presentation.reader.event.AdAvailableEvent
import com.calnovo.sdk.presentation.reader.event.BookmarkEvent
import com.calnovo.sdk.presentation.reader.event.StoryAvailableEvent
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.AdvertisementBadge
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import dagger.hilt.android.AndroidEntryPoint
import ui.extensions.captureBitmap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Serves as the contract view, the bottom bar's listener, the pager's page-change listener and the
 * advert badge's click listener, so all four sets of callbacks arrive at this one object.
 */
@AndroidEntryPoint
class HtmlReaderActivity : Hilt_HtmlReaderActivity(), HtmlReaderContract.View,
    ReaderBottomBar.BottomBarListeners, ViewPager.OnPageChangeListener, AdvertisementBadge.OnAdClickedListener {

    /**
     * Null until loadStories runs; its indices match pager positions, which is what the page-type
     * checks and setLastStoryRead rely on.
     */
    private var stories: ArrayList<BaseStoryViewItem>? = null
    /**
     * Id of the story being read, used in tracking params and as the navigation target; the
     * default 0 is replaced by getExtras or by restored state.
     */
    internal var storyId: Int = 0
    /**
     * -1 means no scroll away from the current page is pending; otherwise it holds the page
     * already reported, so onPageScrolled notifies the presenter only once per scroll.
     */
    private var previousCurrentPage: Int = -1
    /**
     * Wall-clock millis at which the current reading period began; reset on resume and whenever
     * scrolling settles.
     */
    private var readingTimeStart: Long = 0
    override var showMenuHowToNavigate: Boolean = true

    @Inject
    override lateinit var mainPresenter: HtmlReaderContract.Presenter

    override fun onTextToolsClicked() = mainPresenter.onTextToolsClicked()

    /**
     * Returns false on a null or empty list before get is reached; otherwise the pager's current
     * item must be a valid index into stories, which holds when the adapter was built from the
     * same list.
     */
    private fun currentStoryIsArticle(): Boolean = !stories.isNullOrEmpty() &&
        stories?.get(baseHtmlReaderActivity.viewpager.currentItem) is StoryViewItem

    private fun currentPageIsThankYou(): Boolean = !stories.isNullOrEmpty() &&
        stories?.get(baseHtmlReaderActivity.viewpager.currentItem) is ThankYouViewItem

    override fun getSource(): String = getString(R.string.zsdk_an_value_source_reader)

    /**
     * The base handling runs first, then the presenter is told which screen the how-to request
     * came from.
     */
    override fun onClickMenuHowToNavigate() {
        super.onClickMenuHowToNavigate()
        mainPresenter.navigateToHowTo(getString(R.string.zsdk_an_value_sourcescreen_html_reader))
    }

    override fun setReadingProgress(readingProgress: Float) {
        baseHtmlReaderActivity.bottomBar.setReadingProgress(readingProgress)
    }

    override fun closeReader() = close()

    /**
     * Keeps the story id and bookmark flag for later tracking and bookmark toggling. On an ad page
     * the bookmark button is disabled; otherwise it shows hasBookmarks. Both branches finish by
     * enabling read mode.
     */
    override fun toggleStoryDependantFeatures(storyId: Int, hasBookmarks: Boolean,
        isAdAvailable: Boolean, enableReadMode: Boolean, adLinkAvailable: Boolean) {
        this.storyId = storyId
        currentPageHasBookmarks = hasBookmarks

        if (enableReadMode)
            baseHtmlReaderActivity.bottomBar.disableReadMode()

        if (isAdAvailable) {
            baseHtmlReaderActivity.bottomBar.disableBookmark()
            baseHtmlReaderActivity.bottomBar.enableReadMode()
        } else {
            baseHtmlReaderActivity.bottomBar.setBookmarkStatus(currentPageHasBookmarks)
            baseHtmlReaderActivity.bottomBar.enableReadMode()
        }
        setAdvertBadgeVisibility(isAdAvailable)
        baseHtmlReaderActivity.advertBadge.setAdLinkActionEnabled(this, adLinkAvailable)
    }

    /**
     * The adapter is set before navigation so the pager already has pages when the presenter moves
     * it.
     */
    override fun loadStories(stories: ArrayList<BaseStoryViewItem>) {
        this.stories = stories
        baseHtmlReaderActivity.viewpager.adapter = HtmlReaderFragmentPagerAdapter(supportFragmentManager, stories)

        // The presenter is given a story id here, not a page index.
        mainPresenter.navigateToStory(storyId)
    }

    override fun showSwitchToPdfOption() {
        baseHtmlReaderActivity.bottomBar.isPdfModeActionEnabled(true)
        baseHtmlReaderActivity.bottomBar.enableReadMode()
    }

    override fun disableSwitchToPdfOption() {
        baseHtmlReaderActivity.bottomBar.isPdfModeActionEnabled(false)
    }

    /**
     * Tracking runs before the bottom bar is updated, using the storyId already held.
     */
    override fun toggleBookmarkMenu(isBookmarked: Boolean) {
        currentPageHasBookmarks = isBookmarked
        trackingToogleBookmark(isBookmarked)
        baseHtmlReaderActivity.bottomBar.setBookmarkStatus(currentPageHasBookmarks)
    }

    /**
     * Jumps without animation, disables bookmarking for the cover and requests the default
     * download priority of 0.
     */
    override fun navigateToCoverImage(position: Int) {
        baseHtmlReaderActivity.viewpager.setCurrentItem(position, false)
        baseHtmlReaderActivity.bottomBar.disableBookmark()
        setDownloadStatus()
    }

    /**
     * The presenter is told of the selection before the pager moves; if the position actually
     * changes, ViewPager then also fires onPageSelected, which reports it again.
     */
    override fun navigateToStory(newPagePosition: Int, downloadPriority: Int,
        isBookmarked: Boolean) {
        currentPageHasBookmarks = isBookmarked
        mainPresenter.onStorySelected(newPagePosition)
        baseHtmlReaderActivity.viewpager.setCurrentItem(newPagePosition, false)
        baseHtmlReaderActivity.bottomBar.setBookmarkStatus(isBookmarked)
        baseHtmlReaderActivity.bottomBar.setReadingProgress(
            mainPresenter.getReadingProgress(newPagePosition))
        setDownloadStatus(downloadPriority)
    }

    override fun navigateToAd(newPagePosition: Int, downloadPriority: Int) {
        baseHtmlReaderActivity.viewpager.setCurrentItem(newPagePosition, false)
        baseHtmlReaderActivity.bottomBar.setReadingProgress(mainPresenter.getReadingProgress(newPagePosition))
        baseHtmlReaderActivity.bottomBar.disableBookmark()
        setDownloadStatus(downloadPriority)
    }

    /**
     * Takes a screenshot of the root view and crops off the toolbar at the top and the bottom bar
     * at the bottom. Example: root 1080x1920, toolbar 168, bottom bar 150 gives a crop starting at
     * y=168 with height 1920-318=1602. Bitmap.createBitmap throws if the two bars together are
     * taller than the root view.
     */
    override fun animateBookmarkSet() {
        // Stopping first lets an animation that is still running restart with the new bitmap.
        baseHtmlReaderActivity.bookmarkAnimation.stop()
        val view = findViewById<View>(R.id.viewpager).rootView
        val bitmap = Bitmap.createBitmap(view.captureBitmap(), 0,
            baseHtmlReaderActivity.toolbar.height, view.width,
            view.height - (baseHtmlReaderActivity.bottomBar.height + baseHtmlReaderActivity.toolbar.height))
        baseHtmlReaderActivity.bookmarkAnimation.setImageBitmap(bitmap)
        baseHtmlReaderActivity.bookmarkAnimation.scaleType = ImageView.ScaleType.FIT_XY
        // FIT_XY stretches the crop to a fixed size taken from dimension resources, picked by the
        // current orientation.
        if (Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation) {
            baseHtmlReaderActivity.bookmarkAnimation.layoutParams.width =
                resources.getDimension(R.dimen.zsdk_bookmark_animation_landscape_width).toInt()
            baseHtmlReaderActivity.bookmarkAnimation.layoutParams.height =
                resources.getDimension(R.dimen.zsdk_bookmark_animation_landscape_height).toInt()
        } else {
            baseHtmlReaderActivity.bookmarkAnimation.layoutParams.width =
                resources.getDimension(R.dimen.zsdk_bookmark_animation_portrait_width).toInt()
            baseHtmlReaderActivity.bookmarkAnimation.layoutParams.height =
                resources.getDimension(R.dimen.zsdk_bookmark_animation_portrait_height).toInt()
        }
        baseHtmlReaderActivity.bookmarkAnimation.play()
    }

    override fun showUnexpectedError() {
        Toast.makeText(this, R.string.zsdk_unexpected_error_message, Toast.LENGTH_LONG).show()
    }

    /**
     * The dialog opens in text mode with the current theme, font size and brightness; the TTS flag
     * is read from SDK preferences each time, and this activity receives the dialog's callbacks.
     */
    override fun showTextTools() {
        showBars()

        textToolsDialog = TextToolsDialogFragment.newInstance(currentReaderTheme,
            readerFontSize,
            ReadMode.TEXT,
            currentBrightness,
            isTTSEnabled = CalnovoPro.sdk().preferences.isTTSEnabled)
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    override fun hideAdvertBadge() {
        setAdvertBadgeVisibility(false)
    }

    override fun close() {
        finish()
    }

    /**
     * Bookmark and table-of-contents buttons are left as they are.
     */
    override fun disableBottomBarButtons() {
        disableSwitchToPdfOption()
        baseHtmlReaderActivity.bottomBar.isTextToolsActionEnabled(false)
        baseHtmlReaderActivity.bottomBar.isViewModeActionEnabled(false)
    }

    /**
     * Falls back to the issue's lastItemRead, then to -1 if that is null. Example: no
     * EXTRA_STORY_ID extra and lastItemRead 12 gives storyId 12; a null intent takes the same
     * fallback.
     */
    override fun getExtras(intent: Intent?) {
        super.getExtras(intent)
        val lastItemRead = issueInformation.lastItemRead ?: -1

        storyId = intent?.getIntExtra("EXTRA_STORY_ID", lastItemRead) ?: lastItemRead
    }

    override fun getCurrentStoryIndex() = baseHtmlReaderActivity.viewpager.currentItem

    /**
     * The safe cast yields null while no adapter is set, i.e. before loadStories.
     */
    override fun getStory(): StoryViewItem? =
        (baseHtmlReaderActivity.viewpager.adapter as? HtmlReaderFragmentPagerAdapter)
            ?.getStory(baseHtmlReaderActivity.viewpager.currentItem)

    /**
     * False when no error snackbar exists.
     */
    override fun isShowingError(): Boolean = errorSnackBar?.isShown ?: false

    override fun showRetryView() {
        baseHtmlReaderActivity.bottomBar.hideProgressBar()
        showRetrySnackbar()
    }

    /**
     * Settling restarts the timer; starting a drag emits the article-read event for the page being
     * left, with the time since the last settle or resume.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> readingTimeStart = System.currentTimeMillis()
            ViewPager.SCROLL_STATE_DRAGGING -> trackEventArticleRead()
        }
    }

    override fun onPageSelected(position: Int) {
        mainPresenter.onStorySelected(position)
    }

    /**
     * ViewPager reports the leftmost visible page as position, so it differs from currentItem
     * while the previous page slides in or after a forward swipe has already moved currentItem.
     * Example: on page 3 swiping forward, currentItem becomes 4 while callbacks still report 3, so
     * the presenter is notified once and previousCurrentPage becomes 4; when a callback reports 4,
     * it is reset to -1.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val currentItem = baseHtmlReaderActivity.viewpager.currentItem

        if (currentItem != position &&
            currentItem != previousCurrentPage) {
            mainPresenter.onPageScrolled(position)
            setLastStoryRead()
            previousCurrentPage = currentItem
        }

        if (currentItem == position) {
            previousCurrentPage = -1
        }

        // Reaching the thank-you page marks the issue finished; nothing here sets the flag back to
        // false.
        if (currentPageIsThankYou())
            issueInformation.isFinishedReading = true
    }

    /**
     * Params are keyed by string resource ids and resolved by the presenter. With a null
     * issueInformation, the issue and publication values become the text "null". The AdPage param
     * repeats currentPage.
     */
    override fun trackClickReaderHyperlink(
        issueInformation: IssueInformation?,
        currentPage: Int,
        currentStory: Int,
        url: String?,
        readMode: ReadMode,
        isFlipSnippet: Boolean?,
    ) {
        val params = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_issue_id,
                issueInformation?.issueId.toString())
            put(R.string.zsdk_an_param_publication_id,
                issueInformation?.publicationId.toString())
            put(R.string.zsdk_an_param_article_id, currentStory.toString())
            put(R.string.zsdk_an_param_page, currentPage.toString())
            put(R.string.zsdk_an_param_url, url)
            put(R.string.zsdk_an_param_reading_mode, readMode.toString())
            put(R.string.zsdk_an_param_AdPage, currentPage.toString())
        }
        mainPresenter.trackClickHyperlink(params)
    }

    override fun trackChangeArticle(publicationId: Int, issueId: Int, articleId: Int) {
        val params = SparseArray<String>()
        params.put(R.string.zsdk_an_param_publication_id, publicationId.toString())
        params.put(R.string.zsdk_an_param_issue_id, issueId.toString())
        params.put(R.string.zsdk_an_param_article_id, articleId.toString())
        mainPresenter.trackChangeArticle(params)
    }

    override fun trackActionAdIsShown(issueInformation: IssueInformation) {
        val params = SparseArray<String>()
        params.put(
            R.string.zsdk_an_param_publication_id,
            issueInformation.publicationId.toString())
        params.put(R.string.zsdk_an_param_issue_id,
            issueInformation.issueId.toString())
        mainPresenter.trackActionAdIsShown(params)
    }

    /**
     * Unlike the SparseArray builders, this resolves key names itself and sends straight to
     * AnalyticsManager; the page value is the pager index.
     */
    override fun trackOnTextToolsClicked() {
        //Track Text Tools clicked
        val params = HashMap<String, String>()
        params[getString(R.string.zsdk_an_param_issue_id)] =
            issueInformation.issueId.toString()
        params[getString(R.string.zsdk_an_param_publication_id)] =
            issueInformation.publicationId.toString()
        params[getString(R.string.zsdk_an_param_page)] =
            baseHtmlReaderActivity.viewpager.currentItem.toString()
        params[getString(R.string.zsdk_an_param_article_id)] = storyId.toString()
        params[getString(R.string.zsdk_an_param_reading_mode)] =
            ReadMode.TEXT.toString()
        AnalyticsManager.trackEvent(getString(R.string.zsdk_an_click_text_tools),
            params)
    }

    /**
     * Only a removal carries the source-screen param; both events use the storyId held at call
     * time.
     */
    private fun trackingToogleBookmark(isBookmarked: Boolean) {
        val params = SparseArray<String>()
        params.put(R.string.zsdk_an_param_issue_id,
            issueInformation.issueId.toString())
        params.put(R.string.zsdk_an_param_publication_id,
            issueInformation.publicationId.toString())
        params.put(R.string.zsdk_an_param_article_id, storyId.toString())
        if (isBookmarked) mainPresenter.trackArticleBookmarkAdded(params)
        else {
            params.put(R.string.zsdk_an_param_sourcescreen,
                getString(R.string.zsdk_an_value_sourcescreen_reader))
            mainPresenter.trackArticleBookmarkRemoved(params)
        }
    }

    /**
     * Sent only while the current page is an article. The reading time counts from
     * readingTimeStart, so a drag that starts right after a settle reports nearly zero.
     */
    private fun trackEventArticleRead() {
        if (currentStoryIsArticle()) {
            val eventData = ReaderTrackerHelper.getIssueCompleteInformationRelatedTrackParams(this,
                issueInformation)
            eventData[getString(R.string.zsdk_an_param_article_id)] =
                storyId.toString()
            eventData[getString(R.string.zsdk_an_param_article_name)] =
                getArticleName(storyId)
            eventData[getString(R.string.zsdk_an_param_reading_time)] =
                calculateReadingTimeValue()
            val event = getString(R.string.zsdk_an_event_article_read)
            AnalyticsManager.trackEvent(event, eventData)
        }
    }

    private fun trackChangeToPdfAction() {
        val params = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_issue_id, issueInformation.issueId.toString())
            put(R.string.zsdk_an_param_publication_id,
                issueInformation.publicationId.toString())
            put(R.string.zsdk_an_param_page, baseHtmlReaderActivity.viewpager.currentItem.toString())
            put(R.string.zsdk_an_param_article_id, storyId.toString())
        }

        mainPresenter.trackChangeToPdfAction(params)
    }

    /**
     * toSeconds truncates: 95,400 ms elapsed gives "95".
     */
    private fun calculateReadingTimeValue(): String {
        val readingTime = System.currentTimeMillis() - readingTimeStart
        return TimeUnit.MILLISECONDS.toSeconds(readingTime).toString()
    }

    /**
     * The brightness reset and closing tracking run after super.onBackPressed, which starts
     * finishing the activity but does not destroy it at once.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mainPresenter.setScreenBrightness(-1)

        ReaderTrackerHelper.trackActionReaderClosing(
            this,
            issueInformation,
            ReadMode.TEXT)
    }

    /**
     * The base class applies the reader theme; the table of contents is re-themed to match. The
     * three handlers below follow the same pattern.
     */
    override fun onDarkThemeSelected() {
        super.onDarkThemeSelected()
        baseHtmlReaderActivity.tocLayout.onDarkThemeSelected()
    }

    override fun onSepiaThemeSelected() {
        super.onSepiaThemeSelected()
        baseHtmlReaderActivity.tocLayout.onSepiaThemeSelected()
    }

    override fun onGreyThemeSelected() {
        super.onGreyThemeSelected()
        baseHtmlReaderActivity.tocLayout.onGreyThemeSelected()
    }

    override fun onLightThemeSelected() {
        super.onLightThemeSelected()
        baseHtmlReaderActivity.tocLayout.onLightThemeSelected()
    }

    /**
     * The contents panel is shown before the click is tracked.
     */
    override fun onTableOfContentsClicked() {
        baseHtmlReaderActivity.tocLayout.show()
        trackClickOverview()
    }

    /**
     * The old and new modes are not read; the switch is tracked as a PDF change, handed to the
     * presenter, and the current story id is written to the issue's lastItemRead.
     */
    override fun onReaderModeChanged(oldReadMode: ReadMode, newReadMode: ReadMode) {
        showBars()
        trackChangeToPdfAction()
        mainPresenter.onPdfReaderModeClicked()
        issueInformation.lastItemRead = storyId
    }

    /**
     * BookmarkEvent is posted sticky, so subscribers that register later still receive the last
     * one until it is removed.
     */
    override fun onBookmarkClicked() {
        showBars()
        mainPresenter.onBookmarkSelected()
        EventBus.getDefault().postSticky(BookmarkEvent)
    }

    override fun onAdClickedListener() {
        mainPresenter.onAdLinkClicked()
    }

    /**
     * The dialog reference is cleared before the base teardown.
     */
    override fun onDestroy() {
        textToolsDialog = null

        super.onDestroy()
    }

    /**
     * Pausing closes the current reading period with an article-read event; onResume starts a new
     * one, so time in the background is not counted.
     */
    override fun onPause() {
        super.onPause()
        trackEventArticleRead()
    }

    override fun onResume() {
        super.onResume()
        readingTimeStart = System.currentTimeMillis()
    }

    /**
     * Registration is paired with unregister in onStop, so download events posted while the
     * activity is stopped are not delivered here, apart from sticky ones.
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
     * Stories are requested before the bottom bar, pager listener and contents panel are set up.
     * If the saved state reports an error, the retry snackbar replaces the opening-tracking event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainPresenter.loadStories()
        if (errorInReader(savedInstanceState)) showRetrySnackbar()
        else ReaderTrackerHelper.trackActionReaderOpening(this, issueInformation)
        setupBottomBar()
        setupViewPager()
        setupTocLayout()
    }

    /**
     * Bookmarks follow the SDK preference, and the view-mode toggle is shown only when the issue
     * allows PDF.
     */
    private fun setupBottomBar() {
        baseHtmlReaderActivity.bottomBar.apply {
            setElementsListeners(this@HtmlReaderActivity)
            setReadingMode(ReadMode.TEXT)

            setElements(
                textTools = true,
                bookmarks = CalnovoPro.sdk().preferences.isBookmarkEnabled,
                readModeOption = true,
                contents = true)
            setViewModeVisibility(issueInformation.isAllowPdf)
        }
    }

    /**
     * A contents tap replaces storyId, lets the presenter navigate to it and closes the panel.
     */
    private fun setupTocLayout() {
        baseHtmlReaderActivity.tocLayout.setup(issueInformation,
            currentReaderTheme,
            object : TocLayout.OnClickTocItemListener {
                override fun onClicked(tocStoryView: TocStoryView) {
                    storyId = tocStoryView.storyId
                    mainPresenter.navigateToStory(storyId)
                    baseHtmlReaderActivity.tocLayout.hide()
                }
            })
    }

    private fun setupViewPager() = baseHtmlReaderActivity.viewpager.addOnPageChangeListener(this)

    /**
     * Retry re-applies the pager's current page with bookmarking off, then restarts the
     * downloader.
     */
    private fun showRetrySnackbar() {
        showRetrySnackbar(baseHtmlReaderActivity.coordinatorLayout) {
            navigateToStory(baseHtmlReaderActivity.viewpager.currentItem,
                getCurrentStoryIndex(),
                isBookmarked = false)
            mainPresenter.startDownloader()
        }
    }

    /**
     * The size check skips the write when stories is null or shorter than the current index. An ad
     * page records its adId; any other page records the held storyId.
     */
    private fun setLastStoryRead() {
        if (stories?.let { it.size > getCurrentStoryIndex() } == true) {
            val currentStory = stories?.get(getCurrentStoryIndex())
            issueInformation.lastItemRead = when (currentStory) {
                is StoryAdViewItem -> currentStory.adId
                else -> storyId
            }
        }
    }

    private fun setAdvertBadgeVisibility(visible: Boolean) {
        baseHtmlReaderActivity.advertBadge.setAdvertBadgeVisibility(visible)
    }

    private fun getArticleName(storyId: Int): String =
        mainPresenter.getArticleNameByStoryId(storyId)

    /**
     * Both the HTML and the PDF flags are set to true when this issue's download finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadFinished(downloadIssueCompletedEvent: DownloadIssueCompletedEvent) {
        // The event must match both issue and publication ids; progress is reset to 0 after the
        // flags are set.
        if (downloadIssueCompletedEvent.issueId == issueInformation.issueId &&
            downloadIssueCompletedEvent.publicationId == issueInformation.publicationId) {
            issueInformation.isHtmlDownloadCompleted = true
            issueInformation.isPdfDownloadCompleted = true
            baseHtmlReaderActivity.bottomBar.setDownloadProgress(0)
        }
    }

    /**
     * The progress bar is shown for any issue's progress event, but only this issue's percent is
     * displayed; toInt truncates, e.g. 57.9 shows as 57.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressEventCompleted(downloadProgressEvent: DownloadProgressEvent) {
        baseHtmlReaderActivity.bottomBar.showProgressBar()

        if (downloadProgressEvent.issueId == issueInformation.issueId &&
            downloadProgressEvent.publicationId == issueInformation.publicationId) {
            baseHtmlReaderActivity.bottomBar.setDownloadProgress(downloadProgressEvent.issuePercent.toInt())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadError(downloadErrorEvent: DownloadErrorEvent) {
        // Errors for other issues are ignored.
        if (downloadErrorEvent.issueId == issueInformation.issueId &&
            downloadErrorEvent.publicationId == issueInformation.publicationId) {
            mainPresenter.onDownloadError(downloadErrorEvent.exception)
        }
    }

    /**
     * POSTING delivery runs on whichever thread posted the download event. Only when the presenter
     * accepts the completion are the matching item updated and StoryAvailableEvent posted to other
     * subscribers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDownloadStoryCompleted(downloadStoryCompletedEvent: DownloadStoryCompletedEvent) {
        if (mainPresenter.setStoryCompleted(
                downloadStoryCompletedEvent.publicationId,
                downloadStoryCompletedEvent.issueId,
                downloadStoryCompletedEvent.index)) {
            stories?.also { stories ->
                // Ensuring story is marked as complete
                val story: BaseStoryViewItem = stories[downloadStoryCompletedEvent.index]
                if (story is StoryViewItem) {
                    story.isCompleted = true
                }

                EventBus.getDefault().post(
                    StoryAvailableEvent(
                        downloadStoryCompletedEvent.publicationId,
                        downloadStoryCompletedEvent.issueId,
                        downloadStoryCompletedEvent.storyId,
                        downloadStoryCompletedEvent.index)
                )
            }
        }
    }

    /**
     * Also delivered on the posting thread; the AdAvailableEvent is posted only when the presenter
     * accepts the ad completion, and no local item is changed.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDownloadStoryAdCompleted(downloadStoryAdCompletedEvent: DownloadStoryAdCompletedEvent) {
        if (mainPresenter.setAdCompleted(
                downloadStoryAdCompletedEvent.publicationId,
                downloadStoryAdCompletedEvent.issueId,
                downloadStoryAdCompletedEvent.storyId,
                downloadStoryAdCompletedEvent.adId,
                downloadStoryAdCompletedEvent.index)) {
            EventBus.getDefault().post(
                AdAvailableEvent(
                    downloadStoryAdCompletedEvent.publicationId,
                    downloadStoryAdCompletedEvent.issueId,
                    downloadStoryAdCompletedEvent.storyId,
                    downloadStoryAdCompletedEvent.adId,
                    downloadStoryAdCompletedEvent.index)
            )
        }
    }

    /**
     * When a different issue starts downloading, any error snackbar and any visible error dialog
     * are dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIssueStarted(event: DownloadIssueStartedEvent) {
        if (event.issueId != issueInformation.issueId) {
            errorSnackBar?.dismiss()
            errorDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    /**
     * An issue that is not fully downloaded gets a priority-change request carrying the given
     * priority; a fully downloaded one only has its progress reset to 0.
     */
    private fun setDownloadStatus(
        priority: Int = 0) {
        if (!issueInformation.isFullDownloaded) {
            EventBus.getDefault().post(
                DownloadChangePriorityEvent(
                    issueInformation.publicationId,
                    issueInformation.issueId,
                    1,
                    priority))
        } else {
            baseHtmlReaderActivity.bottomBar.setDownloadProgress(0)
        }
    }

    /**
     * storyId is read before the base restore; Bundle.getInt returns 0 when the key is absent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        storyId = savedInstanceState.getInt("EXTRA_STORY_ID")

        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * setLastStoryRead refreshes the issue first, and the id saved comes from lastItemRead, so on
     * an ad page it is the adId. Nothing is stored when lastItemRead is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("EXTRA_SHOW_ERROR", isShowingError())

        setLastStoryRead()

        issueInformation.lastItemRead?.also {
            outState.putInt("EXTRA_STORY_ID", it)
        }
    }
}
