/*
 * Presenter for a PDF issue reader that answers view callbacks: page changes, switching to text
 * mode, PDF bookmarks, thumbnails, theme-specific dialogs, links and navigation. Each callback
 * reads issue metadata from the injected provider, reads page and story data through
 * PdfReaderInteractor, and pushes the results back to the view. Bookmark state is read and written
 * through isPdfBookmark, getPdfBookmark, createPdfBookmark and removePdfBookmark, which are called
 * here without being defined in this class. storiesByPage is a page-keyed cache of stories that is
 * built on the first getStoriesInPageOrSpread call and never rebuilt. The left and right story
 * searches return null until that cache exists, so text-mode lookups build it first.
 */
package com.calnovo.sdk.presentation.reader

import android.content.res.Configuration
import android.util.Log
import android.util.SparseArray
import analytics2.AnalyticsManager
import analytics4.AnalyticsTracker
import com.calnovo.core.domain.exception.CalnovoErrorType.ContentError
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.utils.StringUtils
import coroutine.CalnovoCoroutineDispatchers
import java.sql.SQLException
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Provider

/**
 * Keeps three pieces of mutable state between callbacks (the story cache, the last story id and
 * the last page), so one instance serves one reader session for the issue given by the provider.
 */
class PdfReaderPresenterImpl @Inject internal constructor(
    private val issueInformationProvider: Provider<IssueInformation>,
    private val view: PdfReaderContract.View,
    private val interactor: PdfReaderInteractor,
    bookmarkInteractor: BookmarkInteractor,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor,
    private val sdkNavigator: SdkNavigator,
    private val engineManager: CalnovoProEngine,
    private val userRepository: UserRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    coroutineDispatcher: CalnovoCoroutineDispatchers
) : BookmarksPresenter(bookmarkInteractor, coroutineDispatcher), PdfReaderContract.ViewActions {
    /**
     * Keys are PdfTable page index plus one, so a story on page index 3 is stored under key 4;
     * values are lists that populateStoriesByPage only stores once they hold at least one story.
     * Thumbnail paths and story bookmark flags are captured when the cache is built and are not
     * refreshed afterwards.
     */
    private var storiesByPage: SparseArray<List<StoriesAvailableOnPageViewItem>>? = null
    /**
     * Stays -1 until a selected page or spread has stories; it is sent with hyperlink tracking, so
     * links opened before that report -1.
     */
    private var lastStoryIdShown = -1
    /**
     * Starts at -1 so the first onPageSelected call with any real page saves the page and updates
     * the page counter.
     */
    private var lastPage = -1

    // Resolved from the provider on every access
    private val issueInformation get() = issueInformationProvider.get()

    override fun isTextModeEnable() {}

    /**
     * The caller builds the params; they are passed to analytics unchanged under the
     * reader-hyperlink action.
     */
    override fun trackClickHyperlink(params: SparseArray<String?>) {
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_click_reader_hyperlink, params)
    }

    override fun startDownloader() {
        engineManager.startDownloader {}
    }

    /**
     * Reads the theme and the brightness in one call so the text tools open with both stored
     * values.
     */
    override fun loadPreferences() = view.loadTextToolsPreferences(
        interactor.getReaderThemeFromPreferences(),
        interactor.getReaderScreenBrightnessFromPreferences()
    )

    override fun setScreenBrightness(level: Int) = interactor.saveScreenBrightnessOnPreferences(level)

    override fun onReaderThemeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme) = interactor.saveReaderThemeOnPreferences(newTheme)

    /**
     * Runs on every page change: it updates progress and the story id, persists the page and the
     * counter only when the page differs from the last one, and then sets the bookmark icon.
     */
    override fun onPageSelected(page: Int) {
        val stories = getStoriesInPageOrSpread(page)
        view.setReadingProgress(getReadingProgress(page))
        // The list is never null, so the check only tests emptiness; only the first story's id is
        // remembered.
        if (pageHasStories(stories) && lastStoryIdShown != stories[0].storyId) { // check for different story to be shown
            lastStoryIdShown = stories[0].storyId // update current story id shown
        }
        if (lastPage != page) {
            // lastPage is updated before saving, so if the save throws SQLException the error is
            // shown and reselecting the same page will not retry the save.
            try {
                lastPage = page
                interactor.saveCurrentPageAndMode(page)
                var index = lastPage + 1
                var total = issueInformation.numPdfPages
                // In landscape the counter counts spreads: page 4 gives index 5 / 2 + 1 = 3, and
                // 20 pages give a total of 20 / 2 + 1 = 11. In portrait the same page shows as 5
                // of 20.
                if (view.screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    index = index / 2 + 1
                    total = total / 2 + 1
                }
                view.showPage(index, total)
            } catch (sqlException: SQLException) {
                view.showError(sqlException)
            }
        }
        val publicationId = issueInformation.publicationId
        val issueId = issueInformation.issueId
        // A landscape spread shows page and page + 1, so the icon is lit if either page is
        // bookmarked.
        if (view.screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isPdfBookmark(publicationId, issueId, page) || isPdfBookmark(publicationId, issueId, page + 1)) {
                view.toggleBookmarks(true)
            } else {
                view.toggleBookmarks(false)
            }
        } else {
            view.toggleBookmarks(isPdfBookmark(publicationId, issueId, page))
        }
    }

    /**
     * Zero-based page over page count as a percentage: page 5 of 20 gives 25.0. The first page
     * gives 0 and the last gives 95, not 100. Because this is float division, a page count of 0
     * yields Infinity or NaN instead of throwing.
     */
    private fun getReadingProgress(currentPageIndex: Int): Float =
        currentPageIndex.toFloat() / issueInformation.numPdfPages * 100

    /**
     * Stories on the current page or spread come first: one story opens directly and several open
     * a chooser. If there are none, the nearest mapped pages on both sides are used instead, with
     * a different dialog title. If that search also finds nothing, nothing happens.
     */
    override fun onTextModeClicked(currentPage: Int) {
        val storiesOnPage = getStoriesInPageOrSpread(currentPage)
        if (storiesOnPage.isEmpty()) {
            val storiesAvailableOnPageViewItemList = findAvailableStories(currentPage)
            if (storiesAvailableOnPageViewItemList.size > 1) {
                view.showStoriesAtThisPageDialog(storiesAvailableOnPageViewItemList, R.string.zsdk_available_articles)
            } else if (!storiesAvailableOnPageViewItemList.isEmpty()) {
                navigateToHtmlReader(storiesAvailableOnPageViewItemList[0].storyId)
            }
        } else {
            if (storiesOnPage.size > 1) {
                view.showStoriesAtThisPageDialog(storiesOnPage, R.string.zsdk_articles_at_this_page)
            } else {
                navigateToHtmlReader(storiesOnPage[0].storyId)
            }
        }
    }

    /**
     * Concatenates the left result and then the right result; the two are not deduplicated, so a
     * story listed on both found pages appears twice.
     */
    private fun findAvailableStories(currentPage: Int): List<StoriesAvailableOnPageViewItem> {
        val availableStoryItems = ArrayList<StoriesAvailableOnPageViewItem>()
        val storiesOnLeft = findAvailableStoriesOnLeftSide(currentPage)
        val storiesOnRight = findAvailableStoriesOnRightSide(currentPage)
        if (storiesOnLeft != null) {
            availableStoryItems.addAll(storiesOnLeft)
        }
        if (storiesOnRight != null) {
            availableStoryItems.addAll(storiesOnRight)
        }
        return availableStoryItems
    }

    /**
     * Scans upward from startingPage while below numPdfPages and returns the first mapped list. It
     * returns null if the cache has not been built or no page matches.
     */
    private fun findAvailableStoriesOnRightSide(startingPage: Int): List<StoriesAvailableOnPageViewItem>? {
        var stories: List<StoriesAvailableOnPageViewItem>? = null
        var currentPage = startingPage
        if (storiesByPage != null) {
            while (stories == null && currentPage < issueInformation.numPdfPages) {
                stories = storiesByPage!![currentPage]
                currentPage++
            }
        }
        return stories
    }

    /**
     * The mirror of the right-side search: it scans down to key 0 and returns the first mapped
     * list, or null.
     */
    private fun findAvailableStoriesOnLeftSide(startingPage: Int): List<StoriesAvailableOnPageViewItem>? {
        var stories: List<StoriesAvailableOnPageViewItem>? = null
        var currentPage = startingPage
        if (storiesByPage != null) {
            while (stories == null && currentPage >= 0) {
                stories = storiesByPage!![currentPage]
                currentPage--
            }
        }
        return stories
    }

    override fun onTextToolsClicked() {
        view.showTextTools()
        view.trackOnTextToolsClicked()
    }

    /**
     * Only MobileDataDownloadNotAllowed gets its own error screen; every other exception shows the
     * retry view.
     */
    override fun onDownloadError(exception: Exception) {
        if (exception is MobileDataDownloadNotAllowed) {
            view.showForbiddenDownloadError(exception)
        } else {
            view.showRetryView()
        }
    }

    /**
     * Takes a one-based page and returns up to two items: the page before it and the page itself,
     * looked up by PdfTable.index. For currentPageIndex 5 the tables used are 3 and 4, the items
     * carry 4 and 5, and the bookmark checks use 4 and 5. A page with no table is skipped, so the
     * list may hold 0, 1 or 2 items.
     */
    override fun getPdfThumbnailToBookmark(currentPageIndex: Int): ArrayList<PdfToBookmarkViewItem> {
        val bookmarksItems = ArrayList<PdfToBookmarkViewItem>()
        val pdfPageTables = interactor.getIssuePages(issueInformation.issueId)
        val mapPagesToPdfTables = SparseArray<PdfTable>()
        // If two tables share an index, the later one replaces the earlier one in the map.
        for (pdfTable in pdfPageTables) {
            mapPagesToPdfTables.put(pdfTable.index, pdfTable)
        }
        val publicationId = issueInformation.publicationId
        val issueId = issueInformation.issueId

        val fixedPageIndex = currentPageIndex - 1 // Fix offset
        val previousPageIndex = fixedPageIndex - 1
        val prevPageTable = mapPagesToPdfTables[previousPageIndex]
        val isPrevPageBookmark = isPdfBookmark(publicationId, issueId, fixedPageIndex)
        if (prevPageTable != null) {
            val prevPageThumbnailFile = interactor.getPageThumbnail(publicationId, issueId, previousPageIndex)
            bookmarksItems.add(
                PdfToBookmarkViewItem(
                    fixedPageIndex,
                    prevPageTable.index.toString(),
                    prevPageTable.thumbnail,
                    prevPageTable.folioNumber,
                    prevPageThumbnailFile,
                    isPrevPageBookmark
                )
            )
        }
        val currentPageTable = mapPagesToPdfTables[fixedPageIndex]
        if (currentPageTable != null) {
            val currentPageThumbnailFile = interactor.getPageThumbnail(publicationId, issueId, fixedPageIndex)
            bookmarksItems.add(
                PdfToBookmarkViewItem(
                    fixedPageIndex + 1,
                    currentPageTable.index.toString(),
                    currentPageTable.thumbnail,
                    currentPageTable.folioNumber,
                    currentPageThumbnailFile,
                    isPdfBookmark(publicationId, issueId, fixedPageIndex + 1)
                )
            )
        }
        return bookmarksItems
    }

    override fun getFolioNumberFromPageIndex(pageIndex: Int, spreadPageIndex: Int): String {
        return interactor.getFolioNumberFromPageIndex(pageIndex, spreadPageIndex)
    }

    /**
     * Builds the story cache on the first call. In portrait it returns the stories stored under
     * currentPage. In landscape it also adds currentPage + 1, merged through a LinkedHashSet that
     * keeps first-seen order and drops items that are equal.
     */
    fun getStoriesInPageOrSpread(currentPage: Int): List<StoriesAvailableOnPageViewItem> {
        var pageStories: List<StoriesAvailableOnPageViewItem>? = null
        var pageStoriesSecond: List<StoriesAvailableOnPageViewItem>? = null
        if (storiesByPage == null) {
            storiesByPage = getStoriesByPage(interactor.getStoryPageTablesPerIssue(), interactor.getIssueStories())
        }
        val availableStories = ArrayList<StoriesAvailableOnPageViewItem>()
        if (storiesByPage != null) {
            val storyItems = LinkedHashSet<StoriesAvailableOnPageViewItem>()
            if (view.screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                pageStories = storiesByPage!![currentPage]
                pageStoriesSecond = storiesByPage!![currentPage + 1]
            } else {
                pageStories = storiesByPage!![currentPage]
            }
            if (pageStories != null) {
                storyItems.addAll(pageStories)
            }
            if (pageStoriesSecond != null) {
                storyItems.addAll(pageStoriesSecond)
            }
            availableStories.addAll(storyItems)
        }
        return availableStories
    }

    /**
     * Relative or malformed URLs are ignored without tracking or navigation; absolute ones are
     * tracked with the current index and lastStoryIdShown before being opened.
     */
    override fun navigateToUrl(url: String) {
        val pageOrStoriesIndex = view.getCurrentStoryIndex()
        if (StringUtils.isAbsoluteUrl(url)) {
            view.trackClickReaderHyperlink(issueInformation, pageOrStoriesIndex, lastStoryIdShown, url, ReadMode.PDF, null)
            sdkNavigator.navigateToUrl(url)
        }
    }

    override fun sendEmailToRecipients(recipient: String) {
        sdkNavigator.sendEmailToRecipients(recipient)
    }

    /**
     * The view is closed before navigating, and isShowingError is read after close(), so the value
     * passed on is the view's state after closing.
     */
    override fun navigateToHtmlReader(storyId: Int) {
        view.let {
            it.close()
            sdkNavigator.navigateToHtmlReader(storyId, issueInformation, it.isShowingError)
        }
    }

    override fun navigateToHowTo(trackingSourceScreenParam: String) {
        trackNavigateToHowTo(trackingSourceScreenParam)
        sdkNavigator.navigateToHowTo()
    }

    /**
     * For each story-to-page link row that has both ends, every story with a matching id is
     * appended under page index + 1, which is a nested scan over links times stories. Rows missing
     * the page or the story are reported to analytics and skipped, not thrown.
     */
    private fun getStoriesByPage(
        storyPdfTables: List<StoryPdfTable>,
        stories: List<StoriesTable>
    ): SparseArray<List<StoriesAvailableOnPageViewItem>> {
        val storiesByPageArray = SparseArray<List<StoriesAvailableOnPageViewItem>>()
        for (storyPdfTable in storyPdfTables) {
            if (storyPdfTable.page != null && storyPdfTable.story != null) {
                val pageIndex = storyPdfTable.page!!.index + 1
                val storyPdfTableStoryId = storyPdfTable.story!!.storyId
                for (story in stories) {
                    if (storyPdfTableStoryId == story.storyId) {
                        populateStoriesByPage(storiesByPageArray, pageIndex, story)
                    }
                }
            } else {
                // The message names what is missing. If the story exists but has no issue, the
                // message says the issue is missing. If the story exists with an issue, it says
                // the page is missing. The same pattern applies when the story itself is absent.
                val exception = if (storyPdfTable.story != null) {
                    if (storyPdfTable.story?.issue != null) {
                        NullPointerException(
                            "Page from StoryPdfTable ${storyPdfTable.story?.issue?.issueId} is null"
                        )
                    } else {
                        NullPointerException(
                            "Issue from story ${storyPdfTable.story} is null"
                        )
                    }
                } else {
                    if (storyPdfTable.page?.issue != null) {
                        NullPointerException(
                            "Story from StoryPdfTable ${storyPdfTable.page?.issue?.issueId} is null"
                        )
                    } else {
                        NullPointerException(
                            "Issue from page ${storyPdfTable.page} is null"
                        )
                    }
                }
                // Every branch above builds the exception with a message, so the non-null
                // assertion holds.
                AnalyticsManager.logError(TAG, exception.message!!, exception)
            }
        }

        return storiesByPageArray
    }

    private fun pageHasStories(stories: List<StoriesAvailableOnPageViewItem>?): Boolean {
        return stories != null && !stories.isEmpty()
    }

    /**
     * Appends to the list already stored for the page, or starts a new one, and then stores it
     * again. A SQLException while reading the thumbnail path or bookmark state drops only this
     * story and shows the error; the other rows keep being processed.
     */
    private fun populateStoriesByPage(
        storiesByPageArray: SparseArray<List<StoriesAvailableOnPageViewItem>>,
        pageIndex: Int,
        story: StoriesTable
    ) {
        var items: MutableList<StoriesAvailableOnPageViewItem>
        items = storiesByPageArray[pageIndex] as? MutableList<StoriesAvailableOnPageViewItem> ?: ArrayList()

        try {
            val path = interactor.getLocalStoryThumbnailPath(story.storyId, story.thumbnail)
            val isStoryBookmark = isStoryBookmark(
                issueInformation.publicationId,
                issueInformation.issueId,
                story.storyId

            )
            items.add(
                StoriesAvailableOnPageViewItem(
                    story.storyId,
                    story.title,
                    story.intro,
                    story.thumbnail,
                    path,
                    isStoryBookmark,
                    story.pageRange
                )
            )
            storiesByPageArray.put(pageIndex, items)
        } catch (sqlException: SQLException) {
            view.showError(sqlException)
        }
    }

    /**
     * Toggles the bookmark: a soft-deleted record is revived, an active record is soft-deleted,
     * and a new bookmark is created only when no record exists for the page.
     */
    override fun onBookmarkItemSelected(currentPageIndex: Int) {
        val pdfBookmark = getPdfBookmark(issueInformation.publicationId, issueInformation.issueId, currentPageIndex)
        if (pdfBookmark != null) {
            if (pdfBookmark.isDeleted) {
                addBookmark(pdfBookmark)
            } else {
                removeBookmark(pdfBookmark)
            }
        } else {
            addBookmark(currentPageIndex)
        }
    }

    /**
     * Creates a new record. Its pdfIndex is the adjusted page from mapPdfBookmarkFromCurrentPage,
     * and the same value drives the animation and the tracking.
     */
    private fun addBookmark(currentPageIndex: Int) {
        val newBook = mapPdfBookmarkFromCurrentPage(currentPageIndex)
        createPdfBookmark(newBook)
        view.animateBookmarkSet(newBook.pdfIndex)
        view.toggleBookmarks(true)
        view.trackAddPdfBookmark(newBook.pdfIndex)
    }

    /**
     * Reuses the existing record with isDeleted cleared instead of building a new one, so its
     * fields are kept.
     */
    private fun addBookmark(pdfBookmark: PdfBookmark) {
        pdfBookmark.apply { isDeleted = false }
        createPdfBookmark(pdfBookmark)
        view.animateBookmarkSet(pdfBookmark.pdfIndex)
        view.toggleBookmarks(true)
        view.trackAddPdfBookmark(pdfBookmark.pdfIndex)
    }

    /**
     * Marks the record deleted and then hands it to removePdfBookmark, so the flag is already set
     * when removal runs.
     */
    private fun removeBookmark(pdfBookmark: PdfBookmark) {
        pdfBookmark.apply { isDeleted = true }
        removePdfBookmark(pdfBookmark)
        view.toggleBookmarks(false)
        view.trackDeletePdfBookmark(pdfBookmark.pdfIndex)
    }

    /**
     * Converts a one-based page to zero-based and clamps it at 0, so 5 gives 4 while both 0 and 1
     * give 0. The creation and update dates are both set to the same current time.
     */
    private fun mapPdfBookmarkFromCurrentPage(currentPageIndex: Int): PdfBookmark {

        val newCurrentPage = if (currentPageIndex != 0) {
            currentPageIndex - 1
        } else {
            0
        }

        val currentDate = Calendar.getInstance().time
        val bookmarkFingerprint = getBookmarkFingerprint(newCurrentPage)
        val pdfPageTable = getPdfTableFromCurrentPage(newCurrentPage)
        return PdfBookmark(
            -1,
            issueInformation.publicationId,
            issueInformation.issueId,
            newCurrentPage,
            issueInformation.publicationName,
            issueInformation.issueName,
            issueInformation.issueCover,
            pdfPageTable.thumbnail,
            pdfPageTable.folioNumber,
            currentDate,
            currentDate,
            issueInformation.publishDate,
            false,
            userRepository.userId,
            bookmarkFingerprint)
    }

    /**
     * Checks themes in the order light, sepia, grey, dark; the first match picks the dialog, and
     * if none match, no dialog is shown. The two methods that follow use the same order.
     */
    override fun checkCurrentThemeToShowPdfBookmarksDialog() {
        when {
            readerCustomizationInteractor.isReaderLightThemeSelected() -> view.showPdfBookmarkDialogInLightTheme()
            readerCustomizationInteractor.isReaderSepiaThemeSelected() -> view.showPdfBookmarkDialogInSepiaTheme()
            readerCustomizationInteractor.isReaderGreyThemeSelected() -> view.showPdfBookmarkDialogInGreyTheme()
            readerCustomizationInteractor.isReaderDarkThemeSelected() -> view.showPdfBookmarkDialogInDarkTheme()
        }
    }

    override fun checkCurrentThemeToShowSelectStoryDialog() {
        when {
            readerCustomizationInteractor.isReaderLightThemeSelected() -> view.showSelectStoryDialogInLightTheme()
            readerCustomizationInteractor.isReaderSepiaThemeSelected() -> view.showSelectStoryDialogInSepiaTheme()
            readerCustomizationInteractor.isReaderGreyThemeSelected() -> view.showSelectStoryDialogInGreyTheme()
            readerCustomizationInteractor.isReaderDarkThemeSelected() -> view.showSelectStoryDialogInDarkTheme()
        }
    }

    override fun checkCurrentThemeToShowSwitchToTextModeDialog() {
        when {
            readerCustomizationInteractor.isReaderLightThemeSelected() -> view.showSwitchToTextModeDialogInLightTheme()
            readerCustomizationInteractor.isReaderSepiaThemeSelected() -> view.showSwitchToTextModeDialogInSepiaTheme()
            readerCustomizationInteractor.isReaderGreyThemeSelected() -> view.showSwitchToTextModeDialogInGreyTheme()
            readerCustomizationInteractor.isReaderDarkThemeSelected() -> view.showSwitchToTextModeDialogInDarkTheme()
        }
    }

    /**
     * Looks up the page by list position, not by PdfTable.index, so it relies on getIssuePages
     * returning pages in order. A position past the end throws IndexOutOfBoundsException.
     */
    private fun getPdfTableFromCurrentPage(currentPageIndex: Int): PdfTable {
        val issuePages = interactor.getIssuePages(issueInformation.issueId)
        return ArrayList<PdfTable>(issuePages)[currentPageIndex]
    }

    /**
     * Concatenates the values with no separators before hashing: user 7, project 2, publication
     * 31, issue 4 and page 5 give the string "7PDF23145".
     */
    private fun getBookmarkFingerprint(currentPageIndex: Int): String =
        StringUtils.convertToMD5(
            "${userRepository.userId}PDF${userRepository.projectId}"
                + "${issueInformation.publicationId}"
                + "${issueInformation.issueId}$currentPageIndex"
        )

    /**
     * Sends a single parameter, the source screen, with the how-to click event.
     */
    private fun trackNavigateToHowTo(trackingSourceScreenParam: String) {
        val params = SparseArray<String?>().apply {
            put(R.string.zsdk_an_param_sourcescreen, trackingSourceScreenParam)
        }
        calnovoAnalyticsRepository.trackClick(R.string.zsdk_an_click_howto_navigate, params)
    }

    /**
     * Produces one item for each page from 0 until numPdfPages that has a PdfTable. Missing pages
     * are logged to both analytics and logcat and skipped, and an empty result is logged once more
     * as missing thumbnails.
     */
    private fun createThumbnailItems(): ArrayList<ThumbnailItem> {
        val result = ArrayList<ThumbnailItem>()
        val pdfPageTables = interactor.getIssuePages(issueInformation.issueId)
        // Keys the map by PdfTable.index so each page number can be looked up directly inside the
        // loop below.
        val mapPagesToPdfTables = SparseArray<PdfTable>()
        for (pdfTable in pdfPageTables) {
            mapPagesToPdfTables.put(pdfTable.index, pdfTable)
        }
        for (currentPageIndex in 0 until issueInformation.numPdfPages) {
            val pdfPageTable = mapPagesToPdfTables[currentPageIndex]
            if (pdfPageTable != null) {
                val pageThumbnailFile = interactor.getPageThumbnail(
                    issueInformation.publicationId,
                    issueInformation.issueId,
                    currentPageIndex
                )
                result.add(ThumbnailItem(pdfPageTable.folioNumber, currentPageIndex, pageThumbnailFile, pdfPageTable
                    .thumbnail))
            } else {
                val message = "Missing page $currentPageIndex of issue ${issueInformation.issueId} from publication ${issueInformation.publicationId}"
                AnalyticsManager.logError(TAG, message, ContentError(message))
                Log.e(TAG, message)
            }
        }
        if (result.size == 0) {
            val message = "Missing thumbnails for issue ${issueInformation.issueId} from publication ${issueInformation.publicationId}"
            AnalyticsManager.logError(TAG, message, ContentError(message))
            Log.e(TAG, message)
        }
        return result
    }

    /**
     * Each read rebuilds the list from the interactor, so callers should keep the result instead
     * of reading the property repeatedly.
     */
    override val thumbnails: MutableList<ThumbnailItem> get() = createThumbnailItems()
}

/**
 * Declared at file level and private, so it is shared as the log tag by every method in this file.
 */
private val TAG = PdfReaderPresenterImpl::class.java.simpleName
