/*
 * Turns library user events into calls on an injected AnalyticsTracker. Each method builds a
 * SparseArray keyed by string resource ids with string values, then passes it with an event
 * resource id to trackAction, trackClick or trackScreen. Private helpers map a LibraryTabId to a
 * screen resource or a tracking key, and build the shared id map and bulk-action map. The only
 * state is the tracker, so calls may come in any order.
 */
package app.library.tracking

import android.util.SparseArray
import androidx.annotation.StringRes
import analytics4.AnalyticsTracker
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import javax.inject.Inject

class LibraryTrackerImpl @Inject constructor(
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : LibraryTracker {

    override fun trackOpenBookmark(
        publicationId: Int,
        issueId: Int,
        isHpub: Boolean,
        isPdf: Boolean,
        pageNumber: Int?,
        articleId: Int?
    ) {
        // isHpub picks the checkout access type, otherwise entitlement; the value comes from
        // getTrackingKey, so it may be null and is stored as null in the map.
        val accessTypeValue =
            if (isHpub) {
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_checkout)
            } else {
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_entitlement)
            }

        // Keys are string resource ids, so an Int-keyed SparseArray fits; values stay nullable
        // because the access type and page or article id can be null.
        val map = SparseArray<String?>()
            .apply {
                put(R.string.an_param_publication_id, publicationId.toString())
                put(R.string.an_param_issue_id, issueId.toString())
                put(R.string.an_param_access_type, accessTypeValue)
            }
        // With isPdf=true and pageNumber=12, "12" goes under the page number key with bookmark
        // type "PDF" and no article id is sent; otherwise the article id is sent with type
        // "Article".
        if (isPdf) {
            map.put(R.string.zsdk_an_param_page_number, pageNumber?.toString())
            map.put(R.string.an_param_bookmark_type, BOOKMARK_TYPE_PDF_VALUE)
        } else {
            map.put(R.string.an_param_article_id, articleId?.toString())
            map.put(R.string.an_param_bookmark_type, BOOKMARK_TYPE_ARTICLE_VALUE)
        }
        calnovoAnalyticsRepository.trackAction(R.string.an_action_bookmarks_open,
            map)
    }

    /**
     * Same access-type rule and keys as trackOpenBookmark, but reported through trackClick instead
     * of trackAction.
     */
    override fun trackOpenIssueClick(publicationId: Int, issueId: Int, isHpub: Boolean) {
        val accessTypeValue =
            if (isHpub) {
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_checkout)
            } else {
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_entitlement)
            }
        val map = SparseArray<String?>()
            .apply {
                put(R.string.an_param_publication_id, publicationId.toString())
                put(R.string.an_param_issue_id, issueId.toString())
                put(R.string.an_param_access_type, accessTypeValue)
            }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_library_issue, map)
    }

    /**
     * Sends only the issue and publication ids; the popup event below uses the same map shape and
     * differs only in the event id.
     */
    override fun trackClickRenewSubscription(publicationId: Int, issueId: Int) {
        val map = SparseArray<String?>()
            .apply {
                put(R.string.an_param_issue_id, issueId.toString())
                put(R.string.an_param_publication_id, publicationId.toString())
            }
        calnovoAnalyticsRepository.trackAction(R.string.an_click_renew_sub_button, map)
    }

    override fun trackShowRenewPopup(publicationId: Int, issueId: Int) {
        val map = SparseArray<String?>()
            .apply {
                put(R.string.an_param_issue_id, issueId.toString())
                put(R.string.an_param_publication_id, publicationId.toString())
            }
        calnovoAnalyticsRepository.trackAction(R.string.an_event_renew_sub_popup, map)
    }

    /**
     * The source screen key comes from the SDK resource class while the event id comes from the
     * app's; the tab value is its tracking key or an empty string.
     */
    override fun trackActionSelectAll(selectedTab: LibraryTabId) {
        val map = SparseArray<String?>()
            .apply {
                put(com.calnovo.sdk.R.string.an_param_source_screen, getAnalyticsStringEventForActionMode(selectedTab))
            }
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_select_all, map)
    }

    /**
     * The delete-bookmarks flag is sent as the text "true" or "false", not as a boolean.
     */
    override fun trackActionDeleteIssue(
        publicationId: Int,
        issueId: Int,
        isBookmarksDeleted: Boolean,
        isHpub: Boolean
    ) {
        val accessTypeValue =
            if (isHpub) {
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_checkout)
            } else {
                calnovoAnalyticsRepository.getTrackingKey(R.string.an_value_access_type_entitlement)
            }
        val map = SparseArray<String?>()
            .apply {
                put(R.string.an_param_issue_id, issueId.toString())
                put(R.string.an_param_publication_id, publicationId.toString())
                put(R.string.an_param_access_type, accessTypeValue)
                put(R.string.an_param_delete_bookmarks, isBookmarksDeleted.toString())
            }
        calnovoAnalyticsRepository.trackAction(R.string.an_action_delete_issue, map)
    }

    /**
     * Each tab switch sends two events: first a screen view under an_more with the tab's screen
     * resource, then an open-library action carrying the tab's tracking key.
     */
    override fun trackActionOnPageChanged(selectedTab: LibraryTabId) {
        calnovoAnalyticsRepository.trackScreen(R.string.an_more, getAnalyticsScreenForActionMode(selectedTab))

        val map = SparseArray<String?>()
            .apply {
                put(R.string.an_param_library_tab, getAnalyticsStringEventForActionMode(selectedTab))
            }
        calnovoAnalyticsRepository.trackAction(R.string.an_action_open_library, map)
    }

    /**
     * isHold true means edit mode was entered by long press, false by the top bar; each resolves
     * to a tracking key sent under the access-via key beside the source screen.
     */
    override fun trackActionStartEditActionMode(selectedTab: LibraryTabId, isHold: Boolean) {
        val map = SparseArray<String?>()
            .apply {
                put(com.calnovo.sdk.R.string.an_param_source_screen, getAnalyticsStringEventForActionMode(selectedTab))
                put(
                    R.string.an_action_accessvia,
                    when (isHold) {
                        true -> calnovoAnalyticsRepository.getTrackingKey(R.string.an_action_edit_from_longpress)
                        false -> calnovoAnalyticsRepository.getTrackingKey(R.string.an_action_edit_from_topbar)
                    }
                )
            }
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_selection_mode, map)
    }

    /**
     * The three download events send only the publication and issue ids from getTrackingMapFrom,
     * with a new map per call.
     */
    override fun trackActionDownloadStarted(publicationId: Int, issueId: Int) {
        calnovoAnalyticsRepository.trackAction(
            R.string.an_action_download_start,
            getTrackingMapFrom(publicationId, issueId)
        )
    }

    override fun trackActionDownloadFinished(publicationId: Int, issueId: Int) {
        calnovoAnalyticsRepository.trackAction(
            R.string.an_action_download_finished,
            getTrackingMapFrom(publicationId, issueId)
        )
    }

    override fun trackActionDownloadStopped(publicationId: Int, issueId: Int) {
        calnovoAnalyticsRepository.trackAction(
            R.string.an_action_download_queued,
            getTrackingMapFrom(publicationId, issueId)
        )
    }

    override fun trackSorting(sortOption: SortOption) {
        // Sort choices are reported as actions; the when must cover every
        // SortOption.
        when (sortOption) {
            // Sorting by added date is sent as the purchase-date event, while title and publish
            // date use group-by events; none of them passes a parameter map.
            SortOption.TitleSortOption -> calnovoAnalyticsRepository.trackAction(R.string.an_action_library_group_by_title)
            SortOption.AddedDateSortOption -> calnovoAnalyticsRepository.trackAction(R.string.an_action_library_sort_by_purchase_date)
            SortOption.PublishDateSortOption -> calnovoAnalyticsRepository.trackAction(R.string.an_action_library_group_by_date)
        }
    }

    override fun trackSearchAction() {
        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_search_issues)
    }

    /**
     * The four bulk methods share one click event id and differ only in the action-type resource
     * handed to getBulkTrackingParams.
     */
    override fun trackBulkUnarchive(selectedTab: LibraryTabId) {
        calnovoAnalyticsRepository.trackAction(R.string.an_click_bulk_action, getBulkTrackingParams(R.string.an_action_type_unarchive, selectedTab))
    }

    override fun trackBulkDelete(selectedTab: LibraryTabId) {
        calnovoAnalyticsRepository.trackAction(R.string.an_click_bulk_action, getBulkTrackingParams(R.string.an_action_type_delete, selectedTab))
    }

    override fun trackBulkArchive(selectedTab: LibraryTabId) {
        calnovoAnalyticsRepository.trackAction(R.string.an_click_bulk_action, getBulkTrackingParams(R.string.an_action_type_archive, selectedTab))
    }

    override fun trackBulkDownload(selectedTab: LibraryTabId) {
        calnovoAnalyticsRepository.trackAction(R.string.an_click_bulk_action, getBulkTrackingParams(R.string.an_action_type_download, selectedTab))
    }

    /**
     * For example, trackBulkDelete on DOWNLOADED sends the delete key as the bulk type and the
     * downloaded event key as the library tab.
     */
    private fun getBulkTrackingParams(bulkActionType: Int, selectedTab: LibraryTabId) = SparseArray<String?>().apply {
        put(R.string.an_param_bulk_type, calnovoAnalyticsRepository.getTrackingKey(bulkActionType))
        put(R.string.an_param_library_tab, getAnalyticsStringEventForActionMode(selectedTab))
    }

    /**
     * Returns a resource id, not text, for trackScreen; the when expression has no else, so every
     * LibraryTabId must be mapped here.
     */
    @StringRes
    private fun getAnalyticsScreenForActionMode(selectedTab: LibraryTabId): Int {
        return when (selectedTab) {
            LibraryTabId.ISSUES -> R.string.an_read_library
            LibraryTabId.BOOKMARKS -> R.string.an_read_bookmarks
            LibraryTabId.ARCHIVED -> R.string.an_read_archived
            LibraryTabId.DOWNLOADED -> R.string.an_read_downloaded
        }
    }

    /**
     * Resolves the tab's event resource through getTrackingKey; orEmpty turns a missing key into
     * an empty string, so callers always get a non-null String.
     */
    private fun getAnalyticsStringEventForActionMode(selectedTab: LibraryTabId): String {
        val analyticsString = when (selectedTab) {
            LibraryTabId.ISSUES -> R.string.an_event_magazines
            LibraryTabId.BOOKMARKS -> R.string.an_event_bookmarks
            LibraryTabId.ARCHIVED -> R.string.an_event_archived
            LibraryTabId.DOWNLOADED -> R.string.an_event_downloaded
        }
        return calnovoAnalyticsRepository.getTrackingKey(analyticsString).orEmpty()
    }

    /**
     * Builds a fresh two-entry map of publication and issue id strings, so no map is shared
     * between events.
     */
    private fun getTrackingMapFrom(publicationId: Int, issueId: Int): SparseArray<String?> {
        val map = SparseArray<String?>()
        map.put(R.string.an_param_publication_id, publicationId.toString())
        map.put(R.string.an_param_issue_id, issueId.toString())
        return map
    }

    /**
     * Bookmark types are sent as these literals, not resolved through getTrackingKey like the
     * other values.
     */
    companion object {
        private const val BOOKMARK_TYPE_PDF_VALUE = "PDF"
        private const val BOOKMARK_TYPE_ARTICLE_VALUE = "Article"
    }
}
