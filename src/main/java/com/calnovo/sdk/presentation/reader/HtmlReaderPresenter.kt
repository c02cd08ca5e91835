/*
 * Runs the HTML issue reader: it builds the ordered page list (cover, the ads before each story,
 * the story, the ads after it, and an optional thank-you page) in a launchTask job, then hands
 * that list to the view in resume. The list is kept in viewItems, which stays null until that job
 * finishes. The position-based callbacks look items up by the pager index the view reports, so
 * they skip their work while the list is null. Issue data comes from the provider on each access.
 * Bookmarks go through the inherited BookmarksPresenter helpers, preferences through the
 * interactor, screens through SdkNavigator, and analytics through AnalyticsTracker or the view's
 * tracking methods.
 */
package com.calnovo.sdk.presentation.reader

import android.util.Log
import android.util.SparseArray

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.utils.StringUtils

import analytics4.AnalyticsTracker

import coroutine.CalnovoCoroutineDispatchers
import coroutine.CalnovoTask
import coroutine.launchTask

import java.sql.SQLException
import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * simpleName of the nested contract interface is "Presenter", so log lines carry that tag and not
 * this class's name.
 */
private val TAG = HtmlReaderContract.Presenter::class.simpleName

/**
 * hasThankYouPage and storyId come from named bindings. The storyId field is used only when
 * tracking font and theme changes; navigateToStory takes its own storyId parameter, which shadows
 * this field.
 */
class HtmlReaderPresenter @Inject constructor(
    private val issueInformationProvider: Provider<IssueInformation>,
    private val view: HtmlReaderContract.View,
    private val interactor: HtmlReaderInteractor,
    bookmarkInteractor: BookmarkInteractor,
    private val sdkNavigator: SdkNavigator,
    private val engineManager: CalnovoProEngine,
    @Named("hasThankYouPage")
    private val hasThankYouPage: Boolean,
    @Named("storyId")
    private val storyId: Int,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val userRepository: UserRepository,
    private val storyViewItemCreator: StoryViewItemCreator,
    private val coroutineDispatchers: CalnovoCoroutineDispatchers
) : BookmarksPresenter(bookmarkInteractor, coroutineDispatchers), HtmlReaderContract.Presenter {

    /**
     * Holds the pager's items in display order. Indexes reported by the view
     * (getCurrentStoryIndex, onStorySelected, onPageScrolled) are positions in this list. It is
     * replaced on every successful loadStories.
     */
    private var viewItems: ArrayList<BaseStoryViewItem>? = null
    /**
     * Kept so that a repeated PDF click on an ad cancels the earlier folio lookup, leaving only
     * the latest resume able to navigate.
     */
    private var onPdfReaderModeClickedTask: CalnovoTask? = null

    /**
     * Scopes the lookup to the current issue's id, read fresh from the provider.
     */
    override fun getArticleNameByStoryId(storyId: Int): String =
        interactor.getArticleNameByStoryId(issueInformation.issueId, storyId)

    /**
     * Percentage from a position and the issue's story count. For example, position 5 with
     * numStories 20 gives 5f / 20 * 100 = 25.0.
     */
    override fun getReadingProgress(position: Int): Float =
        position.toFloat() / issueInformation.numStories * 100

    /**
     * Load stories.
     */
    override fun loadStories() {
        // The job reads the issue's stories and page tables. It fetches the completed stories only
        // while a download is running, and builds the list. resume then updates the view. On
        // failure the error is only logged: the view gets no stories and no title.
        launchTask(
            job = {
                val issueId = issueInformation.issueId
                val publicationId = issueInformation.publicationId
                val storyTables = interactor.getStoriesByIssueFromDb(issueId)
                val storyPdfTables = interactor.getStoryPageTablesPerIssue(issueId)
                val downloaded =
                    if (interactor.areStoriesDownloading(publicationId, issueId)) interactor.getCompletedStories(
                        issueId
                    )
                    else null
                viewItems = createStoryViewItems(storyTables, storyPdfTables, downloaded)
            },
            resume = {
                when {
                    // The PDF switch is offered only when the interactor's PDF mode is on and the
                    // issue allows PDF.
                    interactor.isPdfModeEnable() && issueInformation.isAllowPdf -> view.showSwitchToPdfOption()
                    else -> view.disableSwitchToPdfOption()
                }
                viewItems?.let {
                    // Runs only when the job assigned a list. The stories are pushed before the
                    // title is set.
                    view.loadStories(it)
                    val publicationName = issueInformation.publicationName
                    val issueName = issueInformation.issueName
                    view.setTitle(publicationName, issueName)
                }
            },
            error = {
                Log.e(TAG, "Error loading Stories", it)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * A null or empty storyTables gives an empty list, with no cover and no thank-you page even if
     * hasThankYouPage is set. With two stories, one ad before each, no ads after, and a thank-you
     * page, the list is cover, ad, story1, ad, story2, thank-you: six items.
     */
    private fun createStoryViewItems(
        storyTables: List<StoriesTable>?,
        storyPdfTables: List<StoryPdfTable>?,
        downloaded: List<StoriesTable>?
    ) = ArrayList<BaseStoryViewItem>().apply {
        if (!storyTables.isNullOrEmpty()) {
            // The cover item is built from the first story in the table order.
            val createCoverViewItem = storyViewItemCreator.createCoverViewItem
            add(createCoverViewItem(issueInformation, storyTables.first()))

            storyTables.forEach { story ->
                addAll(storyViewItemCreator.createBeforeAdViewItemList(issueInformation, story))

                // The flag is true for every story when downloaded is null, meaning no download is
                // running. Otherwise it is true only for stories that downloaded contains,
                // compared by StoriesTable equality.
                val createStoryViewItem = storyViewItemCreator.createStoryViewItem
                add(
                    createStoryViewItem(
                        issueInformation,
                        story,
                        storyPdfTables.orEmpty(),
                        downloaded == null || downloaded.contains(story)
                    )
                )

                addAll(
                    storyViewItemCreator.createAfterAdViewItemList(
                        issueInformation,
                        story
                    )
                )
            }

            // Appended last, so the thank-you page follows the final story's after-ads.
            if (hasThankYouPage) {
                val createThankYouViewItem = storyViewItemCreator.createThankYouViewItem
                add(createThankYouViewItem(issueInformation))
            }
        }
    }

    /**
     * Load reading preferences.
     */
    override fun loadViewMode() {
        // Passes the stored font size, theme and brightness to the view in a single call.
        view.loadTextToolsPreferences(
            interactor.fontSizeFromPreferences,
            interactor.readerThemeFromPreferences,
            interactor.screenBrightnessFromPreferences
        )
    }

    /**
     * Navigate to how to section.
     */
    override fun navigateToHowTo(trackingSourceScreenParam: String) {
        // The click is tracked before navigation starts.
        trackNavigateToHowTo(trackingSourceScreenParam)
        sdkNavigator.navigateToHowTo()
    }

    /**
     * Navigate to story.
     */
    override fun navigateToStory(storyId: Int) {
        // Matches a story item by storyId or an ad item by adId against the same id. The first
        // match in list order wins. Plain let, not ?.let, is used, so no match or a null list
        // falls through to the else branch.
        viewItems?.find { return@find (it is StoryViewItem && it.storyId == storyId) || (it is StoryAdViewItem && it.adId == storyId) }.let {
            when (it) {
                is StoryViewItem ->
                    navigateToStory(
                        viewItems?.indexOf(it) ?: 0,
                        it.storyId,
                        it.storyIndex
                    )
                is StoryAdViewItem ->
                    navigateToStoryAd(
                        viewItems?.indexOf(it) ?: 0,
                        it.adIndex
                    )
                else ->
                    if (viewItems.isNullOrEmpty()) {
                        // With no loaded items, the reader shows an error and closes. With items
                        // but no match, it falls back to the cover at position 0.
                        view.showUnexpectedError()
                        view.closeReader()
                    } else {
                        navigateToStoryCover(0)
                    }
            }
        }
    }

    /**
     * On ad link clicked, url is opened.
     */
    override fun onAdLinkClicked() {
        // The size check keeps an index past the end of the list from reaching get.
        val currentPosition = view.getCurrentStoryIndex()
        viewItems?.let { values ->
            if (values.size > currentPosition) {
                viewItems?.get(currentPosition)?.let {
                    if (it is StoryAdViewItem) {
                        val adViewItem = it
                        val url = it.url
                        // A null or empty url opens nothing and tracks nothing. Otherwise the url
                        // is opened, then tracked as a TEXT-mode click.
                        if (!StringUtils.isEmptyOrNull(url)) {
                            sdkNavigator.navigateToUrl(url!!)
                            view.trackClickReaderHyperlink(
                                issueInformation,
                                adViewItem.adIndex,
                                adViewItem.storyId,
                                url,
                                ReadMode.TEXT,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fired when bookmark icon is clicked.
     */
    override fun onBookmarkSelected() {
        // Only story items can be bookmarked; ads, cover and thank-you items are ignored.
        val currentPosition = view.getCurrentStoryIndex()
        viewItems?.let { values ->
            if (values.size > currentPosition) {
                viewItems?.get(currentPosition)?.let {
                    if (it is StoryViewItem) {
                        try {
                            // An existing bookmark marked deleted is restored, an active one is
                            // removed, and with none stored a new bookmark is built from the story
                            // item. An SQLException from the lookup or from saving shows a generic
                            // error.
                            val storyBookmark = getBookmarkStory(
                                issueInformation.publicationId,
                                issueInformation.issueId,
                                it.storyId
                            )
                            storyBookmark?.let { bookmark ->
                                when (bookmark.isDeleted) {
                                    true -> addBookmark(bookmark)
                                    false -> removeBookmark(bookmark)
                                }
                            } ?: addBookmark(it)
                        } catch (e: SQLException) {
                            view.showUnexpectedError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Download issue error.
     */
    override fun onDownloadError(exception: Exception) {
        // Only MobileDataDownloadNotAllowed gets its own message, which carries the exception. Any
        // other exception shows the retry view.
        when (exception) {
            is CalnovoErrorType.MobileDataDownloadNotAllowed -> view.showForbiddenDownloadError(
                exception
            )
            else -> view.showRetryView()
        }
    }

    /**
     * Font size changed.
     */
    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        // Saves first, tracks the old and new size against the story the reader was opened with,
        // then applies the new size to the view.
        interactor.saveFontSizeOnPreferences(newFontSize)
        view.trackChangeFontSize(
            issueInformation.publicationId,
            issueInformation.issueId,
            storyId,
            oldFontSize,
            newFontSize
        )
        view.changeFontSize(newFontSize)
    }

    /**
     * Page scrolled.
     */
    override fun onPageScrolled(position: Int) {
        // Reads storyId on the base item type, so every item kind, ads and cover included, is
        // tracked as an article change.
        viewItems?.let { values ->
            if (values.size > position) {
                viewItems!![position].let {
                    view.trackChangeArticle(
                        issueInformation.publicationId,
                        issueInformation.issueId,
                        it.storyId
                    )
                }
            }
        }
    }

    /**
     * Pdf Reader Mode clicked.
     */
    override fun onPdfReaderModeClicked() {
        // The target page depends on the item at the current index: an ad needs an async folio
        // lookup, a story uses its pageIndex, and the cover opens page 0. Thank-you and other
        // items do nothing. Each branch closes this view before navigating.
        val currentPosition = view.getCurrentStoryIndex()
        viewItems?.let { values ->
            if (values.size > currentPosition) {
                viewItems?.get(currentPosition)?.let {
                    when (it) {
                        is StoryAdViewItem -> {
                            // Cancels any lookup still running, so two quick clicks cannot open
                            // the PDF reader twice.
                            onPdfReaderModeClickedTask?.cancel()
                            // resume passes screen + 1, so a lookup returning page 2 opens page 3.
                            // A failure in the job shows a generic error.
                            onPdfReaderModeClickedTask = launchTask(
                                job = {
                                    val folio = it.folio
                                    // -1 marks an ad without a page to open
                                    return@launchTask if (folio == null) -1 else interactor.getPageByAdFolio(issueInformation.issueId, folio)
                                },
                                resume = { screen ->
                                    if (screen != -1) {
                                        view.close()
                                        sdkNavigator.navigateToPdfReader(
                                            issueInformation,
                                            screen + 1,
                                            view.isShowingError
                                        )
                                    }
                                },
                                error = {
                                    view.showUnexpectedError()
                                },
                                coroutineDispatchers = coroutineDispatchers
                            )
                        }
                        is StoryViewItem -> {
                            // A story with no pageIndex opens page 0 + 1 = 1. One with pageIndex 4
                            // opens page 5.
                            val screen = it.pageIndex ?: 0
                            view.close()
                            sdkNavigator.navigateToPdfReader(
                                issueInformation,
                                screen + 1,
                                view.isShowingError
                            )
                        }
                        is CoverImageViewItem -> {
                            view.close()
                            sdkNavigator.navigateToPdfReader(
                                issueInformation,
                                0,
                                view.isShowingError
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Theme mode changed.
     */
    override fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme) {
        // Same order as the font change: persist, track the old and new theme, then apply. The
        // view gets both themes.
        interactor.saveReaderThemeOnPreferences(newViewMode)
        view.trackChangeMode(
            issueInformation.publicationId,
            issueInformation.issueId,
            storyId,
            oldViewMode,
            newViewMode
        )
        view.changeThemeMode(oldViewMode, newViewMode)
    }

    /**
     * Page selected.
     */
    override fun onStorySelected(position: Int) {
        // Dispatches on the item type, then updates the progress bar for every handled position.
        // The `?: return` exits before the progress update.
        viewItems?.let { values ->
            if (values.size > position) {
                viewItems?.let { items ->
                    val item = items[position] ?: return

                    when (item) {
                        is StoryViewItem -> onStoryViewSelected(item)
                        is StoryAdViewItem -> onStoryAdSelected(item)
                        is CoverImageViewItem -> onCoverViewSelected(item)
                        is ThankYouViewItem -> onThankYouViewSelected()
                        else -> {
                            // The last argument is false here, as it is for the cover and story
                            // items; only onStoryAdSelected passes true. Thank-you pages save
                            // nothing.
                            interactor.saveCurrentPageAndMode(issueInformation, item.storyId, false)
                            view.disableBottomBarButtons()
                        }
                    }

                    view.setReadingProgress(getReadingProgress(position))
                }
            }
        }
    }

    /**
     * Text to speech is clicked.
     */
    override fun onTextToSpeechClicked() {
        // Uses the story the view reports as current; a null story does nothing.
        view.getStory()?.let {
            sdkNavigator.navigateToTextToSpeech(
                StoryType.ISSUE_PAGE,
                issueInformation.publicationId,
                issueInformation.issueId,
                it.storyId,
                issueInformation.publicationName,
                issueInformation.issueName,
                it.storyName,
                issueInformation.issueCover
            )
        }
    }

    /**
     * Text tools is clicked.
     */
    override fun onTextToolsClicked() {
        // The tools are shown before the click is tracked.
        view.showTextTools()
        view.trackOnTextToolsClicked()
    }

    /**
     * Save screen brightness.
     */
    override fun saveScreenBrightnessValue(screenBrightness: Int) {
        // Writes the same preference as setScreenBrightness.
        interactor.saveScreenBrightnessOnPreferences(screenBrightness)
    }

    /**
     * Returns whether the ad belongs to the current issue.
     */
    override fun setAdCompleted(
        publicationId: Int,
        issueId: Int,
        page: Int,
        previousPage: Int,
        position: Int
    ): Boolean =
        (issueInformation.publicationId == publicationId && issueInformation.issueId == issueId)

    /**
     * Set Screen Brightness.
     */
    override fun setScreenBrightness(screenBrightness: Int) {
        // Same write as saveScreenBrightnessValue.
        interactor.saveScreenBrightnessOnPreferences(screenBrightness)
    }

    /**
     * Set if story on position is completed or not.
     */
    override fun setStoryCompleted(publicationId: Int, issueId: Int, position: Int): Boolean {
        // The result depends only on whether the ids match the current issue. The position is used
        // just to mark the item.
        val isCompleted =
            issueInformation.publicationId == publicationId && issueInformation.issueId == issueId
        if (isCompleted) {
            // Only a StoryViewItem is marked. This mutates the item object that was handed to
            // view.loadStories.
            viewItems?.get(position).let { if (it is StoryViewItem) it else null }.let {
                it?.isCompleted = true
            }
        }
        return isCompleted
    }

    /**
     * Start issue downloader.
     */
    override fun startDownloader() {
        // Errors arrive through the callback. A mobile-data refusal gets its dedicated message;
        // anything else shows a generic error.
        engineManager.startDownloader {
            if (it is CalnovoErrorType.MobileDataDownloadNotAllowed) {
                view.showForbiddenDownloadError(it)
            } else {
                view.showUnexpectedError()
            }
        }
    }

    /**
     * Track action ad displayed.
     */
    override fun trackActionAdIsShown(params: SparseArray<String?>) {
        // Each tracker method forwards the view's params under a fixed event string resource.
        calnovoAnalyticsRepository.trackAction(
            R.string.zsdk_an_event_text_ad_displayed,
            params
        )
    }

    /**
     * Track Article bookmark is added.
     */
    override fun trackArticleBookmarkAdded(params: SparseArray<String?>) {
        calnovoAnalyticsRepository.trackAction(
            R.string.zsdk_an_action_add_article_bookmark,
            params
        )
    }

    /**
     * Track Article bookmark is removed.
     */
    override fun trackArticleBookmarkRemoved(params: SparseArray<String?>) {
        calnovoAnalyticsRepository.trackAction(
            R.string.zsdk_an_action_delete_article_bookmark,
            params
        )
    }

    /**
     * Track article is changed.
     */
    override fun trackChangeArticle(params: SparseArray<String?>) {
        calnovoAnalyticsRepository.trackAction(
            R.string.zsdk_an_action_change_article,
            params
        )
    }

    /**
     * Track action change to PDF.
     */
    override fun trackChangeToPdfAction(params: SparseArray<String?>) {
        // Unlike the other forwarders, this one records a click through trackClick rather than an
        // action.
        calnovoAnalyticsRepository.trackClick(
            R.string.zsdk_an_action_change_text_to_pdf,
            params
        )
    }

    /**
     * Track Hyperlink is clicked.
     */
    override fun trackClickHyperlink(params: SparseArray<String?>) {
        calnovoAnalyticsRepository.trackAction(
            R.string.zsdk_an_action_click_reader_hyperlink,
            params
        )
    }

    /**
     * The bookmark state is looked up for the story id at navigation time, so the view opens the
     * page with the current bookmark icon.
     */
    private fun navigateToStory(position: Int, storyId: Int, storyIndex: Int) {
        view.navigateToStory(
            position,
            storyIndex,
            isStoryBookmark(
                issueInformation.publicationId,
                issueInformation.issueId,
                storyId
            )
        )
    }

    private fun navigateToStoryAd(position: Int, adIndex: Int) {
        view.navigateToAd(position, adIndex)
    }

    private fun navigateToStoryCover(position: Int) {
        view.navigateToCoverImage(position)
    }

    /**
     * Enables the PDF switch without the PDF-mode and isAllowPdf checks that loadStories applies.
     */
    private fun onCoverViewSelected(coverViewItem: CoverImageViewItem) {
        interactor.saveCurrentPageAndMode(issueInformation, coverViewItem.storyId, false)
        view.showSwitchToPdfOption()
        view.hideAdvertBadge()
    }

    private fun onStoryAdSelected(storyAdViewItem: StoryAdViewItem) {
        // The bookmark flag is false. The fourth flag is true when the ad has no folio, and the
        // fifth when the ad has a non-empty url.
        view.toggleStoryDependantFeatures(
            storyAdViewItem.storyId,
            false,
            true,
            storyAdViewItem.folio == null,
            StringUtils.isEmptyOrNull(storyAdViewItem.url).not()
        )
        view.trackActionAdIsShown(issueInformation)
        // Stores the ad's adId with true, unlike story and cover pages.
        interactor.saveCurrentPageAndMode(issueInformation, storyAdViewItem.adId, true)
    }

    private fun onStoryViewSelected(storyViewItem: StoryViewItem) {
        // The bookmark lookup and the save may throw SQLException; either one shows a generic
        // error instead of crashing.
        try {
            view.toggleStoryDependantFeatures(
                storyViewItem.storyId,
                isStoryBookmark(
                    issueInformation.publicationId,
                    issueInformation.issueId,
                    storyViewItem.storyId
                ), false, false, false
            )
            when {
                // PDF needs both pageId and pageIndex to be set, as checked by isAssignedToPage.
                interactor.isPdfModeEnable() && isAssignedToPage(storyViewItem) -> view.showSwitchToPdfOption()
                else -> view.disableSwitchToPdfOption()
            }
            interactor.saveCurrentPageAndMode(
                issueInformation,
                storyViewItem.storyId,
                false
            )
        } catch (e: SQLException) {
            view.showUnexpectedError()
        }
    }

    /**
     * Hides only the advert badge; it saves no page and leaves the bottom bar as is.
     */
    private fun onThankYouViewSelected() {
        view.hideAdvertBadge()
    }

    /**
     * Restores an existing record by clearing isDeleted and storing it again through
     * createStoryBookmark.
     */
    private fun addBookmark(storyBookmark: StoryBookmark) {
        storyBookmark.isDeleted = false
        createStoryBookmark(storyBookmark)
        view.toggleBookmarkMenu(true)
        view.animateBookmarkSet()
    }

    /**
     * Builds a fresh record with false for the isBookmark argument, then shows the bookmark as
     * set.
     */
    private fun addBookmark(storyViewItem: StoryViewItem) {
        val newBookmark = createStoryBookmarkFromStoryView(storyViewItem, false)
        createStoryBookmark(newBookmark)
        view.toggleBookmarkMenu(true)
        view.animateBookmarkSet()
    }

    /**
     * Every use calls Provider.get(), so each access reads whatever instance the provider supplies
     * at that moment.
     */
    private val issueInformation: IssueInformation
        get() = issueInformationProvider.get()

    /**
     * The record is marked deleted before it is passed to removeStoryBookmark.
     */
    private fun removeBookmark(storyBookmark: StoryBookmark) {
        storyBookmark.isDeleted = true
        removeStoryBookmark(storyBookmark)
        view.toggleBookmarkMenu(false)
    }

    private fun isAssignedToPage(it: StoryViewItem): Boolean {
        return it.pageId != null && it.pageIndex != null
    }

    private fun trackNavigateToHowTo(trackingSourceScreenParam: String) {
        // The source screen is the only parameter sent with the how-to click.
        val params = SparseArray<String?>()
        params.put(R.string.zsdk_an_param_sourcescreen, trackingSourceScreenParam)
        calnovoAnalyticsRepository.trackClick(
            R.string.zsdk_an_click_howto_navigate,
            params
        )
    }

    private fun createStoryBookmarkFromStoryView(
        item: StoryViewItem,
        isBookmark: Boolean
    ): StoryBookmark {
        // The same instant is used for both time fields of the new record.
        val time = Calendar.getInstance().time
        val fingerprint = getBookmarkFingerprint(item.storyId)
        return StoryBookmark(
            -1, issueInformation.publicationId,
            issueInformation.issueId,
            item.storyId,
            item.storyName,
            item.storyThumbnail,
            issueInformation.publicationName,
            issueInformation.issueName,
            issueInformation.issueCover,
            time,
            time,
            issueInformation.publishDate,
            isBookmark,
            userRepository.userId,
            fingerprint
        )
    }

    /**
     * Hashes the concatenated ids with StringUtils.convertToMD5, with no separators and a literal
     * "TEXT" after the user id. For example, userId 7, projectId 3, publication 12, issue 45 and
     * story 9 give "7TEXT312459". The same user, project, issue and story yield the same
     * fingerprint every time.
     */
    private fun getBookmarkFingerprint(storyId: Int): String {
        return StringUtils.convertToMD5(
            userRepository.userId.toString() +
                    "TEXT" +
                    userRepository.projectId.toString() +
                    issueInformation.publicationId.toString() +
                    issueInformation.issueId.toString() +
                    storyId.toString()
        )
    }
}
